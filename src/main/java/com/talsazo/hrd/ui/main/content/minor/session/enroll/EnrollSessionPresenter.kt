/*
 * Drives the session-enrolment screen: it loads a class's session list, checks the selected
 * sessions for schedule conflicts and reserves them. Each of the three requests picks either a
 * learning-path-scoped endpoint or a plain class endpoint with the same test. Every request runs
 * on the IO scheduler, delivers its result on the Android main thread and is registered through
 * addDisposable. Results are routed to the attached EnrollSessionView by HTTP status range. The
 * conflict check either tells the view to continue enrolling or hands it the conflict response.
 */
package com.talsazo.hrd.ui.main.content.minor.session.enroll

import com.talsazo.hrd.base.mvp.BaseContract
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.request.EnrollSessionRequest
import com.talsazo.hrd.data.model.response.success.classes.Curriculum
import com.talsazo.hrd.data.model.response.success.schduleconflict.ContentConflictResponse
import com.talsazo.hrd.data.remote.ServiceResult
import com.talsazo.hrd.di.ConfigPersistent
import com.talsazo.hrd.util.ErrorUtils
import com.talsazo.hrd.util.LabelUtils
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import okhttp3.ResponseBody
import retrofit2.Response

@ConfigPersistent
class EnrollSessionPresenter(val mDataManager: DataManager) : BaseContract<EnrollSessionView>() {

    /**
     * Assigned only when the session list loads successfully, so reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mSessionList: MutableList<Curriculum.DateList>

    /*
    =================================================
    INHERITANCE
    =================================================
     */

    override fun attachView(mvpView: EnrollSessionView) {
        super.attachView(mvpView)
    }

    /*
    =================================================
    NETWORK REQUEST
    =================================================
     */

