package com.talsazo.hrd.data.model.response.success.flashcard

/** A shape offered in the flash card editor. */
data class ShapeList(
    var id: Int? = null,
    var name: String? = null,
    var image: String? = null
)
