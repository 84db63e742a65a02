/*
 * Presenter for a course information screen. It loads a course's detail from one of three sources,
 * then requests the first page of that course's reviews, and gives the course, review score and
 * review messages to the view in one call. The detail step runs first and records a failure in a
 * local flag, which the review-list callback reads before showing anything. Posting a review
 * reloads the screen through callCourse when it succeeds. The remaining methods forward layout,
 * toolbar and colour requests straight to the attached view.
 */
package com.talsazo.hrd.ui.main.content.minor.information

import com.talsazo.hrd.base.mvp.BaseContract
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.request.ReviewMessageRequest
import com.talsazo.hrd.data.model.response.base.BaseResponseList
import com.talsazo.hrd.data.model.response.success.course.Course
import com.talsazo.hrd.data.model.response.success.course.ReviewMessage
import com.talsazo.hrd.data.model.response.success.course.ReviewScore
import com.talsazo.hrd.data.remote.ServiceResult
import com.talsazo.hrd.di.ConfigPersistent
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.json.JSONArray
import retrofit2.Response

@ConfigPersistent
class InformationPresenter constructor(val mDataManager: DataManager) : BaseContract<InformationView>() {

    /**
     * Set by the detail step of the most recent load and read later in that load's review-list
     * callback.
     */
    private lateinit var mCourse: Course
    private lateinit var mReviewScore: ReviewScore
    /**
     * Built by parsing the results of the review-list response.
     */
    private lateinit var mReviewMessageList: ArrayList<ReviewMessage>
    private lateinit var mBaseResponseList: BaseResponseList

    override fun attachView(mvpView: InformationView) {
        super.attachView(mvpView)
    }

    fun callCourse(courseId: Int) {
        mvpView?.showLoading()
        // Both lambdas capture this flag. The flatMap lambda writes it before the review request
        // is subscribed, so the subscriber always sees that load's detail outcome.
        var courseDetailFailed = false

        checkViewAttached()

        // Runs the requests on the io scheduler and observes on the main thread, so every mvpView
        // call below happens on the main thread.
        val disposable = mDataManager.callCourseDetail(courseId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .flatMap { courseDetail ->
                if (courseDetail.code() in ServiceResult.success) {
                    mCourse = courseDetail.body()!!
                } else if (courseDetail.code() in ServiceResult.error) {
                    mvpView?.showRequestNotSuccess(courseDetail.code())
                    courseDetailFailed = true
                }
                // The review request goes out even when the detail code was an error. It always
                // asks for page 1, and subscribeOn moves it off the main thread where this lambda
                // runs.
                mDataManager.callCourseReviewList(courseId,1).subscribeOn(Schedulers.io())
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ reviewList ->
                mvpView?.hideLoading()
                // Reviews are shown only when both calls succeeded. If the detail code was in
                // ServiceResult.error but the reviews succeeded, neither branch runs, so the view
                // gets only hideLoading and the earlier showRequestNotSuccess.
                if (reviewList.code() in ServiceResult.success && !courseDetailFailed) {
                    mBaseResponseList = reviewList.body()!!
                    // The raw results are wrapped in a JSONArray and serialized to text. Gson then
                    // parses that text, and the TypeToken keeps the ArrayList<ReviewMessage>
                    // element type.
                    mReviewMessageList = Gson().fromJson(
                        JSONArray(mBaseResponseList.results).toString(),
                        object : TypeToken<ArrayList<ReviewMessage>>() {}.type
                    )
                    // If review is null, this throws. RxJava's lambda observer sends an exception
                    // thrown in onNext to the error consumer below.
                    mReviewScore=mBaseResponseList.review!!
                    mvpView?.setReviewsList(mCourse,mReviewScore,mReviewMessageList)
                } else if (reviewList.code() in ServiceResult.error) {
                    mvpView?.showRequestNotSuccess(reviewList.code())
                }
            }, { throwable ->
                mvpView?.hideLoading()
                // Handles network failures and exceptions raised in either step.
                mvpView?.showError(throwable)
            })

        // Registers the subscription with BaseContract's addDisposable.
        addDisposable(disposable)
    }

