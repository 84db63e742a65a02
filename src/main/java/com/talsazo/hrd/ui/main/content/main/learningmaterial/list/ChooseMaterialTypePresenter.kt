/*
 * Starts the server-side creation of several kinds of learning material and fetches cover options
 * for a ChooseMaterialTypeView, passing each response body to a callback supplied by the caller.
 * Every request method follows one sequence: show loading, check the view is attached, build an
 * RxJava call from DataManager, run it on the IO scheduler and observe it on the Android main
 * thread, then hide loading and branch on the HTTP status. Codes in the ServiceResult.success
 * range reach the callback, codes in the error range go to showRequestNotSuccess, and throwables
 * go to showError. Each subscription is handed to the base class through addDisposable.
 */
package com.talsazo.hrd.ui.main.content.main.learningmaterial.list

import com.talsazo.hrd.base.mvp.BaseContract
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.flashcard.UgcMainResponse
import com.talsazo.hrd.data.remote.ServiceResult
import com.talsazo.hrd.ui.main.content.main.learningmaterial.domain.MaterialCreateResponse
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import logging2.Logger

/**
 * View calls go through getMvpView()?., so while no view is attached those UI calls are skipped
 * rather than failing.
 */
class ChooseMaterialTypePresenter(private val mDataManager: DataManager) : BaseContract<ChooseMaterialTypeView>() {
    private var mFlashCardList: ArrayList<UgcMainResponse> = arrayListOf()
    override fun attachView(mvpView: ChooseMaterialTypeView) {
        super.attachView(mvpView)
    }

    /**
     * Gives callers the same DataManager instance that every request in this presenter uses, so
     * they read the same token and user id.
     */
    fun getMDataManager(): DataManager {
        return mDataManager
    }

    fun setToolBar() {
        getMvpView()?.setToolBar()
    }

    /**
     * The view receives the DataManager and reads whatever it needs for colouring from it; the
     * presenter does no work of its own here.
     */
    fun setViewColor() {
        getMvpView()?.setViewColor(mDataManager)
    }

