package com.ralvalix.bepanahmohabbat.model;

public class FavouriteImage {

    // "image" is the URL that the server sends; path and statusId are kept by StatusDatabase.
    private String image;
    private String path;
    private String statusId;

    public String getImage() {
        return image;
    }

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
