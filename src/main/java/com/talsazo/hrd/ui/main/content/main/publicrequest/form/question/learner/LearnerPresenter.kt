/*
 * Loads a page of learners for a request form and sends the result or the failure to the attached
 * LearnerView. The other methods pass setup calls (dictionary, progress dialog, toolbar, colors)
 * straight to the view. The search makes its call on the io scheduler, handles the response on the
 * main thread and gives its subscription to addDisposable.
 */
package com.talsazo.hrd.ui.main.content.main.publicrequest.form.question.learner

import com.talsazo.hrd.base.mvp.BaseContract
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.remote.ServiceResult
import com.talsazo.hrd.di.ConfigPersistent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

@ConfigPersistent
class LearnerPresenter(val mDataManager: DataManager) :
    BaseContract<LearnerView>() {

    override fun attachView(mvpView: LearnerView) {
        super.attachView(mvpView)
    }

    /**
     * page_index and search go unchanged to callRequestFormLearner, and the progress dialog is
     * shown before the call starts.
     */
    fun callSearchLearner(requestFormId: Int, page_index: Int, search: String) {
        mvpView?.showDialogProgress()
        checkViewAttached()
        val disposable = mDataManager.callRequestFormLearner(
            requestFormId,
            page_index,
            search
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                mvpView?.hideDialogProgress()
                // A code in the success range passes the body to setLearner, and a code in the
                // error range reports the code. A code in neither range only hides the progress
                // dialog.
                when (response.code()) {
                    in ServiceResult.success.first..ServiceResult.success.last -> {
                        mvpView?.setLearner(response.body()!!)
                    }
                    in ServiceResult.error.first..ServiceResult.error.last -> {
                        mvpView?.showRequestNotSuccess(response.code())
                    }
                }

            }, {
                // A thrown error, such as a network failure, hides both the dialog and the loading
                // indicator before the error is shown.
                mvpView?.hideDialogProgress()
                mvpView?.hideLoading()
                mvpView?.showError(it)
            })
        addDisposable(disposable)
    }

    fun setDict() {
        mvpView?.setDict()
    }

    fun setProgressDialog() {
        mvpView?.setProgressDialog()
    }

    fun setToolBar() {
        mvpView?.setToolBar()
    }

    fun setViewColor() {
        mvpView?.setViewColor(mDataManager)
    }
}
