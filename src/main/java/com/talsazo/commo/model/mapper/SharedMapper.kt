/*
 * Converts shared media, file and link lists to payloads.
 */
package com.talsazo.commo.model.mapper

import com.talsazo.commo.model.response.SharedResponse
import com.talsazo.commo.model.ui.SharedModel

/**
 * A null category stays null rather than becoming empty.
 */
fun SharedResponse.mapToDomain() = SharedModel(
    media = this.media?.map { it.mapToPayload() },
    file = this.file?.map { it.mapToPayload() },
    link = this.link?.map { it.mapToPayload() }
)
