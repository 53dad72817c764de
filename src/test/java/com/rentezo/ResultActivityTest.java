/*
 * Starts ResultActivity directly with SCAN_TYPE and SCAN_DATA extras and checks what it shows for
 * each type: the icon, title, description and button label. It also checks that sharing sends the
 * app message and that the done button closes the screen.
 */
package com.rentezo;

import static com.rentezo.MainActivityTest.text;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResultActivityTest {

    /**
     * A null type leaves out both extras, which tests the screen with no scan data at all.
     */
    private static ResultActivity show(Integer type, String data) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ResultActivity.class);
        if (type != null) {
            intent.putExtra("SCAN_TYPE", type).putExtra("SCAN_DATA", data);
        }
        return Robolectric.buildActivity(ResultActivity.class, intent).setup().get();
    }

    private static ResultActivity assertShows(Integer type, String data, int icon, int title, String description, int button) {
        ResultActivity activity = show(type, data);
        // The icon is compared by the resource id its drawable was created from, read through the
        // Robolectric shadow.
        assertEquals(icon, shadowOf(((ImageView) activity.findViewById(R.id.ivResult)).getDrawable()).getCreatedFromResId());
        assertEquals(activity.getString(title), text(activity, R.id.tvTitle));
        assertEquals(description, text(activity, R.id.tvDescription));
        assertEquals(activity.getString(button), text(activity, R.id.btnDone));
        return activity;
    }

    @Test
    public void eachTypeReadsRight() {
        String india = RuntimeEnvironment.getApplication().getString(R.string.congratulation_message);
        assertShows(0, "8901234567890", R.drawable.ic_india_1, R.string.congratulations, india, R.string.done);
        String abroad = RuntimeEnvironment.getApplication().getString(R.string.international_message);
        assertShows(1, "4006381333931", R.drawable.ic_worldwide, R.string.international, abroad, R.string.retry);
        ResultActivity link = assertShows(2, "https://example.com", R.drawable.ic_confused, R.string.unable_to_process, "https://example.com", R.string.retry);
        // The link's description must carry exactly one URL span, so the scanned address is turned
        // into a clickable link.
        assertEquals(1, ((TextView) link.findViewById(R.id.tvDescription)).getUrls().length);
        // With no extras, the screen falls back to the confused icon, an empty description and the
        // retry button.
        assertShows(null, null, R.drawable.ic_confused, R.string.unable_to_process, "", R.string.retry);
    }

    @Test
    public void shareSendsTheAppMessageAndDoneGoesBack() {
        ResultActivity activity = show(0, "8901234567890");
        activity.findViewById(R.id.tvShare).performClick();
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        // The shared text is the fixed app message, not the scanned code.
        assertEquals(activity.getString(R.string.share_app_message), share.getStringExtra(Intent.EXTRA_TEXT));
        activity.findViewById(R.id.btnDone).performClick();
        assertTrue(activity.isFinishing());
    }
}
