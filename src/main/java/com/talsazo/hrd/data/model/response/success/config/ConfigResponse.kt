package com.talsazo.hrd.data.model.response.success.config

/** The app configuration from the server. */
data class ConfigResponse(
    var config: HashMap<String, Any>? = null
)
