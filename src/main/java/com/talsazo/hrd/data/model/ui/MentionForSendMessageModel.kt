/*
 * Pairs a mention with mutable start and end positions.
 */
package com.talsazo.hrd.data.model.ui

data class MentionForSendMessageModel(
    val mentionModel: MentionModel,
    var start: Int,
    var end: Int
)
