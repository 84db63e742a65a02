/*
 * Wraps a single Results value that Gson reads from the JSON "results" key.
 */
package com.talsazo.hrd.data.model.response.success.account

import com.google.gson.annotations.SerializedName

class Ability(
    @SerializedName("results") val results: Results
)
