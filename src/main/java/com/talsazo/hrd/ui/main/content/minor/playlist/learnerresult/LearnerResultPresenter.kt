/*
 * Fetches one page of learner progress for a playlist and passes the outcome to the attached view.
 * The request runs on the IO scheduler, its result is handled on the main thread, and the
 * subscription is handed to addDisposable.
 */
package com.talsazo.hrd.ui.main.content.minor.playlist.learnerresult

import com.talsazo.hrd.base.mvp.BaseContract
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.remote.ServiceResult
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class LearnerResultPresenter(val mDataManager: DataManager) :
    BaseContract<LearnerResultView>() {

    fun callPlaylistLearnerProgress(playlistId: Int, page_index: Int) {
        mvpView?.showLoading()
        checkViewAttached()
        mDataManager.callPlaylistLearnerProgress(playlistId, page_index)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                mvpView?.hideLoading()

                // Codes in neither the success nor the error set reach no view call other than
                // hideLoading.
                if (it.code() in ServiceResult.success) {
                    mvpView?.setLearnerResultList(it.body()!!)
                } else if (it.code() in ServiceResult.error) {
                    mvpView?.showRequestNotSuccess(it.code())
                }
            }, {
                mvpView?.hideLoading()
                mvpView?.showError(it)
            })
            .let { addDisposable(it) }
    }
}
