/*
 * Mirrors page load state onto H5GameActivity: a start hides the web view and clears the hidden
 * flag, a finish drops the loading overlay and shows the view unless an error marked it hidden,
 * and a main-frame error shows the retry view. Also provides runScript, which the activity uses to
 * call page JavaScript.
 */
package com.bradetro.whale.gameview.activity;

import android.graphics.Bitmap;
import android.os.Build;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class H5WebViewClient extends WebViewClient {
    private H5GameActivity activity;

    public H5WebViewClient(H5GameActivity activity) {
        this.activity = activity;
    }

    /**
     * Uses evaluateJavascript on KitKat and later; older versions fall back to loadUrl, which is
     * why callers pass javascript:-prefixed text. The callback only receives results on the
     * evaluateJavascript path.
     */
    public static void runScript(WebView webView, @NonNull String script, @Nullable ValueCallback callback) {
        if (webView == null) {
            return;
        }
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                webView.evaluateJavascript(script, callback);
            } else {
                webView.loadUrl(script);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * onPageFinished also fires after a failed load, so checking webHidden here stops a blank
     * error page from being revealed over the retry view.
     */
    public void onPageFinished(WebView webView, String url) {
        if (activity.getWebView() == null) {
            return;
        }
        if (activity.isWebHidden()) {
            activity.getWebView().setVisibility(View.INVISIBLE);
        } else {
            activity.getWebView().setVisibility(View.VISIBLE);
        }
        activity.showLoading(false);
    }

    public void onPageStarted(WebView webView, String url, Bitmap favicon) {
        super.onPageStarted(webView, url, favicon);
        if (activity.getWebView() == null) {
            return;
        }
        // Each new load clears the error flag and keeps the view hidden until it finishes.
        activity.setWebHidden(false);
        activity.getWebView().setVisibility(View.INVISIBLE);
    }

    /**
     * The main page failed to load: keep the web view hidden and show the net-error view, whose
     * tap reloads. On API 23+ the framework's onReceivedError(WebView, WebResourceRequest,
     * WebResourceError) forwards main-frame errors here, so sub-resource errors do not land here.
     */
    @Override
    public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
        // Set before onPageFinished runs, so that callback leaves the view invisible.
        activity.setWebHidden(true);
        activity.showLoading(false);
        activity.setRefreshNotifyVisible(true);
    }

    public WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest webResourceRequest) {
        return super.shouldInterceptRequest(webView, webResourceRequest);
    }
}
