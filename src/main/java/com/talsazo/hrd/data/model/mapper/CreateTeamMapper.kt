package com.talsazo.hrd.data.model.mapper

import com.talsazo.hrd.data.model.response.om.CreateTeamResponse
import com.talsazo.hrd.data.model.ui.CreateColorModel
import com.talsazo.hrd.data.model.ui.CreateTeamModel

/**
 * The response name becomes title, and color stays null when the response has none.
 */
fun CreateTeamResponse.mapToDomain() = CreateTeamModel(
    id = id,
    title = name,
    desc = desc,
    isMember = isMember,
    color = color?.mapToDomain()
)

/**
 * The two colour stops map in order to color1 and color2.
 */
fun CreateTeamResponse.CreateColor.mapToDomain() = CreateColorModel(
    color1 = colorStops1,
    color2 = colorStops2
)
