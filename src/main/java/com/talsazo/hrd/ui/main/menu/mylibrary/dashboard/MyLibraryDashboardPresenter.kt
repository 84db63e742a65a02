/*
 * Loads the data for a personal or team learning dashboard and sends it to the view in a single
 * setAccountDashboardDetail call. For the user's own account, callAccountDetail fires eight
 * requests in parallel and stores the results in the cached fields. For a team member,
 * callAccountTeamDetail chains the requests one after another. When gamification is enabled, or
 * always for a team member, a gamification lookup runs last and reads those cached fields, so it
 * must follow a dashboard load. Other methods fetch single content items and pass the body to a
 * callback, or upload a profile image and then refresh the profile. Network calls run on the io
 * scheduler and deliver on the main thread.
 */
package com.talsazo.hrd.ui.main.menu.mylibrary.dashboard

import android.annotation.SuppressLint

import app.config.AppSettings
import app.config.ConfigStore

import com.talsazo.hrd.base.mvp.BaseContract
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.domain.GetAllGamificationDetailUseCase
import com.talsazo.hrd.data.domain.GetTeamGamificationDetailUseCase
import com.talsazo.hrd.data.model.request.UploadProfileImageRequest
import com.talsazo.hrd.data.model.response.base.BaseResponseList
import com.talsazo.hrd.data.model.response.success.continuelearning.ContinueLearning
import com.talsazo.hrd.data.model.response.success.flashcard.UgcMainResponse
import com.talsazo.hrd.data.model.response.success.mylibrary.ContentDuration
import com.talsazo.hrd.data.model.response.success.pointGamification.PointGamificationDashboardData
import com.talsazo.hrd.data.remote.ServiceResult
import com.talsazo.hrd.di.ConfigPersistent
import com.talsazo.hrd.ui.main.content.main.learningmaterial.domain.MaterialCreateResponse
import com.talsazo.hrd.util.DateTimeUtils
import com.google.gson.Gson

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import kotlin.Unit

import org.json.JSONArray
import org.koin.java.KoinJavaComponent.inject

import retrofit2.Response

/**
 * Presenter for MyLibraryDashboardView. The m-prefixed fields are shared between the dashboard
 * loaders and the gamification step, and they keep their last values between loads.
 */
