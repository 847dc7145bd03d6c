/*
 * Keeps a scaled picture of the whole tile map, with a rectangle marking the area shown by the
 * world part view, and lets a click move that area. update moves a magenta marker five pixels
 * around the picture border per call. Every seventieth call it sets recalculateImage, and the
 * first such call also starts a background thread. That thread polls the flag every 10 ms and
 * rebuilds the picture, publishing it through the volatile worldMapImage field that draw reads.
 * refresh runs from the constructor and after world rescaling; it recomputes the integer tile size
 * and replaces the picture with a blank one until the next rebuild.
 */
package pritavio.game.ui.editor.window;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

import pritavio.game.ui.editor.AbstractUIEditorWindow;
import pritavio.game.ui.editor.EditorPanel;
import pritavio.logic.direction.Direction;
import pritavio.manager.image.Images;
import pritavio.manager.log.L;
import pritavio.window.game.GamePanel;

/**
 * Overview of the whole world map which marks the <i>part</i> of the map
 * that is currently displayed in the world part component.
 */
public class WorldMap extends AbstractUIEditorWindow {

	public int tileWidth;
	public int tileHeight;

	/**
	 * Created at width by height in refresh and replaced by the background thread with a picture
	 * scaled to the same size.
	 */
	public volatile BufferedImage worldMapImage;

	private Thread calculateThread;
	/** Determines whether or not we should or should not recalculate the image */
	public volatile boolean recalculateImage = false;

	/**
	 * Marker position in picture pixels and its heading; the marker runs clockwise along the
	 * border.
	 */
	private int snakeX = 0;
	private int snakeY = 0;
	private Direction snakeDir = Direction.RIGHT;

	private int imageCounter;

	public WorldMap(GamePanel gp, EditorPanel ep) {
		super(gp, ep);
		this.posX = 600;
		this.posY = 50;
		this.width = 500;
		this.height = 500;
		refresh();
	}

	@Override
	public void update() {
		for (int i = 0; i < 5; i++) {
			applyWorldUpdateSnake();
		}

		// With the limit at 70, a rebuild is requested every 70 update calls; the flag is cleared
		// by the thread, not here.
		if (++this.imageCounter < 70) {
			return;
		}
		this.imageCounter = 0;
		this.recalculateImage = true;

		// Start thread
		if (this.calculateThread == null) {
			initializeCalculateThread();
			this.calculateThread.start();
		}
	}

	@Override
	public void onMousePressed() {
		if (mouse().lastKnownPosition.x < this.posX || mouse().lastKnownPosition.x > this.posX + this.width) {
			return;
		}
		if (mouse().lastKnownPosition.y < this.posY || mouse().lastKnownPosition.y > this.posY + this.height) {
			return;
		}

		// Tile size with its fraction, as draw marks the part, e.g. 500 / 30 columns = 16.67.
		float tileWidth = (float) this.width / this.ep.maxWorldColumns;
		float tileHeight = (float) this.height / this.ep.maxWorldRows;

		float mapX = mouse().lastKnownPosition.x - this.posX;
		float mapY = mouse().lastKnownPosition.y - this.posY;

		// Centre the part on the click: e.g. 500 pixels for 30 columns gives 16.67 per column, and
		// a click 250 pixels in with a 10-column part gives (250 - 83.33) / 16.67 = 10, so columns
		// 10 to 19 are shown.
		this.ep.worldPart.offsetX = (int) ((mapX - ((float) this.ep.worldPart.mapPartColumns * tileWidth / 2f))
				/ tileWidth);
		this.ep.worldPart.offsetY = (int) ((mapY - ((float) this.ep.worldPart.mapPartRows * tileHeight / 2f))
				/ tileHeight);

		// Clamp so the part stays inside the world, between 0 and the world size minus the part
		// size.
		if (this.ep.worldPart.offsetX < 0) {
			this.ep.worldPart.offsetX = 0;
		} else if (this.ep.worldPart.offsetX > this.ep.maxWorldColumns - this.ep.worldPart.mapPartColumns) {
			this.ep.worldPart.offsetX = this.ep.maxWorldColumns - this.ep.worldPart.mapPartColumns;
		}

		if (this.ep.worldPart.offsetY < 0) {
			this.ep.worldPart.offsetY = 0;
		} else if (this.ep.worldPart.offsetY > this.ep.maxWorldRows - this.ep.worldPart.mapPartRows) {
			this.ep.worldPart.offsetY = this.ep.maxWorldRows - this.ep.worldPart.mapPartRows;
		}
	}

	@Override
	public void refresh() {
		super.refresh();
		// Truncated to whole pixels, e.g. 500 / 30 columns gives 16; draw and onMousePressed use
		// the exact fraction instead.
		this.tileWidth = (int) ((float) this.width / this.ep.maxWorldColumns);
		this.tileHeight = (int) ((float) this.height / this.ep.maxWorldRows);
		L.debug(getClass(), "Refresh");

		L.debug(getClass(), String.format("Rows: %d, Columns: %d", this.ep.maxWorldRows, this.ep.maxWorldColumns));
		L.debug(getClass(), String.format("Dimensions: %d x %d", this.width, this.height));
		L.debug(getClass(), String.format("Tile Dimensions: %d x %d", this.tileWidth, this.tileHeight));
		// A fresh transparent picture, shown until the background thread's next rebuild.
		this.worldMapImage = new BufferedImage(this.width, this.height, BufferedImage.TYPE_INT_ARGB);
	}

