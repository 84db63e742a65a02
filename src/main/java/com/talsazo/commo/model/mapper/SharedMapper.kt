package com.talsazo.commo.model.mapper

import com.talsazo.commo.model.response.SharedResponse
import com.talsazo.commo.model.ui.SharedModel

/**
 * Null lists stay null here; they are not replaced with empty lists.
 */
fun SharedResponse.mapToDomain() = SharedModel(
    medias = this.media?.map { it.mapToPayload() },
    files = this.file?.map { it.mapToPayload() },
    links = this.link?.map { it.mapToPayload() }
)
