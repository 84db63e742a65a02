/*
 * Fetches the learning request types from LearningRequestRepository inside viewModelScope and
 * publishes a successful result to views. The load starts when the view model is constructed, so
 * the fragment only has to observe.
 */
package com.talsazo.hrd.ui.main.content.main.learningrequest.typedialog

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.talsazo.hrd.data.model.response.success.learningrequest.LearningRequestTypeResponse
import com.talsazo.hrd.data.repository.LearningRequestRepository
import kotlinx.coroutines.launch

class LearningRequestTypeDialogViewModelImpl(private val repository: LearningRequestRepository) :
    LearningRequestTypeDialogViewModel() {

    override val views = MutableLiveData<List<LearningRequestTypeResponse>>()

    init {
        // The load starts at construction. A view model that survives a configuration change keeps
        // its list and does not fetch again.
        getLearningRequestType()
    }

    override fun getLearningRequestType() {
        viewModelScope.launch {
            // Only a success result reaches views, and postValue lets the coroutine publish it
            // from any thread.
            repository.getLearningRequestType().onSuccess {
                views.postValue(it)
            }
        }
    }
}
