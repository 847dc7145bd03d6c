/*
 * Holds UI strings per language code in two maps, built-in translations and custom overrides, and
 * answers lookups through static methods on a lazily made singleton. load must run before lookups
 * return anything; it fills both maps for EN and NL from hard-coded entries. A lookup checks the
 * custom map first, then the translation map, and returns the supplied default (null in the
 * shorter overloads) when neither has the key. There is no fallback between languages, and the
 * static default language used by get(key) is shared by all callers.
 */
package pritavio.manager.language;

import java.util.HashMap;
import java.util.Map;

public class Languages {

    private static Languages instance;
    /**
     * Language code used by get(key); setDefault changes it for every later lookup, and it is not
     * checked against the loaded languages.
     */
    private static String defaultLanguage = "EN";

    public static Languages getInstance() {
        if (instance == null) { instance = new Languages(); }
        return instance;
    }

    public static void load() { getInstance().loadLanguages(); }

    public static void setDefault(String language) { defaultLanguage = language; }

    public static String getDefault() { return defaultLanguage; }

    public static String get(String key) { return get(defaultLanguage, key); }

    public static String get(String language, String key) { return get(language, key, null); }

    /**
     * For example, get("NL", "stats-money") returns "Doekuh" from custom, get("EN", "stats-money")
     * returns "Money" from translation, and get("NL", "stats-level") returns defaultValue because
     * NL defines no such key and English is not consulted.
     */
    public static String get(String language, String key, String defaultValue) {
        if (getInstance().custom.containsKey(language) && getInstance().custom.get(language).containsKey(key)) { return getInstance().custom.get(language).get(key); }
        if (getInstance().translation.containsKey(language) && getInstance().translation.get(language).containsKey(key)) { return getInstance().getTranslation(language, key); }

        return defaultValue;
    }

    /**
     * Both maps are keyed first by language code, then by string key; custom entries shadow
     * translation entries that have the same key.
     */
    protected Map<String, Map<String, String>> translation = new HashMap<>();
    protected Map<String, Map<String, String>> custom = new HashMap<>();

    public String getCustomization(String language, String key) {
        if (getInstance().custom.containsKey(language) && getInstance().custom.get(language).containsKey(key)) { return getInstance().custom.get(language).get(key); }
        return null;
    }

    public String getTranslation(String language, String key) {
        if (getInstance().translation.containsKey(language) && getInstance().translation.get(language).containsKey(key)) { return getInstance().translation.get(language).get(key); }
        return null;
    }

    /**
     * English and Dutch load independently; calling this again reuses the existing inner maps and
     * overwrites the same keys, so repeated loads leave the same content.
     */
    public void loadLanguages() {
        loadEnglishTranslations();
        loadDutchTranslations();
    }

    protected void loadEnglishTranslations() {
        loadEnglishDefaults();
        loadEnglishCustom();
    }

    protected void loadDutchTranslations() {
        loadNetherlandsDefaults();
        loadNetherlandsCustom();
    }

    private void loadEnglishDefaults() {
        final String language = "EN";

        // Creates the inner map only once, so a second load writes into the same map instead of
        // replacing it.
        if (!this.translation.containsKey(language)) {
            this.translation.put(language, new HashMap<String, String>());
        }

        // TODO: Find a way to load from config file (language file) and still clips packing.
        this.translation.get(language).put("launcher-client-version", "0.5");
        this.translation.get(language).put("launcher-start-button", "Start!");
        this.translation.get(language).put("entity-rareness-normal", "Normal");
        this.translation.get(language).put("entity-rareness-uncommon", "Uncommon");
        this.translation.get(language).put("entity-rareness-rare", "Rare");
        this.translation.get(language).put("entity-rareness-unique", "Unique");
        this.translation.get(language).put("stats-name", "Name");
        this.translation.get(language).put("stats-level", "Level");
        this.translation.get(language).put("stats-health", "Health");
        this.translation.get(language).put("stats-exp", "Exp");
        this.translation.get(language).put("stats-next-exp", "Next level Exp");
        this.translation.get(language).put("stats-attack", "Attack");
        this.translation.get(language).put("stats-defence", "Defence");
        this.translation.get(language).put("stats-speed", "Speed");
        this.translation.get(language).put("stats-money", "Money");
    }

    protected void loadEnglishCustom() {
        final String language = "EN";
        
        if (!this.custom.containsKey(language)) {
            this.custom.put(language, new HashMap<String, String>());
        }

        // This key is not among the English translation keys, so it adds an entry rather than
        // overriding one.
        this.custom.get(language).put("start-button", "Let's Go!");
    }

    private void loadNetherlandsDefaults() {
        final String language = "NL";
        
        if (!this.translation.containsKey(language)) {
            this.translation.put(language, new HashMap<String, String>());
        }

        // TODO: Find a way to load from config file (language file) and still clips packing.
        this.translation.get(language).put("launcher-client-version", "0.5");
        this.translation.get(language).put("launcher-start-button", "Begin!");
        this.translation.get(language).put("entity-rareness-normal", "Normaal");
        this.translation.get(language).put("entity-rareness-uncommon", "Ongewoon");
        this.translation.get(language).put("entity-rareness-rare", "Zeldzaam");
        this.translation.get(language).put("entity-rareness-unique", "Uniek");
    }

    protected void loadNetherlandsCustom() {
        final String language = "NL";
        
        if (!this.custom.containsKey(language)) {
            this.custom.put(language, new HashMap<String, String>());
        }

        // NL has no translation for stats-money, so this custom entry is the only Dutch value for
        // it.
        this.custom.get(language).put("stats-money", "Doekuh");
    }

    /**
     * After reset every lookup returns its default until load runs again.
     */
    public void reset() {
        this.translation.clear();
        this.custom.clear();
    }
}
