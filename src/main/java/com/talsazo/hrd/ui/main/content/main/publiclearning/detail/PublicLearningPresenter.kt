/*
 * Drives the public learning detail screen. It forwards simple UI setup calls to the attached view
 * and runs three DataManager requests: auth code, detail and enrollment. Each request shows
 * loading, runs on the IO scheduler and delivers results on the main thread. It then hides loading
 * and either hands the result to the view or reports the status code or the throwable. Every
 * subscription is registered through addDisposable, and every view call uses mvpView?, so it is
 * skipped when no view is set.
 */
package com.talsazo.hrd.ui.main.content.main.publiclearning.detail

import com.talsazo.hrd.base.mvp.BaseContract
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.request.EcoSystemAuthCodeResponse
import com.talsazo.hrd.data.model.response.success.publiclearning.PublicLearning
import com.talsazo.hrd.data.remote.ServiceResult
import com.talsazo.hrd.di.ConfigPersistent
import com.google.gson.Gson

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

@ConfigPersistent
class PublicLearningPresenter(val mDataManager: DataManager) : BaseContract<PublicLearningView>() {

    override fun attachView(mvpView: PublicLearningView) {
        super.attachView(mvpView)
    }

    fun setProgressDialog() {
        mvpView?.setProgressDialog()
    }

    fun setToolBar() {
        mvpView?.setToolBar()
    }

    fun callAuthCode(url: String) {
        mvpView?.showLoading()
        checkViewAttached()
        // A non-successful HTTP status arrives in the success callback; only transport or parsing
        // failures reach the second lambda.
        addDisposable(
            mDataManager.callGetAuthCode(url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    mvpView?.hideLoading()
                    if (it.isSuccessful) {
                        // The body is read as raw text and parsed with Gson. If the data block is
                        // absent, a null auth code is passed straight to the view.
                        val responseString = it.body()!!.string()
                        val response = Gson().fromJson(
                            responseString,
                            EcoSystemAuthCodeResponse::class.java
                        )
                        mvpView?.setAuthWebView(response.data?.auth_code)
                    } else {
                        mvpView?.showRequestNotSuccess(it.code())
                        it.errorBody()?.string()
                    }
                }, {
                    mvpView?.hideLoading()
                    mvpView?.showError(it)
                })
        )
    }

    fun callPublicLearning(publicLearningId: Int) {
        mvpView?.showLoading()
        checkViewAttached()
        addDisposable(
            mDataManager.callPublicLearningDetail(publicLearningId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    mvpView?.hideLoading()
                    // Codes are checked against the ServiceResult.success and ServiceResult.error
                    // sets. A code in neither set only hides loading and shows nothing else.
                    if (it.code() in ServiceResult.success) {
                        // The cast throws ClassCastException if the body is null or is not a
                        // PublicLearning, and that exception is raised inside the success
                        // callback.
                        val response: PublicLearning = it.body() as PublicLearning
                        mvpView?.setPublicLearningDetail(response)
                    } else if (it.code() in ServiceResult.error) {
                        mvpView?.showRequestNotSuccess(it.code())
                    }
                }, {
                    mvpView?.hideLoading()
                    mvpView?.showError(it)
                })
        )
    }

    fun setViewColor() {
        mvpView?.setViewColor(mDataManager)
    }

    fun callPublicLearningEnroll(mPublicLearning: PublicLearning) {
        mvpView?.showLoading()
        checkViewAttached()
        addDisposable(
            mDataManager.callPublicLearningEnroll(mPublicLearning.id!!)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    mvpView?.hideLoading()
                    if (it.code() in ServiceResult.success) {
                        // On success the view opens the url already held by the passed learning;
                        // the enrollment response body is not read.
                        mvpView?.setWebView(mPublicLearning.url)
                    } else if (it.code() in ServiceResult.error) {
                        mvpView?.showRequestNotSuccess(it.code())
                    }
                }, {
                    mvpView?.hideLoading()
                    mvpView?.showError(it)
                })
        )
    }

    fun setBottomLayout() {
        mvpView?.setBottomLayout()
    }
}
