/*
 * Maps seven filter constants to lowercase keys. SerializedName lets Gson read each constant from
 * its key, and filerName gives code the same text.
 */
package com.talsazo.hrd.util

import com.google.gson.annotations.SerializedName

enum class HomeConfigFilter(val filerName: String) {
    @SerializedName("latest")
    LATEST("latest"),

    @SerializedName("popular")
    POPULAR("popular"),

    @SerializedName("rating_review")
    RATING_REVIEW("rating_review"),

    @SerializedName("editor_pick")
    EDITOR_PICK("editor_pick"),

    @SerializedName("point")
    POINT("point"),

    @SerializedName("achievement")
    ACHIEVEMENT("achievement"),

    @SerializedName("badge")
    BADGE("badge")
}
