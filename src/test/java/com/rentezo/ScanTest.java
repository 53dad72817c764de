/*
 * Runs MainActivity through its camera path under Robolectric. Before each test, two cameras are
 * registered, the permission is granted and the activity is set up. preview() runs the camera
 * thread, the main looper and the surface callbacks until the chosen camera is previewing. scan()
 * draws a ZXing-encoded code into an NV21 frame, feeds it to the preview callback, and returns the
 * SCAN_TYPE of whatever activity starts. A second test checks that stopping releases the camera
 * and resuming opens a new one.
 */
package com.rentezo;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Looper;
import android.view.SurfaceHolder;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;

import java.util.Arrays;

import me.dm7.barcodescanner.core.CameraPreview;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCamera;

@RunWith(RobolectricTestRunner.class)
public class ScanTest {
    private ActivityController<MainActivity> controller;

    @Before
    public void startWithFrontAndBackCamera() {
        // facing 1 gets id 0 and facing 0 gets id 1, so the back-facing camera is id 1. preview()
        // asserts that id 1 is opened, not the default id 0.
        for (int facing = 1; facing >= 0; facing--) {
            Camera.CameraInfo info = new Camera.CameraInfo();
            info.facing = facing;
            ShadowCamera.addCameraInfo(1 - facing, info);
        }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
    }

    /** Lets the camera thread open the camera and the preview's surface come up. */
    private Camera preview() {
        MainActivity activity = controller.get();
        // Running the camera thread's looper opens the camera, and the main looper then runs the
        // posted setupCameraPreview. No real surface exists, so each holder callback is given
        // surfaceCreated by hand, which starts the preview and arms the one-shot callback.
        shadowOf(activity.scannerView.cameraHandlerThread.getLooper()).idle();
        shadowOf(Looper.getMainLooper()).idle();
        CameraPreview preview = activity.scannerView.preview;
        for (SurfaceHolder.Callback callback : shadowOf(preview).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(preview.getHolder());
        }
        assertEquals(1, ShadowCamera.getLastOpenedCameraId());
        Camera camera = activity.scannerView.cameraWrapper.camera;
        assertTrue(shadowOf(camera).isPreviewing());
        return camera;
    }

    /** Hands the camera a white 640x480 NV21 frame with the code (if any) in its Y plane. */
    private int scan(Camera camera, String code, BarcodeFormat format) throws Exception {
        // NV21 is a full-size Y plane plus half as many chroma bytes: 640 × 480 × 3 / 2 = 460800.
        // Filling with 255 makes the frame white.
        byte[] frame = new byte[640 * 480 * 3 / 2];
        Arrays.fill(frame, (byte) 255);
        // A null code gives a 1×1 matrix with its bit unset, so the frame stays blank.
        BitMatrix bits = code == null ? new BitMatrix(1) : new MultiFormatWriter().encode(code, format, 400, 300);
        for (int y = 0; y < bits.getHeight(); y++) {
            for (int x = 0; x < bits.getWidth(); x++) {
                // The 400×300 code sits at x = 120 and y = 90, centred because (640 − 400) / 2 =
                // 120 and (480 − 300) / 2 = 90. Only the Y plane is written.
                frame[(90 + y) * 640 + 120 + x] = (byte) (bits.get(x, y) ? 0 : 255);
            }
        }
        shadowOf(camera).invokePreviewCallback(frame);
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(controller.get()).getNextStartedActivity();
        // Returns -1 when no activity was started.
        return intent == null ? -1 : intent.getIntExtra("SCAN_TYPE", -1);
    }

    @Test
    public void codesShownToTheCameraReachTheResultScreen() throws Exception {
        Camera camera = preview();
        // A blank frame starts nothing. Because the scanner then re-arms the one-shot callback,
        // the later frames still reach the decoder.
        assertEquals(-1, scan(camera, null, null));
        assertEquals(0, scan(camera, "8901234567890", BarcodeFormat.EAN_13));
        assertEquals(2, scan(camera, "https://example.com", BarcodeFormat.QR_CODE));
    }

    @Test
    public void stopReleasesTheCameraAndResumeOpensItAgain() {
        Camera camera = preview();
        // Pausing and stopping must release the camera and end its preview.
        controller.pause().stop();
        assertTrue(shadowOf(camera).isReleased());
        assertFalse(shadowOf(camera).isPreviewing());
        controller.restart().resume();
        // The camera is opened again as a new Camera object, and preview() re-checks that it is id
        // 1 and previewing.
        Camera again = preview();
        assertNotSame(camera, again);
        assertFalse(shadowOf(again).isReleased());
    }
}
