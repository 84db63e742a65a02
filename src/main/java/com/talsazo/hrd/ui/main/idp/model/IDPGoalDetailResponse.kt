/*
 * Gson-mapped, Parcelable payload for one goal: its action total, goal details and action list;
 * absent JSON keys keep the defaults below.
 */
package com.talsazo.hrd.ui.main.idp.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class IDPGoalDetailResponse(
    @SerializedName("total")
    var totalAction: Int? = null,
    @SerializedName("goal")
    var goal: IDPGoalInformation? = IDPGoalInformation(),
    @SerializedName("action_list")
    var actionList: ArrayList<IDPActionDetail> = arrayListOf()
) : Parcelable
