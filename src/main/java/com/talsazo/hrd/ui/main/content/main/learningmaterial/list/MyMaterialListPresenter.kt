/*
 * Fetches and creates learning material for a MyMaterialListView through DataManager, and passes
 * results back to the caller by callback instead of storing them. Each network method follows the
 * same path. It shows loading, checks that the view is attached, runs the DataManager call on the
 * io scheduler and observes it on the Android main thread. It then hides loading and branches on
 * the HTTP code. Codes in ServiceResult.success go to the callback, codes in ServiceResult.error
 * go to showRequestNotSuccess, and thrown errors go to showError. Every subscription is handed to
 * addDisposable, so it lives only as long as the base contract keeps it.
 */
package com.talsazo.hrd.ui.main.content.main.learningmaterial.list

import com.talsazo.hrd.base.mvp.BaseContract
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.base.BaseResponseList
import com.talsazo.hrd.data.model.response.success.flashcard.UgcMainResponse
import com.talsazo.hrd.data.remote.ServiceResult
import com.talsazo.hrd.ui.main.content.main.learningmaterial.domain.MaterialCreateResponse
import logging2.Logger
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * mDataManager is the single source of the network calls and of the csrfToken and userId that some
 * requests send.
 */
class MyMaterialListPresenter(val mDataManager: DataManager) : BaseContract<MyMaterialListView>() {
    private var mFlashCardList = arrayListOf<UgcMainResponse>()

    /**
     * Adds nothing beyond the base attach, which sets the mvpView that every other method reads
     * through a safe call.
     */
    override fun attachView(mvpView: MyMaterialListView) {
        super.attachView(mvpView)

    }

