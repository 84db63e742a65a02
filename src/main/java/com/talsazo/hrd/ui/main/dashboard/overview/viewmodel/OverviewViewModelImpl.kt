/*
 * Loads the dashboard overview and exposes it as LiveData: account summaries, learning progress,
 * the current plan, playlists and materials, points and gamification data. Raw results go into
 * private holders, and two MediatorLiveData objects rebuild their combined models from all current
 * holder values whenever any one source changes. Construction registers those sources, seeds the
 * playlist value with a placeholder and starts the content type request; the view must call the
 * fetch methods to load everything else. Results arrive through coroutines in viewModelScope or
 * subscription callbacks and are posted with postValue.
 */
package com.talsazo.hrd.ui.main.dashboard.overview.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.talsazo.hrd.data.domain.GetAllGamificationDetailUseCase
import com.talsazo.hrd.data.domain.MyPointUseCase
import com.talsazo.hrd.data.model.response.success.account.AccountCurrentPlan
import com.talsazo.hrd.data.model.response.success.account.AccountPlaylist
import com.talsazo.hrd.data.model.response.success.account.LearningProgress
import com.talsazo.hrd.data.model.response.success.account.LearningSummary
import com.talsazo.hrd.data.model.response.success.pointGamification.PointGamificationDashboardData
import com.talsazo.hrd.data.remote.ServiceResult
import com.talsazo.hrd.data.repository.AccountRepository
import com.talsazo.hrd.data.repository.TransactionRepository
import com.talsazo.hrd.ui.main.dashboard.overview.OverviewModel
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.combine

