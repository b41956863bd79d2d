/*
 * Game center screen that lists online games in a GameContainer and shows one of three states: a
 * progress bar, an error view with a retry button, or the game list. Loading starts in onCreate
 * and again on each retry. The container reports back through the GameLoadListener callbacks,
 * which pick the visible state, and the loaded flag keeps a late error from hiding a list that
 * already finished loading. A game launches through GameSdk only when the network is up, and the
 * launch count and start time feed a Back-key check that can enable the rating prompt.
 */
package com.bradetro.whale.game.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;

import app.sdk.GameSdk;

import com.bradetro.whale.gameview.adapter.GameAdapter;
import com.bradetro.whale.gameview.bean.GameInfo;
import com.bradetro.whale.gameview.utils.NetworkUtils;
import com.bradetro.whale.gameview.utils.OnlineNumStore;
import com.bradetro.whale.gameview.view.GameContainer;
import com.cool.game.play.twozerofoureight.number.game2048.R;

public class GameCenterActivity extends AppCompatActivity implements GameContainer.GameLoadListener {
    private GameContainer gameContainer;
    private ProgressBar progressBar;
    private View errorView;
    private AppCompatButton tryAgainButton;
    /**
     * Set when a load finishes and cleared when the container reports an empty result. Only
     * onLoadError reads it.
     */
    private boolean loaded = false;
    /**
     * Set at the end of onCreate and used on Back to measure the time spent on this screen.
     */
    private long startTime;
    /**
     * Counts only games that were actually launched, not clicks rejected by the network or name
     * checks.
     */
    private int gameClickCount = 0;

    private void showError() {
        progressBar.setVisibility(View.GONE);
        errorView.setVisibility(View.VISIBLE);
        gameContainer.setVisibility(View.GONE);
    }

    /**
     * Without network the error view is shown at once and the container is never asked to refresh.
     * Otherwise the result arrives later through the listener callbacks.
     */
    private void loadGames() {
        if (!NetworkUtils.isNetworkAvailable(this)) {
            showError();
        } else {
            gameContainer.refreshGames();
        }
    }

    private void showLoading() {
        progressBar.setVisibility(View.VISIBLE);
        errorView.setVisibility(View.GONE);
        gameContainer.setVisibility(View.GONE);
    }

    private void showGames() {
        progressBar.setVisibility(View.GONE);
        errorView.setVisibility(View.GONE);
        gameContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void onLoadError() {
        // An error that arrives after a successful load is ignored, so the list already on screen
        // stays visible.
        if (!loaded)
            showError();
    }

    @Override
    public void onLoadEmpty() {
        loaded = false;
        showLoading();
    }

    @Override
    public void onLoadFinished() {
        loaded = true;
    }

    @Override
    public void onDataSetChanged() {
        showGames();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_center);

        progressBar = findViewById(R.id.progressbar);
        errorView = findViewById(R.id.error_view);
        tryAgainButton = findViewById(R.id.try_again);
        tryAgainButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadGames();
            }
        });
        gameContainer = findViewById(R.id.gameView);
        gameContainer.setGameLoadListener(this);
        gameContainer.setOnGameItemListener(new GameAdapter.OnGameClickListener() {
            @Override
            public void onGameClick(GameInfo info, int position, View view) {
                if (NetworkUtils.isNetworkAvailable(GameCenterActivity.this)) {
                    // A game needs both a non-empty name and an H5 game entry before it launches,
                    // and only launched games raise the click count.
                    if (!TextUtils.isEmpty(info.getName())
                            && info.getH5Game() != null) {
                        GameSdk.launchGame(info.getH5Game().getH5_game_url(),
                                info.getName(),
                                info.getIconUrl(),
                                info.getGameId());
                        gameClickCount++;
                    }
                } else {
                    Toast.makeText(GameCenterActivity.this, R.string.net_work_error, Toast.LENGTH_SHORT).show();
                }
            }
        });
        loadGames();
        startTime = System.currentTimeMillis();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (gameClickCount > 0) {
                long currentTime = System.currentTimeMillis();
                long delta = currentTime - startTime;
                // Example: after 25 minutes with 3 launches the first clause holds. After 30
                // minutes with 6 launches neither holds, since 6 is not under 5 and 30 minutes is
                // not past 40.
                if ((delta > 20 * 60 * 1000 && gameClickCount < 5) ||
                        (delta > 40 * 60 * 1000 && gameClickCount < 8)) {
                    OnlineNumStore.setBoolean("rate_can_show", true);
                }
            }
        }

        // The key is still passed on, so Back closes the screen whether or not the flag was set.
        return super.onKeyDown(keyCode, event);
    }
}
