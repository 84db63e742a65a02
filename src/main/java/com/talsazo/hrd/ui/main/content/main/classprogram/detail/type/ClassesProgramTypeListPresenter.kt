/*
 * Fetches one page of upcoming or past class program items through DataManager and reports the
 * outcome to the attached ClassesProgramTypeListView. Each call shows loading, runs the request on
 * the io scheduler and switches back to the main thread before touching the view, so the
 * fragment's list state changes only on the UI thread. The view is reached through the nullable
 * mvpView, so callbacks made while it is null do nothing. setViewColor is also how the view
 * obtains the DataManager.
 */
package com.talsazo.hrd.ui.main.content.main.classprogram.detail.type

import com.talsazo.core.model.filter.Filter
import com.talsazo.hrd.base.mvp.BaseContract
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.remote.ServiceResult
import com.talsazo.hrd.di.ConfigPersistent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

@ConfigPersistent
class ClassesProgramTypeListPresenter @Inject constructor(val mDataManager: DataManager) : BaseContract<ClassesProgramTypeListView>() {
    private var mFilterList : ArrayList<Filter> = ArrayList()

    override fun attachView(mvpView: ClassesProgramTypeListView) {
        super.attachView(mvpView)
    }

    /**
     * hideLoading runs on every outcome. Codes in ServiceResult.success deliver the body, and !!
     * throws if it is null. Codes in ServiceResult.error raise an alert, and any other code only
     * hides loading.
     */
    fun callContentProgramPastList(classesProgramId: Int, page_index: Int) {
        mvpView?.showLoading()
        checkViewAttached()
        // The subscription is registered through addDisposable with the base contract rather than
        // being kept here.
        addDisposable(mDataManager.callClassesProgramPast(classesProgramId, page_index)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    mvpView?.hideLoading()
                    if (response.code() in ServiceResult.success) {
                        mvpView?.setClassesProgramList(response.body()!!)
                    } else if (response.code() in ServiceResult.error) {
                        mvpView?.showRequestNotSuccess(response.code())
                    }
                }, { e: Throwable ->
                    mvpView?.hideLoading()
                    mvpView?.showError(e)
                }))
    }

    /**
     * Same flow as callContentProgramPastList; only the DataManager endpoint differs.
     */
    fun callContentProgramUpcomingList(classesProgramId: Int, page_index: Int) {
        mvpView?.showLoading()
        checkViewAttached()
        addDisposable(mDataManager.callClassesProgramUpcoming(classesProgramId, page_index)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    mvpView?.hideLoading()
                    if (response.code() in ServiceResult.success) {
                        mvpView?.setClassesProgramList(response.body()!!)
                    } else if (response.code() in ServiceResult.error) {
                        mvpView?.showRequestNotSuccess(response.code())
                    }
                }, { e: Throwable ->
                    mvpView?.hideLoading()
                    mvpView?.showError(e)
                }))
    }

    /**
     * The fragment calls this from bindUI to receive the DataManager, which it keeps for network
     * checks and error alerts.
     */
    fun setViewColor() {
        mvpView?.setViewColor(mDataManager)
    }
}
