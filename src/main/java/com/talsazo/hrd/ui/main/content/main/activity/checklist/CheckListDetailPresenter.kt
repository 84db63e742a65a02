/*
 * Drives the checklist detail screen: each public request method sends a DataManager call on the
 * IO scheduler, observes the answer on the main thread, turns the HTTP status into view callbacks
 * and registers the subscription with addDisposable. Calls come in families for plain activities,
 * course sections, learning paths, learning-path courses, onboarding and onboarding courses;
 * learning-path calls pick a section or schedule endpoint from learningPathType. Uploads chain
 * several steps: create the upload, check it, send the file part, then save the file record. Its
 * only state is the attached view and mDataManager, which also supplies the CSRF token for writing
 * calls.
 */
package com.talsazo.hrd.ui.main.content.main.activity.checklist

import com.talsazo.hrd.R
import android.content.Context
import com.google.gson.Gson
import com.talsazo.hrd.base.mvp.BaseContract
import org.koin.core.component.get
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.base.BaseAttachment
import com.talsazo.hrd.data.model.response.base.BaseQrCode
import com.talsazo.hrd.data.model.response.success.activity.CheckList
import com.talsazo.hrd.data.remote.ServiceResult
import com.talsazo.hrd.di.ConfigPersistent
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.util.HashMap
import javax.inject.Inject
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.HttpException
import retrofit2.Response
import timber.log.Timber

/**
 * Takes DataManager as its only constructor dependency; every network call and the CSRF token come
 * from it, and the view type is fixed to CheckListDetailView through BaseContract's type
 * parameter.
 */
@ConfigPersistent
class CheckListDetailPresenter(private val mDataManager: DataManager): BaseContract<CheckListDetailView>() {
    /**
     * Forwards to BaseContract without adding work; the view attached here is the one the mvpView
     * and getMvpView() callbacks below reach, and whenever mvpView is null the mvpView?. calls are
     * skipped.
     */
    override fun attachView(mvpView: CheckListDetailView) {
        super.attachView(mvpView)
    }

    /**
     * Hides both the full-screen loading and the dialog progress before branching, so either
     * indicator is cleared whatever the status. A code in ServiceResult.success hands the body to
     * setChecklistDetail after casting it to CheckList, so a success needs a non-null CheckList
     * body; a code in ServiceResult.error goes to showRequestNotSuccess; a code in neither set
     * only clears the indicators.
     */
    private fun callActivityCheckListDetailResponse(presenter: CheckListDetailPresenter, response: Response<*>) {
        presenter.mvpView?.hideLoading()
        presenter.mvpView?.hideDialogProgress()
        if (response.code() in ServiceResult.success) presenter.mvpView?.setChecklistDetail(response.body()!! as CheckList)
        else if (response.code() in ServiceResult.error) presenter.mvpView?.showRequestNotSuccess(response.code())
    }

    /**
     * Just invokes the handler with the response. The handler is a lambda that has already
     * captured the presenter, so this layer adds no logic; the other ResponseAccept and
     * ErrorAccept helpers have the same one-line shape.
     */
    private fun callActivityCheckListDetailResponseAccept(function: (Response<*>) -> Unit, response: Response<*>) {
        function.invoke(response)
    }

    /**
     * Clears the loading view and the dialog before showError, so a failed detail request leaves
     * neither indicator up, whichever one was shown.
     */
    private fun callActivityCheckListDetailError(presenter: CheckListDetailPresenter, e: Throwable) {
        presenter.mvpView?.hideLoading()
        presenter.mvpView?.hideDialogProgress()
        presenter.mvpView?.showError(e)
    }

    private fun callActivityCheckListDetailErrorAccept(function: (Throwable) -> Unit, e: Throwable) {
        function.invoke(e)
    }

    /**
     * Clears only the dialog progress, not the full-screen loading. A success code casts the body
     * to BaseQrCode for setQrcode, so a success status needs a non-null QR body; an error-set code
     * is forwarded as is; any other code only clears the dialog.
     */
    private fun callChecklistQrcodeResponse(
        presenter: CheckListDetailPresenter,
        response: Response<*>
    ) {
        presenter.mvpView?.hideDialogProgress()
        if (response.code() in ServiceResult.success) presenter.mvpView?.setQrcode(response.body()!! as BaseQrCode)
        else if (response.code() in ServiceResult.error) presenter.mvpView?.showRequestNotSuccess(response.code())
    }

    private fun callChecklistQrcodeResponseAccept(function: (Response<*>) -> Unit, response: Response<*>) {
        function.invoke(response)
    }

    /**
     * Clears the dialog but leaves the loading view as it is, then reports the throwable
     * unchanged.
     */
    private fun callChecklistQrcodeError(presenter: CheckListDetailPresenter, e: Throwable) {
        presenter.mvpView?.hideDialogProgress()
        presenter.mvpView?.showError(e)
    }

    private fun callChecklistQrcodeErrorAccept(function: (Throwable) -> Unit, e: Throwable) {
        function.invoke(e)
    }

    /**
     * Same status mapping as callActivityCheckListDetailResponse for the course-section variant:
     * both indicators cleared first, success body cast to CheckList for setChecklistDetail,
     * error-set code passed to showRequestNotSuccess.
     */
    private fun callCourseActivityCheckListDetailResponse(
            presenter: CheckListDetailPresenter,
        response: Response<*>
    ) {
        presenter.mvpView?.hideLoading()
        presenter.mvpView?.hideDialogProgress()
        if (response.code() in ServiceResult.success) presenter.mvpView?.setChecklistDetail(response.body()!! as CheckList)
        else if (response.code() in ServiceResult.error) presenter.mvpView?.showRequestNotSuccess(response.code())
    }

    private fun callCourseActivityCheckListDetailResponseAccept(function: (Response<*>) -> Unit, response: Response<*>) {
        function.invoke(response)
    }

    /**
     * Mirrors the plain detail error path: loading and dialog cleared, then showError with the
     * throwable unchanged.
     */
    private fun callCourseActivityCheckListDetailError(presenter: CheckListDetailPresenter, e: Throwable) {
        presenter.mvpView?.hideLoading()
        presenter.mvpView?.hideDialogProgress()
        presenter.mvpView?.showError(e)
    }

    private fun callCourseActivityCheckListDetailErrorAccept(function: (Throwable) -> Unit, e: Throwable) {
        function.invoke(e)
    }

    /**
     * A success code carries no data to the view; setClearAllSuccess takes no argument, so the
     * response body is not read here and only the status code matters.
     */
    private fun callClearAllResponse(
            presenter: CheckListDetailPresenter,
            response: Response<*>
    ) {
        presenter.mvpView?.hideDialogProgress()
        if (response.code() in ServiceResult.success) presenter.mvpView?.setClearAllSuccess()
        else if (response.code() in ServiceResult.error) presenter.mvpView?.showRequestNotSuccess(response.code())
    }

    private fun callClearAllResponseAccept(function: (Response<*>) -> Unit, response: Response<*>) {
        function.invoke(response)
    }

    private fun callClearAllError(presenter: CheckListDetailPresenter, e: Throwable) {
        presenter.mvpView?.hideDialogProgress()
        presenter.mvpView?.showError(e)
    }

    private fun callClearAllErrorAccept(function: (Throwable) -> Unit, e: Throwable) {
        function.invoke(e)
    }

    /**
     * position is not part of any request; it is only handed back unchanged to setDeleteSuccess on
     * a success code. Example: position 3 with a success status calls setDeleteSuccess(3); an
     * error-set code ignores it and reports the status instead.
     */
    private fun callCourseActivityDeleteResponse(
            presenter: CheckListDetailPresenter,
            position: Int,
            response: Response<*>
    ) {
        presenter.mvpView?.hideDialogProgress()
        if (response.code() in ServiceResult.success) presenter.mvpView?.setDeleteSuccess(position)
        else if (response.code() in ServiceResult.error) presenter.mvpView?.showRequestNotSuccess(response.code())
    }

    private fun callCourseActivityDeleteResponseAccept(function: (Response<*>) -> Unit, response: Response<*>) {
        function.invoke(response)
    }

    private fun callCourseActivityDeleteError(presenter: CheckListDetailPresenter, e: Throwable) {
        presenter.mvpView?.hideDialogProgress()
        presenter.mvpView?.showError(e)
    }

    private fun callCourseActivityDeleteErrorAccept(function: (Throwable) -> Unit, e: Throwable) {
        function.invoke(e)
    }

    /**
     * Clears the dialog, then a success code calls setSubmitSuccess and an error-set code calls
     * showRequestNotSuccess with that code; the body is not read.
     */
    private fun callCourseActivitySubmitResponse(
            presenter: CheckListDetailPresenter,
            response: Response<*>
    ) {
        presenter.mvpView?.hideDialogProgress()
        if (response.code() in ServiceResult.success) presenter.mvpView?.setSubmitSuccess()
        else if (response.code() in ServiceResult.error) presenter.mvpView?.showRequestNotSuccess(response.code())
    }

    private fun callCourseActivitySubmitResponseAccept(function: (Response<*>) -> Unit, response: Response<*>) {
        function.invoke(response)
    }

    private fun callCourseActivitySubmitError(presenter: CheckListDetailPresenter, e: Throwable) {
        presenter.mvpView?.hideDialogProgress()
        presenter.mvpView?.showError(e)
    }

    private fun callCourseActivitySubmitErrorAccept(function: (Throwable) -> Unit, e: Throwable) {
        function.invoke(e)
    }

    /**
     * Continues the course upload chain instead of finishing it: a success code leaves the dialog
     * up and calls callCourseActivityUploadSaveFile with every id, fileName, keyPath and the id of
     * the BaseAttachment body. Example: a body with id 57 gives idUpload 57; a null body gives 0.
     * Only the error-set branch clears the dialog here.
     */
    private fun callCourseActivityUploadResponse(
            presenter: CheckListDetailPresenter,
        mCourseId: Int,
        mCsId: Int,
        mSlotId: Int,
        mActivityId: Int,
        mCheckListId: Int,
        fileName: String,
        keyPath: String,
        response: Response<*>
    ) {
        if (response.code() in ServiceResult.success) presenter.callCourseActivityUploadSaveFile(mCourseId, mCsId, mSlotId, mActivityId, mCheckListId, fileName, keyPath, (response.body() as BaseAttachment?)?.id ?: 0)
        else if (response.code() in ServiceResult.error){
            presenter.mvpView?.hideDialogProgress()
            presenter.mvpView?.showRequestNotSuccess(response.code())
        }
    }

    private fun callCourseActivityUploadResponseAccept(function: (Response<*>) -> Unit, response: Response<*>) {
        function.invoke(response)
    }

    private fun callCourseActivityUploadError(presenter: CheckListDetailPresenter, e: Throwable) {
        presenter.mvpView?.hideDialogProgress()
        presenter.mvpView?.showError(e)
    }

    private fun callCourseActivityUploadErrorAccept(function: (Throwable) -> Unit, e: Throwable) {
        function.invoke(e)
    }

    /**
     * On a success code fileName is written into upload.name before setUploadSuccess, so the view
     * receives the same BaseAttachment instance carrying that name; the object is changed in
     * place, so any other holder of the instance sees the new name too. The dialog is cleared
     * before either branch.
     */
    private fun callCourseActivityUploadResumableResponse(
        presenter: CheckListDetailPresenter,
        upload: BaseAttachment,
        fileName: String,
        response: Response<*>
    ) {
        presenter.mvpView?.hideDialogProgress()
        if (response.code() in ServiceResult.success) {
            upload.name = fileName
            presenter.mvpView?.setUploadSuccess(upload)
        }else if (response.code() in ServiceResult.error) presenter.mvpView?.showRequestNotSuccess(response.code())
    }

    private fun callCourseActivityUploadResumableResponseAccept(function: (Response<*>) -> Unit, response: Response<*>) {
        function.invoke(response)
    }

    private fun callCourseActivityUploadResumableError(presenter: CheckListDetailPresenter, e: Throwable) {
        presenter.mvpView?.hideDialogProgress()
        presenter.mvpView?.showError(e)
    }

    private fun callCourseActivityUploadResumableErrorAccept(function: (Throwable) -> Unit, e: Throwable) {
        function.invoke(e)
    }

