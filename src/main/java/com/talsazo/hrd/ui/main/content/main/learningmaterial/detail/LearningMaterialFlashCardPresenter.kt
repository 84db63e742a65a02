/*
 * Presenter for a flash-card editing screen. It sends the screen's network requests through
 * DataManager: creating, listing and deleting cards, loading and updating a card's components,
 * uploading a file to a dropbox component, and loading shapes and stickers. The Rx calls all
 * follow one pattern: show loading, subscribe on the IO scheduler, observe on the main thread,
 * then route by HTTP status to a caller callback or a view error method, and register the
 * subscription with addDisposable. Image upload runs as two coroutine flows: first getUploadImage
 * fetches an upload URL and hands it to the view, then uploadImage sends the file using that
 * response.
 */
package com.talsazo.hrd.ui.main.content.main.learningmaterial.detail

import com.talsazo.hrd.base.mvp.BaseContract
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.request.FlashCardComponentRequest
import com.talsazo.hrd.data.model.response.base.BaseResponseList
import com.talsazo.hrd.data.model.response.success.criteria.Criteria
import com.talsazo.hrd.data.model.response.success.flashcard.DropboxComponent
import com.talsazo.hrd.data.model.response.success.flashcard.UgcMainResponse
import com.talsazo.hrd.data.remote.ServiceResult
import com.talsazo.hrd.di.ConfigPersistent
import com.talsazo.storage.domain.UploadImagesUseCase
import com.talsazo.storage.domain.UploadUrlUseCase
import com.talsazo.storage.model.request.UploadUrlRequest
import com.talsazo.storage.model.response.UploadUrlResponse
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import logging2.Logger
import okhttp3.RequestBody
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import java.io.File

/**
 * Binds to LearningMaterialFlashCardView through BaseContract. Implements KoinComponent so the
 * upload use cases can be injected by field instead of through the constructor.
 */
