/*
 * Loads a course together with a page of its reviews for a review screen, and posts new reviews.
 * Each load chains a course-detail request into a review-list request with RxJava. The course is
 * kept in mCourse so that the review list can be passed to the view along with it. Network calls
 * are subscribed on the io scheduler, results are handled on the main thread, and every
 * subscription is passed to addDisposable. A successful review post triggers a fresh load of the
 * first review page.
 */
package com.talsazo.hrd.ui.main.content.minor.review

import com.talsazo.hrd.base.mvp.BaseContract
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.request.ReviewMessageRequest
import com.talsazo.hrd.data.model.response.success.course.Course
import com.talsazo.hrd.data.remote.ServiceResult
import com.talsazo.hrd.di.ConfigPersistent

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

@ConfigPersistent
class ReviewPresenter(val mDataManager: DataManager) : BaseContract<ReviewView>() {

    /**
     * Assigned only when a detail response code falls in the success range, and read only when the
     * matching review list is handed to the view.
     */
    private lateinit var mCourse: Course

    override fun attachView(mvpView: ReviewView) {
        super.attachView(mvpView)
    }

    fun setToolBar() {
        mvpView?.setToolBar()
    }

    fun setViewColor() {
        mvpView?.setViewColor(mDataManager)
    }

    fun callCourse(courseId: Int, page_index: Int) {
        mvpView?.showLoading()
        // Captured by both lambdas below. A failed detail request does not stop the review-list
        // request, but this flag keeps that list from being shown.
        var courseDetailFailed = false
        checkViewAttached()

        // The observeOn before flatMap makes the detail response, and its view calls, run on the
        // main thread. The inner review request is then subscribed on io.
        val mDisposable = mDataManager.callCourseDetail(courseId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap { response ->
                    when (response.code()) {
                        in ServiceResult.success.first..ServiceResult.success.last ->
                            mCourse = response.body()!!
                        in ServiceResult.error.first..ServiceResult.error.last -> {
                            mvpView?.showRequestNotSuccess(response.code())
                            courseDetailFailed = true
                        }
                    }

                    // Issued whatever the detail code was, including codes outside both ranges.
                    return@flatMap mDataManager.callCourseReviewList(courseId, page_index)
                            .subscribeOn(Schedulers.io())
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    mvpView?.hideLoading()
                    // A code in neither range only hides the loading indicator.
                    when (response.code()) {
                        in ServiceResult.success.first..ServiceResult.success.last -> if (!courseDetailFailed) {
                            // For example, a detail error code followed by a list success shows
                            // the detail error once, and no list is set.
                            mvpView?.setReviewsList(mCourse, response.body()!!)
                        }
                        in ServiceResult.error.first..ServiceResult.error.last -> {
                            mvpView?.showRequestNotSuccess(response.code())
                        }
                    }
                }, { throwable ->
                    mvpView?.hideLoading()
                    // Errors thrown by either request arrive here, because flatMap forwards the
                    // inner stream's errors.
                    mvpView?.showError(throwable)
                })

        addDisposable(mDisposable)
    }

    fun setStartLearningBottomLayout() {
        mvpView?.setStartLearningBottomLayout()
    }

    fun setEnrollBottomLayout() {
        mvpView?.setEnrollBottomLayout()
    }

    /**
     * Follows the same two-step chain as callCourse, except that the detail comes from a
     * learning-path endpoint and reviews always load from page 1.
     */
    fun callLearningPathCourse(learningPathId: Int, learningPathSectionId: Int, learningPathType: Int, courseId: Int) {
        mvpView?.showLoading()
        var courseDetailFailed = false
        checkViewAttached()

        /** call courses **/
        val disposable = (if (learningPathType == 0) {
            mDataManager.callLearningPathSectionCourseDetail(learningPathId, learningPathSectionId, courseId)
        } else {
            mDataManager.callLearningPathScheduleSectionCourseDetail(learningPathId, learningPathSectionId, courseId)
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap { response ->
                    when (response.code()) {
                        in ServiceResult.success.first..ServiceResult.success.last ->
                            mCourse = response.body()!!
                        in ServiceResult.error.first..ServiceResult.error.last -> {
                            mvpView?.showRequestNotSuccess(response.code())
                            courseDetailFailed = true
                        }
                    }

                    return@flatMap mDataManager.callCourseReviewList(courseId, 1)
                            .subscribeOn(Schedulers.io())
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    mvpView?.hideLoading()
                    when (response.code()) {
                        in ServiceResult.success.first..ServiceResult.success.last -> if (!courseDetailFailed) {
                            mvpView?.setReviewsList(mCourse, response.body()!!)
                        }
                        in ServiceResult.error.first..ServiceResult.error.last -> {
                            mvpView?.showRequestNotSuccess(response.code())
                        }
                    }
                }, { throwable ->
                    mvpView?.hideLoading()
                    mvpView?.showError(throwable)
                })

        addDisposable(disposable)
    }

    /**
     * Sends the CSRF token from mDataManager together with a request body built from score and
     * message.
     */
    fun callReviewMessagePost(message: String, score: Int, mCourseId: Int) {
        mvpView?.showLoading()
        checkViewAttached()

        /** post review, then reload the course **/
        val mDisposable = mDataManager.callCourseReviewPost(mDataManager.getCSRFToken(), mCourseId, ReviewMessageRequest(score, message))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    mvpView?.hideLoading()
                    when (response.code()) {
                        in ServiceResult.success.first..ServiceResult.success.last -> {
                            // Starts a full reload of the course detail and the first review page,
                            // which shows the loading indicator again, so the new review appears
                            // in the refreshed list.
                            callCourse(mCourseId, 1)
                        }
                        in ServiceResult.error.first..ServiceResult.error.last -> {
                            mvpView?.showRequestNotSuccess(response.code())
                        }
                    }
                }, { throwable ->
                    mvpView?.hideLoading()
                    // Network or parsing failures of the post land here, and no reload is
                    // attempted.
                    mvpView?.showError(throwable)
                })

        addDisposable(mDisposable)
    }


}
