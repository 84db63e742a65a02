package com.talsazo.hrd.data.model.response.success.version

/** The app version check: what to do and where to update. */
data class Version(
    var action: Int? = null,
    var link: String = "",
    var version: String? = null
)
