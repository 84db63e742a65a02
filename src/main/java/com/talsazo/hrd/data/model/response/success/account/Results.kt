/*
 * Holds a single flag, read from the is_creator JSON key.
 */
package com.talsazo.hrd.data.model.response.success.account

import com.google.gson.annotations.SerializedName

data class Results(
    @SerializedName("is_creator")
    val is_creator: Boolean
)
