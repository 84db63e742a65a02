/*
 * Maps a team response and its nested color and account images into the UI model. A missing color
 * or image list stays null rather than empty.
 */
package com.talsazo.hrd.data.model.mapper

import com.talsazo.commo.model.response.TeamsResponse
import com.talsazo.hrd.data.model.ui.TeamsModel

fun TeamsResponse.mapToDomain(): TeamsModel {
    return TeamsModel(
        id = id,
        name = name,
        accountMember = accountMember,
        color = color?.mapToDomain(),
        imageAccount = imageAccount?.map { it.mapToDomain() }
    )
}

fun TeamsResponse.ImageResponse.mapToDomain(): TeamsModel.Image {
    // A null url becomes an empty string, while a null key stays null.
    return TeamsModel.Image(
        url = url.orEmpty(),
        key = key
    )
}
