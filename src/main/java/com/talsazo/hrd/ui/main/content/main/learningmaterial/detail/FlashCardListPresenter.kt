/*
 * Runs the card requests for a flash-card list screen through DataManager and reports each outcome
 * to an attached FlashCardListView. Each call method shows loading and builds an RxJava chain that
 * runs the request on the io scheduler and delivers the response on the Android main thread. It
 * then sorts the status code into a success callback or a view error. Results go to the caller's
 * callSuccess lambda, while loading, status and error display go through mvpView. Every
 * subscription is passed to addDisposable from BaseContract.
 */
package com.talsazo.hrd.ui.main.content.main.learningmaterial.detail

import com.talsazo.hrd.base.mvp.BaseContract
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.flashcard.UgcMainResponse
import com.talsazo.hrd.data.remote.ServiceResult
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Adds no fields beyond the DataManager. The view comes from BaseContract through mvpView, so
 * every view call is a safe call and is skipped if no view is present when the response arrives,
 * while callSuccess still runs.
 */
class FlashCardListPresenter (val mDataManager: DataManager) : BaseContract<FlashCardListView>() {

    override fun attachView(mvpView: FlashCardListView) {
        super.attachView(mvpView)
    }

    /**
     * Deletes the cards whose ids are in cardIdSelect under flashCardId. The ids are sent wrapped
     * in DuplicateResponse, the same body type callCardDuplicate sends, together with the CSRF
     * token taken from DataManager.
     */
    fun callCardDelete(flashCardId: Int, cardIdSelect: ArrayList<Int>, callSuccess: (UgcMainResponse.FlashCardList) -> Unit) {
        mvpView?.showLoading()
        checkViewAttached()
        val responseBody = UgcMainResponse.DuplicateResponse(cardIdSelect)
        // subscribeOn moves the request onto the io scheduler, and observeOn brings both callbacks
        // back to the main thread, so the view calls below run on that thread.
        val disposable = mDataManager.callCardDelete(mDataManager.getCSRFToken(), flashCardId, responseBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { response ->
                            mvpView?.hideLoading()
                            // A 201 is matched first and then the ServiceResult.success range, and
                            // both pass the body to callSuccess. A code that is neither 201 nor in
                            // either range leaves this when with loading hidden, but with no
                            // callback and no error shown.
                            when (response.code()) {
                                201 -> {
                                    callSuccess(response.body()!!)
                                }
                                in ServiceResult.success -> {
                                    callSuccess(response.body()!!)
                                }
                                in ServiceResult.error -> {
                                    mvpView?.showRequestNotSuccess(response.code())
                                }
                            }
                        },
                        { error ->
                            mvpView?.hideLoading()
                            // A failure thrown by the chain reaches this branch instead of the
                            // status switch, and the Throwable is handed to the view unchanged.
                            mvpView?.showError(error)
                        }
                )

        // The subscription is handed to BaseContract rather than stored here, so this presenter
        // keeps no reference to it.
        addDisposable(disposable)
    }

    /**
     * Follows the same flow as callCardDelete but calls the duplicate endpoint. The reply body is
     * again read as a FlashCardList and passed to the caller.
     */
    fun callCardDuplicate(flashCardId: Int, cardIdSelect: ArrayList<Int>, callSuccess: (UgcMainResponse.FlashCardList) -> Unit) {
        mvpView?.showLoading()
        checkViewAttached()
        val responseBody = UgcMainResponse.DuplicateResponse(cardIdSelect)
        val disposable = mDataManager.callCardDuplicate(mDataManager.getCSRFToken(), flashCardId, responseBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { response ->
                            mvpView?.hideLoading()
                            when (response.code()) {
                                201 -> {
                                    callSuccess(response.body()!!)
                                }
                                in ServiceResult.success -> {
                                    callSuccess(response.body()!!)
                                }
                                in ServiceResult.error -> {
                                    mvpView?.showRequestNotSuccess(response.code())
                                }
                            }
                        },
                        { error ->
                            mvpView?.hideLoading()
                            mvpView?.showError(error)
                        }
                )

        addDisposable(disposable)
    }

