package lansatec.structure.json;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/*
 * Simple Java Json Parser
 */

public class JsonObject {
    private boolean debugging = false;

    private Map<String,Object> data;

    public JsonObject() {
        this(false);
    }

    public JsonObject(boolean debugging) {
        data = new HashMap<String,Object>();
        this.debugging = debugging;
    }

    public JsonObject(String json) {
        this(json,false);
    }

    public JsonObject(String json,boolean debugging) {
        data = new HashMap<String,Object>();
        this.debugging = debugging;
        fromJsonString(json);
    }

    private void debug(String message) {
        if ( debugging ) {
            System.out.println(message);
        }
    }

    /**
     * Parses one level of the text into data, merging with entries already there; a repeated key
     * replaces the earlier value. Nested objects and arrays are kept as text and passed to a new
     * JsonObject or JsonArray with the same debugging flag. Text not wrapped in braces leaves data
     * unchanged, and a null json throws NullPointerException. For example {"a":1,"b":{"c":2}}
     * stores a as the string "1" and b as a JsonObject parsed from {"c":2}.
     */
    public void fromJsonString(String json) {
        debug("JsonObject->fromJsonString: "+json);
        // Only parse json that is enclosed in braces,
        // anything else leaves the object unchanged.
        if ( json.startsWith("{") && json.endsWith("}") ) {
            // remove the outside brackets
            json = json.substring(1,json.length()-1);

            debug("Json: "+json);

            // this for the key and value pair that will be added to the data map
            boolean addKeyValue;

            // for quotes
            int quotes = 0;

            // true once the current value opened with a quote, so it stays a string
            boolean quoted = false;

            // for object
            int bracket = 0;

            // for arrays
            int block = 0;

            // For total string length
            int len = json.length();

            // current character
            char c = ';';

            // Key and Value of the current pair
            String key = "";
            String value = "";

            // Booleans of where to add character per loop
            boolean addToKey = true;
            boolean addToValue = false;

            // Last part of key and values
            // if present is added at the end
            // of loop.
            addKeyValue = false;

            // Loop through all the characters in string.
            // Put string into key along with ":".
            // Put object into value and continue
            // on for the next string separated by "," 
            // which then becomes the next new key and value.
            // This is all stored in this data Map<String,Object>.
            for (int index=0;index<len;index++) {
                // Reset on every character, so a pair is stored only when this character is a
                // comma or the closing bracket of a top-level object or array.
                addKeyValue = false;
                c = json.charAt(index);

                // Quote handling outside of nested objects and arrays
                if ( (c == '"' || quotes>0 ) && bracket == 0 && block == 0 ) {

                    debug("Quote open/closed?");
                    // Quote characters are never stored. While quotes is 1 the character skips the
                    // separator checks and falls through to be appended, so ':' and ',' inside a
                    // quoted key or value are kept. This only applies outside nested objects and
                    // arrays.
                    if ( ( quotes == 0 ) && c == '"' ) {
                        // open quote 
                        quotes++;
                        quoted = addToValue;

                        debug("opened!");

                        continue;

                    } else if ( ( quotes == 1 ) && c == '"' ) {
                        // close quote
                        quotes--;

                        debug("closed!");

                        continue;
                    }
                } else if ( c == '"' || quotes>0 ) {
                    // Inside a nested object or array the quotes are kept for its own parser, and
                    // brackets, braces and commas within them are text.
                    if ( c == '"' ) {
                        quotes = 1 - quotes;
                    }
                    value += c;

                    continue;
                } else {
                    // Check for opening/closing arrays
                    if ( ( c == '[' || c == ']' ) || block >0 ) {

                        // block open
                        if ( c == '[' && block == 0 && bracket == 0) {
                            // The outer '[' is not collected; it is added back when the matching
                            // ']' closes the array. Inside an object '[' does not open an array:
                            // it reaches the last case below and is collected as text.
                            block++;

                            debug("Opening block ("+block+")!");

                            continue;

                        } else if ( c == '[' && block > 0 ) {
                            // Falls through so the nested '[' is appended to value, which is
                            // collecting after ':'.
                            block++;

                            debug("Opening block ("+block+")!!");

                        } else if ( c == ']' && block > 1 ) {
                            block--;

                            debug("Closing block ("+block+")!!");

                        } else if ( ( c == ']' ) && ( block == 1 ) && ( bracket == 0 ) ) {
                            //block close
                            block--;

                            debug("Closing block ("+block+")!");

                            // The pair is stored at once. The comma that follows then finds key
                            // and value empty, and the length check below stores nothing.
                            addKeyValue = true;
                            addToKey = false;
                            addToValue = false;

                            value = String.format("%s%s%s",'[',value,']');

                            debug("Add key value pair: "+key+", "+value);

                        } else {
                            // character inside an array
                            addToValue = true;
                            // Braces, commas and colons inside an array are collected as text, not
                            // acted on.
                            value += c;

                            debug(String.format("Object Key[%s] Value[%s]",key,value));

                            continue;
                        }
                    } else if ( ( c == '{' || c == '}' ) || bracket >0 ) {
                        // Check for opening/closing json objects
                        // bracket open
                        if ( c == '{' && bracket == 0 ) {
                            bracket++;

                            debug("Opening bracket ("+bracket+")!");

                            continue;
                        } else if ( c == '{' && bracket > 0 ) {
                            bracket++;

                            debug("Opening bracket ("+bracket+")!!");

                        } else if ( c == '}' && bracket > 1 ) {
                            bracket--;

                            debug("Closing bracket ("+bracket+")!!");

                        } else if ( ( c == '}' ) && ( bracket == 1 ) ) {
                            //bracket close
                            bracket--;

                            debug("Closing bracket ("+bracket+")!");

                            addKeyValue = true;
                            addToKey = false;
                            addToValue = false;

                            value = String.format("%s%s%s",'{',value,'}');

                            debug("Add key value pair: "+key+", "+value);

                        } else {
                            // character inside an object
                            addToValue = true;
                            value += c;

                            debug(String.format("Object Key[%s] Value[%s]",key,value));

                            continue;
                        }
                    } else {
                        // Check for seperator ':' or comma ',' or neither. 
                        if (c == ':' ) {
                            // Switches from key to value. A second unquoted ':' in the same pair
                            // is dropped.
                            addToKey = false;
                            addToValue = true;

                            debug("Seperation!");

                            continue;
                        }
                        else if (c == ',' ) {
                            addKeyValue = true;
                            addToKey = false;
                            addToValue = false;

                            debug("Comma!");
                        }
                    }
                }
                // Leading spaces, tabs and newlines are skipped but trailing ones are kept, so
                // "a" : 1 gives the key "a " with the value "1".
                if ( addToKey ) {
                    // Skip the leading spaces
                    if ( Character.isWhitespace(c) ) {
                        if ( key.length() > 0 ) {
                            key += c;
                        }
                    } else {
                        key += c;
                    }
                }
                else if ( addToValue ) {
                    // Skip the leading spaces
                    if ( Character.isWhitespace(c) ) { 
                        if ( value.length() > 0 ) {
                            value += c;
                        }
                    } else {
                        value += c;
                    }
                } else if ( addKeyValue ) {
                    debug("Adding key value to data: "+key+", "+value );

                    // Pairs with an empty key or value are dropped. A quoted value is a string;
                    // otherwise the type is chosen only from the first and last characters, so
                    // numbers, true, false and null are stored as strings.
                    if ( key.length() > 0 && value.length() > 0 ) {
                        // add value into data
                        if ( !quoted && ( value.startsWith("[") && value.endsWith("]") ) ) {
                            debug(String.format("Added Array[%s] <%s>",key,value));

                            addArray(key,new JsonArray(value,debugging)); 

                        } else if ( !quoted && ( value.startsWith("{") && value.endsWith("}") ) ) {
                            debug(String.format("Added Object[%s] <%s>",key,value));

                            addObject(key,new JsonObject(value,debugging)); 

                        } else {
                            debug(String.format("Added String[%s] <%s>",key,value));

                            addString(key,value); 
                        }
                    }

                    // Reset values
                    addKeyValue = false;
                    key = "";
                    value = "";
                    addToKey = true;
                    addToValue = false;
                    quoted = false;

                } else {
                    debug("Unknown state from Json...");
                }
                debug(String.format("Key[%s] Value[%s]",key,value));
            }
            // The last pair has no trailing comma. Objects and arrays were already stored at their
            // closing bracket, so anything left here is stored as a string.
            if ( key.length() > 0 && value.length() > 0 ) {
                addString(key,value);
            }
        }
        debug("JsonObject->fromJsonString: "+json+" -> Done");
        // Runs after every parse, nested ones included, but prints only when debugging.
        printKeyValue();
    }

