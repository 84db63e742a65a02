/*
 * Fetches pages of learning materials from one of several DataManager endpoints and hands the
 * results to the attached LearningMaterialListView. Every request follows the same path: show
 * loading, check the view, register the subscription with addDisposable, run the call on the io
 * scheduler and deliver it on the Android main thread. There, loading is hidden and the HTTP code
 * is matched against the ServiceResult.success and ServiceResult.error ranges. callData chooses
 * one request from a type string, while callRelatedMaterial returns its parsed list through a
 * callback instead of the view.
 */
package com.talsazo.hrd.ui.main.content.main.learningmaterial.list

import com.talsazo.hrd.base.mvp.BaseContract
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.base.BaseResponseList
import com.talsazo.hrd.data.model.response.success.learningcontent.LearningContent
import com.talsazo.hrd.data.model.response.success.learningmaterial.LearningMaterial
import com.talsazo.hrd.data.remote.ServiceResult
import com.talsazo.hrd.di.ConfigPersistent
import com.talsazo.hrd.ui.main.learningprogram.detail.LearningProgramDetailActivity
import com.talsazo.hrd.util.FilterDataUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.ArrayList
import java.util.HashMap

import org.json.JSONArray

/**
 * Scoped by ConfigPersistent and built around a single DataManager; the only mutable state of its
 * own is title.
 */
