package com.talsazo.hrd.ui.main.content.main.activity.checklist

import com.talsazo.hrd.base.mvp.BaseContract
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.base.BaseAttachment
import com.talsazo.hrd.data.model.response.base.BaseQrCode
import com.talsazo.hrd.data.model.response.success.activity.CheckList
import com.talsazo.hrd.data.remote.ServiceResult
import com.talsazo.hrd.di.ConfigPersistent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Response
import java.io.File
import java.util.HashMap

@ConfigPersistent
class CheckListDetailPresenter(private val mDataManager: DataManager): BaseContract<CheckListDetailView>() {
    override fun attachView(mvpView: CheckListDetailView) {
        super.attachView(mvpView)
    }
    /////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    // MARK:- NETWORK
    /////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    fun callActivityCheckListDetail(activityId: Int, userId: String) {
        mvpView?.showLoading()
        mvpView?.showDialogProgress()
        checkViewAttached()
        val presenter = this
        val function:(Response<*>)->Unit = { response -> callActivityCheckListDetailResponse(presenter, response) }
        val function1:(Throwable)->Unit = { e -> callActivityCheckListDetailError(presenter, e) }
        val disposable = mDataManager.apiService
                .callActivityCheckListDetail(activityId, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { response -> callActivityCheckListDetailResponseAccept(function, response) },
                        { e -> callActivityCheckListDetailErrorAccept(function1, e) }
                )
        addDisposable(disposable)
    }
    private fun callActivityCheckListDetailResponse(presenter: CheckListDetailPresenter, response: Response<*>) {
        presenter.mvpView?.hideLoading()
        presenter.mvpView?.hideDialogProgress()
        if (response.code() in ServiceResult.success) presenter.mvpView?.setChecklistDetail(response.body()!! as CheckList)
        else if (response.code() in ServiceResult.error) presenter.mvpView?.showRequestNotSuccess(response.code())
    }
    private fun callActivityCheckListDetailResponseAccept(function: (Response<*>) -> Unit, response: Response<*>) {
        function.invoke(response)
    }
    private fun callActivityCheckListDetailError(presenter: CheckListDetailPresenter, e: Throwable) {
        presenter.mvpView?.hideLoading()
        presenter.mvpView?.hideDialogProgress()
        presenter.mvpView?.showError(e)
    }
    private fun callActivityCheckListDetailErrorAccept(function: (Throwable) -> Unit, e: Throwable) {
        function.invoke(e)
    }
    /////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    // MARK:- NETWORK
    /////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    fun callChecklistQrcode(id: Int){
        mvpView?.showDialogProgress()
        checkViewAttached()
        val presenter = this
        val function:(Response<*>)->Unit = { response -> callChecklistQrcodeResponse(presenter, response) }
        val function1:(Throwable)->Unit = { e -> callChecklistQrcodeError(presenter, e) }
        val disposable = mDataManager.apiService.callChecklistQrcode(id.toString())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { response -> callChecklistQrcodeResponseAccept(function, response) },
                { e -> callChecklistQrcodeErrorAccept(function1, e) }
            )
        addDisposable(disposable)
    }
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
    private fun callChecklistQrcodeError(presenter: CheckListDetailPresenter, e: Throwable) {
        presenter.mvpView?.hideDialogProgress()
        presenter.mvpView?.showError(e)
    }
    private fun callChecklistQrcodeErrorAccept(function: (Throwable) -> Unit, e: Throwable) {
        function.invoke(e)
    }
    /////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    // MARK:- NETWORK
    /////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    fun callCourseActivityCheckListDetail(checklistId: Int, slotId: Int, activityId: Int){
        mvpView?.showLoading()
        mvpView?.showDialogProgress()
        checkViewAttached()
        val presenter = this
        val function:(Response<*>)->Unit = { response -> callCourseActivityCheckListDetailResponse(presenter, response) }
        val function1:(Throwable)->Unit = { e -> callCourseActivityCheckListDetailError(presenter, e) }
        val disposable = mDataManager.apiService
                .callCourseSectionActivityChecklistDetail(mDataManager.getCSRFToken(), checklistId, slotId, activityId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { response-> callCourseActivityCheckListDetailResponseAccept(function, response)},
                        { e-> callCourseActivityCheckListDetailErrorAccept(function1, e) }
                )
        addDisposable(disposable)
    }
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
    private fun callCourseActivityCheckListDetailError(presenter: CheckListDetailPresenter, e: Throwable) {
        presenter.mvpView?.hideLoading()
        presenter.mvpView?.hideDialogProgress()
        presenter.mvpView?.showError(e)
    }
    private fun callCourseActivityCheckListDetailErrorAccept(function: (Throwable) -> Unit, e: Throwable) {
        function.invoke(e)
    }
    /////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    // MARK:- NETWORK
    /////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    fun callClearAll(checklistId: Int, slotId: Int, activityId: Int){
        mvpView?.showDialogProgress()
        checkViewAttached()
        val presenter = this
        val function:(Response<*>)->Unit = { response -> callClearAllResponse(presenter, response) }
        val function1:(Throwable)->Unit = { e -> callClearAllError(presenter, e) }
        val disposable = mDataManager
                .callCourseSectionActivityChecklistClearAll( mDataManager.getCSRFToken(), checklistId, slotId, activityId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { response-> callClearAllResponseAccept(function, response)},
                        { e-> callClearAllErrorAccept(function1, e) }
                )
        addDisposable(disposable)
    }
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
    /////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    // MARK:- NETWORK
    /////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    fun callCourseActivityDelete(position: Int, checklistId: Int, questionId: Int, slotId: Int, activityId: Int, userAnswerId: Int){
        mvpView?.showDialogProgress()
        checkViewAttached()
        val presenter = this
        val function:(Response<*>)->Unit = { response -> callCourseActivityDeleteResponse(presenter, position, response) }
        val function1:(Throwable)->Unit = { e -> callCourseActivityDeleteError(presenter, e) }
        val disposable = mDataManager
                .callCourseSectionActivityChecklistDelete(mDataManager.getCSRFToken(), checklistId, questionId, slotId, activityId, userAnswerId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { response-> callCourseActivityDeleteResponseAccept(function, response)},
                        { e-> callCourseActivityDeleteErrorAccept(function1, e) }
                )
        addDisposable(disposable)
    }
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
    /////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    // MARK:- NETWORK
    /////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    fun callCourseActivitySubmit(checklistId: Int, slotId: Int, activityId: Int, isConfirm: Int = 0){
        mvpView?.showDialogProgress()
        checkViewAttached()
        val presenter = this
        val function:(Response<*>)->Unit = { response -> callCourseActivitySubmitResponse(presenter, response) }
        val function1:(Throwable)->Unit = { e -> callCourseActivitySubmitError(presenter, e) }
        val disposable = mDataManager
                .callCourseSectionActivityChecklistSubmit(mDataManager.getCSRFToken(), checklistId, slotId, activityId, isConfirm)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { response-> callCourseActivitySubmitResponseAccept(function, response)},
                        { e-> callCourseActivitySubmitErrorAccept(function1, e) }
                )
        addDisposable(disposable)
    }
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
    /////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    // MARK:- NETWORK - UPLOAD
    /////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    fun callCourseActivityUpload( mCourseId: Int,  mCsId : Int, mSlotId : Int, mActivityId: Int, mCheckListId : Int, type: MediaType,byte: ByteArray, appDir: File?,id: Int,fileName: String, originalPath : String, keyPath : String, isIos : Boolean = false) {
        mvpView?.showDialogProgress()
        checkViewAttached()
        val presenter = this
        val function:(Response<*>)->Unit = { response -> callCourseActivityUploadResponse(presenter,mCourseId, mCsId, mSlotId, mActivityId, mCheckListId, fileName, keyPath, response ) }
        val function1:(Throwable)->Unit = { e -> callCourseActivityUploadError(presenter, e) }
        val disposable = when(type){
            MediaType.VIDEO -> {
                resumableUpload(type, byte, appDir, id, mDataManager.apiService)
                    .map { file -> getUploadData(file, fileName) }
                    .flatMap { upload -> getFilePart(upload, fileName).map { p -> Pair(upload, p) } }
                    .flatMap { body ->
                        getMapUpload(UploadAction.CREATE, fileName, isIos, body.first.byteSize)
                            .map { map -> Pair(body.first, Pair(body.second, map)) }
                    }
                    .flatMap { params ->
                        mDataManager
                            .callCourseSectionActivityChecklistUploadCheckResumable(
                                mDataManager.getCSRFToken(),
                                mCourseId, mCsId, mSlotId, mActivityId, mCheckListId,
                                UploadAction.CREATE, fileName,
                                params.second.first, params.second.second)
                            .map { response -> Pair(params.first, Pair(params.second, response)) }
                    }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        { response -> callCourseActivityUploadCheckResumableResponseAccept({
                            callCourseActivityUploadCheckResumableResponse(presenter, mCourseId, mCsId, mSlotId, mActivityId, mCheckListId, it.first, fileName, it.second.first, it.second.second, response)
                        }, response) },
                        { e -> callCourseActivityUploadCheckResumableErrorAccept({
                            callCourseActivityUploadCheckResumableError(presenter, e)
                        }, e) },
                        {})
            }
            MediaType.IMAGE -> {
                getMapUpload(UploadAction.NO_ACTION, fileName, isIos, byte.size)
                    .flatMap { map ->
                        mDataManager.callCourseSectionActivityChecklistUpload(
                            mDataManager.getCSRFToken(), mCourseId, mCsId, mSlotId, mActivityId, mCheckListId,
                            UploadAction.NO_ACTION, fileName, map.first, map.second
                        )
                    }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        { response -> callCourseActivityUploadResponseAccept(function,response)},
                        { e-> callCourseActivityUploadErrorAccept(function1, e) }
                    )
            }
            else -> {
                null
            }
        }

        disposable?.let {
            addDisposable(disposable)
        }

    }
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
    fun callCourseActivityUploadResumable(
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
        mvpView?.showDialogProgress()
        checkViewAttached()
        val presenter = this
        val function: (Response<*>) -> Unit = { response -> callCourseActivityUploadResumableResponse(presenter, upload, fileName, response) }
        val function1: (Throwable) -> Unit = { e -> callCourseActivityUploadResumableError(presenter, e) }
        mDataManager
            .callCourseSectionActivityChecklistUploadResumable(
                mDataManager.getCSRFToken(),
                courseId, courseSectionId, slotId, activityId, checklistId,
                body, fileUpload
            )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { response -> callCourseActivityUploadResumableResponseAccept(function, response) },
                { e -> callCourseActivityUploadResumableErrorAccept(function1, e) },
                {})
    }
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
    private fun callCourseActivityUploadSaveFile(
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
        val presenter = this
        val function:(Response<*>)->Unit = { response -> callCourseActivityUploadSaveFileResponse(presenter, response ) }
        val function1:(Throwable)->Unit = { e -> callCourseActivityUploadSaveFileError(presenter, e) }
        val disposable = mDataManager
                .callCourseSectionActivityChecklistUploadSaveFile(mDataManager.getCSRFToken(),courseId, courseSectionId, slotId, activityId, checklistId,fileName ,keyPath ,idUpload )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { response-> callCourseActivityUploadSaveFileResponseAccept(function,response)},
                        { e-> callCourseActivityUploadSaveFileErrorAccept(function1, e) }
                )
        addDisposable(disposable)
    }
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
}
