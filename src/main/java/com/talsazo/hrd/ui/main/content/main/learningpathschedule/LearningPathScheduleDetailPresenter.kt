/*
 * Loads a learning path, gathers optional extra data for it, and sends the view to an enrolled,
 * un-enrolled or enrollment-form screen. callLearningPathScheduleDetail fetches the path and
 * passes its body to callLearningPathInfo, which zips up to three optional requests before calling
 * startLearningPathFragment to choose the screen. callLearningPathEnroll runs the same routing
 * with the Transaction returned by enrollment. Network work is subscribed on the io scheduler,
 * results are observed on the Android main thread, and each subscription is registered through
 * addDisposable.
 */
package com.talsazo.hrd.ui.main.content.main.learningpathschedule

import com.talsazo.core.model.BaseResponse
import com.talsazo.hrd.base.mvp.BaseContract
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.equivalent.EquivalentRequest
import com.talsazo.hrd.data.model.response.success.equivalent.EquivalentResponse
import com.talsazo.hrd.data.model.response.success.learningpath.LearningPath
import com.talsazo.hrd.data.model.response.success.play.ChallengeDetailSummaryResponse
import com.talsazo.hrd.data.model.response.success.transaction.Transaction
import com.talsazo.hrd.data.model.ui.play.ChallengeDetailSummaryModel
import com.talsazo.hrd.data.model.ui.play.asDTOModel
import com.talsazo.hrd.data.remote.ServiceResult
import com.talsazo.hrd.di.ConfigPersistent
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.model.NewCompetency
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.model.NewCompetencyResponse
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function3
import io.reactivex.schedulers.Schedulers
import retrofit2.Response

@ConfigPersistent
class LearningPathScheduleDetailPresenter(val mDataManager: DataManager) : BaseContract<LearningPathScheduleDetailView>() {

    override fun attachView(mvpView: LearningPathScheduleDetailView) {
        super.attachView(mvpView)
    }

    /**
     * A status from the freshly returned transaction takes precedence over the one stored on the
     * learning path. For example, if transaction is null and the path's status is 3, the status 3
     * branch runs using the path's own flags. Only the un-enroll screen receives equivalent; the
     * enroll screen does not take it.
     */
    private fun startLearningPathFragment(mLearningPath: LearningPath, challengeDetail: ChallengeDetailSummaryModel?, competencyList: ArrayList<NewCompetency>?, equivalent: EquivalentResponse? = null, transaction: Transaction? = null) {
        val transactionStatus = transaction?.status ?: mLearningPath.transaction?.status
        when (transactionStatus) {
            // A null status means neither source has a transaction, and it is routed the same way
            // as these listed codes.
            null, -6, -4, -3, 1, 2, 5 -> mvpView?.startLearningPathScheduleUnEnrollFragment(learningPath = mLearningPath, competencyList = competencyList, equivalent = equivalent, challengeDetailSummaryModel = challengeDetail)
            // Status 3 may require an enrollment form before starting
            3 -> {
                // Either source's flag is enough. For example, if transaction is null and the
                // path's transaction allows starting and has a form with id 12, the result is
                // startEnrollFormActivityRequire(path id, 12). hasForm checks the form id on the
                // new transaction but only the form object on the path, so a path form whose id is
                // null still passes, and 0 is sent as the form id.
                val isAllowStart = transaction?.is_allow_start == true || mLearningPath.transaction?.is_allow_start == true
                val hasForm = transaction?.form?.id != null || mLearningPath.transaction?.form != null
                if (isAllowStart && hasForm) {
                    mvpView?.startEnrollFormActivityRequire(mLearningPath.id, transaction?.form?.id ?: mLearningPath.transaction?.form?.id ?: 0)
                } else
                    mvpView?.startLearningPathScheduleUnEnrollFragment(learningPath = mLearningPath, competencyList = competencyList, equivalent = equivalent, challengeDetailSummaryModel = challengeDetail)
            }
            else -> mvpView?.startLearningPathScheduleEnrollFragment(learningPath = mLearningPath, competencyList = competencyList, challengeDetailSummaryModel = challengeDetail)
        }
    }

