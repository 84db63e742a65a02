/*
 * Profile data in which only type, a MessageGroupType, must be supplied; isOnline defaults to
 * false and every other field to null.
 */
package com.talsazo.hrd.data.model.ui

import com.talsazo.socket.model.message.MessageGroupType

/**
 * As a data class, equality and copy cover all eleven fields, including the coordinator values.
 */
data class RoomDetailProfileModel(
    val id: Int? = null,
    val name: String? = null,
    val isOnline: Boolean = false,
    val position: String? = null,
    val imageUrl: String? = null,
    val imageKey: String? = null,
    val contentType: String? = null,
    val coordinatorName: String? = null,
    val coordinatorImage: String? = null,
    val coordinatorImageUrl: String? = null,
    val type: MessageGroupType
)
