/*
 * Contract for reading and writing string and boolean preferences by key, with a default for keys
 * that are missing.
 */
package com.talsazo.hrd.util.preference

interface SharePreference {
    fun getString(key: String, defaultValue: String = ""): String
    fun getBoolean(key: String, defaultValue: Boolean = false): Boolean
    fun putString(key: String, value: String)
    fun putBoolean(key: String, value: Boolean)
}
