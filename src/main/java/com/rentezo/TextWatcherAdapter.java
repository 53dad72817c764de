/*
 * Passes only the after-change callback of a TextWatcher on to a TextChangeHandler. The before and
 * during callbacks are left empty, so the handler sees the field's finished text once per edit.
 */
package com.rentezo;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Hands each change of the watched text to its handler.
 */
public final class TextWatcherAdapter implements TextWatcher {

    public final TextChangeHandler handler;

    public TextWatcherAdapter(TextChangeHandler handler) {
        this.handler = handler;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        handler.afterTextChanged(s);
    }
}
