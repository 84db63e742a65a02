/*
 * Implements PrefStore over one SharedPreferences: each write opens its own editor, the plain
 * writes finish with apply and the ByCommit ones with commit, while the config cache is only a
 * field and never reaches the file.
 */
package app.config

import android.content.SharedPreferences

/**
 * The [PrefStore] over the app's shared preferences (the same file the data layer reads and
 * writes), with the remote config cache held in memory.
 */
class SharedPrefStore(private val preferences: SharedPreferences) : PrefStore {

    /**
     * The map is kept as given and replaced whole by setConfigCache; it starts empty and is lost
     * with the process.
     */
    private var configCache: Map<String, Map<String, Any>> = HashMap()

    override fun getConfigCache(): Map<String, Map<String, Any>> = configCache

    override fun setConfigCache(configCache: Map<String, Map<String, Any>>) {
        this.configCache = configCache
    }

    /**
     * The platform declares the result nullable, so the elvis keeps this Kotlin return non-null.
     */
    override fun getString(key: String, defaultValue: String): String =
        preferences.getString(key, defaultValue) ?: defaultValue

    override fun putString(key: String, value: String) {
        preferences.edit().putString(key, value).apply()
    }

    override fun putStringByCommit(key: String, value: String) {
        preferences.edit().putString(key, value).commit()
    }

    override fun getBoolean(key: String, defaultValue: Boolean): Boolean =
        preferences.getBoolean(key, defaultValue)

    override fun putBoolean(key: String, value: Boolean) {
        preferences.edit().putBoolean(key, value).apply()
    }

    override fun putBooleanByCommit(key: String, value: Boolean) {
        preferences.edit().putBoolean(key, value).commit()
    }

    override fun getInt(key: String, defaultValue: Int): Int = preferences.getInt(key, defaultValue)

    override fun putInt(key: String, value: Int) {
        preferences.edit().putInt(key, value).apply()
    }

    override fun delete(key: String) {
        preferences.edit().remove(key).apply()
    }

    override fun deleteByCommit(key: String) {
        preferences.edit().remove(key).commit()
    }

    /**
     * Clears only the file; the in-memory config cache is left as it was.
     */
    override fun deleteAll() {
        preferences.edit().clear().apply()
    }
}
