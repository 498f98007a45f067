package com.syvovik.paybutler.app;

import android.app.Application;
import android.content.Context;

/**
 * The application; keeps its context for helpers that have none of their own, such as ToastUtil.
 */
public class App extends Application {
    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
