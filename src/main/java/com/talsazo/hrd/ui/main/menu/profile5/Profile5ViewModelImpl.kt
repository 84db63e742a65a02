/*
 * Loads the data for a profile screen from several repositories and publishes each result through
 * its own read-only LiveData. Coroutine calls run in viewModelScope and post a value only on
 * success. The point request goes through an Rx use case: its subscription is added to
 * compositeDisposable and its errors go to _error. The team and transaction requests use
 * onSubscribe callbacks and act only when the HTTP code is in ServiceResult.success. Building the
 * view model starts the transaction request, and the other fetches run only when the screen calls
 * them through input.
 */
package com.talsazo.hrd.ui.main.menu.profile5

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.talsazo.commo.model.ui.OmProfile
import com.talsazo.commo.repository.OMRepository
import com.talsazo.hrd.data.domain.MyPointUseCase
import com.talsazo.hrd.data.model.response.base.BaseResponseList
import com.talsazo.hrd.data.model.response.success.account.LearningSummary
import com.talsazo.hrd.data.model.response.success.account.MyTeamWithGamification
import com.talsazo.hrd.data.model.response.success.learningplaylist.TeamDashboard
import com.talsazo.hrd.data.model.response.success.pointGamification.MyRank
import com.talsazo.hrd.data.model.response.success.pointGamification.QuestStatus
import com.talsazo.hrd.data.remote.ServiceResult
import com.talsazo.hrd.data.repository.AccountRepository
import com.talsazo.hrd.data.repository.EngagementRepository
import com.talsazo.hrd.data.repository.TeamDashboardRepository
import com.talsazo.hrd.data.repository.TransactionRepository
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.reactivex.rxkotlin.addTo
import kotlinx.coroutines.launch
import org.json.JSONArray

