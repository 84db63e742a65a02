/*
 * Presenter that fetches learning-material lists, related material and filter options through the
 * data manager and pushes the results to the attached view. Each request method follows one
 * pattern: it shows loading, builds an Rx Single that runs on the io scheduler and is observed on
 * the main thread, and hides loading on any outcome. It then routes by HTTP status to success
 * handling or to showRequestNotSuccess, and sends thrown errors to showError. Every subscription
 * is handed to addDisposable so the base contract can release it. callFilter chains three filter
 * requests in sequence, collects them in mFilterList and then starts one of the list loaders
 * according to its type argument.
 */
package com.talsazo.hrd.ui.main.relatematerial

import com.talsazo.core.model.filter.Filter
import com.talsazo.hrd.base.mvp.BaseContract
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.learningmaterial.LearningMaterial
import com.talsazo.hrd.data.remote.ServiceResult
import com.talsazo.hrd.di.ConfigPersistent
import com.talsazo.hrd.ui.main.learningprogram.detail.LearningProgramDetailActivity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import logging2.Logger
import org.json.JSONArray

@ConfigPersistent
class RelatedMaterialPresenter(val mDataManager: DataManager)
    : BaseContract<RelatedMaterialView>()
{
    private var tagId = 0
    /**
     * Filter options built by callFilter, in the order provider, instructor, category. The list is
     * cleared when the provider request succeeds, so a repeated successful callFilter rebuilds it
     * instead of appending a second set.
     */
    private var mFilterList = ArrayList<Filter>()
    private var mRelatedMaterial = ArrayList<LearningMaterial>()
    private var title:String = ""

    override fun attachView(mvpView: RelatedMaterialView) {
        super.attachView(mvpView)
    }

    fun setToolBar(){
        mvpView?.setToolBar()
    }

    fun setViewColor() {
        mvpView?.setViewColor(mDataManager!!)
    }

    /**
     * Loads material related to one content item and hands the parsed list to callSuccess, not to
     * the view. The view only receives the loading, status-error and exception callbacks.
     */
    fun callRelatedMaterial(contentTypeId: Int, contentId: Int, callSuccess: (relatedMaterial: ArrayList<LearningMaterial>) -> Unit){
        mvpView?.showLoading()
        checkViewAttached()
        var single = mDataManager.callContentRelatedMaterial(contentTypeId, contentId).subscribeOn(Schedulers.io()).observeOn(
            AndroidSchedulers.mainThread())

        val disposable = single.subscribe(
            {
                    response ->
                mvpView?.hideLoading()
                // A code that falls in neither ServiceResult range matches no branch, so the
                // loader is hidden and nothing else is shown; the same holds in every request
                // method below.
                when(response.code()){
                    in  ServiceResult.success.first..ServiceResult.success.last->{
                        var mLMList = ArrayList<LearningMaterial>()
                        val gson = Gson()
                        // The anonymous TypeToken subclass keeps the generic element type at
                        // runtime, which Gson needs to build LearningMaterial objects rather than
                        // untyped maps.
                        val type = object : TypeToken<Collection<out LearningMaterial>>() {}.type
                        // results is wrapped in a JSONArray and written back to JSON text so Gson
                        // can parse it with the type above; the !! asserts that a body is present
                        // on any success code.
                        mLMList.addAll(gson.fromJson<Collection<out LearningMaterial>>(
                            JSONArray(response.body()!!.results).toString(), type))

                        callSuccess(mLMList)
                    }
                    in  ServiceResult.error.first..ServiceResult.error.last->{
                        mvpView?.showRequestNotSuccess(response.code())
                    }
                }
            },
            {
                    error ->
                mvpView?.hideLoading()
                mvpView?.showError(error)
            }
        )

        addDisposable(disposable)
    }

    /**
     *  Learning Material
     */

    fun callLearningMaterialList(pageNext: Int, filterData:HashMap<String, Any?>) {
        // Unscoped list request: the page number and the filter map chosen in the view are
        // forwarded unchanged to the data manager.
        mvpView?.showLoading()
        checkViewAttached()
        // The cast only changes the declared value type of the map; generics are erased, so
        // entries holding null are passed on as they are.
        var single = mDataManager.callLearningMaterialList(pageNext, filterData as HashMap<String, Any>).subscribeOn(Schedulers.io()).observeOn(
            AndroidSchedulers.mainThread())

        val disposable = single.subscribe(
            {
                    response ->
                mvpView?.hideLoading()
                when(response.code()){
                    in  ServiceResult.success.first..ServiceResult.success.last->{
                        Logger.d("filterData12"+filterData)
                        // On success the raw body goes straight to setLearningMaterialList; which
                        // page is loaded is set only by the pageNext the caller passes in.
                        mvpView?.setLearningMaterialList(response.body()!!)
                    }
                    in  ServiceResult.error.first..ServiceResult.error.last->{
                        mvpView?.showRequestNotSuccess(response.code())
                    }
                }
            },
            {
                    error ->
                mvpView?.hideLoading()
                mvpView?.showError(error)
            }
        )

        addDisposable(disposable)
    }

    /**
     * Same flow as callLearningMaterialList, but scoped to a category by content id and content
     * type id, with the filter map forwarded.
     */
    fun callCategoryLearningMaterialList(contentId: Int, contentTypeId: Int, pageNext: Int, filterData:HashMap<String, Any?>) {
        mvpView?.showLoading()
        checkViewAttached()
        var single = mDataManager.callCategoryContentType(contentId, contentTypeId, pageNext, filterData as HashMap<String, Any>).subscribeOn(Schedulers.io()).observeOn(
            AndroidSchedulers.mainThread())

        val disposable = single.subscribe(
            {
                    response ->
                mvpView?.hideLoading()
                when(response.code()){
                    in  ServiceResult.success.first..ServiceResult.success.last->{
                        mvpView?.setLearningMaterialList(response.body()!!)
                    }
                    in  ServiceResult.error.first..ServiceResult.error.last->{
                        mvpView?.showRequestNotSuccess(response.code())
                    }
                }
            },
            {
                    error ->
                mvpView?.hideLoading()
                mvpView?.showError(error)
            }
        )

        addDisposable(disposable)
    }

    /**
     * Scoped to a content program; callFilter picks this loader when type equals
     * LearningProgramDetailActivity.CONTENT_PROGRAM.
     */
    fun callContentProgramLearningMaterialList(contentId: Int, contentTypeId: Int, pageNext: Int, filterData:HashMap<String, Any?>) {
        mvpView?.showLoading()
        checkViewAttached()
        var single = mDataManager.callContentProgramContentTypeDetail(contentId, contentTypeId, pageNext, filterData as HashMap<String, Any>).subscribeOn(Schedulers.io()).observeOn(
            AndroidSchedulers.mainThread())

        val disposable = single.subscribe(
            {
                    response ->
                mvpView?.hideLoading()
                when(response.code()){
                    in  ServiceResult.success.first..ServiceResult.success.last->{
                        mvpView?.setLearningMaterialList(response.body()!!)
                    }
                    in  ServiceResult.error.first..ServiceResult.error.last->{
                        mvpView?.showRequestNotSuccess(response.code())
                    }
                }
            },
            {
                    error ->
                mvpView?.hideLoading()
                mvpView?.showError(error)
            }
        )

        addDisposable(disposable)
    }

    /**
     * Instructor-scoped list. It takes the content type as a string and sends no filter map, so
     * filters chosen in the view are not applied to this source.
     */
    fun callInstructorLearningMaterialList(contentId: Int, contentType: String, pageNext: Int) {
        mvpView?.showLoading()
        checkViewAttached()
        var single = mDataManager.callInstructorContentType(contentId, contentType, pageNext).subscribeOn(Schedulers.io()).observeOn(
            AndroidSchedulers.mainThread())

        val disposable = single.subscribe(
            {
                    response ->
                mvpView?.hideLoading()
                when(response.code()){
                    in  ServiceResult.success.first..ServiceResult.success.last->{
                        mvpView?.setLearningMaterialList(response.body()!!)
                    }
                    in  ServiceResult.error.first..ServiceResult.error.last->{
                        mvpView?.showRequestNotSuccess(response.code())
                    }
                }
            },
            {
                    error ->
                mvpView?.hideLoading()
                mvpView?.showError(error)
            }
        )

        addDisposable(disposable)
    }

    /**
     * Content-provider-scoped list; like the instructor variant, it sends only the id, the content
     * type string and the page, with no filter map.
     */
    fun callContentProviderLearningMaterialList(contentId: Int, contentType: String, pageNext: Int) {
        mvpView?.showLoading()
        checkViewAttached()
        var single = mDataManager.callContentProviderContentType(contentId, contentType, pageNext).subscribeOn(Schedulers.io()).observeOn(
            AndroidSchedulers.mainThread())

        val disposable = single.subscribe(
            {
                    response ->
                mvpView?.hideLoading()
                when(response.code()){
                    in  ServiceResult.success.first..ServiceResult.success.last->{
                        mvpView?.setLearningMaterialList(response.body()!!)
                    }
                    in  ServiceResult.error.first..ServiceResult.error.last->{
                        mvpView?.showRequestNotSuccess(response.code())
                    }
                }
            },
            {
                    error ->
                mvpView?.hideLoading()
                mvpView?.showError(error)
            }
        )

        addDisposable(disposable)
    }

    /**
     * Tag-scoped list. filterid and type are the comma-joined strings that callFilter derives from
     * the content-type and type entries of filterData, or empty strings.
     */
    fun callLearningMaterialTagList(pageNext: Int, filterData:HashMap<String, Any?>, tagId: Int, filterid:String, type: String) {
        mvpView?.showLoading()
        checkViewAttached()
        var single = mDataManager.callRelateMaterialTagList(pageNext, filterData as HashMap<String, Any>, tagId, filterid, type).subscribeOn(Schedulers.io()).observeOn(
            AndroidSchedulers.mainThread())

        val disposable = single.subscribe(
            {
                    response ->
                mvpView?.hideLoading()
                when(response.code()){
                    in  ServiceResult.success.first..ServiceResult.success.last->{
                        mvpView?.setLearningMaterialList(response.body()!!)
                    }
                    in  ServiceResult.error.first..ServiceResult.error.last->{
                        mvpView?.showRequestNotSuccess(response.code())
                    }
                }
            },
            {
                    error ->
                mvpView?.hideLoading()
                mvpView?.showError(error)
            }
        )

        addDisposable(disposable)
    }

    /**
     * Loads the provider, instructor and subcategory filter sources one after another, publishes
     * them to the view, then loads the list that matches type. contentId and contentTypeId default
     * to 0 and are read only by the branches that need them.
     */
    fun callFilter(type:String, contentId: Int =0, contentType: String, contentTypeId: Int=0, page_next: Int, filterData:HashMap<String, Any?>, tagId: Int){
        mvpView?.showLoading()
        checkViewAttached()
        // observeOn the main thread before each flatMap makes the mapper lambdas run on the main
        // thread, where they touch mvpView and mFilterList.
        var singleProvider = mDataManager.callFilterProvider()
            .subscribeOn(Schedulers.io()).observeOn(
            AndroidSchedulers.mainThread()
        )

        var singleInstructor = singleProvider.flatMap { response->
            when(response.code()){
                in ServiceResult.success.first..ServiceResult.success.last->{
                    // The tag id is stored, and the filter list is restarted before the provider
                    // filter is added under the dictionary label for provider.
                    this.tagId = tagId
                    mFilterList.clear()
                    var dict = mDataManager.getDict("provider")
                    mFilterList.add(Filter(name = dict, param = "provider", option_list = response.body()!!))
                }
                in ServiceResult.error.first..ServiceResult.error.last->{
                    mvpView?.hideLoading()
                    mvpView?.showRequestNotSuccess(response.code())

                    clearDisposable()
                }
            }
            mDataManager.callFilterInstructor().subscribeOn(Schedulers.io())
        }
            .subscribeOn(Schedulers.io()).observeOn(
            AndroidSchedulers.mainThread()
        )
        var singleCategory = singleInstructor.flatMap {
            response ->
            when(response.code()){
                in ServiceResult.success.first..ServiceResult.success.last->{
                    var dict = mDataManager!!.getDict("instructor")
                    // The instructor filter is appended second, after the provider filter added in
                    // the previous step.
                    mFilterList.add(Filter(name = dict, param = "instructor", option_list = response.body()!!))
                }
                in  ServiceResult.error.first..ServiceResult.error.last->{
                    mvpView?.hideLoading()
                    mvpView?.showRequestNotSuccess(response.code())

                    clearDisposable()
                }
            }
            mDataManager.callFilterSubcategory().subscribeOn(Schedulers.io())
        }
            .observeOn(AndroidSchedulers.mainThread())
        // The final step receives the subcategory response; errors thrown by any of the three
        // chained requests, or inside the flatMap lambdas, reach the error callback below.
        val disposable = singleCategory.subscribe(
            {
                    response ->
                when(response.code()){
                    in  ServiceResult.success.first..ServiceResult.success.last->{

                        var dict = mDataManager.getDict("category")
                        // The category filter is added without an option_list; the subcategory
                        // response body is passed to setFilterList separately as its second
                        // argument.
                        mFilterList.add(Filter(name = dict, param = "category"))
                        mvpView?.setFilterList(mFilterList, response.body()!!)

                        // An empty type selects the unscoped list. A type that matches none of the
                        // branches publishes the filters but requests no list.
                        if(type == ""){
                            callLearningMaterialList(page_next, filterData)
                        }else if(type == "category"){
                            callCategoryLearningMaterialList(contentId, contentTypeId, page_next, filterData)
                        }else if(type == "instructor"){
                            callInstructorLearningMaterialList(contentId, contentType, page_next)
                        }else if(type == "contentprovider"){
                            callContentProviderLearningMaterialList(contentId, contentType, page_next)
                        }else if(type == LearningProgramDetailActivity.CONTENT_PROGRAM){
                            callContentProgramLearningMaterialList(contentId, contentTypeId, page_next, filterData)
                        }else if(type == "tag"){
                            // If content-type holds a list such as [video, pdf], toString gives
                            // "[video, pdf]", and stripping the brackets and spaces leaves
                            // "video,pdf". A missing or null entry becomes the text "null" through
                            // Kotlin's nullable toString.
                            var contentTypeFilter:String = filterData["content-type"].toString()
                            var typeFilter:String = filterData["type"].toString()
                            contentTypeFilter = contentTypeFilter.replace("[", "")
                            contentTypeFilter = contentTypeFilter.replace("]", "")
                            contentTypeFilter = contentTypeFilter.replace(" ", "")
                            // typeFilter becomes empty both when the key is missing or null ("null")
                            // and when it holds an empty string.
                            if(typeFilter == "null" || filterData["type"] ==""){
                                typeFilter = ""
                            }else{
                                typeFilter = typeFilter.replace("[", "")
                                typeFilter = typeFilter.replace("]", "")
                                typeFilter = typeFilter.replace(" ", "")
                            }

                            // Without a content-type entry, both the filter id and the type are
                            // sent as empty strings, even when a type entry exists.
                            if(contentTypeFilter == "null"){
                                callLearningMaterialTagList(page_next, filterData, tagId, "", "")
                            }else{
                                callLearningMaterialTagList(page_next, filterData, tagId, contentTypeFilter, typeFilter)
                            }
                        }
                    }
                    in  ServiceResult.error.first..ServiceResult.error.last->{
                        mvpView?.hideLoading()
                        mvpView?.showRequestNotSuccess(response.code())
                    }
                }
            },
            {
                    error ->
                mvpView?.hideLoading()
                mvpView?.showError(error)
            }
        )

        // One disposable covers the whole filter chain; the list request started on success
        // registers its own disposable.
        addDisposable(disposable)
    }
}
