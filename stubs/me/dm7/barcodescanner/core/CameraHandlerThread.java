// Stand-in for the scanner's camera thread, started as soon as it is made.
package me.dm7.barcodescanner.core;

import android.os.HandlerThread;

public final class CameraHandlerThread extends HandlerThread {
    public final BarcodeScannerView scannerView;

    public CameraHandlerThread(BarcodeScannerView cameraView) {
        super("CameraHandlerThread");
        this.scannerView = cameraView;
        start();
    }
}
