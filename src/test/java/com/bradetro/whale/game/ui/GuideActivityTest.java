/*
 * Checks GuideActivity, the launcher screen. It checks that the start set up GameSdk, that the
 * size label and logo begin at 5X5, that the arrow buttons cycle through sizes, and that the play
 * and game center buttons start the expected activities. text() reads a TextView's label and
 * icon() returns the resource id that the icon drawable was built from, so results compare
 * directly with R values.
 */
package com.bradetro.whale.game.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.sdk.GameSdk;

import com.bradetro.whale.gameview.utils.AppUtils;
import com.cool.game.play.twozerofoureight.number.game2048.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start (Application, then the launcher screen) and the grid-size choice. Run alone, it prints
 * what the start screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class GuideActivityTest {

    @Test
    public void startOpensGuideShowingFiveByFive() {
        assertNotNull(GameSdk.getConfig());
        // The SDK config's game id has to equal AppUtils' app id, so both come from the same
        // start-up setup.
        assertEquals(GameSdk.getConfig().getGameId(), AppUtils.getAppId());

        GuideActivity activity = Robolectric.buildActivity(GuideActivity.class).setup().get();
        StringBuilder screen = new StringBuilder();
        describe(activity.getWindow().getDecorView(), screen);
        // The printout is for a reader only; no assertion depends on it.
        System.out.println("GuideActivity shows:" + screen);

        assertEquals("5X5", text(activity, R.id.grid_size));
        assertEquals(R.drawable.logo_5, icon(activity));
    }

    @Test
    public void arrowsStepThroughSizesAndButtonsOpenScreens() {
        GuideActivity activity = Robolectric.buildActivity(GuideActivity.class).setup().get();
        // Pressing right from 5 gives 6, 8, then 3, so after 8 the sequence wraps around; pressing
        // left from 3 returns to 8.
        int[] rightSizes = {6, 8, 3};
        int[] rightIcons = {R.drawable.logo_6, R.drawable.logo_8, R.drawable.logo_3};
        for (int i = 0; i < rightSizes.length; i++) {
            activity.findViewById(R.id.right_button).performClick();
            assertEquals(rightSizes[i] + "X" + rightSizes[i], text(activity, R.id.grid_size));
            assertEquals(rightIcons[i], icon(activity));
        }
        activity.findViewById(R.id.left_button).performClick();
        assertEquals("8X8", text(activity, R.id.grid_size));
        assertEquals(R.drawable.logo_8, icon(activity));

        activity.findViewById(R.id.play_game).performClick();
        Intent play = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), play.getComponent().getClassName());
        // The chosen size reaches MainActivity as the NumSquares int extra; the 0 here is only the
        // default used when the extra is missing.
        assertEquals(8, play.getIntExtra("NumSquares", 0));

        activity.findViewById(R.id.game_center).performClick();
        assertEquals(GameCenterActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    private static String text(GuideActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static int icon(GuideActivity activity) {
        // getCreatedFromResId is Robolectric's record of which resource built the drawable, giving
        // an id that can be compared with R.drawable values.
        return shadowOf(((ImageView) activity.findViewById(R.id.icon_view)).getDrawable()).getCreatedFromResId();
    }

    private static void describe(View view, StringBuilder out) {
        // A view that is invisible or gone is skipped together with all its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            out.append(" [").append(((TextView) view).getText()).append(']');
        } else if (view instanceof ImageView && view.getId() != View.NO_ID) {
            out.append(" <").append(view.getResources().getResourceEntryName(view.getId()));
            int res = shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId();
            out.append(res == 0 ? "" : ": " + view.getResources().getResourceEntryName(res)).append('>');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                describe(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
