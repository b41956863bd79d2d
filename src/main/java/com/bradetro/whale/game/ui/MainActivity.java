/*
 * Game screen that hosts a GameBoardView of the size passed in the NumSquares extra (4 if absent),
 * along with an adaptive banner ad. Board state is written to the default SharedPreferences on
 * pause and when instance state is saved. It is read back on resume and when the activity is
 * recreated with saved state, so every cycle goes through the same keys. Cell, score and
 * game-state keys start with the board's side length, so games of different sizes are stored
 * apart, while the undo cells share one set of keys with no size prefix. D-pad keys drive moves
 * directly, and pressing Back with a score above 3000 lets the rating prompt appear on the start
 * screen.
 */
package com.bradetro.whale.game.ui;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.bradetro.whale.game.board.GameBoardView;
import com.bradetro.whale.game.model.Grid;
import com.bradetro.whale.game.model.Tile;
import com.bradetro.whale.gameview.utils.OnlineNumStore;
import com.cool.game.play.twozerofoureight.number.game2048.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class MainActivity extends AppCompatActivity {
    private GameBoardView gameBoard;
    private RelativeLayout adContainer;

    /**
     * Converts the screen width from pixels to density-independent pixels for the adaptive banner.
     * For example, 1080 px at density 2.625 gives 411.4, which is truncated to 411.
     */
    private AdSize computeAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        int adWidth = (int) (widthPixels / density);

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    private void loadState() {
        // The tile set is emptied before the cells are rebuilt from preferences.
        gameBoard.state.tileSet.clear();

        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(this);
        for (int xx = 0; xx < gameBoard.state.grid.field.length; xx++) {
            for (int yy = 0; yy < gameBoard.state.grid.field[0].length; yy++) {
                // Keys have the form side-x-y, so cell (1,2) of a 4 by 4 board is "4-1-2". The -1
                // default marks a missing key, which leaves that cell as the board already has it.
                // A stored 0 empties the cell, and any positive value becomes a new Tile.
                int value = settings.getInt(gameBoard.state.grid.field.length + "-" + xx + "-" + yy, -1);
                if (value > 0) {
                    gameBoard.state.grid.field[xx][yy] = new Tile(xx, yy, value);
                } else if (value == 0) {
                    gameBoard.state.grid.field[xx][yy] = null;
                }
                int undoValue = settings.getInt("undo-" + xx + "-" + yy, -1);
                if (undoValue > 0) {
                    gameBoard.state.grid.undoField[xx][yy] = new Tile(xx, yy, undoValue);
                } else if (undoValue == 0) {
                    gameBoard.state.grid.undoField[xx][yy] = null;
                }
            }
        }
        // Each scalar falls back to its current value, so a missing key leaves the board's own
        // value in place.
        gameBoard.state.score = settings.getLong(gameBoard.state.grid.field.length + "-score", gameBoard.state.score);
        gameBoard.state.highScoreTemp = settings.getLong(gameBoard.state.grid.field.length + "-high score temp", gameBoard.state.highScoreTemp);
        gameBoard.state.undoScore = settings.getLong(gameBoard.state.grid.field.length + "-undo score", gameBoard.state.undoScore);
        gameBoard.state.canUndo = settings.getBoolean(gameBoard.state.grid.field.length + "-can undo", gameBoard.state.canUndo);
        gameBoard.state.gameState = settings.getInt(gameBoard.state.grid.field.length + "-game state", gameBoard.state.gameState);

        gameBoard.state.undoGameState = settings.getInt(gameBoard.state.grid.field.length + "-undo game state", gameBoard.state.undoGameState);
    }

    private void loadAd() {
        AdView adView = new AdView(this);
        adView.setAdUnitId("YOUR_AD_UNIT_ID");
        adContainer.addView(adView);

        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("YOUR_TEST_DEVICE_ID")
                .build();
        adView.setAdSize(computeAdSize());
        adView.loadAd(adRequest);
    }

    private void saveState() {
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor editor = settings.edit();
        Grid grid = gameBoard.state.grid;
        Tile[][] field = grid.field;
        Tile[][] bufferField = grid.undoField;
        // Both width and height get field.length, the side of a square board.
        editor.putInt("width", field.length);
        editor.putInt("height", field.length);
        for (int xx = 0; xx < field.length; xx++) {
            for (int yy = 0; yy < field[0].length; yy++) {
                if (field[xx][yy] != null) {
                    editor.putInt(field.length + "-" + xx + "-" + yy, field[xx][yy].getValue());
                } else {
                    // Empty cells are stored as 0 rather than removed, and loadState reads 0 as an
                    // explicitly empty cell, which is different from a missing key.
                    editor.putInt(field.length + "-" + xx + "-" + yy, 0);
                }

                if (bufferField[xx][yy] != null) {
                    editor.putInt("undo-" + xx + "-" + yy, bufferField[xx][yy].getValue());
                } else {
                    editor.putInt("undo-" + xx + "-" + yy, 0);
                }
            }
        }

        editor.putLong(field.length + "-score", gameBoard.state.score);
        editor.putLong(field.length + "-high score temp", gameBoard.state.highScoreTemp);
        editor.putLong(field.length + "-undo score", gameBoard.state.undoScore);
        editor.putBoolean(field.length + "-can undo", gameBoard.state.canUndo);
        editor.putInt(field.length + "-game state", gameBoard.state.gameState);
        editor.putInt(field.length + "-undo game state", gameBoard.state.undoGameState);
        // commit writes synchronously, so the state is stored before onPause returns.
        editor.commit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.main_activity_layout);

        int numSquareX = getIntent().getIntExtra("NumSquares", 4);

        gameBoard = new GameBoardView(this, numSquareX);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // Copied from preferences into the board. What it changes happens inside GameBoardView.
        gameBoard.saveState = prefs.getBoolean("save_state", false);
        // hasState is set only by onSaveInstanceState, so a fresh start skips this load. onResume
        // loads again in either case.
        if (savedInstanceState != null && savedInstanceState.getBoolean("hasState")) {
            loadState();
        }

        ((ViewGroup) findViewById(R.id.game_view)).addView(gameBoard);
        adContainer = findViewById(R.id.banner_ad_content);
        loadAd();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_MENU) {
            // The Menu key is consumed and does nothing.
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
            // Direction codes for move: 0 up, 1 right, 2 down, 3 left.
            gameBoard.state.move(2);
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_DPAD_UP) {
            gameBoard.state.move(0);
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
            gameBoard.state.move(3);
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
            gameBoard.state.move(1);
            return true;
        } else {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                // Sets the shared flag that the start screen's shouldShowRate checks last. Back is
                // still passed on and closes the screen.
                if (gameBoard != null && gameBoard.state != null && gameBoard.state.score > 3000) {
                    OnlineNumStore.setBoolean("rate_can_show", true);
                }
            }
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Saving here keeps the board for the next onResume or the next launch of the same size.
        saveState();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Reloads on every resume, restoring what onPause last saved.
        loadState();
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        // Marks the bundle so that onCreate loads the stored state when the activity is recreated.
        savedInstanceState.putBoolean("hasState", true);
        saveState();
    }

}
