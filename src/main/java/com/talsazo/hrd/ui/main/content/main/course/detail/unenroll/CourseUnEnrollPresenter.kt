/*
 * Loads the data a course detail screen shows before enrollment and delivers it to the view in one
 * setCourseUnEnroll call. Three entry points get the course: it is passed in directly, or fetched
 * from a learning-path section or an onboarding section. Each then requests reviews when the
 * course has them, and every path ends in callRelatedContent. That method fetches related content
 * alone, or zips it with a challenge summary when gamification is enabled. Fields carry results
 * from one chained request to the next. Each request runs on the io scheduler, delivers on the
 * main thread, and registers its subscription with addDisposable.
 */
package com.talsazo.hrd.ui.main.content.main.course.detail.unenroll

import com.talsazo.hrd.base.mvp.BaseContract
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.base.BaseResponseList
import com.talsazo.hrd.data.model.response.success.course.Course
import com.talsazo.hrd.data.model.response.success.course.ReviewMessage
import com.talsazo.hrd.data.model.response.success.course.ReviewScore
import com.talsazo.hrd.data.model.response.success.play.ChallengeDetailSummaryResponse
import com.talsazo.hrd.data.model.ui.play.ChallengeDetailSummaryModel
import com.talsazo.hrd.data.model.ui.play.asDTOModel
import com.talsazo.hrd.data.remote.ServiceResult
import com.talsazo.hrd.di.ConfigPersistent
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.json.JSONArray
import retrofit2.Response

/**
 * Fields are only ever overwritten, never cleared. If this presenter loads a second course, review
 * or challenge values from the first stay in place unless the new course's requests replace them.
 */
