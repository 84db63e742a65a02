/*
 * Bundles the two ids with a body that Gson serializes as the target proficiency level and the
 * competency id.
 */
package com.talsazo.hrd.ui.main.menu.mylibrary.competency.model

import com.google.gson.annotations.SerializedName

data class EditCompetencyTargetLevelRequest(
    var userId: Int,
    var competencyUserId: Int,
    var targetLevelRequest: TargetLevel
){
    data class TargetLevel(
        @SerializedName("target_proficiency_level")
        var level: Int,
        @SerializedName("competency")
        var competencyId: Int
    )
}
