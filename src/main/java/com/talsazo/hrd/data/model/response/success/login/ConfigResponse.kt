/*
 * Wraps config_dict as an untyped JSON object, leaving key lookup to callers.
 */
package com.talsazo.hrd.data.model.response.success.login

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

data class ConfigResponse(
    @SerializedName("config_dict")
    val configDict: JsonObject? = null
)
