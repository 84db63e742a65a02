/*
 * Presenter for the my-library content screen. It loads content rows, filter data and content type
 * lists through mDataManager with RxJava, running each request on the io scheduler and delivering
 * results on the Android main thread to the attached MyLibraryContentView. Every response is
 * sorted by its code into the ServiceResult.success range, the ServiceResult.error range or
 * neither, and codes in neither range get no success or error handling. Each subscription is
 * registered with addDisposable so the base contract can dispose of it. The filter methods build a
 * fresh local Filter list per call, so no filter state outlives a request, and the remaining
 * methods forward straight to the view.
 */
package com.talsazo.hrd.ui.main.menu.mylibrary.content

import android.widget.ImageView
import android.widget.LinearLayout

import com.talsazo.core.model.BaseContentType
import com.talsazo.core.model.filter.Filter
import com.talsazo.core.view.ButtonCustom
import com.talsazo.core.view.TextViewCustom
import com.talsazo.hrd.base.mvp.BaseContract
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.mylibrary.ProgressFilter
import com.talsazo.hrd.data.model.response.success.category.SubCategory
import com.talsazo.hrd.data.model.response.success.mylibrary.ProgressGroup
import com.talsazo.hrd.data.remote.ServiceResult
import com.talsazo.hrd.di.ConfigPersistent
import com.talsazo.hrd.util.LabelUtils

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import retrofit2.Response

/**
 * Keeps no mutable state beyond the injected mDataManager; every request method builds its own
 * locals and reads mvpView through safe calls, so a detached view simply receives nothing.
 */
