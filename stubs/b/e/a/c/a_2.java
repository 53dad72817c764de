// Stand-in for the scanner's camera view: holds the opened camera (b_4), its preview (c) and the
// camera thread (f), and reads the preview's frames.
package b.e.a.c;

import android.content.Context;
import android.hardware.Camera;
import android.widget.FrameLayout;

public abstract class a_2 extends FrameLayout implements Camera.PreviewCallback {
    public e b_4;
    public g c;
    public d f;

    public a_2(Context context) {
        super(context);
    }

    /** Keeps the opened camera and shows its preview; called on the main thread. */
    public final void setupCameraPreview(e camera) {
        b_4 = camera;
        c = new g(getContext(), camera, this);
        removeAllViews();
        addView(c);
    }
}
