package com.talsazo.hrd.data.model.response.success.flashcard

/** A flash card set. */
data class FlashCard(
    var id: Int? = null,
    var name: String? = null
)
