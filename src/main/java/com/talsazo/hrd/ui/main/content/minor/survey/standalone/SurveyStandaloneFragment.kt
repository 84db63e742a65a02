/*
 * Shows a paged list of surveys, either as a full screen with its own toolbar or embedded under a
 * category, instructor, content provider or learning program, where the type argument picks which
 * presenter call fetches the data. onViewCreated attaches the presenter, reads the arguments,
 * styles the toolbar and calls loadData. The presenter answers through setSurveyStandaloneList,
 * which appends the page to mResultsList and, on the first success, builds the adapter and
 * RecyclerView. Later pages are requested from the scroll listener, which appends a null
 * placeholder row; onLoadMoreSuccess removes it when the page arrives, and cancelLoadMore removes
 * it when the request fails. A filter chosen in NewFilterActivity comes back through
 * onActivityResult, which clears the list and restarts at page 1.
 */
package com.talsazo.hrd.ui.main.content.minor.survey.standalone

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
import com.talsazo.core.model.filter.Filter
import com.talsazo.core.utils.extension.setBackgroundColorExt
import com.talsazo.hrd.R
import com.talsazo.hrd.base.BaseOnLoadMoreListener
import com.talsazo.hrd.base.mvp.BaseFragment
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.base.BaseResponseList
import com.talsazo.hrd.data.model.response.base.ContentTypeLite
import com.talsazo.hrd.data.model.response.success.category.SubCategory
import com.talsazo.hrd.data.model.response.success.survey.Survey
import com.talsazo.hrd.data.remote.ServiceResult
import com.talsazo.hrd.databinding.ViewRecyclerviewToolbarBinding
import com.talsazo.hrd.extension.setScrollListenerLoadmore
import com.talsazo.hrd.ui.main.content.minor.survey.detail.SurveyDetailActivity
import com.talsazo.hrd.ui.main.content.minor.survey.viewholder.SurveyFullViewHolder
import com.talsazo.hrd.ui.main.filter.NewFilterActivity
import com.talsazo.hrd.ui.main.learningprogram.detail.LearningProgramDetailActivity
import com.talsazo.hrd.util.ContentUtils
import com.talsazo.hrd.util.ListenerUtils
import com.talsazo.hrd.util.NetWorkUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import logging2.Logger
import org.json.JSONArray

/**
 * Acts as the presenter's view, the adapter's click listener for surveys and mixed content, and
 * the load-more listener, and all of these roles share the list and paging fields below.
 */
