/*
 * Loads and shows AdMob interstitial and rewarded video ads for the H5 game activity, taking the
 * app ID and unit IDs from GameSdk's config. The constructor initializes MobileAds. Each ad object
 * is created lazily, and only by its load method, so a load call must come before a show call can
 * do anything. The listeners keep the shared state: whether an interstitial is on screen, and the
 * failure counters that drive automatic reload retries. A rewarded result reaches the game through
 * the activity's notifyAdShowSuccess.
 */
package app.ads;

import app.sdk.GameSdk;
import game.sdk.h5.core.ads.BaseAdManager;
import com.bradetro.whale.gameview.activity.H5GameActivity;
import com.bradetro.whale.gameview.utils.AppUtils;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

/**
 * 管理 给游戏使用的广告
 */

public class GameAdManager extends BaseAdManager {
    /**
     * 激励视频广告
     */
    private RewardedVideoAd rewardedVideoAd;
    /**
     * 插屏广告
     */
    private InterstitialAd interstitialAd;
    /**
     * 插屏广告是否展示
     */
    private boolean interstitialOpen;
    /**
     * 加载广告失败的次数
     */
    private int interstitialFailCount;
    /**
     * 加载失败的次数
     */
    private int rewardFailCount;

    public GameAdManager(H5GameActivity h5GameActivity) {
        super(h5GameActivity);
        // The app ID is read only once, here, so the config's ad IDs must already be set when this
        // manager is built.
        MobileAds.initialize(AppUtils.getContext(), GameSdk.getConfig().getAdIds().getAppId());
    }

    /**
     * 初始化插屏广告
     */
    private void initInterstitialAd() {
        // The instance is created once and reused. It becomes null again only after load retries
        // run out, and the next loadInterstitialAd then builds a new one. The unit ID is fixed at
        // creation, so a changed config takes effect only on a new instance.
        if (interstitialAd == null) {
            interstitialAd = new InterstitialAd(activity);
            interstitialAd.setAdUnitId(GameSdk.getConfig().getAdIds().getInterstitialUnitId());
            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClicked() {
                    /**
                     * 广告点击后直接加载广告
                     */
                    loadInterstitialAd();
                }

                // Together with onAdOpened, this keeps interstitialOpen true only while the ad is
                // on screen, which is what isInterstitialOpen reports.
                @Override
                public void onAdClosed() {
                    interstitialOpen = false;
                }

                @Override
                public void onAdFailedToLoad(int i) {
                    /**
                     * 加载广告失败,四次重试机会
                     */
                    if (interstitialFailCount < 4) {
                        // A count of 0 to 3 allows a retry, so one request gets four retries. The
                        // fifth failure in a row finds the count at 4, resets it and drops the ad
                        // object. After that, showInterstitialAd does nothing until
                        // loadInterstitialAd is called again.
                        interstitialFailCount++;
                        loadInterstitialAd();
                    } else {
                        interstitialFailCount = 0;
                        interstitialAd = null;
                    }

                }

                @Override
                public void onAdLoaded() {
                    // A success resets the count, so each new run of failures gets its full four
                    // retries.
                    interstitialFailCount = 0;
                }


                @Override
                public void onAdOpened() {
                    interstitialOpen = true;
                }
            });
        }
    }

    /**
     * 初始化激励视频广告
     */
    private void initRewardedVideoAd() {
        // Unlike the interstitial, this instance is never cleared again, so it is created at most
        // once per manager.
        if (rewardedVideoAd == null && null != activity) {
            rewardedVideoAd = MobileAds.getRewardedVideoAdInstance(activity);
            rewardedVideoAd.setRewardedVideoAdListener(new RewardedVideoAdListener() {
                @Override
                public void onRewarded(RewardItem rewardItem) {
                    // The reward reaches the game here. A true return from showRewardedVideoAd
                    // only means the video was shown, not that it was watched to the reward.
                    activity.notifyAdShowSuccess();
                }

                @Override
                public void onRewardedVideoAdLeftApplication() {

                }

                @Override
                public void onRewardedVideoAdClosed() {
                    // Loads the next video as soon as one closes, so a later showRewardedVideoAd
                    // can find one ready.
                    loadRewardedVideoAd();

                }

                @Override
                public void onRewardedVideoAdFailedToLoad(int i) {
                    /**
                     * 加载失败五次重试机会
                     */
                    if (rewardFailCount < 5) {
                        // A count of 0 to 4 allows a retry, giving five retries after the first
                        // failure. The sixth failure in a row resets the count and stops retrying,
                        // but keeps the instance, so a later loadRewardedVideoAd starts over.
                        rewardFailCount++;
                        loadRewardedVideoAd();
                    } else {
                        rewardFailCount = 0;
                    }
                }

                @Override
                public void onRewardedVideoAdLoaded() {
                    rewardFailCount = 0;
                }

                @Override
                public void onRewardedVideoAdOpened() {

                }

                @Override
                public void onRewardedVideoStarted() {

                }

                @Override
                public void onRewardedVideoCompleted() {

                }
            });
        }
    }

    /***********************************************************************************
     * 重写公共方法
     ***********************************************************************************/
    @Override
    public boolean isInterstitialOpen() {
        return interstitialOpen;
    }

    @Override
    public void loadInterstitialAd() {
        initInterstitialAd();
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
    }

    @Override
    public void loadRewardedVideoAd() {
        initRewardedVideoAd();
        // The rewarded unit ID is read from the config on every load, unlike the interstitial's.
        rewardedVideoAd.loadAd(GameSdk.getConfig().getAdIds().getRewardedUnitId(), new AdRequest.Builder().build());
    }

    @Override
    public void showInterstitialAd() {
        // No instance yet means loadInterstitialAd was never called or its retries ran out, so
        // nothing is shown or loaded.
        if (interstitialAd == null) return;

        if (interstitialAd.isLoading()) return;

        // When the ad is not ready, this starts a load and returns without showing, so the caller
        // must call again later.
        if (!interstitialAd.isLoaded()) {
            loadInterstitialAd();
            return;
        }

        interstitialAd.show();
    }

    @Override
    public boolean showRewardedVideoAd() {
        if (rewardedVideoAd == null) {
            return false;
        }

        if (rewardedVideoAd.isLoaded()) {
            rewardedVideoAd.show();
            return true;
        }

        // Returns false when there is no instance or no video is loaded yet. This method never
        // starts a load itself.
        return false;
    }
}
