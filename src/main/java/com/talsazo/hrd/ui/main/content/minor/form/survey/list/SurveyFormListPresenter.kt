/*
 * Uploads and deletes files for the survey form list and forwards the theme data to the view. Each
 * call fetches the CSRF token from DataManager, runs the request on the io scheduler and handles
 * the result on the Android main thread. The result is routed by HTTP code: codes in
 * ServiceResult.success go to the success callback and codes in ServiceResult.error go to
 * showRequestNotSuccess. A code in neither range gets no callback. Thrown errors go to showError.
 */
package com.talsazo.hrd.ui.main.content.minor.form.survey.list

import com.talsazo.hrd.base.mvp.BaseContract
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.remote.ServiceResult
import com.talsazo.hrd.di.ConfigPersistent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import okhttp3.MultipartBody
import okhttp3.RequestBody

@ConfigPersistent
class SurveyFormListPresenter @Inject constructor(
    val mDataManager: DataManager
) : BaseContract<SurveyFormListView>() {
    /**
     * Only delegates to BaseContract.
     */
    override fun attachView(mvpView: SurveyFormListView) {
        super.attachView(mvpView)
    }

    fun callUpload(body: MultipartBody.Part, name: RequestBody) {
        // The callbacks below still use ?. on mvpView, because the view can detach while the
        // request is in flight.
        checkViewAttached()
        mDataManager.callUpload(mDataManager.getCSRFToken(), body, name)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                when (response.code()) {
                    in ServiceResult.success -> {
                        // Hands the response body to the view as it is.
                        mvpView?.setUploadSuccess(response.body()!!)
                    }

                    in ServiceResult.error -> {
                        // Passes only the code, not the error body.
                        mvpView?.showRequestNotSuccess(response.code())
                    }
                }
            }, { e ->
                mvpView?.showError(e)
            })
    }

    fun callUploadDelete(uploadId: Int) {
        checkViewAttached()
        mDataManager.callUploadDelete(mDataManager.getCSRFToken(), uploadId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                when (response.code()) {
                    in ServiceResult.success -> {
                        // The delete result carries no data to the view; only the code decides.
                        mvpView?.setUploadDelete()
                    }

                    in ServiceResult.error -> {
                        mvpView?.showRequestNotSuccess(response.code())
                    }
                }
            }, { e ->
                mvpView?.showError(e)
            })
    }

    fun setViewColor() {
        // Gives the view the DataManager so it can read its colours itself.
        mvpView?.setViewColor(mDataManager)
    }
}
