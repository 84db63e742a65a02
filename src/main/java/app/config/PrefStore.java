package app.config;

import java.util.Map;

/**
 * The app's stored key-value settings, plus the parsed remote config kept in memory (config name
 * to its entry, an entry holding "type_display" and "value"). The ByCommit writes are on disk
 * when they return; the others are written in the background.
 */
public interface PrefStore {

    Map<String, Map<String, Object>> getConfigCache();

    void setConfigCache(Map<String, Map<String, Object>> configCache);

    String getString(String key, String defaultValue);

    void putString(String key, String value);

    /** Another name for putString. */
    default void setString(String key, String value) {
        putString(key, value);
    }

    void putStringByCommit(String key, String value);

    /** Another name for putStringByCommit. */
    default void setStringByCommit(String key, String value) {
        putStringByCommit(key, value);
    }

    boolean getBoolean(String key, boolean defaultValue);

    void putBoolean(String key, boolean value);

    void putBooleanByCommit(String key, boolean value);

    int getInt(String key, int defaultValue);

    void putInt(String key, int value);

    void delete(String key);

    void deleteByCommit(String key);

    void deleteAll();
}
