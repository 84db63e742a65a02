/*
 * Loads pages of instructors through DataManager in three ways: by content provider, by filter
 * map, or by keyword search with filters. Each request runs on the io scheduler and is observed on
 * the Android main thread. Each one shows loading first and hides it on any outcome, then routes
 * the result to the attached InstructorListView. Status codes in ServiceResult.success hand the
 * body to setInstructorList, codes in ServiceResult.error go to showRequestNotSuccess, and thrown
 * errors go to showError. Every subscription is passed to addDisposable, and all view calls use
 * the null-safe mvpView.
 */
package com.talsazo.hrd.ui.main.instructor.list

import com.talsazo.hrd.base.mvp.BaseContract
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.remote.ServiceResult
import com.talsazo.hrd.di.ConfigPersistent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

@ConfigPersistent
class InstructorListPresenter constructor(val mDataManager: DataManager) :
		BaseContract<InstructorListView>() {
    
    override fun attachView(mvpView: InstructorListView) {
        super.attachView(mvpView)
    }
    
    fun callContentProviderInstructorList(prividerId: Int, page_index: Int) {
        // showLoading runs before checkViewAttached, and through ?. it is silently skipped when no
        // view is attached.
        mvpView?.showLoading()
        checkViewAttached()
        
        mDataManager.callContentProviderInstructor(prividerId, page_index)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                               mvpView?.hideLoading()
                               // A code that falls in neither range only hides loading; the view
                               // gets no list and no alert.
                               when (response.code()) {
                                   in ServiceResult.success -> mvpView?.setInstructorList(response.body()!!)
                                   in ServiceResult.error -> mvpView?.showRequestNotSuccess(response.code())
                               }
                           }, {
                               mvpView?.hideLoading()
                               mvpView?.showError(it)
                           })
                .also { addDisposable(it) }
    }
    
    
    fun callInstructorList(page_index: Int, filter: HashMap<String, Any>) {
        mvpView?.showLoading()
        checkViewAttached()
        
        // The literal 20 is passed between the page index and the filter map for every page.
        mDataManager.callInstructorList(page_index, 20, filter)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                               mvpView?.hideLoading()
                               when (response.code()) {
                                   in ServiceResult.success -> mvpView?.setInstructorList(response.body()!!)
                                   in ServiceResult.error -> mvpView?.showRequestNotSuccess(response.code())
                               }
                           }, {
                               mvpView?.hideLoading()
                               mvpView?.showError(it)
                           })
                .also { addDisposable(it) }
    }
    
    fun callNewSearchInstructor(page_index: Int, keyWord: String, filterData: HashMap<String, Any>) {
        mvpView?.showLoading()
        checkViewAttached()
        
        // DataManager takes the filter map before the keyword, which is the reverse of this
        // method's parameter order.
        mDataManager.callNewSearchInstructor(page_index, filterData, keyWord)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                               mvpView?.hideLoading()
                               when (response.code()) {
                                   in ServiceResult.success -> mvpView?.setInstructorList(response.body()!!)
                                   in ServiceResult.error -> mvpView?.showRequestNotSuccess(response.code())
                               }
                           }, {
                               mvpView?.hideLoading()
                               mvpView?.showError(it)
                           })
                .also { addDisposable(it) }
    }
    
    fun setToolBar() {
        mvpView?.setToolBar()
    }
    
    fun setViewColor() {
        // The view receives the DataManager itself so it can read its colours.
        mvpView?.setViewColor(mDataManager)
    }
}
