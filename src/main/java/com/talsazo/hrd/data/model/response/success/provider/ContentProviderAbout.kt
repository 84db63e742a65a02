package com.talsazo.hrd.data.model.response.success.provider

/** The about page of a content provider. */
data class ContentProviderAbout(
    var body: String? = null
)
