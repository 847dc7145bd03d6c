/*
 * Finds a shortest four-way path between two tiles of the game panel's current map with A*.
 * Callers call setNodes first, which resets the shared node grid and marks each node's solidity
 * and distance to the goal. They then call search, which fills pathList on success. The grid is
 * indexed [row][col] like mapTileNum and is rebuilt only when the map's size changes.
 */
package pritavio.logic.path;

import java.util.ArrayList;
import java.util.List;

import pritavio.entity.Entity;
import pritavio.window.game.GamePanel;

/**
 * A* search over the tiles of the current map, moving up, down, left or right. pathList runs from
 * the first step after the start to the goal.
 */
public class PathFinder {

	private GamePanel gp;
	private Node[][] nodes = new Node[0][0];
	private Node startNode, goalNode;
	public List<Node> pathList = new ArrayList<>();

	public PathFinder(GamePanel gp) {
		this.gp = gp;
	}

	/**
	 * Builds the node grid again when the map's size has changed.
	 */
	public void initialize() {
		if (gp == null || gp.tiles == null) return;
		int[][] map = gp.tiles.mapTileNum;
		int columns = map.length > 0 ? map[0].length : 0;
		if (nodes.length == map.length && (nodes.length == 0 || nodes[0].length == columns)) return;

		nodes = new Node[map.length][columns];
		for (int row = 0; row < map.length; row++) {
			for (int col = 0; col < columns; col++) {
				nodes[row][col] = new Node(col, row);
			}
		}
	}

	public void reset() {
		initialize();
		for (Node[] line : nodes) {
			for (Node node : line) {
				node.parent = null;
				node.open = false;
				node.checked = false;
				node.gCost = 0;
			}
		}
		startNode = null;
		goalNode = null;
		pathList.clear();
	}

	public void setNodes(int startCol, int startRow, int goalCol, int goalRow, Entity entity) {
		// reset clears the parents, costs and open and checked flags left by the last search.
		reset();
		startNode = node(startCol, startRow);
		goalNode = node(goalCol, goalRow);

		for (Node[] line : nodes) {
			for (Node node : line) {
				int tileNum = gp.tiles.mapTileNum[node.row][node.col];
				node.solid = gp.tiles.tiles[tileNum] != null && gp.tiles.tiles[tileNum].collision;
				// Manhattan distance, the least number of moves to the goal: a node at column 2,
				// row 3 with the goal at column 5, row 1 gets 3 + 2 = 5.
				node.hCost = Math.abs(node.col - goalCol) + Math.abs(node.row - goalRow);
			}
		}
	}

	public boolean search() {
		if (startNode == null || goalNode == null || goalNode.solid || startNode == goalNode) return false;

		List<Node> openList = new ArrayList<>();
		startNode.open = true;
		openList.add(startNode);

		while (!openList.isEmpty()) {
			Node current = openList.get(0);
			for (Node node : openList) {
				// Picks the open node with the lowest total cost, breaking ties by the lower cost
				// from the start.
				if (node.fCost() < current.fCost() || (node.fCost() == current.fCost() && node.gCost < current.gCost)) {
					current = node;
				}
			}
			openList.remove(current);
			current.checked = true;

			if (current == goalNode) {
				// Walks the parent links back from the goal, inserting at the front so the list
				// ends at the goal; the start itself is left out.
				for (Node node = goalNode; node != startNode; node = node.parent) {
					pathList.add(0, node);
				}
				return !pathList.isEmpty();
			}

			openNeighbour(current, node(current.col, current.row - 1), openList);
			openNeighbour(current, node(current.col, current.row + 1), openList);
			openNeighbour(current, node(current.col - 1, current.row), openList);
			openNeighbour(current, node(current.col + 1, current.row), openList);
		}
		return false;
	}

	private void openNeighbour(Node current, Node neighbour, List<Node> openList) {
		if (neighbour == null || neighbour.solid || neighbour.checked) return;
		int gCost = current.gCost + 1;
		// An open node keeps its parent unless this route reaches it in fewer steps.
		if (neighbour.open && gCost >= neighbour.gCost) return;
		neighbour.gCost = gCost;
		neighbour.parent = current;
		if (!neighbour.open) {
			neighbour.open = true;
			openList.add(neighbour);
		}
	}

	private Node node(int col, int row) {
		if (row < 0 || row >= nodes.length || col < 0 || col >= nodes[row].length) return null;
		return nodes[row][col];
	}
}
