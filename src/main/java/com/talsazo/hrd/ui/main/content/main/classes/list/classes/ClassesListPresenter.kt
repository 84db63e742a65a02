/*
 * Loads a paged list of classes from one of five data sources and hands it to a ClassesListView.
 * Each call method first shows loading. It then builds a Single from mDataManager that runs on the
 * io scheduler and delivers on the Android main thread. On completion it hides loading and routes
 * the outcome: codes in ServiceResult.success pass the body to setClassesList, codes in
 * ServiceResult.error go to showRequestNotSuccess, and thrown errors go to showError. Every
 * subscription is passed to addDisposable, and all view calls use safe calls, so a null mvpView
 * skips them.
 */
package com.talsazo.hrd.ui.main.content.main.classes.list.classes

import com.talsazo.hrd.base.mvp.BaseContract
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.remote.ServiceResult
import com.talsazo.hrd.di.ConfigPersistent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

@ConfigPersistent
class ClassesListPresenter(val mDataManager: DataManager): BaseContract<ClassesListView>() {

    override fun attachView(mvpView: ClassesListView) {
        super.attachView(mvpView)
    }

    /**
     * contentId and contentTypeId select the category content, page_index selects the page, and
     * filter is forwarded unchanged to the data manager.
     */
    fun callCategoryClassesList(contentId: Int, contentTypeId: Int, page_index: Int, filter: HashMap<String, Any>) {
        mvpView?.showLoading()
        // showLoading has already been requested before this check runs, through a safe call that
        // does nothing when mvpView is null.
        checkViewAttached()

        val single = mDataManager.callCategoryContentType(contentId, contentTypeId, page_index, filter)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        val disposable = single.subscribe({
            response ->
            mvpView?.hideLoading()

            // A code in neither ServiceResult set triggers no view callback beyond hideLoading, so
            // whatever list the view shows stays as it was.
            when (response.code()) {
                in ServiceResult.success -> {
                    // The body is asserted non-null with !!, so a success code with a null body
                    // throws here instead of reaching setClassesList.
                    mvpView?.setClassesList(response.body()!!)
                }

                in ServiceResult.error -> {
                    mvpView?.showRequestNotSuccess(response.code())
                }
            }
        }) {
            // Errors emitted by the Single, such as a failed connection, arrive in this lambda
            // instead of the when block, and loading is hidden first here too.
            e ->
            mvpView?.hideLoading()
            mvpView?.showError(e)
        }
        // The subscription is handed to BaseContract through addDisposable instead of the
        // reference being dropped.
        addDisposable(disposable)
    }

    /**
     * Same flow as callCategoryClassesList, but it queries the general class list using only a
     * page index and a filter.
     */
    fun callClassesList(page_index: Int, filter: HashMap<String, Any>) {
        mvpView?.showLoading()
        checkViewAttached()

        val single = mDataManager.callClassesList(page_index, filter)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        val disposable = single.subscribe({
            response ->
            mvpView?.hideLoading()

            when (response.code()) {
                in ServiceResult.success -> {
                    mvpView?.setClassesList(response.body()!!)
                }

                in ServiceResult.error -> {
                    mvpView?.showRequestNotSuccess(response.code())
                }
            }
        }) {
            e ->
            mvpView?.hideLoading()
            mvpView?.showError(e)
        }
        addDisposable(disposable)
    }

    /**
     * Uses the content-program detail endpoint; java.util.HashMap is the same type as the Kotlin
     * HashMap used in the other methods.
     */
    fun callContentProgramClassesList(contentId: Int, contentTypeId: Int, page_index: Int, filter: java.util.HashMap<String, Any>) {
        mvpView?.showLoading()
        checkViewAttached()

        val single = mDataManager.callContentProgramContentTypeDetail(contentId, contentTypeId, page_index, filter)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

        val disposable = single.subscribe({
            response ->
            mvpView?.hideLoading()

            when (response.code()) {
                in ServiceResult.success -> {
                    mvpView?.setClassesList(response.body()!!)
                }

                in ServiceResult.error -> {
                    mvpView?.showRequestNotSuccess(response.code())
                }
            }
        }) {
            e ->
            mvpView?.hideLoading()
            mvpView?.showError(e)
        }
        addDisposable(disposable)
    }

    /**
     * Takes contentType as a String instead of a numeric type id and sends no filter.
     */
    fun callContentProviderClassesList(contentId: Int, contentType: String, page_index: Int) {
        mvpView?.showLoading()
        checkViewAttached()

        val single = mDataManager.callContentProviderContentType(contentId, contentType, page_index)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        val disposable = single.subscribe({
            response ->
            mvpView?.hideLoading()

            when (response.code()) {
                in ServiceResult.success -> {
                    mvpView?.setClassesList(response.body()!!)
                }

                in ServiceResult.error -> {
                    mvpView?.showRequestNotSuccess(response.code())
                }
            }
        }) {
            e ->
            mvpView?.hideLoading()
            mvpView?.showError(e)
        }
        addDisposable(disposable)
    }

    /**
     * Mirrors callContentProviderClassesList against the instructor endpoint, with the same
     * parameter shapes.
     */
    fun callInstructorClassesList(contentId: Int, contentType: String, page_index: Int) {
        mvpView?.showLoading()
        checkViewAttached()

        val single = mDataManager.callInstructorContentType(contentId, contentType, page_index)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        val disposable = single.subscribe({
            response ->
            mvpView?.hideLoading()

            when (response.code()) {
                in ServiceResult.success -> {
                    mvpView?.setClassesList(response.body()!!)
                }

                in ServiceResult.error -> {
                    mvpView?.showRequestNotSuccess(response.code())
                }
            }
        }) {
            e ->
            mvpView?.hideLoading()
            mvpView?.showError(e)
        }
        addDisposable(disposable)
    }

    fun setToolBar() {
        mvpView?.setToolBar()
    }

    /**
     * Passes the whole DataManager to the view instead of a value derived from it.
     */
    fun setViewColor() {
        mvpView?.setViewColor(mDataManager)
    }

}
