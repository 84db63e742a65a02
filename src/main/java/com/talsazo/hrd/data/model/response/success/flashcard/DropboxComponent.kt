package com.talsazo.hrd.data.model.response.success.flashcard

/** A component dropped on a flash card. */
data class DropboxComponent(
    var id: Int? = null,
    var type: String? = null
)
