/*
 * Builds H5GameActivity, takes the RewardVideo JavaScript interface from its WebView, and calls it
 * twice. The first call runs with no active network and expects the net-error toast; the second
 * runs with the saved network restored. The looper is idled before that call so the preloaded
 * video is ready, and after it so the show result reaches the page.
 */
package com.bradetro.whale.gameview.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import app.sdk.StringIds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

/**
 * The page's RewardVideo.startRewardVideo(): refused offline, otherwise it plays the preloaded
 * rewarded video and tells the page through onAdShowSuccess().
 */
@RunWith(RobolectricTestRunner.class)
public class RewardVideoBridgeTest {

    @Test
    public void rewardVideoNeedsNetworkAndRewardsThePage() {
        H5GameActivity activity = Robolectric.buildActivity(H5GameActivity.class,
                new Intent().putExtra("ext_url", H5GameActivityTest.PAGE)).setup().get();
        ShadowWebView web = shadowOf(activity.getWebView());
        RewardVideoBridge bridge = (RewardVideoBridge) web.getJavascriptInterface("RewardVideo");
        ConnectivityManager cm =
                (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The default network is kept here so it can be restored after the offline call.
        NetworkInfo network = cm.getActiveNetworkInfo();

        // A null active network is what the bridge treats as offline.
        shadowOf(cm).setActiveNetworkInfo(null);
        bridge.startRewardVideo();
        assertEquals(activity.getString(StringIds.game_sdk_net_error_text),
                ShadowToast.getTextOfLatestToast());

        shadowOf(cm).setActiveNetworkInfo(network);
        ShadowLooper.idleMainLooper(); // the preloaded rewarded video arrives
        bridge.startRewardVideo();
        ShadowLooper.idleMainLooper();
        assertEquals("javascript:onAdShowSuccess()", web.getLastEvaluatedJavascript());
    }
}
