/*
 * Maps a team creation response to its UI model; the nested colour mapper runs only when color is
 * present, otherwise color stays null.
 */
package com.talsazo.commo.model.mapper

import com.talsazo.core.model.app.CreateTeamResponse
import com.talsazo.core.model.ui.CreateColorModel
import com.talsazo.core.model.ui.CreateTeamModel

fun CreateTeamResponse.mapToDomain() = CreateTeamModel(
    id = id,
    name = name,
    desc = desc,
    color = color?.mapToDomain(),
    isMember = isMember,
)

fun CreateTeamResponse.CreateColor.mapToDomain() =
    CreateColorModel(color1 = colorStops1, color2 = colorStops2)