    fun callArticleInfo(contentId: Int,
                        callSuccess: ((response: UgcMainResponse) -> Unit)){
// Loading is shown before checkViewAttached runs, and the safe call makes this a no-op when no
// view is set.
mvpView?.showLoading()
        checkViewAttached()
        // The csrfToken is read at the moment of the call, so a token changed later is not seen by
        // a request already in flight.
        val disposable = mDataManager.callArticleInfo(mDataManager.csrfToken,contentId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    mvpView?.hideLoading()

                    // A code that falls in neither range, for example one outside both
                    // ServiceResult sets, only hides loading: no callback runs and no message
                    // reaches the view.
                    if (response.code() in ServiceResult.success) {
                        // The !! throws a NullPointerException when a success response has no
                        // body, so the callback is only ever given a non-null UgcMainResponse.
                        callSuccess.invoke(response.body() !!)

                    } else if (response.code() in ServiceResult.error) {
                        mvpView?.showRequestNotSuccess(response.code())
                    }

                }, { e ->
                    mvpView?.hideLoading()
                    mvpView?.showError(e)
                })
        // Registering the disposable lets the base contract cancel the request, so a late response
        // does not run against a view that is gone.
        addDisposable(disposable)
    }

    fun callAudioId(audioId:Int,
                    callSuccess: ((response: UgcMainResponse) -> Unit)){
        mvpView?.showLoading()
        checkViewAttached()
        // Unlike the article, card-creation and external-video calls, this request sends only the
        // id and no csrfToken.
        val disposable = mDataManager.callAudioUGC(audioId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    mvpView?.hideLoading()

                    if (response.code() in ServiceResult.success) {
                        callSuccess.invoke(response.body() !!)

                    } else if (response.code() in ServiceResult.error) {
                        mvpView?.showRequestNotSuccess(response.code())
                    }

                }, { e ->
                    mvpView?.hideLoading()
                    mvpView?.showError(e)
                })
        addDisposable(disposable)
    }

    fun callCreateCardId(callSuccess: ((response: UgcMainResponse) -> Unit)){
        mvpView?.showLoading()
        checkViewAttached()
        // The create request starts with the placeholder title "Untitled", a null second field,
        // the current user's id and an empty fourth field. The server's returned UgcMainResponse
        // is what the callback receives.
        val body = UgcMainResponse.FlashResponseBody("Untitled",
                null,
                mDataManager.userId,
                "")
        val disposable = mDataManager.callCreateCardId(mDataManager.csrfToken,body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    mvpView?.hideLoading()

                    if (response.code() in ServiceResult.success) {
                        callSuccess.invoke(response.body() !!)

                    } else if (response.code() in ServiceResult.error) {
                        mvpView?.showRequestNotSuccess(response.code())
                    }

                }, { e ->
                    mvpView?.hideLoading()
                    mvpView?.showError(e)
                })
        addDisposable(disposable)
    }

    /**
     * Takes no input besides the token and answers with a MaterialCreateResponse instead of a
     * UgcMainResponse, but it keeps the same loading, code and error handling.
     */
    fun callCreateUgcDocument(callSuccess: ((response: MaterialCreateResponse) -> Unit)){
        mvpView?.showLoading()
        checkViewAttached()
        val disposable = mDataManager.callCreateUgcDocument(mDataManager.csrfToken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    mvpView?.hideLoading()

                    if (response.code() in ServiceResult.success) {
                        callSuccess.invoke(response.body() !!)

                    } else if (response.code() in ServiceResult.error) {
                        mvpView?.showRequestNotSuccess(response.code())
                    }

                }, { e ->
                    mvpView?.hideLoading()
                    mvpView?.showError(e)
                })
        addDisposable(disposable)
    }

    fun callExternVideoId(contentId: Int,
                          callSuccess: ((response: UgcMainResponse) -> Unit)){
        mvpView?.showLoading()
        checkViewAttached()
        // The content id is sent together with the csrfToken to fetch information for an external
        // video.
        val disposable = mDataManager.callGetExternalVideoInfo(mDataManager.csrfToken,contentId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    mvpView?.hideLoading()

                    if (response.code() in ServiceResult.success) {
                        callSuccess.invoke(response.body() !!)

                    } else if (response.code() in ServiceResult.error) {
                        mvpView?.showRequestNotSuccess(response.code())
                    }

                }, { e ->
                    mvpView?.hideLoading()
                    mvpView?.showError(e)
                })
        addDisposable(disposable)
    }

    fun callFlashCardId(flashcardId: Int,
                        callSuccess: ((response: UgcMainResponse) -> Unit)) {
        mvpView?.showLoading()
        checkViewAttached()
// Like the audio and video lookups, this flashcard request sends only its id and no token.
val disposable = mDataManager.callFlashCardUGC(flashcardId)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe({ response ->
            mvpView?.hideLoading()

            if (response.code() in ServiceResult.success) {
                callSuccess.invoke(response.body() !!)

            } else if (response.code() in ServiceResult.error) {
                mvpView?.showRequestNotSuccess(response.code())
            }

        }, { e ->
            mvpView?.hideLoading()
            mvpView?.showError(e)
        })
        addDisposable(disposable)
    }

    /**
     * The callback receives the whole list of covers from the response body in one call, not one
     * cover at a time.
     */
    fun callLearningContentCover(callSuccess: ((response: ArrayList<UgcMainResponse.LearningContentCover>) -> Unit)){
        mvpView?.showLoading()
        checkViewAttached()
        val disposable = mDataManager.callLearningContentCover()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    mvpView?.hideLoading()

                    if (response.code() in ServiceResult.success) {
                        callSuccess.invoke(response.body() !!)

                    } else if (response.code() in ServiceResult.error) {
                        mvpView?.showRequestNotSuccess(response.code())
                    }

                }, { e ->
                    mvpView?.hideLoading()
                    mvpView?.showError(e)
                })
        addDisposable(disposable)
    }

    /**
     * The page number is forwarded unchanged, so the caller keeps track of paging. Each call
     * delivers one BaseResponseList page.
     */
    fun callMyContentwithPage(page: Int,
                              callSuccess: ((response: BaseResponseList) -> Unit)) {
        mvpView?.showLoading()
        checkViewAttached()
val disposable = mDataManager.callMyContentwithPage(page).subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe({ response ->
            mvpView?.hideLoading()

            if (response.code() in ServiceResult.success) {
                callSuccess.invoke(response.body() !!)

            } else if (response.code() in ServiceResult.error) {
                mvpView?.showRequestNotSuccess(response.code())
            }

        }, { e ->
            Logger.d("response.oode" + e)
            // This is the only method that also logs the throwable before hiding loading and
            // reporting the error.
            mvpView?.hideLoading()
            mvpView?.showError(e)
        })
        addDisposable(disposable)

    }

    fun callVideoId(videoId: Int,
                    callSuccess: ((response: UgcMainResponse) -> Unit)) {
        mvpView?.showLoading()
        checkViewAttached()
        // This mirrors callAudioId and callFlashCardId: an id-only request that returns a
        // UgcMainResponse to the callback.
        val disposable = mDataManager.callVideoUGC(videoId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    mvpView?.hideLoading()

                    if (response.code() in ServiceResult.success) {
                        callSuccess.invoke(response.body() !!)

                    } else if (response.code() in ServiceResult.error) {
                        mvpView?.showRequestNotSuccess(response.code())
                    }

                }, { e ->
                    mvpView?.hideLoading()
                    mvpView?.showError(e)
                })
        addDisposable(disposable)
    }



    fun setToolBar() {
        // Forwards to the view. Nothing happens if no view is attached.
        mvpView?.setToolBar()
    }

    fun setViewColor() {
        // Gives the view the DataManager itself rather than a chosen colour value, so the view
        // decides what to read from it.
        mvpView?.setViewColor(mDataManager)
    }
}
