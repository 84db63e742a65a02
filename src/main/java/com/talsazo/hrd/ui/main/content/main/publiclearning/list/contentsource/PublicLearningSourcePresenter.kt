/*
 * Loads one page of public learning content sources and hands the outcome to the attached view.
 * The data manager call runs on the IO scheduler and its result is observed on the Android main
 * thread. A loading indicator is shown before the request and cleared in both the success and the
 * error callback. The subscription is passed to addDisposable. The remaining methods only forward
 * to the view.
 */
package com.talsazo.hrd.ui.main.content.main.publiclearning.list.contentsource

import com.talsazo.hrd.base.mvp.BaseContract
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.remote.ServiceResult
import com.talsazo.hrd.di.ConfigPersistent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

@ConfigPersistent
class PublicLearningSourcePresenter(val mDataManager: DataManager) : BaseContract<PublicLearningSourceView>() {



    override fun attachView(mvpView: PublicLearningSourceView) {
        super.attachView(mvpView)
    }

    fun callPublicLearningSourceList(page_index:Int){

        // Only page 1 gets the full loading state. Any other page value, including 0 or a negative
        // one, shows the dialog progress instead.
        if (page_index == 1) {
            mvpView?.showLoading()
        } else {
            mvpView?.showDialogProgress()
        }
        checkViewAttached()
        val disposable = mDataManager.callPublicLearningContentSourceList(page_index)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { response ->

                    mvpView?.hideLoading()
                    // Both indicators are hidden whichever one was shown, so neither callback
                    // needs to know the page index.
                    mvpView?.hideDialogProgress()

                    // A response code outside both ServiceResult ranges matches no branch, so the
                    // view gets nothing beyond the hidden indicators.
                    when(response.code()) {
                        in ServiceResult.success -> mvpView?.setPublicLearningSourceList(response.body()!!)
                        in ServiceResult.error -> mvpView?.showRequestNotSuccess(response.code())

                    }
                },
                {

                    mvpView?.hideLoading()
                    mvpView?.hideDialogProgress()

                    // Transport or parsing failures arrive here as a Throwable rather than as an
                    // HTTP code.
                    mvpView?.showError(it)
                })
        addDisposable(disposable)
    }

    fun setProgressDialog() {
        mvpView?.setProgressDialog()
    }

    fun setToolBar() {
        mvpView?.setToolBar()
    }

    fun setViewColor() {
        // The data manager itself is handed over so the view can read its colour settings
        // directly.
        mvpView?.setViewColor(mDataManager)
    }
}
