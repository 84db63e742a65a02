/*
 * Stores an ArrayList in a Bundle as a Gson JSON string under a key and reads it back by that key.
 */
package com.talsazo.hrd.extension

import android.os.Bundle
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Because T is reified, the TypeToken keeps the element type. A missing or empty string returns
 * defaultValue.
 */
inline fun <reified T> Bundle.getList(key: String, defaultValue: ArrayList<T>? = null): ArrayList<T>? {
    val type = object : TypeToken<ArrayList<T>>() {}.type
    val json = getString(key)
    return if (json.isNullOrEmpty()) {
        defaultValue
    } else {
        Gson().fromJson(json, type)
    }
}

fun <T> Bundle.putList(key: String, data: java.util.ArrayList<T>?) {
    putString(key, Gson().toJson(data))
}