@ConfigPersistent
class MyLibraryDashboardPresenter(val mDataManager: DataManager) :
    BaseContract<MyLibraryDashboardView>() {

    /**
     * Resolved lazily through Koin, so the first access happens in the gamification step.
     */
    private val getAllGamificationDetailUseCase: GetAllGamificationDetailUseCase by inject(GetAllGamificationDetailUseCase::class.java)
    private val getTeamGamificationDetailUseCase: GetTeamGamificationDetailUseCase by inject(GetTeamGamificationDetailUseCase::class.java)

    // Injected as AppSettings, read as ConfigStore
    private val pref: ConfigStore by inject(AppSettings::class.java)
    /**
     * The three BaseResponseList caches stay null until a load assigns them, and the view receives
     * them as they are.
     */
    private var mCompetency: BaseResponseList? = null
    private var mLastAdded: BaseResponseList? = null
    private var mProgress: BaseResponseList? = null
    private var mContentDuration: ContentDuration? = null
    /**
     * Starts as an empty list, so the view gets an empty list rather than null when no load has
     * filled it. The team flow never assigns it, so it keeps whatever an earlier personal load
     * stored.
     */
    private var mContinueLearningList: ArrayList<ContinueLearning> = ArrayList()
    /**
     * Assigned without a non-null assertion, so it may hold a null body.
     */
    private var mContentProviderSummaryBaseResponse: BaseResponseList? = null
    private var mFlashCardList: ArrayList<UgcMainResponse> = ArrayList()

    /**
     * Sent to the view as-is when gamification is disabled. The gamification paths send their own
     * result, or null, instead.
     */
    val pointGamificationDashboardData = PointGamificationDashboardData()

    /**
     * Only delegates to the base contract and adds no setup of its own.
     */
    override fun attachView(mvpView: MyLibraryDashboardView) {
        super.attachView(mvpView)
    }

    /**
     * Shows loading, then zips eight requests so the dashboard is built once every one of them has
     * answered. Whether the zip succeeds or fails, the view still gets setAccountDashboardDetail
     * with whatever the fields hold.
     */
    fun callAccountDetail()  {

        mvpView?.showLoading()
        checkViewAttached()

        // timeEndAt is the yyyy-MM month of DateTimeUtils.plusMonths(-1), and timeStartAt is the
        // month of plusMonths(1). For a current month M, the "end" value is the earlier month,
        // M−1, and the "start" value is the later one, M+1.
        val timeEndAt: String = DateTimeUtils.getSimpleDateFormat("yyyy-MM")
            .format(DateTimeUtils.plusMonths(-1))
        val timeStartAt: String = DateTimeUtils.getSimpleDateFormat("yyyy-MM")
            .format(DateTimeUtils.plusMonths(1))
        // Appending "-01" turns each month into its first day, for example "yyyy-MM" becomes
        // "yyyy-MM-01". The two strings are passed to callAccountSession in end-then-start order.
        val timeEndAtStr = String.format("%s-01", timeEndAt)
        val timeStartAtStr = String.format("%s-01", timeStartAt)

        // These are only built here, and nothing is sent until the zip is subscribed below.
        val competencyCall: Single<Response<BaseResponseList>> = mDataManager.callCompetency()
        val lastAddedCall: Single<Response<BaseResponseList>> = mDataManager.callAccountTransaction()
        // The session list is fetched but its result is never stored or shown.
        val sessionListCall: Single<Response<ArrayList<Any>>> =
            mDataManager.callAccountSession(timeEndAtStr,timeStartAtStr)
        val progressCall: Single<Response<BaseResponseList>> = mDataManager.callAccountProgress()
        val continueLearningCall: Single<Response<BaseResponseList>> =
            mDataManager.callAccountContinueLearning()
        val contentDurationCall: Single<Response<ContentDuration>> =
            mDataManager.callAccountContentDuration()
        // The arguments 1 and null are passed through unchanged to the content-provider request.
        val contentProviderSummaryCall: Single<Response<BaseResponseList>> =
            mDataManager.callAccountContentProvider(1,null)
        val flashCardListCall: Single<Response<BaseResponseList>> =
            mDataManager.callMyContent()

        // Single.zip waits for all eight results. If any request errors, the combining lambda
        // never runs, the fields keep their previous values, and control goes to the error
        // handler.
        Single.zip(competencyCall, lastAddedCall, sessionListCall, progressCall, continueLearningCall, contentDurationCall, contentProviderSummaryCall, flashCardListCall) {
                // The parameter order must match the order of the Singles passed to zip, because
                // each one is matched by position.
                _mCompetency,
                _mLastAdded,
                _mSessionList,
                _mProgress,
                _mContinueLearningList,
                _mContentDuration,
                _mContentProviderSummaryBaseResponse,
                _mFlashCardList,
            ->

            mCompetency = _mCompetency.body()!!

            // In Retrofit, body() is null for a non-2xx response, so these assertions throw inside
            // the zip function. That turns into onError, and any fields assigned before the throw
            // keep their new values.
            mLastAdded = _mLastAdded.body()!!

            mProgress =_mProgress.body()!!

            mContentDuration = _mContentDuration.body()!!

            // The untyped results list is re-serialised through org.json JSONArray and read back
            // by Gson, which converts it into a typed ContinueLearning list.
            val continueLearningJson = JSONArray(_mContinueLearningList.body()!!.results).toString()

            // The anonymous TypeToken subclass keeps the generic element type at runtime, which
            // Gson needs to build the correct list type.
            val continueLearningListType = object : com.google.gson.reflect.TypeToken<ArrayList<ContinueLearning?>?>() {}.type
            mContinueLearningList = Gson().fromJson(continueLearningJson, continueLearningListType)

            mContentProviderSummaryBaseResponse = _mContentProviderSummaryBaseResponse.body()

            // The flash-card list goes through the same JSONArray to Gson conversion, using
            // UgcMainResponse as the element type.
            val flashCardListJson = JSONArray(_mFlashCardList.body()!!.results).toString()

            val flashCardListType = object : com.google.gson.reflect.TypeToken<ArrayList<UgcMainResponse?>?>() {}.type
            mFlashCardList = Gson().fromJson(flashCardListJson, flashCardListType)

        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    // When gamification is on, hiding the loader and rendering are left to
                    // callPointAndGamification, which receives the freshly parsed flash-card list.
                    if (mDataManager.gamificationIsEnable) {
                        checkViewAttached()
                        callPointAndGamification(mFlashCardList)
                    } else {
                        // When gamification is off, the loader is hidden here and the default
                        // pointGamificationDashboardData is sent.
                        mvpView?.hideLoading()
                        mvpView?.setAccountDashboardDetail(
                            mCompetency,
                            mLastAdded,
                            mProgress,
                            mContentDuration,
                            mContinueLearningList,
                            mContentProviderSummaryBaseResponse,
                            mFlashCardList,
                            pointGamificationDashboardData
                        )
                    }
                },
                {
                    // The error handler does the same as the success handler. The failure is never
                    // reported to the view, and the dashboard is drawn from whatever the fields
                    // currently hold: null, empty, or values from an earlier load.
                    if (mDataManager.gamificationIsEnable) {
                        checkViewAttached()
                        callPointAndGamification(mFlashCardList)
                    } else {
                        mvpView?.hideLoading()
                        mvpView?.setAccountDashboardDetail(
                            mCompetency,
                            mLastAdded,
                            mProgress,
                            mContentDuration,
                            mContinueLearningList,
                            mContentProviderSummaryBaseResponse,
                            mFlashCardList,
                            pointGamificationDashboardData
                        )
                    }
                }
            ).also { addDisposable(it) }
    }

    /**
     * Fetches a team member's competency, transactions, progress, content duration and content
     * provider one after another. Each step starts only after the previous response arrives.
     */
    fun callAccountTeamDetail(accountId : Int) {

        mvpView?.showLoading()
        checkViewAttached()

        mDataManager
            .callTeamDashBoardAccountCompetency(accountId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .flatMap { response ->
                if (response.code() in ServiceResult.success) {
                    // A status in ServiceResult.success stores the body. A status in neither set
                    // leaves the field unchanged, and the chain still moves on to the next
                    // request.
                    mCompetency = response.body()!!
                } else if (response.code() in ServiceResult.error) {
                    // Even after this error branch calls clearDisposable, the lambda still returns
                    // the next request below.
                    mvpView?.hideLoading()
                    mvpView?.showRequestNotSuccess(response.code())
                    clearDisposable()
                }
                // Every next request is given its own subscribeOn(io), while observeOn(mainThread)
                // before each flatMap keeps the field writes and view calls on the main thread.
                mDataManager.callTeamDashBoardAccountTransaction(accountId)
                    .subscribeOn(Schedulers.io())
            }
            .observeOn(AndroidSchedulers.mainThread())
            .flatMap { response ->
                if (response.code() in ServiceResult.success) {
                    mLastAdded = response.body()!!
                } else if (response.code() in ServiceResult.error) {
                    mvpView?.hideLoading()
                    mvpView?.showRequestNotSuccess(response.code())
                    clearDisposable()
                }
                mDataManager.callTeamDashBoardAccountProgress(accountId)
                    .subscribeOn(Schedulers.io())
            }
            .observeOn(AndroidSchedulers.mainThread())
            .flatMap { response ->
                if (response.code() in ServiceResult.success) {
                    mProgress = response.body()!!
                } else if (response.code() in ServiceResult.error) {
                    mvpView?.hideLoading()
                    mvpView?.showRequestNotSuccess(response.code())
                    clearDisposable()
                }
                mDataManager.callTeamDashBoardAccountContentDuration(accountId)
                    .subscribeOn(Schedulers.io())
            }
            .observeOn(AndroidSchedulers.mainThread())
            .flatMap { response ->
                if (response.code() in ServiceResult.success) {
                    mContentDuration = response.body()!!
                } else if (response.code() in ServiceResult.error) {
                    mvpView?.hideLoading()
                    mvpView?.showRequestNotSuccess(response.code())
                    clearDisposable()
                }
                // The arguments 1 and null are the same as in the personal flow. Continue-learning
                // and flash cards are not fetched in the team flow.
                mDataManager.callTeamDashBoardAccountContentProvider(accountId,1,null)
                    .subscribeOn(Schedulers.io())
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                if (response.code() in ServiceResult.success) {
                    mContentProviderSummaryBaseResponse = response.body()
                    // Only a successful last step reaches the team gamification lookup, which
                    // hides the loader and renders the view.
                    callTeamPointAndGamification(accountId)
                } else if (response.code() in ServiceResult.error) {
                    mvpView?.hideLoading()
                    mvpView?.showRequestNotSuccess(response.code())
                    clearDisposable()
                }
            }, { error ->
                mvpView?.hideLoading()
                // Any throwable from any step of the chain ends here. The loader is hidden and the
                // error is shown, with no partial render.
                mvpView?.showError(error)
            })
            .also { addDisposable(it) }
    }

    /**
     * Fetches one article and passes its body to callSuccess. A status in neither set only hides
     * the loader, and the callback is not called.
     */
    fun callArticleInfo(
        contentId: Int,
        callSuccess: (UgcMainResponse) -> Unit
    ) {
        mvpView?.showLoading()
        checkViewAttached()
        mDataManager.callArticleInfo(mDataManager.csrfToken, contentId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { response ->
                    mvpView?.hideLoading()
                    if (response.code() in ServiceResult.success) {
                        // The body is asserted non-null, so an empty success body throws inside
                        // the subscriber instead of reaching the callback.
                        callSuccess(response.body()!!)
                    } else if (response.code() in ServiceResult.error) {
                        mvpView?.showRequestNotSuccess(response.code())
                    }
                },
                { error ->
                    mvpView?.hideLoading()
                    mvpView?.showError(error)
                }
            ).also { addDisposable(it) }
    }

    /**
     * Works like callArticleInfo but uses the audio endpoint and sends no csrf token.
     */
    fun callAudioId(
        audioId: Int,
        callSuccess: (UgcMainResponse) -> Unit
    ) {
        mvpView?.showLoading()
        checkViewAttached()
        mDataManager.callAudioUGC(audioId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { response ->
                    mvpView?.hideLoading()
                    if (response.code() in ServiceResult.success) {
                        callSuccess(response.body()!!)
                    } else if (response.code() in ServiceResult.error) {
                        mvpView?.showRequestNotSuccess(response.code())
                    }
                },
                { error ->
                    mvpView?.hideLoading()
                    mvpView?.showError(error)
                }
            ).also { addDisposable(it) }
    }

    /**
     * Creates a flash card from a body of fixed literal values plus the current user id, then
     * passes the server's response to callSuccess.
     */
    fun callCreateCardId(
        callSuccess: (UgcMainResponse) -> Unit
    ) {
        mvpView?.showLoading()
        checkViewAttached()
        val body = UgcMainResponse.FlashResponseBody("test", null, mDataManager.userId, "")
        mDataManager.callCreateCardId(mDataManager.csrfToken, body)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { response ->
                    mvpView?.hideLoading()
                    if (response.code() in ServiceResult.success) {
                        callSuccess(response.body()!!)
                    } else if (response.code() in ServiceResult.error) {
                        mvpView?.showRequestNotSuccess(response.code())
                    }
                },
                { error ->
                    mvpView?.hideLoading()
                    mvpView?.showError(error)
                }
            ).also { addDisposable(it) }
    }

    /**
     * Creates a document with only the csrf token and no body. The MaterialCreateResponse is
     * handed to callSuccess.
     */
    fun callCreateUgcDocument(
        callSuccess: (MaterialCreateResponse) -> Unit
    ) {
        mvpView?.showLoading()
        checkViewAttached()
        mDataManager.callCreateUgcDocument(mDataManager.csrfToken)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { response ->
                    mvpView?.hideLoading()
                    if (response.code() in ServiceResult.success) {
                        callSuccess(response.body()!!)
                    } else if (response.code() in ServiceResult.error) {
                        mvpView?.showRequestNotSuccess(response.code())
                    }
                },
                { error ->
                    mvpView?.hideLoading()
                    mvpView?.showError(error)
                }
            ).also { addDisposable(it) }
    }

    /**
     * Fetches external-video info by content id, with the same loader, status and callback
     * handling as callArticleInfo.
     */
    fun callExternVideoId(
        contentId: Int,
        callSuccess: (UgcMainResponse) -> Unit
    ) {
        mvpView?.showLoading()
        checkViewAttached()
        mDataManager.callGetExternalVideoInfo(mDataManager.csrfToken, contentId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { response ->
                    mvpView?.hideLoading()
                    if (response.code() in ServiceResult.success) {
                        callSuccess(response.body()!!)
                    } else if (response.code() in ServiceResult.error) {
                        mvpView?.showRequestNotSuccess(response.code())
                    }
                },
                { error ->
                    mvpView?.hideLoading()
                    mvpView?.showError(error)
                }
            ).also { addDisposable(it) }
    }

    /**
     * Uses the dialog progress indicator instead of the loading view, and hides it in both
     * handlers.
     */
    fun callFlashCardId(
        flashcardId: Int,
        callSuccess: (UgcMainResponse) -> Unit
    ) {
        mvpView?.showDialogProgress()
        checkViewAttached()
        mDataManager.callFlashCardUGC(flashcardId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { response ->
                    mvpView?.hideDialogProgress()
                    if (response.code() in ServiceResult.success) {
                        callSuccess(response.body()!!)
                    } else if (response.code() in ServiceResult.error) {
                        mvpView?.showRequestNotSuccess(response.code())
                    }
                },
                { error ->
                    mvpView?.hideDialogProgress()
                    mvpView?.showError(error)
                }
            ).also { addDisposable(it) }
    }

    /**
     * Sets no schedulers and is not added through addDisposable, so the thread its callbacks run
     * on depends on what execute returns. The result is not cached, only forwarded to the view.
     */
    @SuppressLint("CheckResult")
    fun callPointAndGamification(
        flashCard : ArrayList<UgcMainResponse> = ArrayList()
    ) {
        // On success the gamification data goes to the view. On failure null goes in its place, so
        // the view must accept a null gamification argument.
        getAllGamificationDetailUseCase.execute(Unit)
            .subscribe(
                {
                    mvpView?.hideLoading()
                    mvpView?.setAccountDashboardDetail(
                        mCompetency,
                        mLastAdded,
                        mProgress,
                        mContentDuration,
                        mContinueLearningList,
                        mContentProviderSummaryBaseResponse,
                        flashCard,
                        it
                    )
                },
                {
                    mvpView?.hideLoading()
                    mvpView?.setAccountDashboardDetail(
                        mCompetency,
                        mLastAdded,
                        mProgress,
                        mContentDuration,
                        mContinueLearningList,
                        mContentProviderSummaryBaseResponse,
                        flashCard,
                        null
                    )
                })
    }

    /**
     * Runs without showing a loader, although its error handler hides one. A successful response
     * saves the profile image URL, and a missing URL is saved as an empty string.
     */
    fun callProfile() {
        mDataManager
            .callOmProfileDetail()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { response ->
                    if (response.code() in ServiceResult.success) {
                        mDataManager.saveImageProfile(response.body()?.data?.imageUrl ?: "")
                    } else if (response.code() in ServiceResult.error) {
                        mvpView?.showRequestNotSuccess(response.code())
                    }
                },
                { error ->
                    mvpView?.hideLoading()
                    mvpView?.showError(error)
                }
            ).also { addDisposable(it) }
    }

    /**
     * Uploads the image behind the dialog progress. On a success status it saves the returned
     * image if there is one, then refreshes the profile.
     */
    fun callUploadProfileImage(uploadProfileImageRequest: UploadProfileImageRequest) {
        mvpView?.showDialogProgress()
        checkViewAttached()
        mDataManager.callUploadProfileImage(mDataManager.csrfToken, uploadProfileImageRequest)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { response ->
                    mvpView?.hideDialogProgress()
                    if (response.code() in ServiceResult.success) {
                        response.body()!!.image?.let { mDataManager.saveImageProfile(it) }
                        // callProfile runs on its own, and setUploadSuccess fires right away
                        // without waiting for the refresh to finish.
                        callProfile()
                        mvpView?.setUploadSuccess()
                    } else if (response.code() in ServiceResult.error) {
                        mvpView?.showRequestNotSuccess(response.code())
                    }
                },
                { error ->
                    mvpView?.hideDialogProgress()
                    mvpView?.showError(error)
                }).also { addDisposable(it) }
    }

    /**
     * Fetches a video by id behind the dialog progress and passes its body to callSuccess when the
     * status is a success.
     */
    fun callVideoId(videoId: Int, callSuccess: (UgcMainResponse) -> Unit) {
        mvpView?.showDialogProgress()
        checkViewAttached()
        mDataManager.callVideoUGC(videoId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { response ->
                    mvpView?.hideDialogProgress()
                    if (response.code() in ServiceResult.success) {
                        callSuccess(response.body()!!)
                    } else if (response.code() in ServiceResult.error) {
                        mvpView?.showRequestNotSuccess(response.code())
                    }
                },
                { error ->
                    mvpView?.hideDialogProgress()
                    mvpView?.showError(error)
                }
            ).also { addDisposable(it) }
    }

    /**
     * Same as callPointAndGamification, but for the given account id. It is called only from the
     * team flow, which passes no flash cards, so the empty default is always sent.
     */
    @SuppressLint("CheckResult")
    private fun callTeamPointAndGamification(
        accountId : Int,
        flashCard : ArrayList<UgcMainResponse> = ArrayList()
    ) {
        getTeamGamificationDetailUseCase.execute(accountId)
            .subscribe(
                {
                    mvpView?.hideLoading()
                    mvpView?.setAccountDashboardDetail(
                        mCompetency,
                        mLastAdded,
                        mProgress,
                        mContentDuration,
                        mContinueLearningList,
                        mContentProviderSummaryBaseResponse,
                        flashCard,
                        it
                    )
                },
                {
                    mvpView?.hideLoading()
                    mvpView?.setAccountDashboardDetail(
                        mCompetency,
                        mLastAdded,
                        mProgress,
                        mContentDuration,
                        mContinueLearningList,
                        mContentProviderSummaryBaseResponse,
                        flashCard,
                        null
                    )
                })
    }

    /**
     * These three methods only forward to the view. setViewColor passes the whole DataManager
     * along.
     */
    fun openCamera() {
        mvpView?.openCamera()
    }

    fun setProgressDialog() {
        mvpView?.setProgressDialog()
    }

    fun setViewColor() {
        mvpView?.setViewColor(mDataManager)
    }
}