    /**
     * Public save step for a course-section upload: records the uploaded file against the
     * checklist with fileName, keyPath and idUpload. It shows the dialog itself, and both of its
     * handlers clear it; a success code asks the view to refreshRequest rather than handing it
     * data.
     */
    fun callCourseActivityUploadSaveFile(
        courseId: Int,
        courseSectionId: Int,
        slotId: Int,
        activityId: Int,
        checklistId: Int,
        fileName: String,
        keyPath: String,
        idUpload: Int
    ) {
        mvpView?.showDialogProgress()
        checkViewAttached()
        // presenter is captured by the two lambdas below, so the private handlers, which take the
        // presenter as a parameter, reach the view through this instance.
        val presenter = this
        // onSaveFileResponse and onSaveFileError are plain function values; the subscriber lambdas
        // pass them to the Accept helpers, which only invoke them with the response or throwable.
        val onSaveFileResponse:(Response<*>)->Unit = { response -> callCourseActivityUploadSaveFileResponse(presenter, response ) }
        val onSaveFileError:(Throwable)->Unit = { e -> callCourseActivityUploadSaveFileError(presenter, e) }
        // A writing call, so the CSRF token from mDataManager goes first; the request runs on the
        // IO scheduler and both handlers run on the main thread, where view calls are made.
        val disposable = mDataManager
                .callCourseSectionActivityChecklistUploadSaveFile(mDataManager.getCSRFToken(),courseId, courseSectionId, slotId, activityId, checklistId,fileName ,keyPath ,idUpload )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { response-> callCourseActivityUploadSaveFileResponseAccept(onSaveFileResponse,response)},
                        { e-> callCourseActivityUploadSaveFileErrorAccept(onSaveFileError, e) }
                )
        addDisposable(disposable)
    }

    /**
     * A success code triggers refreshRequest on the view and the save response body is not read;
     * an error-set code is shown with its status. The dialog is cleared in both cases before
     * branching.
     */
    private fun callCourseActivityUploadSaveFileResponse(
            presenter: CheckListDetailPresenter,
        response: Response<*>
    ) {
        presenter.mvpView?.hideDialogProgress()
        if (response.code() in ServiceResult.success) presenter.mvpView?.refreshRequest()
        else if (response.code() in ServiceResult.error) presenter.mvpView?.showRequestNotSuccess(response.code())
    }

    private fun callCourseActivityUploadSaveFileResponseAccept(function: (Response<*>) -> Unit, response: Response<*>) {
        function.invoke(response)
    }

    private fun callCourseActivityUploadSaveFileError(presenter: CheckListDetailPresenter, e: Throwable) {
        presenter.mvpView?.hideDialogProgress()
        presenter.mvpView?.showError(e)
    }

    private fun callCourseActivityUploadSaveFileErrorAccept(function: (Throwable) -> Unit, e: Throwable) {
        function.invoke(e)
    }

    private fun callCourseActivityUploadCheckResumableResponse(
            presenter: CheckListDetailPresenter,
        mCourseId: Int,
        mCsId: Int,
        mSlotId: Int,
        mActivityId: Int,
        mCheckListId: Int,
        upload: BaseAttachment,
        fileName: String,
        body: MultipartBody.Part,
        fileUpload: HashMap<String, RequestBody>,
        response: Response<*>
    ) {
        // A 404 from the check starts the resumable upload; other codes are ignored
        when(response.code()){
            // The same upload, fileName, body and fileUpload are passed on unchanged, so the
            // resumable call sends exactly the part prepared for the check.
            404 -> presenter.callCourseActivityUploadResumable(mCourseId, mCsId, mSlotId, mActivityId, mCheckListId, upload, fileName, body, fileUpload)
        }
    }

    private fun callCourseActivityUploadCheckResumableResponseAccept(function: (Response<*>) -> Unit, response: Response<*>) {
        function.invoke(response)
    }

    private fun callCourseActivityUploadCheckResumableError(presenter: CheckListDetailPresenter, e: Throwable) {
        presenter.mvpView?.hideDialogProgress()
        presenter.mvpView?.showError(e)
    }

    private fun callCourseActivityUploadCheckResumableErrorAccept(function: (Throwable) -> Unit, e: Throwable) {
        function.invoke(e)
    }

    /**
     * Applies the result handler to the response and nothing more; like the other accept*Result
     * and accept*Failure helpers it holds no logic of its own.
     */
    private fun acceptOnboardActivityCheckListDetailResult(result: (Response<*>) -> Unit, it: Response<*>){
        result(it)
    }

    /**
     * Status mapping for the onboarding detail answer: loading and dialog cleared, a success code
     * casts the body to CheckList for setChecklistDetail, an error-set code goes to
     * showRequestNotSuccess, and a code in neither set leaves only the cleared indicators.
     */
    private fun handleOnboardActivityCheckListDetailResponse(presenter: CheckListDetailPresenter, it: Response<*>) {
        presenter.mvpView?.hideLoading()
        presenter.mvpView?.hideDialogProgress()
        when (it.code()) {
            in ServiceResult.success -> {
                presenter.mvpView?.setChecklistDetail(it.body()!! as CheckList)
            }
            in ServiceResult.error -> {
                presenter.mvpView?.showRequestNotSuccess(it.code())
            }
        }
    }

    private fun acceptLearningPathChecklistQrcodeResult(result: (Response<*>) -> Unit, it: Response<*>){
        result(it)
    }

    /**
     * Same QR mapping as callChecklistQrcodeResponse for the learning-path variant: only the
     * dialog is cleared, and a success body is cast to BaseQrCode.
     */
    private fun handleLearningPathChecklistQrcodeResponse(presenter: CheckListDetailPresenter, it: Response<*>) {
        presenter.mvpView?.hideDialogProgress()
        when (it.code()) {
            in ServiceResult.success -> {
                presenter.mvpView?.setQrcode(it.body()!! as BaseQrCode)
            }
            in ServiceResult.error -> {
                presenter.mvpView?.showRequestNotSuccess(it.code())
            }
        }
    }

    private fun acceptLearningPathChecklistQrcodeFailure(failure: (Throwable) -> Unit, it: Throwable){
        failure(it)
    }

    private fun handleLearningPathChecklistQrcodeError(presenter: CheckListDetailPresenter, it: Throwable) {
        presenter.mvpView?.hideDialogProgress()
        presenter.mvpView?.showError(it)
    }

    private fun acceptLearningPathCourseActivityCheckListDetailResult(result: (Response<*>) -> Unit, it: Response<*>){
        result(it)
    }

    /**
     * Learning-path course detail mapping, identical to the other detail handlers: both indicators
     * cleared, body cast to CheckList on a success code.
     */
    private fun handleLearningPathCourseActivityCheckListDetailResponse(presenter: CheckListDetailPresenter, it: Response<*>) {
        presenter.mvpView?.hideLoading()
        presenter.mvpView?.hideDialogProgress()
        when (it.code()) {
            in ServiceResult.success -> {
                presenter.mvpView?.setChecklistDetail(it.body()!! as CheckList)
            }
            in ServiceResult.error -> {
                presenter.mvpView?.showRequestNotSuccess(it.code())
            }
        }
    }

    private fun acceptLearningPathCourseActivityCheckListDetailFailure(failure: (Throwable) -> Unit, it: Throwable){
        failure(it)
    }

    private fun handleLearningPathCourseActivityCheckListDetailError(presenter: CheckListDetailPresenter, it: Throwable) {
        presenter.mvpView?.hideLoading()
        presenter.mvpView?.hideDialogProgress()
        presenter.mvpView?.showError(it)
    }

    private fun acceptLearningPathCourseActivityClearAllResult(result: (Response<*>) -> Unit, it: Response<*>){
        result(it)
    }

    /**
     * Learning-path clear-all mapping; the dialog is cleared before the branch, and a success code
     * passes nothing but the event to the view.
     */
    private fun handleLearningPathCourseActivityClearAllResponse(presenter: CheckListDetailPresenter, it: Response<*>) {
        presenter.mvpView?.hideDialogProgress()
        when (it.code()) {
            in ServiceResult.success -> {
                presenter.mvpView?.setClearAllSuccess()
            }
            in ServiceResult.error -> {
                presenter.mvpView?.showRequestNotSuccess(it.code())
            }
        }
    }

    private fun acceptLearningPathCourseActivityClearAllFailure(failure: (Throwable) -> Unit, it: Throwable){
        failure(it)
    }

    private fun handleLearningPathCourseActivityClearAllError(presenter: CheckListDetailPresenter, it: Throwable) {
        presenter.mvpView?.hideDialogProgress()
        presenter.mvpView?.showError(it)
    }

    private fun acceptLearningPathCourseActivityDeleteResult(result: (Response<*>) -> Unit, it: Response<*>){
        result(it)
    }

    /**
     * position only travels through to setDeleteSuccess on a success code; it is not part of any
     * request.
     */
    private fun handleLearningPathCourseActivityDeleteResponse(presenter: CheckListDetailPresenter, position: Int, it: Response<*>) {
        presenter.mvpView?.hideDialogProgress()
        when (it.code()) {
            in ServiceResult.success -> {
                presenter.mvpView?.setDeleteSuccess(position)
            }
            in ServiceResult.error -> {
                presenter.mvpView?.showRequestNotSuccess(it.code())
            }
        }
    }

    private fun acceptLearningPathCourseActivityDeleteFailure(failure: (Throwable) -> Unit, it: Throwable){
        failure(it)
    }

    private fun handleLearningPathCourseActivityDeleteError(presenter: CheckListDetailPresenter, it: Throwable) {
        presenter.mvpView?.hideDialogProgress()
        presenter.mvpView?.showError(it)
    }

    private fun acceptLearningPathCourseActivitySubmitResult(result: (Response<*>) -> Unit, it: Response<*>){
        result(it)
    }

    /**
     * Learning-path submit mapping: no body is read, a success code gives setSubmitSuccess and an
     * error-set code gives showRequestNotSuccess.
     */
    private fun handleLearningPathCourseActivitySubmitResponse(presenter: CheckListDetailPresenter, it: Response<*>) {
        presenter.mvpView?.hideDialogProgress()
        when (it.code()) {
            in ServiceResult.success -> {
                presenter.mvpView?.setSubmitSuccess()
            }
            in ServiceResult.error -> {
                presenter.mvpView?.showRequestNotSuccess(it.code())
            }
        }
    }

    private fun acceptLearningPathCourseActivitySubmitFailure(failure: (Throwable) -> Unit, it: Throwable){
        failure(it)
    }

    private fun handleLearningPathCourseActivitySubmitError(presenter: CheckListDetailPresenter, it: Throwable) {
        presenter.mvpView?.hideDialogProgress()
        presenter.mvpView?.showError(it)
    }

    private fun acceptLearningPathCourseChecklistQrcodeResult(result: (Response<*>) -> Unit, it: Response<*>){
        result(it)
    }

    /**
     * Learning-path course QR mapping; because of the !! and the cast, a success code expects a
     * non-null BaseQrCode body.
     */
    private fun handleLearningPathCourseChecklistQrcodeResponse(presenter: CheckListDetailPresenter, it: Response<*>) {
        presenter.mvpView?.hideDialogProgress()
        when (it.code()) {
            in ServiceResult.success -> {
                presenter.mvpView?.setQrcode(it.body()!! as BaseQrCode)
            }
            in ServiceResult.error -> {
                presenter.mvpView?.showRequestNotSuccess(it.code())
            }
        }
    }

    private fun acceptLearningPathCourseChecklistQrcodeFailure(failure: (Throwable) -> Unit, it: Throwable){
        failure(it)
    }

    private fun handleLearningPathCourseChecklistQrcodeError(presenter: CheckListDetailPresenter, it: Throwable) {
        presenter.mvpView?.hideDialogProgress()
        presenter.mvpView?.showError(it)
    }

    private fun acceptLearningPathCourseActivityUploadResult(result: (Response<*>) -> Unit, it: Response<*>){
        result(it)
    }

    /**
     * A success code does not finish the flow: it chains to
     * callLearningPathCourseActivityUploadSaveFile with every id, fileName, keyPath and the
     * attachment id, 0 when the body is null, leaving the dialog up for that call. Only the
     * error-set branch clears the dialog. Example: type 1 with body id 12 leads to a save call
     * with learningPathType 1 and idUpload 12.
     */
    private fun handleLearningPathCourseActivityUploadResponse(presenter: CheckListDetailPresenter, learningPathId: Int, learningPathSectionId: Int, learningPathType: Int, courseId: Int, courseSectionId: Int, slotId: Int, activityId: Int, checklistId: Int, fileName: String, keyPath: String, it: Response<*>) {
        when (it.code()) {
            in ServiceResult.success -> {
                val data = it.body() as BaseAttachment?
                presenter.callLearningPathCourseActivityUploadSaveFile(learningPathId, learningPathSectionId, learningPathType, courseId, courseSectionId, slotId, activityId, checklistId, fileName, keyPath, data?.id ?: 0)
            }
            in ServiceResult.error -> {
                presenter.mvpView?.hideDialogProgress()
                presenter.mvpView?.showRequestNotSuccess(it.code())
            }
        }
    }

    private fun acceptLearningPathCourseActivityUploadFailure(failure: (Throwable) -> Unit, it: Throwable){
        failure(it)
    }

    private fun handleLearningPathCourseActivityUploadError(presenter: CheckListDetailPresenter, it: Throwable) {
        presenter.mvpView?.hideDialogProgress()
        presenter.mvpView?.showError(it)
    }

    private fun acceptLearningPathCourseActivityUploadCheckResumableResult(result: (Response<*>) -> Unit, it: Response<*>){
        result(it)
    }

    // A 404 means no part of the file is on the server yet, so the resumable upload starts.
    private fun handleLearningPathCourseActivityUploadCheckResumableResponse(presenter: CheckListDetailPresenter, learningPathId: Int, learningPathSectionId: Int, learningPathType: Int, courseId: Int, courseSectionId: Int, slotId: Int, activityId: Int, checklistId: Int, attachment: BaseAttachment, fileName: String, file: MultipartBody.Part, contentRange: HashMap<String, RequestBody>, it: Response<*>) {
        // Every other status, success codes included, ends the chain here with no view callback
        // and no indicator cleared.
        if(it.code() == 404){
            presenter.callLearningPathCourseActivityUploadResumable(learningPathId, learningPathSectionId, learningPathType, courseId, courseSectionId, slotId, activityId, checklistId, attachment, fileName, file, contentRange)
        }
    }

    private fun acceptLearningPathCourseActivityUploadCheckResumableFailure(failure: (Throwable) -> Unit, it: Throwable){
        failure(it)
    }

    private fun handleLearningPathCourseActivityUploadCheckResumableError(presenter: CheckListDetailPresenter, it: Throwable) {
        presenter.mvpView?.hideDialogProgress()
        presenter.mvpView?.showError(it)
    }

    private fun acceptLearningPathCourseActivityUploadResumableResult(result: (Response<*>) -> Unit, it: Response<*>){
        result(it)
    }

    /**
     * Writes fileName into attachment.name in place before setUploadSuccess, after the dialog is
     * cleared; an error-set code leaves the attachment unchanged.
     */
    private fun handleLearningPathCourseActivityUploadResumableResponse(presenter: CheckListDetailPresenter, attachment: BaseAttachment, fileName: String, it: Response<*>) {
        presenter.mvpView?.hideDialogProgress()
        when (it.code()) {
            in ServiceResult.success -> {
                attachment.name = fileName
                presenter.mvpView?.setUploadSuccess(attachment)
            }
            in ServiceResult.error -> {
                presenter.mvpView?.showRequestNotSuccess(it.code())
            }
        }
    }

    private fun acceptLearningPathCourseActivityUploadResumableFailure(failure: (Throwable) -> Unit, it: Throwable){
        failure(it)
    }

    private fun handleLearningPathCourseActivityUploadResumableError(presenter: CheckListDetailPresenter, it: Throwable) {
        presenter.mvpView?.hideDialogProgress()
        presenter.mvpView?.showError(it)
    }

    private fun acceptLearningPathCourseActivityUploadSaveFileResult(result: (Response<*>) -> Unit, it: Response<*>){
        result(it)
    }

    /**
     * A success code calls the no-argument setUploadSuccess and does not clear the dialog here;
     * only the error-set branch clears it before reporting the status.
     */
    private fun handleLearningPathCourseActivityUploadSaveFileResponse(presenter: CheckListDetailPresenter, it: Response<*>) {
        when (it.code()) {
            in ServiceResult.success -> {
                presenter.mvpView?.setUploadSuccess()
            }
            in ServiceResult.error -> {
                presenter.mvpView?.hideDialogProgress()
                presenter.mvpView?.showRequestNotSuccess(it.code())
            }
        }
    }

    private fun acceptLearningPathCourseActivityUploadSaveFileFailure(failure: (Throwable) -> Unit, it: Throwable){
        failure(it)
    }

    private fun handleLearningPathCourseActivityUploadSaveFileError(presenter: CheckListDetailPresenter, it: Throwable) {
        presenter.mvpView?.hideDialogProgress()
        presenter.mvpView?.showError(it)
    }

    /**
     * Untyped counterpart of the detail error path: clears loading and dialog, then passes the
     * throwable to showError.
     */
    private fun checklistDetailError(throwable: Throwable) {
        mvpView?.hideLoading()
        mvpView?.hideDialogProgress()
        mvpView?.showError(throwable)
    }

    /**
     * Casts its argument with as, so anything that is not a Throwable throws ClassCastException
     * before the view is touched; the other Any-typed accept methods below cast the same way, to
     * Response or Throwable.
     */
    private fun checklistDetailFailAccept(any: Any) {
        checklistDetailError(any as Throwable)
    }

    /**
     * Same clear-all mapping as the presenter-parameter variants, but reaches the view through
     * this instance's mvpView directly.
     */
    private fun clearAllResponse(response: Response<*>) {
        mvpView?.hideDialogProgress()
        when (response.code()) {
            in ServiceResult.success -> {
                mvpView?.setClearAllSuccess()
            }
            in ServiceResult.error -> {
                mvpView?.showRequestNotSuccess(response.code())
            }
        }
    }

    private fun clearAllAccept(any: Any) {
        clearAllResponse(any as Response<*>)
    }

    private fun clearAllError(throwable: Throwable) {
        mvpView?.hideDialogProgress()
        mvpView?.showError(throwable)
    }

    private fun clearAllFailAccept(any: Any) {
        clearAllError(any as Throwable)
    }

    private fun deleteResponse(position: Int, response: Response<*>) {
        mvpView?.hideDialogProgress()
        when (response.code()) {
            in ServiceResult.success -> {
                mvpView?.setDeleteSuccess(position)
            }
            in ServiceResult.error -> {
                mvpView?.showRequestNotSuccess(response.code())
            }
        }
    }

    /**
     * Argument order differs from deleteResponse: the untyped value comes first and position
     * second, and they are swapped when forwarded.
     */
    private fun deleteAccept(any: Any, position: Int) {
        deleteResponse(position, any as Response<*>)
    }

    private fun deleteError(throwable: Throwable) {
        mvpView?.hideDialogProgress()
        mvpView?.showError(throwable)
    }

    private fun deleteFailAccept(any: Any) {
        deleteError(any as Throwable)
    }

    private fun submitResponse(response: Response<*>) {
        mvpView?.hideDialogProgress()
        when (response.code()) {
            in ServiceResult.success -> {
                mvpView?.setSubmitSuccess()
            }
            in ServiceResult.error -> {
                mvpView?.showRequestNotSuccess(response.code())
            }
        }
    }

    private fun submitAccept(any: Any) {
        submitResponse(any as Response<*>)
    }

    private fun submitError(throwable: Throwable) {
        mvpView?.hideDialogProgress()
        mvpView?.showError(throwable)
    }

    private fun submitFailAccept(any: Any) {
        submitError(any as Throwable)
    }

    /**
     * Onboarding upload mapping that chains like the course one: a success code calls
     * callOnboardActivityUploadSaveFile with the BaseAttachment id, 0 for a null body, and keeps
     * the dialog up, and that method shows it again. The error set clears it and reports the code.
     * Here the id comes from a BaseAttachment cast, whereas callOnboardActivityUpload reads
     * data.upload_id through Gson.
     */
    private fun uploadResponse(
        onboardId: Int,
        onboardSectionId: Int,
        slotId: Int,
        activityId: Int,
        checklistId: Int,
        fileName: String,
        keyPath: String,
        response: Response<*>
    ) {
        when (response.code()) {
            in ServiceResult.success -> {
                callOnboardActivityUploadSaveFile(onboardId, onboardSectionId, slotId, activityId, checklistId, fileName, keyPath, (response.body() as BaseAttachment?)?.id ?: 0)
            }
            in ServiceResult.error -> {
                mvpView?.hideDialogProgress()
                mvpView?.showRequestNotSuccess(response.code())
            }
        }
    }

    /**
     * Casts any to Response<*> and forwards it with every id, fileName and keyPath; a value that
     * is not a Response throws ClassCastException.
     */
    private fun uploadAccept(
        onboardId: Int,
        onboardSectionId: Int,
        slotId: Int,
        activityId: Int,
        checklistId: Int,
        fileName: String,
        keyPath: String,
        any: Any
    ) {
        uploadResponse(onboardId, onboardSectionId, slotId, activityId, checklistId, fileName, keyPath, any as Response<*>)
    }

    private fun uploadError(throwable: Throwable) {
        mvpView?.hideDialogProgress()
        mvpView?.showError(throwable)
    }

    private fun uploadFailAccept(any: Any) {
        uploadError(any as Throwable)
    }

    private fun uploadCheckResumableResponse(
        onboardId: Int,
        onboardSectionId: Int,
        slotId: Int,
        activityId: Int,
        checklistId: Int,
        upload: BaseAttachment,
        fileName: String,
        body: MultipartBody.Part,
        fileUpload: HashMap<String, RequestBody>,
        response: Response<*>
    ) {
        // The resumable upload starts only when the check answers 404
        if (response.code() == 404) {
            callOnboardActivityUploadResumable(onboardId, onboardSectionId, slotId, activityId, checklistId, upload, fileName, body, fileUpload)
        }
    }

    private fun uploadCheckResumableAccept(
        onboardId: Int,
        onboardSectionId: Int,
        slotId: Int,
        activityId: Int,
        checklistId: Int,
        upload: BaseAttachment,
        fileName: String,
        body: MultipartBody.Part,
        fileUpload: HashMap<String, RequestBody>,
        any: Any
    ) {
        uploadCheckResumableResponse(onboardId, onboardSectionId, slotId, activityId, checklistId, upload, fileName, body, fileUpload, any as Response<*>)
    }

    private fun uploadCheckResumableError(throwable: Throwable) {
        mvpView?.hideDialogProgress()
        mvpView?.showError(throwable)
    }

    private fun uploadCheckResumableFailAccept(any: Any) {
        uploadCheckResumableError(any as Throwable)
    }

    /**
     * Uses apply to set upload.name to fileName on the same instance before setUploadSuccess; the
     * dialog is cleared first in every case.
     */
    private fun uploadResumableResponse(upload: BaseAttachment, fileName: String, response: Response<*>) {
        mvpView?.hideDialogProgress()
        when (response.code()) {
            in ServiceResult.success -> {
                upload.apply {
                    this.name = fileName
                }
                mvpView?.setUploadSuccess(upload)
            }
            in ServiceResult.error -> {
                mvpView?.showRequestNotSuccess(response.code())
            }
        }
    }

    private fun uploadResumableAccept(upload: BaseAttachment, fileName: String, any: Any) {
        uploadResumableResponse(upload, fileName, any as Response<*>)
    }

    private fun uploadResumableError(throwable: Throwable) {
        mvpView?.hideDialogProgress()
        mvpView?.showError(throwable)
    }

    private fun uploadResumableFailAccept(any: Any) {
        uploadResumableError(any as Throwable)
    }

    /**
     * Mirrors handleLearningPathCourseActivityUploadSaveFileResponse through mvpView directly: a
     * success code leaves the dialog as it is, the error set clears it and reports the code.
     */
    private fun uploadSaveFileResponse(response: Response<*>) {
        when (response.code()) {
            in ServiceResult.success -> {
                mvpView?.setUploadSuccess()
            }
            in ServiceResult.error -> {
                mvpView?.hideDialogProgress()
                mvpView?.showRequestNotSuccess(response.code())
            }
        }
    }

    private fun uploadSaveFileAccept(any: Any) {
        uploadSaveFileResponse(any as Response<*>)
    }

    private fun uploadSaveFileError(throwable: Throwable) {
        mvpView?.hideDialogProgress()
        mvpView?.showError(throwable)
    }

    private fun uploadSaveFileFailAccept(any: Any) {
        uploadSaveFileError(any as Throwable)
    }

    private fun checklistQrcodeResponse(response: Response<*>) {
        mvpView?.hideDialogProgress()
        when (response.code()) {
            in ServiceResult.success -> {
                mvpView?.setQrcode(response.body()!! as BaseQrCode)
            }
            in ServiceResult.error -> {
                mvpView?.showRequestNotSuccess(response.code())
            }
        }
    }

    private fun checklistQrcodeAccept(any: Any) {
        checklistQrcodeResponse(any as Response<*>)
    }

    private fun checklistQrcodeError(throwable: Throwable) {
        mvpView?.hideDialogProgress()
        mvpView?.showError(throwable)
    }

    private fun checklistQrcodeFailAccept(any: Any) {
        checklistQrcodeError(any as Throwable)
    }

    /**
     * Course detail mapping through mvpView directly; both indicators are cleared before
     * branching, and a success body is cast to CheckList.
     */
    private fun courseCheckListDetailResponse(response: Response<*>) {
        mvpView?.hideLoading()
        mvpView?.hideDialogProgress()
        when (response.code()) {
            in ServiceResult.success -> {
                mvpView?.setChecklistDetail(response.body()!! as CheckList)
            }
            in ServiceResult.error -> {
                mvpView?.showRequestNotSuccess(response.code())
            }
        }
    }

    private fun courseCheckListDetailAccept(any: Any) {
        courseCheckListDetailResponse(any as Response<*>)
    }

    private fun courseCheckListDetailError(throwable: Throwable) {
        mvpView?.hideLoading()
        mvpView?.hideDialogProgress()
        mvpView?.showError(throwable)
    }

    private fun courseCheckListDetailFailAccept(any: Any) {
        courseCheckListDetailError(any as Throwable)
    }

    private fun courseClearAllResponse(response: Response<*>) {
        mvpView?.hideDialogProgress()
        when (response.code()) {
            in ServiceResult.success -> {
                mvpView?.setClearAllSuccess()
            }
            in ServiceResult.error -> {
                mvpView?.showRequestNotSuccess(response.code())
            }
        }
    }

    private fun courseClearAllAccept(any: Any) {
        courseClearAllResponse(any as Response<*>)
    }

    private fun courseClearAllError(throwable: Throwable) {
        mvpView?.hideDialogProgress()
        mvpView?.showError(throwable)
    }

    private fun courseClearAllFailAccept(any: Any) {
        courseClearAllError(any as Throwable)
    }

    private fun courseDeleteResponse(position: Int, response: Response<*>) {
        mvpView?.hideDialogProgress()
        when (response.code()) {
            in ServiceResult.success -> {
                mvpView?.setDeleteSuccess(position)
            }
            in ServiceResult.error -> {
                mvpView?.showRequestNotSuccess(response.code())
            }
        }
    }

    /**
     * Same swapped argument order as deleteAccept: the untyped value first, position second.
     */
    private fun courseDeleteAccept(any: Any, position: Int) {
        courseDeleteResponse(position, any as Response<*>)
    }

    private fun courseDeleteError(throwable: Throwable) {
        mvpView?.hideDialogProgress()
        mvpView?.showError(throwable)
    }

    // Response and error handlers for the submit, upload and QR code requests.

    private fun callOnboardCourseActivitySubmitResponse(presenter: CheckListDetailPresenter, response: Response<*>) {
        presenter.mvpView?.hideDialogProgress()

        when (response.code()) {
            in ServiceResult.success -> presenter.mvpView?.setSubmitSuccess()
            in ServiceResult.error -> presenter.mvpView?.showRequestNotSuccess(response.code())
        }
    }

    private fun callOnboardCourseActivitySubmitError(presenter: CheckListDetailPresenter, error: Throwable) {
        presenter.mvpView?.hideDialogProgress()
        presenter.mvpView?.showError(error)
    }

    /**
     * Chains to callOnboardCourseActivityUploadSaveFlie on a success code with every id, fileName,
     * keyPath and the BaseAttachment id, 0 when the body is null, leaving the dialog up; the error
     * set clears it and reports the status.
     */
    private fun callOnboardCourseActivityUploadResponse(presenter: CheckListDetailPresenter, onboardId: Int, onboardSectionId: Int, courseId: Int, courseSectionId: Int, slotId: Int, activityId: Int, checklistId: Int, fileName: String, keyPath: String, response: Response<*>) {
        when (response.code()) {
            in ServiceResult.success -> presenter.callOnboardCourseActivityUploadSaveFlie(onboardId, onboardSectionId, courseId, courseSectionId, slotId, activityId, checklistId, fileName, keyPath, (response.body() as BaseAttachment?)?.id
                    ?: 0)
            in ServiceResult.error -> {
                presenter.mvpView?.hideDialogProgress()
                presenter.mvpView?.showRequestNotSuccess(response.code())
            }
        }
    }

    private fun callOnboardCourseActivityUploadError(presenter: CheckListDetailPresenter, error: Throwable) {
        presenter.mvpView?.hideDialogProgress()
        presenter.mvpView?.showError(error)
    }

    /**
     * Only 404 starts callOnboardCourseActivityUploadResumable with the prepared upload, fileUuid,
     * bodyBase64 and fileUpload; any other status ends here with no callback and no indicator
     * cleared.
     */
    private fun callOnboardCourseActivityUploadCheckResumableResponse(presenter: CheckListDetailPresenter, onboardId: Int, onboardSectionId: Int, courseId: Int, courseSectionId: Int, slotId: Int, activityId: Int, checklistId: Int, upload: BaseAttachment, fileUuid: String, bodyBase64: MultipartBody.Part, fileUpload: HashMap<String, RequestBody>, response: Response<*>) {
        when (response.code()) {
            404 -> presenter.callOnboardCourseActivityUploadResumable(onboardId, onboardSectionId, courseId, courseSectionId, slotId, activityId, checklistId, upload, fileUuid, bodyBase64, fileUpload)
        }
    }

    private fun callOnboardCourseActivityUploadCheckResumableError(presenter: CheckListDetailPresenter, error: Throwable) {
        presenter.mvpView?.hideDialogProgress()
        presenter.mvpView?.showError(error)
    }

    /**
     * On a success code fileUuid is written into upload.name in place, so the attachment handed to
     * setUploadSuccess is named by that value; the dialog is cleared before the branch.
     */
    private fun callOnboardCourseActivityUploadResumableResponse(presenter: CheckListDetailPresenter, upload: BaseAttachment, fileUuid: String, response: Response<*>) {
        presenter.mvpView?.hideDialogProgress()

        when (response.code()) {
            in ServiceResult.success -> {
                upload.name = fileUuid
                presenter.mvpView?.setUploadSuccess(upload)
            }
            in ServiceResult.error -> presenter.mvpView?.showRequestNotSuccess(response.code())
        }
    }

    private fun callOnboardCourseActivityUploadResumableError(presenter: CheckListDetailPresenter, error: Throwable) {
        presenter.mvpView?.hideDialogProgress()
        presenter.mvpView?.showError(error)
    }

    /**
     * A success code calls setUploadSuccess without clearing the dialog; only the error set clears
     * it and reports the status.
     */
    private fun callOnboardCourseActivityUploadSaveFlieResponse(presenter: CheckListDetailPresenter, response: Response<*>) {
        when (response.code()) {
            in ServiceResult.success -> presenter.mvpView?.setUploadSuccess()
            in ServiceResult.error -> {
                presenter.mvpView?.hideDialogProgress()
                presenter.mvpView?.showRequestNotSuccess(response.code())
            }
        }
    }

    private fun callOnboardCourseActivityUploadSaveFlieError(presenter: CheckListDetailPresenter, error: Throwable) {
        presenter.mvpView?.hideDialogProgress()
        presenter.mvpView?.showError(error)
    }

    private fun callOnboardCourseChecklistQrcodeResponse(presenter: CheckListDetailPresenter, response: Response<*>) {
        presenter.mvpView?.hideDialogProgress()

        when (response.code()) {
            in ServiceResult.success -> {
                presenter.mvpView?.setQrcode(response.body()!! as BaseQrCode)
            }
            in ServiceResult.error -> {
                presenter.mvpView?.showRequestNotSuccess(response.code())
            }
        }
    }

    private fun callOnboardCourseChecklistQrcodeError(presenter: CheckListDetailPresenter, error: Throwable) {
        presenter.mvpView?.hideDialogProgress()
        presenter.mvpView?.showError(error)
    }

    private fun callSubmitResponse(presenter: CheckListDetailPresenter, response: Response<*>) {
        presenter.mvpView?.hideDialogProgress()

        when (response.code()) {
            in ServiceResult.success -> presenter.mvpView?.setSubmitSuccess()
            in ServiceResult.error -> presenter.mvpView?.showRequestNotSuccess(response.code())
        }
    }

    private fun callSubmitError(presenter: CheckListDetailPresenter, error: Throwable) {
        presenter.mvpView?.hideDialogProgress()
        presenter.mvpView?.showError(error)
    }

    /**
     * Plain activity upload mapping: a success code chains to callUploadSaveFile with the
     * attachment id or 0, and only the error set clears the dialog here.
     */
    private fun callUploadResponse(presenter: CheckListDetailPresenter, activityId: Int, checklistId: Int, fileName: String, keyPath: String, response: Response<*>) {
        when (response.code()) {
            in ServiceResult.success -> presenter.callUploadSaveFile(activityId, checklistId, fileName, keyPath, (response.body() as BaseAttachment?)?.id
                    ?: 0)
            in ServiceResult.error -> {
                presenter.mvpView?.hideDialogProgress()
                presenter.mvpView?.showRequestNotSuccess(response.code())
            }
        }
    }

    private fun callUploadError(presenter: CheckListDetailPresenter, error: Throwable) {
        presenter.mvpView?.hideDialogProgress()
        presenter.mvpView?.showError(error)
    }

    /**
     * Only 404 continues to callUploadResumable, the same pattern as the course and onboarding
     * check handlers; other codes end the chain silently.
     */
    private fun callUploadCheckResumableResponse(presenter: CheckListDetailPresenter, activityId: Int, checklistId: Int, upload: BaseAttachment, fileUuid: String, bodyBase64: MultipartBody.Part, fileUpload: HashMap<String, RequestBody>, response: Response<*>) {
        when (response.code()) {
            404 -> presenter.callUploadResumable(activityId, checklistId, upload, fileUuid, bodyBase64, fileUpload)
        }
    }

    private fun callUploadCheckResumableError(presenter: CheckListDetailPresenter, error: Throwable) {
        presenter.mvpView?.hideDialogProgress()
        presenter.mvpView?.showError(error)
    }

    private fun callUploadResumableResponse(presenter: CheckListDetailPresenter, upload: BaseAttachment, fileUuid: String, response: Response<*>) {
        presenter.mvpView?.hideDialogProgress()

        when (response.code()) {
            in ServiceResult.success -> {
                upload.name = fileUuid
                presenter.mvpView?.setUploadSuccess(upload)
            }
            in ServiceResult.error -> presenter.mvpView?.showRequestNotSuccess(response.code())
        }
    }

    private fun callUploadResumableError(presenter: CheckListDetailPresenter, error: Throwable) {
        presenter.mvpView?.hideDialogProgress()
        presenter.mvpView?.showError(error)
    }

    /**
     * Saves the uploaded file record for a plain activity. callUpload passes the id from the
     * create response and its keyPath, while callUploadResumable passes upload.id and an empty
     * keyPath. A success code calls setUploadSuccess without clearing the dialog; the error set
     * and thrown errors clear it.
     */
    private fun callUploadSaveFile(activityId: Int, checklistId: Int, fileName: String, keyPath: String, idUpload: Int) {
        mvpView?.showDialogProgress()
        checkViewAttached()
        val disposable = mDataManager.callActivityChecklistUploadSaveFile(mDataManager.getCSRFToken(), activityId, checklistId, fileName, keyPath, idUpload)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    when (it.code()) {
                        in ServiceResult.success -> mvpView?.setUploadSuccess()
                        in ServiceResult.error -> {
                            mvpView?.hideDialogProgress()
                            mvpView?.showRequestNotSuccess(it.code())
                        }
                    }
                }, {
                    mvpView?.hideDialogProgress()
                    mvpView?.showError(it)
                })

        addDisposable(disposable)
    }

    /**
     * Deletes one upload from a plain activity checklist. The dialog is shown through a safe call
     * before checkViewAttached runs, and uploadId is both sent and handed back to onDeleteSuccess
     * on a 200.
     */
    fun callDelete(activityId: Int, checklistId : Int, uploadId: Int) {
        mvpView?.showDialogProgress()
        checkViewAttached()
        // .apply { addDisposable(this) } hands the Disposable returned by subscribe to
        // addDisposable while keeping the chain as one expression; the later methods use this
        // form, also, or a wrapping addDisposable call to the same end.
        mDataManager.callActivityChecklistUploadDelete(mDataManager.getCSRFToken(), activityId, checklistId, uploadId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response -> callDeleteSuccess(uploadId, response) }, { t -> callDeleteFailure(t) })
            .apply { addDisposable(this) }
    }

    /**
     * Matches exact codes rather than ServiceResult sets: 200 reports the deleted uploadId, 401
     * starts a logout, 403 goes to onAccessForbidden. The dialog is cleared first, so a code
     * outside the three, such as 204, only clears the dialog.
     */
    private fun callDeleteSuccess(uploadId: Int, response: Response<*>) {
        mvpView?.hideDialogProgress()
        when (response.code()) {
            200 -> mvpView?.onDeleteSuccess(uploadId)
            401 -> {
                // The logout result is not inspected: both callbacks call onLogoutSuccess, so the
                // view gets the 401 notice even when the logout request itself fails. The other
                // 401 branches below follow the same pattern.
                mDataManager.callNewLogout()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ onLogoutSuccess() }, { onLogoutSuccess() })
            }
            403 -> onAccessForbidden()
        }
    }

    /**
     * In this family of handlers transport failures go to onFailure, not showError, after the
     * dialog is cleared.
     */
    private fun callDeleteFailure(t: Throwable) {
        mvpView?.hideDialogProgress()
        mvpView?.onFailure(t)
    }

    /**
     * Sends the clear-all request for a plain activity checklist as a writing call with the CSRF
     * token; only the status of the answer is read, never the body.
     */
    fun callClearAll(activityId: Int, checklistId : Int) {
        mvpView?.showDialogProgress()
        checkViewAttached()
        mDataManager.callActivityChecklistUploadClearAll(mDataManager.getCSRFToken(), activityId, checklistId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response -> callClearAllSuccess(response) }, { t -> callClearAllFailure(t) })
            .apply { addDisposable(this) }
    }

    /**
     * Same 200/401/403 scheme as callDeleteSuccess, with onClearAllSuccess on 200; other codes
     * only clear the dialog.
     */
    private fun callClearAllSuccess(response: Response<*>) {
        mvpView?.hideDialogProgress()
        when (response.code()) {
            200 -> mvpView?.onClearAllSuccess()
            401 -> {
                mDataManager.callNewLogout()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ onLogoutSuccess() }, { onLogoutSuccess() })
            }
            403 -> onAccessForbidden()
        }
    }

    private fun callClearAllFailure(t: Throwable) {
        mvpView?.hideDialogProgress()
        mvpView?.onFailure(t)
    }

    /**
     * Read-only request, so no CSRF token is passed, unlike the delete and clear-all calls.
     */
    fun callChecklistQrcode(activityId : Int, checklistId : Int) {
        mvpView?.showDialogProgress()
        checkViewAttached()

        mDataManager.callActivityChecklistQrcode(activityId, checklistId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response -> callChecklistQrcodeSuccess(response) }, { t -> callChecklistQrcodeFailure(t) })
            .apply { addDisposable(this) }
    }

    /**
     * response.body() is passed without a null check, so a 200 with no body reaches
     * onChecklistQrcodeSuccess as null.
     */
    private fun callChecklistQrcodeSuccess(response: Response<*>) {
        mvpView?.hideDialogProgress()
        when (response.code()) {
            200 -> mvpView?.onChecklistQrcodeSuccess(response.body())
            401 -> {
                mDataManager.callNewLogout()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ onLogoutSuccess() }, { onLogoutSuccess() })
            }
            403 -> onAccessForbidden()
        }
    }

    private fun callChecklistQrcodeFailure(t: Throwable) {
        mvpView?.hideDialogProgress()
        mvpView?.onFailure(t)
    }

    /**
     * isFromUploaded only decides whether showLoading runs; the handlers call hideLoading either
     * way. Example: callActivityCheckListDetail(5, 9, true) fetches without showing the loading
     * view, while the default false shows it first.
     */
    fun callActivityCheckListDetail(activityId: Int, checklistId: Int, isFromUploaded: Boolean = false) {
        if(!isFromUploaded) {
            mvpView?.showLoading()
        }
        checkViewAttached()

        mDataManager.callActivityChecklistDetail(activityId, checklistId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response -> onActivityChecklistDetailSuccess(response) }, { t -> onActivityChecklistDetailFailure(t) })
            .apply { addDisposable(this) }
    }

    /**
     * Only the loading view is cleared, not the dialog. A 200 passes the body, which may be null,
     * to onActivityChecklistDetailSuccess; 401 and 403 follow the shared logout and forbidden
     * paths; other codes leave the view as it is after hideLoading.
     */
    private fun onActivityChecklistDetailSuccess(response: Response<CheckList>) {

        mvpView?.hideLoading()
        when (response.code()) {
            200 -> {
                mvpView?.onActivityChecklistDetailSuccess(response.body())
            }
            401 -> {
                mDataManager.callNewLogout()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ onLogoutSuccess() }, { onLogoutSuccess() })

            }
            403 -> onAccessForbidden()
        }
    }

    private fun onActivityChecklistDetailFailure(t: Throwable) {

        mvpView?.hideLoading()
        mvpView?.onFailure(t)
    }

    // for course
    fun callCourseActivityCheckListDetail(courseId: Int, courseSectionId: Int, slotId: Int, activityId: Int, checklistId: Int, isFromUploaded: Boolean = false) {
        if(!isFromUploaded) {
            mvpView?.showLoading()
        }
        checkViewAttached()
        mDataManager.callCourseSectionActivityChecklistDetail(courseId, courseSectionId, slotId, activityId, checklistId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response -> onCourseSectionActivityChecklistDetailSuccess(response) }, { t -> onCourseSectionActivityChecklistDetailFailure(t) })
            .apply { addDisposable(this) }
    }

    /**
     * Same mapping as onActivityChecklistDetailSuccess, down to the same view callback, so the
     * view receives course-section and plain activity details through one method.
     */
    private fun onCourseSectionActivityChecklistDetailSuccess(response: Response<CheckList>) {

        mvpView?.hideLoading()
        when (response.code()) {
            200 -> {
                mvpView?.onActivityChecklistDetailSuccess(response.body())
            }
            401 -> {
                mDataManager.callNewLogout()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ onLogoutSuccess() }, { onLogoutSuccess() })

            }
            403 -> onAccessForbidden()
        }
    }

    private fun onCourseSectionActivityChecklistDetailFailure(t: Throwable) {

        mvpView?.hideLoading()
        mvpView?.onFailure(t)
    }

    /**
     * Read-only course QR request without a CSRF token; its handlers reuse the plain activity QR
     * callbacks on the view, onChecklistQrcodeSuccess and onFailure.
     */
    fun callCourseChecklistQrcode(courseId : Int, courseSectionId: Int, slotId: Int, activityId : Int, checklistId : Int) {
        mvpView?.showDialogProgress()
        checkViewAttached()

        mDataManager.callCourseSectionActivityChecklistQrCode(courseId, courseSectionId, slotId ,activityId, checklistId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response -> callCourseChecklistQrcodeSuccess(response) }, { t -> callCourseChecklistQrcodeFailure(t) })
            .apply { addDisposable(this) }
    }

    private fun callCourseChecklistQrcodeSuccess(response: Response<*>) {
        mvpView?.hideDialogProgress()
        when (response.code()) {
            200 -> mvpView?.onChecklistQrcodeSuccess(response.body())
            401 -> {
                mDataManager.callNewLogout()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ onLogoutSuccess() }, { onLogoutSuccess() })
            }
            403 -> onAccessForbidden()
        }
    }

    private fun callCourseChecklistQrcodeFailure(t: Throwable) {
        mvpView?.hideDialogProgress()
        mvpView?.onFailure(t)
    }

    /**
     * First step of the course upload: only fileName is sent to create the upload, while keyPath
     * is not part of the request and is carried to the success handler. The dialog shown here is
     * not cleared on a 200, so it stays up after onUploadCreated.
     */
    fun callCourseActivityUpload(
        courseId: Int, courseSectionId: Int, slotId: Int, activityId: Int, checklistId: Int, fileName: String, keyPath: String,
    ) {
        mvpView?.showDialogProgress()
        checkViewAttached()

        mDataManager.callCourseSectionActivityChecklistUpload(
            mDataManager.getCSRFToken(),
            courseId, courseSectionId, slotId, activityId, checklistId,
            fileName
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { response ->
                    callCourseActivityUploadSuccess(
                        courseId, courseSectionId, slotId, activityId, checklistId, fileName, keyPath, response
                    )
                },
                { t -> callCourseActivityUploadFailure(t) }
            ).apply { addDisposable(this) }
    }

    // The upload record is created first; the view then sends the file content for it.
    private fun callCourseActivityUploadSuccess(
        courseId: Int, courseSectionId: Int, slotId: Int, activityId: Int, checklistId: Int,
        fileName: String, keyPath: String, response: Response<*>
    ) {
        // Unlike the delete and clear handlers, every branch but 200 clears the dialog here; a 200
        // keeps it up and passes the body, which may be null, to onUploadCreated together with
        // every id, fileName and keyPath.
        when (response.code()) {
            200 -> mvpView?.onUploadCreated(
                courseId, courseSectionId, slotId, activityId, checklistId, response.body(), fileName, keyPath
            )
            401 -> {
                mvpView?.hideDialogProgress()
                // The dialog is cleared before the logout starts, because this handler does not
                // clear it up front.
                mDataManager.callNewLogout()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ onLogoutSuccess() }, { onLogoutSuccess() })
            }
            403 -> {
                mvpView?.hideDialogProgress()
                onAccessForbidden()
            }
            else -> mvpView?.hideDialogProgress()
        }
    }

    private fun callCourseActivityUploadFailure(t: Throwable) {
        mvpView?.hideDialogProgress()
        mvpView?.onFailure(t)
    }

    /**
     * Checks an existing upload by upload.id only, with no CSRF token, and does not show the
     * dialog again; a 200 continues to the file transfer with the same fileName, body and
     * fileUpload.
     */
    fun callCourseActivityUploadCheckResumable(
        courseId: Int, courseSectionId: Int, slotId: Int, activityId: Int, checklistId: Int,
        fileName: String,
        body: MultipartBody.Part,
        fileUpload: HashMap<String, RequestBody>,
        upload: BaseAttachment) {
        checkViewAttached()
        mDataManager.callCourseSectionActivityChecklistUploadDetailResumableCheck(courseId, courseSectionId, slotId, activityId, checklistId, upload.id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { response ->
                    callCourseActivityUploadCheckResumableSuccess(
                        courseId, courseSectionId, slotId, activityId, checklistId,
                        upload, fileName, body, fileUpload, response
                    )
                },
                { t -> callCourseActivityUploadCheckResumableFailure(t) }
            ).apply { addDisposable(this) }
    }

    /**
     * Here 200 leads to callCourseActivityUploadResumable, unlike the private handlers in this
     * class that continue on 404; 401, 403 and any other code clear the dialog and stop the chain.
     */
    private fun callCourseActivityUploadCheckResumableSuccess(
        courseId: Int, courseSectionId: Int, slotId: Int, activityId: Int, checklistId: Int,
        upload: BaseAttachment,
        fileName: String,
        body: MultipartBody.Part,
        fileUpload: HashMap<String, RequestBody>,
        response: Response<*>
    ) {
        when (response.code()) {
            200 -> callCourseActivityUploadResumable(
                courseId, courseSectionId, slotId, activityId, checklistId, upload, fileName, body, fileUpload
            )
            401 -> {
                mvpView?.hideDialogProgress()
                mDataManager.callNewLogout()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ onLogoutSuccess() }, { onLogoutSuccess() })
            }
            403 -> {
                mvpView?.hideDialogProgress()
                onAccessForbidden()
            }
            else -> mvpView?.hideDialogProgress()
        }
    }

    private fun callCourseActivityUploadCheckResumableFailure(t: Throwable) {
        mvpView?.hideDialogProgress()
        mvpView?.onFailure(t)
    }

    /**
     * Sends the multipart part and the extra RequestBody fields for upload.id with the CSRF token.
     * It does not show the dialog; callCourseActivityUploadResumableSuccess or the failure handler
     * clears it.
     */
    fun callCourseActivityUploadResumable(
        courseId: Int, courseSectionId: Int, slotId: Int, activityId: Int, checklistId: Int,
        upload: BaseAttachment,
        fileName: String,
        body: MultipartBody.Part,
        fileUpload: HashMap<String, RequestBody>) {
        checkViewAttached()
        mDataManager.callCourseSectionActivityChecklistUploadDetailResumable(
            mDataManager.getCSRFToken(),
            courseId, courseSectionId, slotId, activityId, checklistId,
            upload.id,
            body, fileUpload)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { response -> callCourseActivityUploadResumableSuccess(upload, fileName, response) },
                { t -> callCourseActivityUploadResumableFailure(t) }
            )
            .apply { addDisposable(this) }
    }

    /**
     * A 200 passes upload and fileName separately to onUploadSuccess; upload.name is not changed
     * here, unlike the private resumable handlers that write the name into the attachment.
     */
    private fun callCourseActivityUploadResumableSuccess(upload: BaseAttachment, fileName: String, response: Response<*>) {
        mvpView?.hideDialogProgress()
        when (response.code()) {
            200 -> mvpView?.onUploadSuccess(upload, fileName)
            401 -> {
                mDataManager.callNewLogout()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ onLogoutSuccess() }, { onLogoutSuccess() })
            }
            403 -> onAccessForbidden()
        }
    }

    private fun callCourseActivityUploadResumableFailure(t: Throwable) {
        mvpView?.hideDialogProgress()
        mvpView?.onFailure(t)
    }

    /**
     * Course clear-all with the CSRF token and the same 200/401/403 scheme as the plain one,
     * calling onClearAllSuccess on 200.
     */
    fun callCourseActivityClearAll(courseId: Int, courseSectionId: Int, slotId: Int, activityId : Int, checklistId : Int) {
        mvpView?.showDialogProgress()
        checkViewAttached()
        mDataManager.callCourseSectionActivityChecklistUploadClearAll(mDataManager.getCSRFToken(), courseId, courseSectionId, slotId, activityId, checklistId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response -> callCourseActivityClearAllSuccess(response) }, { t -> callCourseActivityClearAllFailure(t) })
            .apply { addDisposable(this) }
    }

    private fun callCourseActivityClearAllSuccess(response: Response<*>) {
        mvpView?.hideDialogProgress()
        when (response.code()) {
            200 -> mvpView?.onClearAllSuccess()
            401 -> {
                mDataManager.callNewLogout()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ onLogoutSuccess() }, { onLogoutSuccess() })
            }
            403 -> onAccessForbidden()
        }
    }

    private fun callCourseActivityClearAllFailure(t: Throwable) {
        mvpView?.hideDialogProgress()
        mvpView?.onFailure(t)
    }

    /**
     * uploadId is sent and also captured for the success handler, which returns it through
     * onDeleteSuccess on a 200.
     */
    fun callCourseActivityDelete(courseId: Int, courseSectionId: Int, slotId: Int, activityId : Int, checklistId : Int, uploadId: Int) {
        mvpView?.showDialogProgress()
        checkViewAttached()
        mDataManager.callCourseSectionActivityChecklistUploadDelete(mDataManager.getCSRFToken(), courseId, courseSectionId, slotId, activityId, checklistId, uploadId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response -> callCourseActivityDeleteSuccess(uploadId, response) }, { t -> callCourseActivityDeleteFailure(t) })
            .apply { addDisposable(this) }
    }

    private fun callCourseActivityDeleteSuccess(uploadId: Int, response: Response<*>) {
        mvpView?.hideDialogProgress()
        when (response.code()) {
            200 -> mvpView?.onDeleteSuccess(uploadId)
            401 -> {
                mDataManager.callNewLogout()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ onLogoutSuccess() }, { onLogoutSuccess() })
            }
            403 -> onAccessForbidden()
        }
    }

    private fun callCourseActivityDeleteFailure(t: Throwable) {
        mvpView?.hideDialogProgress()
        mvpView?.onFailure(t)
    }

    /**
     * note is the only free text sent with the submit; the response body is ignored and 200 alone
     * calls onSubmitSuccess.
     */
    fun callCourseActivitySubmit(courseId: Int, courseSectionId: Int, slotId: Int, activityId : Int, checklistId : Int, note : String) {
        mvpView?.showDialogProgress()
        checkViewAttached()
        mDataManager.callCourseSectionActivityChecklistUploadSubmit(mDataManager.getCSRFToken(), courseId, courseSectionId, slotId, activityId, checklistId, note)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response -> callCourseActivitySubmitSuccess(response) }, { t -> callCourseActivitySubmitFailure(t) })
            .apply { addDisposable(this) }
    }

    private fun callCourseActivitySubmitSuccess(response: Response<*>) {
        mvpView?.hideDialogProgress()
        when (response.code()) {
            200 -> mvpView?.onSubmitSuccess()
            401 -> {
                mDataManager.callNewLogout()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ onLogoutSuccess() }, { onLogoutSuccess() })
            }
            403 -> onAccessForbidden()
        }
    }

    private fun callCourseActivitySubmitFailure(t: Throwable) {
        mvpView?.hideDialogProgress()
        mvpView?.onFailure(t)
    }

    // type 0=learningPath,1=schedule
    fun callLearningPathActivityCheckListDetail(learningPathId: Int, learningPathSectionId: Int, learningPathType: Int, slotId: Int, activityId: Int, checklistId: Int, isFromUploaded: Boolean = false) {
        if(!isFromUploaded) {
            mvpView?.showLoading()
        }
        checkViewAttached()
        // The if/else is an expression whose Single is subscribed directly, so both branches give
        // the same Single<Response<CheckList>> type for the shared handlers.
        if(learningPathType == 0) {
            mDataManager.callLearningPathSectionActivityChecklistDetail(learningPathId, learningPathSectionId, slotId, activityId, checklistId)
        } else {
            mDataManager.callLearningPathScheduleSectionActivityChecklistDetail(learningPathId, learningPathSectionId, slotId, activityId, checklistId)
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response -> onLearningPathSectionActivityChecklistDetailSuccess(response) }, { t -> onLearningPathSectionActivityChecklistDetailFailure(t) })
            .apply { addDisposable(this) }

    }

    private fun onLearningPathSectionActivityChecklistDetailSuccess(response: Response<CheckList>) {

        mvpView?.hideLoading()
        when (response.code()) {
            200 -> {
                mvpView?.onActivityChecklistDetailSuccess(response.body())
            }
            401 -> {
                mDataManager.callNewLogout()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ onLogoutSuccess() }, { onLogoutSuccess() })

            }
            403 -> onAccessForbidden()
        }
    }

    private fun onLearningPathSectionActivityChecklistDetailFailure(t: Throwable) {

        mvpView?.hideLoading()
        mvpView?.onFailure(t)
    }

    /**
     * Delete with the same type switch as the detail call; both endpoints take the CSRF token and
     * uploadId, and uploadId comes back through onDeleteSuccess on a 200.
     */
    fun callLearningPathActivityDelete(learningPathId: Int, learningPathSectionId: Int, learningPathType: Int, slotId: Int, activityId : Int, checklistId : Int, uploadId: Int) {
        mvpView?.showDialogProgress()
        checkViewAttached()
        if(learningPathType == 0) {
            mDataManager.callLearningPathSectionActivityChecklistUploadDelete(mDataManager.getCSRFToken(), learningPathId, learningPathSectionId, slotId, activityId, checklistId, uploadId)

        } else {
            mDataManager.callLearningPathScheduleSectionActivityChecklistUploadDelete(mDataManager.getCSRFToken(), learningPathId, learningPathSectionId, slotId, activityId, checklistId, uploadId)
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response -> callLearningPathActivityDeleteSuccess(uploadId, response) }, { t -> callLearningPathActivityDeleteFailure(t) })
            .apply { addDisposable(this) }
    }

    private fun callLearningPathActivityDeleteSuccess(uploadId: Int, response: Response<*>) {
        mvpView?.hideDialogProgress()
        when (response.code()) {
            200 -> mvpView?.onDeleteSuccess(uploadId)
            401 -> {
                mDataManager.callNewLogout()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ onLogoutSuccess() }, { onLogoutSuccess() })
            }
            403 -> onAccessForbidden()
        }
    }

    private fun callLearningPathActivityDeleteFailure(t: Throwable) {
        mvpView?.hideDialogProgress()
        mvpView?.onFailure(t)
    }

    /**
     * Clear-all with the same type switch: 0 goes to the section endpoint and every other value to
     * the schedule endpoint, each with the CSRF token.
     */
    fun callLearningPathActivityClearAll(learningPathId: Int, learningPathSectionId: Int, learningPathType: Int, slotId: Int, activityId: Int, checklistId: Int) {
        mvpView?.showDialogProgress()
        checkViewAttached()
        if(learningPathType == 0) {
            mDataManager.callLearningPathSectionActivityChecklistUploadClearAll(mDataManager.getCSRFToken(), learningPathId, learningPathSectionId, slotId, activityId, checklistId)

        } else {
            mDataManager.callLearningPathScheduleSectionActivityChecklistUploadClearAll(mDataManager.getCSRFToken(), learningPathId, learningPathSectionId, slotId, activityId, checklistId)
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response -> callLearningPathActivityClearAllSuccess(response) }, { t -> callLearningPathActivityClearAllFailure(t) })
            .apply { addDisposable(this) }
    }

    private fun callLearningPathActivityClearAllSuccess(response: Response<*>) {
        mvpView?.hideDialogProgress()
        when (response.code()) {
            200 -> mvpView?.onClearAllSuccess()
            401 -> {
                mDataManager.callNewLogout()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ onLogoutSuccess() }, { onLogoutSuccess() })
            }
            403 -> onAccessForbidden()
        }
    }

    private fun callLearningPathActivityClearAllFailure(t: Throwable) {
        mvpView?.hideDialogProgress()
        mvpView?.onFailure(t)
    }

    /**
     * Submits the learning-path checklist note. The answer goes through the nested check below,
     * which the learning-path methods that follow repeat with their own success callbacks.
     */
    fun callLearningPathActivitySubmit(
        learningPathId: Int, learningPathSectionId: Int, learningPathType: Int, slotId: Int,
        activityId: Int, checklistId: Int, note: String){
        // showDialogProgress is guarded by a null check and called before checkViewAttached runs.
        if (getMvpView() != null) getMvpView()!!.showDialogProgress()
        checkViewAttached()
        // Both endpoints are typed as Single<Response<ResponseBody>> so one handler serves them;
        // type 0 picks the section submit and any other value the schedule submit.
        val request: Single<Response<ResponseBody>> = when (learningPathType) {
            0 -> mDataManager.callLearningPathSectionActivityChecklistUploadSubmit(
                    mDataManager.getCSRFToken(), learningPathId, learningPathSectionId, slotId,
                    activityId, checklistId, note)
            else -> mDataManager.callLearningPathScheduleSectionActivityChecklistUploadSubmit(
                    mDataManager.getCSRFToken(), learningPathId, learningPathSectionId, slotId,
                    activityId, checklistId, note)
        }
        addDisposable(request.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    checkViewAttached()
                    // checkViewAttached runs again before this log line, which records
                    // isSuccessful and the status message at error level on every response,
                    // success included.
                    Timber.e("learningPathChecklistSubmit ${response.isSuccessful} ${response.message()}")
                    // Three nested checks decide the outcome: a non-2xx status reports RetroError
                    // with the code and the extracted error body message; a 2xx other than 200
                    // reports RetroError(-12); a 200 with a null body reports RetroError(-11);
                    // only a 200 with a body calls onSubmitSuccess. Example: 204 gives -12, while
                    // 422 gives RetroError(422, message).
                    when {
                        response.isSuccessful
                        -> when {
                            response.code() == 200
                            -> when {
                                response.body() != null
                                -> {
                                getMvpView()!!.hideDialogProgress()
                                getMvpView()!!.onSubmitSuccess()
                                getMvpView()!!.hideLoading()
                            }
                                else
                                -> {
                                    getMvpView()!!.hideDialogProgress()
                                    getMvpView()!!.onError(RetroError(-11))
                                    getMvpView()!!.hideLoading()
                                }
                            }
                            else
                            -> {
                                getMvpView()!!.hideDialogProgress()
                                getMvpView()!!.onError(RetroError(-12))
                                getMvpView()!!.hideLoading()
                            }
                        }
                        else
                        -> {
                            getMvpView()!!.hideDialogProgress()
                            getMvpView()!!.onError(RetroError(response.code(),
                                response.errorBody().extractErrorMessage()))
                            getMvpView()!!.hideLoading()
                        }
                    }
                }, { e ->
                    checkViewAttached()
                    getMvpView()!!.hideDialogProgress()
                    getMvpView()!!.hideLoading()
                    Timber.e("learningPathChecklistSubmit ${e.printStackTrace()} e:$e msg:${e.message}" +
                            " cause:${e.cause}")
                    // An HttpException passes its error body and its cause to onError; any other
                    // throwable is passed whole as throwable. Both indicators are cleared before
                    // either case.
                    when(e){is HttpException -> getMvpView()!!.onError(errorBody = e.response()?.errorBody(), throwable = e.cause)
                        else -> getMvpView()!!.onError(throwable = e)}}))
    }

    /**
     * Creates the learning-path upload; learningPathType is accepted but the section upload
     * endpoint is called for every value, and keyPath is not sent, only used to build the path
     * handed to the view.
     */
    fun callLearningPathActivityUpload(
        learningPathId: Int,
        learningPathSectionId: Int,
        learningPathType: Int,
        slotId: Int,
        activityId: Int,
        checklistId: Int,
        fileName: String,
        keyPath: String) {
        if (getMvpView() != null) getMvpView()!!.showDialogProgress()
        checkViewAttached()
        addDisposable(mDataManager.callLearningPathSectionActivityChecklistUpload(
                mDataManager.getCSRFToken(), learningPathId, learningPathSectionId, slotId,
                activityId, checklistId, fileName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    checkViewAttached()
                    Timber.e("learningPathSectionActivityChecklistUpload ${response.isSuccessful} ${response.message()}")
                    when {
                        response.isSuccessful
                        -> when {
                            response.code() == 200
                            -> when {
                                response.body() != null
                                -> {
                                getMvpView()!!.hideDialogProgress()
                                Timber.e("learningPathSectionActivityChecklistUpload ${response.body()
                                    }")
                                // Builds the path handed to the view from keyPath by replacing the
                                // first occurrence of original with thumbs and appending fileName.
                                // Example: keyPath uploads/original/ and fileName a.png give
                                // uploads/thumbs/a.png; a keyPath without original is used
                                // unchanged.
                                getMvpView()!!.learningPathActivityUploadSuccess(StringBuilder("${keyPath
                                    .replaceFirst("original", "thumbs")}${fileName}").toString())
                                getMvpView()!!.hideDialogProgress()
                                getMvpView()!!.hideLoading()

                            }
                                else -> {
                                    getMvpView()!!.hideDialogProgress()
                                    getMvpView()!!.onError(RetroError(-11))
                                    getMvpView()!!.hideLoading()
                                }
                            }
                            else -> {
                                getMvpView()!!.hideDialogProgress()
                                getMvpView()!!.onError(RetroError(-12))
                                getMvpView()!!.hideLoading()
                            }
                        }
                        else -> {
                            getMvpView()!!.hideDialogProgress()
                            getMvpView()!!.onError(RetroError(response.code(), response.errorBody().extractErrorMessage()))
                            getMvpView()!!.hideLoading()
                        }
                    }
                }, { e ->
                    checkViewAttached()
                    getMvpView()!!.hideDialogProgress()
                    getMvpView()!!.hideLoading()
                    Timber.e("learningPathSectionActivityChecklistUpload $e msg:${e.message}" +
                            " cause:${e.cause}")
                    when (e) { is HttpException -> {
                        getMvpView()!!.onError(errorBody = e.response()?.errorBody(), throwable = e.cause)
                    } else -> {
                        getMvpView()!!.onError(throwable = e)
                    }}}))
    }

    /**
     * Checks the state of upload.id before any data is sent. No dialog is shown here, and the
     * check is read-only with no CSRF token; the endpoint follows the same type switch as the
     * other learning-path calls.
     */
    fun callLearningPathActivityUploadCheckResumable(
        learningPathId: Int,
        learningPathSectionId: Int,
        learningPathType: Int,
        slotId: Int,
        activityId: Int,
        checklistId: Int,
        fileName: String,
        body: MultipartBody.Part,
        fileUpload: HashMap<String, RequestBody>,
        upload: BaseAttachment
    ) {
        checkViewAttached()
        val request: Single<Response<ResponseBody>> = when (learningPathType) {
            0 -> mDataManager.callLearningPathSectionActivityChecklistUploadDetailResumableCheck(learningPathId,
                    learningPathSectionId, slotId, activityId, checklistId, upload.id)
            else -> mDataManager.callLearningPathScheduleSectionActivityChecklistUploadDetailResumableCheck(
                    learningPathId, learningPathSectionId, slotId, activityId, checklistId, upload.id)}
        addDisposable(request.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    checkViewAttached()
                    Timber.e("learningPathSectionActivityChecklistUploadDetailResumableCheck ${response.isSuccessful} ${response.message()}")
                    when {
                        response.isSuccessful
                        -> when {
                            response.code() == 200
                            -> when {
                                // On a 200 the HTTP status message, not the body, decides the next
                                // step, compared ignoring case: NOT_FOUND starts the transfer,
                                // PATCHED does nothing, COMPLETE reports success with upload.name.
                                // Any other message leaves the view untouched. Example: a 200 with
                                // message Complete counts as COMPLETE.
                                response.message().toString().equals("NOT_FOUND", true)
                                -> {
                                callLearningPathActivityUploadResumable(learningPathId,
                                    learningPathSectionId, learningPathType, slotId, activityId,
                                    checklistId, upload, fileName, body, fileUpload)
                            }
                                response.message().toString().equals("PATCHED", true)
                                -> {
                            }
                                response.message().toString().equals("COMPLETE", true)
                                -> {
                                getMvpView()!!.onSuccess("Upload file success! Your file is ${fileName}.")
                                // COMPLETE reports upload.name as it stands, not a thumbs path
                                // built from keyPath.
                                getMvpView()!!.learningPathActivityUploadSuccess(upload.name)
                                getMvpView()!!.hideDialogProgress()
                                getMvpView()!!.hideLoading()
                            }
                            }
                            else
                            -> {
                                // A 2xx other than 200 reports RetroError(-12); there is no -11
                                // case on this path because the body is never checked.
                                getMvpView()!!.hideDialogProgress()
                                getMvpView()!!.onError(RetroError(-12))
                                getMvpView()!!.hideLoading()
                            }
                        }
                        else
                        -> {
                            getMvpView()!!.hideDialogProgress()
                            getMvpView()!!.onError(RetroError(response.code(),
                                response.errorBody().extractErrorMessage()))
                            getMvpView()!!.hideLoading()
                        }
                    }
                }, { e ->
                    checkViewAttached()
                    getMvpView()!!.hideDialogProgress()
                    getMvpView()!!.hideLoading()
                    Timber.e("learningPathSectionActivityChecklistUploadDetailResumableCheck $e msg:${e.message}" +
                            " cause:${e.cause}")
                    when(e){is HttpException -> getMvpView()!!.onError(errorBody = e.response()?.errorBody(), throwable = e.cause)
                        else -> getMvpView()!!.onError(throwable = e)}}))
    }

    /**
     * Sends the file part and fields for upload.id with the CSRF token, picking the endpoint by
     * type as the check does. A 200 with a body reports the success text and upload.name;
     * otherwise the same -11, -12 and error-body tree as the submit applies.
     */
    fun callLearningPathActivityUploadResumable(
        learningPathId: Int,
        learningPathSectionId: Int,
        learningPathType: Int,
        slotId: Int,
        activityId: Int,
        checklistId: Int,
        upload: BaseAttachment,
        fileName: String,
        body: MultipartBody.Part,
        fileUpload: HashMap<String, RequestBody>
    ) {
        checkViewAttached()
        val request: Single<Response<ResponseBody>> = when (learningPathType) {
            0 -> mDataManager.callLearningPathSectionActivityChecklistUploadDetailResumable(
                mDataManager.getCSRFToken(), learningPathId, learningPathSectionId, slotId, activityId,
                checklistId, upload.id, body, fileUpload)
            else -> mDataManager.callLearningPathScheduleSectionActivityChecklistUploadDetailResumable(
                mDataManager.getCSRFToken(), learningPathId, learningPathSectionId, slotId, activityId,
                checklistId, upload.id, body, fileUpload)
        }
        addDisposable(request.
                subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    checkViewAttached()
                    Timber.e("learningPathSectionActivityChecklistUploadDetailResumable ${response.isSuccessful} ${response.message()}")
                    when {
                        response.isSuccessful
                        -> when {
                            response.code() == 200
                            -> when {response.body() != null
                            ->{
                                getMvpView()!!.hideDialogProgress()
                                // The success text names fileName, while the URL handed to the
                                // view is upload.name.
                                getMvpView()!!.onSuccess("Upload file success! Your file is ${fileName}.")
                                getMvpView()!!.learningPathActivityUploadSuccess(upload.name)
                                getMvpView()!!.hideLoading()
                            }
                                else
                                -> {
                                getMvpView()!!.hideDialogProgress()
                                getMvpView()!!.onError(RetroError(-11))
                                getMvpView()!!.hideLoading()
                            }
                            }
                            else
                            -> {
                                getMvpView()!!.hideDialogProgress()
                                getMvpView()!!.onError(RetroError(-12))
                                getMvpView()!!.hideLoading()
                            }
                        }
                        else
                        -> {
                            getMvpView()!!.hideDialogProgress()
                            getMvpView()!!.onError(RetroError(response.code(),
                                response.errorBody().extractErrorMessage()))
                            getMvpView()!!.hideLoading()
                        }
                    }
                }, { e ->
                    checkViewAttached()
                    getMvpView()!!.hideDialogProgress()
                    getMvpView()!!.hideLoading()
                    Timber.e("checkListUploadDetailResumable $e msg:${e.message}" +
                            " cause:${e.cause}")
                    when(e){is HttpException -> getMvpView()!!.onError(errorBody = e.response()?.errorBody(), throwable = e.cause)
                        else -> getMvpView()!!.onError(throwable = e)}}))
    }

    /**
     * Saves the file record for a learning-path upload with fileName, keyPath and idUpload.
     * learningPathType is not used to choose the endpoint; the section save call is made for every
     * value. A 200 with a body calls onActivityUploadSaveFileSuccess.
     */
    fun callLearningPathActivityUploadSaveFile(
        learningPathId: Int,
        learningPathSectionId: Int,
        learningPathType: Int,
        slotId: Int,
        activityId: Int,
        checklistId: Int,
        fileName: String,
        keyPath: String,
        idUpload: Int
    ) {
        if (getMvpView() != null) getMvpView()!!.showDialogProgress()
        checkViewAttached()
        addDisposable(mDataManager.callLearningPathSectionActivityChecklistUploadSaveFile(
                mDataManager.getCSRFToken(), learningPathId, learningPathSectionId, slotId, activityId,
                checklistId, fileName, keyPath, idUpload)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    checkViewAttached()
                    Timber.e("learningPathSectionActivityChecklistUploadSaveFile ${response.isSuccessful} " +
                            "${response.message()}")
                    when {
                        response.isSuccessful
                        -> when {
                            response.code() == 200
                            -> when {
                                response.body() != null
                                -> {
                                getMvpView()!!.hideDialogProgress()
                                getMvpView()!!.onActivityUploadSaveFileSuccess()
                                getMvpView()!!.hideLoading()
                            }
                                else
                                -> {
                                getMvpView()!!.hideDialogProgress()
                                getMvpView()!!.onError(RetroError(-11))
                                getMvpView()!!.hideLoading()
                            }
                            }
                            else -> {
                            getMvpView()!!.hideDialogProgress()
                            getMvpView()!!.onError(RetroError(-12))
                            getMvpView()!!.hideLoading()
                        }
                        }
                        else
                        -> {
                        getMvpView()!!.hideDialogProgress()
                        getMvpView()!!.onError(RetroError(response.code(),
                            response.errorBody().extractErrorMessage()))
                        getMvpView()!!.hideLoading()
                    }
                    }
                }, { e ->
                    checkViewAttached()
                    getMvpView()!!.hideDialogProgress()
                    getMvpView()!!.hideLoading()
                    Timber.e("learningPathSectionActivityChecklistUploadSaveFile $e msg:${e.message}" +
                            " cause:${e.cause}")
                    when(e){is HttpException -> getMvpView()!!.onError(errorBody = e.response()?.errorBody(), throwable = e.cause)
                        else -> getMvpView()!!.onError(throwable = e)}}))
    }

    /**
     * Fetches the learning-path QR code without a CSRF token, typed as
     * Single<Response<BaseQrCode>> so the body handed to onCheckListQrcodeSuccess is already a
     * BaseQrCode; the usual -11, -12 and error-body tree covers the other outcomes.
     */
    fun callLearningPathChecklistQrcode(learningPathId: Int, learningPathSectionId: Int,
                                        learningPathType: Int, slotId: Int,
                                        activityId: Int, checklistId: Int) {
        if (getMvpView() != null) getMvpView()!!.showDialogProgress()
        checkViewAttached()
        val request: Single<Response<BaseQrCode>> = when (learningPathType) {
            0 -> mDataManager.callLearningPathSectionActivityChecklistQrCode(learningPathId,
                    learningPathSectionId, slotId, activityId, checklistId)
            else -> mDataManager.callLearningPathScheduleSectionActivityChecklistQrCode(
                    learningPathId, learningPathSectionId, slotId, activityId, checklistId)}
        addDisposable(request.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    checkViewAttached()
                    Timber.e("learningPathSectionActivityChecklistQrCode ${response.isSuccessful} " +
                            "${response.message()}")
                    when {
                        response.isSuccessful
                        -> when {
                            response.code() == 200
                            -> when {
                                response.body() != null
                                -> {
                                getMvpView()!!.hideDialogProgress()
                                getMvpView()!!.onCheckListQrcodeSuccess(response.body())
                                getMvpView()!!.hideLoading()
                            }
                                else
                                -> {
                                getMvpView()!!.hideDialogProgress()
                                getMvpView()!!.onError(RetroError(-11))
                                getMvpView()!!.hideLoading()
                            }
                            }
                            else -> {
                            getMvpView()!!.hideDialogProgress()
                            getMvpView()!!.onError(RetroError(-12))
                            getMvpView()!!.hideLoading()
                        }
                        }
                        else
                        -> {
                        getMvpView()!!.hideDialogProgress()
                        getMvpView()!!.onError(RetroError(response.code(),
                            response.errorBody().extractErrorMessage()))
                        getMvpView()!!.hideLoading()
                    }
                    }
                }, { e ->
                    checkViewAttached()
                    getMvpView()!!.hideDialogProgress()
                    getMvpView()!!.hideLoading()
                    Timber.e("learningPathSectionActivityChecklistQrCode $e msg:${e.message}" +
                            " cause:${e.cause}")
                    when(e){is HttpException -> getMvpView()!!.onError(errorBody = e.response()?.errorBody(), throwable = e.cause)
                        else -> getMvpView()!!.onError(throwable = e)}}))
    }

    /**
     * Learning-path course detail: the loading view is shown only when isFromUploaded is false and
     * a view is attached, and the dialog is neither shown nor cleared by this method.
     */
    fun callLearningPathCourseActivityCheckListDetail(learningPathId: Int,
                                                      learningPathSectionId: Int, learningPathType: Int,
                                                      courseId: Int, courseSectionId: Int, slotId: Int,
                                                      activityId: Int, checklistId: Int,
                                                      isFromUploaded: Boolean) {
        if(!isFromUploaded) {
            if (getMvpView() != null) getMvpView()!!.showLoading()
        }
        checkViewAttached()
        val request: Single<Response<CheckList>> = when (learningPathType) {
            0 -> mDataManager.callLearningPathSectionCourseSectionActivityChecklistDetail(learningPathId,
                    learningPathSectionId, courseId, courseSectionId, slotId, activityId, checklistId)
            else -> mDataManager.callLearningPathScheduleSectionCourseSectionActivityChecklistDetail(
                    learningPathId, learningPathSectionId, courseId, courseSectionId, slotId, activityId, checklistId)
        }
        addDisposable(request.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    checkViewAttached()
                    Timber.e("learningPathCourseSectionActivityChecklistDetail ${response.isSuccessful} ${response.message()}")
                    when {
                        // A 200 with a body passes it to onActivityChecklistDetailSuccess; the
                        // other branches report RetroError as in the submit tree, and each branch,
                        // like the error handler, clears the loading view.
                        response.isSuccessful
                        -> when {
                            response.code() == 200
                            -> when {
                                response.body() != null
                                -> {
                                getMvpView()!!.onActivityChecklistDetailSuccess(response.body())
                                getMvpView()!!.hideLoading()
                            }
                                else
                                -> {
                                getMvpView()!!.onError(RetroError(-11))
                                getMvpView()!!.hideLoading()
                            }
                            }
                            else
                            -> {
                            getMvpView()!!.onError(RetroError(-12))
                            getMvpView()!!.hideLoading()
                        }
                        }
                        else
                        -> {
                        getMvpView()!!.onError(RetroError(response.code(), response.errorBody().extractErrorMessage()))
                        getMvpView()!!.hideLoading()
                    }
                    }
                }, { e ->
                    checkViewAttached()
                    getMvpView()!!.hideLoading()
                    Timber.e("learningPathCourseSectionActivityChecklistDetail $e msg:${e.message}" +
                            " cause:${e.cause}")
                    when(e){is HttpException -> getMvpView()!!.onError(errorBody = e.response()?.errorBody(), throwable = e.cause)
                        else -> getMvpView()!!.onError(throwable = e)}}))
    }

    /**
     * Clear-all for a learning-path course, switched by type with the CSRF token on both
     * endpoints. A 200 with a body shows a fixed success message and calls
     * deleteAttachmentCheckListSuccess.
     */
    fun callLearningPathCourseActivityClearAll(learningPathId: Int, learningPathSectionId: Int,
                                               learningPathType: Int, courseId: Int,
                                               courseSectionId: Int, slotId: Int, activityId: Int,
                                               checklistId: Int) {
        if (getMvpView() != null) getMvpView()!!.showDialogProgress()
        checkViewAttached()
        val request: Single<Response<ResponseBody>> = when (learningPathType) {
            0 -> mDataManager.callLearningPathSectionCourseSectionActivityChecklistUploadClearAll(
                    mDataManager.getCSRFToken(), learningPathId, learningPathSectionId, courseId,
                    courseSectionId, slotId, activityId, checklistId)
            else -> mDataManager.callLearningPathScheduleSectionCourseSectionActivityChecklistUploadClearAll(
                    mDataManager.getCSRFToken(), learningPathId, learningPathSectionId, courseId,
                    courseSectionId, slotId, activityId, checklistId)
        }
        addDisposable(request.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    checkViewAttached()
                    Timber.e("learningPathCheckListUploadClearAll ${response.isSuccessful} ${response.message()}")
                    when {
                        response.isSuccessful
                        -> when {
                            response.code() == 200
                            -> when {
                                response.body() != null
                                -> {
                                getMvpView()!!.hideDialogProgress()
                                getMvpView()!!.onSuccess("Delete all file success! all attachments have been deleted.")
                                getMvpView()!!.deleteAttachmentCheckListSuccess()
                            }
                                else
                                -> {
                                getMvpView()!!.hideDialogProgress()
                                getMvpView()!!.onError(RetroError(-11))
                                getMvpView()!!.hideLoading()
                            }
                            }
                            else -> {
                            getMvpView()!!.hideDialogProgress()
                            getMvpView()!!.onError(RetroError(-12))
                            getMvpView()!!.hideLoading()
                        }
                        }
                        else
                        -> {
                        getMvpView()!!.hideDialogProgress()
                        getMvpView()!!.onError(RetroError(response.code(), response.errorBody().extractErrorMessage()))
                        getMvpView()!!.hideLoading()
                    }
                    }
                }, { e ->
                    checkViewAttached()
                    getMvpView()!!.hideDialogProgress()
                    getMvpView()!!.hideLoading()
                    Timber.e("learningPathCourseSectionActivityChecklistClearAll $e msg:${e.message}" +
                            " cause:${e.cause}")
                    when(e){is HttpException -> getMvpView()!!.onError(errorBody = e.response()?.errorBody(), throwable = e.cause)
                        else -> getMvpView()!!.onError(throwable = e)}}))
    }

    /**
     * Deletes one upload from a learning-path course checklist; a 200 with a body shows a fixed
     * message and hands uploadId back through deleteSuccess.
     */
    fun callLearningPathCourseActivityDelete(
        learningPathId: Int, learningPathSectionId: Int, learningPathType: Int, courseId: Int,
        courseSectionId: Int, slotId: Int, activityId: Int, checklistId: Int, uploadId: Int) {
        if (getMvpView() != null) getMvpView()!!.showDialogProgress()
        checkViewAttached()
        val request: Single<Response<ResponseBody>> = when (learningPathType) {
            0 -> mDataManager.callLearningPathSectionCourseSectionActivityChecklistUploadDelete(
                    mDataManager.getCSRFToken(), learningPathId, learningPathSectionId, courseId,
                    courseSectionId, slotId, activityId, checklistId, uploadId)
            else -> mDataManager.callLearningPathScheduleSectionCourseSectionActivityChecklistUploadDelete(
                    mDataManager.getCSRFToken(), learningPathId, learningPathSectionId, courseId,
                    courseSectionId, slotId, activityId, checklistId, uploadId)
        }
        addDisposable(request.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    checkViewAttached()
                    Timber.e("learningPathCheckListUploadDelete ${response.isSuccessful} ${response.message()}")
                    when {
                        response.isSuccessful
                        -> when {
                            response.code() == 200
                            -> when {
                                response.body() != null
                                -> {
                                getMvpView()!!.hideDialogProgress()
                                getMvpView()!!.onSuccess("Delete file success! your selected attachment have been deleted.")
                                getMvpView()!!.deleteSuccess(uploadId)
                            }
                                else -> {
                                getMvpView()!!.hideDialogProgress()
                                getMvpView()!!.onError(RetroError(-11))
                                getMvpView()!!.hideLoading()
                            }
                            }
                            else -> {
                            getMvpView()!!.hideDialogProgress()
                            getMvpView()!!.onError(RetroError(-12))
                            getMvpView()!!.hideLoading()
                        }
                        }
                        else -> {
                        getMvpView()!!.hideDialogProgress()
                        getMvpView()!!.onError(RetroError(response.code(), response.errorBody().extractErrorMessage()))
                        getMvpView()!!.hideLoading()
                    }
                    }
                }, { e ->
                    checkViewAttached()
                    getMvpView()!!.hideDialogProgress()
                    getMvpView()!!.hideLoading()
                    Timber.e("learningPathCourseSectionActivityChecklistDelete $e msg:${e.message}" +
                            " cause:${e.cause}")
                    when(e){is HttpException -> getMvpView()!!.onError(errorBody = e.response()?.errorBody(), throwable = e.cause)
                        else -> getMvpView()!!.onError(throwable = e)}}))
    }

    /**
     * Submits the note for a learning-path course checklist; a 200 with a body calls
     * onSubmitSuccess, and other outcomes follow the RetroError tree.
     */
    fun callLearningPathCourseActivitySubmit(learningPathId: Int, learningPathSectionId: Int,
                                             learningPathType: Int, courseId: Int,
                                             courseSectionId: Int, slotId: Int, activityId: Int,
                                             checklistId: Int, note: String) {
        if (getMvpView() != null) getMvpView()!!.showDialogProgress()
        checkViewAttached()
        val request: Single<Response<ResponseBody>> = when (learningPathType) {
            0 -> mDataManager.callLearningPathSectionCourseSectionActivityChecklistUploadSubmit(
                    mDataManager.getCSRFToken(), learningPathId, learningPathSectionId, courseId,
                    courseSectionId, slotId, activityId, checklistId, note)
            else -> mDataManager.callLearningPathScheduleSectionCourseSectionActivityChecklistUploadSubmit(
                    mDataManager.getCSRFToken(), learningPathId, learningPathSectionId, courseId,
                    courseSectionId, slotId, activityId, checklistId, note)
        }
        addDisposable(request.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    checkViewAttached()
                    Timber.e("learningPathCourseSectionActivityChecklistSubmit ${response.isSuccessful} ${response.message()}")
                    when {
                        response.isSuccessful
                        -> when {
                            response.code() == 200
                            -> when {
                                response.body() != null
                                -> {
                                getMvpView()!!.hideDialogProgress()
                                getMvpView()!!.onSubmitSuccess()
                                getMvpView()!!.hideLoading()
                            }
                                else -> {
                                getMvpView()!!.hideDialogProgress()
                                getMvpView()!!.onError(RetroError(-11))
                                getMvpView()!!.hideLoading()
                            }
                            }
                            else -> {
                            getMvpView()!!.hideDialogProgress()
                            getMvpView()!!.onError(RetroError(-12))
                            getMvpView()!!.hideLoading()
                        }
                        }
                        else -> {
                        getMvpView()!!.hideDialogProgress()
                        getMvpView()!!.onError(RetroError(response.code(), response.errorBody().extractErrorMessage()))
                        getMvpView()!!.hideLoading()
                    }
                    }
                }, { e ->
                    checkViewAttached()
                    getMvpView()!!.hideDialogProgress()
                    getMvpView()!!.hideLoading()
                    Timber.e("learningPathCourseSectionActivityChecklistSubmit $e msg:${e.message} cause:${e.cause}")
                    when(e){is HttpException -> getMvpView()!!.onError(errorBody = e.response()?.errorBody(), throwable = e.cause)
                        else -> getMvpView()!!.onError(throwable = e)}}))
    }

    /**
     * Creates a learning-path course upload with fileName only, always through the section
     * endpoint whatever learningPathType is. On a 200 with a body it shows a message naming
     * fileName and calls deleteAttachmentCheckListSuccess; no save-file call follows in this
     * method.
     */
    fun callLearningPathCourseActivityUpload(learningPathId: Int, learningPathSectionId: Int,
                                             learningPathType: Int, courseId: Int,
                                             courseSectionId: Int, slotId: Int, activityId: Int,
                                             checklistId: Int, fileName: String,
                                             keyPath: String) {
        if (getMvpView() != null) getMvpView()!!.showDialogProgress()
        checkViewAttached()
        addDisposable(mDataManager.callLearningPathSectionCourseSectionActivityChecklistUpload(
                mDataManager.getCSRFToken(), learningPathId, learningPathSectionId, courseId,
                courseSectionId, slotId, activityId, checklistId, fileName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    checkViewAttached()
                    Timber.e("learningPathCheckListUpload ${response.isSuccessful} ${response.message()}")
                    when {
                        response.isSuccessful
                        -> when {
                            response.code() == 200
                            -> when {
                                response.body() != null
                                -> {
                                getMvpView()!!.hideDialogProgress()
                                getMvpView()!!.onSuccess("Upload file success! Your file is ${fileName}.")
                                getMvpView()!!.deleteAttachmentCheckListSuccess()
                                getMvpView()!!.hideDialogProgress()
                                getMvpView()!!.hideLoading()
                            }
                                else
                                -> {
                                getMvpView()!!.hideDialogProgress()
                                getMvpView()!!.onError(RetroError(-11))
                                getMvpView()!!.hideLoading()
                            }
                            }
                            else
                            -> {
                            getMvpView()!!.hideDialogProgress()
                            getMvpView()!!.onError(RetroError(-12))
                            getMvpView()!!.hideLoading()
                        }
                        }
                        else -> {
                        getMvpView()!!.hideDialogProgress()
                        getMvpView()!!.onError(RetroError(response.code(), response.errorBody().extractErrorMessage()))
                        getMvpView()!!.hideLoading()
                    }
                    }
                }, { e ->
                    checkViewAttached()
                    getMvpView()!!.hideDialogProgress()
                    getMvpView()!!.hideLoading()
                    Timber.e("learningPathCheckListUpload $e msg:${e.message}" +
                            " cause:${e.cause}")
                    when(e){is HttpException -> getMvpView()!!.onError(errorBody = e.response()?.errorBody(), throwable = e.cause)
                        else -> getMvpView()!!.onError(throwable = e)}}))
    }

    /**
     * Onboarding detail with its own status mapping: 200 passes the body to
     * onCheckListDetailSuccess, 403 sends a fixed access message, and 500 or any other code, like
     * a thrown error, sends APP_ERROR_MESSAGE. The loading view is cleared first in both handlers.
     */
    fun callOnboardActivityCheckListDetail(
            onboardId: Int,
            onboardSectionId: Int,
            slotId: Int,
            activityId: Int,
            checklistId: Int,
            isFromUploaded: Boolean
    ) {
        if(!isFromUploaded) mvpView?.showLoading()
        checkViewAttached()
        mDataManager.callOnboardSectionActivityChecklistDetail(
                onboardId,
                onboardSectionId,
                slotId,
                activityId,
                checklistId
        )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    mvpView?.hideLoading()
                    when (response.code()) {
                        200 -> {
                            mvpView?.onCheckListDetailSuccess(response.body())
                        }
                        403 -> {
                            mvpView?.onCheckListDetailFailed("Anda tidak memiliki akses")
                        }
                        500 -> {
                            mvpView?.onCheckListDetailFailed(APP_ERROR_MESSAGE)
                        }
                        else -> {
                            mvpView?.onCheckListDetailFailed(APP_ERROR_MESSAGE)
                        }
                    }
                }, { e ->
                    mvpView?.hideLoading()
                    // printStackTrace writes the throwable to standard error; the view gets only
                    // the generic message, not the throwable.
                    e.printStackTrace()
                    mvpView?.onCheckListDetailFailed(APP_ERROR_MESSAGE)
                })
                .also { disposable -> addDisposable(disposable) }
    }

    /**
     * Learning-path course QR code, endpoint chosen by type, with no CSRF token. A 200 passes the
     * body to onCheckListQrcodeSuccess; every other code and any thrown error send
     * APP_ERROR_MESSAGE to onCheckListQrcodeFailed, after the dialog is cleared.
     */
    fun callLearningPathCourseChecklistQrcode(
            learningPathId: Int,
            learningPathSectionId: Int,
            learningPathType: Int,
            courseId: Int,
            courseSectionId: Int,
            slotId: Int,
            activityId: Int,
            checklistId: Int
    ) {
        mvpView?.showDialogProgress()
        checkViewAttached()

        val dataGenerator =
                when (learningPathType) {
                    0 -> {
                        mDataManager
                                .callLearningPathSectionCourseSectionActivityChecklistQrCode(
                                        learningPathId = learningPathId,
                                        learningPathSectionId = learningPathSectionId,
                                        courseId = courseId,
                                        courseSectionId = courseSectionId,
                                        slotId = slotId,
                                        activityId = activityId,
                                        checklistId = checklistId
                                )
                    }
                    else -> {
                        mDataManager
                                .callLearningPathScheduleSectionCourseSectionActivityChecklistQrCode(
                                        learningPathId = learningPathId,
                                        learningPathSectionId = learningPathSectionId,
                                        courseId = courseId,
                                        courseSectionId = courseSectionId,
                                        slotId = slotId,
                                        activityId = activityId,
                                        checklistId = checklistId
                                )
                    }
                }

        dataGenerator
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    mvpView?.hideDialogProgress()
                    when (response.code()) {
                        200 -> {
                            mvpView?.onCheckListQrcodeSuccess(response.body())
                        }
                        500 -> {
                            mvpView?.onCheckListQrcodeFailed(APP_ERROR_MESSAGE)
                        }
                        else -> {
                            mvpView?.onCheckListQrcodeFailed(APP_ERROR_MESSAGE)
                        }
                    }
                }, { e ->
                    mvpView?.hideDialogProgress()
                    e.printStackTrace()
                    mvpView?.onCheckListQrcodeFailed(APP_ERROR_MESSAGE)
                })
                .also { disposable -> addDisposable(disposable) }
    }

    /**
     * First step of a resumable upload: it asks about the upload with upload.id. fileName,
     * body and fileUpload are used only if the answer is 204.
     */
    fun callLearningPathCourseActivityUploadCheckResumable(
            learningPathId: Int,
            learningPathSectionId: Int,
            learningPathType: Int,
            courseId: Int,
            courseSectionId: Int,
            slotId: Int,
            activityId: Int,
            checklistId: Int,
            fileName: String,
            body: MultipartBody.Part,
            fileUpload: HashMap<String, RequestBody>,
            upload: BaseAttachment
    ) {
        // No dialog is shown or cleared in this chain; results reach the view only through
        // onActivityUploadSuccess and onActivityUploadFailed, and the check itself carries no CSRF
        // token.
        checkViewAttached()
        val dataGenerator =
                when (learningPathType) {
                    0 -> {
                        mDataManager
                                .callLearningPathSectionCourseSectionActivityChecklistUploadDetailResumableCheck(
                                        learningPathId = learningPathId,
                                        learningPathSectionId = learningPathSectionId,
                                        courseId = courseId,
                                        courseSectionId = courseSectionId,
                                        slotId = slotId,
                                        activityId = activityId,
                                        checklistId = checklistId,
                                        uploadId = upload.id
                                )
                    }
                    else -> {
                        mDataManager
                                .callLearningPathScheduleSectionCourseSectionActivityChecklistUploadDetailResumableCheck(
                                        learningPathId = learningPathId,
                                        learningPathSectionId = learningPathSectionId,
                                        courseId = courseId,
                                        courseSectionId = courseSectionId,
                                        slotId = slotId,
                                        activityId = activityId,
                                        checklistId = checklistId,
                                        uploadId = upload.id
                                )
                    }
                }

        dataGenerator
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    when (response.code()) {
                        // A 200 reports the upload as finished with fileName and upload without
                        // sending any data, while 204 sends the prepared part through the
                        // resumable call.
                        200 -> {
                            mvpView?.onActivityUploadSuccess(fileName, upload)
                        }
                        204 -> {
                            callLearningPathCourseActivityUploadResumable(
                                    learningPathId = learningPathId,
                                    learningPathSectionId = learningPathSectionId,
                                    learningPathType = learningPathType,
                                    courseId = courseId,
                                    courseSectionId = courseSectionId,
                                    slotId = slotId,
                                    activityId = activityId,
                                    checklistId = checklistId,
                                    upload = upload,
                                    fileName = fileName,
                                    body = body,
                                    fileUpload = fileUpload
                            )
                        }
                        // 401 gets the same generic message as 500 and other codes; unlike the
                        // course methods, no logout is started.
                        401 -> {
                            mvpView?.onActivityUploadFailed(APP_ERROR_MESSAGE)
                        }
                        500 -> {
                            mvpView?.onActivityUploadFailed(APP_ERROR_MESSAGE)
                        }
                        else -> {
                            mvpView?.onActivityUploadFailed(APP_ERROR_MESSAGE)
                        }
                    }
                }, { e ->
                    e.printStackTrace()
                    mvpView?.onActivityUploadFailed(APP_ERROR_MESSAGE)
                })
                .also { disposable -> addDisposable(disposable) }
    }

    /**
     * Sends the file part and the extra multipart fields for upload.id. Only 200 counts as
     * success here, so a 204 at this step is a failure, unlike in the check step.
     */
    fun callLearningPathCourseActivityUploadResumable(
            learningPathId: Int,
            learningPathSectionId: Int,
            learningPathType: Int,
            courseId: Int,
            courseSectionId: Int,
            slotId: Int,
            activityId: Int,
            checklistId: Int,
            upload: BaseAttachment,
            fileName: String,
            body: MultipartBody.Part,
            fileUpload: HashMap<String, RequestBody>
    ) {
        // The transfer carries the CSRF token on both endpoints, chosen by the same type switch as
        // the check.
        checkViewAttached()
        val dataGenerator =
                when (learningPathType) {
                    0 -> {
                        mDataManager
                                .callLearningPathSectionCourseSectionActivityChecklistUploadDetailResumable(
                                        csrftoken = mDataManager.getCSRFToken(),
                                        learningPathId = learningPathId,
                                        learningPathSectionId = learningPathSectionId,
                                        courseId = courseId,
                                        courseSectionId = courseSectionId,
                                        slotId = slotId,
                                        activityId = activityId,
                                        checklistId = checklistId,
                                        uploadId = upload.id,
                                        body = body,
                                        fileUpload = fileUpload
                                )
                    }
                    else -> {
                        mDataManager
                                .callLearningPathScheduleSectionCourseSectionActivityChecklistUploadDetailResumable(
                                        csrftoken = mDataManager.getCSRFToken(),
                                        learningPathId = learningPathId,
                                        learningPathSectionId = learningPathSectionId,
                                        courseId = courseId,
                                        courseSectionId = courseSectionId,
                                        slotId = slotId,
                                        activityId = activityId,
                                        checklistId = checklistId,
                                        uploadId = upload.id,
                                        body = body,
                                        fileUpload = fileUpload
                                )
                    }
                }

        dataGenerator
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    when (response.code()) {
                        200 -> {
                            // fileName and the same upload object are reported; the attachment is
                            // not renamed here.
                            mvpView?.onActivityUploadSuccess(fileName, upload)
                        }
                        500 -> {
                            mvpView?.onActivityUploadFailed(APP_ERROR_MESSAGE)
                        }
                        else -> {
                            mvpView?.onActivityUploadFailed(APP_ERROR_MESSAGE)
                        }
                    }
                }, { e ->
                    e.printStackTrace()
                    mvpView?.onActivityUploadFailed(APP_ERROR_MESSAGE)
                })
                .also { disposable -> addDisposable(disposable) }
    }

    fun callLearningPathCourseActivityUploadSaveFile(
            learningPathId: Int,
            learningPathSectionId: Int,
            learningPathType: Int,
            courseId: Int,
            courseSectionId: Int,
            slotId: Int,
            activityId: Int,
            checklistId: Int,
            fileName: String,
            keyPath: String,
            idUpload: Int
    ) {
        // Shows the dialog and saves the uploaded file record with fileName, keyPath and idUpload;
        // a 200 calls onActivityUploadSaveFileSuccess, and any other code or thrown error calls
        // onActivityUploadFailed with APP_ERROR_MESSAGE.
        mvpView?.showDialogProgress()
        checkViewAttached()
        // The file is always saved through the learning path section endpoint, whatever the learning path type.
        mDataManager
                .callLearningPathSectionCourseSectionActivityChecklistUploadSaveFile(
                        csrftoken = mDataManager.getCSRFToken(),
                        learningPathId = learningPathId,
                        learningPathSectionId = learningPathSectionId,
                        courseId = courseId,
                        courseSectionId = courseSectionId,
                        slotId = slotId,
                        activityId = activityId,
                        checklistId = checklistId,
                        fileName = fileName,
                        keyPath = keyPath,
                        idUpload = idUpload
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    when (response.code()) {
                        200 -> {
                            mvpView?.onActivityUploadSaveFileSuccess()
                        }
                        500 -> {
                            mvpView?.onActivityUploadFailed(APP_ERROR_MESSAGE)
                        }
                        else -> {
                            mvpView?.onActivityUploadFailed(APP_ERROR_MESSAGE)
                        }
                    }
                }, { e ->
                    e.printStackTrace()
                    mvpView?.onActivityUploadFailed(APP_ERROR_MESSAGE)
                })
                .also { disposable -> addDisposable(disposable) }
    }

    /**
     * Onboarding version of the 200/204 check: 200 reports the upload as done with fileName and
     * upload, 204 starts callOnboardActivityUploadResumable with the same arguments, and 401, 500
     * or any other code gives APP_ERROR_MESSAGE.
     */
    fun callOnboardActivityUploadCheckResumable(
            onboardId: Int,
            onboardSectionId: Int,
            slotId: Int,
            activityId: Int,
            checklistId: Int,
            fileName: String,
            body: MultipartBody.Part,
            fileUpload: HashMap<String, RequestBody>,
            upload: BaseAttachment
    ) {
        checkViewAttached()
        mDataManager
                .callOnboardSectionActivityChecklistUploadDetailResumableCheck(
                        onboardId,
                        onboardSectionId,
                        slotId,
                        activityId,
                        checklistId,
                        upload.id
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    when (response.code()) {
                        200 -> {
                            mvpView?.onActivityUploadSuccess(fileName, upload)
                        }
                        204 -> {
                            callOnboardActivityUploadResumable(
                                    onboardId = onboardId,
                                    onboardSectionId = onboardSectionId,
                                    slotId = slotId,
                                    activityId = activityId,
                                    checklistId = checklistId,
                                    upload = upload,
                                    fileName = fileName,
                                    body = body,
                                    fileUpload = fileUpload
                            )
                        }
                        401 -> {
                            mvpView?.onActivityUploadFailed(APP_ERROR_MESSAGE)
                        }
                        500 -> {
                            mvpView?.onActivityUploadFailed(APP_ERROR_MESSAGE)
                        }
                        else -> {
                            mvpView?.onActivityUploadFailed(APP_ERROR_MESSAGE)
                        }
                    }
                }, { e ->
                    e.printStackTrace()
                    mvpView?.onActivityUploadFailed(APP_ERROR_MESSAGE)
                })
                .also { disposable -> addDisposable(disposable) }
    }

    /**
     * Sends the part for upload.id with the CSRF token; 200 reports fileName and upload, any other
     * code or thrown error gives APP_ERROR_MESSAGE. No save-file call follows here.
     */
    fun callOnboardActivityUploadResumable(
            onboardId: Int,
            onboardSectionId: Int,
            slotId: Int,
            activityId: Int,
            checklistId: Int,
            upload: BaseAttachment,
            fileName: String,
            body: MultipartBody.Part,
            fileUpload: HashMap<String, RequestBody>
    ) {
        checkViewAttached()
        mDataManager
                .callOnboardSectionActivityChecklistUploadDetailResumable(
                        csrftoken = mDataManager.getCSRFToken(),
                        onboardId = onboardId,
                        onboardSectionId = onboardSectionId,
                        slotId = slotId,
                        activityId = activityId,
                        checklistId = checklistId,
                        uploadId = upload.id,
                        body = body,
                        fileUpload = fileUpload
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    when (response.code()) {
                        200 -> {
                            mvpView?.onActivityUploadSuccess(fileName, upload)
                        }
                        500 -> {
                            mvpView?.onActivityUploadFailed(APP_ERROR_MESSAGE)
                        }
                        else -> {
                            mvpView?.onActivityUploadFailed(APP_ERROR_MESSAGE)
                        }
                    }
                }, { e ->
                    e.printStackTrace()
                    mvpView?.onActivityUploadFailed(APP_ERROR_MESSAGE)
                })
                .also { disposable -> addDisposable(disposable) }
    }

    /**
     * Saves the onboarding file record with the CSRF token; callOnboardActivityUpload reaches it
     * with the id parsed from its own response.
     */
    fun callOnboardActivityUploadSaveFile(
            onboardId: Int,
            onboardSectionId: Int,
            slotId: Int,
            activityId: Int,
            checklistId: Int,
            fileName: String,
            keyPath: String,
            idUpload: Int
    ) {
        mvpView?.showDialogProgress()
        checkViewAttached()
        mDataManager
                .callOnboardSectionActivityChecklistUploadSaveFile(
                        csrftoken = mDataManager.getCSRFToken(),
                        onboardId = onboardId,
                        onboardSectionId = onboardSectionId,
                        slotId = slotId,
                        activityId = activityId,
                        checklistId = checklistId,
                        fileName = fileName,
                        keyPath = keyPath,
                        idUpload = idUpload
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    when (response.code()) {
                        200 -> {
                            mvpView?.onActivityUploadSaveFileSuccess()
                        }
                        500 -> {
                            mvpView?.onActivityUploadFailed(APP_ERROR_MESSAGE)
                        }
                        else -> {
                            mvpView?.onActivityUploadFailed(APP_ERROR_MESSAGE)
                        }
                    }
                }, { e ->
                    e.printStackTrace()
                    mvpView?.onActivityUploadFailed(APP_ERROR_MESSAGE)
                })
                .also { disposable -> addDisposable(disposable) }
    }

    /**
     * Creates the onboarding upload and, on a 200, goes straight on to
     * callOnboardActivityUploadSaveFile; keyPath is not sent here, only passed on to the save
     * step.
     */
    fun callOnboardActivityUpload(
        onboardId: Int,
        onboardSectionId: Int,
        slotId: Int,
        activityId: Int,
        checklistId: Int,
        fileName: String,
        keyPath: String
    ) {
        mvpView?.showDialogProgress()
        checkViewAttached()
        mDataManager
            .callOnboardSectionActivityChecklistUpload(
                csrftoken = mDataManager.getCSRFToken(),
                onboardId = onboardId,
                onboardSectionId = onboardSectionId,
                slotId = slotId,
                activityId = activityId,
                checklistId = checklistId,
                fileName = fileName
            )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                when (response.code()) {
                    200 -> {
                        // The body is turned into a Gson JSON tree and the upload id is read from
                        // data.upload_id; a missing data key or a missing upload_id gives 0.
                        // Example: a body serialised as {data:{upload_id:42}} gives idUpload 42.
                        val json = Gson().toJsonTree(response.body())?.asJsonObject
                        val id = json?.get("data")?.asJsonObject?.get("upload_id")?.asInt ?: 0
                        callOnboardActivityUploadSaveFile(
                            onboardId = onboardId,
                            onboardSectionId = onboardSectionId,
                            slotId = slotId,
                            activityId = activityId,
                            checklistId = checklistId,
                            fileName = fileName,
                            keyPath = keyPath,
                            idUpload = id
                        )
                    }
                    500 -> {
                        mvpView?.onActivityUploadFailed(APP_ERROR_MESSAGE)
                    }
                    else -> {
                        mvpView?.onActivityUploadFailed(APP_ERROR_MESSAGE)
                    }
                }
            }, { e ->
                e.printStackTrace()
                mvpView?.onActivityUploadFailed(APP_ERROR_MESSAGE)
            })
            .also { disposable -> addDisposable(disposable) }
    }

    /**
     * Onboarding delete: 200 hands uploadId to onActivityDeleteSuccess; 500, any other code and
     * thrown errors each give onActivityDeleteFailed with APP_ERROR_MESSAGE.
     */
    fun callOnboardActivityDelete(
            onboardId: Int,
            onboardSectionId: Int,
            slotId: Int,
            activityId: Int,
            checklistId: Int,
            uploadId: Int
    ) {
        mvpView?.showDialogProgress()
        checkViewAttached()
        mDataManager
            .callOnboardSectionActivityChecklistUploadDelete(
                    csrftoken = mDataManager.getCSRFToken(),
                    onboardId = onboardId,
                    onboardSectionId = onboardSectionId,
                    slotId = slotId,
                    activityId = activityId,
                    checklistId = checklistId,
                    uploadId = uploadId
            )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                when (response.code()) {
                    200 -> {
                        mvpView?.onActivityDeleteSuccess(uploadId)
                    }
                    500 -> {
                        mvpView?.onActivityDeleteFailed(APP_ERROR_MESSAGE)
                    }
                    else -> {
                        mvpView?.onActivityDeleteFailed(APP_ERROR_MESSAGE)
                    }
                }
            }, { e ->
                e.printStackTrace()
                mvpView?.onActivityDeleteFailed(APP_ERROR_MESSAGE)
            })
            .also { disposable -> addDisposable(disposable) }
    }

    /**
     * Onboarding clear-all with the CSRF token: 200 calls onActivityClearAllSuccess, and any other
     * code or thrown error calls onActivityClearAllFailed with the generic message.
     */
    fun callOnboardActivityClearAll(
            onboardId: Int,
            onboardSectionId: Int,
            slotId: Int,
            activityId: Int,
            checklistId: Int
    ) {
        mvpView?.showDialogProgress()
        checkViewAttached()
        mDataManager
                .callOnboardSectionActivityChecklistUploadClearAll(
                        csrftoken = mDataManager.getCSRFToken(),
                        onboardId = onboardId,
                        onboardSectionId = onboardSectionId,
                        slotId = slotId,
                        activityId = activityId,
                        checklistId = checklistId
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    when (response.code()) {
                        200 -> {
                            mvpView?.onActivityClearAllSuccess()
                        }
                        500 -> {
                            mvpView?.onActivityClearAllFailed(APP_ERROR_MESSAGE)
                        }
                        else -> {
                            mvpView?.onActivityClearAllFailed(APP_ERROR_MESSAGE)
                        }
                    }
                }, { e ->
                    e.printStackTrace()
                    mvpView?.onActivityClearAllFailed(APP_ERROR_MESSAGE)
                })
                .also { disposable -> addDisposable(disposable) }
    }

    /**
     * Onboarding submit with the note and the CSRF token: 200 calls onActivitySubmitSuccess, and
     * any other code or thrown error calls onActivitySubmitFailed with the generic message.
     */
    fun callOnboardActivitySubmit(
            onboardId: Int,
            onboardSectionId: Int,
            slotId: Int,
            activityId: Int,
            checklistId: Int,
            note: String
    ) {
        mvpView?.showDialogProgress()
        checkViewAttached()
        mDataManager
                .callOnboardSectionActivityChecklistUploadSubmit(
                        csrftoken = mDataManager.getCSRFToken(),
                        onboardId = onboardId,
                        onboardSectionId = onboardSectionId,
                        slotId = slotId,
                        activityId = activityId,
                        checklistId = checklistId,
                        note = note
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    when (response.code()) {
                        200 -> {
                            mvpView?.onActivitySubmitSuccess()
                        }
                        500 -> {
                            mvpView?.onActivitySubmitFailed(APP_ERROR_MESSAGE)
                        }
                        else -> {
                            mvpView?.onActivitySubmitFailed(APP_ERROR_MESSAGE)
                        }
                    }
                }, { e ->
                    e.printStackTrace()
                    mvpView?.onActivitySubmitFailed(APP_ERROR_MESSAGE)
                })
                .also { disposable -> addDisposable(disposable) }
    }

    /**
     * Onboarding QR code without a CSRF token; the dialog is cleared in both handlers, then 200
     * passes the body to onCheckListQrcodeSuccess and anything else gives the generic failure
     * message.
     */
    fun callOnboardChecklistQrcode(
            onboardId: Int,
            onboardSectionId: Int,
            slotId: Int,
            activityId: Int,
            checklistId: Int
    ) {
        mvpView?.showDialogProgress()
        checkViewAttached()
        mDataManager
                .callOnboardSectionActivityChecklistQrcode(
                        onboardId = onboardId,
                        onboardSectionId = onboardSectionId,
                        slotId = slotId,
                        activityId = activityId,
                        checklistId = checklistId
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    mvpView?.hideDialogProgress()
                    when (response.code()) {
                        200 -> {
                            mvpView?.onCheckListQrcodeSuccess(response.body())
                        }
                        500 -> {
                            mvpView?.onCheckListQrcodeFailed(APP_ERROR_MESSAGE)
                        }
                        else -> {
                            mvpView?.onCheckListQrcodeFailed(APP_ERROR_MESSAGE)
                        }
                    }
                }, { e ->
                    mvpView?.hideDialogProgress()
                    e.printStackTrace()
                    mvpView?.onCheckListQrcodeFailed(APP_ERROR_MESSAGE)
                })
                .also { disposable -> addDisposable(disposable) }
    }

    /**
     * Onboarding-course detail: the loading view is shown only when isFromUploaded is false, and
     * no status code is inspected beyond isSuccessful.
     */
    fun callOnboardCourseActivityCheckListDetail(onboardId: Int, onboardSectionId: Int, courseId: Int, courseSectionId: Int
                                                 , slotId: Int, activityId: Int, checklistId: Int, isFromUploaded: Boolean) {

        if (!isFromUploaded)
            mvpView?.showLoading()

        checkViewAttached()
        addDisposable(mDataManager.callOnboardSectionCourseSectionActivityChecklistDetail(onboardId = onboardId, onboardSectionId = onboardSectionId, courseId = courseId
                , courseSectionId = courseSectionId, slotId = slotId, activityId = activityId, checklistId = checklistId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe({

                    // For a non-2xx response Retrofit leaves body() null, so that response is
                    // reported through showError instead.
                    if (it.isSuccessful) mvpView?.setData(it.body()!!) else mvpView?.showError(HttpException(it))
                },
                        {
                            mvpView?.showError(it)
                        }))
    }

    /**
     * A 2xx shows SUCCESS_CHECK_LIST_DELETE; a non-2xx is wrapped in HttpException so transport
     * and status failures both arrive at showError.
     */
    fun callOnboardCourseActivityDelete(onboardId: Int, onboardSectionId: Int, courseId: Int, courseSectionId: Int
                                        , slotId: Int, activityId: Int, checklistId: Int, uploadId: Int) {
        mvpView?.showDialogProgress()
        checkViewAttached()

        addDisposable(mDataManager.callOnboardSectionCourseSectionActivityChecklistUploadDelete(csrftoken = mDataManager.getCSRFToken(), onboardId = onboardId, onboardSectionId = onboardSectionId, courseId = courseId
                , courseSectionId = courseSectionId, slotId = slotId, activityId = activityId, checklistId = checklistId, uploadId = uploadId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe({
                    if (it.isSuccessful) mvpView?.showSuccessMsg(SUCCESS_CHECK_LIST_DELETE) else mvpView?.showError(HttpException(it))
                },
                        {
                            mvpView?.showError(it)
                        }))
    }

    /**
     * Save step of the onboarding-course upload; the template around SUCCESS_CHECK_LIST yields the
     * constant's own text. callOnboardCourseActivityUpload reaches it with the body id, and the
     * resumable call with upload.id.
     */
    fun callOnboardCourseActivityUploadSaveFlie(onboardId: Int, onboardSectionId: Int, courseId: Int, courseSectionId: Int
                                                , slotId: Int, activityId: Int, checklistId: Int, fileName: String, keyPath: String, idUpload: Int) {

        mvpView?.showDialogProgress()

        checkViewAttached()
        addDisposable(mDataManager.callOnboardSectionCourseSectionActivityChecklistUploadSaveFile(csrftoken = mDataManager.getCSRFToken(), onboardId = onboardId, onboardSectionId = onboardSectionId, courseId = courseId
                , courseSectionId = courseSectionId, slotId = slotId, activityId = activityId, checklistId = checklistId, fileName = fileName, keyPath = keyPath, idUpload = idUpload).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe({

                    if (it.isSuccessful) mvpView?.showSuccessMsg("${SUCCESS_CHECK_LIST}") else mvpView?.showError(HttpException(it))
                },
                        {
                            mvpView?.showError(it)
                        }))
    }

    /**
     * Submits the note; a 2xx gives the SUCCESS_CHECK_LIST message and other statuses become an
     * HttpException for showError.
     */
    fun callOnboardCourseActivitySubmit(onboardId: Int, onboardSectionId: Int, courseId: Int, courseSectionId: Int
                                        , slotId: Int, activityId: Int, checklistId: Int, note: String) {
        mvpView?.showDialogProgress()
        checkViewAttached()

        addDisposable(mDataManager.callOnboardSectionCourseSectionActivityChecklistUploadSubmit(csrftoken = mDataManager.getCSRFToken(), onboardId = onboardId, onboardSectionId = onboardSectionId, courseId = courseId
                , courseSectionId = courseSectionId, slotId = slotId, activityId = activityId, checklistId = checklistId
                , note = note).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe({
                    if (it.isSuccessful) mvpView?.showSuccessMsg("${SUCCESS_CHECK_LIST}") else mvpView?.showError(HttpException(it))
                },
                        {
                            mvpView?.showError(it)
                        }))
    }

    /**
     * Clear-all with the CSRF token; a 2xx gives the SUCCESS_CHECK_LIST message, and a non-2xx or
     * a thrown error reaches showError.
     */
    fun callOnboardCourseActivityClearAll(onboardId: Int, onboardSectionId: Int, courseId: Int, courseSectionId: Int
                                          , slotId: Int, activityId: Int, checklistId: Int) {
        mvpView?.showDialogProgress()
        checkViewAttached()

        addDisposable(mDataManager.callOnboardSectionCourseSectionActivityChecklistUploadClearAll(csrftoken = mDataManager.getCSRFToken(), onboardId = onboardId, onboardSectionId = onboardSectionId, courseId = courseId
                , courseSectionId = courseSectionId, slotId = slotId, activityId = activityId, checklistId = checklistId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe({
                    if (it.isSuccessful) mvpView?.showSuccessMsg("${SUCCESS_CHECK_LIST}") else mvpView?.showError(HttpException(it))

                },
                        {
                            mvpView?.showError(it)
                        }))
    }

    /**
     * Creates the onboarding-course upload and on a 2xx chains to
     * callOnboardCourseActivityUploadSaveFlie with the id from the typed body and the given
     * keyPath; the !! there expects a non-null body.
     */
    fun callOnboardCourseActivityUpload(onboardId: Int, onboardSectionId: Int, courseId: Int, courseSectionId: Int
                                        , slotId: Int, activityId: Int, checklistId: Int
                                        , fileName: String, keyPath: String) {
        mvpView?.showDialogProgress()
        checkViewAttached()
        addDisposable(mDataManager.callOnboardSectionCourseSectionActivityChecklistUpload(csrftoken = mDataManager.getCSRFToken(), onboardId = onboardId
                , onboardSectionId = onboardSectionId, courseId = courseId, courseSectionId = courseSectionId, slotId = slotId
                , activityId = activityId, checklistId = checklistId, fileName = fileName).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe({

                    if (it.isSuccessful) callOnboardCourseActivityUploadSaveFlie(onboardId = onboardId, onboardSectionId = onboardSectionId, courseId = courseId
                            , courseSectionId = courseSectionId, slotId = slotId, activityId = activityId, checklistId = checklistId, fileName = fileName, keyPath = keyPath, idUpload = it.body()!!.id)
                    else mvpView?.showError(HttpException(it))
                }, {
                    mvpView?.showError(it)
                }))
    }

    /**
     * Sends the part for upload.id with the CSRF token; this method shows no dialog itself, but
     * the save step it chains to on a 2xx does.
     */
    fun callOnboardCourseActivityUploadResumable(onboardId: Int, onboardSectionId: Int, courseId: Int, courseSectionId: Int
                                                 , slotId: Int, activityId: Int, checklistId: Int, upload: BaseAttachment
                                                 , fileName: String, body: MultipartBody.Part, fileUpload: HashMap<String, RequestBody>) {

        checkViewAttached()
        addDisposable(mDataManager.callOnboardSectionCourseSectionActivityChecklistUploadDetailResumable(csrftoken = mDataManager.getCSRFToken(), onboardId = onboardId
                , onboardSectionId = onboardSectionId, courseId = courseId, courseSectionId = courseSectionId, slotId = slotId
                , activityId = activityId, checklistId = checklistId, uploadId = upload.id, body = body
                , fileUpload = fileUpload).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe({

                    // idUpload reuses upload.id and keyPath is empty; the body of the resumable
                    // answer is not read.
                    if (it.isSuccessful) callOnboardCourseActivityUploadSaveFlie(onboardId = onboardId, onboardSectionId = onboardSectionId, courseId = courseId
                            , courseSectionId = courseSectionId, slotId = slotId, activityId = activityId, checklistId = checklistId, fileName = fileName, keyPath = "", idUpload = upload.id)
                    else mvpView?.showError(HttpException(it))


                },
                        {
                            mvpView?.showError(it)
                        }))
    }

    /**
     * No status check at all: any HTTP response from the check, success or not, starts the
     * resumable transfer, and only a thrown error stops the chain at showError. Example: a 404
     * from the check still sends the part.
     */
    fun callOnboardCourseActivityUploadCheckResumable(onboardId: Int, onboardSectionId: Int, courseId: Int, courseSectionId: Int
                                                      , slotId: Int, activityId: Int, checklistId: Int, fileName: String
                                                      , body: MultipartBody.Part, fileUpload: HashMap<String, RequestBody>, upload: BaseAttachment) {
        checkViewAttached()
        addDisposable(mDataManager.callOnboardSectionCourseSectionActivityChecklistUploadDetailResumableCheck(onboardId = onboardId
                , onboardSectionId = onboardSectionId, courseId = courseId, courseSectionId = courseSectionId, slotId = slotId
                , activityId = activityId, checklistId = checklistId, uploadId = upload.id).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe({

                    callOnboardCourseActivityUploadResumable(onboardId = onboardId, onboardSectionId = onboardSectionId, courseId = courseId, courseSectionId = courseSectionId
                            , slotId = slotId, activityId = activityId, checklistId = checklistId, upload = upload, fileName = fileName, body = body, fileUpload = fileUpload)
                },
                        {
                            mvpView?.showError(it)
                        }))
    }

    /**
     * A 2xx passes the body's qr_code field to printQRCode, and the !! there expects a non-null
     * body; other statuses reach showError as an HttpException.
     */
    fun callOnboardCourseChecklistQrcode(onboardId: Int, onboardSectionId: Int, courseId: Int, courseSectionId: Int
                                         , slotId: Int, activityId: Int, checklistId: Int) {
        mvpView?.showDialogProgress()
        checkViewAttached()

        addDisposable(mDataManager.callOnboardSectionCourseSectionActivityChecklistQrcode(onboardId, onboardSectionId, courseId, courseSectionId
                , slotId, activityId, checklistId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe({

                    if (it.isSuccessful) mvpView?.printQRCode(it.body()!!.qr_code) else mvpView?.showError(HttpException(it))
                },
                        {
                            mvpView?.showError(it)
                        }))
    }

    /**
     * Plain activity upload: a 2xx chains to callUploadSaveFile with the body id and keyPath; a
     * non-2xx shows the con_errorUploadFile string resource through showErrorMsg, and a thrown
     * error goes to showError.
     */
    fun callUpload(activityId: Int, checklistId: Int, fileName: String, keyPath: String) {
        mvpView?.showDialogProgress()
        checkViewAttached()
        addDisposable(mDataManager.callActivityChecklistUpload(csrftoken = mDataManager.getCSRFToken(), activityId = activityId
                , checklistId = checklistId, fileName = fileName).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe({
                    if (it.isSuccessful) {
                        callUploadSaveFile(activityId = activityId, checklistId = checklistId, fileName = fileName, keyPath = keyPath, idUpload = it.body()!!.id)

                    } else {
                        mvpView!!.showErrorMsg(getString(R.string.con_errorUploadFile))
                    }

                }, {
                    mvpView?.showError(it)
                }))
    }

    /**
     * Any 2xx from the check starts callUploadResumable with the same arguments, so here a success
     * status continues, unlike the private 404 handlers; a non-2xx shows the upload error
     * resource.
     */
    fun callUploadCheckResumable(activityId: Int, checklistId: Int, fileName: String, body: MultipartBody.Part, fileUpload: HashMap<String, RequestBody>, upload: BaseAttachment) {
        checkViewAttached()
        addDisposable(mDataManager.callActivityChecklistUploadDetailResumableCheck(activityId, checklistId, upload.id).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe({
                    if (it.isSuccessful) {

                        callUploadResumable(activityId = activityId, checklistId = checklistId, upload = upload, fileName = fileName, body = body, fileUpload = fileUpload)
                    } else {
                        mvpView!!.showErrorMsg(getString(R.string.con_errorUploadFile))
                    }

                }, {
                    mvpView?.showError(it)
                }))
    }

    /**
     * On a 2xx the file record is saved through callUploadSaveFile with upload.id and an empty
     * keyPath, and callUploadSaveFile shows the dialog for that step.
     */
    fun callUploadResumable(activityId: Int, checklistId: Int, upload: BaseAttachment, fileName: String, body: MultipartBody.Part, fileUpload: HashMap<String, RequestBody>) {
        checkViewAttached()
        addDisposable(mDataManager.callActivityChecklistUploadDetailResumable(csrftoken = mDataManager.getCSRFToken(), activityId = activityId, checklistId = checklistId
                , uploadId = upload.id, body = body, fileUpload = fileUpload).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe({
                    if (it.isSuccessful) {

                        callUploadSaveFile(activityId = activityId, checklistId = checklistId, fileName = fileName, keyPath = "", idUpload = upload.id)
                    } else {
                        mvpView!!.showErrorMsg(getString(R.string.con_errorUploadFile))
                    }

                },
                        {
                            mvpView?.showError(it)
                        }))
    }

    /**
     * Only a 2xx reaches the view, as the SUCCESS_CHECK_LIST message; a thrown error goes to
     * showError.
     */
    fun callSubmit(activityId: Int, checklistId: Int, note: String) {
        mvpView?.showDialogProgress()
        checkViewAttached()

        addDisposable(mDataManager.callActivityChecklistUploadSubmit(csrftoken = mDataManager.getCSRFToken(), activityId = activityId, checklistId = checklistId
                , note = note).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe({
                    if (it.isSuccessful) {
                        mvpView?.showSuccessMsg("${SUCCESS_CHECK_LIST}")
                    }

                },
                        {
                            mvpView?.showError(it)
                        }))
    }

    /**
     * These four setters only forward to the view and send no request; setViewColor also hands the
     * view mDataManager.
     */
    fun setProgressDialog() {
        mvpView?.setProgressDialog()
    }

    fun setToolBar() {
        mvpView?.setToolBar()
    }

    fun setActivityEnrollBottomLayout() {
        mvpView?.setActivityEnrollBottomLayout()
    }

    fun setViewColor() {
        mvpView?.setViewColor(mDataManager)
    }

    /**
     * A session the server no longer accepts (401) ends in the screen's sign-out.
     */
    private fun onLogoutSuccess() {
        // Reports ServiceResult.Error_401 through showRequestNotSuccess; the logout subscriptions
        // call it from both their success and failure callbacks.
        mvpView?.showRequestNotSuccess(ServiceResult.Error_401)
    }

    /**
     * Shared 403 path for the 200/401/403 handlers: reports ServiceResult.Error_403 without any
     * request.
     */
    private fun onAccessForbidden() {
        mvpView?.showRequestNotSuccess(ServiceResult.Error_403)
    }

    /**
     * Resolves a Context through Koin's get and reads the string resource with it; the plain
     * upload methods use it for their error text.
     */
    private fun getString(resId: Int): String = get<Context>().getString(resId)

    companion object {
        // Generic failure text used by the onboarding and learning-path course handlers for 500,
        // unmatched codes and thrown errors.
        const val APP_ERROR_MESSAGE = "Something went wrong. Please try again."
        /** The messages a finished upload, submit or clear (and a delete) hand to showSuccessMsg. */
        const val SUCCESS_CHECK_LIST = "success_check_list"
        // Used only by callOnboardCourseActivityDelete.
        const val SUCCESS_CHECK_LIST_DELETE = "success_check_list_delete"
    }
}
