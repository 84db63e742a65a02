/*
 * Mutable data holder whose seven properties are all var, nullable and default to null, so an
 * empty instance is valid.
 */
package com.talsazo.core.model.ui.suggested

data class SuggestedModel (
    var id : Int? = null,
    var contentType : String? = null,
    var name : String? = null,
    var nameEventClass : String? = null,
    var imageUrl : String? = null,
    var code : String? = null,
    var contentId : Int? = null
)
