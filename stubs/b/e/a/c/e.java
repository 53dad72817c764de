// Stand-in for the scanner's holder of an opened camera.
package b.e.a.c;

import android.hardware.Camera;

public final class e {
    public final Camera a;

    public e(Camera camera) {
        this.a = camera;
    }
}
