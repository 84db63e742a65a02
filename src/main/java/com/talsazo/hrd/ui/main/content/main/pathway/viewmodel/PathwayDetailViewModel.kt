package com.talsazo.hrd.ui.main.content.main.pathway.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.talsazo.core.base.BaseViewModel2
import com.talsazo.hrd.util.livedataevent.Event

/**
 * Activity-scoped through sharedViewModel, so child fragments share one instance with the host.
 */
abstract class PathwayDetailViewModel : BaseViewModel2() {
    /**
     * Left public and mutable so child fragments can post to it directly.
     */
    val updateEvent = MutableLiveData<Event<Boolean>>()

    interface Input {
        fun fetchPathwayDetail(id: Int)
        fun fetchLearningPathEnroll(pathwayId: Int)
        fun fetchChallengePoint(external_code: String, id: Int, isProgress: Boolean)
        fun callContentCompetencyList(external_code: String, id: Int)
        fun callLearningPathCheckScheduleConflict(pathwayId: Int)
        fun fetchChallengeDetail(csrfToken: String, contentType: String, contentId: Int)
        fun cancelContentRequest(publicRequestId: Int, status: Int, message: String)
        fun fetchStampDisplay(transactionId: Int)
    }

    abstract val input: Input
    /**
     * Typed as LiveData<*>, so the payload type is left to the subclass and observers must cast.
     */
    abstract val updateStatusSuccess: LiveData<*>
    abstract val learningPath: LiveData<*>
    abstract val transaction: LiveData<*>
    abstract val contentConflictResponse: LiveData<*>
    abstract val competencyList: LiveData<*>
    abstract val equivalent: LiveData<*>
    abstract val challengeDetail: LiveData<*>
}
