package pritavio.logic.path;

/**
 * One tile of the map as the path finder sees it.
 */
public class Node {
	public int col;
	public int row;

	Node parent;
	int gCost;
	int hCost;
	boolean solid;
	boolean open;
	boolean checked;

	public Node(int col, int row) {
		this.col = col;
		this.row = row;
	}

	int fCost() {
		return gCost + hCost;
	}
}
