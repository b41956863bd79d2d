/*
 * A position on the grid that carries a fixed tile value and moves by copying another cell's
 * coordinates. mergedFrom stays null until a caller records the tiles it merged from.
 */
package com.bradetro.whale.game.model;

public class Tile extends Cell {

	private Tile[] mergedFrom = null;

	private final int value;

	public Tile(int x, int y, int value) {
		super(x, y);
		this.value = value;
	}

	public Tile(Cell cellPosition, int value) {
		super(cellPosition.getX(), cellPosition.getY());
		this.value = value;
	}

	public Tile[] getMergedFrom() {
		return mergedFrom;
	}

	public int getValue() {
		return value;
	}

	public void setMergedFrom(Tile[] mergedFrom) {
		this.mergedFrom = mergedFrom;
	}

	public void updatePosition(Cell cellPosition) {
		setX(cellPosition.getX());
		setY(cellPosition.getY());
	}
}
