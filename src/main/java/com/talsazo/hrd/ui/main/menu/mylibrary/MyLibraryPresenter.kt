/*
 * Drives the library screen's two network calls: creating a new card record and fetching the
 * content-type list. Each call shows loading on the attached view, runs the request on the IO
 * scheduler and handles the reply on the Android main thread. It sorts the HTTP code into
 * `ServiceResult.success` or `ServiceResult.error`, and any thrown failure goes to `showError`.
 * Subscriptions are handed to `addDisposable` from `BaseContract`, and the last fetched
 * content-type list is kept in `contentTypeList`.
 */
package com.talsazo.hrd.ui.main.menu.mylibrary

import com.talsazo.core.model.BaseContentType
import com.talsazo.hrd.base.mvp.BaseContract
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.flashcard.UgcMainResponse
import com.talsazo.hrd.data.remote.ServiceResult
import com.talsazo.hrd.di.ConfigPersistent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

@ConfigPersistent
class MyLibraryPresenter
@Inject constructor(val mDataManager: DataManager) : BaseContract<MyLibraryView>() {

    // Null until the first successful fetch, then overwritten by each later success.
    private var contentTypeList: List<BaseContentType>? = null

    override fun attachView(mvpView: MyLibraryView) {
        super.attachView(mvpView)
    }

    // `callSuccess` runs on the main thread only for a success code, receiving the response body.
    fun callCreateCardId(callSuccess: (body: UgcMainResponse) -> Unit) {
        mvpView?.showLoading()
        checkViewAttached()
        // A new request is built on every call, titled "Untitled" and carrying the current user id
        // from `DataManager`.
        val request = UgcMainResponse.FlashResponseBody(
            "Untitled",
            null,
            mDataManager.getUserId(),
            ""
        )
        addDisposable(
            mDataManager.callCreateCardId(mDataManager.getCSRFToken(), request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    mvpView?.hideLoading()
                    // A code in neither range does nothing beyond the `hideLoading` above.
                    when (response.code()) {
                        in ServiceResult.success -> {
                            // The `!!` assumes every success code comes with a body.
                            callSuccess(response.body()!!)
                        }
                        in ServiceResult.error -> {
                            mvpView?.showRequestNotSuccess(response.code())
                        }
                    }
                }, { ex ->
                    mvpView?.hideLoading()
                    mvpView?.showError(ex)
                })
        )
    }

    // `isUpdateAdapter` is passed unchanged to the view alongside the list.
    fun callTransactionContentTypeList(isUpdateAdapter: Boolean = false) {
        mvpView?.showLoading()
        checkViewAttached()
        addDisposable(
            mDataManager.callTransactionContentTypeList().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    when (response.code()) {
                        in ServiceResult.success -> {
                            // The list is stored before the view gets it, so the cached copy
                            // always matches what was last shown.
                            contentTypeList = response.body()!!
                            mvpView?.hideLoading()
                            mvpView?.setTransactionContentTypeList(
                                contentTypeList!!,
                                isUpdateAdapter
                            )
                        }
                        in ServiceResult.error -> {
                            // Loading is hidden inside each branch, because the success branch
                            // hides it only after storing the list.
                            mvpView?.hideLoading()
                            mvpView?.showRequestNotSuccess(response.code())
                        }
                        else -> mvpView?.hideLoading()
                    }
                }, { ex ->
                    mvpView?.hideLoading()
                    mvpView?.showError(ex)
                })
        )
    }

    fun setToolBar() {
        mvpView?.setToolBar()
    }

    fun setViewColor() {
        mvpView?.setViewColor(mDataManager = mDataManager)
    }
}
