/*
 * Scanner screen that embeds a ZXing scanner view and also accepts a typed barcode. Both paths
 * start ResultActivity with SCAN_DATA and a numeric SCAN_TYPE. The camera is opened on a handler
 * thread in onResume and released in onStop. Missing camera permission is requested through
 * TedPermission with this activity as listener, and the grant or deny callbacks switch
 * showScanState between the camera view and a prompt to open settings. All view lookups go through
 * findCachedView.
 */
package com.rentezo;

import android.content.Context;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.URLUtil;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import c.e.b.Intrinsics;

import com.google.android.material.textfield.TextInputEditText;
import com.gun0912.tedpermission.PermissionBuilder;
import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.TedPermission;
import com.gun0912.tedpermission.TedPermissionActivity;
import com.gun0912.tedpermission.TedPermissionBase;
import com.zxing.scanner.view.SquareFrameLayout;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import kotlin.Lazy;
import kotlin.LazyKt;

import me.dm7.barcodescanner.core.BarcodeScannerView;
import me.dm7.barcodescanner.core.CameraHandlerThread;
import me.dm7.barcodescanner.core.CameraOpener;
import me.dm7.barcodescanner.core.CameraPreview;
import me.dm7.barcodescanner.zxing.ZXingScannerView;

public final class MainActivity extends AppCompatActivity implements ZXingScannerView.ResultHandler, View.OnClickListener, PermissionListener {

    /**
     * Passed to startActivityForResult; onActivityResult does not compare it and clears the input
     * for any result.
     */
    public int requestCode = 1;
    public ZXingScannerView scannerView;

    /**
     * Filled from Permissions.INSTANCE on first getValue, then reused by hasPermissions and the
     * request in onCreate.
     */
    public final Lazy<String[]> lazyPermissions;

    public MainActivity() {
        this.lazyPermissions = LazyKt.lazy(Permissions.INSTANCE);
    }

    @Override
    public void handleResult(String rawResult) {
        Log.d("Product", rawResult);


        Intent intent = new Intent(this, ResultActivity.class);
        intent.putExtra("SCAN_DATA", rawResult);

        // 0: made in India, 1: international, 2: link, 4: unknown
        int scanType;
        // Digit-only codes are told apart only by the 890 prefix: "8901234567890" gives 0 and
        // "4006381333931" gives 1.
        if (TextUtils.isDigitsOnly(rawResult)) {
            scanType = rawResult == null || !rawResult.startsWith("890") ? 1 : 0;
        } else {
            scanType = URLUtil.isValidUrl(rawResult) ? 2 : (rawResult != null && rawResult.contains("IN") ? 0 : 4);
        }
        intent.putExtra("SCAN_TYPE", scanType);
        startActivity(intent);
    }

    /**
     * Returns true when every permission from lazyPermissions is not denied, and also for an empty
     * list.
     */
    public final boolean hasPermissions() {
        String[] permissions = this.lazyPermissions.getValue();
        int length = permissions.length;
        int index = 0;
        while (index < length) {
            String permission = permissions[index];
            // One denied permission is enough to report false.
            if (TedPermissionBase.isDenied(this, permission)) {
                return false;
            }
            index++;
        }
        return true;
    }

