/*
 * Tests GameState moves on boards written straight into the grid of a fresh GameBoardView. From
 * the asserted results, direction 3 moves tiles toward x = 0, 1 toward the last column and 2
 * toward the last row. A move that changes the board adds one tile, keeps the previous grid and
 * score for undo and then checks for a loss or a 2048 win; a move that changes nothing leaves
 * score, undo and tiles untouched. Touch events on the view drive a swipe and a new game.
 */
package com.bradetro.whale.game.board;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import com.bradetro.whale.game.model.Tile;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GameStateTest {
    private GameBoardView view;

    /** A board of rows[y][x], 0 for an empty cell. */
    private GameState board(int[][] rows) {
        // rows.length sets the board size, and both loops use it, so rows must be square.
        view = new GameBoardView(RuntimeEnvironment.getApplication(), rows.length);
        GameState state = view.state;
        for (int y = 0; y < rows.length; y++) {
            for (int x = 0; x < rows.length; x++) {
                // field is indexed [x][y], the transpose of the rows literal.
                state.grid.field[x][y] = rows[y][x] == 0 ? null : new Tile(x, y, rows[y][x]);
            }
        }
        return state;
    }

    private static int value(GameState state, int x, int y) {
        Tile tile = state.grid.field[x][y];
        return tile == null ? 0 : tile.getValue();
    }

    private static int count(Tile[][] field) {
        int n = 0;
        for (Tile[] column : field) {
            for (Tile tile : column) {
                n += tile == null ? 0 : 1;
            }
        }
        return n;
    }

    @Test
    public void mergesOncePerMoveStartingAtTheSide() {
        // Moving left: row 0 (2,2,2,2) gives 4,4 for 8 points, row 1 (2,2,2) gives 4,2 for 4, row
        // 2 (2,2,4) gives 4,4 for 4, since the merged 4 does not merge again with the 4.
        GameState state = board(new int[][] {{2, 2, 2, 2}, {2, 2, 2, 0}, {2, 2, 4, 0}, {0, 0, 0, 0}});
        state.move(3);
        assertEquals(4, value(state, 0, 0));
        assertEquals(4, value(state, 1, 0));
        assertEquals(4, value(state, 0, 1));
        assertEquals(2, value(state, 1, 1));
        assertEquals(4, value(state, 0, 2));
        assertEquals(4, value(state, 1, 2));
        assertEquals(8 + 4 + 4, state.score);
        // Six tiles remain after the merges, plus the one added after the move.
        assertEquals(6 + 1, count(state.grid.field));
        Tile merged = state.grid.field[0][0];
        assertNotNull(merged.getMergedFrom());
        assertTrue(state.tileSet.contains(merged));
        // The four merged tiles and the new one.
        assertEquals(4 + 1, state.tileSet.size());

        // Merging starts at the side moved toward: 2,2,2 moved right gives 2,4 rather than 4,2.
        state = board(new int[][] {{0, 2, 2, 2}, {0, 0, 0, 0}, {0, 0, 0, 0}, {0, 0, 0, 0}});
        state.move(1);
        assertEquals(4, value(state, 3, 0));
        assertEquals(2, value(state, 2, 0));
        state = board(new int[][] {{2, 0, 0, 0}, {2, 0, 0, 0}, {2, 0, 0, 0}, {0, 0, 0, 0}});
        state.move(2);
        assertEquals(4, value(state, 0, 3));
        assertEquals(2, value(state, 0, 2));
    }

    @Test
    public void moveThatChangesNothingChangesNothingElse() {
        GameState state = board(new int[][] {{2, 0, 0, 0}, {4, 0, 0, 0}, {2, 0, 0, 0}, {4, 0, 0, 0}});
        state.score = 12;
        Tile[][] undo = state.grid.undoField;
        Tile tile = state.grid.field[0][0];
        // Neither move changes this column of 2,4,2,4 against x = 0, so no tile is added and undo
        // is not armed.
        state.move(3);
        state.move(0);
        assertSame(tile, state.grid.field[0][0]);
        assertEquals(4, count(state.grid.field));
        assertFalse(state.canUndo);
        assertSame(undo, state.grid.undoField);
        assertEquals(12, state.score);

        // A swipe to the right changes the board, keeps it for undo and adds a tile.
        view.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 100, 0));
        // A 290 px drag to the right with 10 px of vertical drift is read as a right swipe.
        view.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 300, 110, 0));
        assertEquals(2, value(state, 3, 0));
        assertEquals(5, count(state.grid.field));
        assertTrue(state.canUndo);
        assertEquals(2, state.grid.undoField[0][0].getValue());
        assertEquals(4, count(state.grid.undoField));
        // undoScore is the score before the move; merging nothing, the move added no points.
        assertEquals(12, state.undoScore);
    }

    @Test
    public void gameEndsWhenLostOrWon() {
        // Moving left slides 8,16 over in the last row and the new tile fills the only empty cell;
        // it sits next to 16 and 32 and no two neighbours are equal, so the game is lost.
        GameState state = board(new int[][] {{2, 4, 2}, {4, 2, 32}, {0, 8, 16}});
        state.highScoreTemp = 50;
        state.move(3);
        assertEquals(GameState.GAME_LOST, state.gameState);
        assertEquals(GameState.GAME_PLAYING, state.undoGameState);
        // Once lost, moves are ignored: the 8 stays at x = 0.
        state.move(1);
        assertEquals(8, value(state, 0, 2));

        // A tap on the lost board starts a new game; the best score stays.
        view.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 50, 50, 0));
        view.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 50, 50, 0));
        assertEquals(GameState.GAME_PLAYING, state.gameState);
        // A new game starts with two tiles.
        assertEquals(2, count(state.grid.field));
        assertEquals(0, state.score);
        assertFalse(state.canUndo);
        assertEquals(50, state.highScoreTemp);

        // A full board with one pair of equal neighbours is still in play.
        state = board(new int[][] {{2, 4, 2}, {2, 8, 32}, {0, 16, 64}});
        state.move(3);
        assertEquals(GameState.GAME_PLAYING, state.gameState);
        // This board keeps a horizontal 2,2 pair; the one above keeps a vertical one.
        state = board(new int[][] {{2, 2, 4}, {4, 8, 0}, {8, 16, 32}});
        state.move(0);
        assertEquals(GameState.GAME_PLAYING, state.gameState);

        // 1024 + 1024 makes a 2048 tile, which sets GAME_WON; highScoreTemp follows the score of
        // 2048.
        state = board(new int[][] {{1024, 1024, 0, 0}, {0, 0, 0, 0}, {0, 0, 0, 0}, {0, 0, 0, 0}});
        state.move(3);
        assertEquals(GameState.GAME_WON, state.gameState);
        assertEquals(2048, state.highScoreTemp);
        // A won game also ignores moves: the 2048 stays at x = 0.
        state.move(1);
        assertEquals(2048, value(state, 0, 0));
    }
}