class OverviewViewModelImpl(
    private val accountRepository: AccountRepository,
    private val myPointUseCase: MyPointUseCase,
    private val getAllGamificationDetailUseCase: GetAllGamificationDetailUseCase,
    private val transactionRepository: TransactionRepository
) :
    OverviewViewModel(),
    OverviewViewModel.Input {

    private var isGamificationEnable = false

    /**
     * Rebuilt from _learningSummary and _point, so its value always reflects the latest of both.
     */
    private val _continueData = MediatorLiveData<OverviewModel.Continue>()
    override val continueData: LiveData<OverviewModel.Continue> = _continueData
    private val _learningProgressData = MediatorLiveData<OverviewModel.LearningProgress>()
    override val learningProgressData: LiveData<OverviewModel.LearningProgress> =
        _learningProgressData
    private val _playData = MutableLiveData<PointGamificationDashboardData>()
    override val playData: LiveData<PointGamificationDashboardData> = _playData
    private val _playlistAndMaterial = MutableLiveData<OverviewModel.MaterialPlaylist?>()
    override val playlistAndMaterial: LiveData<OverviewModel.MaterialPlaylist?> = _playlistAndMaterial
    private val _contentProviderCount = MutableLiveData<Int?>()
    override val contentProviderCount: LiveData<Int?> = _contentProviderCount

    /**
     * Raw fetch results; only their mediated models are exposed, never these holders themselves.
     */
    private val _learningSummary = MutableLiveData<LearningSummary?>()
    private val _point = MutableLiveData<Int?>()
    private val _learningProgress = MutableLiveData<List<LearningProgress>?>()
    private val _learningDuration = MutableLiveData<Float?>()
    private val _currentPlan = MutableLiveData<AccountCurrentPlan?>()
    override val currentPlan: LiveData<AccountCurrentPlan?> = _currentPlan

    /**
     * Placeholder with zero counts and empty playlists, so observers get a value before
     * fetchSummary posts real data.
     */
    private var materialPlaylist:OverviewModel.MaterialPlaylist =
        OverviewModel.MaterialPlaylist(0, AccountPlaylist(), AccountPlaylist(), 0)

    init {
        // Each source triggers a full rebuild, so whichever arrives first shows zeros for the
        // other; a point of 120 before any summary gives Continue(0, 0, 0, 120).
        _continueData.addSource(_learningSummary) {
            createContinueData()
        }

        _continueData.addSource(_point) {
            createContinueData()
        }

        // Set with value rather than postValue because init runs on the thread that creates the
        // view model.
        _playlistAndMaterial.value = materialPlaylist

        _learningProgressData.addSource(_learningProgress) {
            createLearningProgressData()
        }

        _learningProgressData.addSource(_learningDuration) {
            createLearningProgressData()
        }

        fetchTransaction()
    }

    private fun createContinueData() {
        _continueData.value = OverviewModel.Continue(
            completeLearning = _learningSummary.value?.completeLearning ?: 0,
            learningHours = _learningSummary.value?.learningHours ?: 0,
            certificates = _learningSummary.value?.certificates ?: 0,
            point = _point.value ?: 0
        )
    }

    /**
     * A missing duration becomes 0f and missing progress an empty status list, so the model is
     * built even with only one source loaded.
     */
    private fun createLearningProgressData() {
        _learningProgressData.value = OverviewModel.LearningProgress(
            duration = _learningDuration.value ?: 0f,
            status = _learningProgress.value?.map {
                OverviewModel.LearningProgress.Status(
                    sort = it.sort,
                    status = it.status,
                    count = it.count,
                    percent = it.percent
                )
            } ?: listOf()
        )
    }

    private fun fetchTransaction() {
        // baseContentType is assigned only when the status code is in ServiceResult.success; the
        // body is then asserted non-null.
        transactionRepository.callTransactionContentTypeList().onSubscribe { response ->
            if (response.code() in ServiceResult.success) {
                baseContentType = response.body()!!
            }
        }
    }

    override fun fetchCurrentPlan(isCurrentPlanEnable: Boolean) {
        // When disabled, no request is made and currentPlan keeps its initial null.
        if (isCurrentPlanEnable) {
            viewModelScope.launch {
                accountRepository.fetchCurrentPlan().onSuccess {
                    _currentPlan.postValue(it)
                }
            }
        }
    }

    /**
     * Progress and duration are separate requests with no fixed arrival order; each one triggers
     * createLearningProgressData on its own.
     */
    override fun fetchLearningProgress() {
        viewModelScope.launch {
            accountRepository.fetchLearningProgress().onSuccess {
                _learningProgress.postValue(it)
            }
        }

        accountRepository.callAccountContentDuration().onSubscribe {
            if (it.isSuccessful) {
                // A missing body or duration posts null, which the rebuild turns into 0f.
                _learningDuration.postValue(it.body()?.duration_content?.toFloat())
            }
        }
    }

    override fun fetchMyPoint(isGamificationEnable: Boolean) {
        // The flag is stored before the check; when it is false, _point is never set and the
        // Continue model keeps a point of 0.
        this.isGamificationEnable = isGamificationEnable
        if (!isGamificationEnable) {
            return
        }
        // A null result or null data posts 0 instead of leaving the previous value.
        myPointUseCase.execute(Unit).onSubscribe { myPoint ->
            _point.postValue(myPoint?.data?.point ?: 0)
        }

        getAllGamificationDetailUseCase.execute(Unit).onSubscribe { data ->
            _playData.postValue(data)
        }
    }

    /**
     * Starts three independent loads: the learning summary, the combined playlist and material
     * model, and the content provider count.
     */
    override fun fetchSummary() {
        viewModelScope.launch {
            accountRepository.fetchLearningSummary().onSuccess {
                _learningSummary.postValue(it)
            }
        }

        viewModelScope.launch {
            // combine emits only after all three flows have emitted once, then again whenever any
            // of them emits.
            val combine = combine(
                accountRepository.fetchAccountPlaylist(),
                accountRepository.fetchCompletedByMaterial(),
                accountRepository.fetchMyMaterial(),
            ) { accountPlaylist, completedByMaterial, myMaterial ->
                val player = accountPlaylist.first { !it.playlistForOthers }
                // first throws NoSuchElementException when no playlist has the matching
                // playlistForOthers value.
                val forOthersPlaylist = accountPlaylist.first { it.playlistForOthers }
                OverviewModel.MaterialPlaylist(
                    materialType = completedByMaterial.totalContent,
                    myPlaylist = player,
                    playlistByOthers = forOthersPlaylist,
                    myMaterial = myMaterial.countCreated
                )
            }

            combine.onSuccess {
                _playlistAndMaterial.postValue(it)
            }
        }
        (accountRepository.callAccountContentProvider(1, null).toObservable()).onSubscribeResponse {
            // A null count is posted as 0.
            _contentProviderCount.postValue(it.count ?: 0)
        }
    }

    /**
     * Returns this because this class implements Input itself.
     */
    override val input: Input
        get() = this
}
