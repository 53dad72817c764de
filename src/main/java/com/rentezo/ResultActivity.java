/*
 * Shows the outcome of a scan. The launching Intent's SCAN_DATA and SCAN_TYPE decide the icon,
 * title, description and the done button's label. Done calls Navigator.goBack, and share sends a
 * plain-text message through another app.
 */
package com.rentezo;

import android.content.Intent;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import c.e.b.Intrinsics;

import java.util.HashMap;

public final class ResultActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Set in onCreate from the SCAN_TYPE extra.
     */
    public Integer scanType;
    public String scanData;

    @Override
    public void onClick(View v) {
        if (Intrinsics.areEqual(v, findCachedView(R.id.btnDone))) {
            Navigator.goBack();
        } else if (Intrinsics.areEqual(v, findCachedView(R.id.tvShare))) {
            // The shared text is the app's share message, not the scanned data; the intent carries
            // no target, so the system picks a receiving app.
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_TEXT, getString(R.string.share_app_message));
            intent.setType("text/plain");
            startActivity(intent);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_result);

        scanData = getIntent().getStringExtra("SCAN_DATA");
        // A missing extra gives 4, which falls into the unable-to-process case.
        scanType = getIntent().getIntExtra("SCAN_TYPE", 4);

        String title;
        int icon;
        String description;
        // Only 0 and 1 have their own screens; 2, 4 and any other value share the confused icon.
        if (scanType != null && scanType == 0) {
            icon = R.drawable.ic_india_1;
            title = getString(R.string.congratulations);
            Intrinsics.checkNotNull(title, "getString(R.string.congratulations)");
            description = getString(R.string.congratulation_message);
            Intrinsics.checkNotNull(description, "getString(R.string.congratulation_message)");
        } else if (scanType != null && scanType == 1) {
            icon = R.drawable.ic_worldwide;
            title = getString(R.string.international);
            Intrinsics.checkNotNull(title, "getString(R.string.international)");
            description = getString(R.string.international_message);
            Intrinsics.checkNotNull(description, "getString(R.string.international_message)");
        } else {
            icon = R.drawable.ic_confused;
            title = getString(R.string.unable_to_process);
            Intrinsics.checkNotNull(title, "getString(R.string.unable_to_process)");
            // The raw scan is shown as the description, with null shown as empty text.
            description = scanData;
            if (description == null) {
                description = "";
            }
        }
        showResult(icon, title, description);

        // Every type but 0 relabels the done button as retry; the click still runs the same goBack
        // path.
        if (scanType == null || scanType != 0) {
            AppCompatButton btnDone = (AppCompatButton) findCachedView(R.id.btnDone);
            Intrinsics.checkNotNull(btnDone, "btnDone");
            btnDone.setText(getString(R.string.retry));
        }

        AppCompatButton btnDone = (AppCompatButton) findCachedView(R.id.btnDone);
        btnDone.setOnClickListener(this);

        AppCompatTextView tvShare = (AppCompatTextView) findCachedView(R.id.tvShare);
        tvShare.setOnClickListener(this);
    }

    public final void showResult(int icon, String title, String description) {
        AppCompatImageView ivResult = (AppCompatImageView) findCachedView(R.id.ivResult);
        ivResult.setImageResource(icon);

        AppCompatTextView tvTitle = (AppCompatTextView) findCachedView(R.id.tvTitle);
        Intrinsics.checkNotNull(tvTitle, "tvTitle");
        tvTitle.setText(title);

        AppCompatTextView tvDescription = (AppCompatTextView) findCachedView(R.id.tvDescription);
        Intrinsics.checkNotNull(tvDescription, "tvDescription");
        tvDescription.setText(description);

        // Making the description clickable with LinkMovementMethod lets any link spans in the
        // text, such as a scanned URL, respond to taps.
        tvDescription.setClickable(true);

        tvDescription.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public HashMap viewCache;

    /**
     * Same lazily built id-to-view cache as in MainActivity, keyed by the boxed id.
     */
    public View findCachedView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(i);
        if (view == null) {
            view = findViewById(i);
            this.viewCache.put(Integer.valueOf(i), view);
        }

        return view;
    }
}
