/*
 * Typed get and put overloads over one SharedPreferences, chosen by the value's type. Writes use
 * apply, which returns before the disk write ends, except putByCommit, which commits
 * synchronously.
 */
package com.talsazo.hrd.data

import android.content.SharedPreferences

import com.google.gson.Gson

class SharedPrefsHelper constructor(private val sharedPreferences: SharedPreferences) {

    /**
     * A null stored string comes back as an empty string, never null.
     */
    operator fun get(key: String, defaultValue: String) = sharedPreferences.getString(key, defaultValue) ?: ""

    fun put(key: String, value: String) {
        // Strings are trimmed before saving, so a later read may differ from the value given.
        sharedPreferences.edit().putString(key, value.trim()).apply()
    }

    operator fun get(key: String, defaultValue: Int) = sharedPreferences.getInt(key, defaultValue)

    fun put(key: String, value: Int) {
        sharedPreferences.edit().putInt(key, value).apply()
    }

    operator fun get(key: String, defaultValue: Float) = sharedPreferences.getFloat(key, defaultValue)

    fun put(key: String, value: Float) {
        sharedPreferences.edit().putFloat(key, value).apply()
    }

    operator fun get(key: String, defaultValue: Boolean) = sharedPreferences.getBoolean(key, defaultValue)

    fun put(key: String, value: Boolean) {
        sharedPreferences.edit().putBoolean(key, value).apply()
    }

    fun put(key: String, value: List<String>) {
        // The list is stored as a JSON array string, which can be read back through the String
        // get.
        val json = Gson().toJson(value)
        sharedPreferences.edit().putString(key, json).apply()
    }

    fun deleteSavedData(key: String) {
        sharedPreferences.edit().remove(key).apply()
    }

    fun putByCommit(action : SharedPreferences.Editor.() -> Unit) {
        sharedPreferences.edit()
            .also(action)
            .commit()
    }
}
