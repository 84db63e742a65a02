/*
 * putList stores a list in an Intent as a Gson JSON string, and getList reads it back. Its reified
 * type lets TypeToken keep the element type, and a missing or empty extra returns defaultValue.
 */
package com.talsazo.hrd.extension

import android.content.Intent
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import java.util.ArrayList

@Suppress("UNCHECKED_CAST")
inline fun <reified T> Intent.getList(key: String, defaultValue: ArrayList<T>? = null): ArrayList<T>? {
    val typeToken: Type = object : TypeToken<ArrayList<T>>() {}.type
    val rawValue = this.getStringExtra(key)
    return if (!rawValue.isNullOrEmpty()) Gson().fromJson(rawValue, typeToken) else defaultValue
}

fun <T> Intent.putList(key: String, data: ArrayList<T>?) {
    this.putExtra(key, Gson().toJson(data))
}
