/*
 * Defines the add-learner view model: callers request learners for a request form type, a page and
 * an optional search key, then observe the paged result through leanerList.
 */
package com.talsazo.hrd.ui.main.content.main.learningrequest.form.addlearner.viewmodel

import androidx.lifecycle.LiveData
import androidx.paging.PagingData
import com.talsazo.commo.model.ui.OmProfile
import com.talsazo.core.base.BaseViewModel2

abstract class LearningRequestAddLearnerViewModel: BaseViewModel2() {
    abstract val leanerList: LiveData<PagingData<OmProfile>>
    abstract fun callLearnerList(requestFormTypeId:Int,page:Int?,searchKey:String?)
}
