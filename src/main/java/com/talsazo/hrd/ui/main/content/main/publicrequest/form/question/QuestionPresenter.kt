/*
 * Uploads files for a public request form and deletes uploaded files through the data manager, and
 * reports each result to the attached view. Each call sends the current CSRF token. Each request
 * runs on the IO scheduler and its result is delivered on the Android main thread. Status codes
 * are sorted into the success and error ranges defined in ServiceResult.
 */
package com.talsazo.hrd.ui.main.content.main.publicrequest.form.question

import com.talsazo.hrd.base.mvp.BaseContract
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.base.BaseUpload
import com.talsazo.hrd.data.remote.ServiceResult
import com.talsazo.hrd.di.ConfigPersistent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import okhttp3.MultipartBody
import okhttp3.RequestBody

@ConfigPersistent
class QuestionPresenter(val mDataManager: DataManager) : BaseContract<QuestionView>() {
    override fun attachView(mvpView: QuestionView) {
        super.attachView(mvpView)
    }

    fun callUpload(body: MultipartBody.Part, name: RequestBody) {
        checkViewAttached()
        val single = mDataManager
                .callRequestFormUpload(mDataManager.getCSRFToken(),body,name)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        // If a status code falls in neither range, the view gets no callback. Network failures go
        // to showError instead.
        val singleValue = single.subscribe({ response ->
            if (response.code() in ServiceResult.success) {
                mvpView?.setUploadSuccess(response.body()!! as BaseUpload)
            } else if (response.code() in ServiceResult.error) {
                mvpView?.showRequestNotSuccess(response.code())
            }
        }, { error ->
            mvpView?.showError(error)
        })
        // The subscription is stored with the base contract's disposables rather than being
        // dropped.
        addDisposable(singleValue)
    }

    fun callUploadDelete(uploadId: Int) {
        checkViewAttached()
        val single = mDataManager
                .callRequestFormUploadDelete(mDataManager.getCSRFToken(),uploadId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        val singleValue = single.subscribe({ response ->
            if (response.code() in ServiceResult.success) {
                // A successful delete passes nothing back; the view only learns that the delete
                // succeeded.
                mvpView?.setUploadDelete()
            } else if (response.code() in ServiceResult.error) {
                mvpView?.showRequestNotSuccess(response.code())
            }
        }, { error ->
            mvpView?.showError(error)
        })
        addDisposable(singleValue)
    }


    fun setViewColor() {
        // This makes no request; the view receives the data manager itself.
        mvpView?.setViewColor(mDataManager)
    }

}
