/*
 * Fills the shared tile grid and spawns entities from a map file, either plain text or JSON. The
 * text loader sizes the grid by counting lines and tokens, resizes it, then parses each row. The
 * JSON loader reads rows and columns from the map object, resizes, and fills tiles from numbered
 * line keys. It then passes every npc, monster and object record to the entity generator. Both
 * loaders report the world size to the panel.
 */
package pritavio.game.component.tiles;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import pritavio.game.component.GameComponent;
import pritavio.game.component.GameTiles;
import pritavio.logic.io.file.JsonFile;
import pritavio.window.game.GamePanel;

import lansatec.structure.json.JsonArray;
import lansatec.structure.json.JsonObject;

public class GameMapLoader extends GameComponent {
	
	protected GameTiles gt;
	private JsonFile file;
	private EntityGenerator generator;
	
	public GameMapLoader(GamePanel gp, GameTiles gt) {
		super(gp);
		this.gt = gt;
		file = new JsonFile();
		generator = new EntityGenerator(gp);
	}
	
	// Reads the file twice: first to count rows and columns, then to fill the tiles
	public void loadMap(String filePath) {
	    BufferedReader br = null;
		try {
			InputStream is = new FileInputStream(new File(filePath));

			br = new BufferedReader(new InputStreamReader(is));
			// Rows become the line count and columns the token count of the first line; for the
			// lines "1 2 3" and "4 5 6" that gives 2 rows by 3 columns.
			initializeRowsAndColumns(br);
			gt.resize();
			br.close();
			
			is = new FileInputStream(new File(filePath));
			br = new BufferedReader(new InputStreamReader(is));
			
			int row = 0, col = 0;
			while (row < gt.rows && col < gt.columns) {
				String line = br.readLine();
				print("Line: " + line);
				// Every line must hold at least as many single-space-separated numbers as the
				// first, or the indexing or parsing below fails.
				String[] numbers = line.split(" ");
			
				while (col < gt.columns) {
					gt.mapTileNum[row][col] = Integer.parseInt(numbers[col]);
					col++;
				}
				
				if (col == gt.columns) {
					gp.maxWorldCol(col);
					col = 0;
					row++;
				}	
			}
		
			gp.maxWorldRow(row);	  
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				if (br != null)br.close();
			} catch (IOException ex) {
				ex.printStackTrace();
			}
		}
	}
	
	public void loadMapAsJson(String filePath) {
		print("Load map as json: " + filePath);
		String jsonString;
		try {
			jsonString = file.readJsonFromFile(filePath);
		} catch(final FileNotFoundException e) {
			jsonString = null;
		}
		
		if(jsonString == null) {
			print("Could not load map: " + filePath);     
			// A missing or unreadable file ends the whole process with status -1.
			System.exit(-1);
		}
		
		final JsonObject json = new JsonObject(jsonString);
		mapJsonObjectToGameMapEntities(json);
	}
	
	private void mapJsonObjectToGameMapEntities(JsonObject json) {
		
		// MAP
		JsonObject mapJson = json.getObject("map");
		gt.rows = Integer.parseInt(mapJson.getString("rows"));
		gt.columns = Integer.parseInt(mapJson.getString("columns"));
		gp.maxWorldRow(gt.rows);
		gp.maxWorldCol(gt.columns);
		// Resizing comes before tile filling and before any entity is created, since tiles are
		// written straight into mapTileNum.
		gt.resize();
		gt.mapTileNum = initializeMapTilesFromJsonObject(gt.mapTileNum, mapJson);
		
		// NPC
		JsonArray npcs = json.getArray("npcs");
		for(final JsonObject npcJson : npcs.getJsonObjects()) {
			generator.initializeNpcFromJsonObject(npcJson);
		}
		
		// MONSTER
		JsonArray monsters = json.getArray("monsters");
		for(final JsonObject monsterJson : monsters.getJsonObjects()) {
			generator.initializeMonsterFromJsonObject(monsterJson);
		}
		
		// OBJECTS
		JsonArray objects = json.getArray("objects");
		for(final JsonObject objectJson : objects.getJsonObjects()) {
			generator.initializeItemFromJsonObject(objectJson);
		}
		
		final String jsonName = json.getString("name");
		print("Name: " +jsonName);
		print("MAP: " + gp.maxWorldRow() + " x " + gp.maxWorldCol());
	}
	
	private void initializeRowsAndColumns(BufferedReader br) throws IOException {
		gt.rows = 0; 
		gt.columns = 0;
		String line;
		
		while ((line = br.readLine()) != null) {
			gt.rows++;
			
			if(gt.columns == 0) {
				String[] numbers = line.split(" ");
				gt.columns = numbers.length;
			}
		}
	}
	
	public int[][] initializeMapTilesFromJsonObject(int[][] mapTiles, JsonObject mapJson) {
		final int rows = Integer.parseInt(mapJson.getString("rows"));
		final int columns = Integer.parseInt(mapJson.getString("columns"));
		
		for(int row = 0; row < rows; row++) {
			// Keys are 1-based: row 0 reads line-1, and row 2 reads line-3.
			final String lineKey = String.format("line-%d", (row + 1));
			String line = mapJson.getString(lineKey);
			String[] nums = line.split(" ");
			for(int col = 0; col < columns; col++) {
				mapTiles[row][col] = Integer.parseInt(nums[col]);
			}
		}
		// The passed array is filled in place and returned; it must be at least rows by columns.
		return mapTiles;
	}
	
	/**
	 * Discards its message, so the loader's Line, Name and MAP logging prints nothing.
	 */
	private void print(String msg) {
	}
}
