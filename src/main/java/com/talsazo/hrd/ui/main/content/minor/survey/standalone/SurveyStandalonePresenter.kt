/*
 * Loads pages of surveys from several server sources through DataManager and hands each result to
 * the attached SurveyStandaloneView. Each loader shows loading, checks the view is attached, and
 * subscribes a request that runs on an io thread and reports back on the main thread. The
 * subscription is passed to addDisposable. Each response is routed by HTTP code: success codes
 * give the body to setSurveyStandaloneList, error codes go to showRequestNotSuccess, and a thrown
 * error goes to showError, with loading hidden first in every path. The loaders differ only in
 * which DataManager endpoint they call and which arguments it needs.
 */
package com.talsazo.hrd.ui.main.content.minor.survey.standalone

import com.talsazo.core.model.filter.Filter
import com.talsazo.hrd.base.mvp.BaseContract
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.remote.ServiceResult
import com.talsazo.hrd.di.ConfigPersistent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

@ConfigPersistent
class SurveyStandalonePresenter(
    val mDataManager: DataManager
) : BaseContract<SurveyStandaloneView>() {
    private var mFilterList = ArrayList<Filter>()

    override fun attachView(mvpView: SurveyStandaloneView) {
        super.attachView(mvpView)
    }

    /**
     * Loads the general survey list; page_index and filter go to DataManager unchanged.
     */
    fun callSurveyStandaloneList(page_index: Int, filter: HashMap<String, Any>) {
        mvpView?.showLoading()

        checkViewAttached()
        // subscribeOn keeps the network call off the main thread, and observeOn brings the
        // callbacks back to it, where the view methods below run.
        addDisposable(
            mDataManager.callSurveyStandaloneList(page_index, filter)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    mvpView?.hideLoading()
                    // A code in neither ServiceResult.success nor ServiceResult.error calls
                    // nothing more on the view, so loading is hidden and no list or message
                    // appears.
                    when (response.code()) {
                        in ServiceResult.success -> mvpView?.setSurveyStandaloneList(response.body()!!)
                        in ServiceResult.error -> mvpView?.showRequestNotSuccess(response.code())
                    }
                }, {
                    // Reached on a thrown failure instead of a response. Hiding loading here as
                    // well keeps the indicator from staying on screen.
                    mvpView?.hideLoading()
                    mvpView?.showError(it)
                })
        )
    }

    fun setViewColor() {
        // Gives the view the DataManager itself rather than resolved color values.
        mvpView?.setViewColor(mDataManager)
    }

    fun setToolBar() {
        mvpView?.setToolBar()
    }

    /**
     * Same flow as callSurveyStandaloneList, but the request is scoped by contentId and
     * contentTypeId through callCategoryContentType. Results still arrive at
     * setSurveyStandaloneList.
     */
    fun callCategorySurveyList(
        contentId: Int,
        contentTypeId: Int,
        page_index: Int,
        filter: HashMap<String, Any>
    ) {
        mvpView?.showLoading()
        checkViewAttached()
        addDisposable(
            mDataManager.callCategoryContentType(
                contentId,
                contentTypeId,
                page_index,
                filter
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    mvpView?.hideLoading()
                    when (response.code()) {
                        in ServiceResult.success -> mvpView?.setSurveyStandaloneList(response.body()!!)
                        in ServiceResult.error -> mvpView?.showRequestNotSuccess(response.code())
                    }
                }, {
                    mvpView?.hideLoading()
                    mvpView?.showError(it)
                })
        )
    }

    /**
     * Instructor-scoped variant: the content type is a String, and no filter map is sent.
     */
    fun callInstructorSurveyList(contentId: Int, contentType: String, page_index: Int) {
        mvpView?.showLoading()
        checkViewAttached()
        addDisposable(
            mDataManager.callInstructorContentType(
                contentId,
                contentType,
                page_index
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    mvpView?.hideLoading()
                    when (response.code()) {
                        in ServiceResult.success -> mvpView?.setSurveyStandaloneList(response.body()!!)
                        in ServiceResult.error -> mvpView?.showRequestNotSuccess(response.code())
                    }
                }, {
                    mvpView?.hideLoading()
                    mvpView?.showError(it)
                })
        )
    }

    /**
     * Content-provider variant with the same argument shape as callInstructorSurveyList, sent
     * through callContentProviderContentType.
     */
    fun callContentProviderSurveyList(contentId: Int, contentType: String, page_index: Int) {
        mvpView?.showLoading()
        checkViewAttached()
        addDisposable(
            mDataManager.callContentProviderContentType(
                contentId,
                contentType,
                page_index
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    mvpView?.hideLoading()
                    when (response.code()) {
                        in ServiceResult.success -> mvpView?.setSurveyStandaloneList(response.body()!!)
                        in ServiceResult.error -> mvpView?.showRequestNotSuccess(response.code())
                    }
                }, {
                    mvpView?.hideLoading()
                    mvpView?.showError(it)
                })
        )
    }

    /**
     * Program variant: java.util.HashMap is the same type that Kotlin's HashMap names, so callers
     * pass the same kind of filter map as in the other filtered loaders.
     */
    fun callContentProgramSurveyList(
        contentId: Int,
        contentTypeId: Int,
        page_index: Int,
        filter: java.util.HashMap<String, Any>
    ) {
        mvpView?.showLoading()
        checkViewAttached()
        addDisposable(
            mDataManager.callContentProgramContentTypeDetail(
                contentId,
                contentTypeId,
                page_index,
                filter
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    mvpView?.hideLoading()
                    when (response.code()) {
                        in ServiceResult.success -> mvpView?.setSurveyStandaloneList(response.body()!!)
                        in ServiceResult.error -> mvpView?.showRequestNotSuccess(response.code())
                    }
                }, {
                    mvpView?.hideLoading()
                    mvpView?.showError(it)
                })
        )
    }
}
