/*
 * Start screen where the player cycles through five board sizes, from 3X3 to 8X8, and opens either
 * the game for the chosen size or the game center. One shared index keeps the label, the icon and
 * the size sent to the game in step, and it wraps at both ends. Back may instead open a rating
 * popup. That popup is gated by a remote config switch and by counters and flags kept in
 * OnlineNumStore, which the game screens also set. The popup reports a rating or a feedback
 * request through ScoreGuideListener, and onResume uses the time the player spent away to decide
 * whether to stop offering it for good.
 */
package com.bradetro.whale.game.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import app.remoteconfig.RemoteConfigManager;

import com.bradetro.whale.gameview.utils.OnlineNumStore;
import com.bradetro.whale.scoreguide.ScoreGuideListener;
import com.bradetro.whale.scoreguide.ScoreGuidePopup;
import com.cool.game.play.twozerofoureight.number.game2048.R;

public class GuideActivity extends AppCompatActivity implements View.OnClickListener, ScoreGuideListener {
    private AppCompatImageView iconView;
    private AppCompatTextView gridSizeText;
    private ScoreGuidePopup rateDialog;
    private int rateAction = 0;
    private long lastEventTime = -1;
    /**
     * Both placeholders get the same size, so index 2 shows as "5X5".
     */
    private String sizeFormat = "%dX%d";

    /**
     * Parallel to gridSizes: entry i is the icon for a board of gridSizes[i] squares per side.
     */
    private int[] iconResIds = {R.drawable.logo_3,
            R.drawable.logo_4,
            R.drawable.logo_5,
            R.drawable.logo_6,
            R.drawable.logo_8
    };
    private int[] gridSizes = {3, 4, 5, 6, 8};

    /**
     * Starts on the 5 by 5 board.
     */
    private int selectedIndex = 2;

    @SuppressLint("StringFormatMatches")
    private void showRateDialog(Context context) {
        if (rateDialog == null) {
            rateDialog = new ScoreGuidePopup(context);
            rateDialog.setActionListener(this);
        }
        boolean showCancel = RemoteConfigManager.getInstance().getBoolean("show_rate_cancel_view", true);
        rateDialog.showGuide(iconView, context.getString(R.string.app_name), showCancel);
        OnlineNumStore.setLong("rate_last_show_time", System.currentTimeMillis());
        OnlineNumStore.setInt("rate_show_times",
                OnlineNumStore.getInt("rate_show_times", 0) + 1);
    }

    /**
     * The checks run in this order: remote switch, permanent opt-out, ten-show cap, one-day gap,
     * and finally the rate_can_show flag that the game screens set on Back.
     */
    private boolean shouldShowRate() {
        boolean show_rate = RemoteConfigManager.getInstance().getBoolean("show_rate", false);

        if (!show_rate) {
            return false;
        }
        boolean has_showed = OnlineNumStore.getBoolean("rate_popup", false);
        if (has_showed) {
            return false;
        }

        int times = OnlineNumStore.getInt("rate_show_times", 0);
        if (times >= 10) {
            // Reaching the cap marks the popup as done, so later calls stop at the earlier
            // rate_popup check.
            OnlineNumStore.setBoolean("rate_popup", true);
            return false;
        }

        long last_show_time = OnlineNumStore.getLong("rate_last_show_time", 0);
        long current = System.currentTimeMillis();

        // Example: a popup shown 23 hours ago gives a delta under 86,400,000 ms, so it is not
        // shown again yet.
        if (current - last_show_time <= 24 * 60 * 60 * 1000) {
            return false;
        }

        return OnlineNumStore.getBoolean("rate_can_show", false);
    }

    @Override
    public void onFeedbackRequested() {
        // Action codes read by onResume: 1 means a rating, 2 means feedback.
        rateAction = 2;
        lastEventTime = System.currentTimeMillis();
    }

    @Override
    public void onScoreRated() {
        rateAction = 1;
        lastEventTime = System.currentTimeMillis();
    }

    @Override
    public void onClick(View v) {
        Intent intent = null;
        switch (v.getId()) {
            case R.id.play_game:
                intent = new Intent(GuideActivity.this, MainActivity.class);
                // The game screen reads this extra as the side length of the board.
                intent.putExtra("NumSquares", gridSizes[selectedIndex]);
                break;
            case R.id.game_center:
                intent = new Intent(this, GameCenterActivity.class);
                break;
            case R.id.left_button:
                selectedIndex--;
                // Going left from the first size wraps to the last one, 8X8.
                if (selectedIndex < 0) {
                    selectedIndex = iconResIds.length - 1;
                }
                gridSizeText.setText(String.format(sizeFormat,
                        gridSizes[selectedIndex], gridSizes[selectedIndex]));
                iconView.setImageResource(iconResIds[selectedIndex]);
                break;
            case R.id.right_button:
                selectedIndex++;
                if (selectedIndex >= iconResIds.length) {
                    selectedIndex = 0;
                }
                gridSizeText.setText(String.format(sizeFormat,
                        gridSizes[selectedIndex], gridSizes[selectedIndex]));
                iconView.setImageResource(iconResIds[selectedIndex]);
                break;
        }

        if (intent != null) {
            startActivity(intent);
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.guide_activity_layout);
        iconView = findViewById(R.id.icon_view);

        ImageView leftButton = findViewById(R.id.left_button);
        ImageView rightButton = findViewById(R.id.right_button);
        leftButton.setOnClickListener(this);
        rightButton.setOnClickListener(this);

        gridSizeText = findViewById(R.id.grid_size);
        gridSizeText.setText(String.format(sizeFormat,
                gridSizes[selectedIndex], gridSizes[selectedIndex]));
        iconView.setImageResource(iconResIds[selectedIndex]);

        AppCompatTextView startGameButton = findViewById(R.id.play_game);
        startGameButton.setOnClickListener(this);
        AppCompatTextView gameCenterButton = findViewById(R.id.game_center);
        gameCenterButton.setOnClickListener(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (shouldShowRate()) {
                showRateDialog(this);
                // Consuming Back keeps this screen open behind the popup.
                return true;
            }
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (rateAction == 0)
            return;

        // Time since the player picked an action in the popup.
        long delta = System.currentTimeMillis() - lastEventTime;

        // Staying away long enough after a rate action counts as done
        boolean rated = false;
        switch (rateAction) {
            case 1:
                // Example: returning after 7 seconds counts for feedback, which needs over 5000
                // ms, but not for rating, which needs over 10000 ms.
                rated = delta > 10000;
                break;
            case 2:
                rated = delta > 5000;
                break;
        }

        if (rated) {
            // Once rate_popup is set, shouldShowRate refuses from then on.
            OnlineNumStore.setBoolean("rate_popup", true);
        }
    }
}
