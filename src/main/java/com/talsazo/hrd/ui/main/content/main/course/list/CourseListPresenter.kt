/*
 * Loads pages of courses for the course list screen from five different DataManager sources and
 * pushes the outcome into the attached CourseListView. Each fetch method follows the same path: it
 * shows the loading indicator, requests on the io scheduler, switches back to the Android main
 * thread and hides the indicator. It then routes the response by HTTP code to setCourseList or
 * showRequestNotSuccess, or a thrown error to showError. Every view call goes through the nullable
 * mvpView, so a result that arrives while no view is attached is dropped. Each subscription is
 * handed to addDisposable on the base contract.
 */
package com.talsazo.hrd.ui.main.content.main.course.list

import com.talsazo.core.model.filter.Filter
import com.talsazo.hrd.base.mvp.BaseContract
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.remote.ServiceResult
import com.talsazo.hrd.di.ConfigPersistent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.ArrayList
import java.util.HashMap

@ConfigPersistent
class CourseListPresenter
constructor(val mDataManager: DataManager) : BaseContract<CourseListView>() {

    private var mFilterList: ArrayList<Filter> = ArrayList()

    override fun attachView(mvpView: CourseListView) {
        super.attachView(mvpView)
    }

    // Fetches one page of courses for a category, passing contentId, contentTypeId, page_index and
    // the filter map to the DataManager unchanged.
    fun callCategoryCourseList(contentId: Int, contentTypeId: Int, page_index: Int,
                               filter: HashMap<String, Any>) {
        // This runs before checkViewAttached, and the ?. call makes it do nothing if no view is
        // attached yet.
        mvpView?.showLoading()
        checkViewAttached()
        // Network work runs on the io scheduler while every callback lands on the main thread,
        // which the view updates below need.
        val disposable = mDataManager.callCategoryContentType(contentId, contentTypeId, page_index,
                filter)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    mvpView?.hideLoading()
                    // A code found in neither ServiceResult.success nor ServiceResult.error only
                    // hides the spinner and leaves the list unchanged.
                    when (response.code()) {
                        in ServiceResult.success -> {
                            mvpView?.setCourseList(response.body()!!)
                        }
                        in ServiceResult.error -> {
                            mvpView?.showRequestNotSuccess(response.code())
                        }
                    }
                }, { error ->
                    mvpView?.hideLoading()
                    // Reached on thrown failures such as a lost connection, not on HTTP error
                    // statuses, which arrive as responses with a code.
                    mvpView?.showError(error)
                })
        addDisposable(disposable)
    }

    // Same flow as callCategoryCourseList, but the pages come from the content program source via
    // callContentProgramContentTypeDetail.
    fun callContentProgramCourseList(contentId: Int, contentTypeId: Int, page_index: Int,
                                     filter: HashMap<String, Any>) {
        mvpView?.showLoading()
        checkViewAttached()
        val disposable = mDataManager.callContentProgramContentTypeDetail(contentId, contentTypeId, page_index,
                filter)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    mvpView?.hideLoading()
                    when (response.code()) {
                        in ServiceResult.success -> {
                            mvpView?.setCourseList(response.body()!!)
                        }
                        in ServiceResult.error -> {
                            mvpView?.showRequestNotSuccess(response.code())
                        }
                    }
                }, { error ->
                    mvpView?.hideLoading()
                    mvpView?.showError(error)
                })
        addDisposable(disposable)
    }

    // Content provider listing, where the content type is a String and no filter map is sent, so
    // only contentId and page_index vary the result.
    fun callContentProviderCourseList(contentId: Int, contentType: String, page_index: Int) {
        mvpView?.showLoading()
        checkViewAttached()
        val disposable = mDataManager.callContentProviderContentType(contentId, contentType, page_index)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    mvpView?.hideLoading()
                    when (response.code()) {
                        in ServiceResult.success -> {
                            mvpView?.setCourseList(response.body()!!)
                        }
                        in ServiceResult.error -> {
                            mvpView?.showRequestNotSuccess(response.code())
                        }
                    }
                }, { error ->
                    mvpView?.hideLoading()
                    mvpView?.showError(error)
                })
        addDisposable(disposable)
    }

    // Unscoped course listing, where only the page number and the filter map choose what comes
    // back.
    fun callCourseList(page_index: Int, filter: HashMap<String, Any>) {
        mvpView?.showLoading()
        checkViewAttached()
        val disposable = mDataManager.callCourseList(page_index, filter)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    mvpView?.hideLoading()
                    when (response.code()) {
                        in ServiceResult.success -> {
                            mvpView?.setCourseList(response.body()!!)
                        }
                        in ServiceResult.error -> {
                            mvpView?.showRequestNotSuccess(response.code())
                        }
                    }
                }, { error ->
                    mvpView?.hideLoading()
                    mvpView?.showError(error)
                })
        addDisposable(disposable)
    }

    // Instructor listing, shaped like callContentProviderCourseList, with a String content type
    // and no filter.
    fun callInstructorCourseList(contentId: Int, contentType: String, page_index: Int) {
        mvpView?.showLoading()
        checkViewAttached()
        val disposable = mDataManager.callInstructorContentType(contentId, contentType, page_index)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    mvpView?.hideLoading()
                    when (response.code()) {
                        in ServiceResult.success -> {
                            mvpView?.setCourseList(response.body()!!)
                        }
                        in ServiceResult.error -> {
                            mvpView?.showRequestNotSuccess(response.code())
                        }
                    }
                }, { error ->
                    mvpView?.hideLoading()
                    mvpView?.showError(error)
                })
        addDisposable(disposable)
    }

    fun setToolBar() {
        mvpView?.setToolBar()
    }

    // Passes the DataManager itself so the view can read whatever colour settings it needs from
    // it.
    fun setViewColor() {
        mvpView?.setViewColor(mDataManager)
    }
}
