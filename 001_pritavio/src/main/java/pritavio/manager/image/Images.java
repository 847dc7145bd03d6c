/*
 * Caches scaled images by name in an ImageFile buffer and hands them out on demand. get loads a
 * missing name once, sized to the game panel's tile size, and then reads it back from the buffer.
 * The static scale helper resizes any image and does not touch the cache.
 */
package pritavio.manager.image;

import java.awt.geom.AffineTransform;
import java.awt.image.AffineTransformOp;
import java.awt.image.BufferedImage;

import pritavio.logic.io.file.ImageFile;
import pritavio.window.game.GamePanel;

public class Images {

    private static Images instance;

    public static Images getInstance() {
        if (instance == null) { instance = new Images(); }
        return instance;
    }

    public static BufferedImage get(String name, GamePanel gp) {
        // get relies on loading to store the image in file.buffer under the same name it was asked
        // for; clear empties that buffer, so later calls load again.
        if (!getInstance().containsKey(name)) { getInstance().loadImage(name, gp); }
        return getInstance().getImage(name);
    }

    private Images() { }

    public boolean containsKey(String name) {
        return file.buffer.containsKey(name);
    }

    public BufferedImage getImage(String name) {
        return file.buffer.get(name);
    }

    public void loadImages(String[] imagePaths, GamePanel gp) {
        for (int i = 0; i < imagePaths.length; i++) {
            loadImage(imagePaths[i], gp);
        }
    }

    public BufferedImage loadImage(String filePath, GamePanel gp) {
        // Without a game panel, fall back to a 48x48 tile size
        return gp == null ? loadImage(filePath, 48, 48) : loadImage(filePath, gp.tileSize(), gp.tileSize());
    }

    public BufferedImage loadImage(String filePath, int width, int height) {
        return file.load(filePath, width, height);
    }

    public void clear() {
        file.buffer.clear();
    }

    public static BufferedImage scale(BufferedImage image, int width, int height) {
        int w = image.getWidth();
        int h = image.getHeight();
    
        BufferedImage after = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        AffineTransform at = new AffineTransform();
        // The x and y factors are separate, so a 16x32 image scaled to 48x48 uses 3.0 horizontally
        // and 1.5 vertically with bilinear filtering; the ARGB target keeps transparency.
        at.scale((double)width/w, (double)height/h);
        AffineTransformOp scaleOp = new AffineTransformOp(at, AffineTransformOp.TYPE_BILINEAR);
        after = scaleOp.filter(image, after);
        return after;
    }

    protected ImageFile file = new ImageFile();
}