    /**
     * Fetches the cards of flashCardId with no request body: only the id and the CSRF token are
     * sent.
     */
    fun callCardList(flashCardId: Int, callSuccess: (UgcMainResponse.FlashCardList) -> Unit) {
        mvpView?.showLoading()
        checkViewAttached()
        val disposable = mDataManager.callCardList(mDataManager.getCSRFToken(), flashCardId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { response ->
                            mvpView?.hideLoading()
                            // As in the other methods, this when has no else branch, so an
                            // unmatched status gives the caller no result.
                            when (response.code()) {
                                201 -> {
                                    mvpView?.hideLoading()
                                    callSuccess(response.body()!!)
                                }
                                in ServiceResult.success -> {
                                    mvpView?.hideLoading()
                                    callSuccess(response.body()!!)
                                }
                                in ServiceResult.error -> {
                                    mvpView?.hideLoading()
                                    mvpView?.showRequestNotSuccess(response.code())
                                }
                            }
                        },
                        { error ->
                            mvpView?.hideLoading()
                            mvpView?.showError(error)
                        }
                )

        addDisposable(disposable)
    }

    /**
     * Creates one card under flashCardId and returns the whole UgcMainResponse rather than a
     * FlashCardList.
     */
    fun callCreateCardCardId(flashCardId: Int, sort: Int, callSuccess: (UgcMainResponse) -> Unit){
        mvpView?.showLoading()
        checkViewAttached()

        // The new card starts blank, with null content, an empty item list and a BackgroundColor
        // made from two empty strings. Only sort comes from the caller, so sort = 3 sends a blank
        // card with sort 3.
        val body = UgcMainResponse.FlashResponseCardIdBody(content = null,
                flashCardData = UgcMainResponse.FlashCardData(arrayListOf(),
                        UgcMainResponse.BackgroundColor("","")),
                sort = sort)

        val disposable = mDataManager.callCreateCardCardId(mDataManager.getCSRFToken(), flashCardId, body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { response ->
                            mvpView?.hideLoading()
                            // This when has no subject but tests in the same order as the other
                            // methods: exactly 201, then the success range, then the error range.
                            when {
                                response.code() == 201 -> {
                                    callSuccess(response.body()!!)
                                }
                                response.code() in ServiceResult.success -> {
                                    callSuccess(response.body()!!)
                                }
                                response.code() in ServiceResult.error -> {
                                    mvpView?.showRequestNotSuccess(response.code())
                                }
                            }
                        },
                        { error ->
                            mvpView?.hideLoading()
                            mvpView?.showError(error)
                        }
                )

        addDisposable(disposable)
    }

    /**
     * Loads one card's components. Unlike the other requests, it sends only the two ids and no
     * CSRF token.
     */
    fun callFlashCardComponent(flashCardId: Int, cardId: Int, callSuccess: (UgcMainResponse.FlashCardComponentResponse) -> Unit) {
        mvpView?.showLoading()
        checkViewAttached()

        val disposable = mDataManager.callFlashCardComponent(flashCardId, cardId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { response ->
                            mvpView?.hideLoading()
                            // There is no separate 201 branch here, so a 201 reaches callSuccess
                            // only if ServiceResult.success contains it.
                            when (response.code()) {
                                in ServiceResult.success -> {
                                    callSuccess(response.body()!!)
                                }
                                in ServiceResult.error -> {
                                    mvpView?.hideLoading()
                                    mvpView?.showRequestNotSuccess(response.code())
                                }
                            }
                        },
                        { error ->
                            mvpView?.hideLoading()
                            mvpView?.showError(error)
                        }
                )

        addDisposable(disposable)
    }

    fun setToolBar(){
        mvpView?.setToolBar()
    }

    /**
     * Passes the view the same DataManager instance that the requests above use.
     */
    fun setViewColor() {
        mvpView?.setViewColor(mDataManager)
    }

}
