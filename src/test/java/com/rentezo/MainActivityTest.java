/*
 * Robolectric tests of the scanner screen. launch() builds MainActivity from the package's launch
 * intent, with or without the camera permission granted. When the permission is not granted,
 * answer() runs the TedPermissionActivity that MainActivity starts and replies to its system
 * request. The tests then check the views, the path a refusal takes to the settings screen, the
 * typed barcode's submission and reset, and the SCAN_TYPE number that each kind of text sends to
 * ResultActivity.
 */
package com.rentezo;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

import com.gun0912.tedpermission.TedPermissionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Used both to grant the permission and to compare against the permissions that were asked
     * for.
     */
    private static final String[] CAMERA = {Manifest.permission.CAMERA};

    /**
     * Package-private and static so that ResultActivityTest can import it. The id must be a
     * TextView, because the view is cast to one.
     */
    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Granting before the build means setup() already sees the permission. With false, nothing is
     * granted, so MainActivity starts the TedPermission screen that answer() then reads. setup()
     * drives the activity through create, start and resume.
     */
    private static MainActivity launch(boolean cameraGranted) {
        if (cameraGranted) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(CAMERA);
        }
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.rentezo");
        return Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
    }

    /**
     * Takes the next started activity and fails unless it targets ResultActivity. If nothing was
     * started, getComponent() on the null intent throws.
     */
    private static Intent nextResult(MainActivity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ResultActivity.class.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void scannerScreenOpensAndAsksNothingWhenCameraIsGranted() {
        MainActivity activity = launch(true);
        assertEquals(activity.scannerView, ((ViewGroup) activity.findViewById(R.id.content_frame)).getChildAt(0));
        assertNotNull(activity.findViewById(R.id.content_frame).getBackground());
        assertEquals(activity.getString(R.string.point_camera), text(activity, R.id.tvScanMessage));
        assertNotNull(((ImageView) activity.findViewById(R.id.tvScanIcon)).getDrawable());
        assertNotNull(((ImageView) activity.findViewById(R.id.ivNoCamera)).getDrawable());
        assertNotNull(((TextView) activity.findViewById(R.id.edBarcode)).getHint());
        assertEquals(activity.getString(R.string.confirm), text(activity, R.id.btnConfirm));
        // While the camera is granted, a click on the scan message starts nothing. The refusal
        // test shows the same click opening settings once access is denied.
        activity.findViewById(R.id.tvScanMessage).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    /** Runs the TedPermission screen that MainActivity starts, and answers its request. */
    private static TedPermissionActivity answer(MainActivity activity, int result) {
        // result is a PackageManager grant code: 0 means granted and -1 means denied. The screen
        // is built from the very intent MainActivity started, so the check below proves that only
        // CAMERA is both passed in and requested.
        Intent ask = shadowOf(activity).getNextStartedActivity();
        assertArrayEquals(CAMERA, ask.getStringArrayExtra("permissions"));
        TedPermissionActivity ted = Robolectric.buildActivity(TedPermissionActivity.class, ask).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(ted).getLastRequestedPermission();
        assertArrayEquals(CAMERA, request.requestedPermissions);
        // The result array alone does not change checkSelfPermission, so a grant is also recorded
        // in the shadow application before the callback runs.
        if (result == 0) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(CAMERA);
        }
        ted.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{result});
        return ted;
    }

    @Test
    public void grantedThroughTedPermissionShowsTheScanner() {
        MainActivity activity = launch(false);
        // On a grant, onRequestPermissionsResult finishes the permission screen at once, and
        // MainActivity switches to the scanning views.
        assertTrue(answer(activity, 0).isFinishing());
        assertEquals(activity.getString(R.string.point_camera), text(activity, R.id.tvScanMessage));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.content_frame).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.ivNoCamera).getVisibility());
    }

    @Test
    public void refusedShowsTheDenyMessageThenOpenSettings() {
        MainActivity activity = launch(false);
        // The scan state is set by hand first, so the views checked after the refusal must have
        // been switched by the denial path itself.
        activity.showScanState(true);
        TedPermissionActivity ted = answer(activity, -1);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.permission_message), shadowOf(dialog).getMessage().toString());
        // Closing the dialog fires its dismiss listener, which reports the denial and finishes the
        // screen. Idling the main looper lets that dismissal run before the checks.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ted.isFinishing());
        assertEquals(activity.getString(R.string.open_settings), text(activity, R.id.tvScanMessage));
        assertEquals(View.GONE, activity.findViewById(R.id.content_frame).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ivNoCamera).getVisibility());

        // After the refusal, the same message opens this app's page of the system settings,
        // addressed by a package: URI.
        activity.findViewById(R.id.tvScanMessage).performClick();
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:com.rentezo", settings.getDataString());
    }

    @Test
    public void typedCodeIsSubmittedAndClearedOnReturn() {
        MainActivity activity = launch(true);
        TextView edBarcode = activity.findViewById(R.id.edBarcode);
        View btnConfirm = activity.findViewById(R.id.btnConfirm);
        // The button starts disabled while the field is empty. Setting text enables it through
        // TextWatcherAdapter and TextChangeHandler.
        assertFalse(btnConfirm.isEnabled());
        edBarcode.setText("8901234567890");
        assertTrue(btnConfirm.isEnabled());
        btnConfirm.performClick();
        // The typed code goes out through startActivityForResult, with type 0 for this code.
        Intent result = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals("8901234567890", result.getStringExtra("SCAN_DATA"));
        assertEquals(0, result.getIntExtra("SCAN_TYPE", -1));
        // Coming back, even with RESULT_CANCELED, empties the field, and that in turn disables the
        // button again.
        shadowOf(activity).receiveResult(result, Activity.RESULT_CANCELED, null);
        assertEquals("", edBarcode.getText().toString());
        assertFalse(btnConfirm.isEnabled());

        edBarcode.setText("4006381333931");
        // IME_ACTION_DONE reaches EditorActionHandler, which submits exactly as the button does.
        // This second code is classed as 1.
        edBarcode.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals(1, nextResult(activity).getIntExtra("SCAN_TYPE", -1));
    }

    @Test
    public void scannedTextIsClassified() {
        MainActivity activity = launch(true);
        // Each text is paired with the type at the same index. Text containing MADE IN INDIA gets
        // 0, like the first code, while a URL ending in /IN still gets 2.
        String[] codes = {"8901234567890", "4006381333931", "https://example.com/IN", "MADE IN INDIA", "hello"};
        int[] types = {0, 1, 2, 0, 4};
        for (int i = 0; i < codes.length; i++) {
            activity.handleResult(codes[i]);
            // The failing code is passed as the assertion message, so a mismatch names which text
            // was misclassified.
            assertEquals(codes[i], types[i], nextResult(activity).getIntExtra("SCAN_TYPE", -1));
        }
    }
}
