package com.talsazo.hrd.data.model.mapper

import com.talsazo.commo.model.mapper.mapToPayload
import com.talsazo.hrd.data.model.response.commo.SharedResponse
import com.talsazo.hrd.data.model.ui.SharedModel

/**
 * A null list stays null rather than becoming empty; the response's file list stays file.
 */
fun SharedResponse.mapToDomain(): SharedModel {
    return SharedModel(
        media = media?.map { it.mapToPayload() },
        file = file?.map { it.mapToPayload() },
        link = link?.map { it.mapToPayload() }
    )
}
