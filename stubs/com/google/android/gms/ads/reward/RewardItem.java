package com.google.android.gms.ads.reward;

/**
 * Stand-in for the Google Mobile Ads reward (the ads SDK is not served here). The code only
 * receives it and reads neither type nor amount, so the stand-in carries none.
 */
public interface RewardItem {
}