	@Override
	public void draw(Graphics2D g2) {
		super.draw(g2);

		g2.setColor(Color.white);
		g2.drawRect(this.posX, this.posY, this.width - 1, this.height - 1);

		g2.drawImage(this.worldMapImage, this.posX, this.posY, this.width, this.height, null);

		// Tile size is taken from the picture's own size, so the part rectangle lines up with what
		// was drawn.
		float tileSizeX = (float) this.worldMapImage.getWidth() / this.ep.maxWorldColumns;
		float tileSizeY = (float) this.worldMapImage.getHeight() / this.ep.maxWorldRows;

		int partX = (int) (this.posX + (this.ep.worldPart.offsetX * tileSizeX));
		int partY = (int) (this.posY + (this.ep.worldPart.offsetY * tileSizeY));
		int partWidth = (int) (this.ep.worldPart.mapPartColumns * tileSizeX);
		int partHeight = (int) (this.ep.worldPart.mapPartRows * tileSizeY);

		g2.setColor(Color.white);
		g2.drawRect(partX, partY, partWidth, partHeight);

		drawDim(g2, this.ep.maxWorldRows, this.ep.maxWorldColumns);
	}

	protected void initializeCalculateThread() {
		this.calculateThread = new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					while (true) {
						// Apply calculation
						if (recalculateImage) {
							// Cleared before rendering, so a request made during a rebuild
							// triggers one more run.
							recalculateImage = false;
							try {
								updateWorldImage();
							} catch (ArrayIndexOutOfBoundsException e) {
								L.error(getClass(), "Out of bounds exception!");
							}
						}
						// The sleep gives interrupt a point to end the loop through
						// InterruptedException.
						Thread.sleep(10);
					}
				} catch (InterruptedException e) {
					return;
				}
			}
		});
	}

	protected void updateWorldImage() {
		// Renders at 32 pixels per tile before scaling down, e.g. 30 by 20 tiles make a 960 by 640
		// picture.
		int imageWidth = this.ep.maxWorldColumns * 32;
		int imageHeight = this.ep.maxWorldRows * 32;

		BufferedImage superSizeImage = new BufferedImage(imageWidth, imageHeight, BufferedImage.TYPE_INT_ARGB);

		try {
			for (int y = 0; y < this.ep.maxWorldRows; y++) {
				for (int x = 0; x < this.ep.maxWorldColumns; x++) {
					// The tile data can be smaller than the world dimensions; cells it does not
					// cover stay transparent.
					if (y >= this.ep.mapTiles.length || x >= this.ep.mapTiles[y].length) {
						continue;
					}

					int code = this.ep.mapTiles[y][x];
					// Do not render empty tiles
					if (code == 0) {
						continue;
					} else if (this.gp.tiles.tiles[code].image == null) {
						continue;
					}

					BufferedImage image = this.gp.tiles.tiles[code].image;
					int posX = x * image.getWidth();
					int posY = y * image.getHeight();

					for (int y1 = 0; y1 < image.getHeight(); y1++) {
						for (int x1 = 0; x1 < image.getWidth(); x1++) {
							int rgb = image.getRGB(x1, y1);
							superSizeImage.setRGB(posX + x1, posY + y1, rgb);
						}
					}
				}
			}

		} catch (Exception e) {
			L.debug(getClass(), "Update World Image Exception: " + e.getMessage());
			e.printStackTrace();
		}

		// Only the finished picture is assigned to the field, so draw never reads a half-built
		// one.
		this.worldMapImage = Images.scale(superSizeImage, this.width, this.height);
	}

	protected void applyWorldUpdateSnake() {
		// One pixel per call: right along the top, down the right edge, left along the bottom,
		// then up the left edge, turning at each corner.
		switch (this.snakeDir) {
		case UP:
			this.snakeY -= 1;
			if (this.snakeY < 0) {
				this.snakeY = 0;
				this.snakeDir = Direction.RIGHT;
			}
			break;
		case DOWN:
			this.snakeY += 1;
			if (this.snakeY >= this.height) {
				this.snakeY = this.height - 1;
				this.snakeDir = Direction.LEFT;
			}
			break;
		case LEFT:
			this.snakeX -= 1;
			if (this.snakeX < 0) {
				this.snakeX = 0;
				this.snakeDir = Direction.UP;
			}
			break;
		case RIGHT:
			this.snakeX += 1;
			if (this.snakeX >= this.width) {
				this.snakeX = this.width - 1;
				this.snakeDir = Direction.DOWN;
			}
			break;
		default:
			break;
		}
		// Paints onto the current picture, so the marks vanish when a rebuild replaces it.
		this.worldMapImage.setRGB(this.snakeX, this.snakeY, Color.magenta.getRGB());
	}
	
	/**
	 * Stops the background thread; the field stays set, so update does not start another.
	 */
	public void interrupt() {
		if (this.calculateThread != null) {
			this.calculateThread.interrupt();
		}
	}
}
