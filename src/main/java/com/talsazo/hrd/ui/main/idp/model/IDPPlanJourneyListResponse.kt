/*
 * Holds a JSON response that pairs an account profile with a list of plan information entries.
 */
package com.talsazo.hrd.ui.main.idp.model

import com.talsazo.commo.model.ui.OmProfile
import com.google.gson.annotations.SerializedName

data class IDPPlanJourneyListResponse(
    @SerializedName("account") var account: OmProfile? = OmProfile(),
    @SerializedName("plan_list") var planList: ArrayList<IDPPlanInformation> = ArrayList()
)
