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

    public Integer scanType;
    public String scanData;

    @Override
    public void onClick(View v) {
        if (Intrinsics.areEqual(v, findCachedView(R.id.btnDone))) {
            // Done and retry both just go back to the scanner.
            Navigator.goBack();
        } else if (Intrinsics.areEqual(v, findCachedView(R.id.tvShare))) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            // Shares only the fixed app message, not the scanned code.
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
        // A missing extra defaults to 4, which lands in the "unable to process" branch.
        scanType = getIntent().getIntExtra("SCAN_TYPE", 4);

        String title;
        int icon;
        String description;
        // The null checks never fail, because getIntExtra always returns a value that is boxed
        // here.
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
            // For links and unknown codes the raw scanned text is shown, so a URL can be opened
            // through the link movement method below.
            description = scanData;
            if (description == null) {
                // Guards against a missing SCAN_DATA extra so the description is never null.
                description = "";
            }
        }
        showResult(icon, title, description);

        // Every result except made in India offers a retry instead of done.
        if (scanType == null || scanType != 0) {
            AppCompatButton btnDone2 = (AppCompatButton) findCachedView(R.id.btnDone);
            Intrinsics.checkNotNull(btnDone2, "btnDone");
            btnDone2.setText(getString(R.string.retry));
        }

        AppCompatButton btnDone3 = (AppCompatButton) findCachedView(R.id.btnDone);
        btnDone3.setOnClickListener(this);

        AppCompatTextView tvShare2 = (AppCompatTextView) findCachedView(R.id.tvShare);
        tvShare2.setOnClickListener(this);
    }

    public final void showResult(int icon, String title, String description) {
        AppCompatImageView ivResult1 = (AppCompatImageView) findCachedView(R.id.ivResult);
        ivResult1.setImageResource(icon);

        AppCompatTextView tvTitle1 = (AppCompatTextView) findCachedView(R.id.tvTitle);
        Intrinsics.checkNotNull(tvTitle1, "tvTitle");
        tvTitle1.setText(title);

        AppCompatTextView tvDescription1 = (AppCompatTextView) findCachedView(R.id.tvDescription);
        Intrinsics.checkNotNull(tvDescription1, "tvDescription");
        tvDescription1.setText(description);

        AppCompatTextView tvDescription2 = (AppCompatTextView) findCachedView(R.id.tvDescription);
        Intrinsics.checkNotNull(tvDescription2, "tvDescription");
        // Clickable and LinkMovementMethod together make links in the description tappable.
        tvDescription2.setClickable(true);

        AppCompatTextView tvDescription3 = (AppCompatTextView) findCachedView(R.id.tvDescription);
        Intrinsics.checkNotNull(tvDescription3, "tvDescription");
        tvDescription3.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public HashMap _$_findViewCache;

    public View findCachedView(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }

        View view = (View) this._$_findViewCache.get(i);
        if (view == null) {
            view = findViewById(i);
            this._$_findViewCache.put(Integer.valueOf(i), view);
        }

        return view;
    }
}
