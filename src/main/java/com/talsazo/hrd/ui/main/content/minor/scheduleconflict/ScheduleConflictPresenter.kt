/*
 * Fetches the reasons a user can pick for cancelling content, and sends the steps that resolve a
 * schedule conflict. The resolution is a two-step chain: callClassesScheduleConflictValidationLog
 * posts a conflict log, and only a success code from it triggers callCancelMultipleContent, which
 * then reports onFinishCancelMultipleContent. Each request runs on the io scheduler, delivers its
 * result on the main thread, and is registered through addDisposable. Every view call uses a safe
 * call, so results that arrive after the view is gone are dropped.
 */
package com.talsazo.hrd.ui.main.content.minor.scheduleconflict

import com.talsazo.hrd.base.mvp.BaseContract
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.base.BaseResponseList
import com.talsazo.hrd.data.model.response.success.schduleconflict.CancelMultipleContentRequest
import com.talsazo.hrd.data.model.response.success.schduleconflict.ChoiceCancelContent
import com.talsazo.hrd.data.model.response.success.schduleconflict.ContentConflictLogRequest
import com.talsazo.hrd.data.remote.ServiceResult
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import org.json.JSONArray

class ScheduleConflictPresenter(val mDataManager : DataManager) : BaseContract<ScheduleConflictView>() {

    fun callCancelContentReasonList() {
        val disposable = mDataManager.callCancelContentReasonList()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // A response code in neither the success set nor the error set gives the view no
                // callback at all.
                if (it.code() in ServiceResult.success) {
                    val cancelReasonList = arrayListOf<ChoiceCancelContent>()
                    val cancelReasonResponse = (it.body() as BaseResponseList)
                    val cancel_reason = cancelReasonResponse.results
                    val gson = Gson()
                    val type = object : TypeToken<ArrayList<ChoiceCancelContent>>() {}.type
                    // The results are wrapped in a JSONArray and written back out as JSON text so
                    // Gson can rebuild them as ChoiceCancelContent objects. The TypeToken keeps
                    // the list's element type, which type erasure would otherwise lose.
                    val parsedReasonList = gson.fromJson<ArrayList<ChoiceCancelContent>>(JSONArray(cancel_reason).toString(), type)
                    parsedReasonList.let { cancelReasonList.addAll(it) }
                    mvpView?.setCancelChoiceList(cancelReasonList)
                } else if (it.code() in ServiceResult.error) {
                    mvpView?.showRequestNotSuccess(it.code())
                }
            },{
                mvpView?.hideLoading()
                mvpView?.showError(it)
            })
        addDisposable(disposable)
    }

    fun callCancelMultipleContent(contentConflictLogRequest: ContentConflictLogRequest) {
        checkViewAttached()

        // Only the canceled_content_list from the log request goes into the cancel call. This
        // method shows no loading indicator of its own.
        val cancelMultipleContent = CancelMultipleContentRequest(contentConflictLogRequest.canceled_content_list)
        val disposable = mDataManager.callCancelMultipleContent(mDataManager.getCSRFToken(), cancelMultipleContent)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                if (it.code() in ServiceResult.success) {
                    mvpView?.onFinishCancelMultipleContent()
                } else if (it.code() in ServiceResult.error) {
                    mvpView?.showRequestNotSuccess(it.code())
                }
            },{
                mvpView?.showError(it)
            })
        addDisposable(disposable)
    }

    /**
     * Picks the endpoint in a fixed order, with the content type code checked first. Examples:
     * "live.live" uses the live endpoint even when isFromSchedule is true. Any other code with
     * isFromSchedule true and ids 5 and 7 uses the SLP endpoint, which needs both ids. If either
     * id is 0, or isFromSchedule is false, the plain classes endpoint is used.
     */
    fun callClassesScheduleConflictValidationLog(contentId: Int, contentTypeCode: String, contentConflictLogRequest: ContentConflictLogRequest, isFromSchedule: Boolean, learningPathId: Int, learningPathSectionId: Int) {
        checkViewAttached()
        mvpView?.showLoading()
        val validationLogCall = if (contentTypeCode == "learning_path.learningpath") {
            mDataManager.callLearningPathScheduleConflictValidationLog(mDataManager.getCSRFToken(), contentId, contentConflictLogRequest)
        } else if (contentTypeCode == "live.live") {
            mDataManager.callLiveConflictValidationLog(mDataManager.getCSRFToken(), contentId, contentConflictLogRequest)
        } else if (isFromSchedule && learningPathId != 0 && learningPathSectionId != 0) {
            mDataManager.callClassesSLPScheduleConflictValidationLog(mDataManager.getCSRFToken(), learningPathId, learningPathSectionId, contentId, contentConflictLogRequest)
        } else {
            mDataManager.callClassesScheduleConflictValidationLog(mDataManager.getCSRFToken(), contentId, contentConflictLogRequest)
        }
        val disposable = validationLogCall
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // The same request object feeds the cancel call, so contents are cancelled only
                // after the log has been accepted.
                if (it.code() in ServiceResult.success) {
                    mvpView?.hideLoading()
                    callCancelMultipleContent(contentConflictLogRequest)
                } else if (it.code() in ServiceResult.error) {
                    mvpView?.hideLoading()
                    mvpView?.showRequestNotSuccess(it.code())
                }
            },{
                // A network or parsing failure also clears the loading indicator shown before the
                // request.
                mvpView?.hideLoading()
                mvpView?.showError(it)
            })
        addDisposable(disposable)
    }
}
