/*
 * Shows a paged list of learning materials for a category, instructor, content provider, program
 * or tag, or a mixed tag result list when type is "tag", picked by the intent extras. onCreate
 * reads the extras, lets the presenter style the toolbar and calls loadData, which asks the
 * presenter for page_next. Each response comes back through setLearningMaterialList, which appends
 * to both result lists; the first page binds the adapter and RecyclerView, and later pages only
 * remove the null placeholder row that onLoadMore added. A filter result restarts the screen as a
 * tag screen with the new filterData instead of reloading in place.
 */
package com.talsazo.hrd.ui.main.relatematerial

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.talsazo.core.model.BaseContentType
import com.talsazo.core.model.filter.Filter
import com.talsazo.core.utils.extension.setBackgroundColorExt
import com.talsazo.hrd.R
import com.talsazo.hrd.base.BaseOnLoadMoreListener
import com.talsazo.hrd.base.mvp.BaseActivity
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.base.BaseResponseList
import com.talsazo.hrd.data.model.response.base.BaseTagType
import com.talsazo.hrd.data.model.response.base.ContentTypeLite
import com.talsazo.hrd.data.model.response.success.category.SubCategory
import com.talsazo.hrd.data.model.response.success.learningmaterial.LearningMaterial
import com.talsazo.hrd.data.remote.ServiceResult
import com.talsazo.hrd.databinding.ViewRecyclerviewToolbarBinding
import com.talsazo.hrd.extension.setScrollListenerLoadmore
import com.talsazo.hrd.ui.main.filter.NewFilterActivity
import com.talsazo.hrd.ui.main.learningprogram.detail.LearningProgramDetailActivity
import com.talsazo.hrd.ui.main.relatematerial.viewholder.TagViewHolder
import com.talsazo.hrd.util.ContentUtils
import com.talsazo.hrd.util.ListenerUtils
import com.talsazo.hrd.util.NetWorkUtils
import com.talsazo.hrd.util.TagUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import javax.inject.Inject
import logging2.Logger
import org.json.JSONArray

/**
 * The activity is itself the load-more, view, tag-click and multi-content listener, so setAdapter
 * hands `this` to the adapter for every click callback.
 */
