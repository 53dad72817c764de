package com.rentezo;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Follows the resumed activity, so that goBack() can close the screen on top.
 */
public final class Navigator implements Application.ActivityLifecycleCallbacks {

    /**
     * This is static, so goBack needs no instance. It is null while no activity is resumed.
     */
    private static Activity resumed;

    /**
     * Closes the resumed screen, which shows the one below it again.
     */
    public static void goBack() {
        // Call this only while an activity is resumed; otherwise resumed is null and this throws.
        resumed.finish();
    }

    @Override
    public void onActivityResumed(Activity activity) {
        resumed = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // The field is cleared only for the activity it holds, so a late pause of an older screen
        // cannot wipe out a newer resumed one.
        if (resumed == activity) {
            resumed = null;
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
