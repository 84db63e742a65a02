/*
 * Fetches a SCORM material slot from one of several endpoints and hands the content and a session
 * id to the view for display in a web view. Each fetch method follows the same path. It shows
 * loading, picks a DataManager call, runs it on the IO scheduler and delivers the result on the
 * Android main thread. It then branches on the HTTP status code. Each subscription goes to
 * addDisposable, and the remaining methods just forward UI setup to the view.
 */
package com.talsazo.hrd.ui.main.content.minor.material.activity.type.scorm

import com.talsazo.hrd.base.mvp.BaseContract
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.material.Content
import com.talsazo.hrd.data.remote.ServiceResult
import com.talsazo.hrd.di.ConfigPersistent
import com.talsazo.hrd.helper.Helper
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import retrofit2.Response

@ConfigPersistent
class MaterialScormPresenter(val mDataManager: DataManager) : BaseContract<MaterialScormView>() {

    override fun attachView(mvpView: MaterialScormView) {
        super.attachView(mvpView)
    }

    /**
     * Loads a class slot. The schedule-specific endpoint is used only when the request comes from
     * a schedule and both learning path ids are non-zero.
     */
    fun callClassesSlotDetail(classesId: Int,
                              slotId: Int,
                              isFromSchedule: Boolean,
                              learningPathId: Int,
                              learningPathSectionId: Int) {
        mvpView?.showLoading()
        checkViewAttached()
        // Example: isFromSchedule true with learningPathId 7 and learningPathSectionId 0 fails the
        // check, so the plain class slot endpoint is called with only classesId and slotId.
        val single: Single<Response<Content>> = if (isFromSchedule && learningPathId != 0 && learningPathSectionId != 0)
            mDataManager.callLearningPathScheduleSectionClassesSlotDetail(learningPathId, learningPathSectionId, classesId, slotId)
        else mDataManager.callClassesSlotDetail(classesId, slotId)
        // The request runs on the IO scheduler, and its result is observed on the main thread
        // because the view callbacks update the UI.
        val mSubscription = single.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    when (response.code()) {
                        in ServiceResult.success -> {
                            // The session id is derived from this response's headers together with
                            // the DataManager, so each fresh load supplies its own value to the
                            // view.
                            val sessionId = Helper.getSessionId(response.headers(), mDataManager)
                            mvpView?.setWebView(response.body()!!, sessionId)
                        }
                        in ServiceResult.error -> {
                            // Codes in the error range are reported to the view. A code in neither
                            // ServiceResult range matches no branch, so the view gets no callback.
                            mvpView?.showRequestNotSuccess(response.code())
                        }
                    }
                }, {
                    // Thrown failures, such as a network error, arrive here instead of at the
                    // status-code branches.
                    mvpView?.hideLoading()
                    mvpView?.showError(it)
                })
        // Registered with the base contract so that this request is disposed along with its other
        // subscriptions.
        addDisposable(mSubscription)
    }

    /**
     * Same flow as callClassesSlotDetail, but for a course slot, with a single endpoint and no
     * schedule check.
     */
    fun callCourseSlotDetail(courseId: Int, slotId: Int) {
        mvpView?.showLoading()
        checkViewAttached()
        val single = mDataManager.callCourseSlotDetail(courseId, slotId)
        val mSubscription = single.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    when (response.code()) {
                        in ServiceResult.success -> {
                            val sessionId = Helper.getSessionId(response.headers(), mDataManager)
                            mvpView?.setWebView(response.body()!!, sessionId)
                        }
                        in ServiceResult.error -> {
                            mvpView?.showRequestNotSuccess(response.code())
                        }
                    }
                }, {
                    mvpView?.hideLoading()
                    mvpView?.showError(it)
                })
        addDisposable(mSubscription)
    }

    /**
     * Course slot reached through a learning path section. The four ids go to the DataManager call
     * in this order: path, section, course, slot.
     */
    fun callLearningPathCourseDetail(learningPathId: Int,
                                     learningPathSectionId: Int,
                                     courseId: Int,
                                     slotId: Int) {
        mvpView?.showLoading()
        checkViewAttached()
        val single = mDataManager.callLearningPathSectionCourseSlotDetail(learningPathId, learningPathSectionId, courseId, slotId)
        val mSubscription = single.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    when (response.code()) {
                        in ServiceResult.success -> {
                            val sessionId = Helper.getSessionId(response.headers(), mDataManager)
                            mvpView?.setWebView(response.body()!!, sessionId)
                        }
                        in ServiceResult.error -> {
                            mvpView?.showRequestNotSuccess(response.code())
                        }
                    }
                }, {
                    mvpView?.hideLoading()
                    mvpView?.showError(it)
                })
        addDisposable(mSubscription)
    }

    /**
     * Onboarding counterpart of callLearningPathCourseDetail, using onboard and onboard section
     * ids in their place.
     */
    fun callOnboardCourseDetail(onboardId: Int,
                                onboardSectionId: Int,
                                courseId: Int,
                                slotId: Int) {
        mvpView?.showLoading()
        checkViewAttached()
        val single = mDataManager.callOnboardSectionCourseSlotDetail(onboardId, onboardSectionId, courseId, slotId)
        val mSubscription = single.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    when (response.code()) {
                        in ServiceResult.success -> {
                            val sessionId = Helper.getSessionId(response.headers(), mDataManager)
                            mvpView?.setWebView(response.body()!!, sessionId)
                        }
                        in ServiceResult.error -> {
                            mvpView?.showRequestNotSuccess(response.code())
                        }
                    }
                }, {
                    mvpView?.hideLoading()
                    mvpView?.showError(it)
                })
        addDisposable(mSubscription)
    }

    fun setToolBar() {
        mvpView?.setToolBar()
    }

    /**
     * The view receives the DataManager itself and styles its views from it.
     */
    fun setViewColor() {
        mvpView?.setViewColor(mDataManager)
    }

    /**
     * Shows already loaded content without making a request. It pairs the content with the session
     * id stored in DataManager instead of one read from response headers.
     */
    fun setWebView(mContent: Content) {
        mvpView?.setWebView(mContent = mContent, sessionId = mDataManager.getSessionId())
    }

}
