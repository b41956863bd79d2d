/*
 * Each test clears the game list GameDataSource keeps and sets a connected Wi-Fi network on the
 * ConnectivityManager shadow before building the activity. The grid fills through a work thread
 * and the main looper, so waitForRows alternates short sleeps with looper time until four rows
 * show. A row click without network gives a toast and starts nothing, with network it starts
 * H5GameActivity with the game's URL and id; with no network at launch the error view shows, and
 * try_again loads the grid.
 */
package com.bradetro.whale.game.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.gamedata.GameDataSource;

import com.bradetro.whale.gameview.activity.H5GameActivity;
import com.cool.game.play.twozerofoureight.number.game2048.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * The game center screen: the bundled games grid, clicks on its rows, and the no-network view.
 */
@RunWith(RobolectricTestRunner.class)
public class GameCenterActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // Clearing the shared list makes each test load the games again instead of reusing another
        // test's list.
        GameDataSource.getInstance().getGames().clear();
        setNetwork(true);
    }

    @Test
    public void showsBundledGamesAndLaunchesOnlineOnes() throws InterruptedException {
        GameCenterActivity activity = Robolectric.buildActivity(GameCenterActivity.class).setup().get();
        RecyclerView grid = waitForRows(activity);
        assertEquals(View.GONE, activity.findViewById(R.id.progressbar).getVisibility());

        View online = grid.getChildAt(0);
        assertEquals("Block Stack", text(online, R.id.gameNameTv));
        assertTrue(text(online, R.id.onlineNumTv).matches("\\d+ playing"));
        // The fourth row takes no clicks and shows the game_sdk_stay_tuned drawable.
        View stayTuned = grid.getChildAt(3);
        assertFalse(stayTuned.hasOnClickListeners());
        ImageView icon = stayTuned.findViewById(R.id.gameIconIv);
        // getCreatedFromResId gives the resource the drawable was loaded from.
        assertEquals(R.drawable.game_sdk_stay_tuned, shadowOf(icon.getDrawable()).getCreatedFromResId());

        // The network is checked again at click time, not only when the list loads.
        setNetwork(false);
        online.performClick();
        assertEquals(app.getString(R.string.net_work_error), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedActivity());

        setNetwork(true);
        online.performClick();
        Intent launched = shadowOf(app).getNextStartedActivity();
        assertEquals(H5GameActivity.class.getName(), launched.getComponent().getClassName());
        // The extra holds the game's page URL with region, platform and appid query parameters.
        assertEquals("https://games.example.com/blockstack/index.html?region=oversea&platform=cm_api&appid=2048",
                launched.getStringExtra("ext_url"));
        assertEquals("1001", launched.getStringExtra("ext_game_id"));
    }

    @Test
    public void noNetworkShowsErrorAndTryAgainLoadsOnceBack() throws InterruptedException {
        setNetwork(false);
        GameCenterActivity activity = Robolectric.buildActivity(GameCenterActivity.class).setup().get();
        View errorView = activity.findViewById(R.id.error_view);
        // Without network the error view replaces both the progress bar and the grid.
        assertEquals(View.VISIBLE, errorView.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.progressbar).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.gameView).getVisibility());

        setNetwork(true);
        // try_again loads the list again once the network is back.
        activity.findViewById(R.id.try_again).performClick();
        waitForRows(activity);
        assertEquals(View.GONE, errorView.getVisibility());
    }

    /** Runs main-thread and work-thread tasks until the grid shows the four bundled games. */
    private static RecyclerView waitForRows(GameCenterActivity activity) throws InterruptedException {
        RecyclerView grid = activity.findViewById(R.id.gameView);
        // Up to 100 rounds of a 10 ms sleep, for the work thread, and 20 ms of main-looper time,
        // for its posted result.
        for (int i = 0; i < 100 && grid.getChildCount() < 4; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        assertEquals(4, grid.getChildCount());
        assertEquals(View.VISIBLE, grid.getVisibility());
        return grid;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private void setNetwork(boolean connected) {
        ConnectivityManager manager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A connected Wi-Fi NetworkInfo, or null for no active network, which
        // NetworkUtils.isNetworkAvailable reports as unavailable.
        shadowOf(manager).setActiveNetworkInfo(connected ? ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true,
                NetworkInfo.State.CONNECTED) : null);
    }
}
