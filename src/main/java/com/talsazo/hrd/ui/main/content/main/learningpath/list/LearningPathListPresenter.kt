/*
 * Fetches paged learning-path lists for one screen from six DataManager endpoints, one per
 * context: category, content program, content provider, instructor, the plain list and the
 * schedule list. Every fetch method follows the same path. It shows loading, requires an attached
 * view, runs the request on the io scheduler and delivers on the Android main thread. It then
 * hides loading and routes the result to the view. View calls use mvpView?., so they are skipped
 * whenever no view is attached.
 */
package com.talsazo.hrd.ui.main.content.main.learningpath.list

import com.talsazo.hrd.base.mvp.BaseContract
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.base.BaseResponseList
import com.talsazo.hrd.data.remote.ServiceResult
import com.talsazo.hrd.di.ConfigPersistent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

@ConfigPersistent
class LearningPathListPresenter(val mDataManager: DataManager) : BaseContract<LearningPathListView>() {

    /**
     * Adds nothing beyond the base attachView.
     */
    override fun attachView(mvpView: LearningPathListView) {
        super.attachView(mvpView)
    }

    /**
     * The category variant takes a numeric content type id and a filter map, unlike the provider
     * and instructor variants, which take a type string and no filter.
     */
    fun callCategoryLearningPathList(contentId: Int, contentTypeId: Int, page_index: Int, filter: HashMap<String, Any>) {
        mvpView?.showLoading()
        checkViewAttached()
        // Loading is hidden in both the result callback and the error callback, so the indicator
        // is cleared whether the request answers or fails.
        addDisposable(mDataManager.callCategoryContentType(contentId, contentTypeId, page_index, filter)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    mvpView?.hideLoading()
                    // The status code is matched against ServiceResult.success first, then
                    // ServiceResult.error. A code in neither range only hides loading and shows
                    // nothing else.
                    if (response.code() in ServiceResult.success) {
                        // The body is cast to BaseResponseList whichever endpoint answered, so all
                        // six variants render through the same view callback.
                        mvpView?.setLearningPathList(response.body()!! as BaseResponseList)
                    } else if (response.code() in ServiceResult.error) {
                        mvpView?.showRequestNotSuccess(response.code())
                    }
                }, { e ->
                    mvpView?.hideLoading()
                    // Errors emitted by the observable arrive here as a Throwable instead of as a
                    // status code.
                    mvpView?.showError(e)
                }))
    }

    /**
     * This follows the same flow and takes the same parameters as the category fetch, but calls
     * the content-program endpoint.
     */
    fun callContentProgramLearninPathList(contentId: Int, contentTypeId: Int, page_index: Int, filter: HashMap<String, Any>) {
        mvpView?.showLoading()
        checkViewAttached()
        addDisposable(mDataManager.callContentProgramContentTypeDetail(contentId, contentTypeId, page_index, filter)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    mvpView?.hideLoading()
                    if (response.code() in ServiceResult.success) {
                        mvpView?.setLearningPathList(response.body()!! as BaseResponseList)
                    } else if (response.code() in ServiceResult.error) {
                        mvpView?.showRequestNotSuccess(response.code())
                    }
                }, { e ->
                    mvpView?.hideLoading()
                    mvpView?.showError(e)
                }))
    }

    /**
     * The provider variant identifies the content type by string and sends no filter.
     */
    fun callContentProviderLearningPathList(contentId: Int, contentType: String, page_index: Int) {
        mvpView?.showLoading()
        checkViewAttached()
        addDisposable(mDataManager.callContentProviderContentType(contentId, contentType, page_index)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    mvpView?.hideLoading()
                    if (response.code() in ServiceResult.success) {
                        mvpView?.setLearningPathList(response.body()!! as BaseResponseList)
                    } else if (response.code() in ServiceResult.error) {
                        mvpView?.showRequestNotSuccess(response.code())
                    }
                }, { e ->
                    mvpView?.hideLoading()
                    mvpView?.showError(e)
                }))
    }

    /**
     * The instructor variant takes the same parameters as the provider variant but calls a
     * different endpoint.
     */
    fun callInstructorLearningPathList(contentId: Int, contentType: String, page_index: Int) {
        mvpView?.showLoading()
        checkViewAttached()
        addDisposable(mDataManager.callInstructorContentType(contentId, contentType, page_index)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    mvpView?.hideLoading()
                    if (response.code() in ServiceResult.success) {
                        mvpView?.setLearningPathList(response.body()!! as BaseResponseList)
                    } else if (response.code() in ServiceResult.error) {
                        mvpView?.showRequestNotSuccess(response.code())
                    }
                }, { e ->
                    mvpView?.hideLoading()
                    mvpView?.showError(e)
                }))
    }

    /**
     * The plain list has no owning content id, only a page index and a filter.
     */
    fun callLearningPathList(page_index: Int, filter: HashMap<String, Any?>) {
        mvpView?.showLoading()
        checkViewAttached()
        // Because of type erasure this cast is unchecked at runtime, so entries with null values
        // reach the DataManager unchanged.
        addDisposable(mDataManager.callLearningPathList(page_index, filter as HashMap<String, Any>)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    mvpView?.hideLoading()
                    if (response.code() in ServiceResult.success) {
                        mvpView?.setLearningPathList(response.body()!! as BaseResponseList)
                    } else if (response.code() in ServiceResult.error) {
                        mvpView?.showRequestNotSuccess(response.code())
                    }
                }, { e ->
                    mvpView?.hideLoading()
                    mvpView?.showError(e)
                }))
    }

    /**
     * Has the same page-and-filter shape as callLearningPathList, but the filter is already typed
     * non-null, so no cast is made.
     */
    fun callScheduleLearningPathList(page_index: Int, filter: HashMap<String, Any>) {
        mvpView?.showLoading()
        checkViewAttached()
        addDisposable(mDataManager.callLearningPathScheduleList(page_index, filter)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    mvpView?.hideLoading()
                    if (response.code() in ServiceResult.success) {
                        mvpView?.setLearningPathList(response.body()!! as BaseResponseList)
                    } else if (response.code() in ServiceResult.error) {
                        mvpView?.showRequestNotSuccess(response.code())
                    }
                }, { e ->
                    mvpView?.hideLoading()
                    mvpView?.showError(e)
                }))
    }

    /**
     * Delegates straight to the view and makes no request.
     */
    fun setToolBar() {
        mvpView?.setToolBar()
    }

    /**
     * Passes the DataManager through to the view instead of reading anything from it here.
     */
    fun setViewColor() {
        mvpView?.setViewColor(mDataManager)
    }
}
