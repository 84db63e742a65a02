/*
 * Flattens a suggested-content response into its UI model, copying fields by name and lifting only
 * the event program's name out of the nested object.
 */
package com.talsazo.hrd.data.model.mapper

import com.talsazo.core.model.response.suggested.SuggestedResponse
import com.talsazo.hrd.data.model.ui.suggested.SuggestedModel

/**
 * nameEventClass is null when the nested eventProgram is absent.
 */
fun SuggestedResponse.mapToDomain() : SuggestedModel {
    return SuggestedModel(
        id = id,
        contentType = contentType,
        name = name,
        nameEventClass = eventProgram?.name,
        imageUrl = imageUrl,
        code = code,
        contentId = contentId
    )
}
