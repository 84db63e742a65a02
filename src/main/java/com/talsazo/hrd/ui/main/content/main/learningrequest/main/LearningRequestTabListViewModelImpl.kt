/*
 * Loads three counts from the approval repository into LiveData fields and merges them into one
 * count object for the learning request tab. Each call method launches a coroutine in
 * viewModelScope and posts only on success, so a failed call keeps the previous value. The merged
 * output emits only once all three fields hold a value.
 */
package com.talsazo.hrd.ui.main.content.main.learningrequest.main

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.config.ConfigStore
import com.talsazo.hrd.data.repository.WaitingForApprovalRepository
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.combine
import kotlin.coroutines.EmptyCoroutineContext

class LearningRequestTabListViewModelImpl(
    private val repo: WaitingForApprovalRepository,
    private val pref: ConfigStore
): LearningRequestTabListViewModel() {

    override fun callInquiryContentCount() {
        viewModelScope.launch {
            repo
                .callInquiryContentCount()
                .onSuccess {
                    inquiryCountLiveData.postValue(it)
                }
        }
    }

    override val inquiryCountLiveData = MutableLiveData<Int>()

    override fun callContentRequestStatus() {
        viewModelScope.launch {
            repo
                .callContentRequestStatus()
                .onSuccess {
                    contentRequestStatusCountLiveData.postValue(it)
                }
        }
    }

    override val contentRequestStatusCountLiveData: MutableLiveData<Int> = MutableLiveData()

    override fun callKmsContentRequestCount() {

        // With KMS off the field gets 0 directly, so the merged output can still emit; setting
        // value needs the main thread.
        if (pref.isEnableKms) {
            viewModelScope.launch {
                repo
                    .callKmsContentCount()
                    .onSuccess {
                        kmsCountLiveData.postValue(it)
                    }
            }
        } else {
            kmsCountLiveData.value = 0
        }
    }

    override val kmsCountLiveData = MutableLiveData<Int>()

    /**
     * Gives 0 until a status call has posted a value.
     */
    override val contentRequestStatusCount: Int get() {
       return contentRequestStatusCountLiveData.value ?: 0
    }

    /**
     * As a getter, each read builds a new combined LiveData; counts 2, 5 and 0 yield
     * LearningRequestContentCount(2, 5, 0).
     */
    override val learningRequestLiveData: LiveData<LearningRequestContentCount?> get() {
       return combine(
           inquiryCountLiveData.asFlow(),
           contentRequestStatusCountLiveData.asFlow(),
           kmsCountLiveData.asFlow(),
       ) { inquiry, approval, kms ->

           LearningRequestContentCount(inquiry, approval, kms)

       }.asLiveData(EmptyCoroutineContext)
    }
}
