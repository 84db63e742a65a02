/*
 * Loads one page of categories, either by filter or by keyword search, and passes the result to
 * the attached CategoryListView. Each request runs on the IO scheduler and its result is delivered
 * on the Android main thread. The subscription is handed to addDisposable, which is inherited from
 * BaseContract. The view must be attached first, because checkViewAttached runs before every
 * request.
 */
package com.talsazo.hrd.ui.main.category.list

import com.talsazo.hrd.base.mvp.BaseContract
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.base.BaseResponseList
import com.talsazo.hrd.data.remote.ServiceResult
import com.talsazo.hrd.di.ConfigPersistent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import retrofit2.Response
import java.util.HashMap

@ConfigPersistent
class CategoryListPresenter(val mDataManager: DataManager) :
    BaseContract<CategoryListView>() {

    override fun attachView(mvpView: CategoryListView) {
        super.attachView(mvpView)
    }

    /**
     * The response code picks the branch: codes in ServiceResult.success send the body, cast to
     * BaseResponseList, to setCategoryList, and codes in ServiceResult.error send the code to
     * showRequestNotSuccess. A code in neither range only hides the loading indicator.
     */
    fun callCategoryList(pageIndex: Int, filter: HashMap<String, Any>) {
        mvpView?.showLoading()
        checkViewAttached()
        mDataManager.callSubCategoryList(pageIndex, filter)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .apply {
                addDisposable(subscribe({ t->
                    mvpView?.apply {
                        hideLoading()
                        when (t.code()) {
                            in ServiceResult.success -> {
                                setCategoryList(t.body() as BaseResponseList)
                            }
                            in ServiceResult.error -> {
                                showRequestNotSuccess(t.code())
                            }
                        }
                    }
                },{
                    // The error callback receives thrown failures, such as a network error, which
                    // never reach the code check above.
                    mvpView?.apply {
                        hideLoading()
                        showError(it)
                    }

                }))
            }

    }


    fun callNewSearchCategory(pageIndex: Int, keyWord : String, filterData: HashMap<String, Any>) {
        mvpView?.showLoading()
        checkViewAttached()
        // The keyword is passed last here, after the filter, which is not the order of this
        // method's own parameters.
        mDataManager.callNewSearchCategory(pageIndex,filterData,keyWord)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .apply {
                addDisposable(subscribe({ t->
                    mvpView?.apply {
                        hideLoading()
                        when (t.code()) {
                            in ServiceResult.success -> {
                                setCategoryList(t.body() as BaseResponseList)
                            }
                            in ServiceResult.error -> {
                                showRequestNotSuccess(t.code())
                            }
                        }
                    }
                },{
                    mvpView?.apply {
                        hideLoading()
                        showError(it)
                    }

                }))
            }
    }

    /**
     * Both of these methods only forward to the view and do nothing when no view is attached.
     */
    fun setToolBar(){
        mvpView?.setToolBar()
    }

    fun setViewColor(){
        mvpView?.setViewColor(mDataManager)
    }

}
