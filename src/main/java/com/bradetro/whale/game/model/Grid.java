package com.bradetro.whale.game.model;

import java.util.ArrayList;
import java.util.List;

/**
 * A square board of tiles indexed [x][y]; null is an empty cell. undoField holds the board as it
 * was before the last move that changed it.
 */
public class Grid {

	public Tile[][] field;

	public Tile[][] undoField;

	public Grid(int size) {
		field = new Tile[size][size];
		undoField = new Tile[size][size];
	}

	/** Empty cells, in column then row order. */
	public List<Cell> getAvailableCells() {
		List<Cell> cells = new ArrayList<Cell>();
		for (int xx = 0; xx < field.length; xx++) {
			for (int yy = 0; yy < field[0].length; yy++) {
				if (field[xx][yy] == null) {
					cells.add(new Cell(xx, yy));
				}
			}
		}
		return cells;
	}

	public boolean isCellWithinBounds(int x, int y) {
		return x >= 0 && x < field.length && y >= 0 && y < field[0].length;
	}

	/** The tile at (x, y), or null when the cell is empty or off the board. */
	public Tile getCellContent(int x, int y) {
		return isCellWithinBounds(x, y) ? field[x][y] : null;
	}

	public void insertTile(Tile tile) {
		field[tile.getX()][tile.getY()] = tile;
	}

	public void removeTile(Tile tile) {
		field[tile.getX()][tile.getY()] = null;
	}

	/** A copy of the field with new tiles, so later moves do not shift it. */
	public Tile[][] copyField() {
		Tile[][] copy = new Tile[field.length][field[0].length];
		for (int xx = 0; xx < field.length; xx++) {
			for (int yy = 0; yy < field[0].length; yy++) {
				if (field[xx][yy] != null) {
					copy[xx][yy] = new Tile(xx, yy, field[xx][yy].getValue());
				}
			}
		}
		return copy;
	}
}
