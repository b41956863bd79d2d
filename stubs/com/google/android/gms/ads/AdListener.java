package com.google.android.gms.ads;

/**
 * Stand-in for the Google Mobile Ads ad listener (the ads SDK is not served here). Every callback
 * does nothing unless overridden; the stand-in ads call them on the main thread.
 */
public abstract class AdListener {
    public void onAdClicked() {
    }

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }
}
