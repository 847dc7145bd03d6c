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
			// Each tileset is loaded at 1024 x 1024, the size the game cuts its 32 px tiles from:
			// trees and plants cut their sprites from this cached image.
			for (String filePath: images) {
				L.debug(getClass(), "Loading image: " + filePath);
				Images.getInstance().loadImage(filePath, 1024, 1024);
			}
		} catch (InterruptedException e) {}
	}
	
	/**
	 * Fixed list of tilesets; paths added here are preloaded at the same size.
	 */
	private List<String> getImageList() {
		List<String> list = new ArrayList<>();
		list.add(FilePath.RES_TILESET);
		list.add(FilePath.RES_TILESET2);
		return list;
	}

}
