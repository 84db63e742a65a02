/*
 * Fetches the subcategory filter list on an IO thread and hands it to the attached view on the
 * main thread. The loading indicator is shown before the request and hidden once it succeeds or
 * fails.
 */
package com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.selectcategory

import com.talsazo.hrd.base.mvp.BaseContract
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.remote.ServiceResult

class SelectCategoryPresenter(val mDataManager: DataManager): BaseContract<SelectCategoryView>() {

    fun callFilterSubcategory(){
        mvpView?.showLoading()
        checkViewAttached()
        mDataManager.callFilterSubcategory()
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe({
                mvpView?.hideLoading()
                // A code in neither ServiceResult.success nor ServiceResult.error gets no view
                // callback beyond the loading indicator being hidden.
                when (it.code()) {
                    in ServiceResult.success -> mvpView?.setCategoryList(it.body())
                    in ServiceResult.error -> mvpView?.showRequestNotSuccess(it.code())
                }
            }, {
                mvpView?.hideLoading()
                mvpView?.showError(it)
            }).addDisposable()
    }

}