    /**
     * Typed input is classified only by the 890 prefix, with no URL or "IN" check, and is started
     * for a result so onActivityResult can reset the field.
     */
    public final void submitManualBarcode() {
        Intent intent = new Intent(this, ResultActivity.class);
        TextInputEditText edBarcode = (TextInputEditText) findCachedView(R.id.edBarcode);
        Intrinsics.checkNotNull(edBarcode, "edBarcode");
        String stringExtra = String.valueOf(edBarcode.getText());
        intent.putExtra("SCAN_DATA", stringExtra);
        // String.valueOf turns null text into "null", which does not start with 890 and so gives
        // type 1.
        intent.putExtra("SCAN_TYPE", !String.valueOf(edBarcode.getText()).startsWith("890") ? 1 : 0);
        startActivityForResult(intent, this.requestCode);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // The scanner view is built in code and placed in content_frame; onResume and onStop work
        // on this field.
        this.scannerView = new ZXingScannerView(this);
        SquareFrameLayout contentFrame = (SquareFrameLayout) findCachedView(R.id.content_frame);
        contentFrame.addView(this.scannerView);

        AppCompatButton btnConfirm = (AppCompatButton) findCachedView(R.id.btnConfirm);
        btnConfirm.setOnClickListener(this);

        AppCompatTextView tvScanMessage = (AppCompatTextView) findCachedView(R.id.tvScanMessage);
        tvScanMessage.setOnClickListener(this);

        TextInputEditText edBarcode = (TextInputEditText) findCachedView(R.id.edBarcode);
        // The text watcher and editor-action handler both receive this activity.
        edBarcode.addTextChangedListener(new TextWatcherAdapter(new TextChangeHandler(this)));

        edBarcode.setOnEditorActionListener(new EditorActionHandler(this));

        // The TedPermission request is built by hand; the screen stays in its layout state until
        // onResume or a permission callback calls showScanState.
        if (!hasPermissions()) {
            // Ask for the missing permissions through TedPermission
            String[] permissions = this.lazyPermissions.getValue();
            PermissionBuilder request = TedPermission.with(this);
            request.listener = this;
            request.denyMessage = getString(R.string.permission_message);
            // The request gets its own copy of the lazily built array.
            String[] requestedPermissions = request.permissions = Arrays.copyOf(permissions, permissions.length);
            if (request.listener == null) {
                throw new IllegalArgumentException("You must setPermissionListener() on TedPermission");
            }
            if (TedPermissionBase.isEmpty(requestedPermissions)) {
                throw new IllegalArgumentException("You must setPermissions() on TedPermission");
            }
            // Below Android M permissions are granted at install, so the listener is called at
            // once and shows the camera state.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                request.listener.onPermissionGranted();
            } else {
                // Rationale, deny title and settings button text are passed as null; only the deny
                // message is set.
                Intent intent = new Intent(request.context, TedPermissionActivity.class);
                intent.putExtra("permissions", request.permissions);
                intent.putExtra("rationale_title", (CharSequence) null);
                intent.putExtra("rationale_message", (CharSequence) null);
                intent.putExtra("deny_title", (CharSequence) null);
                intent.putExtra("deny_message", request.denyMessage);
                intent.putExtra("package_name", request.context.getPackageName());
                intent.putExtra("setting_button", request.hasSettingButton);
                intent.putExtra("denied_dialog_close_text", request.deniedCloseButtonText);
                intent.putExtra("rationale_confirm_text", request.rationaleConfirmText);
                intent.putExtra("setting_button_text", (CharSequence) null);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
                Context context = request.context;
                PermissionListener listener = request.listener;
                // The listener is handed over through TedPermissionActivity's static stack,
                // created on first use, rather than in the Intent.
                if (TedPermissionActivity.permissionListenerStack == null) {
                    TedPermissionActivity.permissionListenerStack = new ArrayDeque<>();
                }
                TedPermissionActivity.permissionListenerStack.push(listener);
                context.startActivity(intent);
                // Each requested permission is recorded as no longer a first request in the
                // private PREFS_NAME_PERMISSION preferences.
                for (String permission : request.permissions) {
                    context.getSharedPreferences("PREFS_NAME_PERMISSION", Context.MODE_PRIVATE).edit()
                            .putBoolean("IS_FIRST_REQUEST_" + permission, false).apply();
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (this.scannerView != null) {
            // The result handler is set on every resume so scans reach handleResult.
            this.scannerView.setResultHandler(this);
        }
        BarcodeScannerView cameraView = this.scannerView;
        if (cameraView != null) {
            // Use the first back-facing camera, else the last camera checked
            int numberOfCameras = Camera.getNumberOfCameras();
            Camera.CameraInfo info = new Camera.CameraInfo();
            int cameraId = 0;
            int lastCameraId = -1;
            while (true) {
                if (cameraId >= numberOfCameras) {
                    cameraId = lastCameraId;
                    break;
                }
                Camera.getCameraInfo(cameraId, info);
                if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                    break;
                }
                lastCameraId = cameraId;
                cameraId++;
            }
            // The handler thread is made on demand; onStop quits it and clears the field, so each
            // resume after a stop gets a new one.
            if (cameraView.cameraHandlerThread == null) {
                cameraView.cameraHandlerThread = new CameraHandlerThread(cameraView);
            }
            CameraHandlerThread cameraThread = cameraView.cameraHandlerThread;
            // Opening the camera is posted to the camera thread's looper instead of running on the
            // main thread.
            new Handler(cameraThread.getLooper()).post(new CameraOpener(cameraThread, cameraId));
        }
        // Refreshing from the current permission state updates the screen after the user returns
        // from the settings page.
        showScanState(hasPermissions());
    }

    @Override
    public void onStop() {
        super.onStop();
        BarcodeScannerView cameraView = this.scannerView;
        if (cameraView != null) {
            // Stop the preview and release the camera
            if (cameraView.cameraWrapper != null) {
                // The preview is stopped and unlinked from the camera wrapper before the camera is
                // released, so it no longer uses a released camera.
                cameraView.preview.stopCameraPreview();
                CameraPreview preview = cameraView.preview;
                preview.cameraWrapper = null;
                preview.previewCallback = null;
                cameraView.cameraWrapper.camera.release();
                cameraView.cameraWrapper = null;
            }
            HandlerThread cameraThread = cameraView.cameraHandlerThread;
            if (cameraThread != null) {
                // Quitting stops the looper that CameraOpener was posted to; clearing the field
                // lets onResume create a fresh thread.
                cameraThread.quit();
                cameraView.cameraHandlerThread = null;
            }
        }
    }

    @Override
    public void onPermissionGranted() {
        showScanState(true);
    }

    @Override
    public void onPermissionDenied(ArrayList<String> permission) {
        showScanState(false);
    }

    /**
     * True shows the scan frame, icon and point-camera text; false hides the frame and shows the
     * no-camera image with open-settings text, which onClick makes tappable while permission is
     * missing.
     */
    public final void showScanState(boolean state) {
        if (state) {
            AppCompatTextView tvScanMessage = (AppCompatTextView) findCachedView(R.id.tvScanMessage);
            Intrinsics.checkNotNull(tvScanMessage, "tvScanMessage");
            tvScanMessage.setText(getString(R.string.point_camera));
            AppCompatImageView tvScanIcon = (AppCompatImageView) findCachedView(R.id.tvScanIcon);
            Intrinsics.checkNotNull(tvScanIcon, "tvScanIcon");
            tvScanIcon.setVisibility(View.VISIBLE);
            AppCompatImageView ivNoCamera = (AppCompatImageView) findCachedView(R.id.ivNoCamera);
            Intrinsics.checkNotNull(ivNoCamera, "ivNoCamera");
            ivNoCamera.setVisibility(View.GONE);
            SquareFrameLayout contentFrame = (SquareFrameLayout) findCachedView(R.id.content_frame);
            Intrinsics.checkNotNull(contentFrame, "content_frame");
            contentFrame.setVisibility(View.VISIBLE);
        } else {
            AppCompatTextView tvScanMessage = (AppCompatTextView) findCachedView(R.id.tvScanMessage);
            Intrinsics.checkNotNull(tvScanMessage, "tvScanMessage");
            tvScanMessage.setText(getString(R.string.open_settings));
            AppCompatImageView tvScanIcon = (AppCompatImageView) findCachedView(R.id.tvScanIcon);
            Intrinsics.checkNotNull(tvScanIcon, "tvScanIcon");
            tvScanIcon.setVisibility(View.GONE);
            AppCompatImageView ivNoCamera = (AppCompatImageView) findCachedView(R.id.ivNoCamera);
            Intrinsics.checkNotNull(ivNoCamera, "ivNoCamera");
            ivNoCamera.setVisibility(View.VISIBLE);
            SquareFrameLayout contentFrame = (SquareFrameLayout) findCachedView(R.id.content_frame);
            Intrinsics.checkNotNull(contentFrame, "content_frame");
            contentFrame.setVisibility(View.GONE);
        }
    }

    /**
     * Maps Integer view ids to views for findCachedView; made on first lookup.
     */
    public HashMap viewCache;

    public View findCachedView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        // The int id is boxed to an Integer, matching the key used by put. A null from
        // findViewById is stored too but is looked up again on every call.
        View view = (View) this.viewCache.get(i);
        if (view == null) {
            view = findViewById(i);
            this.viewCache.put(Integer.valueOf(i), view);
        }

        return view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        TextInputEditText edBarcode = (TextInputEditText) findCachedView(R.id.edBarcode);
        // Whatever the request or result code, the typed barcode is cleared and loses focus so the
        // screen is ready for the next code.
        edBarcode.setText("");
        edBarcode.clearFocus();
    }

    @Override
    public void onClick(View v) {
        // Views are matched by equals against the cached instances.
        if (Intrinsics.areEqual(v, findCachedView(R.id.btnConfirm))) {
            submitManualBarcode();
        } else if (Intrinsics.areEqual(v, findCachedView(R.id.tvScanMessage)) && !hasPermissions()) {
            TedPermissionBase.startSettingActivity(this);
        }
    }
}
