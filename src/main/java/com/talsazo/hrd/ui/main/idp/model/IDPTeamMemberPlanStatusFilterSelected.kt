/*
 * Holds a pair of selected filter values, plan status and progress status, as a Parcelable so the
 * pair can travel in a Bundle; both default to an empty FilterStatusDetail.
 */
package com.talsazo.hrd.ui.main.idp.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class IDPTeamMemberPlanStatusFilterSelected(
    var planStatus: FilterStatusDetail = FilterStatusDetail(),
    var progressStatus: FilterStatusDetail = FilterStatusDetail()
) : Parcelable
