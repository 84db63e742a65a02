/*
 * Presenter that fetches a playlist's collaborator groups for CollaboratorView. It shows loading,
 * runs the call on io, routes the result on the main thread, and registers the subscription with
 * addDisposable.
 */
package com.talsazo.hrd.ui.main.content.minor.playlist.collaborator

import com.talsazo.hrd.base.mvp.BaseContract
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.remote.ServiceResult
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class CollaboratorPresenter(mDataManager: DataManager) : BaseContract<CollaboratorView>() {

    val mDataManager: DataManager = mDataManager

    fun callCollaborateList(playlistId: Int) {
        mvpView?.showLoading()
        checkViewAttached()
        val disposable = mDataManager.callCollaborateGroupList(playlistId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                mvpView?.hideLoading()
                // Codes in ServiceResult.success pass the body list to the view, and codes in
                // ServiceResult.error show an alert. Any other code only hides the loading.
                // Network failures go to showError instead.
                when (response.code()) {
                    in ServiceResult.success -> {
                        val list = response.body()!!
                        mvpView?.setCollaborateGroupList(list)
                    }
                    in ServiceResult.error -> {
                        mvpView?.showRequestNotSuccess(response.code())
                    }
                }
            }, { error ->
                mvpView?.hideLoading()
                mvpView?.showError(error)
            })
        addDisposable(disposable)
    }

}