    protected void printKeyValue() {
        debug("Print Key Value");
        for (String keyData : data.keySet() ) {
            if ( isArray(keyData) ) {
                debug(String.format("Key-Value: [<%s>, <%s>",keyData,"Array"));

                getArray(keyData).printKeyValues();

            } else if ( isJsonObject(keyData) ) {
                debug(String.format("Key-Value: [<%s>, <%s>]",keyData,"Object"));

                getObject(keyData).printKeyValue();

            } else if ( isString(keyData) ) {
                debug(String.format("Key-Value: [<%s>, <%s>]",keyData, isString(keyData)?getString(keyData):"ARRAY"));
            }
        }
        debug("Print Key Value Done.");
    }

    protected JsonObject createObjectFromString(String json) {
        JsonObject jo = new JsonObject();

        int len = json.length();

        for(int x=0;x<len;x++) {
            char c = json.charAt(x);
            debug("Character: "+c);
        }

        return jo;
    }

    /**
     * Key order follows HashMap iteration, not the parsed order. Values parsed as strings come
     * back quoted, so {"a":1} becomes {"a":"1"}.
     */
    public String toJsonString() {
        StringBuilder sb = new StringBuilder();

        sb.append("{");

        Set<String> keys = data.keySet();

        for (String key : keys ) {
            if ( isString(key) ) {
                sb.append(String.format("\"%s\":\"%s\"",key,getString(key)));
                sb.append(",");

            } else if ( isJsonObject(key) ) {
                sb.append(String.format("\"%s\":%s",key,getObject(key).toJsonString()));
                sb.append(",");

            } else if ( isArray(key) ) {
                sb.append(String.format("\"%s\":%s",key,getArray(key).toJsonString()));
                sb.append(",");

            }
        }
        // Drops the comma after the last entry. With no entries only "{" is present, and it is
        // left as is.
        sb = removeEndingComma(sb);
        sb.append("}");
        return sb.toString();
    }

