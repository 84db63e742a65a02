/*
 * Shows one content type from the user's library as a paged list, split into to-do, doing, done
 * and suggestion groups, with a filter entry above the list. The fragment is the view half of a
 * presenter pair: it asks MyLibraryContentPresenter for data and actions, and the presenter
 * answers through the overridden view methods, such as setViewColor, setProgress and
 * setTransactionContentTypeDetail. Each page is appended to mResultsList, and a null row marks the
 * loading footer during a load-more. The inherited isCallApiSuccess flag tells a fresh first page,
 * which rebuilds the adapter, from a later page, which extends it. mDataManager and
 * mBaseResponseList are lateinit and must be set, through setViewColor and a response, before
 * filter, count or scroll code reads them.
 */
package com.talsazo.hrd.ui.main.menu.mylibrary.content

import analytics.AnalyticEvent
import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.talsazo.core.model.BaseContentType
import com.talsazo.core.model.filter.Filter
import com.talsazo.core.utils.extension.setOnClickWithDebounce
import com.talsazo.core.utils.extension.setImageTintListExt
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.core.view.ButtonCustom
import com.talsazo.core.view.TextViewCustom
import com.talsazo.hrd.R
import com.talsazo.hrd.base.BaseOnLoadMoreListener
import com.talsazo.hrd.base.mvp.BaseFragment
import com.talsazo.hrd.custom.dialog.custom.DialogProgressCustom
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.base.BaseProgress
import com.talsazo.hrd.data.model.response.base.BaseResponseList
import com.talsazo.hrd.data.model.response.base.ContentTypeLite
import com.talsazo.hrd.data.model.response.success.category.SubCategory
import com.talsazo.hrd.data.model.response.success.classes.Classes
import com.talsazo.hrd.data.model.response.success.course.Course
import com.talsazo.hrd.data.model.response.success.exam.Exam
import com.talsazo.hrd.data.model.response.success.learningmaterial.LearningMaterial
import com.talsazo.hrd.data.model.response.success.learningpath.LearningPath
import com.talsazo.hrd.data.model.response.success.live.Live
import com.talsazo.hrd.data.model.response.success.mylibrary.ProgressGroup
import com.talsazo.hrd.data.model.response.success.onboard.Onboard
import com.talsazo.hrd.data.model.response.success.publiclearning.PublicLearning
import com.talsazo.hrd.data.model.response.success.survey.Survey
import com.talsazo.hrd.data.model.response.success.transaction.Transaction
import com.talsazo.hrd.data.remote.ServiceResult
import com.talsazo.hrd.databinding.FragmentMylibraryContentBinding
import com.talsazo.core.utils.extension.setBackgroundColorExt
import com.talsazo.hrd.extension.setBackgroundTintListExt
import com.talsazo.hrd.extension.setColorStrokeGradientDrawableExt
import com.talsazo.hrd.extension.setImageDrawableExt
import com.talsazo.hrd.extension.setScrollListenerLoadmore
import com.talsazo.hrd.ui.main.category.list.CategoryListActivity
import com.talsazo.hrd.ui.main.content.main.activity.ActivityDetailActivity
import com.talsazo.hrd.ui.main.content.main.activity.viewholder.ActivityProgressListViewHolder
import com.talsazo.hrd.ui.main.content.main.activity.viewholder.ActivityProgressViewHolder
import com.talsazo.hrd.ui.main.content.main.classes.detail.ClassesDetailActivity
import com.talsazo.hrd.ui.main.content.main.classes.viewholder.ClassesProgressListViewHolder
import com.talsazo.hrd.ui.main.content.main.classes.viewholder.ClassesProgressViewHolder
import com.talsazo.hrd.ui.main.content.main.course.detail.CourseDetailActivity
import com.talsazo.hrd.ui.main.content.main.course.viewholder.CourseProgressListViewHolder
import com.talsazo.hrd.ui.main.content.main.course.viewholder.CourseProgressViewHolder
import com.talsazo.hrd.ui.main.content.main.exam.detail.ExamDetailActivity
import com.talsazo.hrd.ui.main.content.main.exam.viewholder.ExamFullViewHolder
import com.talsazo.hrd.ui.main.content.main.exam.viewholder.ExamProgressListViewHolder
import com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.LearningMaterialArticleDetailActivity
import com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.LearningMaterialDetailActivity
import com.talsazo.hrd.ui.main.content.main.learningmaterial.viewholder.LearningMaterialProgressListViewHolder
import com.talsazo.hrd.ui.main.content.main.learningpath.viewholder.LearningPathProgressListViewHolder
import com.talsazo.hrd.ui.main.content.main.learningpath.viewholder.LearningPathProgressViewHolder
import com.talsazo.hrd.ui.main.content.main.learningrequest.list.waitingapproval.detail.NewApprovalResultActivity
import com.talsazo.hrd.ui.main.content.main.live.detail.LiveDetailActivity
import com.talsazo.hrd.ui.main.content.main.live.viewholder.LiveProgressListViewHolder
import com.talsazo.hrd.ui.main.content.main.onboard.OnboardActivity
import com.talsazo.hrd.ui.main.content.main.onboard.viewholder.OnboardProgressListViewHolder
import com.talsazo.hrd.ui.main.content.main.onboard.viewholder.OnboardProgressViewHolder
import com.talsazo.hrd.ui.main.content.main.pathway.detail.PathwayDetailActivity
import com.talsazo.hrd.ui.main.content.main.publiclearning.detail.PublicLearningActivity
import com.talsazo.hrd.ui.main.content.main.publiclearning.viewholder.PublicLearningProgressListViewHolder
import com.talsazo.hrd.ui.main.content.main.publiclearning.viewholder.PublicLearningProgressViewHolder
import com.talsazo.hrd.ui.main.content.main.publicrequest.PublicRequestActivity
import com.talsazo.hrd.ui.main.content.main.publicrequest.viewholder.PublicRequestProgressListViewHolder
import com.talsazo.hrd.ui.main.content.main.publicrequest.viewholder.PublicRequestProgressViewHolder
import com.talsazo.hrd.ui.main.content.minor.survey.detail.SurveyDetailActivity
import com.talsazo.hrd.ui.main.content.minor.survey.viewholder.SurveyFullViewHolder
import com.talsazo.hrd.ui.main.content.minor.survey.viewholder.SurveyProgressListViewHolder
import com.talsazo.hrd.ui.main.filter.NewFilterActivity
import com.talsazo.hrd.util.ContentUtils
import com.talsazo.hrd.util.FilterDataUtils
import com.talsazo.hrd.util.ListenerUtils
import com.talsazo.hrd.util.NetWorkUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.util.ArrayList
import javax.inject.Inject
import logging2.Logger
import org.json.JSONArray