class RelatedMaterialActivity : BaseActivity<ViewRecyclerviewToolbarBinding>(),
    BaseOnLoadMoreListener,
    RelatedMaterialView,
    TagViewHolder.ClickListener,
    ListenerUtils.MultiContentListener,
    TagUtils.TagContentClick {

    override fun getViewBinding(): ViewRecyclerviewToolbarBinding {
        return ViewRecyclerviewToolbarBinding.inflate(layoutInflater)
    }

    @Inject
    lateinit var adapter: RelatedMaterialAdapter
    @Inject
    lateinit var presenter: RelatedMaterialPresenter

    /**
     * Until setFilterList sets this, loadData always goes through presenter.callFilter.
     */
    private var isCalledFilter = false
    /**
     * Assigned only in setViewColor. setContentVisible, onCreateOptionsMenu, loadData and the
     * error handlers read it, so a read before that callback throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mDataManager: DataManager
    private lateinit var layoutManager: LinearLayoutManager
    private var title = ""
    private var contentId: Int = 0
    private var contentTypeId: Int = 0
    private var type = ""
    private var mBaseResponseList: BaseResponseList? = null
    private var isStandAlone: Boolean = true
    /**
     * Both lists are filled from the same results array; a null entry is the load-more placeholder
     * row.
     */
    private var mResultsList = ArrayList<LearningMaterial?>()
    private var mTagResultsList = ArrayList<Any?>()
    private var total = 0
    private var isLoadMore: Boolean = false
    private var mFilterList = ArrayList<Filter>()
    private var mFilterCategoryList = ArrayList<SubCategory>()
    /**
     * The page loadData requests next. 1 means the first page: only then are the full-screen
     * loading view toggled and the adapter rebuilt.
     */
    private var page_next = 1
    /**
     * Holds the list size right after the placeholder was appended, so the placeholder sits at
     * indexLoading - 1; -1 means no placeholder is pending.
     */
    private var indexLoading = -1
    private var mFilterContentTypeList = ArrayList<BaseContentType>()
    private var filterData = HashMap<String, Any?>()
    private var filterDataSubCategory = HashMap<String, String>()
    private var isRelatedMaterial = false
    private var mLearningContent: RelateMaterial? = null
    private var tagId = 0
    private var isShowTotal = false

    companion object {
        const val ARGS_TITLE = "ARGS_TITLE"
        const val ARGS_CONTENT_ID = "ARGS_CONTENT_ID"
        const val ARGS_TYPE = "ARGS_TYPE"
        const val ARGS_TAG_ID = "ARGS_TAG_ID"
        val EXTRAS_FILTER_DATA: String = "EXTRAS_FILTER_DATA"

        /**
         * Packs the arguments into extras and starts for result with request code 999; filterData
         * travels as a Serializable HashMap and is read back in getIntentExtras.
         */
        fun startActivity(
            activity: Activity,
            title: String? = null,
            type: String,
            contentId: Int,
            isShowTotal: Boolean = false,
            filterData: HashMap<String, Any?>,
            tagId: Int
        ) {
            val intent = Intent(activity, RelatedMaterialActivity::class.java)
            intent.putExtra(
                ARGS_TITLE,
                title
            )
            intent.putExtra(
                ARGS_CONTENT_ID,
                contentId
            )
            intent.putExtra(
                ARGS_TYPE,
                type
            )
            intent.putExtra(
                EXTRAS_FILTER_DATA,
                filterData
            )
            intent.putExtra(
                ARGS_TAG_ID,
                tagId
            )

            activity.startActivityForResult(intent, 999)

        }
    }

    /**
     * Injection must come before attachView, and the extras must be read before loadData, because
     * type, contentId, tagId and filterData decide which presenter call is made.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityComponent().inject(this)
        presenter.attachView(this)
        getIntentExtras()
        bindUI()
        loadData()
    }

    override fun bindUI() {
        presenter.setViewColor()
        presenter.setToolBar()
    }

    /**
     * Missing strings become "" and missing ints 0. Every launch through startActivity puts
     * EXTRAS_FILTER_DATA, so the cast below receives a map.
     */
    fun getIntentExtras() {
        intent?.extras?.apply {
            title = getString(ARGS_TITLE) ?: ""
            contentId = getInt(ARGS_CONTENT_ID)
            type = getString(ARGS_TYPE) ?: ""
            tagId = getInt(ARGS_TAG_ID)
            filterData = getSerializable(EXTRAS_FILTER_DATA) as HashMap<String, Any?>
        }
    }

    /**
     * An empty mResultsList shows the no-content layout with the dictionary text for
     * "no_contents".
     */
    private fun setContentVisible() {
        if (mResultsList.isNotEmpty()) {
            binding.layoutNoContent?.visibility = View.GONE
        } else {
            binding.viewNoResult.tvNoContent.text = mDataManager.getDict("no_contents")
            binding.layoutNoContent?.visibility = View.VISIBLE
        }
    }

    private fun setTagContentVisible() {

        if (mTagResultsList.isNotEmpty()) {
            binding.layoutNoContent?.visibility = View.GONE
        } else {
            binding.viewNoResult.tvNoContent.text = mDataManager.getDict("no_contents")
            binding.layoutNoContent?.visibility = View.VISIBLE
        }
    }

    /**
     * Visibility is judged on mResultsList even for tag screens, since both lists hold the same
     * results.
     */
    override fun setLearningMaterialList(mBaseResponseList: BaseResponseList) {

        setResultsList(mBaseResponseList)
        setContentVisible()
        // The first page creates the adapter and the scroll listener; later pages only drop the
        // placeholder, as the rows were appended to the lists the adapter already holds.
        if (page_next == 1) {
            setAdapter()
            setRecyclerView()
        } else {
            onLoadMoreSuccess()
        }

    }

    override fun setFilterList(
        mFilterList: ArrayList<Filter>,
        mFilterCategoryList: ArrayList<SubCategory>
    ) {
        this.isCalledFilter = true
        this.mFilterList = mFilterList
        this.mFilterCategoryList = mFilterCategoryList
    }

    /**
     * The tag branch also passes mTagResultsList and the last response, whose !! relies on
     * setResultsList having run first, as it does in setLearningMaterialList.
     */
    fun setAdapter() {
        if (type != "tag") {
            adapter.setAdapter(
                this,
                mDataManager,
                mResultsList,
                total,
                isShowTotal,
                type
            )
        } else {
            adapter.setAdapter(
                this,
                mDataManager,
                mResultsList,
                total,
                isShowTotal,
                type,
                mTagResultsList,
                mBaseResponseList!!
            )
        }
        adapter.setClickListener(this, this, this)
    }

    /**
     * Unless isRelatedMaterial is set, a scroll listener requests the next page when the last row
     * becomes visible.
     */
    fun setRecyclerView() {

        layoutManager = LinearLayoutManager(this)
        binding.rvItem.layoutManager = layoutManager
        binding.rvItem.adapter = adapter
        if (!isRelatedMaterial) {

            binding.rvItem.setScrollListenerLoadmore(
                layoutManager
            ) { totalItemCount, lastVisibleItem ->
                if (!isLoadMore) {
                    // Fires when the last visible position is the last item, e.g. 20 items with
                    // lastVisibleItem 19 gives 20 <= 20.
                    if (totalItemCount <= lastVisibleItem + 1) {
                        // Skips an empty list and the -1 position reported when no row is visible.
                        if (totalItemCount != 0 && lastVisibleItem != -1) {
                            // When the response has no next page, nothing is requested. isLoadMore
                            // then blocks further triggers until onLoadMoreSuccess clears it.
                            mBaseResponseList?.next?.apply {
                                onLoadMore(this.toInt())
                                isLoadMore = true
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Appends rather than replaces, so pages build up; onActivityResult clears the lists for a new
     * filter.
     */
    fun setResultsList(mBaseResponseList: BaseResponseList) {
        this.mBaseResponseList = mBaseResponseList
        //filter
        this.mFilterContentTypeList = mBaseResponseList.filter_content_type ?: arrayListOf()
        val learningMaterialType: Type =
            object : TypeToken<Collection<LearningMaterial>>() {}.type
        // The raw results are turned back into JSON text and parsed by Gson, once into typed
        // LearningMaterial objects and once below into untyped values for the tag list.
        this.mResultsList.addAll(
            Gson().fromJson<Collection<LearningMaterial>>(
                JSONArray(mBaseResponseList.results).toString(),
                learningMaterialType
            )
        )
        val tagResultType: Type =
            object : TypeToken<Collection<Any>>() {}.type
        this.mTagResultsList.addAll(
            Gson().fromJson<Collection<Any>>(
                JSONArray(mBaseResponseList.results).toString(),
                tagResultType
            )
        )
        // A missing count is treated as 0.
        total =
            (mBaseResponseList.count ?: 0)
        val toolbar = binding.includeToolBar.toolBar
        val tvTitle = binding.includeToolBar.tvTitle

        // The response name replaces the empty toolbar title set in setToolBar.
        setToolBarHome(toolbar, tvTitle, mBaseResponseList.name ?: "", mDataManager)
    }

    override fun setViewColor(mDataManager: DataManager) {
        this.mDataManager = mDataManager
        binding.includeToolBar.toolBar.setBackgroundColorExt(mDataManager.headerBackgroundColor)

    }

    /**
     * Every menu item is hidden, while its icon is still tinted with headerTextColor. mutate keeps
     * the tint from changing the shared drawable, and parseColor throws IllegalArgumentException
     * on a malformed color string.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_main, menu)
        menu.apply {
            for (i in 0 until this.size()) {
                getItem(i).isVisible = false
            }
            for (i in 0 until this.size()) {
                val mDrawable = getItem(i).icon
                mDrawable?.mutate()
                mDrawable?.setColorFilter(
                    Color.parseColor(mDataManager.headerTextColor),
                    PorterDuff.Mode.SRC_ATOP
                )
            }
        }
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Home goes through onBackPressed so the RESULT_OK below is set.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun setToolBar() {
        val toolbar = binding.includeToolBar.toolBar
        val tvTitle = binding.includeToolBar.tvTitle
        setToolBarHome(toolbar, tvTitle, "", mDataManager)
    }

    /**
     * Only the first page toggles the full-screen loading view; later pages show the placeholder
     * row instead.
     */
    override fun hideLoading() {
        if (!isCallApiSuccess && page_next == 1) {
            binding.loadingView.showContent()
        }
    }

    override fun showLoading() {
        if (!isCallApiSuccess && page_next == 1) {
            binding.loadingView.showLoading()
        }

        // The no-content layout is hidden on every request and shown again by setContentVisible if
        // the result is empty.
        binding.layoutNoContent.visibility = View.GONE
    }

    override fun showDialogProgress() {

    }

    override fun hideDialogProgress() {

    }

    override fun setProgressDialog() {

    }

    /**
     * The placeholder is removed before the alert so the list does not keep a stuck loading row.
     */
    override fun showRequestNotSuccess(responseCode: Int) {
        cancelLoadMore()
        ServiceResult.onAlertError(this, responseCode, mDataManager)
    }

    override fun showError(error: Throwable) {
        Logger.e(error.message.toString())
        cancelLoadMore()
        ServiceResult.onThrowableException(this, error)
    }

    /**
     * Offline, no request is sent and any pending placeholder is removed through cancelLoadMore.
     */
    override fun loadData() {
        if (NetWorkUtils.isNetworkAvailable(this, true, mDataManager)) {

            if (isRelatedMaterial) {
                setAdapter()
                setRecyclerView()
            } else {
                // The first load fetches the filter options, and setFilterList then sets
                // isCalledFilter. Every later load picks the list call by type; the tag list is
                // called only through callFilter, which turns filterData into its query.
                if (!isCalledFilter || type == "tag") {
                    presenter.callFilter(
                        type,
                        contentId,
                        "",
                        contentTypeId,
                        page_next,
                        filterData,
                        tagId
                    )
                } else {
                    if (type == "category") {
                        presenter.callCategoryLearningMaterialList(
                            contentId,
                            contentTypeId,
                            page_next,
                            filterData
                        )
                    } else if (type == "instructor") {
                        // Instructor and content provider lists send no filterData, so filters do
                        // not apply to them.
                        presenter.callInstructorLearningMaterialList(
                            contentId,
                            "",
                            page_next
                        )
                    } else if (type == "contentprovider") {
                        presenter.callContentProviderLearningMaterialList(
                            contentId,
                            "",
                            page_next
                        )
                    } else if (type == LearningProgramDetailActivity.CONTENT_PROGRAM) {
                        presenter.callContentProgramLearningMaterialList(
                            contentId,
                            contentTypeId,
                            page_next,
                            filterData
                        )
                    } else {
                        presenter.callLearningMaterialList(page_next, filterData)
                    }
                }
            }
        } else {
            cancelLoadMore()
        }

    }

    /**
     * Hands over the current filter options, the selected filterData and the content types from
     * the last response; onActivityResult acts on request code 1.
     */
    override fun onFilterClick() {
        NewFilterActivity.startActivity(
            NewFilterActivity.TYPE_CONTENT_TAG,
            this,
            mFilterList,
            filterData,
            mFilterContentTypeList
        )
    }

    /**
     * Appends a null placeholder to whichever list the adapter shows for this type and records its
     * position. The insert notification is posted because this runs inside the RecyclerView scroll
     * callback, where the adapter must not be notified directly.
     */
    override fun onLoadMore(page_next: Int) {

        if (type != "tag") {
            Logger.d("!mTagResultsList")
            this.page_next = page_next
            mResultsList.add(null)

            binding.rvItem.post { adapter.notifyItemInserted(mResultsList.size - 1) }
            indexLoading = mResultsList.size

            loadData()
        } else {
            Logger.d("mTagResultsList")
            this.page_next = page_next
            mTagResultsList.add(null)

            binding.rvItem.post { adapter.notifyItemInserted(mTagResultsList.size - 1) }
            indexLoading = mTagResultsList.size

            loadData()

        }

    }

    /**
     * With indexLoading at -1 nothing happens, so a second call after the placeholder is gone is
     * harmless.
     */
    override fun onLoadMoreSuccess() {
        // Each list drops its own placeholder and resets isLoadMore here.
        if (type != "tag") {
            Logger.d("!mTagResultsList")
            if (indexLoading != -1) {
                // With 20 rows, the placeholder made the size 21 and indexLoading 21, so
                // removeAt(20) drops it; the non-tag adapter then receives the whole list through
                // addAll.
                mResultsList.removeAt(indexLoading - 1)
                adapter.addAll(mResultsList)
                isLoadMore = false
                indexLoading = -1
            }

        } else if (indexLoading != -1) {
            mTagResultsList.removeAt(indexLoading - 1)
            adapter.notifyDataSetChanged()
            isLoadMore = false
            indexLoading = -1
        }
    }

    /**
     * Posted so the removal runs after the posted insert notification from onLoadMore.
     */
    private fun cancelLoadMore() {
        if (indexLoading != -1) binding.rvItem.post { onLoadMoreSuccess() }
    }

    /**
     * Opens another instance of this screen for the tag, using the tag id as both contentId and
     * tagId; a null id throws at the !!.
     */
    override fun onTagContentClicked(tagItem: BaseTagType.TagContent) {

        // filters is a new empty map, so the tag screen opens without this screen's filters.
        val filters = HashMap<String, Any?>()
        startActivity(
            this,
            tagItem.name,
            "tag",
            tagItem.id!!,
            false,
            filters,
            tagItem.id!!
        )
    }

    override fun onMultiTypeItemClicked(
        contentId: Int,
        contentType: ContentTypeLite,
        isSchedule: Boolean,
        vdoType: Int
    ) {
        ContentUtils.startStandAloneActivity(
            this,
            false,
            contentType.code,
            contentId,
            isSchedule,
            vdoType
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
    }

    /**
     * A filter result clears the paging state and lists, then finishes and restarts this screen as
     * a "tag" screen with the returned filterData, whatever type the current screen had.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == 1 && resultCode == RESULT_OK) {
            isCallApiSuccess = false
            page_next = 1
            mResultsList.clear()
            mTagResultsList.clear()
            filterData = data?.getSerializableExtra("filter_data") as HashMap<String, Any?>

            Logger.d("filterData: $filterData")

            finish()
            startActivity(this, title, "tag", contentId, false, filterData, tagId)
        }
    }

    /**
     * Every back press reports RESULT_OK to the activity that started this screen with request
     * code 999.
     */
    override fun onBackPressed() {
        setResult(RESULT_OK)
        super.onBackPressed()
    }
}
