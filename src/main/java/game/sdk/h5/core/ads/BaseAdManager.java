package game.sdk.h5.core.ads;

import com.bradetro.whale.gameview.activity.H5GameActivity;

/**
 * 游戏广告管理的基类, H5GameActivity 通过它加载和展示广告
 */
public abstract class BaseAdManager {

    protected H5GameActivity activity;

    public BaseAdManager(H5GameActivity activity) {
        this.activity = activity;
    }

    /**
     * 插屏广告是否正在展示
     */
    public abstract boolean isInterstitialOpen();

    public abstract void loadInterstitialAd();

    public abstract void loadRewardedVideoAd();

    public abstract void showInterstitialAd();

    /**
     * Returns true when a rewarded video was shown.
     */
    public abstract boolean showRewardedVideoAd();
}
