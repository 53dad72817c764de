package b.d;

import android.text.TextUtils;

import androidx.appcompat.widget.AppCompatButton;

import com.rentezo.MainActivity;
import com.rentezo.R;

/**
 * Keeps the confirm button enabled only while the barcode field holds text.
 */
public final class TextChangeHandler {

    public final MainActivity activity;

    public TextChangeHandler(MainActivity activity) {
        this.activity = activity;
    }

    public void a(CharSequence text) {
        AppCompatButton btnConfirm = (AppCompatButton) activity.findCachedView(R.id.btnConfirm);
        btnConfirm.setEnabled(!TextUtils.isEmpty(text));
    }
}
