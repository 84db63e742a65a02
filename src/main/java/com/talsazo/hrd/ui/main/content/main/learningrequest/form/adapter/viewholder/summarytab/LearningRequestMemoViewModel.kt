/*
 * Holds the summary-tab memo in LiveData and submits a supplied memo through the repository in a
 * coroutine scoped to this ViewModel.
 */
package com.talsazo.hrd.ui.main.content.main.learningrequest.form.adapter.viewholder.summarytab

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.talsazo.core.base.BaseViewModel2
import com.talsazo.hrd.data.model.response.success.externaltraining.MemoSubmitData
import com.talsazo.hrd.data.repository.LearningRequestRepository
import kotlinx.coroutines.launch

class LearningRequestMemoViewModel(private val learningRequestRepository: LearningRequestRepository) :
        BaseViewModel2() {

    private val memoData = MutableLiveData<MemoSubmitData>()

    /**
     * postValue applies later on the main thread, so an immediate getMemoData may still return the
     * previous memo.
     */
    fun updateMemoData(data: MemoSubmitData) = memoData.postValue(data)

    /**
     * Before any memo is posted, yields empty strings and 0.0.
     */
    fun getMemoData() = memoData.value ?: MemoSubmitData("", "", "", 0.0)

    fun finishMemo(id: Int, formId: Int, isEdit: Boolean, memoData: MemoSubmitData) {
        viewModelScope.launch {
            // The repository takes isEdit before formId.
            learningRequestRepository.finishMemo(
                id,
                isEdit,
                formId,
                memoData
            ).onSuccess {

            }
        }
    }
}
