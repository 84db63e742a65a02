/*
 * Pairs a mention with mutable start and end integer positions.
 */
package com.talsazo.commo.model.ui

data class MentionForSendMessageModel(
    val mentionModel: MentionModel,
    var start: Int,
    var end: Int
)
