/*
 * Builds the launch intent through GameSdk.launchGame with a URL from H5Game, then runs
 * H5GameActivity. It calls the WebViewClient callbacks, buttons, JavaScript interface and
 * lifecycle by hand and reads the results from Robolectric's ShadowWebView. The second test checks
 * that stopping finishes the activity except while an interstitial is open, which needs the main
 * looper to deliver the preloaded ad first. RewardVideoBridgeTest reuses PAGE.
 */
package com.bradetro.whale.gameview.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.sdk.GameSdk;
import game.sdk.h5.core.ViewIds;

import com.bradetro.whale.gameview.bean.H5Game;
import com.bradetro.whale.gameview.utils.AppUtils;
import com.bradetro.whale.gameview.utils.OnlineNumStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;

/**
 * The H5 game screen: launched the way the game center does, then driven through its page and
 * lifecycle callbacks.
 */
@RunWith(RobolectricTestRunner.class)
public class H5GameActivityTest {
    /**
     * ShadowWebView only records this URL, so nothing has to answer at this address.
     */
    static final String PAGE = "http://127.0.0.1:18765/h5/g1/index.html";

    @Test
    public void launchLoadsGameAndFollowsPageAndLifecycle() {
        // H5Game adds the region, platform and appid query parameters, which the ext_url check
        // below expects.
        String url = new H5Game(PAGE, "", "", "", "", 1, "").getH5_game_url();
        GameSdk.launchGame(url, "Game", null, "g1");
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(H5GameActivity.class.getName(), intent.getComponent().getClassName());
        // launchGame hands the decorated URL to the activity as the ext_url extra.
        assertEquals(PAGE + "?region=" + AppUtils.getRegion() + "&platform=cm_api&appid="
                + AppUtils.getAppId(), intent.getStringExtra("ext_url"));

        ActivityController<H5GameActivity> controller =
                Robolectric.buildActivity(H5GameActivity.class, intent).setup();
        H5GameActivity activity = controller.get();
        WebView webView = activity.getWebView();
        ShadowWebView web = shadowOf(webView);
        WebViewClient client = web.getWebViewClient();
        View loading = activity.findViewById(ViewIds.idLoadding);
        View netError = activity.findViewById(ViewIds.refresh_notify_layout);
        // At start the activity loads that URL and shows both the loading view and the progress
        // text.
        assertEquals(url, web.getLastLoadedUrl());
        assertEquals(View.VISIBLE, loading.getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(ViewIds.txProcess).getVisibility());

        client.onPageStarted(webView, url, null);
        client.onPageFinished(webView, url);
        // A normal start followed by a finish hides loading and shows the page.
        assertEquals(View.GONE, loading.getVisibility());
        assertEquals(View.VISIBLE, webView.getVisibility());
        activity.findViewById(ViewIds.refresh_button).performClick();
        // The refresh button causes exactly one reload.
        assertEquals(1, web.getReloadInvocations());

        client.onPageStarted(webView, url, null);
        // An error between start and finish leaves the error layout showing, hides loading and
        // makes the WebView INVISIBLE, not GONE.
        client.onReceivedError(webView, WebViewClient.ERROR_HOST_LOOKUP, "offline", url);
        client.onPageFinished(webView, url);
        assertEquals(View.VISIBLE, netError.getVisibility());
        assertEquals(View.GONE, loading.getVisibility());
        assertEquals(View.INVISIBLE, webView.getVisibility());
        // Tapping the error view hides it and shows loading again.
        activity.findViewById(ViewIds.refresh_notify_view).performClick();
        assertEquals(View.GONE, netError.getVisibility());
        assertEquals(View.VISIBLE, loading.getVisibility());

        // The bridge returns values set after the activity was created, and it returns the uid 42
        // as the string "42".
        AppUtils.setUid(42);
        OnlineNumStore.set("cmcp", "t0k");
        GameJsBridge js = (GameJsBridge) web.getJavascriptInterface("GameJs");
        assertEquals(AppUtils.getAppId(), js.getAppID());
        assertEquals("42", js.getUID());
        assertEquals("t0k", js.getGameToken());

        // The resume in setup already sent onActivityShow; after that each pause sends
        // onActivityHide and each resume sends onActivityShow.
        assertEquals("javascript:onActivityShow()", web.getLastEvaluatedJavascript());
        controller.pause();
        assertEquals("javascript:onActivityHide()", web.getLastEvaluatedJavascript());
        controller.resume();
        assertEquals("javascript:onActivityShow()", web.getLastEvaluatedJavascript());

        // A new intent with another ext_url loads that URL into the same WebView.
        controller.newIntent(new Intent(intent).putExtra("ext_url", PAGE + "?g=2"));
        assertEquals(PAGE + "?g=2", web.getLastLoadedUrl());
        activity.findViewById(ViewIds.close_button_new).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void stopClosesScreenUnlessInterstitialOpen() {
        ActivityController<H5GameActivity> controller = Robolectric.buildActivity(
                H5GameActivity.class, new Intent().putExtra("ext_url", PAGE)).setup();
        H5GameActivity activity = controller.get();
        ShadowLooper.idleMainLooper(); // the preloaded interstitial arrives
        activity.showInteractionAd();
        ShadowLooper.runMainLooperOneTask(); // opens it; it closes on a later task
        controller.pause().stop();
        // While the interstitial is open, stop leaves the activity running.
        assertFalse(activity.isFinishing());

        // Idling runs the task that closes the ad, so the next stop finishes the activity.
        ShadowLooper.idleMainLooper();
        controller.restart().resume().pause().stop();
        assertTrue(activity.isFinishing());
    }
}