@ConfigPersistent
class MyLibraryContentPresenter(val mDataManager: DataManager) :
    BaseContract<MyLibraryContentView>() {

    /**
     * Only delegates to the base contract; any setup on attach belongs in super.attachView.
     */
    override fun attachView(mvpView: MyLibraryContentView) {
        super.attachView(mvpView)
    }

    /**
     * Fetches one page of suggestions for contentTypeId and passes the body to the same view
     * method used for transaction details, with isSuggestion telling the view which kind of list
     * it got.
     */
    fun callSuggestionContentTypeDetail(page_index: Int, contentTypeId: Int, isSuggestion: Boolean) {
        mvpView?.showLoading()
        checkViewAttached()
        val disposable = mDataManager.callSuggestionContentTypeDetail(page_index, contentTypeId)
            .subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe({ response ->
                mvpView?.hideLoading()
                // Both bounds are inclusive; the body is force-unwrapped only inside the success
                // range, and codes outside both ranges end with the loading indicator hidden and
                // nothing shown.
                if (response.code() >= ServiceResult.success.first && response.code() <= ServiceResult.success.last) {
                    mvpView?.setTransactionContentTypeDetail(response.body()!!,isSuggestion)
                } else if (response.code() >= ServiceResult.error.first && response.code() <= ServiceResult.error.last) {
                    mvpView?.showRequestNotSuccess(response.code())
                }
            }, { e: Throwable ->
                mvpView?.hideLoading()
                mvpView?.showError(e)
            })
        // The chain uses safe calls, so the disposable type is nullable and only a non-null one is
        // registered.
        disposable?.let { addDisposable(it) }
    }

    /**
     * Runs three requests one after another: provider, then instructor, then subcategory, each
     * started by a flatMap only after the previous response arrives. Filters collected along the
     * way go to the view together with the subcategory list, in the order status, provider,
     * instructor when every step succeeds.
     */
    fun callFilterExternalTraining(
        group: String,
        mProgressFilter: ProgressFilter?
    ) {
        // Shared by the lambdas below and appended to in each step; observeOn before each flatMap
        // means those appends run on the main thread.
        val list = ArrayList<Filter>()
        checkViewAttached()
        val disposable = mDataManager.callFilterProvider()
            .subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.flatMap { response ->
                when {
                    // The status and provider filters are added only for a successful provider
                    // response; an error response adds neither, yet the lambda still returns the
                    // instructor request at its end.
                    response.code() in ServiceResult.success.first..ServiceResult.success.last -> {
                        val statusName = mDataManager.getDict("status")
                        when {
                            // With a progress filter, status options depend on the exact group
                            // string, including the trailing comma in "to_do," and "doing," but
                            // none in "done"; any other group adds no status filter. Without a
                            // progress filter, a status filter with no options is added.
                            mProgressFilter != null -> {
                                when (group) {
                                    "to_do," -> {
                                        // Each option takes a number, a code string, a dictionary
                                        // label and the matching ProgressFilter field. This group
                                        // offers only two options, numbered 1 and 3, while
                                        // callFilter offers four for the same group.
                                        val statusOptions = listOf(
                                            Filter.OptionFilter(
                                                1,
                                                "0,",
                                                mDataManager.getDict(
                                                    "not_start"
                                                ),
                                                mProgressFilter.not_start
                                            ),

                                            Filter.OptionFilter(
                                                3,
                                                "3,",
                                                mDataManager.getDict(
                                                    "waiting_form"
                                                ),
                                                mProgressFilter.waiting_form
                                            )
                                        )
                                        list.add(Filter(name = statusName, param = "status", option_filter = ArrayList(statusOptions)))
                                    }
                                    "doing," -> {
                                        val statusOptions = listOf(
                                            Filter.OptionFilter(
                                                1,
                                                "21,",
                                                mDataManager.getDict(
                                                    "in_progress"
                                                ),
                                                mProgressFilter.in_progress
                                            ),
                                            Filter.OptionFilter(
                                                2,
                                                "22,",
                                                mDataManager.getDict(
                                                    "verifying"
                                                ),
                                                mProgressFilter.verifying
                                            )
                                        )
                                        list.add(Filter(name = statusName, param = "status", option_filter = ArrayList(statusOptions)))
                                    }
                                    "done" -> {
                                        val statusOptions = listOf(
                                            Filter.OptionFilter(
                                                1,
                                                "30,",
                                                mDataManager.getDict("completed"),
                                                mProgressFilter.completed
                                            ),

                                            Filter.OptionFilter(
                                                2,
                                                "-5,",
                                                mDataManager.getDict("failed"),
                                                mProgressFilter.failed
                                            )

                                        )
                                        list.add(Filter(name = statusName, param = "status", option_filter = ArrayList(statusOptions)))
                                    }
                                }
                            }
                            else -> {
                                list.add(Filter(name = statusName, param = "status"))
                            }
                        }
                        val providerName = mDataManager.getDict("provider")
                        // The provider response body becomes this filter's option_list as is.
                        list.add(Filter(name = providerName, param = "provider", option_list = response.body()!!))
                    }
                    // The view is told the code and clearDisposable is called, but this lambda
                    // still falls through to return the instructor request.
                    response.code() in ServiceResult.error.first..ServiceResult.error.last -> {
                        mvpView?.showRequestNotSuccess(response.code())
                        clearDisposable()
                    }
                    else -> {
                    }
                }
                // Whatever this returns becomes the upstream of the next flatMap, so the
                // instructor response is what arrives there.
                mDataManager.callFilterInstructor().subscribeOn(Schedulers.io())
            }
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.flatMap { response ->
                when {
                    response.code() in ServiceResult.success.first..ServiceResult.success.last -> {
                        val instructorName =
                            mDataManager.getDict("instructor")

                        // Appended after provider, so with every step successful the list reads
                        // status, provider, instructor.
                        list.add(Filter(name = instructorName, param = "instructor", option_list = response.body()!!))

                    }
                    response.code() in ServiceResult.error.first..ServiceResult.error.last -> {
                        mvpView?.showRequestNotSuccess(response.code())
                        clearDisposable()
                    }
                    else -> {
                    }
                }
                // The subcategory response is the one the final subscriber sees; the filter list
                // itself is not part of the stream and reaches the subscriber through the closure.
                mDataManager.callFilterSubcategory().subscribeOn(Schedulers.io())
            }
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe({ response: Response<ArrayList<SubCategory>> ->
                when {
                    response.code() in ServiceResult.success.first..ServiceResult.success.last -> {
                        // A null body is replaced by an empty list, so the view always receives a
                        // non-null subcategory list.
                        mvpView?.setFilterExternalTraining(list, response.body() ?: arrayListOf())
                    }
                    response.code() in ServiceResult.error.first..ServiceResult.error.last -> {
                        mvpView?.showRequestNotSuccess(response.code())
                    }
                }
            }, { e: Throwable ->
                mvpView?.hideLoading()
                // An exception from any of the three requests ends the whole chain here, and
                // filters gathered so far are not delivered.
                mvpView?.showError(e)
            })
        disposable?.let { addDisposable(it) }
    }

    /**
     * Makes a single provider request and returns the assembled filters through callSuccess
     * instead of a view method. The list holds is_coniclex, learning_path, learning_material and
     * provider filters every time, preceded by a status filter unless mProgressFilter is set and
     * group matches none of the three known strings.
     */
    fun callFilter(
        contentType: String, group: String, mProgressFilter: ProgressFilter?,
        mLearningTypeResults: ArrayList<BaseContentType>?,
        mContentTypeResults: ArrayList<BaseContentType>?,
        mContentLearningTypeResults: ArrayList<BaseContentType>?,
        callSuccess: (ArrayList<Filter>) -> Unit
    ) {
        val list = ArrayList<Filter>()
        // The progress dialog stays up until callSuccess has run or an error is reported.
        mvpView?.showDialogProgress()
        checkViewAttached()
        val disposable = mDataManager.callFilterProvider()
            .subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe({ response: Response<ArrayList<Filter.Option>> ->
                mvpView?.hideLoading()
                when {
                    response.code() in ServiceResult.success.first..ServiceResult.success.last -> {
                        when {
                            mProgressFilter != null -> {
                                // Same group strings as in callFilterExternalTraining, but
                                // "to_do," here has four options, and one of its code strings,
                                // "1,5,", carries two codes in a single option.
                                when (group) {
                                    "to_do," -> {
                                        val mDict = mDataManager.getDict("status")
                                        val statusOptions = listOf(
                                            Filter.OptionFilter(
                                                1,
                                                "0,",
                                                mDataManager.getDict(
                                                    "not_start"
                                                ),
                                                mProgressFilter.not_start
                                            ),
                                            Filter.OptionFilter(
                                                2,
                                                "2,",
                                                mDataManager.getDict(
                                                    "waiting_list"
                                                ),
                                                mProgressFilter.waiting_list
                                            ),
                                            Filter.OptionFilter(
                                                3,
                                                "1,5,",
                                                mDataManager.getDict(
                                                    "waiting_approve"
                                                ),
                                                mProgressFilter.waiting_approve
                                            ),
                                            Filter.OptionFilter(
                                                4,
                                                "3,",
                                                mDataManager.getDict(
                                                    "waiting_form"
                                                ),
                                                mProgressFilter.waiting_form
                                            )
                                        )
                                        list.add(Filter(name = mDict, param = "status", option_filter = ArrayList(statusOptions)))
                                    }
                                    "doing," -> {
                                        val mDict = mDataManager.getDict("status")
                                        val statusOptions = listOf(
                                            Filter.OptionFilter(
                                                1,
                                                "21,",
                                                mDataManager.getDict(
                                                    "in_progress"
                                                ),
                                                mProgressFilter.in_progress
                                            ),
                                            Filter.OptionFilter(
                                                2,
                                                "22,",
                                                mDataManager.getDict(
                                                    "verifying"
                                                ),
                                                mProgressFilter.verifying
                                            )
                                        )
                                        list.add(Filter(name = mDict, param = "status", option_filter = ArrayList(statusOptions)))

                                    }
                                    "done" -> {
                                        val mDict = mDataManager.getDict("status")
                                        val statusOptions = listOf(
                                            Filter.OptionFilter(
                                                1,
                                                "30,",
                                                mDataManager.getDict("completed"),
                                                mProgressFilter.completed
                                            ),

                                            Filter.OptionFilter(
                                                2,
                                                "-5,",
                                                mDataManager.getDict("failed"),
                                                mProgressFilter.failed
                                            )

                                        )
                                        list.add(Filter(name = mDict, param = "status", option_filter = ArrayList(statusOptions)))
                                    }
                                }
                            }
                            else -> {
                                val mDict = mDataManager.getDict("status")
                                list.add(Filter(name = mDict, param = "status"))
                            }
                        }
                        // A trailing comma after the last case is valid Kotlin; these three
                        // content types get the learning-content options, and any other type gets
                        // an is_coniclex filter with no options. Unlike the other filters, its
                        // name is the literal key, not a dictionary label.
                        when (contentType) {
                            "course.course",
                            "learning_path.learningpath",
                            "learning_content.learningcontent",
                            -> {
                                list.add(
                                    Filter(
                                        name = "is_coniclex",
                                        param = "is_coniclex",
                                        option_content = mContentLearningTypeResults
                                    )
                                )
                            }
                            else -> {
                                list.add(Filter(name = "is_coniclex", param = "is_coniclex"))
                            }
                        }
                        // Only learning paths get the mLearningTypeResults options; every other
                        // type still gets the learning_path entry, just without options, so the
                        // number of entries does not change.
                        when (contentType) {
                            "learning_path.learningpath" -> {
                                val learningPathType = mDataManager.getDict("learning_path_type")
                                list.add(
                                    Filter(
                                        name = learningPathType,
                                        param = "learning_path",
                                        option_content = mLearningTypeResults
                                    )
                                )
                            }
                            else -> {
                                val learningPathType = mDataManager.getDict("learning_path_type")

                                list.add(Filter(name = learningPathType, param = "learning_path"))
                            }
                        }
                        // Likewise, only learning content gets mContentTypeResults as material
                        // type options.
                        when (contentType) {
                            "learning_content.learningcontent" -> {
                                val materialTypeName = mDataManager.getDict("material_type")
                                list.add(
                                    Filter(
                                        name = materialTypeName,
                                        param = "learning_material",
                                        option_content = mContentTypeResults
                                    )
                                )
                            }
                            else -> {
                                val materialTypeName = mDataManager.getDict("material_type")

                                list.add(Filter(name = materialTypeName, param = "learning_material"))
                            }
                        }
                        val providerName = mDataManager.getDict("provider")
                        // The provider filter comes last, and its options are the provider
                        // response body.
                        list.add(
                            Filter(
                                name = providerName,
                                param = "provider",
                                option_list = response.body()!!
                            )
                        )
                        // The callback runs before the dialog is hidden, so work it does while
                        // handling the list happens with the dialog still shown.
                        callSuccess(list)
                        mvpView?.hideDialogProgress()
                    }
                    // On an error code the callback is never invoked, so the caller receives no
                    // list.
                    response.code() in ServiceResult.error.first..ServiceResult.error.last -> {
                        mvpView?.hideDialogProgress()
                        mvpView?.showRequestNotSuccess(response.code())
                    }
                    else -> {
                    }
                }
            }, { e: Throwable ->
                mvpView?.hideDialogProgress()
                mvpView?.showError(e)
            })
        disposable?.let { addDisposable(it) }
    }

    /**
     * Only group and filterContent are sent with the request. filterData is changed in place: its
     * list values are flattened to strings before the call and put back from the values saved
     * here once a response or error arrives. While the request runs, the caller's map holds the
     * flattened strings.
     */
    fun callTransactionContentTypeDetail(
        page_index: Int,
        contentTypeId: Int,
        contentType: String,
        group: String,
        filterData: HashMap<String, Any>,
        filterContent: HashMap<String, Any>,
        isSuggestion: Boolean
    ) {
        // The loading indicator is shown before checkViewAttached runs.
        mvpView?.showLoading()
        checkViewAttached()
        // These hold the original list values so the doOnEvent step below can put them back into
        // filterData.
        var learningTypelinked: ArrayList<String> = arrayListOf()
        var contentTypeLinked: ArrayList<String> = arrayListOf()
        var contentTypeListLinked: ArrayList<String> = arrayListOf()
        var contentTypeConiclexLinked: String = ""
        // The list is joined with commas and no trailing comma, so ["a", "b", "c"] becomes "a,b,c"
        // and ["a"] becomes "a".
        if (filterData["learning_type"] != null) {
            learningTypelinked = filterData["learning_type"] as ArrayList<String>
            var stringBuilder = ""
            for ((index: Int, type) in (filterData["learning_type"] as ArrayList<String>).withIndex()) {
                stringBuilder += if (index != (filterData["learning_type"] as ArrayList<String>).size - 1) {
                    String.format("%s,", type)
                } else {
                    String.format("%s", type)
                }
            }
            filterData["learning_type"] = stringBuilder
        }
        if (filterData["content-type"] != null) {
            contentTypeListLinked = filterData["content-type"] as ArrayList<String>
            // Converted through LabelUtils rather than the loop above, so the string format here
            // is whatever listStringToString produces.
            filterData["content-type"] = LabelUtils().listStringToString(filterData["content-type"] as ArrayList<String>)
        }
        // This is the only key copied into filterContent, so it is the only one of these values
        // sent. A one-element list is joined to its single element's string, for example [1] gives
        // "1". Lists of any other size leave filterContent and the saved string untouched, and
        // non-list values are copied via toString.
        if (filterData["is_coniclex"] != null) {
            if (filterData["is_coniclex"] is ArrayList<*>) {
                if ((filterData["is_coniclex"] as ArrayList<*>).size == 1) {
                    filterContent["is_coniclex"] =
                        (filterData["is_coniclex"] as ArrayList<*>).joinToString()
                    contentTypeConiclexLinked =
                        (filterData["is_coniclex"] as ArrayList<*>).joinToString()
                }
            } else {
                filterContent["is_coniclex"] = filterData["is_coniclex"].toString()
                contentTypeConiclexLinked = filterData["is_coniclex"].toString()
            }
        }
        if (filterData["type"] != null) {
            contentTypeLinked = filterData["type"] as ArrayList<String>
            filterData["type"] = LabelUtils().listStringToString(filterData["type"] as ArrayList<String>)
        }
        // Only group and filterContent go to the request; filterData is not passed to this call.
        val disposable =
            mDataManager.callTransactionContentTypeDetail(page_index, contentTypeId, group,filterContent)
                .subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.doOnEvent { _, _ ->
                    if (filterData["learning_type"] != null) {
                        filterData["learning_type"] = learningTypelinked
                    }
                    if (filterData["content-type"] != null) {
                        filterData["content-type"] = contentTypeListLinked
                    }
                    if (filterData["type"] != null) {
                        filterData["type"] = contentTypeLinked
                    }
                    if (filterData["is_coniclex"] != null) {
                        filterData["is_coniclex"] = contentTypeConiclexLinked
                    }
                }
                ?.subscribe({ response ->
                    mvpView?.hideLoading()
                    // Success with a non-empty group or a status key goes to the transaction list;
                    // for example group "" with no status key sends the body to setProgress.
                    // Error-range codes get no handling here beyond hiding the loading indicator.
                    if (response.code() >= ServiceResult.success.first && response.code() <= ServiceResult.success.last) {
                        if (group.isNotEmpty() || filterData["status"] != null)
                            mvpView?.setTransactionContentTypeDetail(response.body()!!,isSuggestion)
                        else mvpView?.setProgress(response.body()!!)
                    }
                }, { e: Throwable ->
                    mvpView?.hideLoading()
                    mvpView?.showError(e)
                })
        disposable?.let { addDisposable(it) }
    }

    /**
     * Loads the available content types and hands the body to setMaterialContentType.
     */
    fun callTransactionContentTypeList() {
        mvpView?.showLoading()
        checkViewAttached()
        val disposable = mDataManager.callTransactionContentTypeList()
            .subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe({ response ->
                if (response.code() >= ServiceResult.success.first && response.code() <= ServiceResult.success.last) {
                    mvpView?.hideLoading()
                    mvpView?.setMaterialContentType(
                        response.body()!!
                    )
                } else if (response.code() >= ServiceResult.error.first && response.code() <= ServiceResult.error.last) {
                    mvpView?.hideLoading()
                    mvpView?.showRequestNotSuccess(response.code())
                }
            }, { e: Throwable ->
                mvpView?.hideLoading()
                mvpView?.showError(e)
            })
        disposable?.let { addDisposable(it) }
    }

    /**
     * This method and the ones below only forward to the view method of the same name; with no
     * view attached the safe call makes each one do nothing.
     */
    fun setProgressDialog() {
        mvpView?.setProgressDialog()
    }

    /**
     * The view receives mDataManager itself rather than values read from it here.
     */
    fun setViewColor() {
        mvpView?.setViewColor(mDataManager)
    }

    fun setCallTransactionContentTypeDetail(type: String) {
        mvpView?.setCallTransactionContentTypeDetail(type)
    }

    fun setProgressFilterSuggestion() {
        mvpView?.setProgressFilterSuggestion()
    }

    /**
     * The button is passed through unchanged, so the view decides how isClicked changes its
     * colour.
     */
    fun setProgressFilterBtnColor(isClicked: Boolean, btnProgressFilter: ButtonCustom) {
        mvpView?.setProgressFilterBtnColor(isClicked, btnProgressFilter)
    }

    /**
     * setProgressDefault and setProgressGroup both take the same ProgressGroup and differ only in
     * which view method they reach.
     */
    fun setProgressDefault(mProgressGroup: ProgressGroup) {
        mvpView?.setProgressDefault(mProgressGroup)
    }

    fun setProgressGroup(mProgressGroup: ProgressGroup) {
        mvpView?.setProgressGroup(mProgressGroup)
    }

    /**
     * All four widgets are handed over unchanged, so the caller must pass the views that belong to
     * one progress group.
     */
    fun setProgressGroupBtnColor(
        isClicked: Boolean, btnProgressGroup: LinearLayout,
        imgProgressGroup: ImageView, tvProgressGroup: TextViewCustom,
        tvProgressGroupCount: TextViewCustom
    ) {
        mvpView?.setProgressGroupBtnColor(
            isClicked, btnProgressGroup,
            imgProgressGroup, tvProgressGroup,
            tvProgressGroupCount
        )
    }

    fun setProgressGroupDisable(
        btnProgressGroup: LinearLayout,
        imgProgressGroup: ImageView, tvProgressGroup: TextViewCustom,
        tvProgressGroupCount: TextViewCustom
    ) {
        mvpView?.setProgressGroupDisable(
            btnProgressGroup,
            imgProgressGroup, tvProgressGroup,
            tvProgressGroupCount
        )
    }

    /**
     * The type string is forwarded as is, with no check against the known group strings used by
     * the filter methods.
     */
    fun setOnClickBtnProgressGroup(type: String) {
        mvpView?.setOnClickBtnProgressGroup(type)
    }
}
