package com.bradetro.whale.game.board;

import android.view.View;

import com.bradetro.whale.game.model.Cell;
import com.bradetro.whale.game.model.Grid;
import com.bradetro.whale.game.model.Tile;

import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

/**
 * The rules of the game on a square grid. A move slides the tiles toward a side, merges equal
 * neighbours once per move, adds one random tile and redraws the view, all only when the board
 * changed.
 */
public class GameState {
    public static final int GAME_PLAYING = 0;
    public static final int GAME_WON = 1;
    public static final int GAME_LOST = 2;
    public static final int WIN_VALUE = 2048;

    private static final Random RANDOM = new Random();

    public Grid grid;
    /** Tiles the last changing move merged or added; the board marks them. */
    public final Set<Tile> tileSet = new HashSet<Tile>();
    public long score;
    /** Best score so far on this grid size. */
    public long highScoreTemp;
    public long undoScore;
    public boolean canUndo;
    public int gameState;
    public int undoGameState;

    private final View view;
    private final int size;

    GameState(View view, int size) {
        this.view = view;
        this.size = size;
        newGame();
    }

    /** Empties the board and places two random tiles; the best score stays. */
    void newGame() {
        grid = new Grid(size);
        tileSet.clear();
        score = 0;
        undoScore = 0;
        canUndo = false;
        gameState = GAME_PLAYING;
        undoGameState = GAME_PLAYING;
        addRandomTile();
        addRandomTile();
        view.invalidate();
    }

    /** Direction 0 up, 1 right, 2 down, 3 left. Does nothing once the game is won or lost. */
    public void move(int direction) {
        if (gameState != GAME_PLAYING) {
            return;
        }
        Tile[][] undoField = grid.copyField();
        long scoreBefore = score;
        int dx = direction == 1 ? 1 : direction == 3 ? -1 : 0;
        int dy = direction == 2 ? 1 : direction == 0 ? -1 : 0;
        int n = grid.field.length;
        Set<Tile> made = new HashSet<Tile>();
        boolean moved = false;
        // Tiles nearest the side go first, so of three equal tiles the two at the side merge.
        for (int i = 0; i < n; i++) {
            int xx = dx == 1 ? n - 1 - i : i;
            for (int j = 0; j < n; j++) {
                int yy = dy == 1 ? n - 1 - j : j;
                Tile tile = grid.field[xx][yy];
                if (tile == null) {
                    continue;
                }
                int fx = xx;
                int fy = yy;
                while (grid.isCellWithinBounds(fx + dx, fy + dy) && grid.field[fx + dx][fy + dy] == null) {
                    fx += dx;
                    fy += dy;
                }
                Tile next = grid.getCellContent(fx + dx, fy + dy);
                grid.removeTile(tile);
                if (next != null && next.getValue() == tile.getValue() && !made.contains(next)) {
                    // A tile made by this move does not merge again.
                    Tile merged = new Tile(next, tile.getValue() * 2);
                    merged.setMergedFrom(new Tile[] {tile, next});
                    grid.insertTile(merged);
                    made.add(merged);
                    tile.updatePosition(next);
                    score += merged.getValue();
                    if (merged.getValue() == WIN_VALUE) {
                        gameState = GAME_WON;
                    }
                    moved = true;
                } else {
                    tile.updatePosition(new Cell(fx, fy));
                    grid.insertTile(tile);
                    moved |= fx != xx || fy != yy;
                }
            }
        }
        if (!moved) {
            return;
        }
        grid.undoField = undoField;
        undoScore = scoreBefore;
        undoGameState = GAME_PLAYING;
        canUndo = true;
        tileSet.clear();
        tileSet.addAll(made);
        addRandomTile();
        if (score > highScoreTemp) {
            highScoreTemp = score;
        }
        if (gameState == GAME_PLAYING && !movesAvailable()) {
            gameState = GAME_LOST;
        }
        view.invalidate();
    }

    private void addRandomTile() {
        List<Cell> cells = grid.getAvailableCells();
        Tile tile = new Tile(cells.get(RANDOM.nextInt(cells.size())), RANDOM.nextInt(10) == 0 ? 4 : 2);
        grid.insertTile(tile);
        tileSet.add(tile);
    }

    /** True while a cell is empty or two neighbours are equal. */
    private boolean movesAvailable() {
        Tile[][] field = grid.field;
        for (int xx = 0; xx < field.length; xx++) {
            for (int yy = 0; yy < field.length; yy++) {
                Tile tile = field[xx][yy];
                if (tile == null) {
                    return true;
                }
                Tile right = grid.getCellContent(xx + 1, yy);
                Tile below = grid.getCellContent(xx, yy + 1);
                if ((right != null && right.getValue() == tile.getValue())
                        || (below != null && below.getValue() == tile.getValue())) {
                    return true;
                }
            }
        }
        return false;
    }
}
