package com.talsazo.core.model.mapper

import com.talsazo.core.model.response.suggested.SuggestedResponse
import com.talsazo.core.model.ui.suggested.SuggestedModel

/**
 * nameEventClass comes from the event program's name and is null when there is no event program.
 */
fun SuggestedResponse.mapToDomain(): SuggestedModel {
    return SuggestedModel(
        id = this.id,
        contentType = this.contentType,
        name = this.name,
        nameEventClass = this.eventProgram?.name,
        imageUrl = this.imageUrl,
        code = this.code,
        contentId = this.contentId,
    )
}
