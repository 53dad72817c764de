package com.rentezo;

import android.app.Application;

/**
 * The app's Application: lets Navigator follow the resumed activity.
 */
public final class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // This is registered once for the whole app, so every activity's resume and pause reach
        // the same Navigator.
        registerActivityLifecycleCallbacks(new Navigator());
    }
}
