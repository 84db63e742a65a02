/*
 * Contract for loading one plan's detail: callPlanDetail starts a fetch, and its result is
 * published to planDetail for observers.
 */
package com.talsazo.hrd.ui.main.idp.ui.plandetail.viewmodel

import androidx.lifecycle.MutableLiveData
import com.talsazo.core.base.BaseViewModel2
import com.talsazo.hrd.ui.main.idp.model.IDPPlanDetail

abstract class IDPPlanDetailViewModel : BaseViewModel2() {
    abstract val planDetail: MutableLiveData<IDPPlanDetail?>
    abstract fun callPlanDetail(userId: Int, planId: Int)
}