    /**
     * The callback receives the parsed MaterialCreateResponse only for a status in the success
     * range; its caller decides what to open next.
     */
    fun callCreateUgcDocument(callSuccess: (MaterialCreateResponse) -> Unit) {
        getMvpView()?.showLoading()
        checkViewAttached()
        // The csrfToken is read from DataManager when the call is built, not when it runs on the
        // IO thread.
        val disposable: Disposable = mDataManager.callCreateUgcDocument(mDataManager.csrfToken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    getMvpView()?.hideLoading()
                    // Success and error are each checked as the closed range from first to last. A
                    // code that falls in neither range only hides the loader and gives no other
                    // feedback.
                    val code = response.code()
                    val success = ServiceResult.success
                    val error = ServiceResult.error
                    if (code in success.first..success.last) {
                        // Because of observeOn(mainThread), the callback runs on the UI thread and
                        // may touch views directly.
                        callSuccess.invoke(response.body()!!)
                    } else if (code in error.first..error.last) {
                        // The raw status code is passed on, so the view chooses the message for
                        // each failure.
                        getMvpView()?.showRequestNotSuccess(response.code())
                    }
                }, { throwable ->
                    getMvpView()?.hideLoading()
                    // Network and parsing exceptions arrive here instead of as a status code. The
                    // loader is hidden first so it does not stay on screen behind the error.
                    getMvpView()?.showError(throwable)
                })
        // Without this registration, the base class could not dispose the subscription, and a late
        // response could still call back.
        addDisposable(disposable)
    }

    /**
     * Same flow as callCreateUgcDocument but uses DataManager.callArticle; the body type is also
     * MaterialCreateResponse.
     */
    fun callArticle(callSuccess: (MaterialCreateResponse) -> Unit) {
        getMvpView()?.showLoading()
        checkViewAttached()
        val disposable: Disposable = mDataManager.callArticle(mDataManager.csrfToken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    getMvpView()?.hideLoading()
                    val code = response.code()
                    val success = ServiceResult.success
                    val error = ServiceResult.error
                    if (code in success.first..success.last) {
                        callSuccess.invoke(response.body()!!)
                    } else if (code in error.first..error.last) {
                        getMvpView()?.showRequestNotSuccess(response.code())
                    }
                }, { throwable ->
                    getMvpView()?.hideLoading()
                    getMvpView()?.showError(throwable)
                })
        addDisposable(disposable)
    }

    /**
     * Fetches the list of learning-content covers. It is the only request here that sends no
     * csrfToken, which fits a read-only lookup. The callback gets the body as an ArrayList of
     * LearningContentCover.
     */
    fun callLearningContentCover(callSuccess: (ArrayList<UgcMainResponse.LearningContentCover>) -> Unit) {
        getMvpView()?.showLoading()
        checkViewAttached()
        val disposable: Disposable = mDataManager.callLearningContentCover()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    getMvpView()?.hideLoading()
                    val code = response.code()
                    val success = ServiceResult.success
                    val error = ServiceResult.error
                    if (code in success.first..success.last) {
                        callSuccess.invoke(response.body()!!)
                    } else if (code in error.first..error.last) {
                        getMvpView()?.showRequestNotSuccess(response.code())
                    }
                }, { throwable ->
                    getMvpView()?.hideLoading()
                    getMvpView()?.showError(throwable)
                })
        addDisposable(disposable)
    }

    /**
     * Creates a flash card and returns its UgcMainResponse. That response carries the id later
     * passed to callCreateCardCardId.
     */
    fun callCreateCardId(callSuccess: (UgcMainResponse) -> Unit) {
        getMvpView()?.showLoading()
        checkViewAttached()
        // The request body is fixed: the title "Untitled", a null second field, the current userId
        // from DataManager, and an empty string. So every new card starts untitled and belongs to
        // the signed-in user.
        val disposable: Disposable = mDataManager.callCreateCardId(mDataManager.csrfToken, UgcMainResponse.FlashResponseBody("Untitled", null, mDataManager.userId, ""))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    getMvpView()?.hideLoading()
                    val code = response.code()
                    val success = ServiceResult.success
                    val error = ServiceResult.error
                    if (code in success.first..success.last) {
                        callSuccess.invoke(response.body()!!)
                    } else if (code in error.first..error.last) {
                        getMvpView()?.showRequestNotSuccess(response.code())
                    }
                }, { throwable ->
                    getMvpView()?.hideLoading()
                    getMvpView()?.showError(throwable)
                })
        addDisposable(disposable)
    }


    /**
     * Same as callCreateCardId, including the "Untitled" body, but it goes through
     * DataManager.callCreateAudioCardId.
     */
    fun callAudioCardId(callSuccess: (UgcMainResponse) -> Unit) {
        getMvpView()?.showLoading()
        checkViewAttached()
        val disposable: Disposable = mDataManager.callCreateAudioCardId(mDataManager.csrfToken, UgcMainResponse.FlashResponseBody("Untitled", null, mDataManager.userId, ""))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    getMvpView()?.hideLoading()
                    val code = response.code()
                    val success = ServiceResult.success
                    val error = ServiceResult.error
                    if (code in success.first..success.last) {
                        callSuccess.invoke(response.body()!!)
                    } else if (code in error.first..error.last) {
                        getMvpView()?.showRequestNotSuccess(response.code())
                    }
                }, { throwable ->
                    getMvpView()?.hideLoading()
                    getMvpView()?.showError(throwable)
                })
        addDisposable(disposable)
    }

    /**
     * Same as callCreateCardId, including the "Untitled" body, but it goes through
     * DataManager.callVideoCardId.
     */
    fun callVideoCardId(callSuccess: (UgcMainResponse) -> Unit) {
        getMvpView()?.showLoading()
        checkViewAttached()
        val disposable: Disposable = mDataManager.callVideoCardId(mDataManager.csrfToken, UgcMainResponse.FlashResponseBody("Untitled", null, mDataManager.userId, ""))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    getMvpView()?.hideLoading()
                    val code = response.code()
                    val success = ServiceResult.success
                    val error = ServiceResult.error
                    if (code in success.first..success.last) {
                        callSuccess.invoke(response.body()!!)
                    } else if (code in error.first..error.last) {
                        getMvpView()?.showRequestNotSuccess(response.code())
                    }
                }, { throwable ->
                    getMvpView()?.hideLoading()
                    getMvpView()?.showError(throwable)
                })
        addDisposable(disposable)
    }

    /**
     * Adds an empty card to the video given by videoId. The body holds a null first field,
     * FlashCardData with an empty list and a BackgroundColor of two empty strings, and 0 as the
     * last field.
     */
    fun callCreateVideoCardCardId(videoId: Int, callSuccess: (UgcMainResponse) -> Unit) {
        getMvpView()?.showLoading()
        checkViewAttached()
        val disposable: Disposable = mDataManager.callCreateVideoCardCardId(mDataManager.csrfToken, videoId, UgcMainResponse.FlashResponseCardIdBody(
                null,
                UgcMainResponse.FlashCardData(ArrayList(), UgcMainResponse.BackgroundColor("", "")), 0))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    getMvpView()?.hideLoading()
                    // 201 is tested before the range lookup, so it reaches the callback whatever
                    // ServiceResult.success holds. For example, 201 goes straight to the callback,
                    // while 200 only does if it lies within success.first..success.last.
                    val code = response.code()
                    // 201 Created counts as success as well
                    if (code == 201) {
                        callSuccess.invoke(response.body()!!)
                    } else {
                        // For any other code this is the same range branch as the other methods,
                        // so a code outside both ranges gives no feedback.
                        val success = ServiceResult.success
                        val error = ServiceResult.error
                        if (code in success.first..success.last) {
                            callSuccess.invoke(response.body()!!)
                        } else if (code in error.first..error.last) {
                            getMvpView()?.showRequestNotSuccess(response.code())
                        }
                    }
                }, { throwable ->
                    Logger.Companion.d("response.oode$throwable")
                    // Unlike the methods above, the throwable is sent to Logger first, then the
                    // loader is hidden and the error shown.
                    getMvpView()?.hideLoading()
                    getMvpView()?.showError(throwable)
                })
        addDisposable(disposable)
    }

    /**
     * Adds an empty card to the flash card given by flashCardId. The body and status handling
     * match callCreateVideoCardCardId exactly, including the early 201 check and the logging of
     * throwables.
     */
    fun callCreateCardCardId(flashCardId: Int, callSuccess: (UgcMainResponse) -> Unit) {
        getMvpView()?.showLoading()
        checkViewAttached()
        val disposable: Disposable = mDataManager.callCreateCardCardId(mDataManager.csrfToken, flashCardId, UgcMainResponse.FlashResponseCardIdBody(
                null,
                UgcMainResponse.FlashCardData(ArrayList(), UgcMainResponse.BackgroundColor("", "")), 0))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    getMvpView()?.hideLoading()
                    val code = response.code()
                    // 201 Created counts as success as well
                    if (code == 201) {
                        callSuccess.invoke(response.body()!!)
                    } else {
                        val success = ServiceResult.success
                        val error = ServiceResult.error
                        if (code in success.first..success.last) {
                            callSuccess.invoke(response.body()!!)
                        } else if (code in error.first..error.last) {
                            getMvpView()?.showRequestNotSuccess(response.code())
                        }
                    }
                }, { throwable ->
                    Logger.Companion.d("response.oode$throwable")
                    getMvpView()?.hideLoading()
                    getMvpView()?.showError(throwable)
                })
        addDisposable(disposable)
    }

    /**
     * Creates an external-video material through DataManager.callCreateExternalVideo with the
     * current csrfToken. It returns a MaterialCreateResponse and uses the plain range-only status
     * check, with no special case for 201.
     */
    fun callExternalVideo(callSuccess: (MaterialCreateResponse) -> Unit) {
        getMvpView()?.showLoading()
        checkViewAttached()
        val disposable: Disposable = mDataManager.callCreateExternalVideo(mDataManager.csrfToken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    getMvpView()?.hideLoading()
                    val code = response.code()
                    val success = ServiceResult.success
                    val error = ServiceResult.error
                    if (code in success.first..success.last) {
                        callSuccess.invoke(response.body()!!)
                    } else if (code in error.first..error.last) {
                        getMvpView()?.showRequestNotSuccess(response.code())
                    }
                }, { throwable ->
                    getMvpView()?.hideLoading()
                    getMvpView()?.showError(throwable)
                })
        addDisposable(disposable)
    }
}
