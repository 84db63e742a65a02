package com.talsazo.hrd.data.model.response.success.learningplaylist

/** Body that sets whether a playlist may be followed or duplicated. */
data class PostPlaylistSetting(
    var is_followable: Boolean? = null,
    var is_duplicable: Boolean? = null
)
