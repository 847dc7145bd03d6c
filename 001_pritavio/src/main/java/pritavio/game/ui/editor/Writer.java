/*
 * Writes the editor panel's map to disk in the two formats Loader reads: plain text with one line
 * per row of zero-padded tile numbers, or JSON built from a map object plus npcs, monsters,
 * buildings and objects arrays. The JSON path builds the whole object first, passes its lines
 * through JsonConverter and then writes them one per line. I/O errors in either path are printed
 * and not rethrown, so callers get no failure signal.
 */
package pritavio.game.ui.editor;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.List;

import pritavio.logic.io.file.JsonConverter;
import pritavio.manager.log.L;

import lansatec.structure.json.JsonArray;
import lansatec.structure.json.JsonObject;

public class Writer {

	private EditorPanel ep;
	
	
	/*
	 * CONSTRUCTOR 
	 *********************************************************************************************/
	public Writer(EditorPanel ep){
		this.ep = ep;
	}
	
	
	
	/*
	 * WRITE TO FILE 
	 *********************************************************************************************/
	public void saveToFile(File file){
		
		L.debug(getClass(), "Saving to file "+file.getAbsolutePath()+"...");
		
		BufferedWriter bw = null;
		
		try {
			
			bw = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(file)));
			List<String> lines = new ArrayList<String>();
			StringBuilder sb = new StringBuilder();
			
			
			// 1. collect all line content
			for(int y=0; y<ep.mapTiles.length; y++){
				
				sb.setLength(0); // reset string builder
				
				for(int x=0; x<ep.mapTiles[y].length; x++){
					// %03d pads to at least three digits and each tile is followed by a space, so
					// a row 1, 12, 300 becomes "001 012 300 " with a trailing space that Loader's
					// split ignores.
					sb.append(String.format("%03d ", ep.mapTiles[y][x]));
				}
				
				// add line
				lines.add(sb.toString());
			}
			
			
			// 2. write all lines to file
			for(String line : lines){
				bw.write(line);
				// newLine writes the platform line separator; Loader's readLine accepts either \n
				// or \r\n.
				bw.newLine(); // \n
			}
			
			bw.flush();
			
		} catch (IOException e) {
			e.printStackTrace();
		}finally{
			try {
				if(bw != null) bw.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
	
	
	/*
	 * WRITE AS JSON FORMAT 
	 *********************************************************************************************/
	public void saveAsJson(File file){
		
		L.debug(getClass(), "Saving to file "+file.getAbsolutePath()+"...");
		
		
		/* 
		 * create the json object
		 */
		JsonObject json = new JsonObject();

		// These two values are fixed strings, the same for every saved map.
		json.addString("file-name", "home-town2");
		json.addString("name", "Home town");
		json.addObject("map", fetchMap());
		// The four fetch methods below each return a new empty array, so these keys are always
		// written with no entries.
		json.addArray("npcs", fetchNpcs());
		json.addArray("monsters", fetchMonsters());
		json.addArray("buildings", fetchBuildings());
		json.addArray("objects", fetchObjects());
		
		// json-string from object
		L.debug(getClass(), json.toJsonString());
		
		
		JsonConverter converter = new JsonConverter();
		// Converter calls run as export, then sort, then repair, and each result replaces lines
		// before writing.
		List<String> lines = converter.convertJsonObjectToExportLines(json);
		lines = converter.sortJsonLinesAlphabetically(lines);
		lines = converter.repairJsonLineEndingsAndIndentation(lines);
		
		
		BufferedWriter bw = null;
		
		try {
			
			bw = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(file)));
			
			// write all lines to file
			for(String line : lines){
				bw.write(line);
				bw.newLine(); // \n
			}
			
			bw.flush();
			
		} catch (IOException e) {
			e.printStackTrace();
		}finally{
			try {
				if(bw != null) bw.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
	
	
	
	/*
	 * WRITE MAP TO JSON OBJECT 
	 *********************************************************************************************/
	private JsonObject fetchMap(){
		
		/*
		 * map content
		 */
		JsonObject map = new JsonObject();
		// rows and columns are written as strings; Loader parses them back with Integer.parseInt.
		map.addString("rows", String.format("%d", ep.maxWorldRows));
		map.addString("columns", String.format("%d", ep.maxWorldColumns));
		StringBuilder sb = new StringBuilder();
		
		// map object lines
		for(int y=0; y<ep.maxWorldRows && y<ep.mapTiles.length; y++){
			sb.setLength(0); // reset
			
			// map object line
			for(int x=0; x<ep.maxWorldColumns && x<ep.mapTiles[y].length; x++){
				
				// add space between tiles
				sb.append(String.format("%03d", ep.mapTiles[y][x]));
				// The space goes between tiles only, so a 3-column row 1, 2, 3 is stored as "001
				// 002 003".
				if(x != ep.maxWorldColumns-1) sb.append(' ');
			}
			// Keys run from line-1 for row 0 upward, the names Loader reads back.
			map.addString(String.format("line-%d", y+1), sb.toString());
		}
		
		return map;
	}
	
	
	
	
	/*
	 * WRITE NPCS TO JSON OBJECT 
	 *********************************************************************************************/
	private JsonArray fetchNpcs() {
		JsonArray npcs = new JsonArray();
		
		return npcs;
	}
	
	
	
	
	/*
	 * WRITE MONSTERS TO JSON OBJECT 
	 *********************************************************************************************/
	private JsonArray fetchMonsters() {
		JsonArray monsters = new JsonArray();
		
		return monsters;
	}
	
	
	
	/*
	 * WRITE BUILDINGS TO JSON OBJECT 
	 *********************************************************************************************/
	private JsonArray fetchBuildings() {
		JsonArray buildings = new JsonArray();
		
		return buildings;
	}
	
	
	
	
	/*
	 * WRITE OBJECTS TO JSON OBJECT 
	 *********************************************************************************************/
	private JsonArray fetchObjects() {
		JsonArray objects = new JsonArray();
		
		return objects;
	}
	
}
