/*
 * Two config kinds, which Gson reads from "non_boarder" and "boarder".
 */
package com.talsazo.hrd.util

import com.google.gson.annotations.SerializedName

enum class HomeConfigType {
    @SerializedName("non_boarder")
    NON_BOARDER,

    @SerializedName("boarder")
    BOARDER
}
