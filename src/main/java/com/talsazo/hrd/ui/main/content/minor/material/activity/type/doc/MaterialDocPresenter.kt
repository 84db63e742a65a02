/*
 * Fetches PDF documents for a material screen and hands their byte streams to an attached
 * MaterialDocView. Each of the three fetch methods shows loading and checks that the view is
 * attached. It then runs its request on the io scheduler, delivers on the main thread and hides
 * loading. Success codes go to a PDF setter, error codes go to showRequestNotSuccess, and thrown
 * errors go to showError. Every subscription is registered through addDisposable.
 */
package com.talsazo.hrd.ui.main.content.minor.material.activity.type.doc

import com.talsazo.hrd.base.mvp.BaseContract
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.material.Content
import com.talsazo.hrd.data.remote.ServiceResult
import com.talsazo.hrd.di.ConfigPersistent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import storage.StorageApi

@ConfigPersistent
class MaterialDocPresenter(
    val mDataManager: DataManager,
) :
    BaseContract<MaterialDocView>(),
    KoinComponent {

    private var mContent: Content? = null
    /**
     * Resolved lazily from Koin on first use, and only callDownloadPdf reads it.
     */
    private val storageRepository: StorageApi by inject()

    override fun attachView(mvpView: MaterialDocView) {
        super.attachView(mvpView)
    }

    fun callContentMemoReport(contentRequestId: Int) {
        // showLoading runs before checkViewAttached, so the call goes through the nullable view
        // even when the check then fails.
        mvpView?.showLoading()
        checkViewAttached()
        addDisposable(mDataManager.callContentMemoReport(contentRequestId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                val code = response.code()
                // A code in neither ServiceResult.success nor ServiceResult.error matches no
                // branch, so the loading indicator stays shown.
                when (code) {
                    in ServiceResult.success -> {
                        mvpView?.hideLoading()
                        // The stream goes to setPdfViewContentRequest, which is the same setter
                        // callContentRequestReport uses, so the view receives both reports the
                        // same way.
                        mvpView?.setPdfViewContentRequest(response.body()!!.byteStream())
                    }
                    in ServiceResult.error -> {
                        mvpView?.hideLoading()
                        mvpView?.showRequestNotSuccess(response.code())
                    }
                }
            }, { e ->
                mvpView?.hideLoading()
                mvpView?.showError(e)
            })
        )
    }

    /**
     * Same flow as callContentMemoReport, differing only in the DataManager call it subscribes to.
     */
    fun callContentRequestReport(contentRequestId: Int) {
        mvpView?.showLoading()
        checkViewAttached()
        addDisposable(mDataManager.callContentRequestReport(contentRequestId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                val code = response.code()
                when (code) {
                    in ServiceResult.success -> {
                        mvpView?.hideLoading()
                        mvpView?.setPdfViewContentRequest(response.body()!!.byteStream())
                    }
                    in ServiceResult.error -> {
                        mvpView?.hideLoading()
                        mvpView?.showRequestNotSuccess(response.code())
                    }
                }
            }, { e ->
                mvpView?.hideLoading()
                mvpView?.showError(e)
            })
        )
    }

    /**
     * Unlike the report calls, the file comes by URL from the Koin-injected StorageApi and is
     * delivered through setPdfView.
     */
    fun callDownloadPdf(url: String) {
        mvpView?.showLoading()
        checkViewAttached()
        addDisposable(storageRepository.callDownloadFile(url)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                val code = response.code()
                when (code) {
                    in ServiceResult.success -> {
                        mvpView?.hideLoading()
                        mvpView?.setPdfView(response.body()!!.byteStream())
                    }
                    in ServiceResult.error -> {
                        mvpView?.hideLoading()
                        mvpView?.showRequestNotSuccess(response.code())
                    }
                }
            }, { e ->
                mvpView?.hideLoading()
                mvpView?.showError(e)
            })
        )
    }

    fun setToolBar() {
        mvpView?.setToolBar()
    }

    fun setViewColor() {
        // The view receives the DataManager itself and takes its colors from it.
        mvpView?.setViewColor(mDataManager)
    }
}