class Profile5ViewModelImpl(private val omRepository: OMRepository,
                            private val engagementRepository: EngagementRepository,
                            private val myPointUseCase: MyPointUseCase,
                            private val accountRepository: AccountRepository,
                            private val teamDashboardRepository: TeamDashboardRepository,
                            private val transactionRepository: TransactionRepository
) : Profile5ViewModel(),Profile5ViewModel.Input {
    /**
     * Backing holders are written only with postValue, so results can be set from background
     * threads, and the screen sees them through the read-only properties below.
     */
    private val _accountDetail = MutableLiveData<OmProfile>()
    private val _questStatus = MutableLiveData<QuestStatus>()
    private val _myRank = MutableLiveData<MyRank.Data>()
    private val _point = MutableLiveData<Int>()
    private val _learningSummary = MutableLiveData<LearningSummary>()
    private val _myTeam = MutableLiveData<List<MyTeamWithGamification>>()
    private val _memberAmount = MutableLiveData<Int>()

    override val accountDetail: LiveData<OmProfile> = _accountDetail
    override val questStatus: LiveData<QuestStatus> = _questStatus
    override val myRank: LiveData<MyRank.Data> = _myRank
    override val point: LiveData<Int> = _point
    override val learningSummary: LiveData<LearningSummary> = _learningSummary
    override val myTeam: LiveData<List<MyTeamWithGamification>> = _myTeam
    override val memberAmount: LiveData<Int> = _memberAmount

    /**
     * input returns this same instance, so calls made through input reach the overrides in this
     * class.
     */
    override val input: Profile5ViewModel.Input get() = this
    /**
     * Runs once per view model instance, before the screen can call any fetch method.
     */
    init {
        fetchTransaction()
    }

    override fun fetchProfile() {
        viewModelScope.launch {
            // Only the success branch posts, so on failure observers keep the last value, or none
            // if nothing was posted yet.
            omRepository.fetchAccountsDetail().onSuccess {
                _accountDetail.postValue(it)
            }
        }
    }

    override fun fetchQuestStatus() {
        viewModelScope.launch {
            engagementRepository.fetchQuestStatus().onSuccess {
                _questStatus.postValue(it)
            }
        }
    }

    override fun fetchMyRank() {
        viewModelScope.launch {
            engagementRepository.fetchMyRank().onSuccess {
                _myRank.postValue(it)
            }
        }
    }

    /**
     * When gamification is off no request is made and _point is left as it was.
     */
    private fun fetchMyPoint(isGamificationEnable : Boolean): Boolean {
        if (!isGamificationEnable) {
            return true
        }
        myPointUseCase.execute(Unit)
                .subscribe({ myPoint ->
                    val pointInit = myPoint?.data?.point?: 0
                    _point.postValue(pointInit)
                }, { err ->
                    _error.postValue(err)
                })
                .addTo(compositeDisposable)
        return false
    }

    /**
     * The learning summary coroutine and the point subscription start one after the other without
     * waiting, so either result may be posted first.
     */
    override fun fetchMyPointAndLearningSummary(isGamificationEnable : Boolean) {
        viewModelScope.launch {
            accountRepository.fetchLearningSummary().onSuccess {
                _learningSummary.postValue(it)
            }
        }
        fetchMyPoint(isGamificationEnable)
    }

    private fun mapRank(list: List<MyTeamWithGamification>): List<MyTeamWithGamification> {
        val sortedByPoint = list.sortedBy { member -> member.point }
        if (list.size >= 3) {
            if (sortedByPoint[0].point > sortedByPoint[1].point) {
                sortedByPoint[0].rank = 1
                sortedByPoint[1].rank = 2

            } else if (sortedByPoint[0].point == sortedByPoint[1].point) {
                sortedByPoint[0].rank = 1
                sortedByPoint[1].rank = 1

            }
            if (sortedByPoint[1].point > sortedByPoint[2].point) {
                sortedByPoint[2].rank = 3
            } else if (sortedByPoint[1].point == sortedByPoint[2].point) {
                sortedByPoint[3].rank = sortedByPoint[2].rank
            }
        }
        return sortedByPoint
    }

    /**
     * Does nothing unless profileIsTeamDashBoard is true.
     */
    override fun fetchMyTeam(isGamification : Boolean, profileIsTeamDashBoard: Boolean) {
        if (!profileIsTeamDashBoard) {
            return
        }

        // Asks for page 1, with an empty string and an empty map as the other arguments.
        val network = teamDashboardRepository
                .callTeamDashBoardAccountList(1, "", hashMapOf())
        network.onSubscribe({
            // Responses with a code outside the success set, or with a null body, post nothing.
            if (it.code() in ServiceResult.success) {
                (it.body() as BaseResponseList?)?.let {mValue ->
                    val responseList = Gson().fromJson<ArrayList<TeamDashboard?>>(
                            JSONArray(mValue.results).toString(),
                            object : TypeToken<ArrayList<TeamDashboard>>() {}.type
                    )
                    // Each entry keeps only the account image. When the account or its image is
                    // null, the entry falls back to a default MyTeamWithGamification.
                    val teamImages = responseList.map {
                        val accountImg = it?.account?.image
                        if (accountImg != null){
                            MyTeamWithGamification (image = accountImg)
                        }else{
                            MyTeamWithGamification ()
                        }
                    }.take(6)
                    // Only the first six entries are published. For example, ten members give six
                    // images here, while memberAmount below gets 10.
                    _myTeam.postValue(teamImages)

                    // The count is the size of the whole parsed list, not the number of images
                    // shown.
                    _memberAmount.postValue(responseList.size)
                }
            }
        })
    }

    private fun fetchTransaction(){
        val network = transactionRepository.callTransactionContentTypeList()
        // On a success code the body is stored in baseContentType, and body() is assumed to be
        // non-null there.
        network.onSubscribe({
            if (it.code() in ServiceResult.success) {
                it.body()!!.run {
                    baseContentType = this
                }
            }
        })
    }
}
