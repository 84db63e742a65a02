package com.talsazo.hrd.data.model.mapper

import com.talsazo.core.model.app.CreateTeamResponse
import com.talsazo.hrd.data.model.ui.CreateColorModel
import com.talsazo.hrd.data.model.ui.CreateTeamModel

/**
 * The response name is kept as name, and color stays null when the response has none.
 */
fun CreateTeamResponse.mapToDomain() = CreateTeamModel(
    id = id,
    name = name,
    desc = desc,
    isMember = isMember,
    color = color?.mapToDomain()
)

/**
 * The two colour stops map in order to colorStops1 and colorStops2.
 */
fun CreateTeamResponse.CreateColor.mapToDomain() = CreateColorModel(
    colorStops1 = colorStops1,
    colorStops2 = colorStops2
)
