/*
 * Exposes three getters to page JavaScript: the app ID, a token read from OnlineNumStore under key
 * "cmcp" with an empty-string default, and the user ID converted to text.
 */
package com.bradetro.whale.gameview.activity;

import android.webkit.JavascriptInterface;

import com.bradetro.whale.gameview.utils.AppUtils;
import com.bradetro.whale.gameview.utils.OnlineNumStore;

public class GameJsBridge {

    @JavascriptInterface
    public String getAppID() {
        return AppUtils.getAppId();
    }

    @JavascriptInterface
    public String getGameToken() {
        return OnlineNumStore.get("cmcp", "");
    }

    @JavascriptInterface
    public String getUID() {
        return String.valueOf(AppUtils.getUid());
    }
}
