package com.ralvalix.bepanahmohabbat.model;

public class StatusItem {

    private String title;
    private String statusId;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getStatusId() {
        return statusId;
    }

    public void setStatusId(String statusId) {
        this.statusId = statusId;
    }
}
