/*
 * Holds the two ids plus a nested level body whose fields Gson writes under snake_case
 * proficiency-level names.
 */
package com.talsazo.hrd.ui.main.menu.mylibrary.competency.model

import com.google.gson.annotations.SerializedName

class EditCompetencyCurrentLevelRequest(
    var userId: Int,
    var competencyUserId: Int,
    var currentLevelRequest: CurrentLevel
){
    /**
     * The new level is sent as evaluated_proficiency_level, not as current_proficiency_level.
     */
    data class CurrentLevel(
        @SerializedName("current_proficiency_level")
        var oldCurrentLevel: Int,
        @SerializedName("target_proficiency_level")
        var oldTargetLevel: Int,
        @SerializedName("evaluated_proficiency_level")
        var newCurrentLevel: Int,
    )
}