    /**
     * Removes one trailing comma if present. The builder must not be empty, or substring throws.
     */
    private StringBuilder removeEndingComma(StringBuilder sbs) {
        int len = sbs.toString().length();

        String c = sbs.substring(len-1,len);

        if ( ",".equals(c) ) {
            sbs = sbs.deleteCharAt(len-1);
        }
        return sbs;
    }

    public boolean containsKey(String key) {
        return data.containsKey(key);
    }

    public String getString(String key) {
        if ( isString(key) ) {
            return (String)data.get(key);
        }
        return null;
    }
    public JsonObject getObject(String key) {
        if ( isJsonObject(key)) {
            return (JsonObject)data.get(key);
        }
        return null;
    }
    public JsonArray getArray(String key) {
        if ( isArray(key) ) {
            return (JsonArray)data.get(key);
        }
        return null;
    }

    /**
     * Put and replace have the same effect here: the key ends up mapped to value whatever type it
     * held before. A null value leaves containsKey true while getString returns null.
     */
    public void addString(String key, String value) {
        debug("Add String function...");

        if ( ! containsKey(key) ) {
            debug("Put key value: "+key+", "+value);
            data.put(key,value);
        } else {
            debug("Replace key value: "+key+", "+value);
            data.replace(key,value);
        }
    }

    /**
     * The debug message is built before debug checks the flag, so a null value throws
     * NullPointerException even with debugging off.
     */
    public void addObject(String key, JsonObject value) {
        if ( ! containsKey(key) ) {
            debug("Put key value obj: "+key+", "+value.toJsonString());
            data.put(key,value);
        } else {
            debug("Replace key value obj: "+key+", "+value.toJsonString());
            data.replace(key,value);
        }
    }

    public void addArray(String key, JsonArray value) {
        if ( ! containsKey(key) ) {
            data.put(key,value);
        } else {
            data.replace(key,value);
        }
    }

    public boolean removeKey(String key) {
        // only remove if exists
        if ( data.containsKey(key)  ) {
            data.remove(key);
            return true;
        }
        return false;
    }

    /**
     * Removes only if the key currently holds a String. removeObject and removeArray check their
     * own type the same way.
     */
    public boolean removeString(String key) {
        if ( isString(key) ) {
            if ( removeKey(key) ) {
                return true;
            }
        }
        return false;
    }

    public boolean removeObject(String key) {
        if ( isJsonObject(key) ) {
            if ( removeKey(key) ) {
                return true;
            }
        }
        return false;
    }

    public boolean removeArray(String key) {
        if ( isArray(key) ) {
            if ( removeKey(key) ) {
                return true;
            }
        }
        return false;
    }

    public boolean isString(String key) {
        return ( data.get(key) instanceof String );
    }

    /**
     * Same test as isJsonObject.
     */
    public boolean isObject(String key) {
        return ( data.get(key) instanceof JsonObject );
    }

    public boolean isJsonObject(String key) {
        return ( data.get(key) instanceof JsonObject );
    }

    public boolean isArray(String key) {
        return ( data.get(key) instanceof JsonArray );
    }

    // get all keys
    public Set<String> getAllKeys() {
        // This is the map's live key view. Removing through it removes entries from this object,
        // and adding through it throws UnsupportedOperationException.
        return data.keySet();
    }

    public int count()
    {
        return data.size();
    }

    /* It returns the json string representation of JsonObject */
    public String toString()
    {
        return toJsonString();
    }
}
