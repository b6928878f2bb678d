package com.ralvalix.bepanahmohabbat.model;

public class FavouriteVideo {

    private String path;
    private String statusId;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getStatusId() {
        return statusId;
    }

    public void setStatusId(String statusId) {
        this.statusId = statusId;
    }
}