    /**
     * Asks the server whether this content's schedule clashes with others. A null body or empty
     * results lets enrollment continue; otherwise the conflict screen opens with the response.
     */
    fun callLearningPathCheckScheduleConflict(contentId: Int) {
        mvpView?.showDialogProgress()
        addDisposable(mDataManager.callLearningPathScheduleConflictValidation(contentId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    when (response.code()) {
                        in ServiceResult.success -> {
                            mvpView?.hideDialogProgress()
                            val contentConflictResponse = response.body()
                            if (contentConflictResponse?.results.isNullOrEmpty()) {
                                mvpView?.continueEnroll()
                            } else {
                                // Reaching this branch means results were neither null nor empty,
                                // so the body is non-null and !! cannot throw here.
                                mvpView?.startScheduleConflictActivity(contentConflictResponse!!)
                            }
                        }
                        in ServiceResult.error -> {
                            mvpView?.hideDialogProgress()
                            mvpView?.showRequestNotSuccess(response.code())
                        }
                    }

                }, { e ->
                    mvpView?.hideDialogProgress()
                    mvpView?.showError(e)
                }))
    }

    /**
     * Enrolls in the path, then routes by the status of the returned Transaction. Equivalent stays
     * null here, so the un-enroll screen gets no equivalent data on this path.
     */
    fun callLearningPathEnroll(mLearningPath: LearningPath, challengeDetail: ChallengeDetailSummaryModel?, competencyList: ArrayList<NewCompetency>?) {
        mvpView?.showDialogProgress()
        checkViewAttached()
        addDisposable(mDataManager.callLearningPathEnroll(mLearningPath.id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    mvpView?.hideDialogProgress()
                    when (response.code()) {
                        in ServiceResult.success -> {
                            // A success code is treated as guaranteeing a body; a null body would
                            // throw inside the callback.
                            val transaction = response.body()!!
                            startLearningPathFragment(mLearningPath = mLearningPath
                                    , challengeDetail = challengeDetail
                                    , competencyList = competencyList
                                    , transaction = transaction)
                        }
                        in ServiceResult.error -> {
                            mvpView?.showRequestNotSuccess(response.code())
                        }
                    }

                }, { e ->
                    mvpView?.hideDialogProgress()
                    mvpView?.showError(e)
                }))
    }

    /**
     * Each of the three sources is either a real request or Single.just(""), so zip always has
     * three inputs and emits once all of them succeed. The zipper writes its results into these
     * local vars, which the subscribe callbacks then read.
     */
    fun callLearningPathInfo(mLearningPath: LearningPath) {
        var challengeDetail: ChallengeDetailSummaryModel? = null
        var competencyList: ArrayList<NewCompetency>? = null
        var equivalent: EquivalentResponse? = null
        checkViewAttached()
        val summaryChallenge = if (mDataManager.getGamificationIsEnable())
            mDataManager.getSummaryChallenge(
                    mDataManager.getCSRFToken()
                    , mLearningPath.content_type?.external_code ?: ""
                    , mLearningPath.id)
        else
            Single.just("")
        val competency = if (mDataManager.getEnableCompetencyValue())
            mDataManager.callContentCompetencyList(mLearningPath.id, mLearningPath.content_type?.external_code
                    ?: "")
        else
            Single.just("")
        // Equivalent data is only requested when the path has no transaction status, which is the
        // null case that routes to the un-enroll screen.
        val callEquivalent = if (mLearningPath.transaction?.status == null)
            mDataManager.callEquivalentEnroll(EquivalentRequest(mLearningPath.content_type?.external_code ?: "", mLearningPath.id))
        else
            Single.just("")

        // The "" placeholders are Strings, so they fail the type checks below and leave their
        // matching values null.
        addDisposable(Single.zip(summaryChallenge, competency, callEquivalent, Function3<Any, Any, Any, Unit> { challengeDetailResult, competencyResult, equivalentResult ->
            if (challengeDetailResult is Response<*>) {
                challengeDetail = (challengeDetailResult.body() as? ChallengeDetailSummaryResponse)?.asDTOModel()
            }
            if (competencyResult is Response<*>) {
                // A body that isn't a NewCompetencyResponse (null on an HTTP error) leaves
                // competencyList null.
                competencyList = (competencyResult.body() as? NewCompetencyResponse)?.competencyList
            }

            // This is an unchecked cast: data of another type throws ClassCastException, and the
            // chain goes to the error callback.
            if (equivalentResult is BaseResponse<*>) {
                equivalent = equivalentResult.data as EquivalentResponse
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Routes with whatever the zipper collected; a disabled or placeholder source
                    // leaves its value null.
                    startLearningPathFragment(mLearningPath = mLearningPath, challengeDetail = challengeDetail, competencyList = competencyList, equivalent = equivalent)
                }, {
                    // Errors route exactly like success, so the screen is still shown. If a source
                    // fails, the zipper never runs and all three values stay null.
                    startLearningPathFragment(mLearningPath = mLearningPath, challengeDetail = challengeDetail, competencyList = competencyList, equivalent = equivalent)
                }))
    }

    /**
     * learningPathType 0 uses the plain detail endpoint and any other value uses the schedule
     * detail endpoint; both are consumed the same way.
     */
    fun callLearningPathScheduleDetail(learningPathId: Int, learningPathType: Int) {
        mvpView?.showLoading()
        checkViewAttached()
        val callLearningPath = if (learningPathType == 0) {
            mDataManager.callLearningPathDetail(learningPathId)
        } else {
            mDataManager.callLearningPathScheduleDetail(learningPathId)
        }
        addDisposable(callLearningPath
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    mvpView?.hideLoading()
                    when (response.code()) {
                        in ServiceResult.success -> {
                            // The body is assumed non-null on success. Its content then drives the
                            // follow-up requests and the routing.
                            callLearningPathInfo(response.body()!!)
                        }
                        in ServiceResult.error -> {
                            mvpView?.showRequestNotSuccess(response.code())
                        }
                    }
                }, { e ->
                    mvpView?.hideLoading()
                    mvpView?.showError(e)
                }))
    }

    /**
     * This and the next two methods only forward to the view. setViewColor also hands it the
     * presenter's DataManager.
     */
    fun setProgressDialog() {
        mvpView?.setProgressDialog()
    }

    fun setToolBar() {
        mvpView?.setToolBar()
    }

    fun setViewColor() {
        mvpView?.setViewColor(mDataManager)
    }
}
