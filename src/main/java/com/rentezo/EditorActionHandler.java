package com.rentezo;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

/**
 * The keyboard's Done action on the barcode field submits it, as the confirm button does.
 */
public final class EditorActionHandler implements TextView.OnEditorActionListener {

    public final MainActivity activity;

    public EditorActionHandler(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only Done is handled. Returning false for other actions leaves them to the default
        // handling.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            activity.submitManualBarcode();
            return true;
        }
        return false;
    }
}
