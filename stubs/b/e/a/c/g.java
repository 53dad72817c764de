// Stand-in for the scanner's camera preview: shows the camera's preview on its surface and asks
// for one frame at a time for its callback (h).
package b.e.a.c;

import android.content.Context;
import android.hardware.Camera;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.IOException;

public final class g extends SurfaceView implements SurfaceHolder.Callback {
    public e b;
    public Camera.PreviewCallback h;

    public g(Context context, e camera, Camera.PreviewCallback callback) {
        super(context);
        this.b = camera;
        this.h = callback;
        getHolder().addCallback(this);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            b.a.setPreviewDisplay(holder);
        } catch (IOException e) {
            Log.e("Camera", "No preview display", e);
            return;
        }
        b.a.startPreview();
        b.a.setOneShotPreviewCallback(h);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        d();
    }

    /** Stops the preview. */
    public void d() {
        if (b != null) {
            b.a.setOneShotPreviewCallback(null);
            b.a.stopPreview();
        }
    }
}
