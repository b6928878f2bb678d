package com.ralvalix.bepanahmohabbat.utils;

import android.app.Application;

import app.ui.AppContext;

public class MyApplication extends Application {

    // screens opened and not yet closed
    public int openActivities;

    @Override
    public void onCreate() {
        super.onCreate();
        AppContext.setContext(this);
    }

    public void onActivityOpened() {
        openActivities++;
    }

    public void onActivityClosed(int count) {
        openActivities -= count;
    }
}
