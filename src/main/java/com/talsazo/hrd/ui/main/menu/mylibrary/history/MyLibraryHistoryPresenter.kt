/*
 * Fetches one page of learning history through DataManager on an IO thread and reports back to the
 * attached view on the main thread. Page 1 uses the full-screen loading view while later pages use
 * the progress dialog, and the matching indicator is hidden before the result is delivered.
 * Success codes pass the body to setLearningHistoryList, error codes go to showRequestNotSuccess,
 * and thrown errors go to showError. setViewColor and setProgressDialog only forward to the view,
 * which the fragment calls before its first request.
 */
package com.talsazo.hrd.ui.main.menu.mylibrary.history

import com.talsazo.hrd.base.mvp.BaseContract
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.base.BaseResponseList
import com.talsazo.hrd.data.remote.ServiceResult
import com.talsazo.hrd.di.ConfigPersistent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

@ConfigPersistent
class MyLibraryHistoryPresenter @Inject constructor(val mDataManager: DataManager) :
    BaseContract<MyLibraryHistoryView>() {
    private var mLastAdded: BaseResponseList? = null
    private var mCompetency: BaseResponseList? = null
    private var mProgress: BaseResponseList? = null
    private var mSessionList: ArrayList<Any>? = null

    override fun attachView(mvpView: MyLibraryHistoryView) {
        super.attachView(mvpView)
    }

    fun callLearningHistoryList(nextPage: Int) {
        mvpView?.let {
            // nextPage picks the indicator: page 1 shows the loading view and page 3 shows the
            // dialog, and the same test chooses which one to hide later.
            if (nextPage == 1) it.showLoading()
            else it.showDialogProgress()
        }

        checkViewAttached()
        // The subscription is registered through addDisposable, and each callback goes through
        // mvpView?.let, so nothing reaches the view while mvpView is null.
        addDisposable(
            mDataManager.callLearningHistoryList(nextPage)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    when (response.code()) {
                        in ServiceResult.success.first..ServiceResult.success.last -> {
                            mvpView?.let {
                                if (nextPage == 1) it.hideLoading()
                                else it.hideDialogProgress()

                                it.setLearningHistoryList(response.body()!!)
                            }
                        }

                        in ServiceResult.error.first..ServiceResult.error.last -> {
                            mvpView?.let {
                                if (nextPage == 1) it.hideLoading()
                                else it.hideDialogProgress()

                                it.showRequestNotSuccess(response.code())
                            }
                        }
                    }
                }) { error ->
                    mvpView?.let {
                        if (nextPage == 1) it.hideLoading()
                        else it.hideDialogProgress()

                        it.showError(error!!)
                    }
                }
        )
    }

    fun setProgressDialog() {
        mvpView?.setProgressDialog()
    }

    /**
     * Hands the injected DataManager to the view, which keeps it for dictionary text and network
     * checks.
     */
    fun setViewColor() {
        mvpView?.setViewColor(mDataManager)
    }
}
