/*
 * Declares the contract for the plan journey list screen: an input call that loads a user's plans,
 * plus observable plan list and account streams.
 */
package com.talsazo.hrd.ui.main.idp.ui.planlistjourney.viewmodel

import androidx.lifecycle.LiveData
import com.talsazo.commo.model.ui.OmProfile
import com.talsazo.hrd.ui.main.idp.model.IDPPlanInformation
import com.talsazo.core.base.BaseViewModel2

abstract class IDPPlanListJourneyViewModel : BaseViewModel2() {
    abstract val input: Input

    interface Input {
        fun getPlanJourneyList(userId: Int)
    }
    abstract val planJourneyList: LiveData<ArrayList<IDPPlanInformation>>
    abstract val account: LiveData<OmProfile?>
}
