package com.rentezo;

import android.text.TextUtils;

import androidx.appcompat.widget.AppCompatButton;

/**
 * Keeps the confirm button enabled only while the barcode field holds text.
 */
public final class TextChangeHandler {

    public final MainActivity activity;

    public TextChangeHandler(MainActivity activity) {
        this.activity = activity;
    }

    public void afterTextChanged(CharSequence text) {
        AppCompatButton btnConfirm = (AppCompatButton) activity.findCachedView(R.id.btnConfirm);
        // TextUtils.isEmpty treats null and zero length as empty, so text that is only spaces
        // still enables the button.
        btnConfirm.setEnabled(!TextUtils.isEmpty(text));
    }
}
