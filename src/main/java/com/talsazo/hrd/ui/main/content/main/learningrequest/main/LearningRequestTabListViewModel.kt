/*
 * Declares the contract the tab activity relies on. The activity calls the three call methods on
 * each resume, builds tabs from learningRequestLiveData, and reads contentRequestStatusCount for
 * the badge.
 */
package com.talsazo.hrd.ui.main.content.main.learningrequest.main

import androidx.lifecycle.LiveData
import com.talsazo.core.base.BaseViewModel2

abstract class LearningRequestTabListViewModel : BaseViewModel2() {
    abstract val contentRequestStatusCount: Int
    abstract val learningRequestLiveData: LiveData<LearningRequestContentCount?>
    abstract val contentRequestStatusCountLiveData: LiveData<Int?>
    abstract val inquiryCountLiveData: LiveData<Int?>
    abstract val kmsCountLiveData: LiveData<Int?>
    abstract fun callContentRequestStatus()
    abstract fun callKmsContentRequestCount()
    abstract fun callInquiryContentCount()
}
