/*
 * Full-screen activity that runs an H5 game in a WebView. start() packs URL, name, icon and game
 * id into intent extras. onCreate builds the ad manager, reads those extras, wires views and the
 * two JS bridges, starts loading the URL and preloads ads. H5WebViewClient reports page events
 * back through showLoading, setWebHidden and setRefreshNotifyVisible, while page scripts ask for
 * ads through RewardVideoBridge, which end up posted on uiHandler. Lifecycle hooks call the page's
 * onActivityShow/onActivityHide and close the game on stop unless an interstitial is open.
 */
package com.bradetro.whale.gameview.activity;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.webkit.CookieManager;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import game.sdk.h5.core.DrawableIds;
import game.sdk.h5.core.LayoutIds;
import app.sdk.StringIds;
import game.sdk.h5.core.ViewIds;
import game.sdk.h5.core.ads.BaseAdManager;
import app.ads.GameAdManager;
import app.image.ImageLoader;

import com.bradetro.whale.gameview.misc.view.MareriaProgressBar;
import com.bradetro.whale.gameview.misc.view.RefreshNotifyView;
import com.bradetro.whale.gameview.utils.ActivityHelper;
import com.bradetro.whale.gameview.utils.AppUtils;
import com.bradetro.whale.gameview.utils.OnlineNumStore;

import java.lang.ref.WeakReference;

public class H5GameActivity extends Activity {

    private String gameUrl;
    protected Context context = this;
    private RefreshNotifyView refreshNotifyView;
    private TextView gameNameView;
    private ImageView iconView;
    private String gameIcon;
    private String gameName;
    private MareriaProgressBar progressBar;
    /**
     * Created in initFromIntent with the looper of the thread running onCreate (the main thread),
     * so runnables posted from the JS bridge thread execute on the UI thread.
     */
    private UiHandler uiHandler;
    /**
     * Non-null only while the fake loading counter runs; every path that stops it cancels and
     * nulls it so the next load can start a fresh one.
     */
    ValueAnimator progressAnimator;
    private BaseAdManager adManager;
    /**
     * Stamped in onResume; onPause measures the time spent in the foreground from this value.
     */
    private long lastPauseTime;
    private LinearLayout refreshNotifyLayout;
    private boolean reloadPending = false;
    private String lastLoadedUrl = "";
    private WebView webView;
    private String gameId;
    LinearLayout loadingView;
    TextView progressText;
    /**
     * True after a main-page load error so onPageFinished keeps the web view invisible;
     * onPageStarted clears it for each new load.
     */
    private boolean webHidden = false;

    /**
     * Passes a null icon, so the header name and icon stay unset because initViews requires both.
     */
    public static void start(Context context, String gameUrl, String gameName, String gameId) {
        start(context, gameUrl, gameName, null, gameId);
    }

