// Stand-in for the scanner's holder of an opened camera.
package me.dm7.barcodescanner.core;

import android.hardware.Camera;

public final class CameraWrapper {
    public final Camera camera;

    public CameraWrapper(Camera camera) {
        this.camera = camera;
    }
}
