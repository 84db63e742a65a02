/*
 * Maps team API responses into UI models; a null color or a null image list stays null rather than
 * being converted.
 */
package com.talsazo.commo.model.mapper

import com.talsazo.commo.model.response.TeamsResponse
import com.talsazo.core.model.ui.TeamsModel

fun TeamsResponse.mapToDomain(): TeamsModel {
    return TeamsModel(
        id, name, accountMember, color?.mapToDomain(), imageAccount?.map {
            it.mapToDomain()
        }
    )
}

fun TeamsResponse.ImageResponse.mapToDomain(): TeamsModel.Image {
    // A missing url becomes an empty string.
    return TeamsModel.Image(
        url ?: "", key
    )
}
