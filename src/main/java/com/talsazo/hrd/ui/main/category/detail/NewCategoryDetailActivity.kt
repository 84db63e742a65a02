/*
 * Shows one category: its breadcrumb path, its subcategories, filter options and a paged list of
 * mixed content items, with each item opening the matching detail screen. onCreate injects and
 * attaches the presenter, reads the intent extras, styles the toolbar and calls loadData. Results
 * come back through the NewCategoryDetailView callbacks: setCategoryDetail, setMainSubcategoryList
 * and setCategoryContent. Every reload resets the same group of state: isCallApiSuccess goes to
 * false, pageNext to 1, isLoadMore to false, and resultsList is cleared. Because of that reset,
 * the next setCategoryContent rebuilds the adapter and RecyclerView instead of appending a page.
 * Paging adds a null placeholder row, which onLoadMoreSuccess removes.
 */
package com.talsazo.hrd.ui.main.category.detail

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.talsazo.core.model.BaseContentType
import com.talsazo.core.model.filter.Filter
import com.talsazo.core.utils.extension.setBackgroundColorExt
import com.talsazo.hrd.R
import com.talsazo.hrd.base.BaseOnLoadMoreListener
import com.talsazo.hrd.base.mvp.BaseActivity
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.base.BaseResponseList
import com.talsazo.hrd.data.model.response.base.ContentTypeLite
import com.talsazo.hrd.data.model.response.success.category.Category
import com.talsazo.hrd.data.model.response.success.category.SubCategory
import com.talsazo.hrd.data.model.response.success.classes.Classes
import com.talsazo.hrd.data.model.response.success.course.Course
import com.talsazo.hrd.data.model.response.success.exam.Exam
import com.talsazo.hrd.data.model.response.success.learningpath.LearningPath
import com.talsazo.hrd.data.model.response.success.survey.Survey
import com.talsazo.hrd.data.remote.ServiceResult
import com.talsazo.hrd.databinding.ViewRecyclerviewMatchToolbarContraintBinding
import com.talsazo.hrd.extension.setImageDrawableExt
import com.talsazo.hrd.extension.setScrollListenerLoadmore
import com.talsazo.hrd.ui.main.category.viewholder.NewCategoryHeaderViewHolder
import com.talsazo.hrd.ui.main.category.viewholder.SubCategoryViewHolder
import com.talsazo.hrd.ui.main.content.main.classes.detail.ClassesDetailActivity
import com.talsazo.hrd.ui.main.content.main.classes.viewholder.ClassesFullViewHolder
import com.talsazo.hrd.ui.main.content.main.course.detail.CourseDetailActivity
import com.talsazo.hrd.ui.main.content.main.course.viewholder.CourseFullViewHolder
import com.talsazo.hrd.ui.main.content.main.exam.detail.ExamDetailActivity
import com.talsazo.hrd.ui.main.content.main.exam.viewholder.ExamFullViewHolder
import com.talsazo.hrd.ui.main.content.main.learningpath.viewholder.LearningPathFullViewHolder
import com.talsazo.hrd.ui.main.content.main.pathway.detail.PathwayDetailActivity
import com.talsazo.hrd.ui.main.content.minor.survey.detail.SurveyDetailActivity
import com.talsazo.hrd.ui.main.content.minor.survey.viewholder.SurveyFullViewHolder
import com.talsazo.hrd.util.ContentUtils
import com.talsazo.hrd.util.ListenerUtils
import com.talsazo.hrd.util.NetWorkUtils
import com.talsazo.hrd.util.SafeLinearLayoutManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import logging2.Logger
import org.json.JSONArray

