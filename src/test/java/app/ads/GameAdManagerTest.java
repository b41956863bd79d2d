package app.ads;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.sdk.GameSdk;

import com.bradetro.whale.gameview.activity.H5GameActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

/**
 * Load retries and show branches of the game ads. An empty unit id makes the stand-in's load fail
 * on the next main-looper task, so each task run is one failed attempt.
 */
@RunWith(RobolectricTestRunner.class)
public class GameAdManagerTest {
    private AdIds ids;
    private GameAdManager manager;

    @Before
    public void setUp() {
        ShadowLooper.idleMainLooper();
        ids = GameSdk.getConfig().getAdIds();
        manager = new GameAdManager(Robolectric.buildActivity(H5GameActivity.class).get());
    }

    private static void runTasks(int count) {
        for (int i = 0; i < count; i++) {
            ShadowLooper.runMainLooperOneTask();
        }
    }

    @Test
    public void interstitialRetriesFourTimesThenDropsAndShowsOnlyWhenLoaded() {
        String unitId = ids.getInterstitialUnitId();
        manager.showInterstitialAd(); // none built yet: nothing happens
        ids.setInterstitialUnitId("");
        manager.loadInterstitialAd();
        runTasks(4); // four failures; the fourth retry is pending
        assertNotNull(ReflectionHelpers.getField(manager, "interstitialAd"));
        runTasks(1);
        assertNull(ReflectionHelpers.getField(manager, "interstitialAd"));

        ids.setInterstitialUnitId(unitId);
        manager.loadInterstitialAd(); // a fresh ad reads the new id
        ShadowLooper.idleMainLooper();
        manager.showInterstitialAd();
        assertTrue(manager.isInterstitialOpen());
        ShadowLooper.idleMainLooper();
        assertFalse(manager.isInterstitialOpen());
        manager.showInterstitialAd(); // used up: this only starts a load
        ShadowLooper.idleMainLooper();
        assertFalse(manager.isInterstitialOpen());
        manager.showInterstitialAd();
        assertTrue(manager.isInterstitialOpen());
    }

    @Test
    public void rewardedRetriesFiveTimesAndShowsOnlyWhenLoaded() {
        String unitId = ids.getRewardedUnitId();
        assertFalse(manager.showRewardedVideoAd()); // none built yet
        ids.setRewardedUnitId("");
        manager.loadRewardedVideoAd();
        runTasks(5); // five failures; the fifth retry, still without id, is pending
        ids.setRewardedUnitId(unitId);
        ShadowLooper.idleMainLooper(); // it fails and no retry is left
        assertFalse(manager.showRewardedVideoAd());

        ids.setRewardedUnitId("");
        manager.loadRewardedVideoAd(); // a new load starts a new budget
        runTasks(4);
        ids.setRewardedUnitId(unitId);
        ShadowLooper.idleMainLooper(); // the fourth retry fails, the fifth loads
        assertTrue(manager.showRewardedVideoAd());
    }
}
