/*
 * Loads learners through the repository inside viewModelScope and publishes each successful
 * PagingData to leanerList.
 */
package com.talsazo.hrd.ui.main.content.main.learningrequest.form.addlearner.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import com.talsazo.commo.model.ui.OmProfile
import com.talsazo.hrd.data.repository.LearningRequestAddLearnerRepository
import kotlinx.coroutines.launch

class LearningRequestAddLearnerViewModelImpl(
    private val repo: LearningRequestAddLearnerRepository
) : LearningRequestAddLearnerViewModel() {
    override val leanerList = MutableLiveData<PagingData<OmProfile>>()
    override fun callLearnerList(requestFormTypeId: Int,page: Int?, searchKey: String?) {
        viewModelScope.launch {
            // Only a success posts a value, so a failed call leaves observers on the last list.
            // Calls are not cancelled, so if several overlap, the one that finishes last sets the
            // list.
            repo.callLearnerList(requestFormTypeId,page,searchKey).onSuccess {
                leanerList.postValue(it)
            }
        }
    }
}
