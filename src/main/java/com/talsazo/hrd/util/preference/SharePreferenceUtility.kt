/*
 * Keeps string and boolean values in an encrypted preference store. Every accessor opens that
 * store through sharedPreferences(), so nothing is cached between calls. That helper first empties
 * the plain demo-prefs file if it holds any entries. It then builds the master key and creates the
 * encrypted store.
 */
package com.talsazo.hrd.util.preference

import android.content.Context
import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey

class SharePreferenceUtility(val context: Context) : SharePreference {

    private fun sharedPreferences() : SharedPreferences {

        val sharedPref = context.getSharedPreferences("demo-prefs", Context.MODE_PRIVATE)

        // Delete older unencrypted preferences
        if(sharedPref.all.isNotEmpty()) {
            // This clears only the plain file; encrypted values under talsazo-prefs are untouched.
            sharedPref.edit().clear().apply()
        }

        // The same default alias is used on every call, so the store below is always opened with
        // the same key.
        val masterKey = MasterKey.Builder(context, MasterKey.DEFAULT_MASTER_KEY_ALIAS)
            .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
            .build()

        // AES256_SIV is deterministic, so a given key name always maps to the same encrypted entry
        // name.
        return EncryptedSharedPreferences.create(
            context,
            "talsazo-prefs",
            masterKey,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        )
    }

    override fun getBoolean(key: String, defaultValue: Boolean): Boolean {
        return sharedPreferences().getBoolean(key, defaultValue)
    }

    override fun getString(key: String, defaultValue: String): String {
        // The elvis operator turns a null read from the store into defaultValue.
        return sharedPreferences().getString(key, defaultValue) ?: defaultValue
    }

    override fun putBoolean(key: String, value: Boolean) {
        sharedPreferences().edit().putBoolean(key, value).apply()
    }

    override fun putString(key: String, value: String) {
        val edit = sharedPreferences().edit()
        edit.putString(key, value)
        edit.apply()
    }
}
