// Stand-in for the permission helpers that MainActivity calls.
package com.gun0912.tedpermission;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.core.content.ContextCompat;

public final class TedPermissionBase {
    /** True when the permission is not granted. */
    public static boolean isDenied(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED;
    }

    /** True when the array is null or empty. */
    public static boolean isEmpty(String[] array) {
        return array == null || array.length == 0;
    }

    /** Opens this app's page of the system settings. */
    public static void startSettingActivity(Activity activity) {
        activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:" + activity.getPackageName())));
    }
}
