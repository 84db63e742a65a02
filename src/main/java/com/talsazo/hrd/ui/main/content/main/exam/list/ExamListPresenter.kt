/*
 * Loads paged exam lists for an ExamListView from five DataManager endpoints, one for each context
 * the list can be opened from. Every call takes the same path: show loading, run the request on
 * the io scheduler, deliver it on the Android main thread, hide loading, then route the result.
 * Response codes in ServiceResult.success send the body to setExamList, codes in
 * ServiceResult.error go to showRequestNotSuccess, and a thrown error goes to showError. Each
 * subscription is handed to addDisposable so the base contract holds it.
 */
package com.talsazo.hrd.ui.main.content.main.exam.list

import com.talsazo.core.model.filter.Filter
import com.talsazo.hrd.base.mvp.BaseContract
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.remote.ServiceResult
import com.talsazo.hrd.di.ConfigPersistent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

@ConfigPersistent
class ExamListPresenter(val mDataManager: DataManager) : BaseContract<ExamListView>() {

    private var mFilterList = arrayListOf<Filter>()

    fun callContentProviderExamList(contentId : Int, contentType : String, page_index : Int) {
        // The safe call means showLoading is skipped rather than failing when no view is attached,
        // and it runs before checkViewAttached.
        mvpView?.showLoading()
        checkViewAttached()
        val disposable = mDataManager.callContentProviderContentType(contentId,contentType,page_index)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Loading is hidden before branching, so a code that is in neither set clears the
                // indicator and shows nothing else.
                mvpView?.hideLoading()
                if(it.code() in ServiceResult.success){
                    mvpView?.setExamList(it.body()!!)
                }else if(it.code() in ServiceResult.error){
                    mvpView?.showRequestNotSuccess(it.code())
                }
            }, {
                mvpView?.hideLoading()
                mvpView?.showError(it)
            })
        // Registering the disposable is what ties this request's lifetime to the base contract
        // rather than leaving it unreferenced.
        addDisposable(disposable)
    }


    /**
     * Same flow as the content provider call, but against the instructor endpoint with a string
     * content type.
     */
    fun callInstructorExamList(contentId : Int, contentType : String, page_index : Int) {
        mvpView?.showLoading()
        checkViewAttached()
        val disposable = mDataManager.callInstructorContentType(contentId,contentType,page_index)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                mvpView?.hideLoading()
                if(it.code() in ServiceResult.success){
                    mvpView?.setExamList(it.body()!!)
                }else if(it.code() in ServiceResult.error){
                    mvpView?.showRequestNotSuccess(it.code())
                }
            }, {
                mvpView?.hideLoading()
                mvpView?.showError(it)
            })
        addDisposable(disposable)
    }

    /**
     * The filter map goes to DataManager unchanged; only page_index selects which page comes back.
     */
    fun callExamList(page_index : Int,filter: HashMap<String, Any>){
        mvpView?.showLoading()
        checkViewAttached()
        val disposable = mDataManager.callExamList(page_index,filter)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                mvpView?.hideLoading()
                if(it.code() in ServiceResult.success){
                    mvpView?.setExamList(it.body()!!)
                }else if(it.code() in ServiceResult.error){
                    mvpView?.showRequestNotSuccess(it.code())
                }
            }, {
                mvpView?.hideLoading()
                mvpView?.showError(it)
            })
        addDisposable(disposable)
    }

    /**
     * Unlike the first two calls, the content type is a numeric id, and a filter map is passed
     * along with it.
     */
    fun callCategoryExamList(contentId : Int, contentTypeId : Int, page_index : Int,
                             filter: HashMap<String, Any>){
        mvpView?.showLoading()
        checkViewAttached()
        val disposable = mDataManager.callCategoryContentType(contentId,contentTypeId, page_index,filter)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                mvpView?.hideLoading()
                if(it.code() in ServiceResult.success){
                    mvpView?.setExamList(it.body()!!)
                }else if(it.code() in ServiceResult.error){
                    mvpView?.showRequestNotSuccess(it.code())
                }
            }, {
                mvpView?.hideLoading()
                mvpView?.showError(it)
            })
        addDisposable(disposable)
    }

    /**
     * Same flow as the category call, sent to the content program detail endpoint.
     */
    fun callContentProgramExamList(contentId : Int, contentTypeId : Int, page_index : Int,
                                   filter: HashMap<String, Any>){
        mvpView?.showLoading()
        checkViewAttached()
        val disposable = mDataManager.callContentProgramContentTypeDetail(
            contentId,contentTypeId, page_index,filter)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                mvpView?.hideLoading()
                if(it.code() in ServiceResult.success){
                    mvpView?.setExamList(it.body()!!)
                }else if(it.code() in ServiceResult.error){
                    mvpView?.showRequestNotSuccess(it.code())
                }
            }, {
                mvpView?.hideLoading()
                mvpView?.showError(it)
            })
        addDisposable(disposable)
    }

    /**
     * The view gets the whole DataManager and chooses its own colours from it.
     */
    fun setViewColor(){
        mvpView?.setViewColor(mDataManager)
    }

    fun setToolBar(){
        mvpView?.setToolBar()
    }

    /**
     * Only delegates to the base attachView and adds no behaviour.
     */
    override fun attachView(mvpView: ExamListView) {
        super.attachView(mvpView)
    }
}
