package com.ralvalix.bepanahmohabbat.model;

import java.util.ArrayList;

public class ImageDpListResponse {

    private ArrayList<FavouriteImage> data;

    public ArrayList<FavouriteImage> getData() {
        return data;
    }
}
