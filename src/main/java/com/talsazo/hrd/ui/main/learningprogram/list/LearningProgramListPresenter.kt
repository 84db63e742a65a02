/*
 * Loads pages of learning programs for a list screen, either as a filtered listing or as a keyword
 * search, and hands the result to the attached LearningProgramListView. Both loads run their
 * DataManager call on the io scheduler and deliver on the Android main thread. Each shows loading
 * first, hides it on any outcome, then routes by HTTP status. Every subscription is registered
 * through addDisposable so that BaseContract can manage it.
 */
package com.talsazo.hrd.ui.main.learningprogram.list

import com.talsazo.hrd.base.mvp.BaseContract
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.remote.ServiceResult
import com.talsazo.hrd.di.ConfigPersistent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.HashMap

@ConfigPersistent
class LearningProgramListPresenter(
    val mDataManager: DataManager
) : BaseContract<LearningProgramListView>() {

    override fun attachView(mvpView: LearningProgramListView) {
        super.attachView(mvpView)
    }

    fun callLearningProgramList(page_index: Int, filter: HashMap<String, Any>) {
        mvpView?.showLoading()
        checkViewAttached()
        // The fixed 10 is passed alongside page_index to callContentProgramList, and the filter
        // map goes through unchanged.
        mDataManager.callContentProgramList(page_index, 10, filter).subscribeOn(Schedulers.io())
            .observeOn(
                AndroidSchedulers.mainThread()
            )
            .subscribe({ response ->
                mvpView?.hideLoading()
                // A code in neither ServiceResult.success nor ServiceResult.error matches no
                // branch, so the view only gets hideLoading.
                when (response.code()) {
                    in ServiceResult.success -> {
                        // A success code is expected to carry a body, because the !! turns a null
                        // body into an exception inside this callback.
                        mvpView?.setLearningProgramList(response.body()!!)
                    }
                    in ServiceResult.error -> {
                        mvpView?.showRequestNotSuccess(response.code())
                    }
                }
            }, { e ->
                mvpView?.hideLoading()
                mvpView?.showError(e)
            }).also { addDisposable(it) }
    }

    fun callNewSearchLearningProgram(
        page_index: Int,
        keyWord: String,
        filterData: HashMap<String, Any>
    ) {
        mvpView?.showLoading()
        checkViewAttached()
        // Unlike the listing call, the search passes no fixed count, and its arguments go in the
        // order page, filter, keyword.
        mDataManager.callNewSearchLearningProgram(page_index, filterData, keyWord)
            .subscribeOn(Schedulers.io())
            .observeOn(
                AndroidSchedulers.mainThread()
            )
            .subscribe({ response ->
                mvpView?.hideLoading()
                when (response.code()) {
                    in ServiceResult.success -> {
                        mvpView?.setLearningProgramList(response.body()!!)
                    }
                    in ServiceResult.error -> {
                        mvpView?.showRequestNotSuccess(response.code())
                    }
                }
            }, { e ->
                mvpView?.hideLoading()
                mvpView?.showError(e)
            }).also { addDisposable(it) }
    }

    fun setToolBar() {
        mvpView?.setToolBar()
    }

    fun setViewColor() {
        // The view receives the DataManager itself rather than values read from it. This call and
        // setToolBar do nothing when no view is attached, because mvpView is null-checked.
        mvpView?.setViewColor(mDataManager)
    }
}