/**
 * Acts as the click listener for every item view holder the adapter can produce. In material mode
 * its content type comes from the presenter rather than from the arguments.
 */
class MyLibraryContentFragment : BaseFragment<FragmentMylibraryContentBinding>(),
    MyLibraryContentView,
    ClassesProgressViewHolder.ClickListener,
    CourseProgressViewHolder.ClickListener,
    SurveyFullViewHolder.ClickListener,
    ExamFullViewHolder.ClickListener,
    OnboardProgressViewHolder.ClickListener,
    LearningPathProgressViewHolder.ClickListener,
    BaseOnLoadMoreListener,
    MyLibraryContentFilterAdapter.ClickListener,
    ActivityProgressViewHolder.ClickListener,
    PublicLearningProgressViewHolder.ClickListener,
    PublicRequestProgressViewHolder.ClickListener,
    PublicRequestProgressListViewHolder.ClickListener,
    CourseProgressListViewHolder.ClickListener,
    ClassesProgressListViewHolder.ClickListener,
    LearningPathProgressListViewHolder.ClickListener,
    ActivityProgressListViewHolder.ClickListener,
    ExamProgressListViewHolder.ClickListener,
    SurveyProgressListViewHolder.ClickListener,
    PublicLearningProgressListViewHolder.ClickListener,
    OnboardProgressListViewHolder.ClickListener,
    LiveProgressListViewHolder.ClickListener,
    LearningMaterialProgressListViewHolder.ClickListener,
    ListenerUtils.MultiContentListener {

    /**
     * attachToParent is false because the fragment machinery adds the returned root to the
     * container.
     */
    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentMylibraryContentBinding {
        return FragmentMylibraryContentBinding.inflate(inflater, container, false)
    }

    /**
     * Injected in onCreate before getArgs, so it is ready before any view callback.
     */
    @Inject
    lateinit var presenter: MyLibraryContentPresenter

    /**
     * Shared list adapter, filled in setAdapter and extended page by page in onLoadMoreSuccess.
     */
    @Inject
    lateinit var adapter: MyLibraryContentAdapter
    @Inject
    lateinit var adapterFilterDoing: MyLibraryContentFilterAdapter
    @Inject
    lateinit var adapterFilterDone: MyLibraryContentFilterAdapter
    /**
     * The only filter adapter given data and a listener in this class, in
     * setProgressFilterSuggestion.
     */
    @Inject
    lateinit var adapterFilterSuggestion: MyLibraryContentFilterAdapter
    @Inject
    lateinit var adapterFilterTodo: MyLibraryContentFilterAdapter
    /**
     * Assigned only in setViewColor; any read before that throws
     * UninitializedPropertyAccessException, so bindUI must run before loading.
     */
    private lateinit var mDataManager: DataManager
    /**
     * Read from the arguments in getArgs, and replaced in setMaterialContentType when the fragment
     * runs in material mode.
     */
    private var contentTypeId: Int = 0
    /**
     * Set after a learning material is opened, so that onStart reloads the selected group when the
     * user returns.
     */
    private var isUpdateData: Boolean = false
    /**
     * Page number for the next request; reset to 1 for a fresh list and set from the response's
     * next value in onLoadMore.
     */
    private var page_next: Int = 1
    /**
     * -1 means no loading footer is pending. Otherwise it holds the list size just after the null
     * footer was added, so the footer sits at indexLoading - 1.
     */
    private var indexLoading: Int = -1
    /**
     * Content type code, such as "survey.survey", which selects the filter layout and the hidden
     * buttons.
     */
    private var contentType: String = ""
    /**
     * These four flags mark the selected group. They start true; setProgressGroup clears the flag
     * of each empty group, and setOnClickBtnProgressGroup leaves exactly one set.
     */
    private var isBtnToDoClicked = true
    private var isBtnSuggestionClicked = true
    private var isBtnDoneClicked = true
    private var isBtnDoingClicked = true
    /**
     * Set to true when a group's count is zero and never cleared in this class, so recolouring
     * skips that group's button for the rest of the fragment's life.
     */
    private var isBtnToDoDisable = false
    private var isBtnDoingDisable = false
    private var isBtnDoneDisable = false
    private var isBtnSuggestionDisable = false
    /**
     * When true, loading waits for setMaterialContentType to supply the content type instead of
     * starting in onViewCreated.
     */
    private var isFromMaterial = false
    /**
     * Cleared for the public learning types, so setProgress hides the group buttons and shows the
     * response as a plain list.
     */
    private var isEnableGroup = true
    /**
     * Nullable because a null row marks the load-more footer while a page is being fetched.
     */
    private var mResultsList: ArrayList<Transaction?> = arrayListOf()
    /**
     * Group value sent with each request: "to_do,", "doing," or "done", or empty for suggestion.
     * setFilter hides the filter bar whenever it is empty.
     */
    private var group = ""
    private var mFilterSuggestion: ArrayList<MyLibraryContentFilterAdapter.ContentFilter> =
        arrayListOf()
    /**
     * Filters returned by NewFilterActivity in onActivityResult; their key count drives the badge
     * in setFilter.
     */
    private var filterData: HashMap<String, Any?> = HashMap()
    /**
     * Filter definitions passed to NewFilterActivity, filled by setFilterExternalTraining or by
     * the presenter callback in setFilter.
     */
    private var mFilterList: ArrayList<Filter> = arrayListOf()
    private var mFilterCategoryList: ArrayList<SubCategory> = arrayListOf()
    private lateinit var mDialogProgressCustom: DialogProgressCustom
    private lateinit var mBaseResponseList: BaseResponseList
    /**
     * Captured on the first filter tap only, so later taps keep offering the options from that
     * response, not from a filtered page.
     */
    private lateinit var mBaseResponseListFirst: BaseResponseList
    /**
     * Reassigned by both setRecyclerView and setProgressFilterSuggestion, so it holds whichever
     * manager was created last.
     */
    private lateinit var layoutManager: LinearLayoutManager
    /**
     * Blocks further scroll-triggered loads until the pending page is handled or cancelled.
     */
    private var isLoadMore: Boolean = false

    /**
     * Builds the list adapter from the current mResultsList, content type and suggestion flag;
     * called only for a fresh first page.
     */
    fun setAdapter(isSuggestion: Boolean) {
        // The list keeps null rows for the loading footer; the adapter checks each row for null.
        adapter.setAdapter(context2, mDataManager, mResultsList as ArrayList<Transaction>, contentType, isSuggestion)
        // The fragment itself fills every listener slot, because it implements all the view holder
        // click interfaces.
        adapter.setClickListener(
            this,
            this,
            this,
            this,
            this,
            this,
            this,
            this,
            this,
            this,
            this,
            this,
            this,
            this,
            this,
            this,
            this,
            this,
            this,
            this,
            this
        )
    }

    /**
     * Returns true only when no flag is set. For [false, false, true, false], countTrue is 1, so
     * the result is false.
     */
    private fun checkLastBtnClicked(isBtnClickedList: List<Boolean>): Boolean {
        var countTrue = 0
        isBtnClickedList.forEach {
            if (it) countTrue++
        }
        return countTrue == 0
    }

    /**
     * Logs the same "mylearning_card" selection event for every item type opened from the list.
     */
    private fun logAnalyticItemClick() {
        analyticsHelper.logEvent(AnalyticEvent.SelectItemEvent("mylearning_card"))
    }

    /**
     * Refreshes the group labels and counts on every page, using the " %d " format, so to_do = 3
     * shows " 3 ". A zero count clears that group's selected flag and marks it disabled, but
     * unlike setProgressGroup it neither recolours the button nor removes its click listener.
     */
    private fun setCountData(mProgressGroup: ProgressGroup) {
        binding.apply {
            // Surveys have no doing stage here, so that button is hidden.
            if (contentType == "survey.survey") btnDoing.visibility = View.GONE
            tvToDo.text = mDataManager.getDict("to_do")
            tvDoing.text = mDataManager.getDict("doing")
            tvDone.text = mDataManager.getDict("done")
            tvSuggestion.text = mDataManager.getDict("suggestion")
            if (mProgressGroup.to_do == 0) {
                isBtnToDoClicked = false
                isBtnToDoDisable = true
                tvToDoCount.text = String.format(" %d ", 0)
            } else {
                tvToDoCount.text = String.format(" %d ", mProgressGroup.to_do)
            }
            if (mProgressGroup.doing == 0) {
                isBtnDoingClicked = false
                isBtnDoingDisable = true
                tvDoingCount.text = String.format(" %d ", 0)
            } else {
                tvDoingCount.text = String.format(" %d ", mProgressGroup.doing)
            }
            if (mProgressGroup.done == 0) {
                isBtnDoneClicked = false
                isBtnDoneDisable = true
                tvDoneCount.text = String.format(" %d ", 0)
            } else {
                tvDoneCount.text = String.format(" %d ", mProgressGroup.done)
            }
            if (mProgressGroup.suggestion == 0) {
                isBtnSuggestionClicked = false
                isBtnSuggestionDisable = true
                tvSuggestionCount.text = String.format(" %d ", 0)
            } else {
                tvSuggestionCount.text = String.format(" %d ", mProgressGroup.suggestion)
            }
        }
    }

    /**
     * Sets up the filter bar for the current content type. Public learning types never show it.
     * External training loads its filter options ahead of time through the presenter. All other
     * types build the options when the bar is tapped. For the last two, the bar shows only while a
     * group is selected.
     */
    private fun setFilter() {
        when (contentType) {
            "public_learning.publicrequest", "public_learning.publiclearning" -> {
                binding.layoutSearchFilter.root.visibility = View.GONE
            }
            "external_training.externaltraining" -> {
                if (group.isNotEmpty()) {
                    binding.layoutSearchFilter.apply {
                        root.visibility = View.VISIBLE
                        tvFilter.text = mDataManager.getDict("filter")
                        tvCount.setBackgroundTintListExt(mDataManager.getPrimaryColor())
                        tvFilter.setTextColorExt("#8F9295")
                        icFilter.setImageTintListExt("#8F9295")
                        layoutFilter.setColorStrokeGradientDrawableExt(1, "#8F9295")
                        ContentUtils.setContentTotal(
                            mDataManager,
                            mBaseResponseList.count!!,
                            contentType,
                            tvTotal
                        )
                        tvCount.apply {
                            // The badge counts the filter keys, minus one if a "type" key is
                            // present. For {type, category}, it shows 1.
                            if (filterData.isNotEmpty()) {
                                visibility = View.VISIBLE
                                text = "${filterData.size}"
                                if (filterData["type"] != null) {
                                    text = "${filterData.size - 1}"
                                }
                            } else {
                                visibility = View.GONE
                            }
                        }
                        // Called on every setFilter run, that is, on each response; the results
                        // arrive in setFilterExternalTraining.
                        this@MyLibraryContentFragment.presenter.callFilterExternalTraining(
                            this@MyLibraryContentFragment.group,
                            mBaseResponseList.progress_filter
                        )
                        layoutFilter.setOnClickWithDebounce {
                            // A tap before both lists have arrived does nothing.
                            if (mFilterCategoryList.isNotEmpty() && mFilterList.isNotEmpty()) {
                                NewFilterActivity.startActivity(
                                    NewFilterActivity.TYPE_LEARNING_REQUEST,
                                    context2,
                                    this@MyLibraryContentFragment,
                                    mFilterList,
                                    filterData,
                                    null,
                                    mFilterCategoryList
                                )
                            }
                        }
                    }
                } else {
                    binding.layoutSearchFilter.root.visibility = View.GONE
                }
            }
            else -> {
                if (group.isNotEmpty()) {
                    binding.layoutSearchFilter.apply {
                        root.visibility = View.VISIBLE
                        tvFilter.text = mDataManager.getDict("filter")
                        tvCount.setBackgroundTintListExt(mDataManager.getPrimaryColor())
                        tvFilter.setTextColorExt("#8F9295")
                        icFilter.setImageTintListExt("#8F9295")
                        layoutFilter.setColorStrokeGradientDrawableExt(1, "#8F9295")
                        ContentUtils.setContentTotal(
                            mDataManager,
                            mBaseResponseList.count!!,
                            contentType,
                            tvTotal
                        )
                        tvCount.apply {
                            if (filterData.isNotEmpty()) {
                                visibility = View.VISIBLE
                                text = "${filterData.size}"
                                if (filterData["type"] != null) {
                                    text = "${filterData.size - 1}"
                                }
                            } else {
                                visibility = View.GONE
                            }
                        }
                        layoutFilter.setOnClickWithDebounce {
                            // The filter options come from the first loaded response
                            if (!::mBaseResponseListFirst.isInitialized) {
                                mBaseResponseListFirst = mBaseResponseList
                            }
                            // The presenter builds the filter list from the first response's type
                            // results and hands it to the callback, which stores it and opens the
                            // filter screen.
                            presenter.callFilter(
                                contentType,
                                group,
                                mBaseResponseList.progress_filter,
                                mBaseResponseListFirst.learning_type_results,
                                mBaseResponseListFirst.content_type_results,
                                mBaseResponseListFirst.content_learning_type_result
                            ) {
                                mFilterList = it
                                NewFilterActivity.startActivity(
                                    NewFilterActivity.TYPE_MY_LIBRARY,
                                    context2,
                                    this@MyLibraryContentFragment,
                                    mFilterList,
                                    filterData
                                )
                            }
                        }
                    }
                } else {
                    binding.layoutSearchFilter.root.visibility = View.GONE
                }
            }
        }
    }

    override fun bindUI() {
        // setViewColor(DataManager) is the view method that stores mDataManager, which later steps
        // read.
        presenter.setViewColor()
    }

    /**
     * Reads the values set by newInstance; missing keys fall back to 0, "" and false.
     */
    fun getArgs() {
        arguments?.apply {
            contentTypeId = getInt(ARGS_CONTENT_TYPE_ID)
            contentType = getString(ARGS_CONTENT_TYPE) ?: ""
            isFromMaterial = getBoolean(ARGS_IS_FROM_MATERIAL)

            if (contentType == "public_learning.publiclearning" ||
                contentType == "public_learning.publicrequest"
            ) {
                // Clearing the suggestion flag makes onLoadMore use loadData for these types.
                isEnableGroup = false
                isBtnSuggestionClicked = false
            }
        }
    }

    override fun hideDialogProgress() {
        mDialogProgressCustom.dismissDialog()
    }

    override fun hideLoading() {
        // Once a first page has arrived, the full-screen loading view is left alone, because later
        // pages show only the footer row.
        if (!isCallApiSuccess) binding.loadingView.showContent()
    }

    fun isBtnProgressGroupClicked(type: String): Boolean = when (type) {
        "done" -> isBtnDoneClicked
        "todo" -> isBtnToDoClicked
        "doing" -> isBtnDoingClicked
        "suggestion" -> isBtnSuggestionClicked
        else -> false
    }

    /**
     * Without a network connection, no request is made and any pending footer is removed, so
     * scrolling can trigger a new load.
     */
    override fun loadData() {
        if (NetWorkUtils.isNetworkAvailable(context2, true, mDataManager)) {
            // Sends filterData both raw and as processed by FilterDataUtils.filterContent, with
            // false as the last argument, where loadDataSuggestion passes true.
            presenter.callTransactionContentTypeDetail(
                page_next,
                contentTypeId,
                contentType,
                group,
                filterData as HashMap<String, Any>,
                FilterDataUtils.filterContent(filterData as HashMap<String, Any>),
                false
            )
        } else {
            cancelLoadMore()
        }
    }

    /**
     * Suggestion requests carry only the page and the content type id; the group and filters are
     * not sent.
     */
    fun loadDataSuggestion() {
        if (NetWorkUtils.isNetworkAvailable(context2, true, mDataManager)) {
            presenter.callSuggestionContentTypeDetail(
                page_next,
                contentTypeId,
                true
            )
        } else {
            cancelLoadMore()
        }
    }

    override fun onActivityItemClicked(mActivity: com.talsazo.hrd.data.model.response.success.activity.Activity) {
        // Each item handler opens that type's detail screen, passing the fragment where the call
        // accepts it, and then logs the item event.
        ActivityDetailActivity.startActivity(context2, mActivity.id, this)
        logAnalyticItemClick()
    }

    /**
     * Request code 1 with RESULT_OK carries new filters in the "filter_data" extra. The list
     * restarts from page 1, and with isCallApiSuccess false the next response rebuilds the
     * adapter.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            1 -> {
                if (resultCode == Activity.RESULT_OK) {
                    isCallApiSuccess = false
                    page_next = 1
                    mResultsList.clear()
                    filterData = data?.getSerializableExtra(
                        "filter_data"
                    ) as HashMap<String, Any?>
                    loadData()
                }
            }
        }
    }

    override fun onClassesItemClicked(mClasses: Classes) {
        ClassesDetailActivity.startActivity(context2, mClasses.id, listener = this)
        logAnalyticItemClick()
    }

    override fun onCourseItemClicked(mCourse: Course) {
        CourseDetailActivity.startActivity(context2, mCourse.id, this)
        logAnalyticItemClick()
    }

    /**
     * Arguments are read once per fragment instance, so this state survives view recreation, which
     * onViewCreated relies on.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        fragmentComponent().inject(this)
        getArgs()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches the presenter so callbacks stop reaching a destroyed binding; onViewCreated
        // attaches it again.
        presenter.detachView()
    }

    override fun onExamItemClicked(mExam: Exam) {
        ExamDetailActivity.startActivity(context2, mExam.id, "exam.exam", this)
        logAnalyticItemClick()
    }

    /**
     * Toggles the tapped chip, refreshes the adapter that owns its type, and passes that type on
     * to the presenter.
     */
    override fun onFilterItemClicked(filter: MyLibraryContentFilterAdapter.ContentFilter) {
        filter.isClicked = !filter.isClicked
        when (filter.type) {
            "done" -> adapterFilterDone.notifyDataSetChanged()
            "todo" -> adapterFilterTodo.notifyDataSetChanged()
            "doing" -> adapterFilterDoing.notifyDataSetChanged()
            "suggestion" -> adapterFilterSuggestion.notifyDataSetChanged()
        }
        presenter.setCallTransactionContentTypeDetail(filter.type)
    }

    override fun onLearningMaterialItemClicked(mLearningMaterial: LearningMaterial) {
        // Articles open their own screen; every other code opens the general detail screen, and a
        // null type falls back to 1.
        when (mLearningMaterial.content_type?.code) {
            "material.article" -> {
                LearningMaterialArticleDetailActivity.startActivity(
                    context2,
                    mLearningMaterial.id,
                    this
                )
            }
            else -> {
                LearningMaterialDetailActivity.startActivity(
                    context2,
                    mLearningMaterial.id,
                    mLearningMaterial.content_type?.code!!,
                    mLearningMaterial.type ?: 1,
                    fragment = this
                )
            }
        }
        // Makes onStart reload the selected group when the user comes back from the detail screen.
        isUpdateData = true
        logAnalyticItemClick()
    }

    override fun onLearningPathItemClicked(mLearningPath: LearningPath) {
        PathwayDetailActivity.startActivity(requireActivity(), mLearningPath.id)
        logAnalyticItemClick()
    }

    override fun onLiveItemClicked(mLive: Live) {
        LiveDetailActivity.startActivity(context2, mLive.id, this)
        logAnalyticItemClick()
    }

    /**
     * Called from the scroll listener with the response's next page. The null footer is added at
     * once, but its insert notification is posted so it runs after the current scroll callback.
     * With 10 rows, the footer goes to index 10 and indexLoading becomes 11.
     */
    override fun onLoadMore(page_next: Int) {
        this.page_next = page_next
        mResultsList.add(null)
        binding.rvItem.post {
            adapter.notifyItemInserted(mResultsList.size - 1)
        }
        indexLoading = mResultsList.size
        // The suggestion group pages through the suggestion endpoint; every other case uses the
        // group request.
        if (isBtnSuggestionClicked) {
            loadDataSuggestion()
        } else loadData()
    }

    /**
     * Runs after setResults has already appended the new page behind the footer. With 10 rows, the
     * footer at index 10 and 10 new rows, removeAt(10) leaves 20 rows, which are then handed to
     * the adapter.
     */
    override fun onLoadMoreSuccess() {
        // No footer is pending, for example because cancelLoadMore already ran, so only the flags
        // are reset.
        if (indexLoading == -1) {
            isLoadMore = false
            indexLoading = -1
            return
        }
        mResultsList.removeAt(indexLoading - 1)
        adapter.addAll(mResultsList as ArrayList<Transaction>)
        isLoadMore = false
        indexLoading = -1
    }

    /**
     * Clears indexLoading before the posted removal, so a late onLoadMoreSuccess cannot remove a
     * real row. The row is removed only if it is still in range and still null.
     */
    private fun cancelLoadMore() {
        if (indexLoading == -1) return
        val index = indexLoading - 1
        indexLoading = -1
        binding.rvItem.post {
            if (index < mResultsList.size && mResultsList[index] == null) {
                mResultsList.removeAt(index)
                adapter.notifyItemRemoved(index)
            }
            // Reset inside the posted block, so scrolling cannot start another load until the
            // footer is gone.
            isLoadMore = false
        }
    }

    /**
     * The contentType parameter hides the field of the same name inside this method. Opening goes
     * through ContentUtils by type code, and no analytics event is logged here.
     */
    override fun onMultiTypeItemClicked(
        contentId: Int,
        contentType: ContentTypeLite,
        isSchedule: Boolean,
        vdoType: Int
    ) {
        ContentUtils.startStandAloneActivity(
            context2,
            false,
            contentType.code,
            contentId,
            isSchedule,
            vdoType
        )
    }

    override fun onOnboardItemClicked(mOnboard: Onboard) {
        OnboardActivity.startActivity(context2, mOnboard.id, this)
        logAnalyticItemClick()
    }

    override fun onPublicLearningItemClicked(
        mPublicLearning: PublicLearning,
        progress: BaseProgress?
    ) {
        PublicLearningActivity.startActivity(context2, mPublicLearning.id)
        logAnalyticItemClick()
    }

    override fun onPublicRequestItemClicked(
        mPublicLearning: PublicLearning,
        contentRequest: Int,
        status: Int
    ) {
        // The listed status values open the request screen; any other status opens the approval
        // result screen through its intent.
        when (status) {
            -5, -2, 0, 6, 30, 21, 22 ->
                PublicRequestActivity.startActivity(
                    context2,
                    contentRequest,
                    mPublicLearning.id
                )
            else -> {
                context2.startActivity(
                    NewApprovalResultActivity.startActivityIntent(
                        context2,
                        contentRequest,
                        true
                    )
                )
            }
        }

        logAnalyticItemClick()
    }

    /**
     * In material mode the content type list is requested on every resume and answered through
     * setMaterialContentType.
     */
    override fun onResume() {
        super.onResume()
        if (isFromMaterial) {
            presenter.callTransactionContentTypeList()
        }
    }

    override fun onStart() {
        super.onStart()
        if (isUpdateData) {
            isUpdateData = false
            when {
                isBtnProgressGroupClicked("todo") -> {
                    presenter.setOnClickBtnProgressGroup("todo")
                }
                isBtnProgressGroupClicked("doing") -> {
                    presenter.setOnClickBtnProgressGroup("doing")
                }
                isBtnProgressGroupClicked("done") -> {
                    presenter.setOnClickBtnProgressGroup("done")
                }
                else -> {
                    presenter.setOnClickBtnProgressGroup("suggestion")
                }
            }
        }
    }

    override fun onSurveyItemClicked(mSurvey: Survey) {
        SurveyDetailActivity.startActivity(context2, mSurvey.id, "survey.survey", this)
        logAnalyticItemClick()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The presenter is attached and mDataManager stored through bindUI before loadData, which
        // reads both. In material mode no load starts here; setMaterialContentType starts it.
        presenter.attachView(this)
        presenter.setProgressDialog()
        bindUI()
        // Loads only if no page has been loaded yet, so a recreated view does not refetch; the
        // kept list is attached to the new view instead. A
        // load-more still pending when the view was destroyed is requested again.
        if (!isFromMaterial) {
            if (!isCallApiSuccess) {
                loadData()
            } else {
                setRecyclerView()
            }
            if (isLoadMore) {
                if (isBtnSuggestionClicked) {
                    loadDataSuggestion()
                } else loadData()
            }
        }
    }

    override fun setCallTransactionContentTypeDetail(type: String) {
        group = ""
        when (type) {
            "done" -> group += "done"
            "todo" -> group += "to_do,"
            "doing" -> group += "doing,"
            "suggestion" -> group = ""
        }
        page_next = 1
        filterData.clear()
        isCallApiSuccess = false
        // Drops cached item views before the list is rebuilt for the new group.
        binding.rvItem.recycledViewPool.clear()
        adapter.notifyDataSetChanged()
        mResultsList.clear()
        // The presenter's pending work is cleared before the request for the new group is made.
        presenter.clearDisposable()
        if (type != "suggestion") loadData()
        else loadDataSuggestion()
    }

    fun setContentVisible() {
        binding.apply {
            // A null count compares as not equal to 0, so the empty state stays hidden; only an
            // explicit 0 shows it.
            if (mBaseResponseList.count?.toInt() != 0) {
                layoutNoContent.visibility = View.GONE
            } else {
                layoutNoContent.visibility = View.VISIBLE
                viewNoResult.tvNoContent.text = mDataManager.getDict("no_contents")
                viewNoResult.imgSearch.setImageDrawableExt(R.drawable.img_no_item)
            }
        }
    }

    /**
     * Stores the options that the external training filter tap checks and passes to
     * NewFilterActivity.
     */
    override fun setFilterExternalTraining(
        mFilterList: ArrayList<Filter>,
        mFilterCategoryList: ArrayList<SubCategory>
    ) {
        this.mFilterList = mFilterList
        this.mFilterCategoryList = mFilterCategoryList
    }

    override fun setMaterialContentType(contentTypeList: List<BaseContentType>) {
        binding.apply {
            // Uses the first entry with the learning content code and switches this fragment to
            // that type, then follows the same load rules as onViewCreated.
            if (contentTypeList.any { it.code == "learning_content.learningcontent" }) {
                contentTypeList.first {
                    it.code == "learning_content.learningcontent"
                }.run {
                    contentTypeId = id
                    contentType = code!!
                    layoutNoItem.visibility = View.GONE
                    if (!isCallApiSuccess) {
                        loadData()
                    }
                    if (isLoadMore) {
                        if (isBtnSuggestionClicked) {
                            loadDataSuggestion()
                        } else loadData()
                    }
                }
            } else {
                layoutNoItem.visibility = View.VISIBLE
                // With no matching type, an empty state is shown whose button opens the category
                // list.
                imgNoItem.setImageResource(2131231253)
                tvNoItemTitle.text = mDataManager.getDict("your_continue_is_empty")
                tvNoItemTitle2.text = mDataManager.getDict("no_continue_learning")
                btnHandleNoItem.apply {
                    text = mDataManager.getDict("see_recommended")
                    setTextColor(Color.parseColor(mDataManager.getPrimaryColor()))
                    setBackgroundResource(2131230982)
                    val drawable = background as GradientDrawable
                    // The background set just above must be a GradientDrawable for this cast. The
                    // stroke is one dp in pixels, truncated, so a density of 2.75 gives 2.
                    drawable.setStroke(
                        (resources.displayMetrics.density * 1).toInt(),
                        ColorStateList.valueOf(Color.parseColor(mDataManager.getPrimaryColor()))
                    )
                    setOnClickListener {
                        CategoryListActivity.startActivity(requireActivity())
                    }
                }
            }
        }
    }

    /**
     * Leaves exactly one group flag set for a known type. An unknown type leaves all four false,
     * checkLastBtnClicked returns true, and nothing is recoloured or loaded.
     */
    override fun setOnClickBtnProgressGroup(type: String) {
        binding.apply {
            isBtnToDoClicked = false
            isBtnDoingClicked = false
            isBtnDoneClicked = false
            isBtnSuggestionClicked = false
            when (type) {
                "done" -> isBtnDoneClicked = true
                "todo" -> isBtnToDoClicked = true
                "doing" -> isBtnDoingClicked = true
                "suggestion" -> isBtnSuggestionClicked = true
            }
            if (!checkLastBtnClicked(
                    listOf(
                        isBtnToDoClicked,
                        isBtnDoingClicked,
                        isBtnDoneClicked,
                        isBtnSuggestionClicked
                    )
                )
            ) {
                // Enabled buttons are recoloured: the selected one in the primary colour, the rest
                // in grey. Disabled ones keep their disabled look.
                if (!isBtnToDoDisable) presenter.setProgressGroupBtnColor(
                    isBtnToDoClicked,
                    btnToDo,
                    imgToDo,
                    tvToDo,
                    tvToDoCount
                )
                if (!isBtnDoingDisable) presenter.setProgressGroupBtnColor(
                    isBtnDoingClicked,
                    btnDoing,
                    imgDoing,
                    tvDoing,
                    tvDoingCount
                )
                if (!isBtnDoneDisable) presenter.setProgressGroupBtnColor(
                    isBtnDoneClicked,
                    btnDone,
                    imgDone,
                    tvDone,
                    tvDoneCount
                )
                if (!isBtnSuggestionDisable) presenter.setProgressGroupBtnColor(
                    isBtnSuggestionClicked,
                    btnSuggestion,
                    imgSuggestion,
                    tvSuggestion,
                    tvSuggestionCount
                )
                presenter.setCallTransactionContentTypeDetail(type)
            }
        }
    }

    /**
     * Stores the response, updates the filter bar and the empty state, and then either builds the
     * group buttons or shows the response as a plain list.
     */
    override fun setProgress(mBaseResponseList: BaseResponseList) {
        this.mBaseResponseList = mBaseResponseList
        setFilter()
        setContentVisible()
        binding.apply {
            if (isEnableGroup) {
                // progress_group must be non-null when groups are enabled, or the !! throws.
                presenter.setProgressGroup(mBaseResponseList.progress_group!!)
                if (mDataManager.getSuggestionIsEnabled()) {
                    btnSuggestion.visibility = View.VISIBLE
                    presenter.setProgressFilterSuggestion()
                } else btnSuggestion.visibility = View.GONE
                presenter.setProgressDefault(mBaseResponseList.progress_group)
            } else {
                btnToDo.visibility = View.GONE
                btnDoing.visibility = View.GONE
                btnDone.visibility = View.GONE
                btnSuggestion.visibility = View.GONE
                // Without groups, this response is used directly as the first page, with
                // isSuggestion false.
                setTransactionContentTypeDetail(mBaseResponseList, false)
            }
        }
    }

    /**
     * Selects and loads the first group with a non-zero count, in the order to_do, doing, done,
     * suggestion. For to_do = 0 and doing = 4, the doing branch runs and loads "doing". If all
     * counts are zero, no branch runs and nothing loads.
     */
    override fun setProgressDefault(mProgressGroup: ProgressGroup) {
        binding.apply {
            layoutProgressGroup.visibility = View.VISIBLE
            when {
                mProgressGroup.to_do != 0 -> {
                    // The to-do branch keeps isBtnToDoClicked unchanged and relies on it still
                    // being true from its initial value.
                    isBtnDoingClicked = false
                    isBtnDoneClicked = false
                    isBtnSuggestionClicked = false
                    presenter.setProgressGroupBtnColor(
                        isBtnToDoClicked,
                        btnToDo,
                        imgToDo,
                        tvToDo,
                        tvToDoCount
                    )
                    if (!isBtnDoingDisable) presenter.setProgressGroupBtnColor(
                        isBtnDoingClicked,
                        btnDoing,
                        imgDoing,
                        tvDoing,
                        tvDoingCount
                    )
                    if (!isBtnDoneDisable) presenter.setProgressGroupBtnColor(
                        isBtnDoneClicked,
                        btnDone,
                        imgDone,
                        tvDone,
                        tvDoneCount
                    )
                    if (!isBtnSuggestionDisable) presenter.setProgressGroupBtnColor(
                        isBtnSuggestionClicked,
                        btnSuggestion,
                        imgSuggestion,
                        tvSuggestion,
                        tvSuggestionCount
                    )
                    presenter.setCallTransactionContentTypeDetail("todo")
                }
                mProgressGroup.doing != 0 -> {
                    isBtnDoneClicked = false
                    isBtnSuggestionClicked = false
                    presenter.setProgressGroupBtnColor(
                        isBtnDoingClicked,
                        btnDoing,
                        imgDoing,
                        tvDoing,
                        tvDoingCount
                    )
                    if (!isBtnDoneDisable) presenter.setProgressGroupBtnColor(
                        isBtnDoneClicked,
                        btnDone,
                        imgDone,
                        tvDone,
                        tvDoneCount
                    )
                    if (!isBtnSuggestionDisable) presenter.setProgressGroupBtnColor(
                        isBtnSuggestionClicked,
                        btnSuggestion,
                        imgSuggestion,
                        tvSuggestion,
                        tvSuggestionCount
                    )
                    presenter.setCallTransactionContentTypeDetail("doing")
                }
                mProgressGroup.done != 0 -> {
                    isBtnSuggestionClicked = false
                    presenter.setProgressGroupBtnColor(
                        isBtnDoneClicked,
                        btnDone,
                        imgDone,
                        tvDone,
                        tvDoneCount
                    )
                    if (!isBtnSuggestionDisable) presenter.setProgressGroupBtnColor(
                        isBtnSuggestionClicked,
                        btnSuggestion,
                        imgSuggestion,
                        tvSuggestion,
                        tvSuggestionCount
                    )
                    presenter.setCallTransactionContentTypeDetail("done")
                }
                mProgressGroup.suggestion != 0 -> {
                    // The suggestion chips grid is shown only when suggestion is the default
                    // group.
                    rvSuggestion.visibility = View.VISIBLE
                    presenter.setProgressGroupBtnColor(
                        isBtnSuggestionClicked,
                        btnSuggestion,
                        imgSuggestion,
                        tvSuggestion,
                        tvSuggestionCount
                    )
                    presenter.setCallTransactionContentTypeDetail("suggestion")
                }
            }
        }
    }

    override fun setProgressDialog() {
        mDialogProgressCustom = DialogProgressCustom(context2)
    }

    /**
     * A selected chip gets the primary background with white text; an unselected one gets grey on
     * grey.
     */
    override fun setProgressFilterBtnColor(isClicked: Boolean, btnProgressFilter: ButtonCustom) {
        when {
            isClicked -> {
                btnProgressFilter.setBackgroundColorExt(mDataManager.getPrimaryColor())
                btnProgressFilter.setTextColorExt(R.color.white)
            }
            else -> {
                btnProgressFilter.setBackgroundColorExt(R.color.greyColor3)
                btnProgressFilter.setTextColorExt(R.color.grey_4)
            }
        }
    }

    /**
     * Starts the suggestion chips empty and lays them out two per row.
     */
    override fun setProgressFilterSuggestion() {
        mFilterSuggestion.clear()
        adapterFilterSuggestion.setAdapter(context2, mDataManager, mFilterSuggestion)
        adapterFilterSuggestion.setClickListener(this)
        layoutManager = GridLayoutManager(
            context2,
            2
        )
        binding.rvSuggestion.layoutManager = layoutManager
        binding.rvSuggestion.adapter = adapterFilterSuggestion
    }

    /**
     * Labels each group button and shows its count as "(n)", so to_do = 3 shows "(3)". An empty
     * group is drawn disabled and gets no click listener. An active button calls the presenter
     * only when its group is not already selected, so tapping the current group does not reload.
     */
    override fun setProgressGroup(mProgressGroup: ProgressGroup) {
        binding.apply {
            if (contentType == "survey.survey") btnDoing.visibility = View.GONE
            tvToDo.text = mDataManager.getDict("to_do")
            tvDoing.text = mDataManager.getDict("doing")
            tvDone.text = mDataManager.getDict("done")
            tvSuggestion.text = mDataManager.getDict("suggestion")
            if (mProgressGroup.to_do == 0) {
                isBtnToDoClicked = false
                isBtnToDoDisable = true
                tvToDoCount.text = String.format("(%d)", 0)
                presenter.setProgressGroupDisable(btnToDo, imgToDo, tvToDo, tvToDoCount)
            } else {
                tvToDoCount.text = String.format("(%d)", mProgressGroup.to_do)
                btnToDo.setOnClickListener {
                    if (!isBtnProgressGroupClicked("todo")) {
                        presenter.setOnClickBtnProgressGroup("todo")
                    }
                }
            }
            if (mProgressGroup.doing == 0) {
                isBtnDoingClicked = false
                isBtnDoingDisable = true
                tvDoingCount.text = String.format("(%d)", 0)
                presenter.setProgressGroupDisable(btnDoing, imgDoing, tvDoing, tvDoingCount)
            } else {
                tvDoingCount.text = String.format("(%d)", mProgressGroup.doing)
                btnDoing.setOnClickListener {
                    if (!isBtnProgressGroupClicked("doing")) {
                        presenter.setOnClickBtnProgressGroup("doing")
                    }
                }
            }
            if (mProgressGroup.done == 0) {
                isBtnDoneClicked = false
                isBtnDoneDisable = true
                tvDoneCount.text = String.format("(%d)", 0)
                presenter.setProgressGroupDisable(btnDone, imgDone, tvDone, tvDoneCount)
            } else {
                tvDoneCount.text = String.format("(%d)", mProgressGroup.done)
                btnDone.setOnClickListener {
                    if (!isBtnProgressGroupClicked("done")) {
                        presenter.setOnClickBtnProgressGroup("done")
                    }
                }
            }
            if (mProgressGroup.suggestion == 0) {
                isBtnSuggestionClicked = false
                isBtnSuggestionDisable = true
                tvSuggestionCount.text = String.format("(%d)", 0)
                presenter.setProgressGroupDisable(
                    btnSuggestion,
                    imgSuggestion,
                    tvSuggestion,
                    tvSuggestionCount
                )
            } else {
                tvSuggestionCount.text = String.format("(%d)", mProgressGroup.suggestion)
                btnSuggestion.setOnClickListener {
                    if (!isBtnProgressGroupClicked("suggestion")) {
                        presenter.setOnClickBtnProgressGroup("suggestion")
                    }
                }
            }
        }
    }

    /**
     * A selected button gets the primary colour on its 1-width stroke, icon and texts; an
     * unselected one gets greyColor3.
     */
    override fun setProgressGroupBtnColor(
        isClicked: Boolean,
        btnProgressGroup: LinearLayout,
        imgProgressGroup: ImageView,
        tvProgressGroup: TextViewCustom,
        tvProgressGroupCount: TextViewCustom
    ) {
        when {
            isClicked -> {
                btnProgressGroup.setColorStrokeGradientDrawableExt(
                    1,
                    mDataManager.getPrimaryColor()
                )
                imgProgressGroup.setColorFilter(
                    Color.parseColor(mDataManager.getPrimaryColor())
                )
                tvProgressGroup.setTextColorExt(mDataManager.getPrimaryColor())
                tvProgressGroupCount.setTextColorExt(mDataManager.getPrimaryColor())
            }
            else -> {
                btnProgressGroup.setColorStrokeGradientDrawableExt(1, R.color.greyColor3)
                imgProgressGroup.setColorFilter(ContextCompat.getColor(
                    context2,
                    R.color.greyColor3
                )
                )
                tvProgressGroup.setTextColorExt(R.color.greyColor3)
                tvProgressGroupCount.setTextColorExt(R.color.greyColor3)
            }
        }
    }

    /**
     * Disabled buttons use greyColor7 on their stroke, icon and texts, which sets them apart from
     * unselected ones.
     */
    override fun setProgressGroupDisable(
        btnProgressGroup: LinearLayout,
        imgProgressGroup: ImageView,
        tvProgressGroup: TextViewCustom,
        tvProgressGroupCount: TextViewCustom
    ) {
        btnProgressGroup.setColorStrokeGradientDrawableExt(1, R.color.greyColor7)
        imgProgressGroup.setColorFilter(
            ContextCompat.getColor(
                context2,
                R.color.greyColor7
            )
        )
        tvProgressGroup.setTextColorExt(R.color.greyColor7)
        tvProgressGroupCount.setTextColorExt(R.color.greyColor7)
    }

    /**
     * Attaches the adapter with a new LinearLayoutManager; it is also used to reattach the kept
     * list after view recreation.
     */
    fun setRecyclerView() {
        layoutManager = LinearLayoutManager(context2)
        binding.apply {
            rvItem.layoutManager = layoutManager
            rvItem.adapter = adapter
            rvItem.setScrollListenerLoadmore(layoutManager) { totalItemCount, lastVisibleItem ->
                if (!isLoadMore && totalItemCount <= (lastVisibleItem + 1)
                    && totalItemCount != 0 && lastVisibleItem != -1
                ) {
                    // A null next means the last page was reached, so nothing is requested.
                    mBaseResponseList.next?.let { nextPage ->
                        onLoadMore(nextPage)
                        isLoadMore = true
                    }
                }
            }
        }
    }

    /**
     * Converts the raw results to JSON text and lets Gson parse them into Transaction objects,
     * which are appended. Callers clear mResultsList before a fresh load.
     */
    fun setResults(mBaseResponseList: BaseResponseList) {
        this.mBaseResponseList = mBaseResponseList
        mResultsList.addAll(
            Gson().fromJson(
                JSONArray(mBaseResponseList.results).toString(),
                object : TypeToken<ArrayList<Transaction>>() {}.type
            )
        )
    }

    /**
     * The page rows are appended first, so for a later page onLoadMoreSuccess finds the footer
     * before them. A fresh first page sets isCallApiSuccess and builds the adapter and recycler
     * instead.
     */
    override fun setTransactionContentTypeDetail(
        mBaseResponseList: BaseResponseList,
        isSuggestion: Boolean
    ) {
        setResults(mBaseResponseList)
        // progress_group must be non-null on every page, or the !! throws.
        setCountData(mBaseResponseList.progress_group!!)
        setFilter()
        setContentVisible()
        if (!isCallApiSuccess) {
            isCallApiSuccess = true
            setAdapter(isSuggestion)
            setRecyclerView()
        } else {
            onLoadMoreSuccess()
        }
    }

    override fun setViewColor(mDataManager: DataManager) {
        // Makes mDataManager available to every later step; called back from the presenter through
        // bindUI.
        this.mDataManager = mDataManager
    }

    override fun showDialogProgress() {
        mDialogProgressCustom.showDialog()
    }

    /**
     * Logs the message, removes any pending footer so paging can retry, and passes the error to
     * ServiceResult for the user.
     */
    override fun showError(error: Throwable) {
        Logger.e(error.message.toString())
        cancelLoadMore()
        ServiceResult.onThrowableException(context2, error)
    }

    override fun showLoading() {
        // Only the first load shows the full-screen loading view; later pages rely on the footer
        // row.
        if (!isCallApiSuccess) binding.loadingView.showLoading()
    }

    override fun showRequestNotSuccess(responseCode: Int) {
        // Removes any pending footer so paging can retry, then shows the alert for the response
        // code.
        cancelLoadMore()
        ServiceResult.onAlertError(context2, responseCode, mDataManager)
    }

    companion object {
        /**
         * Bundle keys shared by newInstance and getArgs.
         */
        const val ARGS_CONTENT_TYPE_ID = "ARGS_CONTENT_TYPE_ID"
        const val ARGS_CONTENT_TYPE = "ARGS_CONTENT_TYPE"
        const val ARGS_IS_FROM_MATERIAL = "ARGS_IS_FROM_MATERIAL"

        /**
         * In material mode, the id and type given here are replaced once setMaterialContentType
         * finds the learning content type.
         */
        fun newInstance(
            contentTypeId: Int,
            contentType: String,
            isFromMaterial: Boolean = false
        ) =
            MyLibraryContentFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARGS_CONTENT_TYPE_ID, contentTypeId)
                    putString(ARGS_CONTENT_TYPE, contentType)
                    putBoolean(ARGS_IS_FROM_MATERIAL, isFromMaterial)
                }
            }
    }
}
