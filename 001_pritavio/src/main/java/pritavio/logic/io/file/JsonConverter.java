/*
 * Turns a JSON object into formatted text lines in three passes, run in order. First the compact
 * string is split into lines, then neighbouring bracket-free lines are sorted, then commas are
 * fixed and four-space indentation is added. All three passes work on the text alone, never on a
 * parsed structure. The last two change the given list in place and return it.
 */
package pritavio.logic.io.file;

import java.util.ArrayList;
import java.util.List;

import pritavio.logic.comparator.StringComparator;
import pritavio.manager.log.L;

import lansatec.structure.json.JsonObject;

public class JsonConverter {

    /**
     * Breaks the compact JSON text into lines by looking only at each character, its neighbours
     * and whether it is inside a quoted string. Nothing is parsed.
     */
    public List<String> convertJsonObjectToExportLines(JsonObject json) {
        List<String> lines = new ArrayList<>();

        String jsonString = json.toJsonString();
        char[] charArray = jsonString.toCharArray();

        StringBuilder sb = new StringBuilder();
        boolean newLine = false;
        // Brackets and commas inside a quoted string are text and break no line.
        boolean quoted = false;
        char prev, cur, next;
        // Neighbour value used before the first character and after the last; '#' matches none of
        // the characters tested below, so the edges trigger no neighbour-based break.
        final char nil = '#';
        // Example: {"a":"1","b":{"c":"2"}} splits into the lines {, "a":"1",, "b":{, "c":"2", }
        // and }. A break always comes after the character that triggers it, so the opener, comma
        // or closer ends its own line.
        for (int idx = 0; idx < charArray.length; idx++) {
            prev = (idx - 1 >= 0) ? charArray[idx - 1] : nil;
            cur = charArray[idx];
            next = (idx + 1 < charArray.length) ? charArray[idx + 1] : nil;

            sb.append(cur);
            if (cur == '"') {
                quoted = !quoted;
            }

            if (quoted) {
                continue;
            } else if (cur == '{' || cur == '[') {
                newLine = true;
            } else if (cur == ']' && (next == '}')) {
                newLine = true;
            } else if (cur == '}' && next == ']') {
                newLine = true;
            } else if (cur == '}' && prev == '}') {
                newLine = true;
            } else if (cur == '}' && next == '}') {
                newLine = true;
            } else if (cur == '"' && next == '}') {
                newLine = true;
            } else if (cur == ',' && (prev != ']' || prev != '}')) {
                newLine = true;
            }

            if (newLine) {
                newLine = false;
                lines.add(sb.toString());
                sb.setLength(0);
            }
        }

        // Keeps the text after the last break, such as the final brace of {"a":"1"}, which no rule
        // ends.
        if (sb.length() > 0) {
            lines.add(sb.toString());
        }
        return lines;
    }

    /**
     * Bubble sort that swaps two neighbouring lines when the comparator returns a negative value
     * for the earlier line. Passes repeat until a pass makes no swap. A line holding any bracket
     * never moves, and other lines cannot pass it, so members only reorder within runs of
     * bracket-free lines. Commas stay where they land and are fixed by the repair pass.
     */
    public List<String> sortJsonLinesAlphabetically(List<String> lines) {

        L.debug(getClass(), "Sort Json Lines Alphabetically...");

        // too small
        if (lines.size() <= 1) {
            L.debug(getClass(), "TO SMALL");
            return lines;
        }

        StringComparator comparator = new StringComparator();

        boolean changed = true;
        boolean swap = false;
        String temp;
        while (changed) {
            changed = false;
            for (int idx = 1; idx < lines.size(); idx++) {
                String line1 = lines.get(idx - 1);
                String line2 = lines.get(idx);

                if (line1.contains("{") || line1.contains("[") || line1.contains("}") || line1.contains("]")) {
                    continue;
                } else if (line2.contains("{") || line2.contains("[") || line2.contains("}") || line2.contains("]")) {
                    continue;
                }

                swap = comparator.compare(line1, line2) < 0;

                if (swap) {
                    temp = lines.get(idx);
                    lines.set(idx, lines.get(idx - 1));
                    lines.set(idx - 1, temp);
                    changed = true;
                }
            }
        }

        return lines;
    }

    /**
     * The first loop repeats until nothing changes. It adds a comma to a line ending in a quote
     * unless the next line starts with '}'. It drops a trailing comma before a line starting with
     * ']' or '}'. Together these restore the separators that sorting has moved. A list of zero or
     * one line comes back unindented.
     */
    public List<String> repairJsonLineEndingsAndIndentation(List<String> lines) {

        // too small
        if (lines.size() <= 1) {
            return lines;
        }

        boolean changed = true;
        String line1, line2;
        while (changed) {
            changed = false;
            for (int idx = 1; idx < lines.size(); idx++) {
                line1 = lines.get(idx - 1);
                line2 = lines.get(idx);

                // A quoted value followed by a non-closing line needs a comma. A comma just before
                // a line that starts with a closing bracket is removed.
                if (!line1.endsWith(",") && line1.endsWith("\"") && !line2.startsWith("}")) {
                    lines.set(idx - 1, line1 + ",");
                } else if (line1.endsWith(",") && (line2.startsWith("]") || line2.startsWith("}"))) {
                    lines.set(idx - 1, line1.substring(0, line1.length() - 1));
                }
            }
        }

        // A closing line is dedented before its padding is built, and an opening line indents only
        // the lines after it. For {, "b":{, "c":"2", }, } the padding is 0, 4, 8, 4, 0, and it
        // never drops below zero.
        int indentation = 0;
        String line;
        StringBuilder sb = new StringBuilder();
        for (int idx = 0; idx < lines.size(); idx++) {
            line = lines.get(idx);

            if (line.startsWith("}") || line.endsWith("}") || line.startsWith("]") || line.endsWith("]")) {
                indentation -= 4;
                if (indentation < 0) {
                    indentation = 0;
                }
            }

            sb.setLength(0);
            for (int i = 0; i < indentation; i++) {
                sb.append(' ');
            }

            if (line.startsWith("{") || line.endsWith("{") || line.startsWith("[") || line.endsWith("[")) {
                indentation += 4;
            }

            line = String.format("%s%s", sb.toString(), line);
            lines.set(idx, line);
        }

        return lines;
    }
}
