/*
 * Drives the messenger list screen: it fetches messages and filter options from the data manager
 * on an IO thread and passes results to the attached view on the main thread. After each
 * successful message load it schedules another load five seconds later, so the list keeps
 * refreshing only while loads keep succeeding. The remaining methods forward UI requests straight
 * to the view.
 */
package com.talsazo.hrd.ui.main.menu.notificationmessage.message

import com.talsazo.hrd.base.mvp.BaseContract
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.remote.ServiceResult
import com.talsazo.hrd.di.ConfigPersistent
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

@ConfigPersistent
class MessagePresenter(val mDataManager: DataManager) :
    BaseContract<MessageView>() {
    override fun attachView(mvpView: MessageView) {
        super.attachView(mvpView)
    }

    /**
     * isFilter picks the progress indicator: the dialog for a filter-triggered load, the inline
     * loader otherwise. Scheduled reloads always pass false, so repeat polls never show the
     * dialog.
     */
    fun callMessenger(limit: Int, filter: HashMap<String, String>, search: String, isFilter: Boolean) {
        if (isFilter) mvpView?.showDialogProgress()
        else mvpView?.showLoading()
        addDisposable(mDataManager.callMessengerMember(limit, filter, search)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                if (isFilter) mvpView?.hideDialogProgress() else mvpView?.hideLoading()
                mvpView?.hideLoading()
                // A response code that is in neither success nor error only ends the progress
                // indicator. No reload is scheduled in that case or on an error code.
                when (it.code()) {
                    in ServiceResult.success -> {
                        // The body is shown, then the next poll is queued with the same limit,
                        // filter and search, so a load finishing now triggers the next fetch about
                        // 5000 ms later.
                        mvpView?.setMessenger(it.body()!!)
                        // Poll for new messages again after five seconds
                        addDisposable(Observable.timer(5000, TimeUnit.MILLISECONDS)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .map { callMessenger(limit, filter, search, false) }
                            .subscribe())
                    }
                    in ServiceResult.error -> {
                        mvpView?.showRequestNotSuccess(it.code())
                    }
                }
            }, {
                // A thrown failure ends the progress indicator and schedules no further poll.
                if (isFilter) mvpView?.hideDialogProgress() else mvpView?.hideLoading()
                mvpView?.showError(it)
            }))
    }

    /**
     * Loads the filter options behind the progress dialog and, on a success code, hands the body
     * to the view's setFilter.
     */
    fun callMessengerFilter() {
        mvpView?.showDialogProgress()
        checkViewAttached()
        addDisposable(mDataManager.callMessengerFilter()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                mvpView?.hideDialogProgress()
                when (it.code()) {
                    in ServiceResult.success -> {
                        mvpView?.setFilter(it.body()!!)
                    }
                    in ServiceResult.error -> {
                        mvpView?.showRequestNotSuccess(it.code())
                    }
                }
            }, {
                mvpView?.hideDialogProgress()
                mvpView?.showError(it)
            }))
    }

    /**
     * Plain pass-throughs to the view; each does nothing when no view is attached.
     */
    fun setDialogFilter() {
        mvpView?.setDialogFilter()
    }

    fun setDict() {
        mvpView?.setDict()
    }

    fun setOnClickSearch(keyWord: String) {
        mvpView?.setOnClickSearch(keyWord)
    }

    fun setProgressDialog() {
        mvpView?.setProgressDialog()
    }

    fun setViewColor() {
        mvpView?.setViewColor(mDataManager)
    }
}