    /**
     * Works like callCourse, but the course detail comes from a learning-path endpoint chosen by
     * learningPathType. Reviews are still fetched by courseId alone.
     */
    fun callLearningPathCourse(learningPathId:Int,learningPathSectionId:Int,learningPathType:Int,courseId:Int){
        mvpView?.showLoading()
        var courseDetailFailed = false

        checkViewAttached()

        // A learningPathType of 0 selects the section endpoint. Any other value, for example 1,
        // selects the schedule-section endpoint.
        val disposable = when (learningPathType) {
            0 ->  mDataManager.callLearningPathSectionCourseDetail(learningPathId,learningPathSectionId,courseId)
            else ->mDataManager.callLearningPathScheduleSectionCourseDetail(learningPathId,learningPathSectionId,courseId)
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .flatMap { courseDetail ->
                if (courseDetail.code() in ServiceResult.success) {
                    mCourse = courseDetail.body()!!
                } else if (courseDetail.code() in ServiceResult.error) {
                    mvpView?.showRequestNotSuccess(courseDetail.code())
                    courseDetailFailed = true
                }
                mDataManager.callCourseReviewList(courseId,1).subscribeOn(Schedulers.io())
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ reviewList ->
                mvpView?.hideLoading()
                // Follows the same display rule as callCourse.
                if (reviewList.code() in ServiceResult.success && !courseDetailFailed) {
                    mBaseResponseList = reviewList.body()!!
                    mReviewMessageList = Gson().fromJson(
                        JSONArray(mBaseResponseList.results).toString(),
                        object : TypeToken<ArrayList<ReviewMessage>>() {}.type
                    )
                    mReviewScore=mBaseResponseList.review!!
                    mvpView?.setReviewsList(mCourse,mReviewScore,mReviewMessageList)
                } else if (reviewList.code() in ServiceResult.error) {
                    mvpView?.showRequestNotSuccess(reviewList.code())

                }
            }, { throwable ->
                mvpView?.hideLoading()
                mvpView?.showError(throwable)
            })

        addDisposable(disposable)
    }

    /**
     * Works like callCourse, but the course detail is fetched under an onboarding section.
     */
    fun callOnboardCourse(onboardId: Int, onboardSectionId: Int, courseId: Int) {
        mvpView?.showLoading()
        var courseDetailFailed = false

        checkViewAttached()

        val disposable = mDataManager.callOnboardSectionCourseDetail(onboardId,onboardSectionId,courseId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .flatMap { courseDetail ->
                if (courseDetail.code() in ServiceResult.success) {
                    mCourse = courseDetail.body()!!
                } else if (courseDetail.code() in ServiceResult.error) {
                    mvpView?.showRequestNotSuccess(courseDetail.code())
                    courseDetailFailed = true
                }
                mDataManager.callCourseReviewList(courseId,1).subscribeOn(Schedulers.io())
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ reviewList ->
                mvpView?.hideLoading()
                if (reviewList.code() in ServiceResult.success && !courseDetailFailed) {
                    mBaseResponseList = reviewList.body()!!
                    mReviewMessageList = Gson().fromJson(
                        JSONArray(mBaseResponseList.results).toString(),
                        object : TypeToken<ArrayList<ReviewMessage>>() {}.type
                    )
                    mReviewScore=mBaseResponseList.review!!
                    mvpView?.setReviewsList(mCourse,mReviewScore,mReviewMessageList)
                } else if (reviewList.code() in ServiceResult.error) {
                    mvpView?.showRequestNotSuccess(reviewList.code())

                }
            }, { throwable ->
                mvpView?.hideLoading()
                mvpView?.showError(throwable)
            })

        addDisposable(disposable)
    }

    /**
     * Sends the score and message as a ReviewMessageRequest, with the CSRF token held by
     * DataManager, for the given course.
     */
    fun callReviewMessagePost(message:String,score:Int,mCourseId:Int){
        mvpView?.showLoading()

        checkViewAttached()
        val call = mDataManager.callCourseReviewPost(mDataManager.CSRFToken, mCourseId, ReviewMessageRequest(score, message))
        val disposable=call.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({
            mvpView?.hideLoading()

            if (it.code() in ServiceResult.success){
                // On success, the screen reloads through callCourse, which shows loading again and
                // refreshes both the course and its reviews.
                callCourse(mCourseId)
            }else if (it.code() in ServiceResult.error){
                mvpView?.showRequestNotSuccess(it.code())
            }
        }, {
            mvpView?.hideLoading()
            mvpView?.showError(it)
        })

        addDisposable(disposable)
    }

    /**
     * These setters make no decisions; each one passes the request to the view only if a view is
     * attached.
     */
    fun setActivityEnrollBottomLayout(){
        mvpView?.setActivityEnrollBottomLayout()
    }

    fun setActivityStartLearningBottomLayout(){
        mvpView?.setActivityStartLearningBottomLayout()
    }

    fun setCheckInBottomLayout(){
        mvpView?.setCheckInBottomLayout()
    }

    fun setCourseStartLearningBottomLayout(){
        mvpView?.setCourseStartLearningBottomLayout()
    }

    fun setLearningPathStartLearningBottomLayout(){
        mvpView?.setLearningPathStartLearningBottomLayout()
    }

    fun setToolBar(){
        mvpView?.setToolBar()
    }

    fun setViewColor(){
        // The view receives the DataManager itself, so it can read whatever it needs to pick
        // colours.
        mvpView?.setViewColor(mDataManager)
    }
}
