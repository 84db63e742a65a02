/*
 * Request body pairing a competency id with a target proficiency level, under Gson's snake_case
 * keys.
 */
package com.talsazo.hrd.ui.main.menu.mylibrary.competency.model

import com.google.gson.annotations.SerializedName

data class AddNewCompetencyDetailRequest(
    @SerializedName("competency")
    var competencyId: Int,
    @SerializedName("target_proficiency_level")
    var targetProficiencyLevel: Int
)
