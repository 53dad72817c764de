// Stand-in for the scanner's camera view: holds the opened camera, its preview and the camera
// thread, and reads the preview's frames.
package me.dm7.barcodescanner.core;

import android.content.Context;
import android.hardware.Camera;
import android.widget.FrameLayout;

public abstract class BarcodeScannerView extends FrameLayout implements Camera.PreviewCallback {
    public CameraWrapper cameraWrapper;
    public CameraPreview preview;
    public CameraHandlerThread cameraHandlerThread;

    public BarcodeScannerView(Context context) {
        super(context);
    }

    /** Keeps the opened camera and shows its preview; called on the main thread. */
    public final void setupCameraPreview(CameraWrapper camera) {
        cameraWrapper = camera;
        preview = new CameraPreview(getContext(), camera, this);
        removeAllViews();
        addView(preview);
    }
}
