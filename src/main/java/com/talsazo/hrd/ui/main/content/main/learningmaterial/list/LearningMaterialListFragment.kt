/*
 * Shows a paged list of learning materials, loaded either from a related-material list packed into
 * the arguments or from presenter calls chosen by `type` and by whether filters have arrived. In
 * `onViewCreated`, the presenter is attached, the arguments are read, and the presenter is asked
 * for colour and toolbar setup before the first `loadData`. The presenter answers through
 * `setLearningMaterialList` or `setLearningMaterialTabList`. Page 1 builds the adapter and
 * RecyclerView, and later pages finish a load-more cycle. That cycle appends a null placeholder
 * row and tracks it with `indexLoading` until it is removed. A filter screen result resets the
 * page and the list, replaces `filterData`, and reloads.
 */
package com.talsazo.hrd.ui.main.content.main.learningmaterial.list

import analytics.AnalyticEvent
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.talsazo.core.model.BaseContentType
import com.talsazo.core.model.filter.Filter
import com.talsazo.hrd.R
import com.talsazo.hrd.base.BaseOnLoadMoreListener
import com.talsazo.hrd.base.mvp.BaseFragment
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.base.BaseResponseList
import com.talsazo.hrd.data.model.response.base.ContentTypeLite
import com.talsazo.hrd.data.model.response.success.category.SubCategory
import com.talsazo.hrd.data.model.response.success.learningcontent.LearningContent
import com.talsazo.hrd.data.model.response.success.learningmaterial.LearningMaterial
import com.talsazo.hrd.data.remote.ServiceResult
import com.talsazo.hrd.databinding.ViewRecyclerviewToolbarBinding
import com.talsazo.hrd.extension.setScrollListenerLoadmore
import com.talsazo.hrd.ui.main.content.main.learningmaterial.viewholder.TagMaterialViewHolder
import com.talsazo.hrd.ui.main.filter.NewFilterActivity
import com.talsazo.hrd.ui.main.learningprogram.detail.LearningProgramDetailActivity
import com.talsazo.hrd.util.ContentUtils
import com.talsazo.hrd.util.FilterDataUtils
import com.talsazo.hrd.util.ListenerUtils
import com.talsazo.hrd.util.NetWorkUtils
import com.talsazo.hrd.util.TagUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import androidx.activity.result.contract.ActivityResultContracts
import logging2.Logger
import org.json.JSONArray
import javax.inject.Inject

