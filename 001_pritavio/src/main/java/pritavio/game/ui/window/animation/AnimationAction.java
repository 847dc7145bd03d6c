/*
 * Covers and uncovers the screen block by block for AnimationWindow, reading and changing that
 * window's grid state directly on each update call. In snake mode, closing moves a cursor in a
 * clockwise inward spiral and adds one rectangle per step; opening pops rectangles off the end, so
 * they vanish in reverse order. In wall mode, each step adds or removes a whole row or column.
 * Each phase ends by clearing the window's closing or opening flag.
 */
package pritavio.game.ui.window.animation;

import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.List;

import pritavio.logic.direction.Direction;

public class AnimationAction {

	private AnimationWindow window;

	public AnimationAction(AnimationWindow window) {
		this.window = window;
	}

	/**
	 * Runs once per throttled tick; closing wins over opening if both are set, and snake and wall
	 * steps can both run in one call.
	 */
	public void update() {
		if (window.snakeAnimation) {
			if (window.closing) {
				nextSnakeBlock();
			} else if (window.opening) {
				removeLastBlock();
			}
		}
		if (window.wallAnimation) {
			if (window.closing) {
				nextWallBlocks();
			} else if (window.opening) {
				removeFirstWallBlocks();
			}
		}
	}

	protected void nextSnakeBlock() {
		// The first step always starts at the top-left cell heading right.
		if (window().displayRects.size() == 0) {
			window().snakeDirection = Direction.RIGHT;
			window().snakeX = 0;
			window().snakeY = 0;
			addRect();
			return;
		}
		AnimationWindow win = window();
		List<Direction> dirs = new ArrayList<>();
		// Each blocked direction turns the cursor clockwise (RIGHT, DOWN, LEFT, UP) and is
		// counted; four blocked turns in a row means the snake is boxed in, and the loop exits to
		// end closing.
		while (dirs.size() < 4) {
			// if blocked
			// -> try next direction
			Direction direction = win.snakeDirection;
			switch (direction) {
				case UP: {
					if (win.snakeY - 1 < 0 || win.matrix[win.snakeY - 1][win.snakeX]) {
						win.snakeDirection = Direction.RIGHT;
						// Count the tried directions
						dirs.add(win.snakeDirection);
						continue;
					} else {
						win.snakeY--;
					}
					break;
				}
				case DOWN: {
					if (win.snakeY + 1 == win.snakeBlockRows || win.matrix[win.snakeY + 1][win.snakeX]) {
						win.snakeDirection = Direction.LEFT;
						dirs.add(win.snakeDirection);
						continue;
					} else {
						win.snakeY++;
					}
					break;
				}
				case LEFT: {
					if (win.snakeX - 1 < 0 || win.matrix[win.snakeY][win.snakeX - 1]) {
						win.snakeDirection = Direction.UP;
						dirs.add(win.snakeDirection);
						continue;
					} else {
						win.snakeX--;
					}
					break;
				}
				case RIGHT: {
					if (win.snakeX + 1 == win.snakeBlockColumns || win.matrix[win.snakeY][win.snakeX + 1]) {
						// Changed to DOWN, will check next
						dirs.add(win.snakeDirection);
						win.snakeDirection = Direction.DOWN;
						continue;
					} else {
						win.snakeX++;
					}
					break;
				}
				default:
					break;
			}
			// A successful add ends this tick; if addRect refuses the cell, the snake stops and
			// closing ends.
			if (addRect()) {
				dirs.clear();
				return;
			} else {
				break;
			}
		}
		win.closing = false;
	}

	/**
	 * Removing the newest rectangle uncovers the snake in reverse drawing order; an empty list
	 * ends both opening and snake mode.
	 */
	protected void removeLastBlock() {
		if (window().displayRects.size() == 0) {
			window().opening = false;
			window().snakeAnimation = false;
			return;
		}
		window().displayRects.remove(window().displayRects.size() - 1);
	}

	protected void removeFirstBlock() {
		if (window().displayRects.size() == 0) {
			window().opening = false;
			window().snakeAnimation = false;
			return;
		}
		window().displayRects.remove(0);
	}

	/**
	 * Fills the whole row or column at the cursor and steps it once; when the cursor has left the
	 * grid, closing and wall mode both switch off. Example: DOWN with 12 rows fills rows 0 to 11
	 * and stops on the thirteenth call.
	 */
	protected void nextWallBlocks() {
		AnimationWindow win = window();
		switch (win.snakeDirection) {
			case UP: {
				if (win.snakeY < 0) {
					break;
				}
				addRow();
				win.snakeY--;
				return;
			}
			case DOWN: {
				if (win.snakeY >= win.snakeBlockRows) {
					break;
				}
				addRow();
				win.snakeY++;
				return;
			}
			case LEFT: {
				if (win.snakeX < 0) {
					break;
				}
				addColumn();
				win.snakeX--;
				return;
			}
			case RIGHT: {
				if (win.snakeX >= win.snakeBlockColumns) {
					break;
				}
				addColumn();
				win.snakeX++;
				return;
			}
			default:
				break;

		}
		win.closing = false;
		win.wallAnimation = false;
	}

