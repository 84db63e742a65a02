/*
 * Drives the summary screen of a request form. The setup methods pass straight through to the
 * attached view, while the network methods load or finish a form through DataManager, either by
 * form id alone or together with a content request id. Each request runs on the io scheduler and
 * reports on the Android main thread. There the progress indicator is hidden first, then the HTTP
 * code picks the outcome: a code in ServiceResult.success calls the view's success method, a code
 * in ServiceResult.error shows the code, and a stream error goes to showError. Every subscription
 * is handed to addDisposable.
 */
package com.talsazo.hrd.ui.main.content.main.publicrequest.form.summary

import com.talsazo.hrd.base.mvp.BaseContract
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.publicrequest.Summary
import com.talsazo.hrd.data.remote.ServiceResult
import com.talsazo.hrd.di.ConfigPersistent

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

@ConfigPersistent
class FormSummaryPresenter(val mDataManager:DataManager):BaseContract<FormSummaryView>(){
    override fun attachView(mvpView: FormSummaryView) {
        super.attachView(mvpView)

    }

    /**
     * These setup calls do nothing while no view is attached, because each one goes through
     * mvpView?.
     */
    fun setProgressDialog() {
        mvpView?.setProgressDialog()
    }
    fun setClickedListener() {
        mvpView?.setClickedListener()
    }
    fun setViewColor() {
        // The view receives the DataManager itself and reads its colours from it.
        mvpView?.setViewColor(mDataManager)
    }
    fun setToolBar() {
        mvpView?.setToolBar()
    }
    fun setDict() {
        mvpView?.setDict()
    }

    fun callRequestFormSummary(requestFormId:Int){
        // The loading indicator is shown before checkViewAttached runs, and it is skipped when
        // mvpView is null.
        mvpView?.showLoading()
        checkViewAttached()

        mDataManager!!.callRequestFormSummary(requestFormId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(
                        { response ->
                            mvpView?.hideLoading()
                            // A code that is in neither range, such as one that belongs to no
                            // ServiceResult set, only hides the loading indicator and sends
                            // nothing further to the view.
                            when (response.code()) {
                                in ServiceResult.success -> {
                                    // The body must be non-null here, because !! throws on null;
                                    // it is then cast to Summary for the view.
                                    mvpView?.setFormSummary(response.body()!! as Summary)

                                }
                                in ServiceResult.error -> {
                                    mvpView?.showRequestNotSuccess(response.code())

                                }
                            }
                        }, { error ->
                    mvpView?.hideLoading()
                    mvpView?.showError(error)
                }).let{
                    // The subscription is registered with the base contract, which keeps the
                    // request's disposable.
                    addDisposable(it)
                }
    }
    /**
     * Does the same as callRequestFormSummary, but sends both the content request id and the form
     * id.
     */
    fun callContentRequestRequestFormSummary(contentRequestId:Int,requestFormId:Int){
       mvpView?.showLoading()
        checkViewAttached()

        mDataManager!!.callContentRequestRequestFormSummary(contentRequestId,requestFormId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(
                        { response ->
                    mvpView?.hideLoading()
                            when (response.code()) {
                                in ServiceResult.success -> {
                                    mvpView?.setFormSummary(response.body()!! as Summary)

                                }
                                in ServiceResult.error -> {
                                    mvpView?.showRequestNotSuccess(response.code())

                                }
                            }
                        }, { error ->
                    mvpView?.hideLoading()
                    mvpView?.showError(error)
                }).let{
                    addDisposable(it)
                }
    }

    /**
     * Finishing uses the dialog progress instead of the loading indicator, and on success it only
     * signals setFinish, with no body read.
     */
    fun callRequestFormSectionFinish(requestFormId:Int){
        mvpView?.showDialogProgress()
        checkViewAttached()

        mDataManager.callRequestFormFinish(requestFormId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(
                        { response ->
                            mvpView?.hideDialogProgress()
                            when (response.code()) {
                                in ServiceResult.success -> {
                                    // The response body is never read on success; the status code
                                    // alone marks the form as finished.
                                    mvpView?.setFinish()
                                }
                                in ServiceResult.error -> {
                                    mvpView?.showRequestNotSuccess(response.code())

                                }
                            }
                        }, { error ->
                    mvpView?.hideDialogProgress()
                    mvpView?.showError(error)
                }).let{
                    addDisposable(it)
                }
    }
    /**
     * Does the same as callRequestFormSectionFinish, scoped by the content request id as well as
     * the form id.
     */
    fun callContentRequestRequestFormSectionFinish(contentRequestId:Int,requestFormId:Int){
        mvpView?.showDialogProgress()
        checkViewAttached()

        mDataManager!!.callContentRequestRequestFormFinish(contentRequestId,requestFormId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(
                        { response ->
                            mvpView?.hideDialogProgress()
                            when (response.code()) {
                                in ServiceResult.success -> {
                                    mvpView?.setFinish()
                                }
                                in ServiceResult.error -> {
                                    mvpView?.showRequestNotSuccess(response.code())

                                }
                            }
                        }, { error ->
                    mvpView?.hideDialogProgress()
                    mvpView?.showError(error)
                }).let{
                    addDisposable(it)
                }
    }
}
