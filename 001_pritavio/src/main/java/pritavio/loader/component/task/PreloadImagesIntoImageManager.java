package pritavio.loader.component.task;

import java.util.ArrayList;
import java.util.List;

import pritavio.game.FilePath;
import pritavio.loader.component.LoaderTask;
import pritavio.manager.image.Images;
import pritavio.manager.log.L;
import pritavio.window.game.PritavioGame;

public class PreloadImagesIntoImageManager extends LoaderTask {
	
	private PritavioGame game;

	public PreloadImagesIntoImageManager(PritavioGame game) {
		super("Preload images into image manager");
		this.game = game;
	}

	@Override
	public void execute() {
		try {
			this.sleep();
			
			final List<String> images = getImageList();
			// Each tileset is loaded scaled to one tile square, so gp must be ready before this
			// task runs.
			final int tileSize = game.gp.tileSize();
			for (String filePath: images) {
				L.debug(getClass(), "Loading image: " + filePath);
				Images.getInstance().loadImage(filePath, tileSize, tileSize);
			}
		} catch (InterruptedException e) {}
	}
	
	/**
	 * Fixed list of tilesets; paths added here are preloaded at the same tile size.
	 */
	private List<String> getImageList() {
		List<String> list = new ArrayList<>();
		list.add(FilePath.RES_TILESET);
		list.add(FilePath.RES_TILESET2);
		return list;
	}

}
