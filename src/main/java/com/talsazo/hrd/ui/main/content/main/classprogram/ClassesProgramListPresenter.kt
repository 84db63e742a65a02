/*
 * Loads one page of the class-program list and forwards the outcome to the attached view. The
 * request runs on the RxJava io scheduler and its result is delivered on the Android main thread,
 * so every view call happens on the UI thread. The other two methods only pass calls through to
 * the view.
 */
package com.talsazo.hrd.ui.main.content.main.classprogram

import com.talsazo.core.model.filter.Filter
import com.talsazo.hrd.base.mvp.BaseContract
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.remote.ServiceResult
import com.talsazo.hrd.di.ConfigPersistent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

@ConfigPersistent
class ClassesProgramListPresenter(val mDataManager: DataManager)
    : BaseContract<ClassesProgramListView>()
{
    private var mFilterList = ArrayList<Filter>()

    override fun attachView(mvpView: ClassesProgramListView) {
        super.attachView(mvpView)
    }

    /**
     * The loading indicator is hidden before the status code is checked, so it disappears in every
     * outcome. A code in neither ServiceResult.success nor ServiceResult.error changes nothing
     * else.
     */
    fun callContentProgramClassesList(page_index: Int, filter: HashMap<String, Any>) {
        mvpView?.showLoading()
        checkViewAttached()
        addDisposable(
            mDataManager.callClassesProgramList(page_index, filter)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    mvpView?.hideLoading()
                    when(response.code()) {
                        in ServiceResult.success -> { mvpView?.setClassesProgramList(response.body()!!) }
                        in ServiceResult.error -> { mvpView?.showRequestNotSuccess(response.code()) }
                    }
                }, {
                        e ->
                    mvpView?.hideLoading()
                    mvpView?.showError(e)
                }))
    }

    fun setProgressDialog() {
        mvpView?.setProgressDialog()
    }

    fun setViewColor() {
        mvpView?.setViewColor(mDataManager)
    }
}
