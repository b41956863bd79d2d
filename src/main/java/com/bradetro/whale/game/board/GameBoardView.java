/*
 * Paints a 2048 board from a GameState that it creates and owns, and turns touches into moves on
 * that state. The state holds this view and calls invalidate after each new game or changing move.
 * Each onDraw then reads the score, best score, grid.field, tileSet and gameState afresh. Every
 * size is derived from the view's shorter side, so the board scales with the screen.
 */
package com.bradetro.whale.game.board;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.bradetro.whale.game.model.Tile;

/**
 * Draws the board with plain shapes: score and best on top, a rounded square per cell, tiles
 * coloured by value, and a message over the board when the game is won or lost. A swipe moves the
 * tiles; a tap on a finished game starts a new one.
 */
public class GameBoardView extends View {
    private static final int PAGE_COLOR = 0xFFECEFF1;
    private static final int BOARD_COLOR = 0xFF90A4AE;
    private static final int EMPTY_COLOR = 0xFFCFD8DC;
    private static final int DARK_TEXT = 0xFF263238;
    /** Tile colours for 2, 4, 8 ... 2048; larger tiles use the last one. */
    private static final int[] TILE_COLORS = {0xFFFFFFFF, 0xFFFFF59D, 0xFFFFCC80, 0xFFFF8A65,
            0xFFE57373, 0xFFD32F2F, 0xFFCE93D8, 0xFFAB47BC, 0xFF7E57C2, 0xFF3949AB, 0xFF2E7D32,
            0xFF212121};

    public GameState state;
    /** The "save_state" preference, as MainActivity reads it. */
    public boolean saveState;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final int touchSlop;
    private float downX;
    private float downY;

    public GameBoardView(Context context, int numSquares) {
        super(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        paint.setTextAlign(Paint.Align.CENTER);
        // GameState's constructor already starts a game and invalidates this view, so the board
        // has its first two tiles before the first draw.
        state = new GameState(this, numSquares);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float width = getWidth();
        float height = getHeight();
        // Every size is a multiple of unit, a twentieth of the shorter side; for a 1000 by 1600
        // view, unit is 50, header 200, side min(1000, 1400) - 100 = 900, left 50 and top 250.
        float unit = Math.min(width, height) / 20;
        float header = unit * 4;
        float side = Math.min(width, height - header) - unit * 2;
        float left = (width - side) / 2;
        float top = header + unit;
        canvas.drawColor(PAGE_COLOR);

        paint.setColor(DARK_TEXT);
        paint.setTextSize(unit * 1.4f);
        canvas.drawText("Score " + state.score, width / 4, header / 2 + unit, paint);
        canvas.drawText("Best " + state.highScoreTemp, width * 3 / 4, header / 2 + unit, paint);

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(BOARD_COLOR);
        rect.set(left, top, left + side, top + side);
        canvas.drawRoundRect(rect, unit / 2, unit / 2, paint);

        Tile[][] field = state.grid.field;
        int n = field.length;
        // With side 900 and n 4, gap = 900 / 32 ≈ 28.1 and cell = (900 - 5 × 28.1) / 4 ≈ 189.8, so
        // n cells and n + 1 gaps fill the side exactly.
        float gap = side / (n * 8);
        float cell = (side - gap * (n + 1)) / n;
        for (int xx = 0; xx < n; xx++) {
            for (int yy = 0; yy < n; yy++) {
                Tile tile = field[xx][yy];
                float x = left + gap + xx * (cell + gap);
                float y = top + gap + yy * (cell + gap);
                rect.set(x, y, x + cell, y + cell);
                int color = tile == null ? EMPTY_COLOR : tileColor(tile.getValue());
                paint.setColor(color);
                canvas.drawRoundRect(rect, gap, gap, paint);
                if (tile == null) {
                    continue;
                }
                if (state.tileSet.contains(tile)) {
                    // Marks the tiles the last move merged or added.
                    paint.setStyle(Paint.Style.STROKE);
                    paint.setStrokeWidth(gap / 2);
                    paint.setColor(DARK_TEXT);
                    canvas.drawRoundRect(rect, gap, gap, paint);
                    // The shared paint goes back to FILL, or the later cells and the overlay would
                    // be drawn as outlines only.
                    paint.setStyle(Paint.Style.FILL);
                }
                String text = String.valueOf(tile.getValue());
                paint.setColor(isLight(color) ? DARK_TEXT : Color.WHITE);
                // Up to two digits use half the cell height, three use 0.4 and four or more use
                // 0.3, so longer numbers still fit the cell.
                paint.setTextSize(cell * (text.length() <= 2 ? 0.5f : text.length() == 3 ? 0.4f : 0.3f));
                // ascent is negative and descent positive, so subtracting half their sum lowers
                // the baseline until the glyphs are centred in the cell.
                canvas.drawText(text, rect.centerX(), rect.centerY() - (paint.ascent() + paint.descent()) / 2, paint);
            }
        }

        if (state.gameState != GameState.GAME_PLAYING) {
            rect.set(left, top, left + side, top + side);
            paint.setColor(0xE6FFFFFF);
            canvas.drawRoundRect(rect, unit / 2, unit / 2, paint);
            paint.setColor(DARK_TEXT);
            paint.setTextSize(unit * 2.5f);
            canvas.drawText(state.gameState == GameState.GAME_WON ? "You win!" : "Game over",
                    rect.centerX(), rect.centerY(), paint);
            paint.setTextSize(unit * 1.2f);
            canvas.drawText("Tap to play again", rect.centerX(), rect.centerY() + unit * 2.5f, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            float dx = event.getX() - downX;
            float dy = event.getY() - downY;
            // Offsets under touchSlop on both axes count as a tap, which only restarts a finished
            // game and does nothing during play.
            if (Math.abs(dx) < touchSlop && Math.abs(dy) < touchSlop) {
                if (state.gameState != GameState.GAME_PLAYING) {
                    state.newGame();
                }
            } else if (Math.abs(dx) > Math.abs(dy)) {
                state.move(dx > 0 ? 1 : 3);
            } else {
                state.move(dy > 0 ? 2 : 0);
            }
        }
        // Returning true for ACTION_DOWN keeps the rest of the gesture coming to this view,
        // including the ACTION_UP that decides the move.
        return true;
    }

    private static int tileColor(int value) {
        // Values are powers of two, so the trailing zeros give the exponent: 2 maps to index 0,
        // 2048 to 10, and 4096 or more is clamped to index 11.
        int index = Integer.numberOfTrailingZeros(value) - 1;
        return TILE_COLORS[Math.min(index, TILE_COLORS.length - 1)];
    }

    private static boolean isLight(int color) {
        // White gives 255 × 1000 = 255000, above 150000, so it gets dark text; 0xFFD32F2F gives
        // 211×299 + 47×587 + 47×114 = 96036, so it gets white text.
        return Color.red(color) * 299 + Color.green(color) * 587 + Color.blue(color) * 114 > 150000;
    }
}
