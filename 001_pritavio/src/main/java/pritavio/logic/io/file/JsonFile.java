/*
 * Reads and writes JSON files. Reading joins the trimmed lines into one string and parses it into
 * a JsonObject. Writing runs the JsonConverter passes and writes one line at a time. Each public
 * method first creates ./data/game, relative to the working directory, whatever path the caller
 * gives.
 */
package pritavio.logic.io.file;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.List;

import pritavio.manager.log.L;

import lansatec.structure.json.JsonObject;

public class JsonFile {

    /**
     * Function to read json from file.
     *
     * @param filePath - file path + name (*.json)
     * @return text from the file
     */
    public String readJsonFromFile(String filePath) throws FileNotFoundException {
        validateDir();

        // read from file and buffer it
        String jsonString = null;
        BufferedReader br = null;
        try {
            InputStream is = new FileInputStream(new File(filePath));
            br = new BufferedReader(new InputStreamReader(is));

            StringBuilder sb = new StringBuilder();
            String line;
            // Trimmed lines are joined with no separator, so the text comes back as one compact
            // string.
            while ((line = br.readLine()) != null) {
                line = line.trim();
                sb.append(line);
            }
            jsonString = sb.toString();
        } catch (FileNotFoundException fnfe) {
            throw fnfe;
        } catch (IOException e1) {
            e1.printStackTrace();
        } finally {
            try {
                // If the file could not be opened, br is still null, and the NullPointerException
                // from close is caught and ignored.
                br.close();
            } catch (NullPointerException ignored) {
            } catch (IOException ioe) {
                ioe.printStackTrace();
            }
        }

        return jsonString;
    }

    public JsonObject readJsonFromFile(File file) throws FileNotFoundException {
        validateDir();
        return new JsonObject(this.readJsonFromFile(file.getAbsolutePath()));
    }

    public void writeJsonToFile(JsonObject json, File file) {
        validateDir();

        L.debug(getClass(), "Saving to file " + file.getAbsolutePath() + "...");

        // convert json to lines
        JsonConverter converter = new JsonConverter();
        // The order matters: sorting relies on one member per line, and the repair pass must come
        // last to fix the commas the sort moved.
        List<String> lines = converter.convertJsonObjectToExportLines(json);
        lines = converter.sortJsonLinesAlphabetically(lines);
        lines = converter.repairJsonLineEndingsAndIndentation(lines);

        BufferedWriter bw = null;

        try {
            bw = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(file)));

            for (String line : lines) {
                bw.write(line);
                bw.newLine();
            }

            bw.flush();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                // writer stays null when the file could not be opened
                if (bw != null) {
                    bw.close();
                }
            } catch (IOException ioe) {
                ioe.printStackTrace();
            }
        }
    }

    private void validateDir() {
        File dir = new File("./data/game");
        if (!dir.exists()) {
            dir.mkdirs();
        }
    }
}
