/*
 * Mutable holder for one suggested item; every field is nullable and defaults to null.
 */
package com.talsazo.hrd.data.model.ui.suggested

data class SuggestedModel(
    var id: Int? = null,
    var contentType: String? = null,
    var name: String? = null,
    var nameEventClass: String? = null,
    var imageUrl: String? = null,
    var code: String? = null,
    var contentId: Int? = null
)
