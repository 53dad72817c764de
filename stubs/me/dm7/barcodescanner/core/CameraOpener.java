// Stand-in for the scanner's camera opener: run on the camera thread, opens the camera (-1: the
// default one) and hands it to the camera view on the main thread.
package me.dm7.barcodescanner.core;

import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public final class CameraOpener implements Runnable {
    public final CameraHandlerThread cameraHandlerThread;
    public final int cameraId;

    public CameraOpener(CameraHandlerThread cameraThread, int cameraId) {
        this.cameraHandlerThread = cameraThread;
        this.cameraId = cameraId;
    }

    @Override
    public void run() {
        Camera camera;
        try {
            camera = cameraId == -1 ? Camera.open() : Camera.open(cameraId);
        } catch (RuntimeException e) {
            Log.e("Camera", "Camera " + cameraId + " cannot be opened", e);
            return;
        }
        if (camera != null) {
            new Handler(Looper.getMainLooper()).post(() -> cameraHandlerThread.scannerView.setupCameraPreview(new CameraWrapper(camera)));
        }
    }
}
