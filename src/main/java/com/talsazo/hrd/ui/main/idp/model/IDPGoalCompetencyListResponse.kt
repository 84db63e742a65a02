/*
 * Wraps a Gson-parsed competency list with its reported total. Both default to 0 and an empty list
 * when built without arguments.
 */
package com.talsazo.hrd.ui.main.idp.model

import com.talsazo.hrd.ui.main.menu.mylibrary.competency.model.UserCompetencyDetailResponse
import com.google.gson.annotations.SerializedName

data class IDPGoalCompetencyListResponse(
    @SerializedName("total")
    val total: Int? = 0,
    @SerializedName("competency_list")
    val competencyList: ArrayList<UserCompetencyDetailResponse>? = arrayListOf()
)
