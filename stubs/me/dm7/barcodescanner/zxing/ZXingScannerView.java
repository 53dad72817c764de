// Stand-in for the scanner view: decodes each preview frame with ZXing and hands the text of a
// code to the result handler on the main thread; a frame without one asks for the next.
package me.dm7.barcodescanner.zxing;

import android.content.Context;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import me.dm7.barcodescanner.core.BarcodeScannerView;

public final class ZXingScannerView extends BarcodeScannerView {
    /** Given the text of each decoded code. */
    public interface ResultHandler {
        void handleResult(String rawResult);
    }

    private ResultHandler resultHandler;
    private final MultiFormatReader reader = new MultiFormatReader();

    public ZXingScannerView(Context context) {
        super(context);
    }

    public void setResultHandler(ResultHandler resultHandler) {
        this.resultHandler = resultHandler;
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        Camera.Size size = camera.getParameters().getPreviewSize();
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(
                data, size.width, size.height, 0, 0, size.width, size.height, false);
        Result result;
        try {
            result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
        } catch (ReaderException e) {
            camera.setOneShotPreviewCallback(this);
            return;
        } finally {
            reader.reset();
        }
        ResultHandler handler = resultHandler;
        new Handler(Looper.getMainLooper()).post(() -> handler.handleResult(result.getText()));
    }
}
