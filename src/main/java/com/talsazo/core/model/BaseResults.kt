/*
 * Payload wrapper that maps a "results" key or a "result" key to T; an absent key stays null.
 */
package com.talsazo.core.model

import com.google.gson.annotations.SerializedName

data class BaseResults<T>(
    @SerializedName("results")
    val results: T? = null,
    val result: T? = null,
)
