/*
 * Groups a user id, a competency id, a team-dashboard flag and an optional page into one
 * Parcelable value.
 */
package com.talsazo.hrd.ui.main.menu.mylibrary.competency.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class EvaluationHistoryRequest(
    val userId: Int,
    val competencyId: Int,
    val isTeamDashboard: Boolean,
    val page: Int?
) : Parcelable