@ConfigPersistent
class LearningMaterialListPresenter
constructor(val mDataManager: DataManager) : BaseContract<LearningMaterialListView>() {

    // Written by callData before it dispatches; callLearningMaterialTagList receives its title as
    // a parameter instead of reading this field.
    private var title: String = ""

    override fun attachView(mvpView: LearningMaterialListView) {
        super.attachView(mvpView)
    }

    // Category source: filterData is passed to the endpoint as given, without the
    // FilterDataUtils.filterContent step used by callLearningMaterialList.
    fun callCategoryLearningMaterialList(
        contentId: Int, contentTypeId: Int,
        pageNext: Int, filterData: HashMap<String, Any>
    ) {
        // showLoading uses a safe call, so it is skipped when no view is attached, and
        // checkViewAttached runs only after it.
        mvpView?.showLoading()
        checkViewAttached()
        // Adding the subscription through addDisposable lets BaseContract dispose it, so a reply
        // that arrives later is not delivered.
        addDisposable(mDataManager.callCategoryContentType(
            contentId,
            contentTypeId, pageNext, filterData
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({response ->
                mvpView?.hideLoading()
                // A code in neither range only hides the loader, and the view receives no list and
                // no error.
                when {
                    // The body must be a BaseResponseList. A null or different body fails the cast
                    // inside onNext, which RxJava then sends to the error lambda below.
                    response.code() in ServiceResult.success -> mvpView?.setLearningMaterialList(response.body() as BaseResponseList)
                    response.code() in ServiceResult.error -> mvpView?.showRequestNotSuccess(response.code())
                }
            },{ error ->
                mvpView?.hideLoading()
                // Transport and parsing failures arrive here as a Throwable rather than as a
                // response code.
                mvpView?.showError(error)
            }))
    }

    // Content program source; same flow as the category request, against the content program
    // endpoint.
    fun callContentProgramLearningMaterialList(
        contentId: Int, contentTypeId: Int,
        pageNext: Int, filterData: HashMap<String, Any>
    ) {
        mvpView?.showLoading()
        checkViewAttached()
        addDisposable(mDataManager.callContentProgramContentTypeDetail(
            contentId,
            contentTypeId, pageNext, filterData
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({response ->
                mvpView?.hideLoading()
                when {
                    response.code() in ServiceResult.success -> mvpView?.setLearningMaterialList(response.body() as BaseResponseList)
                    response.code() in ServiceResult.error -> mvpView?.showRequestNotSuccess(response.code())
                }
            },{ error ->
                mvpView?.hideLoading()
                mvpView?.showError(error)
            }))
    }

    // Content provider source: it takes the content type as a String and sends no filter map.
    fun callContentProviderLearningMaterialList(
        contentId: Int, contentType: String,
        pageNext: Int
    ) {
        mvpView?.showLoading()
        checkViewAttached()
        addDisposable(mDataManager.callContentProviderContentType(
            contentId,
            contentType, pageNext
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({response ->
                mvpView?.hideLoading()
                when {
                    response.code() in ServiceResult.success -> mvpView?.setLearningMaterialList(response.body() as BaseResponseList)
                    response.code() in ServiceResult.error -> mvpView?.showRequestNotSuccess(response.code())
                }
            },{ error ->
                mvpView?.hideLoading()
                mvpView?.showError(error)
            }))
    }

    // Dispatches to the list request matching the given source type
    fun callData(
        type: String, contentId: Int = 0,
        contentType: String, contentTypeId: Int = 0, page_next: Int,
        filterData: HashMap<String, Any>, title: String
    ) {
        // The chosen request calls showLoading and checkViewAttached again, so the view sees
        // showLoading twice per callData.
        mvpView?.showLoading()
        checkViewAttached()
        this.title = title
        // An empty type and "coniclex" both lead to the general list. A type that matches no
        // branch starts no request.
        if (type == "") {
            callLearningMaterialList(page_next, filterData)
        } else if (type == "category") {
            // Only the category and content program branches use contentTypeId, which defaults to
            // 0. Instructor and content provider use the contentType string instead.
            callCategoryLearningMaterialList(
                contentId, contentTypeId, page_next,
                filterData
            )
        } else if (type == "instructor") {
            callInstructorLearningMaterialList(contentId, contentType, page_next)
        } else if (type == "contentprovider") {
            callContentProviderLearningMaterialList(contentId, contentType, page_next)
        } else if (type == LearningProgramDetailActivity.CONTENT_PROGRAM) {
            callContentProgramLearningMaterialList(contentId, contentTypeId, page_next, filterData)
        } else if (type == "tag") {
            callLearningMaterialTagList(page_next, filterData, title)
        } else if (type == "coniclex") {
            callLearningMaterialList(page_next, filterData)
        }
    }

    // Instructor source: contentType is a String, and no filter map is sent.
    fun callInstructorLearningMaterialList(
        contentId: Int, contentType: String,
        pageNext: Int
    ) {
        mvpView?.showLoading()
        checkViewAttached()
        addDisposable(mDataManager.callInstructorContentType(
            contentId,
            contentType, pageNext
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                mvpView?.hideLoading()
                when {
                    response.code() in ServiceResult.success -> mvpView?.setLearningMaterialList(response.body() as BaseResponseList)
                    response.code() in ServiceResult.error -> mvpView?.showRequestNotSuccess(response.code())
                }
            }, { error ->
                mvpView?.hideLoading()
                mvpView?.showError(error)
            }))
    }

    // This is the only request that cleans filterData through FilterDataUtils.filterContent before
    // sending it.
    fun callLearningMaterialList(pageNext: Int, filterData: HashMap<String, Any>) {
        mvpView?.showLoading()

        checkViewAttached()

        addDisposable(mDataManager.callLearningMaterialList(
            pageNext,
            FilterDataUtils.filterContent(filterData)
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                mvpView?.hideLoading()
                when {
                    response.code() in ServiceResult.success -> mvpView?.setLearningMaterialList(response.body() as BaseResponseList)
                    response.code() in ServiceResult.error -> mvpView?.showRequestNotSuccess(response.code())
                }
            }, { error ->
                mvpView?.hideLoading()
                mvpView?.showError(error)
            }))
    }

    // Tag source: title is forwarded to the endpoint. A success body is read as LearningContent
    // and goes to setLearningMaterialTabList rather than setLearningMaterialList.
    fun callLearningMaterialTagList(
        pageNext: Int,
        filterData: HashMap<String, Any>, title: String
    ) {
        mvpView?.showLoading()
        checkViewAttached()
        addDisposable(mDataManager.callLearningMaterialTagList(pageNext, filterData, title)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                mvpView?.hideLoading()
                when {
                    response.code() in ServiceResult.success -> mvpView?.setLearningMaterialTabList(response.body() as LearningContent)
                    response.code() in ServiceResult.error -> mvpView?.showRequestNotSuccess(response.code())
                }
            }, { error ->
                mvpView?.hideLoading()
                mvpView?.showError(error)
            }))
    }

    // The result goes to callSuccess rather than to the view. Loading, failure codes and errors
    // are still reported through the view.
    fun callRelatedMaterial(
        contentTypeId: Int, contentId: Int,
        callSuccess: (ArrayList<LearningMaterial>) -> Unit
    ) {
        mvpView?.showLoading()
        checkViewAttached()
        addDisposable(mDataManager.callContentRelatedMaterial(contentTypeId, contentId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                mvpView?.hideLoading()
                when {
                    response.code() in ServiceResult.success -> {
                        // body() is asserted non-null with !!, so an empty success body throws
                        // here and is routed to the error lambda.
                        val result = ArrayList<LearningMaterial>()
                        // Re-serialise the raw results and parse them as learning materials
                        result.addAll(
                            Gson().fromJson<Collection<LearningMaterial>>(
                                JSONArray(response.body()!!.results).toString(),
                                object : TypeToken<Collection<LearningMaterial>>() {}.type
                            )
                        )
                        // Runs on the main thread after hideLoading, with a fresh ArrayList on
                        // every call.
                        callSuccess(result)
                    }
                    // Failure codes never reach callSuccess, so the caller's callback simply does
                    // not run.
                    response.code() in ServiceResult.error -> mvpView?.showRequestNotSuccess(response.code())
                }
            }, { error ->
                mvpView?.hideLoading()
                mvpView?.showError(error)
            }))
    }

    // Forwards to the view, which sets up its own toolbar.
    fun setToolBar() {
        mvpView?.setToolBar()
    }

    // Passes the DataManager itself to the view, which picks its colours from it.
    fun setViewColor() {
        mvpView?.setViewColor(mDataManager)
    }
}