class LearningMaterialListFragment() : BaseFragment<ViewRecyclerviewToolbarBinding>()
        , BaseOnLoadMoreListener, LearningMaterialListView
        , ListenerUtils.MultiContentListener, TagUtils.TagClickListener, TagMaterialViewHolder.ClickListener {

    // Assigned only in setViewColor, yet read by loadData, setAdapter, the menu and error
    // handlers; reading it before that callback throws an uninitialized lateinit error.
    private lateinit var mDataManager: DataManager
    @Inject lateinit var presenter: LearningMaterialListPresenter
    @Inject lateinit var adapter: LearningMaterialListAdapter
    // When true, loadData binds the list already parsed from the arguments without any presenter
    // call, and setRecyclerView adds no load-more scroll listener.
    private var isRelatedMaterial: Boolean = false
    private lateinit var layoutManager: LinearLayoutManager
    // Last page response received; its next value drives load-more and its count feeds total,
    // including in tag mode.
    private var mBaseResponseList: BaseResponseList? = null
    // Keeps the scroll listener from requesting a second page while one is pending; set right
    // after onLoadMore and cleared in onLoadMoreSuccess.
    private var isLoadMore: Boolean  = false
    private var total: Int = 0
    // Selects the adapter variant, toolbar style, menu tinting, home-button behaviour and, once
    // filters are known, which presenter call loadData makes.
    private var type: String = ""
    // Set directly on the instance by the factories rather than placed in the arguments bundle;
    // getArgs never reads it.
    private var isShowTotal: Boolean = false
    private var isTalsazoX: Boolean = false
    private var contentId: Int = 0
    private var contentTypeId: Int = 0
    // Stays false until setFilterList runs; until then loadData always goes through
    // presenter.callData, afterwards it dispatches on type.
    private var isCalledFilter: Boolean = false
    // Reset to false in getArgs and set back to true only when a title argument exists, the same
    // case that shows the toolbar.
    private var isStandAlone: Boolean = true
    private lateinit var tagClickListener: FragmentBackListener
    // Shared with the adapter through setAdapter; a null entry is the load-more placeholder row.
    private var mResultsList: ArrayList<LearningMaterial?> = ArrayList()
    // Tag-mode results; cleared and refilled on every tag response instead of accumulating.
    private var mTagResultsList: ArrayList<LearningMaterial?> = ArrayList()
    private var mLearningContent: LearningContent? = null
    private var mFilterList: ArrayList<Filter> = ArrayList()
    private var mFilterCategoryList: ArrayList<SubCategory> = ArrayList()
    // Page to request next; while it is 1 the full loading view is used and a response rebuilds
    // the adapter, otherwise a response completes load-more.
    private var pageNext: Int = 1
    // One past the placeholder's index, or -1 when no load-more is pending. With 10 items the
    // placeholder goes to index 10 and this becomes 11; new results are appended after it, so
    // removeAt(10) still hits the placeholder.
    private var indexLoading: Int = -1
    private var materialContentType: BaseContentType? = null
    // Read lazily from the arguments; an empty string when absent.
    private val contentType: String by lazy { arguments?.getString(ARGS_CONTENT_TYPE) ?: "" }
    private var title = ""
    private var isFirstResume = true
    private var mFilterContentTypeList: ArrayList<BaseContentType> = ArrayList()
    private var mLearningMaterialId: Int = 0
    // Query parameters for presenter calls; loadData writes is_coniclex on every call, and a
    // filter screen result replaces the whole map.
    private var filterData: HashMap<String, Any?> = HashMap()

    interface FragmentBackListener {
        fun onBackPresssed()
    }

    companion object {
        const val ARGS_CONTENT_ID: String = "ARGS_CONTENT_ID"
        const val ARGS_CONTENT_TYPE_ID: String = "ARGS_CONTENT_TYPE_ID"
        const val ARGS_CONTENT_TYPE: String = "ARGS_CONTENT_TYPE"
        const val ARGS_TYPE: String = "ARGS_TYPE"
        const val ARGS_FILTER: String = "ARGS_FILTER"
        const val ARGS_RELATED_MATERIAL: String = "ARGS_RELATED_MATERIAL"
        const val ARGS_TITLE: String = "ARGS_TITLE"
        private const val POPULAR = "popular"
        private const val LATEST = "latest"
        private const val EDITOR = "editor"
        private const val ORDERING = "ordering"

        /**
         * Content-scoped list with no title argument, so getArgs hides the toolbar and marks the
         * fragment as not standalone.
         */
        fun newInstance(contentId: Int, contentTypeId: Int
                        , contentType: String?, type: String) : LearningMaterialListFragment {
            val fragment = LearningMaterialListFragment()
            val bundle = Bundle()

            bundle.putInt(ARGS_CONTENT_ID, contentId)
            bundle.putInt(ARGS_CONTENT_TYPE_ID, contentTypeId)
            bundle.putString(ARGS_CONTENT_TYPE, contentType)
            bundle.putString(ARGS_TYPE, type)

            fragment.arguments = bundle
            return fragment
        }

        /**
         * Titled list with no filter map, so getArgs leaves filterData empty apart from
         * is_coniclex.
         */
        fun newInstance(title: String? = null, isShowTotal: Boolean = false, type: String) : LearningMaterialListFragment {
            val fragment = LearningMaterialListFragment()
            val bundle = Bundle()

            bundle.putString(ARGS_TITLE, title)
            bundle.putString(ARGS_TYPE, type)

            fragment.arguments = bundle
            fragment.isShowTotal = isShowTotal
            // Only the "coniclex" type turns on the TalsazoX flag for this factory.
            fragment.isTalsazoX = type == "coniclex"
            return fragment
        }

        /**
         * The filter map is run through FilterDataUtils in getArgs, which also adds an ordering
         * value chosen from words in the title.
         */
        fun newInstance(title: String? = null, filter: HashMap<String, String>? = null
                        , isShowTotal: Boolean = false, isTalsazoX: Boolean = false) : LearningMaterialListFragment {
            val fragment = LearningMaterialListFragment()
            val bundle = Bundle()

            bundle.putString(ARGS_TITLE, title)
            bundle.putSerializable(ARGS_FILTER, filter)

            fragment.arguments = bundle
            fragment.isShowTotal = isShowTotal
            fragment.isTalsazoX = isTalsazoX
            return fragment
        }

        /**
         * Materials are stored as a JSON string and parsed back into mResultsList by getArgs,
         * which also sets isRelatedMaterial again from the key's presence.
         */
        fun newInstance(mRelatedMaterial: ArrayList<LearningMaterial>) : LearningMaterialListFragment {
            val fragment = LearningMaterialListFragment()
            val bundle = Bundle()

            bundle.putString(ARGS_RELATED_MATERIAL, Gson().toJson(mRelatedMaterial))
            fragment.arguments = bundle
            fragment.isRelatedMaterial = true
            fragment.isShowTotal = false
            return fragment
        }
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?): ViewRecyclerviewToolbarBinding {
        return ViewRecyclerviewToolbarBinding.inflate(inflater, container, false)
    }

    // Tag mode needs mLearningContent, so it must follow setResultsTagList or the !! throws; both
    // branches hand over mResultsList itself, so later changes to it are seen by the adapter.
    fun setAdapter() {
        if (type != "tag") {
            adapter.setAdapter(context, mDataManager, mResultsList as ArrayList<LearningMaterial>, total, isShowTotal, type, isTalsazoX)
        } else {
            adapter.setAdapter(context, mDataManager, mResultsList as ArrayList<LearningMaterial>, total, isShowTotal, type, mTagResultsList as ArrayList<LearningMaterial>, mLearningContent!!)
        }
        adapter.setClickListener(this, this, this)
    }

    // The empty-state view depends on the accumulated list, so it stays hidden once any page has
    // delivered items.
    private fun setContentVisible() {
        binding.apply {
            if (mResultsList.isNotEmpty()) {
                layoutNoContent?.visibility = View.GONE
            } else {
                viewNoResult.tvNoContent.text = mDataManager.getDict("no_contents")
                layoutNoContent?.visibility = View.VISIBLE
            }
        }
    }

    // The results are re-encoded as a JSON array string and decoded by Gson into LearningMaterial
    // objects. They are appended, so pages accumulate; only the filter-result handlers clear the
    // list. A missing count gives total 0.
    private fun setResultsList(mBaseResponseList: BaseResponseList) {
        this.mBaseResponseList = mBaseResponseList

        val listType = object : TypeToken<List<LearningMaterial>>() {}.type
        val results: List<LearningMaterial> =
            Gson().fromJson(JSONArray(mBaseResponseList.results).toString(), listType)
        mResultsList.addAll(results)
        total = mBaseResponseList.count ?: 0
    }

    // total comes from the last material-list response, not from the tag response, so it is 0 if
    // no such response has arrived yet.
    private fun setResultsTagList(mLearningContent: LearningContent) {
        this.mLearningContent = mLearningContent
        if (mTagResultsList.isNotEmpty()) mTagResultsList.clear()
        val listType = object : TypeToken<List<LearningMaterial>>() {}.type
        val results: List<LearningMaterial> =
            Gson().fromJson(JSONArray(mLearningContent.results).toString(), listType)
        mTagResultsList.addAll(results)
        total = mBaseResponseList?.count ?: 0
    }

    private fun setTagContentVisible() {
        binding.apply {
            if (mTagResultsList.isNotEmpty()) {
                layoutNoContent?.visibility = View.GONE
            } else {
                viewNoResult.tvNoContent.text = mDataManager.getDict("no_contents")
                layoutNoContent?.visibility = View.VISIBLE
            }
        }
    }

    override fun bindUI() {
        presenter.setViewColor()
        presenter.setToolBar()
    }

    // The toolbar starts hidden and the fragment non-standalone; only a title argument reverses
    // both. An empty or missing related-material string leaves mResultsList as a new empty list.
    fun getArgs() {
        arguments?.let{
            contentId = it.getInt(ARGS_CONTENT_ID)
            contentTypeId = it.getInt(ARGS_CONTENT_TYPE_ID)
            type = it.getString(ARGS_TYPE) ?: ""
            val collectionType = object : TypeToken<ArrayList<LearningMaterial>>() {}.type
            val mRelatedContent = it.getString(ARGS_RELATED_MATERIAL)
            if (it.containsKey(ARGS_RELATED_MATERIAL)) isRelatedMaterial = true
            mResultsList = (if (!mRelatedContent.isNullOrEmpty())
                Gson().fromJson<ArrayList<LearningMaterial?>>(mRelatedContent, collectionType) else null)
                ?: ArrayList()
            binding.includeToolBar.toolBar.visibility = View.GONE
            isStandAlone = false
            if (it.getString(ARGS_TITLE) != null) {
                title = it.getString(ARGS_TITLE) ?: ""
                binding.includeToolBar.toolBar.visibility = View.VISIBLE
                isStandAlone = true
            }
            // Ordering is taken from the first word found in the title, checked as popular, then
            // editor, then latest; a title "Latest popular" therefore gives popular. The title
            // must already be read, which the preceding step does.
            if (it.getSerializable(ARGS_FILTER) != null) {
                filterData = FilterDataUtils.filterContent(it.getSerializable(ARGS_FILTER) as HashMap<String, Any>) as HashMap<String, Any?>
                when {
                    title.lowercase().contains(POPULAR) -> {
                        filterData[ORDERING] = POPULAR
                    }
                    title.lowercase().contains(EDITOR) -> {
                        filterData[ORDERING] = EDITOR
                    }
                    title.lowercase().contains(LATEST) -> {
                        filterData[ORDERING] = LATEST
                    }
                }
            }
        }
    }

    // Only the first page before any successful call uses the full-screen loading view; load-more
    // pages rely on the placeholder row.
    override fun hideLoading() {
        binding.apply {
            if (!isCallApiSuccess() && pageNext == 1) loadingView.showContent()
        }
    }

    // Without a network connection, the pending placeholder, if any, is removed so the list does
    // not keep a loading row.
    override fun loadData() {
        filterData["is_coniclex"] = isTalsazoX.toString()
        if (NetWorkUtils.isNetworkAvailable(context, true, mDataManager)) {
            if (isRelatedMaterial) {
                setAdapter()
                setRecyclerView()
            } else {
                // The instructor and contentprovider calls receive no filterData, so filter
                // choices do not reach them.
                if (!isCalledFilter) {
                    presenter.callData(type, contentId, contentType, contentTypeId, pageNext, filterData as HashMap<String, Any>, title)
                } else {
                    when (type) {
                        "coniclex" -> {
                            presenter.callLearningMaterialList(pageNext, filterData as HashMap<String, Any>)
                        }
                        "category" -> {
                            presenter.callCategoryLearningMaterialList(contentId, contentTypeId, pageNext, filterData as HashMap<String, Any>)
                        }
                        "instructor" -> {
                            presenter.callInstructorLearningMaterialList(contentId, contentType, pageNext)
                        }
                        "contentprovider" -> {
                            presenter.callContentProviderLearningMaterialList(contentId, contentType, pageNext)
                        }
                        LearningProgramDetailActivity.CONTENT_PROGRAM -> {
                            presenter.callContentProgramLearningMaterialList(contentId, contentTypeId, pageNext, filterData as HashMap<String, Any>)
                        }
                        else -> {
                            presenter.callLearningMaterialList(pageNext, filterData as HashMap<String, Any>)
                        }
                    }
                }
            }
        } else {
            cancelLoadMore()
        }
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when(requestCode) {
            // Mirrors the launcher callback for screens started through the fragment-based
            // NewFilterActivity overload.
            1 -> {
                if (resultCode == Activity.RESULT_OK) {
                    // Clearing the success flag together with pageNext = 1 lets showLoading
                    // display the full loading view again for the refreshed list.
                    setCallApiSuccess(false)
                    pageNext = 1
                    mResultsList.clear()
                    filterData = data?.getSerializableExtra("filter_data") as HashMap<String, Any?>
                    loadData()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection happens here so presenter and adapter exist before onViewCreated uses them.
        fragmentComponent().inject(this)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_filter, menu)
        menu.findItem(R.id.menu_item_filter)?.isVisible = true
        // Icons are tinted with the header text colour except for the instructor type; mutate
        // keeps the tint from affecting other users of the same drawable.
        if (type != "instructor") {
            for(i in 0 until menu.size()) {
                val drawable = menu.getItem(i).icon
                drawable?.mutate()
                drawable?.setColorFilter(Color.parseColor(mDataManager.getHeaderTextColor()), PorterDuff.Mode.SRC_ATOP)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter.detachView()
    }

    // Uses the fragment-based overload, so the result arrives in onActivityResult rather than in
    // launcher.
    override fun onFilterClick() {
        NewFilterActivity.startActivity(NewFilterActivity.TYPE_CONTENT_LIST, context, this, mFilterList, filterData
                                            , mFilterContentTypeList)
    }

    // Example: 10 items, page 2 requested. The placeholder goes in at index 10, the size becomes
    // 11, and indexLoading becomes 11.
    override fun onLoadMore(page_next: Int) {
        pageNext = page_next
        mResultsList.add(null)
        // Posted because RecyclerView rejects adapter notifications made during a scroll callback,
        // which is where onLoadMore is triggered.
        binding.rvItem.post { adapter.notifyItemInserted(mResultsList.size - 1) }
        indexLoading = mResultsList.size
        loadData()
    }

    // The -1 check makes a second call a no-op, so the cancel and success paths cannot remove two
    // rows.
    override fun onLoadMoreSuccess() {
        if (indexLoading != -1) {
            val indexRemove = indexLoading -1
            mResultsList.removeAt(indexRemove)
            adapter.addAll(mResultsList as ArrayList<LearningMaterial>)
            isLoadMore = false
            indexLoading = -1
        }
    }

    private fun cancelLoadMore() {
        // Posted so the removal runs after the notifyItemInserted already posted by onLoadMore,
        // keeping list and adapter in step.
        if (indexLoading != -1) binding.rvItem.post { onLoadMoreSuccess() }
    }

    override fun onMultiTypeItemClicked(
        contentId: Int,
        contentType: ContentTypeLite,
        isSchedule: Boolean,
        vdoType: Int) {
        ContentUtils.startStandAloneActivity(context, isRelatedMaterial, contentType.code, contentId, isSchedule, vdoType)
        // Any content code not listed is logged as a flashcard card.
        analyticsHelper.logEvent(AnalyticEvent.SelectItemEvent(when(contentType.code) {
            "video.video" -> "vdo_card"
            "video.external" -> "externalvdo_card"
            "material.article" -> "article_card"
            "material.pdf" -> "document_card"
            "audio.audio" -> "audio_card"
            else -> "flashcard_card"
        }))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when(item.itemId) {
            android.R.id.home -> {
                // A non-standalone, non-tag fragment ignores the home button here; super is still
                // called for every item.
                if (isStandAlone && type != "tag") {
                    context.onBackPressed()
                } else if (type == "tag") {
                    tagClickListener.onBackPresssed()
                }
            }
            R.id.menu_item_filter -> {
                isFirstResume = true
                // Content-program lists reuse the content-list filter screen without the content
                // type and category lists; others go through launcher.
                if (type == LearningProgramDetailActivity.CONTENT_PROGRAM) {
                    NewFilterActivity.startActivity(NewFilterActivity.TYPE_CONTENT_LIST, context, this, mFilterList, filterData)
                } else {
                    NewFilterActivity.startActivity(NewFilterActivity.TYPE_MATERIAL_LIST, requireActivity(), mFilterList, filterData
                        , mFilterContentTypeList, mFilterCategoryList, launcher = launcher)
                }
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(ARGS_CONTENT_ID, contentId)
        outState.putInt(ARGS_CONTENT_TYPE_ID, contentTypeId)
    }

    // pageNext is reset to 1 so the response rebuilds the adapter; mResultsList is left as it is.
    override fun onTagClicked(tagItem: LearningMaterial.TagContent) {
        pageNext = 1
        presenter.callLearningMaterialTagList(pageNext, filterData as HashMap<String, Any>, tagItem.name.toString())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The presenter is attached before bindUI and loadData, which both call into it, and
        // getArgs runs first so type and title are set when the toolbar is built.
        presenter.attachView(this)
        getArgs()
        bindUI()
        loadData()
        //region analytic
        analyticsHelper.logEvent(AnalyticEvent.ScreenViewEvent("all_material"))
        //endregion
    }

    // Prepends a created_from filter with options 1 (creator) and 0 (admin) to the list it
    // receives, mutating the caller's list, and switches loadData to the per-type calls.
    override fun setFilterList(mFilterList: ArrayList<Filter>
                               , mFilterCategoryList: ArrayList<SubCategory>) {
        isCalledFilter = true
        var filterCreatedBy: ArrayList<Filter.Option> = arrayListOf()
        filterCreatedBy.add(
            Filter.Option(1, null, 1, mDataManager
                .getDict("creator")))
        filterCreatedBy.add(
            Filter.Option(0, null, 0, mDataManager
                .getDict("admin")))
        mFilterList.add(0, Filter(
            option_list = filterCreatedBy
            , param = "created_from"
            , name = mDataManager.getDict("create_material_by")))
        this.mFilterList = mFilterList
        this.mFilterCategoryList = mFilterCategoryList
    }

    override fun setLearningMaterialList(mBaseResponseList: BaseResponseList) {
        setResultsList(mBaseResponseList)
        setContentVisible()
        // The content-type filter list is only taken while it is still empty, so the first
        // non-empty response fixes it for later filter screens.
        if (pageNext == 1) {
            if (mFilterContentTypeList.isEmpty()) {
                mFilterContentTypeList = mBaseResponseList.content_type_results ?: ArrayList()
            }
            setAdapter()
            setRecyclerView()
        } else {
            onLoadMoreSuccess()
        }
    }

    override fun setLearningMaterialTabList(mLearningContent: LearningContent) {
        setResultsTagList(mLearningContent)
        setTagContentVisible()
        if (pageNext == 1) {
            if (mFilterContentTypeList.isEmpty()) {
                mFilterContentTypeList = mLearningContent.filter_content_type ?: ArrayList()
            }
            setAdapter()
            setRecyclerView()
        } else {
            onLoadMoreSuccess()
        }
    }

    // Builds a new LinearLayoutManager on each call, which happens for every page-1 response.
    // Example: with 20 items and position 19 last visible, 20 <= 20 triggers load-more; a null
    // next stops paging and leaves isLoadMore false.
    fun setRecyclerView() {
        binding.apply {
            layoutManager = LinearLayoutManager(context)
            rvItem.layoutManager = layoutManager
            rvItem.adapter = adapter
            if (!isRelatedMaterial) {
                // Request the next page once the last item is close to being visible
                rvItem.setScrollListenerLoadmore(layoutManager) { totalItemCount, lastVisibleItemPosition ->
                    if (!isLoadMore && totalItemCount <= lastVisibleItemPosition + 1
                        && totalItemCount != 0 && lastVisibleItemPosition != -1) {
                        mBaseResponseList?.next?.let {
                            onLoadMore(it.toInt())
                            isLoadMore = true
                        }
                    }
                }
            }
        }
    }

    override fun setToolBar() {
        binding.apply {
            if (isRelatedMaterial) {
                includeToolBar.toolBar.visibility = View.GONE
            } else {
                // Tag lists get an empty title, coniclex hides the toolbar, and other types use
                // the title as a dictionary key.
                if (type == "tag") {
                    setToolBarHome(includeToolBar.toolBar, includeToolBar.tvTitle, "", mDataManager)
                } else if (type == "coniclex") {
                    includeToolBar.toolBar.visibility = View.GONE
                } else {
                    setToolBarHome(includeToolBar.toolBar, includeToolBar.tvTitle
                        , mDataManager.getDict(title), mDataManager)
                }
            }
        }
    }

    override fun setViewColor(mDataManager: DataManager) {
        this.mDataManager = mDataManager
    }

    // The placeholder is removed before the error is reported, so a failed page leaves no loading
    // row.
    override fun showError(error: Throwable) {
        Logger.e(error.message.toString())
        cancelLoadMore()
        ServiceResult.onThrowableException(context, error)
    }

    // Runs on every request, hiding the empty-state view even during load-more.
    override fun showLoading() {
        binding.apply {
            if (!isCallApiSuccess() && pageNext == 1) loadingView.showLoading()
            layoutNoContent?.visibility = View.GONE
        }
    }

    override fun showRequestNotSuccess(responseCode: Int) {
        cancelLoadMore()
        ServiceResult.onAlertError(context, responseCode, mDataManager)
    }

    // Registered during field initialisation, as registerForActivityResult requires registration
    // before the fragment is created; success resets to page 1 with the returned filter map.
    val launcher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                setCallApiSuccess(false)
                pageNext = 1
                mResultsList.clear()
                filterData = (result.data?.getSerializableExtra("filter_data")
                        as HashMap<String, Any?>)
                loadData()
            }
        }
}
