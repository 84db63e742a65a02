/*
 * Maps a MyActivityResponse, with its nested provider and content type, into EnrollChatModel.
 * Content fields are null-propagated, so a missing content leaves contentId, name, provider, image
 * and contentType null.
 */
package com.talsazo.core.model.mapper

import com.talsazo.core.model.response.transaction.MyActivityResponse
import com.talsazo.core.model.ui.EnrollChatModel

/**
 * The id comes from the activity itself, not from its content.
 */
fun MyActivityResponse.mapToEnrollChat(): EnrollChatModel {
    return EnrollChatModel(
        id = this.id,
        contentId = this.content?.id,
        name = this.content?.name,
        provider = this.content?.provider?.mapToEnrollChat(),
        image = this.content?.image,
        contentType = this.content?.contentType?.mapToDomain(),
    )
}

fun MyActivityResponse.Provider.mapToEnrollChat(): EnrollChatModel.Provider {
    return EnrollChatModel.Provider(
        id = this.id,
        name = this.name,
    )
}

fun MyActivityResponse.ContentType.mapToDomain(): EnrollChatModel.ContentType{
   return EnrollChatModel.ContentType(
        code = this.code,
       externalCode = this.externalCode,
    )
}
