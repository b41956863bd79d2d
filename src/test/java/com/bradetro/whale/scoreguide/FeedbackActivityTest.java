/*
 * Drives FeedbackActivity under Robolectric by clicking its send and back views, then checks the
 * latest toast, the EventTracker log and whether the activity is finishing. Each test builds its
 * own activity with setup(), so it is created, started and resumed before any click.
 */
package com.bradetro.whale.scoreguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityTest {

    @Test
    public void sendNeedsTextThenTracksAndFinishes() {
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        activity.findViewById(IdRes.tv_feedback_send).performClick();
        // With the feedback field still empty, send shows the content-null toast and keeps the
        // activity open.
        assertEquals(activity.getString(StringRes.content_null), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        ((EditText) activity.findViewById(IdRes.edit_feedback)).setText("too hard");
        activity.findViewById(IdRes.tv_feedback_send).performClick();
        assertEquals(activity.getString(StringRes.submitt_successful), ShadowToast.getTextOfLatestToast());
        // get(0) expects the send to be the first EventTracker entry logged in this test.
        assertEquals("feedback msg=too hard", ShadowLog.getLogsForTag("EventTracker").get(0).msg);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backArrowFinishes() {
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        activity.findViewById(IdRes.feedback_left).performClick();
        assertTrue(activity.isFinishing());
    }
}
