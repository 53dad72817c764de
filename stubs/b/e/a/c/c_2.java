// Stand-in for the scanner's camera opener: run on the camera thread, opens the camera (-1: the
// default one) and hands it to the camera view on the main thread.
package b.e.a.c;

import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public final class c_2 implements Runnable {
    public final d a;
    public final int b;

    public c_2(d cameraThread, int cameraId) {
        this.a = cameraThread;
        this.b = cameraId;
    }

    @Override
    public void run() {
        Camera camera;
        try {
            camera = b == -1 ? Camera.open() : Camera.open(b);
        } catch (RuntimeException e) {
            Log.e("Camera", "Camera " + b + " cannot be opened", e);
            return;
        }
        if (camera != null) {
            new Handler(Looper.getMainLooper()).post(() -> a.a.setupCameraPreview(new e(camera)));
        }
    }
}
