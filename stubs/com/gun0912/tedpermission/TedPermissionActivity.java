// Stand-in for TedPermission's screen: asks the system for the permissions it is started with,
// shows the deny message when some are refused, and tells the listener on top of the stack the
// answer.
package com.gun0912.tedpermission;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Deque;

public class TedPermissionActivity extends Activity {
    public static Deque<PermissionListener> permissionListenerStack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList<String> missing = new ArrayList<>();
        for (String permission : getIntent().getStringArrayExtra("permissions")) {
            if (TedPermissionBase.isDenied(this, permission)) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            permissionListenerStack.pop().onPermissionGranted();
            finish();
        } else {
            // Requests at once. TedPermission first shows a rationale dialog when a rationale
            // message is set, but this stub never reads one.
            requestPermissions(missing.toArray(new String[0]), 1);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        ArrayList<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                denied.add(permissions[i]);
            }
        }
        PermissionListener listener = permissionListenerStack.pop();
        if (denied.isEmpty()) {
            listener.onPermissionGranted();
            finish();
            return;
        }
        Intent intent = getIntent();
        AlertDialog.Builder dialog = new AlertDialog.Builder(this)
                .setTitle(intent.getStringExtra("deny_title"))
                .setMessage(intent.getStringExtra("deny_message"))
                .setNegativeButton(intent.getStringExtra("denied_dialog_close_text"), null)
                .setOnDismissListener(d -> {
                    listener.onPermissionDenied(denied);
                    finish();
                });
        if (intent.getBooleanExtra("setting_button", false)) {
            String text = intent.getStringExtra("setting_button_text");
            dialog.setPositiveButton(text == null ? "Settings" : text, (d, which) -> TedPermissionBase.startSettingActivity(this));
        }
        dialog.show();
    }
}
