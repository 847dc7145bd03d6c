/*
 * Reads a map file into the editor panel, either as plain text rows of space-separated tile
 * numbers or as JSON whose map object holds rows, columns and line-1 .. line-N strings. Both load
 * paths end by setting mapTiles, maxWorldRows and maxWorldColumns on the panel given to the
 * constructor. resizeMapTiles copies an old grid into a new zero-filled one; the JSON path needs
 * it before filling rows, and the panel also uses it to build its blank starting map. printMap
 * logs a grid for inspection.
 */
package pritavio.game.ui.editor;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import pritavio.manager.log.L;

import lansatec.structure.json.JsonObject;

public class Loader {
	
	private EditorPanel ep;
	
	
	/*
	 * CONSTRUCTOR 
	 *********************************************************************************************/
	public Loader(EditorPanel ep){
		this.ep = ep;
	}
	
	
	
	/*
	 * LOAD FROM FILE
	 *********************************************************************************************/
	// false when the file could not be read: the editor's map is then left as it was
	public boolean loadFromFile(File file) {
		int[][] result = new int[0][0];
		String filePath = file.getAbsolutePath();
		
		L.debug(getClass(), "Load map: "+filePath);
		
		BufferedReader br = null;
		int rows = 0;
		int columns = 0;
		
		try {
			
			br = new BufferedReader(new InputStreamReader(new FileInputStream(file)));
			List<String> lines = new ArrayList<String>();
			String line = "";
			
			// The row count is the number of lines and the column count comes from the first line
			// alone; split drops trailing empty strings, so the trailing space Writer puts after
			// each tile adds no column: "001 002 " gives 2.
			while((line = br.readLine()) != null){
				lines.add(line);
				rows++;
				if(columns == 0)
					columns = line.split(" ").length;
			}
			result = new int[rows][columns];
			
			// preset 0 (blank)
			for(int y=0; y<result.length; y++)
				for(int x=0; x<result[y].length; x++)
					result[y][x] = 0; // init 0 = blank
			
			// fill map
			for(int y=0; y<lines.size(); y++){
				String mapLine = lines.get(y);
				// parseInt accepts the zero padding, so "007" becomes 7.
				String[] numbers = mapLine.split(" ");
				for(int x=0; x<numbers.length; x++)
					result[y][x] = Integer.parseInt(numbers[x]);
			}
			
			
		} catch (IOException e) {
			e.printStackTrace();
			return false;
		}finally{
			try {
				if(br != null) br.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		
		L.debug(getClass(), "ROWS AND COLUMNS ("+rows+" & "+columns+")");
		// Panel state is changed only after the whole file has been read and parsed.
		ep.mapTiles = result; // assign result map
		ep.maxWorldRows = rows;
		ep.maxWorldColumns = columns;
		return true;
	}
	
	
	
	/*
	 * LOAD MAP AS JSON FILE
	 *********************************************************************************************/
	public void loadMapAsJson(File file) {
		L.debug(getClass(), "Load map as json: "+file.getAbsolutePath());
		
		// get json string from file
		BufferedReader br = null;
		String jsonString = null;
		try {
			InputStream is = new FileInputStream(file);
			br = new BufferedReader(new InputStreamReader(is));
			String line;
			StringBuilder sb = new StringBuilder();
			while((line = br.readLine()) != null){
				// Lines are trimmed and joined with no separator, so indentation and line breaks
				// are gone before parsing.
				line = line.trim();
				sb.append(line);
			}
			jsonString = sb.toString();
		} catch (IOException e) {
			e.printStackTrace();
		}finally{
			try {
				if(br != null) br.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		
		if(jsonString == null) 
			L.critical(getClass(), "Could not load map: "+file.getAbsolutePath());
		
		JsonObject json = new JsonObject(jsonString);
		
		
		// extract map
		JsonObject mapJson = json.getObject("map");
		
		// extract rows + columns
		int rows = Integer.parseInt(mapJson.getString("rows"));
		int columns = Integer.parseInt(mapJson.getString("columns"));
		ep.maxWorldRows = rows;
		ep.maxWorldColumns = columns;
		
		// resize map tiles to current needs
		ep.mapTiles = resizeMapTiles(ep.mapTiles, columns, rows);
		
		// extract map lines
		ep.mapTiles = initializeMapTilesFromJsonObject(ep.mapTiles, mapJson);
	}
	
	
	
	/*
	 * INITIALIZE MAP TILES
	 *********************************************************************************************/
	public int[][] resizeMapTiles(int[][] mapTiles, int columns, int rows){
		
		L.debug(getClass(), String.format("Resize map tiles to %d x %d", columns, rows));
		
		// Arguments come as columns then rows but the array is [rows][columns]; a 1x1 grid resized
		// to 20 by 20 gives 400 zeros, and a 30x30 grid shrunk to 20x20 keeps only its top-left
		// 20x20 tiles.
		int[][] map = new int[rows][columns];
		
		// preset 0 (blank)
		for(int y=0; y<map.length; y++)
			for(int x=0; x<map[y].length; x++)
				map[y][x] = 0;
		
		// fill in map (within boundaries)
		for(int y=0; y<mapTiles.length && y<rows; y++)
			for(int x=0; x<mapTiles[y].length && x<columns; x++)
				map[y][x] = mapTiles[y][x];
		
		return map;
	}
	
	public int[][] initializeMapTilesFromJsonObject(int[][] mapTiles, JsonObject mapJson){
		
		// extract rows + columns
		int rows = Integer.parseInt(mapJson.getString("rows"));
		int columns = Integer.parseInt(mapJson.getString("columns"));
		
		// Row r is read from key line-(r+1), so line-1 fills row 0; only the first columns tokens
		// of each line are used, and the given array is filled in place and returned.
		for(int row=0; row<rows; row++){
			
			// get line number row+1
			String line = mapJson.getString(String.format("line-%d", row+1));

			// get line nums
			String[] nums = line.split(" ");
			
			for(int col = 0; col<columns; col++)
				mapTiles[row][col] = Integer.parseInt(nums[col]);
		}
		
		return mapTiles;
	}
	
	
	
	
	/*
	 * DEBUG
	 *********************************************************************************************/
	protected void printMap(int[][] mapTiles){
		L.debug(getClass(), "Print map tiles:");
		L.debug(getClass(), ">>>>>> MAP START <<<<<");
		StringBuilder sb = new StringBuilder();
		for(int y=0; y<mapTiles.length; y++){
			
			sb.setLength(0);
			for(int x=0; x<mapTiles[y].length; x++){
				sb.append("[");
				// Each tile prints two characters wide in brackets, e.g. 2 as "[ 2]" and 12 as
				// "[12]".
				sb.append(String.format("%2d", mapTiles[y][x]));
				sb.append("]");
			}
			L.debug(getClass(), sb.toString());
			
		}
		L.debug(getClass(), ">>>>>> MAP END <<<<<");
	}
	
}
