package pritavio.game.component;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.util.Map;

import pritavio.game.component.tiles.GameMapLoader;
import pritavio.game.component.tiles.Tile;
import pritavio.logic.action.Action;
import pritavio.manager.image.Images;
import pritavio.manager.log.L;
import pritavio.window.game.GamePanel;
import pritavio.worker.tasks.CalculatePlaygroundImageTask;

/**
 * Renders all tiles once into a single map-sized image on a worker thread, then draws that image
 * each frame shifted by the player's offset.
 */
public class GameTiles extends GameComponent {
    
    // Tile manager
    public Tile[] tiles;
    
    // Map
    public int[][] mapTileNum;

    // Map size
    public int rows, columns;
    
    // Loader
    private GameMapLoader loader;

    // Cached image, because we draw tile by tile is very intensive for CPU
    public BufferedImage image;
    /**
     * The image size is set by calculateNewImage. draw scales the image to these values.
     */
    private int drawOffsetX, drawOffsetY, imageWidth, imageHeight;
    /**
     * Set while a rebuild task is queued, so repeated calls do not queue duplicates.
     */
    private boolean calculating = false;
    private int calculateCounter;


    public GameTiles(GamePanel gp) {
        super(gp);
        
        // Load tile manager
        this.tiles = new Tile[50];
        
        // Load map
        this.mapTileNum = new int[0][0];

        // Get new map loader
        this.loader = new GameMapLoader(gp, this);
    }

    @Override
    public void update() {
        super.update();

        // Calculate draw offset
        calculateDrawOffset();

        // Re-calculate image
        if(--calculateCounter <= 0) {
            calculateCounter = 600;
            calculateImage();
        }

    }
    
    @Override
    public void setup() {
        super.setup();

        // If image is not loaded then load
        if(this.image == null) {
            // Requests a rebuild only when no image exists yet.
            calculateImage();
        }
    }
    
    @Override
    public void draw(Graphics2D g2) {
        super.draw(g2);

        // Draw cached image on screen
        g2.drawImage(this.image, drawOffsetX, drawOffsetY, imageWidth, imageHeight, null);
    }



    private void calculateImage() {
        // We try to calculate image, so we cannot go further!
        if(this.calculating) return;
        this.calculating = true;

        // Calculate image in a worker task
        CalculatePlaygroundImageTask task = new CalculatePlaygroundImageTask(gp, this) {};

        // On finish get image
        task.setFinishAction(new Action("On calculate playground finish action") {
            @Override
            public void execute(Map<String, String> data) {
                // When action is created calculate x, y. The map might changed!
                calculateDrawOffset();
                image = task.getNewImage();
                // Cleared only here. If the task never finishes, no further rebuilds are queued.
                calculating = false;
            }
        });

        gp.worker.addTask(task); // Add task to work queue
    }



    
    /**
     * The image is sized from the world dimensions, e.g. 100 columns with tileSize 48 give 4800
     * px. Tiles are iterated over rows and columns, and any position past the image edge is
     * skipped.
     */
    public BufferedImage calculateNewImage() {
        // Image first dimension
        this.imageWidth = gp.maxWorldCol() * gp.tileSize();
        this.imageHeight = gp.maxWorldRow() * gp.tileSize();

        L.debug(this.getClass(), String.format("Image width x height: %d x %d", this.imageWidth, this.imageHeight));

        // New image
        BufferedImage newImage = new BufferedImage(this.imageWidth, this.imageHeight, BufferedImage.TYPE_INT_ARGB);

        // Create graphics
        Graphics2D ig2 = newImage.createGraphics();

        L.debug(this.getClass(), String.format("Rows x Columns: %d x %d", this.rows, this.columns));

        // Draw selected area
        for(int y = 0; y < this.rows; y++) {
            for(int x = 0; x < this.columns; x++) {
                // Calculate from 0 -> worldWidth every x,y pos
                int posX = x * gp.tileSize();
                int posY = y * gp.tileSize();

                // Skip positions outside the image
                if(x < 0 || y < 0 || posX < 0 || posY < 0 || posY > this.imageHeight || posX > this.imageWidth) continue;
                
                // Get tile number
                int tileNum = this.mapTileNum[y][x];

                // Tile 0 has no image, so empty cells stay transparent. Unset indices are skipped
                // the same way.
                if(tiles[tileNum] == null || tiles[tileNum].image == null) continue;

                // Draw
                ig2.drawImage(
                        tiles[tileNum].image,
                        posX, posY,
                        gp.tileSize(), gp.tileSize(),
                        null
                );
            }
        }

        // Close drawings
        ig2.dispose();
        
        // Return new image
        return newImage;
    }

