package com.talsazo.commo.model.ui

/** Media shared in a chat room. */
data class RoomSharedModel(
    var id: Int? = null,
    var type: String? = null,
    var url: String? = null,
    var name: String? = null
)
