// Stand-in for the permission helpers that MainActivity calls.
package a.b.k;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.core.content.ContextCompat;

public final class m0 {
    /** True when the permission is not granted. */
    public static boolean b(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED;
    }

    /** True when the array is null or empty. */
    public static boolean b(String[] array) {
        return array == null || array.length == 0;
    }

    /** Opens this app's page of the system settings. */
    public static void b(Activity activity) {
        activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:" + activity.getPackageName())));
    }
}
