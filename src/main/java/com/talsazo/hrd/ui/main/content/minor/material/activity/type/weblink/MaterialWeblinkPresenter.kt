/*
 * Loads the web-link content for a slot and hands it, with a session id, to the attached
 * MaterialWeblinkView. Each call* method follows the same path: show loading, check the view is
 * attached, run the DataManager request on the io scheduler, then handle the result on the main
 * thread. A status code in ServiceResult.success passes the body to setWebView; a code in
 * ServiceResult.error goes to showRequestNotSuccess. A thrown error hides loading and shows it.
 * The view is read through mvpView? each time, so updates are skipped once it is null.
 */
package com.talsazo.hrd.ui.main.content.minor.material.activity.type.weblink

import android.annotation.SuppressLint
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
class MaterialWeblinkPresenter(
    val mDataManager: DataManager
) : BaseContract<MaterialWeblinkView>() {

    /**
     * Adds nothing to the base attach; it only delegates to super.
     */
    override fun attachView(mvpView: MaterialWeblinkView) {
        super.attachView(mvpView)
    }

    fun setToolBar() {
        mvpView?.setToolBar()
    }

    fun setViewColor() {
        mvpView?.setViewColor(mDataManager)
    }

    /**
     * Unlike the network paths below, the session id here comes straight from mDataManager and not
     * from response headers.
     */
    fun setWebView(mContent: Content) {
        mvpView?.setWebView(mContent,mDataManager.getSessionId())
    }

    /**
     * The subscribe result is discarded, and the lint annotation silences the warning about that.
     */
    @SuppressLint("CheckResult")
    fun callCourseSlotDetail(courseId: Int, slotId: Int) {
        mvpView?.showLoading()
        // showLoading runs before this check; because it uses mvpView?, it does nothing if no view
        // is attached.
        checkViewAttached()

        mDataManager.callCourseSlotDetail(courseId, slotId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // A status code that falls in neither range leads to no view call at all.
                when (it.code()) {
                    in ServiceResult.success ->  {
                        // The session id is taken from this response's headers together with
                        // mDataManager, so it can differ from the stored one used by
                        // setWebView(mContent).
                        val sessionId = Helper.getSessionId(it.headers(), mDataManager)
                        mvpView?.setWebView(it.body() as Content, sessionId)
                    }
                    in ServiceResult.error -> {
                        mvpView?.showRequestNotSuccess(it.code())
                    }
                }
            }, { err ->
                mvpView?.hideLoading()
                mvpView?.showError(err)
            })
    }

    @SuppressLint("CheckResult")
    fun callClassesSlotDetail(classesId: Int, slotId: Int, isFromSchedule: Boolean, learningPathId: Int, learningPathSectionId: Int) {
        mvpView?.showLoading()
        checkViewAttached()

        // The learning-path schedule endpoint is used only when all three conditions hold. For
        // example, isFromSchedule true with learningPathId 5 and learningPathSectionId 0 falls
        // back to callClassesSlotDetail.
        val singleObservable: Single<Response<Content>> = when (isFromSchedule && learningPathId != 0 && learningPathSectionId != 0) {
            true -> mDataManager.callLearningPathScheduleSectionClassesSlotDetail(
                learningPathId,
                learningPathSectionId,
                classesId,
                slotId
            )
            false -> mDataManager.callClassesSlotDetail(
                classesId,
                slotId
            )
        }

        // Both endpoints return Single<Response<Content>>, so one handling chain serves either
        // choice.
        singleObservable
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                when (it.code()) {
                    in ServiceResult.success ->  {
                        val sessionId = Helper.getSessionId(it.headers(), mDataManager)
                        mvpView?.setWebView(it.body() as Content, sessionId)
                    }
                    in ServiceResult.error -> {
                        mvpView?.showRequestNotSuccess(it.code())
                    }
                }
            }, { err ->
                mvpView?.hideLoading()
                mvpView?.showError(err)
            })
    }

    @SuppressLint("CheckResult")
    fun callLearningPathCourseDetail(learningPathId: Int, learningPathSectionId: Int, courseId: Int, slotId: Int) {
        mvpView?.showLoading()
        checkViewAttached()

        // All four ids go to the learning-path section endpoint; result handling is the same as in
        // callCourseSlotDetail.
        mDataManager.callLearningPathSectionCourseSlotDetail(learningPathId, learningPathSectionId, courseId, slotId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                when (it.code()) {
                    in ServiceResult.success ->  {
                        val sessionId = Helper.getSessionId(it.headers(), mDataManager)
                        mvpView?.setWebView(it.body() as Content, sessionId)
                    }
                    in ServiceResult.error -> {
                        mvpView?.showRequestNotSuccess(it.code())
                    }
                }
            }, { err ->
                mvpView?.hideLoading()
                mvpView?.showError(err)
            })
    }

    @SuppressLint("CheckResult")
    fun callOnboardCourseDetail(onboardId: Int, onboardSectionId: Int, courseId: Int, slotId: Int) {
        mvpView?.showLoading()
        checkViewAttached()
        // Same flow as callLearningPathCourseDetail, but the request goes through the onboard
        // section endpoint with onboardId and onboardSectionId.
        mDataManager.callOnboardSectionCourseSlotDetail(onboardId, onboardSectionId, courseId, slotId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                when (it.code()) {
                    in ServiceResult.success ->  {
                        val sessionId = Helper.getSessionId(it.headers(), mDataManager)
                        mvpView?.setWebView(it.body() as Content, sessionId)
                    }
                    in ServiceResult.error -> {
                        mvpView?.showRequestNotSuccess(it.code())
                    }
                }
            }, { err ->
                mvpView?.hideLoading()
                // The error path is the only place in these calls where hideLoading is invoked.
                mvpView?.showError(err)
            })
    }
}