@ConfigPersistent
class LearningMaterialFlashCardPresenter(val mDataManager: DataManager) :
    BaseContract<LearningMaterialFlashCardView>(), KoinComponent {

    companion object {
        private const val DEFAULT_BUFFER_SIZE = 2048
    }

    /**
     * lateinit, so reading this before something assigns it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mLearningMaterialDetail: com.talsazo.hrd.data.model.response.success.learningmaterial.LearningMaterial
    private var mCriteria: Criteria? = null
    /**
     * Holds the shape list between the chained shape and sticker requests. callShapeList writes it
     * and then reads it back with !! in its completion lambda.
     */
    private var mShapeList: BaseResponseList? = null
    /**
     * Written by callStickerList just before it runs its callback, which is how callShapeList gets
     * the sticker list without taking a parameter.
     */
    private var mStickerList: BaseResponseList? = null

    /**
     * Resolved lazily from Koin on first access, not when the presenter is built.
     */
    private val fetchUploadUrlUseCase by inject<UploadUrlUseCase>()
    private val uploadFileUseCase by inject<UploadImagesUseCase>()

    var mRelatedMaterialList: java.util.ArrayList<com.talsazo.hrd.data.model.response.success.learningmaterial.LearningMaterial> =
        ArrayList()

    fun setToolBar() {
        mvpView?.setToolBar()
    }

    fun setViewColor() {
        mvpView?.setViewColor(mDataManager)
    }

    /**
     * Creates a new, empty card in the given flash card. It has no components and both background
     * colours set to white. sort is sent as the card's ordering value, and the created card is
     * passed to callSuccess.
     */
    fun callCreateCardCardId(
        flashCardId: Int,
        sort: Int,
        callSuccess: (UgcMainResponse) -> Unit
    ) {
        mvpView?.showLoading()
        checkViewAttached()
        // Both colour arguments are the same white hex value, so the new card starts plain
        // whatever each argument controls.
        val flashCardBackgroundColor = UgcMainResponse.BackgroundColor("#FFFFFF", "#FFFFFF")
        val data = UgcMainResponse.FlashCardData(ArrayList(), flashCardBackgroundColor)

        val flashCardBody = UgcMainResponse.FlashResponseCardIdBody(null, data, sort)
        mDataManager.callCreateCardCardId(mDataManager.csrfToken, flashCardId, flashCardBody)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                mvpView?.hideLoading()
                // 201 is matched before the general success range, so a created response reaches
                // callSuccess whether or not ServiceResult.success includes it. body() is
                // force-unwrapped, so a success response without a body throws here.
                when (it.code()) {
                    201 -> {
                        callSuccess(it.body()!!)
                    }
                    in ServiceResult.success -> {
                        callSuccess(it.body()!!)
                    }
                    in ServiceResult.error -> {
                        mvpView?.showRequestNotSuccess(it.code())
                    }
                    else -> {

                    }
                }
            }, { error ->
                mvpView?.hideLoading()
                mvpView?.showError(error)
            }).let {
                addDisposable(it)
            }
    }

    /**
     * Fetches the cards of one flash card and passes the list to callSuccess, with the same 201
     * and success handling as card creation.
     */
    fun callCardList(
        flashCardId: Int,
        callSuccess: (UgcMainResponse.FlashCardList) -> Unit
    ) {
        mvpView?.showLoading()
        checkViewAttached()
        mDataManager.callCardList(mDataManager.csrfToken, flashCardId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                mvpView?.hideLoading()
                // Logs only the status code, whatever branch follows.
                Logger.d("response.oode" + it.code())
                when (it.code()) {
                    201 -> {
                        callSuccess(it.body()!!)
                    }
                    in ServiceResult.success -> {
                        callSuccess(it.body()!!)
                    }
                    in ServiceResult.error -> {
                        mvpView?.showRequestNotSuccess(it.code())
                    }
                    else -> {

                    }
                }
            }, { error ->
                Logger.d("response.oode" + error)
                mvpView?.hideLoading()
                mvpView?.showError(error)
            }).let {
                addDisposable(it)
            }
    }

    /**
     * Deletes the selected cards. The ids are wrapped in a DuplicateResponse as the request body,
     * and the list the server returns is passed to callSuccess.
     */
    fun callCardDelete(
        flashCardId: Int,
        cardIdSelect: java.util.ArrayList<Int>,
        callSuccess: (UgcMainResponse.FlashCardList) -> Unit
    ) {
        mvpView?.showLoading()
        checkViewAttached()
        mDataManager.callCardDelete(
            mDataManager.csrfToken,
            flashCardId,
            UgcMainResponse.DuplicateResponse(cardIdSelect)
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                mvpView?.hideLoading()
                when (it.code()) {
                    201 -> {
                        callSuccess(it.body()!!)
                    }
                    in ServiceResult.success -> {
                        callSuccess(it.body()!!)
                    }
                    in ServiceResult.error -> {
                        mvpView?.showRequestNotSuccess(it.code())
                    }
                    else -> {

                    }
                }
            }, { error ->
                Logger.d("response.oode" + error)
                mvpView?.hideLoading()
                mvpView?.showError(error)
            }).let {
                addDisposable(it)
            }
    }

    /**
     * Loads the components of one card. Unlike the other requests, it sends no CSRF token and has
     * no separate 201 case, so a 201 reaches callSuccess only if the success range includes it.
     */
    fun callFlashCardComponent(
        flashCardId: Int,
        cardId: Int,
        callSuccess: (UgcMainResponse.FlashCardComponentResponse) -> Unit
    ) {
        mvpView?.showLoading()
        checkViewAttached()
        mDataManager.callFlashCardComponent(flashCardId, cardId).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                mvpView?.hideLoading()
                when (it.code()) {
                    in ServiceResult.success -> {
                        callSuccess(it.body()!!)
                    }
                    in ServiceResult.error -> {
                        mvpView?.showRequestNotSuccess(it.code())
                    }
                    else -> {

                    }
                }
            }, { error ->
                mvpView?.hideLoading()
                mvpView?.showError(error)
            }).let {
                addDisposable(it)
            }
    }

    /**
     * Uploads one file to a card's dropbox component as a multipart part plus extra named form
     * fields.
     */
    fun callFlashCardDropBox(
        flashCardId: Int,
        cardId: Int,
        body: okhttp3.MultipartBody.Part,
        fileUpload: HashMap<String, RequestBody>,
        fileName: String,
        callSuccess: (DropboxComponent) -> Unit
    ) {
        mvpView?.showLoading()
        checkViewAttached()
        mDataManager.callFlashCardDropBox(
            mDataManager.csrfToken,
            flashCardId,
            cardId,
            body,
            fileUpload
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                mvpView?.hideLoading()
                when (it.code()) {
                    in ServiceResult.success -> {
                        callSuccess(it.body()!!)
                    }
                    in ServiceResult.error -> {
                        // Both an error status and a thrown error report showUploadFail with the
                        // file name instead of the generic error methods, so the view can say
                        // which file failed.
                        mvpView?.showUploadFail(fileName)
                    }
                    else -> {

                    }
                }
            }, { error ->
                mvpView?.hideLoading()
                mvpView?.showUploadFail(fileName)
            }).let {
                addDisposable(it)
            }
    }

    // Loads the shapes first, then the stickers, and hands both lists to callSuccess
    fun callShapeList(callSuccess: (BaseResponseList,BaseResponseList) -> Unit){
        mvpView?.showLoading()
        checkViewAttached()

        mDataManager.callShapeList()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                mvpView?.hideLoading()
                when (it.code()) {
                    in ServiceResult.success -> {
                        // The shape body is stored before the sticker request starts. Stickers are
                        // requested only after shapes succeed, so a shape failure means
                        // callSuccess is never called.
                        mShapeList = it.body()
                        callStickerList {
                            // Both lists are force-unwrapped, so a success response with a null
                            // body for either request throws inside this lambda.
                            callSuccess(mShapeList!!, mStickerList!!)
                        }

                    }
                    in ServiceResult.error -> {
                        mvpView?.showRequestNotSuccess(it.code())
                    }
                    else -> {

                    }
                }
            }, { error ->
                mvpView?.hideLoading()
                mvpView?.showError(error)
            }).let {
                addDisposable(it)
            }
    }

    /**
     * Called by callShapeList as its second step. It shows loading again, because the shape step
     * hid it before starting this request. On success it stores the body in mStickerList and then
     * runs the no-argument callback.
     */
    fun callStickerList(callSuccess: () -> Unit){
        mvpView?.showLoading()
        checkViewAttached()

        mDataManager.callStickerList()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                mvpView?.hideLoading()
                when (it.code()) {
                    in ServiceResult.success -> {
                        mStickerList = it.body()
                        callSuccess()
                    }
                    in ServiceResult.error -> {
                        // A sticker failure is reported to the view, and the callback from
                        // callShapeList is not run.
                        mvpView?.showRequestNotSuccess(it.code())
                    }
                    else -> {

                    }
                }
            }, { error ->
                mvpView?.hideLoading()
                mvpView?.showError(error)
            }).let {
                addDisposable(it)
            }
    }

    /**
     * Sends the edited components of one card and passes the server's resulting component response
     * to callSuccess.
     */
    fun callUpdateComponent(
        flashCardId: Int,
        cardId: Int,
        body: FlashCardComponentRequest,
        callSuccess: (UgcMainResponse.FlashCardComponentResponse) -> Unit
    ) {
        mvpView?.showLoading()
        checkViewAttached()

        mDataManager.callUpdateComponent(mDataManager.csrfToken, flashCardId, cardId, body)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                mvpView?.hideLoading()
                when (it.code()) {
                    in ServiceResult.success -> {
                        callSuccess(it.body()!!)
                    }
                    in ServiceResult.error -> {
                        mvpView?.showRequestNotSuccess(it.code())
                    }
                    else -> {

                    }
                }
            }, { error ->
                mvpView?.hideLoading()
                mvpView?.showError(error)
            }).let {
                addDisposable(it)
            }
    }
    /**
     * Runs in the presenter's coroutine scope. onCompletion sits before catch, so loading is
     * hidden on both success and failure, and then any error goes to showError. Each emitted
     * upload-URL response goes to the view through getUpload; uploadImage needs that response.
     */
    fun getUploadImage(request: UploadUrlRequest) {
        scope.launch {
            fetchUploadUrlUseCase.execute(request)
                .onStart {
                    mvpView?.showLoading()
                }
                .onCompletion {
                    mvpView?.hideLoading()
                }
                .catch {
                    mvpView?.showError(it)
                }
                .collect { data ->
                    mvpView?.getUpload(data)
                }
        }
    }

    /**
     * Second step of the image upload: data must be the UploadUrlResponse obtained through
     * getUploadImage.
     */
    fun uploadImage(file: File, data: UploadUrlResponse) {
        scope.launch {
            // The use case takes the URL response and the file as a single Pair.
            uploadFileUseCase.execute(Pair(data, file))
                .onStart {
                    mvpView?.showLoading()
                }
                .onCompletion {
                    mvpView?.hideLoading()
                }
                .catch {
                    mvpView?.showError(it)
                }
                .collect {
                    // Only a successful result tells the view. An unsuccessful one that does not
                    // throw just ends, and the view is told nothing beyond hideLoading.
                    if (it.isSuccessful)
                        mvpView?.uploadSuccess()
                }

        }
    }

}
