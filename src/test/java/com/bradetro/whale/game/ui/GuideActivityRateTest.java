/*
 * Checks the rate popup that GuideActivity shows on back, steering it through remote config and
 * the OnlineNumStore keys it reads and writes. setUp writes a config with show_rate on and puts
 * the four rate keys in a state where the popup may show. Each test builds a fresh activity
 * through back(), then popup() and click() work on the latest PopupWindow that Robolectric
 * recorded. A config change goes through a temp file whose path the shared RemoteConfigManager
 * reads from the remote.config.file property, so config() is called before the back() whose check
 * it should affect.
 */
package com.bradetro.whale.game.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.PopupWindow;

import app.remoteconfig.RemoteConfigManager;

import com.bradetro.whale.gameview.utils.OnlineNumStore;
import com.bradetro.whale.scoreguide.FeedbackActivity;
import com.bradetro.whale.scoreguide.IdRes;
import com.bradetro.whale.scoreguide.StringRes;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class GuideActivityRateTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private GuideActivity activity;

    @Before
    public void setUp() throws IOException {
        // config(true) also turns on show_rate_cancel_view, which the first test relies on when it
        // expects the cancel layout to be visible.
        config(true);
        // These values are the open state: rate_popup false is not blocked, the count is 0, a last
        // show at time 0 is far outside the 24-hour gap, and rate_can_show true allows a show.
        OnlineNumStore.setBoolean("rate_popup", false);
        OnlineNumStore.setInt("rate_show_times", 0);
        OnlineNumStore.setLong("rate_last_show_time", 0);
        OnlineNumStore.setBoolean("rate_can_show", true);
    }

    @After
    public void tearDown() throws IOException {
        // Empties the shared remote config so later tests do not see these values.
        config("{}");
        System.clearProperty("remote.config.file");
    }

    private void config(boolean showRate) throws IOException {
        config("{\"show_rate\":" + showRate + ",\"show_rate_cancel_view\":true}");
    }

    /**
     * Writes json to a new temp file, points remote.config.file at it and asks the singleton to
     * fetch, then idles the main looper so any work the fetch posts there finishes before the test
     * goes on.
     */
    private void config(String json) throws IOException {
        File file = File.createTempFile("remote", ".json");
        // Each call makes a new file instead of overwriting the old one, and deleteOnExit removes
        // them all when the JVM ends.
        file.deleteOnExit();
        FileWriter writer = new FileWriter(file);
        writer.write(json);
        writer.close();
        System.setProperty("remote.config.file", file.getPath());
        RemoteConfigManager.getInstance().fetchConfig();
        ShadowLooper.idleMainLooper();
    }

    /** Presses back on a fresh GuideActivity; true when the key was kept (the popup showed). */
    private boolean back() {
        // Each call replaces the activity field, so the later shadowOf(activity) checks look at
        // the newest activity only.
        activity = Robolectric.buildActivity(GuideActivity.class).setup().get();
        pressBack();
        // When the popup took the back key the activity keeps running; otherwise back finishes it,
        // so false means some rule blocked the popup.
        return !activity.isFinishing();
    }

    private void pressBack() {
        // A full press is a down event followed by an up event, sent through dispatchKeyEvent so
        // the activity's normal key handling sees both.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    private PopupWindow popup() {
        // Robolectric's application shadow returns the most recent popup shown anywhere in the
        // app, which after back() is the rate popup.
        return shadowOf(app).getLatestPopupWindow();
    }

    private void click(int id) {
        popup().getContentView().findViewById(id).performClick();
    }

    @Test
    public void backShowsPopupWhoseButtonsLeadOn() {
        // The time is taken before the show, so the stored rate_last_show_time, in wall-clock
        // milliseconds, cannot be earlier than it.
        long before = System.currentTimeMillis();
        assertTrue(back());
        assertTrue(popup().isShowing());
        assertEquals(View.VISIBLE, popup().getContentView().findViewById(IdRes.cancel_layout).getVisibility());
        assertEquals(1, OnlineNumStore.getInt("rate_show_times", 0));
        assertTrue(OnlineNumStore.getLong("rate_last_show_time", 0) >= before);
        click(IdRes.star_5);
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=" + app.getPackageName(), store.getDataString());
        assertFalse(popup().isShowing());

        // Setting the last show time back to 0 puts it outside the 24-hour gap again, so the next
        // back() can show the popup.
        OnlineNumStore.setLong("rate_last_show_time", 0);
        assertTrue(back());
        // One star leads to FeedbackActivity instead of the store.
        click(IdRes.star_1);
        assertEquals(FeedbackActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertFalse(popup().isShowing());

        OnlineNumStore.setLong("rate_last_show_time", 0);
        assertTrue(back());
        // Cancel starts nothing and only dismisses the popup.
        click(IdRes.cancel_button);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(popup().isShowing());
        // A second back within 24 hours of a show exits.
        pressBack();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void storeMissingToastsNoGp() {
        // checkActivities(true) makes Robolectric throw on startActivity when nothing resolves the
        // intent, so the market link fails the way it would with no store installed, and the
        // activity answers that failure with the no_gp toast.
        shadowOf(app).checkActivities(true);
        assertTrue(back());
        click(IdRes.star_4);
        assertEquals(app.getString(StringRes.no_gp), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void eachRuleCanBlockThePopup() throws IOException {
        // Each rule is tested on its own: one value is set to its blocking state, back is expected
        // to exit, and the value is restored.
        config(false);
        assertFalse(back());
        config(true);

        OnlineNumStore.setBoolean("rate_popup", true);
        assertFalse(back());
        OnlineNumStore.setBoolean("rate_popup", false);

        // The tenth show was the last one, for good.
        OnlineNumStore.setInt("rate_show_times", 10);
        assertFalse(back());
        // The refused show writes rate_popup true, the same flag whose blocking effect was checked
        // just above.
        assertTrue(OnlineNumStore.getBoolean("rate_popup", false));
        OnlineNumStore.setBoolean("rate_popup", false);
        OnlineNumStore.setInt("rate_show_times", 9);

        // One hour ago is 3,600,000 ms, well inside the 24-hour gap of 86,400,000 ms, so this back
        // exits.
        OnlineNumStore.setLong("rate_last_show_time", System.currentTimeMillis() - 3600000);
        assertFalse(back());
        OnlineNumStore.setLong("rate_last_show_time", 0);

        OnlineNumStore.setBoolean("rate_can_show", false);
        assertFalse(back());
        OnlineNumStore.setBoolean("rate_can_show", true);
        // With every value restored and the count at 9, the popup shows again, so each earlier
        // false came from its own rule.
        assertTrue(back());
    }
}
