/*
 * This is the contract the type dialog observes. The views property holds the loaded types, and
 * getLearningRequestType loads them. The error stream the fragment observes is inherited from
 * BaseViewModel2.
 */
package com.talsazo.hrd.ui.main.content.main.learningrequest.typedialog

import androidx.lifecycle.MutableLiveData
import com.talsazo.core.base.BaseViewModel2
import com.talsazo.hrd.data.model.response.success.learningrequest.LearningRequestTypeResponse

abstract class LearningRequestTypeDialogViewModel : BaseViewModel2() {
    // live data
    abstract val views: MutableLiveData<List<LearningRequestTypeResponse>>
    // function
    abstract fun getLearningRequestType()
}
