/*
 * Fetches paged activity lists from several sources through the data manager and hands each result
 * to an ActivityListView. Every call method follows the same path: show loading, check the view is
 * attached, run the request on the io scheduler, then switch to the main thread. There it hides
 * loading and routes the response by status code to setActivityList or showRequestNotSuccess, or
 * routes a thrown error to showError. Each subscription is handed to addDisposable from the base
 * contract. The toolbar and colour methods only forward to the view.
 */
package com.talsazo.hrd.ui.main.content.main.activity.list

import com.talsazo.hrd.base.mvp.BaseContract
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.remote.ServiceResult
import com.talsazo.hrd.di.ConfigPersistent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

@ConfigPersistent
class ActivityListPresenter(val mDataManager: DataManager) :
    BaseContract<ActivityListView>() {

    override fun attachView(mvpView: ActivityListView) {
        super.attachView(mvpView)

    }

    /**
     * Loads one page of the general activity list, sending the page index together with the filter
     * map.
     */
    fun callActivityList(page_index: Int, filter: HashMap<String, Any?>) {
        getMvpView()?.showLoading()
        checkViewAttached()
        // The filter is cast from HashMap<String, Any?> to HashMap<String, Any> with no runtime
        // check because generic types are erased, so entries with null values reach the data
        // manager as they are.
        this.addDisposable(
            mDataManager.callActivityList(page_index, filter as HashMap<String, Any>)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    getMvpView()?.hideLoading()
                    // Codes are matched against the ServiceResult.success and ServiceResult.error
                    // groups. A code in neither group triggers no view callback, although loading
                    // has already been hidden above.
                    when {
                        // The body is force-unwrapped, so a success code that arrives with a null
                        // body throws here instead of reaching the view.
                        response.code() in ServiceResult.success -> getMvpView()?.setActivityList(response.body()!!)
                        response.code() in ServiceResult.error -> getMvpView()?.showRequestNotSuccess(
                            response.code()
                        )
                    }
                }, { e ->
                    getMvpView()?.hideLoading()
                    // Request and conversion failures end up here, and hideLoading runs first so
                    // the loading indicator is not left showing after a failure.
                    getMvpView()?.showError(e)
                })
        )
    }

    /**
     * Uses the same flow as callActivityList, but the request goes to callCategoryContentType and
     * is scoped by contentId and contentTypeId.
     */
    fun callCategoryActivityList(
        contentId: Int,
        contentTypeId: Int,
        page_index: Int,
        filter: HashMap<String, Any?>
    ) {
        getMvpView()?.showLoading()
        checkViewAttached()
        this.addDisposable(
            mDataManager.callCategoryContentType(contentId, contentTypeId, page_index, filter as HashMap<String, Any>)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    getMvpView()?.hideLoading()
                    when {
                        response.code() in ServiceResult.success -> getMvpView()?.setActivityList(response.body()!!)
                        response.code() in ServiceResult.error -> getMvpView()?.showRequestNotSuccess(
                            response.code()
                        )
                    }
                }, { e ->
                    getMvpView()?.hideLoading()
                    getMvpView()?.showError(e)
                })
        )
    }

    /**
     * Uses the same flow again, through callContentProgramContentTypeDetail with the content id,
     * the content type id and the filter.
     */
    fun callContentProgramActivityList(
        contentId: Int,
        contentTypeId: Int,
        page_index: Int,
        filter: HashMap<String, Any?>
    ) {
        getMvpView()?.showLoading()
        checkViewAttached()
        this.addDisposable(
            mDataManager.callContentProgramContentTypeDetail(
                contentId,
                contentTypeId,
                page_index,
                filter as HashMap<String, Any>
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    getMvpView()?.hideLoading()
                    when {
                        response.code() in ServiceResult.success -> getMvpView()?.setActivityList(response.body()!!)
                        response.code() in ServiceResult.error -> getMvpView()?.showRequestNotSuccess(
                            response.code()
                        )
                    }
                }, { e ->
                    getMvpView()?.hideLoading()
                    getMvpView()?.showError(e)
                })
        )
    }

    /**
     * Unlike the filtered loaders, this one takes the content type as a string and sends no filter
     * map.
     */
    fun callContentProviderActivityList(contentId: Int, contentType: String, page_index: Int) {
        getMvpView()?.showLoading()
        checkViewAttached()
        this.addDisposable(
            mDataManager.callContentProviderContentType(contentId, contentType, page_index)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    getMvpView()?.hideLoading()
                    when {
                        response.code() in ServiceResult.success -> getMvpView()?.setActivityList(response.body()!!)
                        response.code() in ServiceResult.error -> getMvpView()?.showRequestNotSuccess(
                            response.code()
                        )
                    }
                }, { e ->
                    getMvpView()?.hideLoading()
                    getMvpView()?.showError(e)
                })
        )
    }

    /**
     * Mirrors callContentProviderActivityList but calls callInstructorContentType, so both kinds
     * of result are shown through the same setActivityList.
     */
    fun callInstructorActivityList(contentId: Int, contentType: String, page_index: Int) {
        getMvpView()?.showLoading()
        checkViewAttached()
        this.addDisposable(
            mDataManager.callInstructorContentType(contentId, contentType, page_index)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    getMvpView()?.hideLoading()
                    when {
                        response.code() in ServiceResult.success -> getMvpView()?.setActivityList(response.body()!!)
                        response.code() in ServiceResult.error -> getMvpView()?.showRequestNotSuccess(
                            response.code()
                        )
                    }
                }, { e ->
                    getMvpView()?.hideLoading()
                    getMvpView()?.showError(e)
                })
        )
    }

    fun setToolBar() {
        getMvpView()?.setToolBar()
    }

    /**
     * Passes the data manager itself to the view rather than a computed colour value.
     */
    fun setViewColor() {
        getMvpView()?.setViewColor(mDataManager)
    }
}
