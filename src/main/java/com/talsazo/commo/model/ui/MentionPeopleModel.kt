package com.talsazo.commo.model.ui

/** A person who can be mentioned in chat. */
data class MentionPeopleModel(
    var id: Int? = null,
    var name: String? = null,
    var image: String? = null
)
