// Stand-in for the scanner's camera thread, started as soon as it is made.
package b.e.a.c;

import android.os.HandlerThread;

public final class d extends HandlerThread {
    public final a_2 a;

    public d(a_2 cameraView) {
        super("CameraHandlerThread");
        this.a = cameraView;
        start();
    }
}