    fun callClassesReserve(isFromSchedule: Boolean, learningPathId: Int, learningPathSectionId: Int, classesId: Int, sessionSelectedList: ArrayList<Int>) {
        mvpView?.showDialogProgress()
        checkViewAttached()
        val paramsId: Single<Response<ResponseBody>>
        // The learning-path endpoint needs all three conditions; for example, isFromSchedule true
        // with learningPathSectionId 0 falls back to the plain class endpoint.
        if (isFromSchedule && learningPathId != 0 && learningPathSectionId != 0) {
            // toList() copies the selected ids into a new read-only list for the request body, so
            // later edits to sessionSelectedList do not change the request.
            paramsId = mDataManager.callLearningPathScheduleSectionClassesReserve(mDataManager.getCSRFToken(), learningPathId, learningPathSectionId, classesId, EnrollSessionRequest(sessionSelectedList.toList()))
        } else {
            paramsId = mDataManager.callClassesReserve(mDataManager.getCSRFToken(), classesId, EnrollSessionRequest(sessionSelectedList.toList()))
        }
        addDisposable(paramsId
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    when {
                        // Unlike the other branches, success does not hide the progress dialog
                        // here and leaves that to the view's setReserveSuccess.
                        it.code() in ServiceResult.success.first..ServiceResult.success.last -> {
                            mvpView?.setReserveSuccess()
                        }
                        // `when` takes the first matching branch, so 406 is handled here as an
                        // enrolment error body even if it also falls inside the generic error
                        // range checked next.
                        it.code() == 406 -> {
                            mvpView?.hideDialogProgress()
                            val errorResponse = ErrorUtils.parseEnrollSessionEnrollResponse(it)
                            mvpView?.setReserveError(errorResponse)
                        }
                        it.code() in ServiceResult.error.first..ServiceResult.error.last -> {
                            mvpView?.hideDialogProgress()
                            mvpView?.showRequestNotSuccess(it.code())
                        }
                    }
                }, {
                    mvpView?.hideDialogProgress()
                    mvpView?.showError(it)
                })
        )
    }

    /**
     * isRefresh chooses a blocking progress dialog over the inline loading indicator; the response
     * handlers hide both, so it does not matter which one was shown.
     */
    fun callClassesReserveList(isFromSchedule: Boolean, learningPathId: Int, learningPathSectionId: Int, classesId: Int, isRefresh: Boolean) {
        if (isRefresh) {
            mvpView?.showDialogProgress()
        } else {
            mvpView?.showLoading()
        }
        checkViewAttached()
        val paramsId: Single<Response<Curriculum>>
        if (isFromSchedule && learningPathId != 0 && learningPathSectionId != 0) {
            paramsId = mDataManager.callLearningPathScheduleSectionClassesReserveList(learningPathId, learningPathSectionId, classesId)
        } else {
            paramsId = mDataManager.callClassesReserveList(classesId)
        }
        addDisposable(paramsId
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    mvpView?.hideDialogProgress()
                    mvpView?.hideLoading()
                    when {
                        it.code() in ServiceResult.success.first..ServiceResult.success.last -> {
                            // A missing date_list becomes an empty mutable list, so the view
                            // always receives a list, possibly empty.
                            mSessionList = it.body()!!.date_list ?: mutableListOf()
                            // The minimum number of sessions to enrol comes from the same response
                            // body and is passed along with the list.
                            mvpView?.setClassesReserveList(mSessionList, it.body()!!.minimum_session_enrollment)
                        }
                        it.code() in ServiceResult.error.first..ServiceResult.error.last -> mvpView?.showRequestNotSuccess(it.code())
                    }
                }, {
                    mvpView?.hideDialogProgress()
                    mvpView?.hideLoading()
                    mvpView?.showError(it)
                }))
    }

    fun callClassesScheduleConflictValidation(classesId: Int, sessionSelectedList: ArrayList<Int>, isFromSchedule: Boolean, learningPathId: Int, learningPathSectionId: Int) {
        val paramsMap = HashMap<String, Any>()
        // The selected ids are joined into one string by LabelUtils.listToString and are sent only
        // by the learning-path request below.
        paramsMap["session_id"] = LabelUtils().listToString(sessionSelectedList)
        val paramsId: Single<Response<ContentConflictResponse>>
        // Like the reserve calls, this branch tests isFromSchedule and also whether the ids are
        // non-zero.
        if (isFromSchedule && learningPathId != 0 && learningPathSectionId != 0) {
            paramsId = mDataManager.callClassesSLPScheduleConflictValidation(learningPathId, learningPathSectionId, classesId, paramsMap)
        } else {
            // The plain class endpoint receives only classesId, so the selected sessions are not
            // part of this request.
            paramsId = mDataManager.callClassesScheduleConflictValidation(classesId)
        }
        addDisposable(paramsId
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    when {
                        it.code() in ServiceResult.success.first..ServiceResult.success.last -> {
                            val contentConflictResponse = it.body()
                            // isNullOrEmpty is true for a null body or for null or empty results,
                            // and either case means no conflict. The else branch is reached only
                            // with a non-null body, which the !! relies on.
                            if (contentConflictResponse?.results.isNullOrEmpty()) {
                               mvpView?.continueEnroll()
                            } else {
                                mvpView?.startScheduleConflictActivity(contentConflictResponse!!)
                            }
                        }
                        it.code() in ServiceResult.error.first..ServiceResult.error.last -> mvpView?.showRequestNotSuccess(it.code())
                    }
                }, {
                    // This request shows no indicator of its own; on error it hides the inline
                    // loading indicator and reports the throwable.
                    mvpView?.hideLoading()
                    mvpView?.showError(it)
                }))
    }

    /*
    =================================================
    UI
    =================================================
     */

    fun setDict() {
        // These UI methods only forward to the view, and each does nothing when no view is
        // attached because of the safe call.
        mvpView?.setDict()
    }

    fun setViewColor() {
        // The view receives the DataManager itself rather than values read from it.
        mvpView?.setViewColor(mDataManager)
    }

    fun setProgressDialog() {
        mvpView?.setProgressDialog()
    }

    fun setToolBar() {
        mvpView?.setToolBar()
    }
}