class SurveyStandaloneFragment :
    BaseFragment<ViewRecyclerviewToolbarBinding>(),
    SurveyStandaloneView,
    SurveyFullViewHolder.ClickListener,
    BaseOnLoadMoreListener,
    ListenerUtils.MultiContentListener {

    /**
     * Filled by the inject call in onCreate, attached in onViewCreated and detached in
     * onDestroyView.
     */
    lateinit var presenter: SurveyStandalonePresenter

    /**
     * Chooses the presenter call in loadData and the filter mode, and stays empty for the
     * title-based factory, which then falls through to the general survey list.
     */
    private var type: String = ""

    private var isCalledFilter = false
    /**
     * True only when the arguments carry a title; then the toolbar is shown and the home button
     * goes back.
     */
    private var isStandAlone = true

    /**
     * Read with getInt, so these are 0 when the arguments lack them.
     */
    private var contentId = 0
    private var contentTypeId = 0

    /**
     * Not constructed here; setAdapter only hands it the data and listeners.
     */
    lateinit var adapter: SurveyStandaloneAdapter
    private lateinit var mDataManager: DataManager
    private lateinit var mBaseResponseList: BaseResponseList

    private lateinit var layoutManager: LinearLayoutManager

    private var mFilterList = ArrayList<Filter>()
    private var filterData = HashMap<String, Any?>()
    private var filterDataSubCategory = HashMap<String, String>()
    private var mFilterCategoryList = ArrayList<SubCategory>()
    /**
     * Nullable because a null entry marks the loading row while a further page is fetched; the
     * list lives on the fragment, so a recreated view reuses it.
     */
    private var mResultsList = ArrayList<Survey?>()

    /**
     * Page sent to the presenter: it starts at 1, is replaced by the value from next on each
     * load-more, and goes back to 1 when a new filter is applied.
     */
    private var page_next = 1
    /**
     * -1 when no placeholder is pending, otherwise one past the placeholder's index; for example,
     * 10 surveys put the null at index 10 and this value at 11.
     */
    private var indexLoading = -1
    /**
     * Stops the scroll listener from asking for another page until onLoadMoreSuccess clears it.
     */
    private var isLoadMore = false

    private var title = ""
    /**
     * count from the most recent response, handed to the adapter only when it is set up.
     */
    private var total = 0
    private var isShowTotal = false

    /**
     * Read lazily from the arguments and empty when absent; only the instructor and
     * content-provider calls use it.
     */
    private val contentType by lazy { arguments?.getString(ARGS_CONTENT_TYPE).orEmpty() }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = ViewRecyclerviewToolbarBinding.inflate(inflater, container, false)

    companion object {
        const val ARGS_TITLE = "ARGS_TITLE"
        const val ARGS_TYPE = "ARGS_TYPE"
        const val ARGS_FILTER = "ARGS_FILTER"
        const val ARGS_CONTENT_ID = "ARGS_CONTENT_ID"
        const val ARGS_CONTENT_TYPE = "ARGS_CONTENT_TYPE"
        const val ARGS_CONTENT_TYPE_ID = "ARGS_CONTENT_TYPE_ID"

        // Full-screen variant: the title makes getArgs show the toolbar, and no type is set, so
        // loadData uses the general survey list. isShowTotal is set on the field directly rather
        // than stored in the arguments.
        fun newInstance(
            title: String,
            filter: HashMap<String, String>? = null,
            isShowTotal: Boolean = false,
        ): SurveyStandaloneFragment {
            val fragment = SurveyStandaloneFragment()
            val args = Bundle()
            args.putString(ARGS_TITLE, title)
            // A null filter is stored as null, and getArgs then keeps the empty filterData map.
            args.putSerializable(ARGS_FILTER, filter)
            fragment.arguments = args

            fragment.isShowTotal = isShowTotal
            return fragment
        }

        // Embedded variant: with no title, getArgs hides the toolbar and the home button does
        // nothing, and type selects the loader.
        fun newInstance(
            contentId: Int,
            contentTypeId: Int,
            contentType: String?,
            type: String
        ): SurveyStandaloneFragment {
            val fragment = SurveyStandaloneFragment()
            val args = Bundle()
            args.putInt(ARGS_CONTENT_ID, contentId)
            args.putInt(ARGS_CONTENT_TYPE_ID, contentTypeId)
            args.putString(ARGS_CONTENT_TYPE, contentType)
            args.putString(ARGS_TYPE, type)
            fragment.arguments = args

            return fragment
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must run here, before onViewCreated uses the presenter.
        fragmentComponent().inject(this)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.toolbar_filter, menu)
        // Icons are tinted with the header text colour for every type except instructor.
        if (type != "instructor") {
            for (i in 0 until menu.size()) {
                val drawable = menu.getItem(i).icon
                if (drawable != null) {
                    // mutate gives this icon its own drawable state, so the colour filter does not
                    // spread to other users of the same resource.
                    drawable.mutate()
                }
                if (drawable != null) {
                    drawable.setColorFilter(
                        Color.parseColor(mDataManager.getHeaderTextColor()),
                        PorterDuff.Mode.SRC_ATOP
                    )
                }
            }
        }
    }

    override fun bindUI() {
        // setViewColor on this view is the only place mDataManager is assigned, and setToolBar
        // reads it, so the colour step must come first.
        presenter.setViewColor()
        presenter.setToolBar()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.apply {
            attachView(this@SurveyStandaloneFragment)
        }
        getArgs()
        bindUI()
        // A view recreated after a successful load skips the request and binds the kept list to
        // the new RecyclerView.
        if (!isCallApiSuccess) {
            loadData()
        } else {
            setRecyclerView()
        }
        // Resumes a page request that was in flight when the previous view was destroyed.
        if (isLoadMore) {
            loadData()
        }
        analyticsHelper.logEvent(AnalyticEvent.ScreenViewEvent("all_survey"))
    }

    override fun showLoading() {
        // Only the first load uses the full-screen loader; later pages show the placeholder row
        // instead.
        if (!isCallApiSuccess) {
            binding.loadingView.showLoading()
        }
        binding.layoutNoContent.visibility = View.GONE
    }

    override fun hideLoading() {
        if (!isCallApiSuccess) {
            binding.loadingView.showContent()
        }
    }

    override fun showError(error: Throwable) {
        Logger.e(error.message.toString())
        // Removes any pending placeholder, so scrolling can ask for the page again.
        cancelLoadMore()
        ServiceResult.onThrowableException(context, error)
    }

    override fun showRequestNotSuccess(responseCode: Int) {
        cancelLoadMore()
        ServiceResult.onAlertError(context, responseCode, mDataManager)
    }

    override fun onLoadMore(page_next: Int) {
        this.page_next = page_next
        // The null entry is the loading row, and the insert notice is posted so that it lands
        // after the scroll callback that triggered this call.
        mResultsList.add(null)
        binding.rvItem.post { adapter.notifyItemInserted(mResultsList.size - 1) }
        // Points one past the placeholder; the next page is appended after it, so indexLoading - 1
        // still finds it.
        indexLoading = mResultsList.size
        loadData()
    }

    override fun onLoadMoreSuccess() {
        // No placeholder is pending, so only the flags are reset.
        if (indexLoading == -1) {
            isLoadMore = false
            indexLoading = -1
            return
        }

        // Example: 10 old surveys, the null at index 10 and 10 new ones make 21 entries, and
        // removing index 10 leaves the 20 surveys in order.
        mResultsList.removeAt(indexLoading - 1)
        adapter.addAll(mResultsList)
        isLoadMore = false
        indexLoading = -1
    }

    private fun cancelLoadMore() {
        // Posted to the RecyclerView, and only when a placeholder exists.
        if (indexLoading != -1) binding.rvItem.post { onLoadMoreSuccess() }
    }

    override fun setViewColor(mDataManager: DataManager) {
        this.mDataManager = mDataManager
        binding.includeToolBar.toolBar.setBackgroundColorExt(mDataManager.getHeaderBackgroundColor())
    }

    override fun setToolBar() {
        binding.includeToolBar.apply {
            setToolBarHome(
                toolBar = toolBar,
                viewTitle = tvTitle,
                titleName = mDataManager.getDict(title),
                dataManager = mDataManager
            )
        }
    }

    override fun setSurveyStandaloneList(mBaseResponseList: BaseResponseList) {
        // Results are appended before the branch, so on a later page they land after the
        // placeholder that onLoadMoreSuccess then removes.
        setResultsList(mBaseResponseList)
        setContentVisible()
        // The first success, including the first one after a filter reset, builds the adapter and
        // list; every later success finishes a load-more.
        if (!isCallApiSuccess) {
            isCallApiSuccess = true
            setAdapter()
            setRecyclerView()
        } else {
            onLoadMoreSuccess()
        }
    }

    fun setResultsList(mBaseResponseList: BaseResponseList) {
        this.mBaseResponseList = mBaseResponseList
        // Results come back as raw objects; round-trip through JSON to map them to surveys
        val listType = object : TypeToken<ArrayList<Survey>>() {}.type
        // Appends rather than replaces; the list is cleared only when a new filter arrives.
        mResultsList.addAll(
            Gson().fromJson<ArrayList<Survey>>(
                JSONArray(mBaseResponseList.results).toString(),
                listType
            )
        )
        // count must be present, because the !! throws NullPointerException otherwise.
        this.total = this.mBaseResponseList.count!!
    }

    private fun setContentVisible() {
        // During a load-more the placeholder keeps the list non-empty, so the empty view only
        // appears when a first load returns no results.
        if (mResultsList.isNotEmpty()) {
            binding.layoutNoContent.visibility = View.GONE
        } else {
            binding.viewNoResult.tvNoContent.text = mDataManager.getDict("no_contents")
            binding.layoutNoContent.visibility = View.VISIBLE
        }
    }

    fun setAdapter() {
        adapter.apply {
            // total here is the count from the response that triggered this setup.
            setAdapter(context, mDataManager, mResultsList, total, isShowTotal = isShowTotal)
            setClickListener(this@SurveyStandaloneFragment, this@SurveyStandaloneFragment)

        }

    }

    fun setRecyclerView() {
        // A new LayoutManager each time, since a LayoutManager can be attached to only one
        // RecyclerView and a recreated view has a new one.
        layoutManager = LinearLayoutManager(context)
        binding.rvItem.apply {
            this.layoutManager = this@SurveyStandaloneFragment.layoutManager
            adapter = this@SurveyStandaloneFragment.adapter
            setScrollListenerLoadmore(this@SurveyStandaloneFragment.layoutManager) { firstVisibleItem, visibleItemCount ->
                if (!isLoadMore && firstVisibleItem <= visibleItemCount + 1 && firstVisibleItem != 0 && visibleItemCount != -1) {
                    mBaseResponseList.next?.let {
                        // next is converted with toInt to the page number; isLoadMore is set after
                        // the call and stays true until onLoadMoreSuccess.
                        onLoadMore(it.toInt())
                        isLoadMore = true
                    }
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // On request code 1 with RESULT_OK, clearing isCallApiSuccess brings back the full-screen
        // loader and makes the next success rebuild the adapter.
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                isCallApiSuccess = false
                page_next = 1
                mResultsList.clear()
                // The result must carry a filter_data map, because the non-null cast throws when
                // it is missing.
                filterData = data?.getSerializableExtra("filter_data") as HashMap<String, Any?>
                loadData()
            }

        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // Embedded instances leave the home button alone.
                if (isStandAlone) {
                    context.onBackPressed()
                }
            }
            R.id.action_filter -> {
                // Learning-program lists open the filter with TYPE_LASTEST_ONLY and all others
                // with TYPE_IS_MANDATORY_PROVIDER; both pass the current filterData.
                if (type == LearningProgramDetailActivity.CONTENT_PROGRAM) {
                    NewFilterActivity.startActivity(
                        NewFilterActivity.TYPE_LASTEST_ONLY,
                        context,
                        this,
                        mFilterList,
                        filterData,
                        mFilterCategoryList = mFilterCategoryList
                    )
                } else {
                    NewFilterActivity.startActivity(
                        NewFilterActivity.TYPE_IS_MANDATORY_PROVIDER,
                        context,
                        this,
                        mFilterList,
                        filterData,
                        mFilterCategoryList = mFilterCategoryList
                    )
                }
            }
        }

        // Returns the base result whichever item was handled.
        return super.onOptionsItemSelected(item)
    }

    fun getArgs() {
        arguments?.let {
            contentId = it.getInt(ARGS_CONTENT_ID)
            contentTypeId = it.getInt(ARGS_CONTENT_TYPE_ID)
            // Every instance is first set up as embedded, and a title below switches it back to
            // the standalone toolbar.
            type = it.getString(ARGS_TYPE, "")
            binding.includeToolBar.toolBar.visibility = View.GONE
            isStandAlone = false
            if (it.getString(ARGS_TITLE) != null) {
                title = it.getString(ARGS_TITLE).orEmpty()
                binding.includeToolBar.toolBar.visibility = View.VISIBLE
                isStandAlone = true
            }
            // Runs on every view creation, so a filter in the arguments replaces the current
            // filterData.
            if (it.getSerializable(ARGS_FILTER) != null) {
                filterData = it.getSerializable(ARGS_FILTER) as HashMap<String, Any?>
            }
        }
    }

    override fun loadData() {
        // Without network, no call is made and any pending placeholder is removed.
        if (NetWorkUtils.isNetworkAvailable(context, true, mDataManager)) {
            // Category and learning-program loads send contentTypeId and the filter, while
            // instructor and content-provider loads send the contentType string and no filter. The
            // map casts are unchecked because of erasure, so they do not fail at runtime.
            when (type) {
                "category" -> presenter.callCategorySurveyList(
                    contentId,
                    contentTypeId,
                    page_next,
                    filterData as HashMap<String, Any>
                )

                "instructor" -> presenter.callInstructorSurveyList(
                    contentId,
                    contentType, page_next
                )

                "contentprovider" -> presenter.callContentProviderSurveyList(
                    contentId,
                    contentType,
                    page_next
                )

                LearningProgramDetailActivity.CONTENT_PROGRAM -> presenter.callContentProgramSurveyList(
                    contentId,
                    contentTypeId,
                    page_next,
                    filterData as HashMap<String, Any>
                )

                else -> presenter.callSurveyStandaloneList(page_next, filterData as HashMap<String, Any>)
            }
        } else {
            cancelLoadMore()
        }
    }

    override fun onSurveyItemClicked(mSurvey: Survey) {
        // Opens the detail screen with the survey id and a fixed type string, then logs the card
        // selection.
        SurveyDetailActivity.startActivity(context, mSurvey.id, "survey.survey")
        analyticsHelper.logEvent(AnalyticEvent.SelectItemEvent("survey_card"))
    }

    override fun onMultiTypeItemClicked(
        contentId: Int,
        contentType: ContentTypeLite,
        isSchedule: Boolean,
        vdoType: Int
    ) {
        // Delegates to ContentUtils with the content type code and keeps this activity open.
        ContentUtils.startStandAloneActivity(
            activity = requireActivity(),
            isFinishActivity = false,
            contentType = contentType.code,
            contentId = contentId,
            isSchedule = isSchedule,
            vdoType = vdoType
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with attachView in onViewCreated; the list and paging fields stay on the fragment
        // for the next view.
        presenter.detachView()
    }
}
