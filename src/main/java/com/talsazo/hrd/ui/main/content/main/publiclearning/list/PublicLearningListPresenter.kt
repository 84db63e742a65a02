/*
 * Loads pages of learning items from DataManager and hands them to a PublicLearningListView. Each
 * load method shows loading, picks the DataManager request for its source (public list, content
 * provider, content program, category or instructor), runs it on the io scheduler and handles the
 * reply on the main thread. Every reply hides loading and is then routed by its HTTP status code:
 * codes in ServiceResult.success pass the body to setPublicLearningList, and codes in
 * ServiceResult.error go to showRequestNotSuccess. Thrown errors go to showError. Because every
 * source uses the same view callback, the view cannot tell which request filled it.
 */
package com.talsazo.hrd.ui.main.content.main.publiclearning.list

import com.talsazo.hrd.base.mvp.BaseContract
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.remote.ServiceResult
import com.talsazo.hrd.di.ConfigPersistent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

@ConfigPersistent
class PublicLearningListPresenter
/**
 * mDataManager serves every request here and is also passed to the view by setViewColor.
 */
constructor(val mDataManager: DataManager) : BaseContract<PublicLearningListView>(){
    override fun attachView(mvpView: PublicLearningListView) {
        super.attachView(mvpView)
    }

    // A contentSourceId of 0 means no content source, so the general list is requested. Any other
    // value requests that source's list, with the same page and filter.
    fun callPublicLearningList(page_index:Int, contentSourceId:Int, filter: HashMap<String,Any?>){
        mvpView?.showLoading()
        checkViewAttached()
        addDisposable(
            { if(contentSourceId == 0){
                mDataManager.callPublicLearningList(page_index, filter)
            }else{
                mDataManager.callPublicLearningListWithContentSource(page_index, contentSourceId, filter)
            } }.invoke()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    mvpView?.hideLoading()
                    // A code found in neither set, for example one listed in neither ServiceResult
                    // set, only hides loading and shows nothing else.
                    if (it.code() in ServiceResult.success) {
                        mvpView?.setPublicLearningList(it.body()!!)
                    } else if (it.code() in ServiceResult.error) {
                        mvpView?.showRequestNotSuccess(it.code())
                    }
                },{
                    // Network or parsing failures land here instead of in the status-code branch,
                    // so loading is hidden on this path too.
                    mvpView?.hideLoading()
                    mvpView?.showError(it)
                })
        )
    }

    // Here contentType is a String, and no filter map is sent.
    fun callContentProviderLearningPathList(contentId: Int, contentType: String, page_index: Int){
        mvpView?.showLoading()
        checkViewAttached()
        addDisposable(
            mDataManager.callContentProviderContentType(contentId, contentType, page_index)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    mvpView?.hideLoading()
                    if (it.code() in ServiceResult.success) {
                        mvpView?.setPublicLearningList(it.body()!!)
                    } else if (it.code() in ServiceResult.error) {
                        mvpView?.showRequestNotSuccess(it.code())
                    }
                },{
                    mvpView?.hideLoading()
                    mvpView?.showError(it)
                })
        )
    }

    // Same flow as above, but the type is a numeric id and a filter map is sent.
    fun callContentProgramLearninPathList(contentId: Int, contentTypeId: Int, page_index: Int, filter: HashMap<String,Any>){
        mvpView?.showLoading()
        checkViewAttached()
        addDisposable(
            mDataManager.callContentProgramContentTypeDetail(contentId, contentTypeId, page_index, filter)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    mvpView?.hideLoading()
                    if (it.code() in ServiceResult.success) {
                        mvpView?.setPublicLearningList(it.body()!!)
                    } else if (it.code() in ServiceResult.error) {
                        mvpView?.showRequestNotSuccess(it.code())
                    }
                },{
                    mvpView?.hideLoading()
                    mvpView?.showError(it)
                })
        )
    }

    // Category source, with the same id, type id, page and filter arguments as the program
    // request.
    fun callCategoryLearningPathList(contentId: Int, contentTypeId: Int, page_index: Int, filter: HashMap<String,Any>){
        mvpView?.showLoading()
        checkViewAttached()
        addDisposable(
            mDataManager.callCategoryContentType(contentId, contentTypeId, page_index, filter)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    mvpView?.hideLoading()
                    if (it.code() in ServiceResult.success) {
                        mvpView?.setPublicLearningList(it.body()!!)
                    } else if (it.code() in ServiceResult.error) {
                        mvpView?.showRequestNotSuccess(it.code())
                    }
                },{
                    mvpView?.hideLoading()
                    mvpView?.showError(it)
                })
        )
    }

    // Instructor source, which takes a String content type and no filter, like the
    // content-provider request.
    fun callInstructorLearningPathList(contentId: Int, contentType: String, page_index: Int){
        mvpView?.showLoading()
        checkViewAttached()
        addDisposable(
            mDataManager.callInstructorContentType(contentId, contentType, page_index)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    mvpView?.hideLoading()
                    if (it.code() in ServiceResult.success) {
                        mvpView?.setPublicLearningList(it.body()!!)
                    } else if (it.code() in ServiceResult.error) {
                        mvpView?.showRequestNotSuccess(it.code())
                    }
                },{
                    mvpView?.hideLoading()
                    mvpView?.showError(it)
                })
        )
    }

    // The view colors itself from the DataManager it is handed.
    fun setViewColor(){
        mvpView?.setViewColor(mDataManager)
    }

    fun setToolBar(){
        mvpView?.setToolBar()
    }
}
