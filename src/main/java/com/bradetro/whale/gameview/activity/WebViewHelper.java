package com.bradetro.whale.gameview.activity;

import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * 游戏 WebView 的设置
 */
public class WebViewHelper {

    /**
     * Turns on what the game page and its JS bridges need: JavaScript and DOM storage.
     */
    public static void bindWebView(WebView webView) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
    }
}
