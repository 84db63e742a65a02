/*
 * Gson model reading the dotted JSON key "internal.course" as an optional integer.
 */
package com.talsazo.hrd.data.model.response.filter

import com.google.gson.annotations.SerializedName

data class Content(
    @SerializedName("internal.course")
    var internalCourse:Int? = 0
)
