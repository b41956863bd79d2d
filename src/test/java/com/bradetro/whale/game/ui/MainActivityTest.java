/*
 * Checks MainActivity's board through its GameState: d-pad keys move and merge tiles, each grid
 * size keeps its own game across pause, resume, recreate and reopening, and back on a high score
 * allows the rate popup. open() builds the activity with the NumSquares extra, and state() reaches
 * the GameState through game_view's first child. dump() turns a whole game into one string, so a
 * single assertEquals can compare two games. clearPrefs wipes default SharedPreferences before
 * each test so nothing an earlier test stored there leaks in, and sets rate_can_show false so the
 * back-key check can watch it turn true.
 */
package com.bradetro.whale.game.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.ViewGroup;

import com.bradetro.whale.game.board.GameBoardView;
import com.bradetro.whale.game.board.GameState;
import com.bradetro.whale.game.model.Tile;
import com.bradetro.whale.gameview.utils.OnlineNumStore;
import com.cool.game.play.twozerofoureight.number.game2048.R;
import com.google.android.gms.ads.AdView;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void clearPrefs() {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().clear().commit();
        OnlineNumStore.setBoolean("rate_can_show", false);
    }

    private static ActivityController<MainActivity> open(int size) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("NumSquares", size);
        return Robolectric.buildActivity(MainActivity.class, intent).setup();
    }

    private static GameState state(Activity activity) {
        // Casts the first child of the game_view container to GameBoardView and reads its public
        // state field directly.
        return ((GameBoardView) ((ViewGroup) activity.findViewById(R.id.game_view)).getChildAt(0)).state;
    }

    private static void key(Activity activity, int keyCode) {
        // Calls onKeyDown directly, skipping dispatch, with an ACTION_DOWN event of the same key
        // code.
        activity.onKeyDown(keyCode, new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
    }

    /** Field and undo values, scores, undo flag and game states, as text. */
    private static String dump(GameState s, boolean withUndo) {
        StringBuilder out = new StringBuilder();
        // Walks x, then y, over a square grid, using field.length as both bounds. Empty cells
        // print as 0, each value is followed by ',' and each undo value by ';'.
        for (int x = 0; x < s.grid.field.length; x++) {
            for (int y = 0; y < s.grid.field.length; y++) {
                out.append(s.grid.field[x][y] == null ? 0 : s.grid.field[x][y].getValue()).append(',');
                if (withUndo) {
                    out.append(s.grid.undoField[x][y] == null ? 0 : s.grid.undoField[x][y].getValue()).append(';');
                }
            }
        }
        out.append(s.score).append(' ').append(s.highScoreTemp).append(' ').append(s.gameState);
        if (withUndo) {
            // The undo score, flag and state are joined with no separator, which is fine because
            // dumps are only compared whole.
            out.append(' ').append(s.undoScore).append(s.canUndo).append(s.undoGameState);
        }
        return out.toString();
    }

    @Test
    public void dpadKeysMoveAndMergeTiles() {
        MainActivity activity = open(4).get();
        // After setup, the banner container's first child is an AdView.
        assertTrue(((ViewGroup) activity.findViewById(R.id.banner_ad_content)).getChildAt(0) instanceof AdView);
        GameState state = state(activity);
        // A new empty 4x4 array leaves only the tiles this test places; Tile takes x, y and value.
        state.grid.field = new Tile[4][4];
        state.grid.field[1][3] = new Tile(1, 3, 2);
        state.grid.field[3][3] = new Tile(3, 3, 2);

        // Left slides the two 2s at x=1 and x=3 of row y=3 together, so they merge into a 4 at x=0
        // and the merge adds 4 to the score.
        key(activity, KeyEvent.KEYCODE_DPAD_LEFT);
        assertEquals(4, state.grid.field[0][3].getValue());
        assertEquals(4, state.score);
        int tiles = 0;
        for (Tile[] column : state.grid.field) {
            for (Tile tile : column) {
                tiles += tile == null ? 0 : 1;
            }
        }
        // Two tiles remain: the merged 4 and one new tile added after the move.
        assertEquals(2, tiles);

        assertEquals(4, state.highScoreTemp);

        // Each row holds a key, the expected x and the expected y: a lone 8 at (1,1) ends at y=0
        // for up, x=3 for right and y=3 for down.
        int[][] ends = {{KeyEvent.KEYCODE_DPAD_UP, 1, 0}, {KeyEvent.KEYCODE_DPAD_RIGHT, 3, 1},
                {KeyEvent.KEYCODE_DPAD_DOWN, 1, 3}};
        for (int[] end : ends) {
            state.grid.field = new Tile[4][4];
            state.grid.field[1][1] = new Tile(1, 1, 8);
            key(activity, end[0]);
            assertEquals(8, state.grid.field[end[1]][end[2]].getValue());
        }
    }

    @Test
    public void gameIsKeptPerGridSize() {
        ActivityController<MainActivity> controller = open(4);
        GameState state = state(controller.get());
        state.grid.field = new Tile[4][4];
        // Two 8s at (0,0) and (0,1) merge upward, giving an undo snapshot worth comparing; the
        // state is then forced to lost so that value must survive too.
        state.grid.field[0][0] = new Tile(0, 0, 8);
        state.grid.field[0][1] = new Tile(0, 1, 8);
        key(controller.get(), KeyEvent.KEYCODE_DPAD_UP);
        state.gameState = GameState.GAME_LOST;
        String kept = dump(state, true);

        // Pausing saves the size-4 game that resume later restores.
        controller.pause();
        // Resume puts back the saved undo board over whatever is in memory.
        for (Tile[] column : state.grid.undoField) {
            Arrays.fill(column, new Tile(0, 0, 2));
        }
        controller.resume();
        assertEquals(kept, dump(state(controller.get()), true));
        // recreate builds a new activity and board, so state() is read again from the controller
        // rather than reused.
        controller.recreate();
        assertEquals(kept, dump(state(controller.get()), true));
        controller.pause().stop().destroy();

        // A 3x3 game starts fresh with size 3, score 0 and playing, so the size-4 save does not
        // carry into it.
        ActivityController<MainActivity> small = open(3);
        assertEquals(3, state(small.get()).grid.field.length);
        assertEquals(0, state(small.get()).score);
        assertEquals(GameState.GAME_PLAYING, state(small.get()).gameState);
        small.pause().stop().destroy();
        controller = open(4);
        // Reopening size 4 brings back the same field, scores and state; withUndo false leaves the
        // undo parts out of this comparison.
        assertEquals(dump(state, false), dump(state(controller.get()), false));

        // Back asks for a rating only with a score over 3000.
        state(controller.get()).score = 3000;
        key(controller.get(), KeyEvent.KEYCODE_BACK);
        // A score of 3000 leaves rate_can_show at the false set in clearPrefs, while 3001 turns it
        // true.
        assertFalse(OnlineNumStore.getBoolean("rate_can_show", false));
        state(controller.get()).score = 3001;
        key(controller.get(), KeyEvent.KEYCODE_BACK);
        assertTrue(OnlineNumStore.getBoolean("rate_can_show", false));
    }
}