    private void calculateDrawOffset() {
        this.drawOffsetX = 0;
        this.drawOffsetY = 0;
        
        // Screen x, y
        int dx = (int) (player().screenX - player().worldX);
        int dy = (int) (player().screenY - player().worldY);
        
        this.drawOffsetX = dx;
        this.drawOffsetY = dy;
    }
    
    public void resize() {
        // Discards all tile numbers, leaving every cell as tile 0 (empty).
        this.mapTileNum = new int[this.rows][this.columns];
    }


    public void loadImages() {
        // The tileset is a grid of 32 px cells, so subimage offsets are column × 32 and row × 32.
        // For example, tile 1 is read from (736, 160).
        int size = 32;

        // Images
        BufferedImage tiles = Images.getInstance().loadImage("/tile/tileset", 1024, 1024);
        
        // Empty    
        setup(0, null, null); // Create "empty" tiles

        // Green
        setup(1, tiles.getSubimage(size * 23, size * 5, size, size), "Grass1");
        setup(2, tiles.getSubimage(size * 22, size * 5, size, size), "Grass2");
        setup(3, tiles.getSubimage(size * 21, size * 5, size, size), "Grass3");

        // Stone
        setup(4, tiles.getSubimage(size * 17, size * 5, size, size), "Floor1");
        setup(5, tiles.getSubimage(size * 16, size * 5, size, size), "Floor2");
        setup(6, tiles.getSubimage(size * 15, size * 5, size, size), "Floor3");

        // Water
        setup(11, tiles.getSubimage(size * 6, size * 11, size, size), "Pool1", true);
        setup(12, tiles.getSubimage(size * 7, size * 11, size, size), "Pool2", true);
        setup(13, tiles.getSubimage(size * 8, size * 11, size, size), "Pool3", true);
        setup(14, tiles.getSubimage(size * 6, size * 12, size, size), "Pool4", true);
        setup(15, tiles.getSubimage(size * 7, size * 12, size, size), "Pool5", true);
        setup(16, tiles.getSubimage(size * 8, size * 12, size, size), "Pool6", true);
        setup(17, tiles.getSubimage(size * 6, size * 13, size, size), "Pool7", true);
        setup(18, tiles.getSubimage(size * 7, size * 13, size, size), "Pool8", true);
        setup(19, tiles.getSubimage(size * 8, size * 13, size, size), "Pool9", true);
        setup(20, tiles.getSubimage(size * 5, size * 25, size, size), "GrassPol", true);
    }
    
    
    /**
     * Shorthand for a non-solid tile.
     */
    private Tile setup(int index, BufferedImage image, String name) {
        return this.setup(index, image, name, false);
    }
    
    private Tile setup(int index, BufferedImage image, String name, boolean solid) {
        Tile tile = new Tile();
        tile.name = name;
        tile.image = image;
        tile.index = index;
        tile.collision = solid;

        this.tiles[index] = tile;
        return tile;
    }
    
    /**
     * Loads map by filepath
     * @param filePath The path to load map from
     */
    public void loadMap(String filePath) {
        print("Load map: " + filePath);
        
        // Picks the loader by file extension: .json files use the JSON loader, and every other
        // path uses loadMap.
        if(filePath.endsWith(".json")) {
            loader.loadMapAsJson(filePath);
        }
        else {
            loader.loadMap(filePath);
        }

        // A loaded map is drawn at once, not after the next periodic rebuild
        calculateImage();
    }
    
    private void print(String text) {
        gp.mg.output.execute("GameTiles", text);
    }

}