class NewCategoryDetailActivity :
    BaseActivity<ViewRecyclerviewMatchToolbarContraintBinding>(),
    NewCategoryDetailView, BaseOnLoadMoreListener,
    CourseFullViewHolder.ClickListener, LearningPathFullViewHolder.ClickListener,
    ClassesFullViewHolder.ClickListener,
    SurveyFullViewHolder.ClickListener, ExamFullViewHolder.ClickListener,
    SubCategoryViewHolder.ClickListener, NewCategoryHeaderViewHolder.ClickListener,
    ListenerUtils.MultiContentListener {

    /**
     * Injected in onCreate by activityComponent().inject, so both lateinit fields must not be
     * touched before that call.
     */
    lateinit var presenter: NewCategoryDetailPresenter
    lateinit var adapter: NewCategoryDetailAdapter
    /**
     * Set by setCategoryDetail and replaced on every category load; the adapter receives the
     * instance current at setAdapter time.
     */
    private lateinit var category: Category
    private lateinit var mainCategory: Category
    private lateinit var baseResponseList: BaseResponseList
    /**
     * Assigned only in setViewColor. loadData, loadDataContent and onLoadMore all read it, so that
     * callback must run before any of them.
     */
    private lateinit var dataManager: DataManager
    private lateinit var layoutManager: LinearLayoutManager
    /**
     * May be replaced by the deep link id, by header or subcategory clicks, or by the subcategory
     * picker result; every query uses the current value.
     */
    private var categoryId: Int = 0
    private var isLoadMore: Boolean = false
    private var isExpand: Boolean = false
    private var mainSubcategoryList: ArrayList<SubCategory> = arrayListOf()
    private var filterContentTypeList: ArrayList<BaseContentType> = arrayListOf()
    private var resultsList: ArrayList<Any?> = arrayListOf()
    private var filterList: ArrayList<Filter> = arrayListOf()
    private var filterData: HashMap<String, Any?> = HashMap()
    private var filterDataSubCategory: HashMap<String, String> = HashMap()
    /**
     * Page number sent with the content query; reset to 1 on every reload and set from
     * baseResponseList.next when paging.
     */
    private var pageNext: Int = 1
    /**
     * Holds -1 when no loading placeholder exists; otherwise holds the placeholder's index plus
     * one, taken right after it was appended.
     */
    private var indexLoading: Int = -1
    private var isSetMainCate = false
    private var catList: ArrayList<Category> = ArrayList()
    private var seemoreTags: Boolean = false
    private var scrollSum = 0
    private var deepLink: String = ""
    /**
     * Non-null only while a deep link id is pending: it carries the intent's category id next to
     * categoryId. setMainSubcategoryList sets it back to null once the tree is resolved.
     */
    private var categoryMainId: Int? = null
    /**
     * Makes the deep link tree lookup in setMainSubcategoryList happen once; later subcategory
     * lists are stored as they arrive.
     */
    private var isSetDeepLinkSubCateList = false

    companion object {
        val EXTRAS_CATEGORY_ID = "EXTRAS_CATEGORY_ID"
        val EXTRAS_DEEP_LINK = "EXTRAS_DEEP_LINK"
        /**
         * Both extras are always written; deepLink defaults to an empty string, so a plain launch
         * has no id query parameter.
         */
        fun startActivity(activity: Activity, categoryId: Int, deepLink: String = "") {
            val intent = Intent(activity, NewCategoryDetailActivity::class.java)
            intent.putExtra(EXTRAS_CATEGORY_ID, categoryId)
            intent.putExtra(EXTRAS_DEEP_LINK, deepLink)
            activity.startActivity(intent)
        }
    }

    //region SETUP
    override fun getViewBinding(): ViewRecyclerviewMatchToolbarContraintBinding =
        ViewRecyclerviewMatchToolbarContraintBinding.inflate(layoutInflater)

    /**
     * Hands the activity's own list and map instances to the adapter. Later clear or addAll calls
     * on resultsList and mainSubcategoryList therefore change what the adapter holds, until a
     * field is reassigned. baseResponseList.count must be non-null here.
     */
    fun setAdapter() {
        adapter.apply {
            setAdapter(
                dataManager,
                resultsList,
                baseResponseList.count!!,
                mainSubcategoryList,
                category,
                mainCategory,
                categoryId,
                catList,
                filterContentTypeList,
                filterData as HashMap<String, Any>,
                this@NewCategoryDetailActivity,
                filterList
            )
            // The activity fills all eight listener roles for the different row types.
            setClickListener(
                this@NewCategoryDetailActivity,
                this@NewCategoryDetailActivity,
                this@NewCategoryDetailActivity,
                this@NewCategoryDetailActivity,
                this@NewCategoryDetailActivity,
                this@NewCategoryDetailActivity,
                this@NewCategoryDetailActivity,
                this@NewCategoryDetailActivity
            )
        }
    }

    /*** Finds categoryId in the category tree (up to four levels) and builds the header path for it. */
    private fun findCateList(mainSubcategoryList: ArrayList<SubCategory>) {
        // Holds the path walked so far. Each level resets the deeper slots, so after a match the
        // slots describe exactly the ancestors of the found node.
        var cat1: SubCategory? = null
        var cat2: SubCategory? = null
        var cat3: SubCategory? = null
        var cat4: SubCategory? = null
        search@ for (level1 in mainSubcategoryList) {
            cat1 = level1
            cat2 = null
            cat3 = null
            // A match at any level breaks out of all four loops at once through the search label.
            if (level1.id == categoryId) {
                break@search
            }
            val subsList = level1.child_list ?: continue
            for (level2 in subsList) {
                cat2 = level2
                cat3 = null
                if (level2.id == categoryId) {
                    break@search
                }
                val subsList2 = level2.child_list ?: continue
                for (level3 in subsList2) {
                    cat3 = level3
                    if (level3.id == categoryId) {
                        break@search
                    }
                    val subsList3 = level3.child_list ?: continue
                    for (level4 in subsList3) {
                        if (level4.id == categoryId) {
                            cat4 = level4
                            break@search
                        }
                    }
                }
            }
        }

        // Rebuilds the breadcrumb from the found path. Trace for a level-3 match with children:
        // catList = [l1, l2, l3] and the subcategory list becomes l2's children, so l3 is shown
        // beside its siblings. The same match without children leaves the list empty.
        catList.clear()
        cat1?.let { level1 ->
            catList.add(Category(level1.id, level1.name, ""))
            // Uses this. because the parameter shadows the field; only the field feeds the
            // adapter.
            this.mainSubcategoryList.clear()
        }
        cat2?.let { level2 ->
            catList.add(Category(level2.id, level2.name, ""))
            if (level2.child_list.isNullOrEmpty()) {
                this.mainSubcategoryList.clear()
            } else {
                // The matched node has children only when it is this level-2 node itself. In that
                // case its own level is shown, namely cat1's children.
                this.mainSubcategoryList = cat1?.child_list ?: arrayListOf()
            }
        }
        cat3?.let { level3 ->
            catList.add(Category(level3.id, level3.name, ""))
            if (level3.child_list.isNullOrEmpty()) {
                this.mainSubcategoryList.clear()
            } else {
                this.mainSubcategoryList = cat2?.child_list ?: arrayListOf()
            }
        }
        cat4?.let { level4 ->
            catList.add(Category(level4.id, level4.name, ""))
            // A level-4 match is a leaf, so no subcategory strip is shown.
            this.mainSubcategoryList.clear()
        }
        catList.forEach {
            Logger.logger.d(" --------- catList.forEach ${it.name}")
        }
        // Without this. the name is the parameter, so this logs the whole input tree list, not the
        // trimmed field.
        mainSubcategoryList.forEach {
            Logger.logger.d(" --------- mainSubcategoryList.forEach ${it.name}")
        }

        isSetDeepLinkSubCateList = true
    }

    private fun loadDataContent() {
        if (NetWorkUtils.isNetworkAvailable(this, true, dataManager)) {
            // Fetches only the content page for categoryId with the current filters; the category
            // detail and subcategory tree are not fetched again.
            presenter.callSubCategoryContent(pageNext, categoryId, filterData as HashMap<String, Any>)
        }
    }

    override fun bindUI() {
        presenter.setViewColor()
        presenter.setToolBar()
    }

    fun getIntentExtras() {
        intent.extras?.apply {
            // Trace: with extra 7 and a deep link whose id parameter is 42, categoryId becomes 42
            // and categoryMainId becomes 7. A non-numeric id gives categoryId 0.
            categoryId = getInt(EXTRAS_CATEGORY_ID)
            deepLink = getString(EXTRAS_DEEP_LINK) ?: ""
            if (Uri.parse(deepLink).getQueryParameter("id") != null) {
                categoryId = Uri.parse(deepLink).getQueryParameter("id")?.toIntOrNull() ?: 0
                categoryMainId = getInt(EXTRAS_CATEGORY_ID)
            }
        }
    }

    override fun hideLoading() {
        binding.apply {
            // Only the first load of a category swaps the loading view; during paging the
            // placeholder row shows progress instead.
            if (!isCallApiSuccess) {
                loadingView.showContent()
            }
        }
    }

    override fun loadData() {
        if (NetWorkUtils.isNetworkAvailable(this, true, dataManager)) {
            // categoryMainId is non-null only before a deep link has been resolved.
            presenter.callSubCategory(pageNext, categoryMainId, categoryId)
        }
    }

    @ExperimentalStdlibApi
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request 1 returns new filters: the same category is reloaded from page 1 with content
        // only, and because isCallApiSuccess is false the adapter is rebuilt.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            filterData = data?.getSerializableExtra("filter_data") as HashMap<String, Any?>
            filterDataSubCategory = data?.getSerializableExtra("filter_data") as HashMap<String, String>
            isCallApiSuccess = false
            pageNext = 1
            isLoadMore = false
            resultsList.clear()
            loadDataContent()
        }
        else if (requestCode == 8 && resultCode == Activity.RESULT_OK) {
            filterDataSubCategory = data?.getSerializableExtra("filter_data") as HashMap<String, String>
            filterData = data?.getSerializableExtra("filter_data") as HashMap<String, Any?>
            var id = 0
            // Keys "1" to "3" hold the picked ids per level, with "0" meaning none; id ends as the
            // deepest one given. Trace: {"1":"5","2":"9","3":"0"} gives id 9. The level-1 entry is
            // appended to catList before the reload.
            if (filterDataSubCategory["1"] != null && filterDataSubCategory["1"] != "0") {
                catList.add(Category(filterDataSubCategory["1"]?.toInt()!!, filterDataSubCategory["name1"], ""))
                id = filterDataSubCategory["1"]!!.toInt()
                if (filterDataSubCategory["2"] != "0") {
                    id = filterDataSubCategory["2"]!!.toInt()
                    if (filterDataSubCategory["3"] != "0") {
                        id = filterDataSubCategory["3"]!!.toInt()
                    }
                }
            }

            // Choosing the current category again, or none, reloads nothing, although the filter
            // maps and catList were already updated above.
            if (id != 0 && id != categoryId) {
                categoryId = id
                isCallApiSuccess = false
                pageNext = 1
                isLoadMore = false
                resultsList.clear()
                loadData()
            }
        }
    }

    @ExperimentalStdlibApi
    override fun onHeaderClicked(catList: ArrayList<Category>) {
        // Keeps the list that was passed in, not a copy, and trims it. Trace: [A, B, C] makes C
        // current and leaves [A, B]. setCategoryDetail appends C again when its detail arrives, so
        // it is not listed twice.
        this.catList = catList
        categoryId = catList[catList.lastIndex].id
        this.catList.removeAt(catList.lastIndex)
        isCallApiSuccess = false
        pageNext = 1
        isLoadMore = false
        resultsList.clear()
        mainSubcategoryList.clear()
        loadData()
    }
    //endregion

    //region LIFECYCLE
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection and attachView must come before getIntentExtras and loadData, which use the
        // presenter.
        activityComponent().inject(this)
        presenter.attachView(this)
        getIntentExtras()
        // bindUI must run before loadData, since the network check reads dataManager.
        bindUI()
        loadData()
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
    }
    //endregion

    //region PRESENTER VIEW
    override fun setCategoryContent(baseResponseList: BaseResponseList) {
        // New results are appended before onLoadMoreSuccess runs, behind the null placeholder. The
        // placeholder therefore stays at indexLoading - 1 and is the item removed.
        setResultsList(baseResponseList = baseResponseList)
        invalidateOptionsMenu()
        // The first response after a reset builds the adapter and list view; later responses are
        // extra pages.
        if (!isCallApiSuccess) {
            isCallApiSuccess = true
            setAdapter()
            setRecyclerView()
        } else {
            onLoadMoreSuccess()
        }
    }

    override fun setMainSubcategoryList(mainSubcategoryList: ArrayList<SubCategory>) {
        if (Uri.parse(deepLink).getQueryParameter("id") != null && !isSetDeepLinkSubCateList) {
            findCateList(mainSubcategoryList)
            categoryMainId = null
        } else {
            this.mainSubcategoryList = mainSubcategoryList
        }
    }

    override fun setCategoryDetail(category: Category) {
        // mainCategory stays the first category this screen loaded, even after navigating to
        // others.
        if(!isSetMainCate){
            mainCategory = category
            isSetMainCate = true
        }
        this.category = category
        // Each loaded category is appended, so catList grows into the breadcrumb path.
        catList.add(category)
    }

    fun setRecyclerView() {
        binding.apply {
            // A rebuilt list starts at the top, so the toolbar returns to transparent.
            scrollSum = 0
            layoutManager = SafeLinearLayoutManager(this@NewCategoryDetailActivity)
            rvItem.layoutManager = layoutManager
            rvItem.adapter = adapter
            rvItem.setItemViewCacheSize(300)

            //change toolbar header color while scrolling
            rvItem.clearOnScrollListeners()
            rvItem.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // scrollSum is a running total of dy, set back to 0 whenever the list cannot
                    // scroll further up, so rounding drift cannot leave a tint at the top.
                    this@NewCategoryDetailActivity.scrollSum += dy
                    if (!recyclerView.canScrollVertically(-1)) {
                        this@NewCategoryDetailActivity.scrollSum = 0
                    }
                    if(scrollSum > 200){
                        binding.toolBar.setBackgroundColorExt(dataManager.headerBackgroundColor)
                    }else if(scrollSum > 180){
                        // Puts a two-digit hex alpha in front of the RRGGBB header color. Trace:
                        // "#123456" at scrollSum 90 gives "#A6123456". Higher bands use larger
                        // alpha, and above 200 the plain color is used.
                        binding.toolBar.setBackgroundColorExt("#E6"+dataManager.headerBackgroundColor.replace("#", ""))
                    }else if(scrollSum > 150){
                        binding.toolBar.setBackgroundColorExt("#D9"+dataManager.headerBackgroundColor.replace("#", ""))
                    }else if(scrollSum > 120){
                        binding.toolBar.setBackgroundColorExt("#CC"+dataManager.headerBackgroundColor.replace("#", ""))
                    }else if(scrollSum > 100){
                        binding.toolBar.setBackgroundColorExt("#B3"+dataManager.headerBackgroundColor.replace("#", ""))
                    }else if(scrollSum > 80){
                        binding.toolBar.setBackgroundColorExt("#A6"+dataManager.headerBackgroundColor.replace("#", ""))
                    }else if(scrollSum > 50){
                        binding.toolBar.setBackgroundColorExt("#80"+dataManager.headerBackgroundColor.replace("#", ""))
                    }else if(scrollSum > 30){
                        binding.toolBar.setBackgroundColorExt("#66"+dataManager.headerBackgroundColor.replace("#", ""))
                    }else{
                        binding.toolBar.setBackgroundColor(Color.TRANSPARENT)
                    }
                }
            })

            rvItem.setScrollListenerLoadmore(layoutManager) { totalItemCount, lastVisibleItem ->
                if (!isLoadMore && totalItemCount <= lastVisibleItem + 1 && totalItemCount != 0 && lastVisibleItem != -1) {
                    baseResponseList.next?.let { next ->
                        isLoadMore = true
                        onLoadMore(next.toInt())
                    }
                }
            }
            //check no data
            if (resultsList == null || (resultsList != null && resultsList.isEmpty())) {
                layoutNoContent.visibility = View.VISIBLE
                val noResultImg: ImageView = viewNoResult.imgSearch
                noResultImg.setImageDrawableExt(R.drawable.no_suggest)
                val noResultText: TextView = viewNoResult.tvNoContent
                noResultText.text = dataManager.getDict("no_results_suggest")

            } else {
                layoutNoContent.visibility = View.GONE
            }
        }
    }

    fun setResultsList(baseResponseList: BaseResponseList) {
        this.baseResponseList = baseResponseList
        // The filter content types and filterList are replaced by each response, while results are
        // appended to what is already there.
        this.filterContentTypeList = baseResponseList.content_type_results ?: arrayListOf()
        this.resultsList.addAll(
            Gson().fromJson<ArrayList<Any>>(
                JSONArray(baseResponseList.results).toString(),
                object : TypeToken<ArrayList<Any>>() {}.type
            )
        )
        this.filterList = Gson().fromJson(
            JSONArray(baseResponseList.filter_list ?: arrayListOf<Any>()).toString(),
            object : TypeToken<ArrayList<Filter>>() {}.type
        )
    }

    override fun setToolBar() {
        binding.apply {
            setToolBarHome(toolBar, tvTitle, "", dataManager)
        }
    }

    override fun setViewColor(dataManager: DataManager) {
        this.dataManager = dataManager
        binding.apply {
            // Starts transparent for the scroll fade in setRecyclerView; bringToFront keeps the
            // toolbar drawn above the list.
            toolBar.setBackgroundColor(Color.TRANSPARENT)
            toolBar.bringToFront()
        }
    }

    override fun showError(error: Throwable) {
        Logger.logger.e(error.message.toString())
        // Removes any loading placeholder and unlocks paging, so a failed page can be requested
        // again.
        onLoadMoreSuccess()
        ServiceResult.onThrowableException(this, error)
    }

    override fun showLoading() {
        binding.apply {
            if (!isCallApiSuccess) {
                loadingView.showLoading()
            }
        }
    }

    override fun showRequestNotSuccess(responseCode: Int) {
        onLoadMoreSuccess()
        ServiceResult.onAlertError(this, responseCode, dataManager)
    }
    //endregion

    override fun onCategoryItemClicked(catName: String, catId: Int) {
        // Unlike a header click, picking a subcategory also clears filterData, so the new category
        // loads unfiltered.
        categoryId = catId
        isCallApiSuccess = false
        pageNext = 1
        isLoadMore = false
        resultsList.clear()
        mainSubcategoryList.clear()
        filterData.clear()
        loadData()
    }

    override fun onExamItemClicked(mExam: Exam) {
        ExamDetailActivity.startActivity(this, mExam.id, "exam.exam")
    }

    override fun onSurveyItemClicked(mSurvey: Survey) {
        SurveyDetailActivity.startActivity(this, mSurvey.id, "survey.survey")
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // super still runs after onBackPressed, and its result is returned.
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onLoadMore(page_next: Int) {
        binding.apply {
            // Without a network, isLoadMore is released so a later scroll can try again.
            if (!NetWorkUtils.isNetworkAvailable(this@NewCategoryDetailActivity, true, dataManager)) {
                isLoadMore = false
                return
            }
            pageNext = page_next
            // The null item is the loading row. Trace: with 20 results, null goes to index 20,
            // indexLoading becomes 21, and onLoadMoreSuccess removes index 20.
            resultsList.add(null)
            // Posted so the insert notification runs after the current scroll callback rather than
            // during it.
            rvItem.post { adapter.notifyItemInserted(resultsList.size - 1) }
            indexLoading = resultsList.size
            loadDataContent()
        }
    }
    override fun onLoadMoreSuccess() {
        if (indexLoading != -1) {
            resultsList.removeAt(indexLoading - 1)
            // Passes the whole list again together with the current expand state chosen in
            // onSeeLessClicked.
            adapter.addAll(resultsList, isExpand)
            isLoadMore = false
            indexLoading = -1
        } else {
            isLoadMore = false
            indexLoading = -1
        }
    }

    override fun onMultiTypeItemClicked(
        contentId: Int,
        contentType: ContentTypeLite,
        isSchedule: Boolean,
        vdoType: Int
    ) {
        ContentUtils.startStandAloneActivity(this, false, contentType.code, contentId, isSchedule, vdoType)
    }

    override fun onSeeLessClicked(expand: Boolean) {
        binding.apply {
            if (expand) {
                isExpand = true
            } else {
                isExpand = false
                // Collapsing scrolls to the top and zeroes scrollSum to match, so the toolbar fade
                // starts over.
                rvItem.smoothScrollToPosition(0)
                scrollSum = 0
            }
        }
    }

    //region  ClickListener
    override fun onCourseItemClicked(mCourse: Course) {
        CourseDetailActivity.startActivity(
            this, mCourse!!.id
        )
    }

    override fun onClassesItemClicked(mClasses: Classes) {
        ClassesDetailActivity.startActivity(
            this, mClasses.id
        )
    }

    override fun onLearningPathItemClicked(mLearningPath: LearningPath) {
        PathwayDetailActivity.startActivity(this,mLearningPath.id)
    }
    //endregion
}
