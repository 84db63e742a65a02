/*
 * Backs the pathway detail screen by handing each Input call to one repository and posting the
 * result to a matching LiveData output. Seven of the eight request methods pass a repository
 * stream to onSubscribeResponse or onSubscribe with a callback that posts the value.
 * cancelContentRequest instead runs in a coroutine. fetchChallengePoint is the only method that
 * joins two requests. Results go out through postValue, which LiveData accepts from any thread, so
 * the callbacks need not run on the main thread.
 */
package com.talsazo.hrd.ui.main.content.main.pathway.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.LiveData
import com.talsazo.hrd.data.model.response.success.equivalent.EquivalentRequest
import com.talsazo.hrd.data.model.response.success.equivalent.EquivalentResponse
import com.talsazo.hrd.data.model.response.success.learningpath.LearningPath
import com.talsazo.hrd.data.model.response.success.schduleconflict.ContentConflictResponse
import com.talsazo.hrd.data.model.response.success.transaction.Transaction
import com.talsazo.hrd.data.model.ui.GamificationModel
import com.talsazo.hrd.data.model.ui.play.ChallengeDetailSummaryModel
import com.talsazo.hrd.data.model.ui.play.asDTOModel
import com.talsazo.hrd.data.repository.ApprovalResultRepository
import com.talsazo.hrd.data.repository.ChallengeContentRepository
import com.talsazo.hrd.data.repository.EngagementRepository
import com.talsazo.hrd.data.repository.EquivalentRepository
import com.talsazo.hrd.data.repository.LearningPathRepository
import com.talsazo.hrd.data.repository.LearningPathScheduleRepository
import com.talsazo.hrd.data.repository.TransactionRepository
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.model.NewCompetency
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.model.NewCompetencyResponse
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.repository.CompetencyOverViewRepository
import com.talsazo.hrd.util.livedataevent.Event
import io.reactivex.Single
import kotlinx.coroutines.launch

class PathwayDetailViewModelImpl(
    private val learningPathRepository: LearningPathRepository,
    private val engagementRepository: EngagementRepository,
    private val learningPathScheduleRepository: LearningPathScheduleRepository,
    private val approvalRepository: ApprovalResultRepository,
    private val equivalentRepository: EquivalentRepository,
    private val competencyOverViewRepository: CompetencyOverViewRepository,
    private val challengeDetailRepository: ChallengeContentRepository,
    private val transactionRepository: TransactionRepository
) : PathwayDetailViewModel(),
    PathwayDetailViewModel.Input {
    private val _challengeDetail = MutableLiveData<ChallengeDetailSummaryModel>()
    override val challengeDetail: LiveData<ChallengeDetailSummaryModel> = _challengeDetail

    private val _learningPath = MutableLiveData<LearningPath>()
    override val learningPath = _learningPath

    private val _contentConflictResponse = MutableLiveData<ContentConflictResponse>()
    override val contentConflictResponse = _contentConflictResponse

    private val _transaction = MutableLiveData<Event<Transaction>>()
    override val transaction = _transaction

    /**
     * The Unit payload carries no data; each emission alone signals that a cancel succeeded.
     */
    override val updateStatusSuccess: MutableLiveData<Unit> = MutableLiveData()

    private val _equivalent = MutableLiveData<EquivalentResponse>()
    override val equivalent = _equivalent

    override val competencyList: MutableLiveData<ArrayList<NewCompetency>> = MutableLiveData()

    override val gamification = MutableLiveData<GamificationModel>()


    /**
     * Returns this same object, so calls made through input reach the overrides in this class.
     */
    override val input: Input
        get() = this

    override fun fetchChallengeDetail(
        csrfToken: String,
        contentType: String,
        contentId: Int
    ) {

        onSubscribeResponse(
            challengeDetailRepository.getSummaryChallenge(csrfToken,
                contentType, contentId).toObservable()
        ) {
            // The raw summary is mapped with asDTOModel into the ChallengeDetailSummaryModel type
            // that the LiveData holds.
            _challengeDetail.postValue(it.asDTOModel())
        }
    }

    override fun callContentCompetencyList(external_code: String, id: Int) {
        // The repository takes id first and external_code second, the reverse of this method's
        // parameter order.
        val single =
            competencyOverViewRepository.callContentCompetencyList(
                id,
                external_code
            )
        onSubscribe(
            single,
        ) {
            // The body is cast to NewCompetencyResponse. When its competencyList is null, nothing
            // is posted and observers keep the previous list.
            with(it.body() as NewCompetencyResponse) {
                this.competencyList?.let { list ->
                    this@PathwayDetailViewModelImpl.competencyList.postValue(list)
                }
            }
            // setLoading(false) runs in the result callback whether or not a list was posted.
            this.setLoading(false)
        }
    }

    override fun callLearningPathCheckScheduleConflict(pathwayId: Int) {
        onSubscribeResponse(
            learningPathScheduleRepository.callLearningPathScheduleConflictValidation(pathwayId)
                .toObservable()
        ) {
            _contentConflictResponse.postValue(it)
        }
    }


    override fun fetchPathwayDetail(id: Int) {
        onSubscribeResponse(learningPathRepository.callLearningPathDetail(id).toObservable()) {
            _learningPath.postValue(it)
        }

    }

    override fun fetchLearningPathEnroll(pathwayId: Int) {
        onSubscribeResponse(
            learningPathRepository.callLearningPathEnroll(pathwayId)
                .toObservable()
        ) {
            // Each enrollment result is wrapped in a new Event before posting.
            _transaction.postValue(Event(it))
        }
    }


    override fun fetchStampDisplay(transactionId: Int) {
        // The stamp response is not posted to any output, and the callback only turns loading off.
        onSubscribe(
            transactionRepository.fetchStampDisplay(transactionId)
        ) { this.setLoading(false) }
    }

    /**
     * isProgress is not sent to either request; it only travels into the GamificationModel
     * alongside the points body.
     */
    override fun fetchChallengePoint(external_code: String, id: Int, isProgress: Boolean) {
        // Both requests are built from the same external_code and id, so the points and equivalent
        // results describe one item.
        val single = engagementRepository.callChallengePoint(external_code, id)
        val equivalentEnrollmentEntry = equivalentRepository.callEquivalentEnroll(
            EquivalentRequest(external_code, id)
        )
        // The points and the equivalent response are posted only when both requests succeed. An error in either
        // one fails the zipped stream, and nothing is posted.
        val combinedSingleEnroll =
            Single.zip(
                single,
                equivalentEnrollmentEntry
            ) { challengePointResponse, equivalentResult ->
                gamification.postValue(GamificationModel(isProgress, challengePointResponse.body()))
                // The equivalent result's data is cast to EquivalentResponse before posting.
                _equivalent.postValue(equivalentResult.data as EquivalentResponse)
            }.toObservable()
        onSubscribe(combinedSingleEnroll) {
            this.setLoading(false)
        }

    }

    override fun cancelContentRequest(publicRequestId: Int, status: Int, message: String) {
        // Running in viewModelScope ties this work to the view model, so it is cancelled when the
        // view model is cleared.
        viewModelScope.launch {
            val single = approvalRepository.cancelContentRequest(publicRequestId, status, message)

            // Only the onSuccess branch posts to updateStatusSuccess; no other outcome is handled
            // here.
            single.onSuccess {
                this@PathwayDetailViewModelImpl.updateStatusSuccess.postValue(
                    it
                )
            }
        }
    }
}
