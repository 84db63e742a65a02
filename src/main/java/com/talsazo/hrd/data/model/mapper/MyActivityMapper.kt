/*
 * Flattens an activity and its nested content into an EnrollChatModel. When content is null, every
 * field taken from it is null.
 */
package com.talsazo.hrd.data.model.mapper

import com.talsazo.core.model.response.transaction.MyActivityResponse
import com.talsazo.core.model.ui.EnrollChatModel

/**
 * id comes from the activity itself, while contentId is the id of the nested content.
 */
fun MyActivityResponse.mapToEnrollChat(): EnrollChatModel {
    return EnrollChatModel(
        id = id,
        contentId = content?.id,
        name = content?.name,
        provider = content?.provider?.mapToEnrollChat(),
        image = content?.image,
        contentType = content?.contentType?.mapToDomain()
    )
}

fun MyActivityResponse.Provider.mapToEnrollChat() = EnrollChatModel.Provider(
    id = id,
    name = name
)

fun MyActivityResponse.ContentType.mapToDomain() =
    EnrollChatModel.ContentType(
        code = code,
        externalCode = externalCode
    )