	protected void removeLastWallBlocks() {
		AnimationWindow win = window();
		if (win.displayRects.size() == 0) {
			win.wallAnimation = false;
			win.opening = false;
			return;
		}
		switch (win.snakeDirection) {
			case UP: {
				for (int i = 0; i < win.snakeBlockColumns; i++) {
					removeDisplayRect(0);
				}
				break;
			}
			case DOWN: {
				int stopIndex = win.displayRects.size() - 1 - win.snakeBlockColumns;
				for (int i = win.displayRects.size() - 1; i >= stopIndex; i--) {
					removeDisplayRect(i);
				}
				break;
			}
			case LEFT: {
				for (int i = 0; i < win.snakeBlockRows; i++) {
					removeDisplayRect(0);
				}
				break;
			}
			case RIGHT: {
				int stopIndex = win.displayRects.size() - 1 - win.snakeBlockRows;
				for (int i = win.displayRects.size() - 1; i >= stopIndex; i--) {
					removeDisplayRect(i);
				}
				break;
			}
			default:
				break;
		}
	}

	/**
	 * Removes one row's or column's worth of rectangles per tick. If every cell was added, UP
	 * filled rows bottom to top, so taking the last entries removes the top row; DOWN filled top
	 * to bottom, so taking the first entries also removes the top row. Columns work the same way,
	 * leftmost first. Example: 9 columns and 108 rectangles under UP remove indices 107 down to
	 * 99.
	 */
	protected void removeFirstWallBlocks() {
		AnimationWindow win = window();
		if (win.displayRects.size() == 0) {
			win.wallAnimation = false;
			win.opening = false;
			return;
		}
		switch (win.snakeDirection) {
			case UP: {
				int stopIndex = win.displayRects.size() - win.snakeBlockColumns;
				for (int i = win.displayRects.size() - 1; i >= stopIndex; i--) {
					removeDisplayRect(i);
				}
				break;
			}
			case DOWN: {
				for (int i = 0; i < win.snakeBlockColumns; i++) {
					removeDisplayRect(0);
				}
				break;
			}
			case LEFT: {
				int stopIndex = win.displayRects.size() - win.snakeBlockRows;
				for (int i = win.displayRects.size() - 1; i >= stopIndex; i--) {
					removeDisplayRect(i);
				}
				break;
			}
			case RIGHT: {
				for (int i = 0; i < win.snakeBlockRows; i++) {
					removeDisplayRect(0);
				}
				break;
			}
			default:
				break;
		}
	}

	/**
	 * Out-of-range indices are ignored, so the removal loops can overrun a short list without
	 * throwing.
	 */
	protected void removeDisplayRect(int index) {
		if (index < 0 || index >= window().displayRects.size()) {
			return;
		}
		window().displayRects.remove(index);
	}

	/**
	 * Moves snakeX across the row at snakeY, stopping at the first cell addRect refuses.
	 */
	protected void addRow() {
		for (int column = 0; column < window().snakeBlockColumns; column++) {
			window().snakeX = column;
			if (!addRect()) {
				return;
			}
		}
	}

	protected void addColumn() {
		for (int row = 0; row < window().snakeBlockRows; row++) {
			window().snakeY = row;
			if (!addRect()) {
				return;
			}
		}
	}

	/**
	 * Returns false without change if the cell is already marked or the rectangle at the computed
	 * index already sits there. Otherwise the pixel position is cell times block size: column 2
	 * with 89-pixel blocks starts at x 178.
	 */
	protected boolean addRect() {
		AnimationWindow win = window();
		if (win.matrix[win.snakeY][win.snakeX]) {
			return false;
		}
		int index = win.snakeY * win.snakeBlockRows + win.snakeX;
		if (index < win.displayRects.size()) {
			Rectangle rect = win.displayRects.get(index);
			if (rect.x == win.snakeX * win.snakeBlockWidth && rect.y == win.snakeY * win.snakeBlockHeight) {
				return false;
			}
		}
		win.matrix[win.snakeY][win.snakeX] = true;
		Rectangle newRect = new Rectangle(
				win.snakeX * win.snakeBlockWidth, win.snakeY * win.snakeBlockHeight,
				win.snakeBlockWidth, win.snakeBlockHeight);
		win.displayRects.add(newRect);
		return true;
	}

	protected AnimationWindow window() {
		return window;
	}
}
