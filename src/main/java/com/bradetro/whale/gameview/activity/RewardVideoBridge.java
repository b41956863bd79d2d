/*
 * Exposed to page JavaScript as RewardVideo, so its methods are invoked on the WebView bridge
 * thread. startRewardVideo checks connectivity, shows a toast with the net-error text when
 * offline, and otherwise posts to the activity's handler; showInteractionAd goes straight to the
 * activity, which does its own posting. The banner methods are empty.
 */
package com.bradetro.whale.gameview.activity;

import android.webkit.JavascriptInterface;
import android.widget.Toast;

import app.sdk.StringIds;

import com.bradetro.whale.gameview.utils.NetworkUtils;

public class RewardVideoBridge {

    private H5GameActivity activity;

    public RewardVideoBridge(H5GameActivity activity) {
        this.activity = activity;
    }

    @JavascriptInterface
    public void startRewardVideo() {
        if (!NetworkUtils.isNetworkAvailable(activity)) {
            Toast.makeText(activity, StringIds.game_sdk_net_error_text, Toast.LENGTH_SHORT).show();
            return;
        }
        activity.getUiHandler().post(new Runnable() {
            public void run() {
                activity.showRewardVideo();
            }
        });
    }

    @JavascriptInterface
    public void showInteractionAd() {
        activity.showInteractionAd();
    }

    @JavascriptInterface
    public void hideBanner() {
    }

    @JavascriptInterface
    public void showBanner() {
    }
}