@ConfigPersistent
class CourseUnEnrollPresenter constructor(val mDataManager: DataManager) :
    BaseContract<CourseUnEnrollView>() {

    /**
     * Must be set by one of the three entry methods before callRelatedContent runs, because that
     * method reads its content type and id; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mCourse: Course
    private lateinit var mBaseResponseList: BaseResponseList
    /**
     * Stays null unless the course has reviews and the review request succeeded, so the view must
     * accept a null list and score.
     */
    private var mReviewMessageList: ArrayList<ReviewMessage>? = null
    private var mReviewScore: ReviewScore? = null
    private var mRelatedItemList: ArrayList<Any>? = null
    /**
     * Filled only in the gamification branch of callRelatedContent; otherwise it is passed to the
     * view as whatever it already holds, initially null.
     */
    private var challengeDetail: ChallengeDetailSummaryModel? = null

    override fun attachView(mvpView: CourseUnEnrollView) {
        super.attachView(mvpView)
    }

    fun callCourseInfo(course: Course) {
        mCourse = course

        // With reviews the order is reviews, then related content; without them related content is
        // requested directly.
        if (course.is_review) callCourseReviewList(mCourse.id)
        else {
            mvpView?.hideLoading()
            callRelatedContent(mCourse.id)
        }
    }

    fun callCourseLearningPath(learningPathId: Int, learningPathSectionId: Int, learningPathType:Int, mCourseId: Int) {
        mvpView?.showLoading()
        checkViewAttached()

        // Type 0 selects the section endpoint and any other value selects the schedule endpoint,
        // so a type of 2 goes to the schedule call.
        val call = if(learningPathType == 0) {
            mDataManager.callLearningPathSectionCourseDetail(
                learningPathId,
                learningPathSectionId,
                mCourseId
            )
        } else  {
            mDataManager.callLearningPathScheduleSectionCourseDetail(
                learningPathId,
                learningPathSectionId,
                mCourseId
            )
        }

        val mSubscription = call
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    // Response codes that fall in neither the success nor the error range match no
                    // branch and are ignored.
                    when (it.code()) {
                        in ServiceResult.success -> {
                            // Replaces any earlier course with the server copy; the follow-up
                            // calls use the mCourseId argument rather than this object's id.
                            mCourse = it.body()!!

                            if (mCourse.is_review) callCourseReviewList(mCourseId)
                            else {
                                mvpView?.hideLoading()
                                callRelatedContent(mCourseId)
                            }
                        }
                        in ServiceResult.error -> {
                            mvpView?.hideLoading()
                            mvpView?.showRequestNotSuccess(it.code())
                        }
                    }
                },
                {
                    mvpView?.hideLoading()
                    mvpView?.showError(it)
                }
            )
        addDisposable(mSubscription)
    }

    fun callCourseOnboard(onboardId: Int, onboardSectionId: Int, mCourseId: Int) {
        mvpView?.showLoading()
        checkViewAttached()
        val mSubscription = mDataManager.callOnboardSectionCourseDetail(
            onboardId,
            onboardSectionId,
            mCourseId
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    when (it.code()) {
                        in ServiceResult.success -> {
                            // Unlike callCourseLearningPath, loading is not hidden before
                            // callRelatedContent here; callRelatedContent shows it again in either
                            // case.
                            mCourse = it.body()!!

                            if (mCourse.is_review) callCourseReviewList(mCourseId)
                            else callRelatedContent(mCourseId)
                        }
                        in ServiceResult.error -> {
                            mvpView?.hideLoading()
                            mvpView?.showRequestNotSuccess(it.code())
                        }
                    }
                },
                {
                    mvpView?.hideLoading()
                    mvpView?.showError(it)
                }
            )
        addDisposable(mSubscription)
    }

    private fun callCourseReviewList(courseId: Int) {
        mvpView?.showLoading()
        checkViewAttached()
        val mSubscription = mDataManager.callCourseReviewList(courseId, 1)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    when (it.code()) {
                        in ServiceResult.success -> {
                            mBaseResponseList = it.body()!!
                            // The results are turned into JSON text and parsed back with Gson; the
                            // TypeToken keeps the ReviewMessage element type, which erasure would
                            // otherwise lose.
                            mReviewMessageList = Gson().fromJson<ArrayList<ReviewMessage>>(
                                JSONArray(
                                    mBaseResponseList.results
                                ).toString(),
                                object : TypeToken<ArrayList<ReviewMessage>>() {}.type
                            )
                            // The !! throws if the response has no review block.
                            mReviewScore = mBaseResponseList.review!!

                            // The courseId passed in goes on to related content, while the
                            // challenge request inside reads mCourse.
                            callRelatedContent(courseId)
                        }
                        in ServiceResult.error -> {
                            mvpView?.hideLoading()
                            mvpView?.showRequestNotSuccess(it.code())
                        }
                    }
                },
                {
                    mvpView?.hideLoading()
                    mvpView?.showError(it)
                }
            )
        addDisposable(mSubscription)
    }

    private fun getChallengeDetail(contentTypeCode: String, contentId: Int): Single<Response<ChallengeDetailSummaryResponse>> {
        mvpView?.showLoading()
        checkViewAttached()
        return mDataManager.getSummaryChallenge(mDataManager.csrfToken, contentTypeCode, contentId)
    }

    fun callRelatedContent(courseId: Int) {
        mvpView?.showLoading()
        checkViewAttached()
        val relatedContentCall = mDataManager.callCourseRelatedContent(
            courseId
        ).subscribeOn(Schedulers.io())

        // When the course has no content type or external code, an empty code is sent instead of
        // skipping the request.
        val summaryChallengeCall = mDataManager.getSummaryChallenge(mDataManager.csrfToken, mCourse.content_type?.external_code?:"" , mCourse.id).subscribeOn(Schedulers.io())

        // Zip emits only when both requests succeed at the transport level; if either one throws,
        // the error consumer receives that throwable.
        val zipCall = Single
            .zip(relatedContentCall, summaryChallengeCall) { courseRelatedContentResponse, challengeDetailResponse -> Pair(first = courseRelatedContentResponse, second = challengeDetailResponse) }

        // The challenge summary is only fetched together with related content when gamification is enabled
        if (mDataManager.getGamificationIsEnable()) {
            val mSubscription = zipCall
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        mvpView?.hideLoading()
                        when {
                            it.first.code() in ServiceResult.success && it.second.code() in ServiceResult.success -> {
                                // The unchecked cast assumes the related-content body is a
                                // non-null ArrayList.
                                mRelatedItemList = it.first.body() as ArrayList<Any>
                                challengeDetail = it.second.body()?.let { responseData ->
                                    responseData.asDTOModel()
                                }
                                mvpView?.setCourseUnEnroll(mCourse, mReviewScore, mReviewMessageList, mRelatedItemList, challengeDetail)
                            }
                            else -> {
                                mvpView?.setCourseUnEnroll(mCourse, mReviewScore, mReviewMessageList, mRelatedItemList, challengeDetail)
                                mvpView?.showRequestNotSuccess(it.first.code())
                            }
                        }
                    },
                    {
                        mvpView?.hideLoading()
                        mvpView?.showError(it)
                    }
                )
            addDisposable(mSubscription)
            return
        }

        // A new related-content request, separate from relatedContentCall, because
        // relatedContentCall is tied to the zipped pair.
        val mSubscription = mDataManager.callCourseRelatedContent(
            courseId
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    // Loading is hidden before the code check, so it is already gone when the view
                    // is filled or the error is shown.
                    mvpView?.hideLoading()
                    when (it.code()) {
                        in ServiceResult.success -> {
                            mRelatedItemList = it.body() as ArrayList<Any>
                            // challengeDetail is not refreshed in this branch, so it is still null
                            // unless an earlier gamification load set it.
                            mvpView?.setCourseUnEnroll(mCourse, mReviewScore, mReviewMessageList, mRelatedItemList, challengeDetail)
                        }
                        in ServiceResult.error -> {
                            mvpView?.showRequestNotSuccess(it.code())
                        }
                    }
                },
                {
                    mvpView?.hideLoading()
                    mvpView?.showError(it)
                }
            )
        addDisposable(mSubscription)
    }

    /**
     * These two methods make no request and change no state; they forward straight to the view.
     */
    fun setBottomLayout() {
        mvpView?.setBottomLayout()
    }

    fun setViewColor() {
        mvpView?.setViewColor(mDataManager)
    }
}
