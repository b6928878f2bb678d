package com.ralvalix.bepanahmohabbat.utils;

public class Constants {

    // The stand-in backend in stubs/ listens here.
    public static final String BASE_URL = "http://127.0.0.1:8089/";
}