    public static void start(Context context, String gameUrl, String gameName, String gameIcon, String gameId) {
        try {
            Intent intent = new Intent(context, H5GameActivity.class);
            intent.putExtra("ext_url", gameUrl);
            // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK,
            // otherwise startActivity throws; any such failure is caught and only printed.
            if (!(context instanceof Activity)) {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            intent.putExtra("ext_icon", gameIcon);
            intent.putExtra("ext_name", gameName);
            intent.putExtra("ext_game_id", gameId);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Releases the WebView's native resources; called from onDestroy, after which the view must
     * not be used.
     */
    private void destroyWebView() {
        if (webView != null) {
            webView.destroy();
        }
    }

    /**
     * Hides the status bar; re-applied on every onResume.
     */
    private void enableFullScreen() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    private void closeActivity() {
        finish();
    }

    /**
     * Must run before initViews, which reads name and icon and loads gameUrl; gameId is assigned
     * before recordStartupTime reads it, and the handler is created here so the bridges have
     * something to post to.
     */
    private void initFromIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            gameUrl = intent.getStringExtra("ext_url");
            gameName = intent.getStringExtra("ext_name");
            gameIcon = intent.getStringExtra("ext_icon");
            gameId = intent.getStringExtra("ext_game_id");
            recordStartupTime();
            uiHandler = new UiHandler(H5GameActivity.this);
        } else {
            finish();
        }
    }

    /**
     * Also called again from onNewIntent, where it simply replaces the existing listeners.
     */
    private void bindControls() {
        View refreshButton = findViewById(ViewIds.refresh_button);
        View closeButton = findViewById(ViewIds.close_button_new);
        refreshButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (webView != null) {
                    // Reloads the current page in place; unlike reloadGame it does not show the
                    // loading overlay, so the view just stays invisible from onPageStarted until
                    // onPageFinished.
                    webView.reload();
                }
            }
        });

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeActivity();
            }
        });

        refreshButton.setVisibility(View.VISIBLE);
        closeButton.setVisibility(View.VISIBLE);
        findViewById(ViewIds.button_layout).setVisibility(View.VISIBLE);
    }

    /**
     * Runs after initFromIntent and ends by starting the game load, so every view and bridge is
     * attached before the first page callback arrives.
     */
    private void initViews() {
        webView = findViewById(ViewIds.web_view);
        bindControls();
        loadingView = findViewById(ViewIds.idLoadding);
        progressBar = findViewById(ViewIds.mareria_progress);
        progressText = findViewById(ViewIds.txProcess);
        refreshNotifyLayout = findViewById(ViewIds.refresh_notify_layout);
        refreshNotifyView = findViewById(ViewIds.refresh_notify_view);
        refreshNotifyView.setRefreshText(StringIds.game_sdk_net_error_text);
        refreshNotifyView.setRefreshImage(DrawableIds.game_sdk_net_error_icon);
        refreshNotifyView.setRefreshEnabled(true);
        refreshNotifyView.setOnRefreshClick(new RefreshNotifyView.OnRefreshClickListener() {
            @Override
            public void onClick() {
                reloadGame();
            }
        });

        webView.setLongClickable(true);
        webView.setScrollbarFadingEnabled(true);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        webView.setDrawingCacheEnabled(true);

        webView.setWebViewClient(new H5WebViewClient(H5GameActivity.this));
        // RewardVideo and GameJs become global objects in the page; their methods are invoked on a
        // WebView background thread, not the UI thread.
        webView.addJavascriptInterface(new RewardVideoBridge(this), "RewardVideo");
        webView.addJavascriptInterface(new GameJsBridge(), "GameJs");

        iconView = findViewById(ViewIds.image_icon);
        gameNameView = findViewById(ViewIds.text_game_name);
        // The header is filled only when both name and icon are present.
        if (!TextUtils.isEmpty(gameName) && !TextUtils.isEmpty(gameIcon)) {
            gameNameView.setText(gameName);
            ImageLoader.load(context, gameIcon, iconView);
        }
        WebViewHelper.bindWebView(webView);
        CookieManager.getInstance().setAcceptCookie(true);
        loadGameUrl();
    }

    private void loadInterstitialAd() {
        adManager.loadInterstitialAd(); // 加载游戏插屏广告
    }

    private void loadRewardedVideoAd() {
        adManager.loadRewardedVideoAd(); // 加载游戏激励广告
    }

    /**
     * Shows the overlay and counter and hides the error view before loading; onPageFinished or
     * onReceivedError later hides the overlay again.
     */
    private void loadGameUrl() {
        showLoading(true);
        setRefreshNotifyVisible(false);
        webView.loadUrl(gameUrl);
    }

    private void preloadAds() {
        loadRewardedVideoAd();
        loadInterstitialAd();
    }

    /**
     * Cancelling the old animator first matters because showLoading(true) overwrites
     * progressAnimator without cancelling it, which would leave two counters writing the same text
     * view.
     */
    private void reloadGame() {
        if (webView == null) {
            return;
        }
        if (progressAnimator != null) {
            progressAnimator.cancel();
            progressAnimator = null;
        }
        loadGameUrl();
    }

    /**
     * Stores the current epoch millis under a per-game key, e.g. id 42 gives key
     * startup_time_game_42; nothing is stored when the id is null or empty.
     */
    private void recordStartupTime() {
        if (!TextUtils.isEmpty(getGameId())) {
            OnlineNumStore.setLong("startup_time_game_" + getGameId(), System.currentTimeMillis());
        }
    }

    /**
     * Counts the text from 0% to 100% over 6 s with ease-in-out; it is cosmetic and not fed by
     * real load progress, so a fast page cancels it midway and a slow one sits at 100%.
     */
    private void startProgressAnimation() {
        // 创建一个ValueAnimator
        progressAnimator = ValueAnimator.ofInt(0, 100);
        progressAnimator.setDuration(6000); // 动画时长6秒
        progressAnimator.setInterpolator(new AccelerateDecelerateInterpolator()); // 设置插值器
        // 设置动画更新监听器
        progressAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // 获取当前动画值
                int currentValue = (int) animation.getAnimatedValue();
                progressText.setText(currentValue + "%");
            }
        });
        // 启动动画
        progressAnimator.start();
    }

    /**
     * Calls the page's global onAdShowSuccess(); the return value is discarded.
     */
    public void notifyAdShowSuccess() {
        evaluateScript("javascript:onAdShowSuccess()", null);
    }

    /**
     * Delegates to H5WebViewClient.runScript, which does nothing on a null web view and prints and
     * drops exceptions.
     */
    public void evaluateScript(@NonNull String script, ValueCallback callback) {
        H5WebViewClient.runScript(webView, script, callback);
    }

    public void setWebHidden(boolean webHidden) {
        this.webHidden = webHidden;
    }

    public String getGameId() {
        return gameId;
    }

    /**设置刷新后重新加载显示*/
    public void setRefreshNotifyVisible(boolean refreshNotifyVisible) {
        refreshNotifyLayout.setVisibility(refreshNotifyVisible ? View.VISIBLE : View.GONE);
    }

    public Handler getUiHandler() {
        return uiHandler;
    }

    /**
     * Called with true from loadGameUrl and with false from onPageFinished and onReceivedError.
     */
    public void showLoading(boolean show) {
        if (show) {
            loadingView.setVisibility(View.VISIBLE);
            progressBar.start();
            progressText.setVisibility(View.VISIBLE);
            startProgressAnimation();
        } else {
            loadingView.setVisibility(View.GONE);
            progressBar.stop();
            progressText.setVisibility(View.GONE);
            if (progressAnimator != null) {
                // 取消动画
                progressAnimator.cancel();
                progressAnimator = null;
            }
        }
    }

    public WebView getWebView() {
        return webView;
    }

    public boolean isWebHidden() {
        return webHidden;
    }

    /**
     * Reached from the JS bridge thread; posting moves the ad call onto the main thread.
     */
    public void showInteractionAd() {
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                adManager.showInterstitialAd();
            }
        });
    }

    /**
     * RewardVideoBridge already posts before calling this, so the ad show is queued one more
     * message later on the same handler.
     */
    public void showRewardVideo() {
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                adManager.showRewardedVideoAd();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // If the ad manager cannot be built, the activity finishes before any layout is set; the
        // calls below depend on this order: extras, then views (which start loading), then ad
        // preload.
        try {
            adManager = new GameAdManager(this);
        } catch (Exception e) {
            finish();
            return;
        }
        setContentView(LayoutIds.game_activity_h5_game_layout);

        // 读取启动参数
        initFromIntent();

        // 初始化视图控件
        initViews();

        // 预加载广告
        preloadAds();
    }

    @Override
    protected void onDestroy() {
        destroyWebView();
        if (progressAnimator != null) {
            // 取消动画
            progressAnimator.cancel();
            progressAnimator = null;
        }
        super.onDestroy();
    }

    /**
     * Only a non-null URL that differs from the current one replaces the extras and header; in
     * every case the game reloads from gameUrl, and getIntent() still returns the original intent.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            String url = intent.getStringExtra("ext_url");
            if (url != null) {
                if (!url.equals(gameUrl)) {
                    gameUrl = url;
                    gameIcon = intent.getStringExtra("ext_icon");
                    gameName = intent.getStringExtra("ext_name");
                    gameId = intent.getStringExtra("ext_game_id");
                    recordStartupTime();
                    bindControls();
                    if (!TextUtils.isEmpty(gameIcon)
                            && !TextUtils.isEmpty(gameName)) {
                        gameNameView.setText(gameName);
                        ImageLoader.load(context, gameIcon, iconView);
                    }
                }
            }
        }
        reloadGame();
    }

    @Override
    protected void onPause() {
        super.onPause();
        evaluateScript("javascript:onActivityHide()", null);
        // More than 600000 ms (10 × 60 × 1000) since the last onResume sets rate_can_show; e.g.
        // resumed at minute 0 and paused at minute 11 sets it, paused at minute 9 does not.
        if (System.currentTimeMillis() - lastPauseTime > 10 * 60 * 1000) {
            OnlineNumStore.setBoolean("rate_can_show", true);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (TextUtils.isEmpty(lastLoadedUrl) || !lastLoadedUrl.equals(gameUrl) || !reloadPending) {
            lastLoadedUrl = gameUrl;
        }
        reloadPending = false;
        enableFullScreen();
        ActivityHelper.register(this);
        evaluateScript("javascript:onActivityShow()", null);
        // Baseline for the 10-minute check in onPause.
        lastPauseTime = System.currentTimeMillis();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Leaving the screen ends the game, except while an interstitial is open, so returning
        // from the ad keeps the game running.
        if (adManager != null && !adManager.isInterstitialOpen()) {
            //退出游戏
            closeActivity();
        }
    }

    /**
     * Keeps only a weak reference so queued messages do not hold a finished activity in memory.
     */
    private static class UiHandler extends Handler {
        private WeakReference<H5GameActivity> activityRef;

        UiHandler(H5GameActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        /**
         * Relaunches the current game through start() with the context from AppUtils.getContext();
         * start adds NEW_TASK if that context is not an Activity.
         */
        private void launchGame() {
            H5GameActivity activity = activityRef.get();
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    H5GameActivity.start(AppUtils.getContext(), activity.gameUrl, activity.gameName, activity.gameId);
                }
            });
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (activityRef.get() == null) {
                return;
            }
            // Message code 0 triggers the relaunch; other codes are ignored.
            switch (msg.what) {
                case 0:
                    launchGame();
                    break;
            }
        }
    }
}
