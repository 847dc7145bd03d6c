/*
 * Loads a PNG from the classpath and scales it to the requested size. The result is stored in a
 * map keyed by path, and a failed load is logged and gives null.
 */
package pritavio.logic.io.file;

import java.awt.image.BufferedImage;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

import pritavio.manager.image.Images;
import pritavio.manager.log.L;

public class ImageFile {

    public Map<String, BufferedImage> buffer = new HashMap<>();

    /**
     * The .png suffix is added before the map lookup and before the read. A failed load stores
     * null under that suffixed key, so a later request for the same path returns null from the map
     * without reading again.
     */
    public BufferedImage load(String filePath, int width, int height) {
        try {
            String originalFilePath = filePath;
            filePath = String.format("%s.png", filePath);

            // check buffer
            if (this.buffer.containsKey(filePath)) {
                return this.buffer.get(filePath);
            }

            BufferedImage image = ImageIO.read(getClass().getResourceAsStream(filePath));
            BufferedImage after = Images.scale(image, width, height);
            this.buffer.put(originalFilePath, after);
            return after;
        } catch (Exception e) {
            L.debug(getClass(), "Could not load: " + filePath);
            this.buffer.put(filePath, null);
            return null;
        }
    }
}
