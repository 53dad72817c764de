// Stand-in for the scanner's camera preview: shows the camera's preview on its surface and asks
// for one frame at a time for its callback.
package me.dm7.barcodescanner.core;

import android.content.Context;
import android.hardware.Camera;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.IOException;

public final class CameraPreview extends SurfaceView implements SurfaceHolder.Callback {
    public CameraWrapper cameraWrapper;
    public Camera.PreviewCallback previewCallback;

    public CameraPreview(Context context, CameraWrapper camera, Camera.PreviewCallback callback) {
        super(context);
        this.cameraWrapper = camera;
        this.previewCallback = callback;
        getHolder().addCallback(this);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            cameraWrapper.camera.setPreviewDisplay(holder);
        } catch (IOException e) {
            Log.e("Camera", "No preview display", e);
            return;
        }
        cameraWrapper.camera.startPreview();
        cameraWrapper.camera.setOneShotPreviewCallback(previewCallback);
    }

    /**
     * Empty here. The dm7 preview restarts the camera preview on a surface change, and also sets
     * orientation and focus when it starts.
     */
    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        stopCameraPreview();
    }

    /** Stops the preview. */
    public void stopCameraPreview() {
        if (cameraWrapper != null) {
            cameraWrapper.camera.setOneShotPreviewCallback(null);
            cameraWrapper.camera.stopPreview();
        }
    }
}
