/*
 * Holds the AdMob app ID and the interstitial and rewarded ad unit IDs that GameAdManager reads
 * from the SDK config. Each ID starts as an empty string until its setter assigns it.
 */
package app.ads;

/**
 * Admob相关的ID统一配置
 */
public final class AdIds {
    /**
     * AppID
     */
    private String appId = "";
    /**
     * 插屏广告
     */
    private String interstitialUnitId = "";
    /**
     * 激励视频
     */
    private String rewardedUnitId = "";

    /**
     * Leaves all three IDs empty, so they must be set before GameAdManager is constructed or loads
     * ads.
     */
    public AdIds() {

    }

    public final String getAppId() {
        return appId;
    }

    public final void setAppId(String appId) {
        this.appId = appId;
    }

    public final String getInterstitialUnitId() {
        return interstitialUnitId;
    }

    public final void setInterstitialUnitId(String interstitialUnitId) {
        this.interstitialUnitId = interstitialUnitId;
    }

    public final String getRewardedUnitId() {
        return rewardedUnitId;
    }

    public final void setRewardedUnitId(String rewardedUnitId) {
        this.rewardedUnitId = rewardedUnitId;
    }
}
