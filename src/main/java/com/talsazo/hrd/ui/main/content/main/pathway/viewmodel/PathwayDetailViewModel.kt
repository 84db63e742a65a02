/*
 * Defines the contract for the pathway detail screen. Callers start work through the Input
 * commands, and results come back on read-only LiveData properties that a concrete subclass must
 * supply. updateEvent is the only state this class implements itself. It is a public mutable
 * stream that any holder can post to, as the lock fragment does when its button is tapped. How
 * each command fills the result streams is left to the implementations.
 */
package com.talsazo.hrd.ui.main.content.main.pathway.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.talsazo.core.base.BaseViewModel2
import com.talsazo.hrd.data.model.response.success.equivalent.EquivalentResponse
import com.talsazo.hrd.data.model.response.success.learningpath.LearningPath
import com.talsazo.hrd.data.model.response.success.schduleconflict.ContentConflictResponse
import com.talsazo.hrd.data.model.response.success.transaction.Transaction
import com.talsazo.hrd.data.model.ui.GamificationModel
import com.talsazo.hrd.data.model.ui.play.ChallengeDetailSummaryModel
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.model.NewCompetency
import com.talsazo.hrd.util.livedataevent.Event

abstract class PathwayDetailViewModel : BaseViewModel2() {
    /**
     * Public and mutable so that fragments sharing this view model can post to it directly; each
     * value is a Boolean wrapped in an Event.
     */
    val updateEvent = MutableLiveData<Event<Boolean>>()

    /**
     * Every command returns Unit, so callers observe the matching LiveData property to get the
     * outcome.
     */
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
    abstract val updateStatusSuccess: LiveData<Unit>
    abstract val learningPath: LiveData<LearningPath>
    /**
     * Unlike the other result streams, transaction values arrive wrapped in an Event.
     */
    abstract val transaction: LiveData<Event<Transaction>>
    abstract val contentConflictResponse: LiveData<ContentConflictResponse>
    abstract val competencyList: LiveData<ArrayList<NewCompetency>>
    abstract val equivalent: LiveData<EquivalentResponse>
    abstract val challengeDetail: LiveData<ChallengeDetailSummaryModel>
    abstract val gamification: LiveData<GamificationModel>
}
