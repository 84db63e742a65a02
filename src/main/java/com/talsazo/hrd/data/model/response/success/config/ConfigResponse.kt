package com.talsazo.hrd.data.model.response.success.config

import com.google.gson.JsonObject

/** The app configuration from the server. */
data class ConfigResponse(
    var config_dict: JsonObject? = null
)
