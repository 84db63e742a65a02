/*
 * Shows a paged, filterable list of content the user has started, with time tabs, content-type
 * chips, a total count and an empty state, and opens the matching detail screen when a card is
 * tapped. Tab and chip selections write into the shared `continueViewModel.filter` and then call
 * `reFetchContinueList`, which asks the view model for page 1. The view model's LiveData flows
 * back through `observer` into the handlers: the content types build the chips, paging data goes
 * to the adapter, and totals and filter state drive the header and empty layout. The adapter's
 * load-state listener requests the total count again on every load change, so the count follows
 * the list.
 */
package com.talsazo.hrd.ui.main.menu.continue5

import dictionary.Dictionary
import analytics.AnalyticEvent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.util.Log
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.paging.PagingData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.config.ConfigStore
import com.talsazo.core.base.BaseBindingFragment
import com.talsazo.core.base.BaseViewModel2
import com.talsazo.core.utils.extension.hideKeyboard
import com.talsazo.core.utils.extension.observe
import com.talsazo.core.utils.extension.setupToolBarColorView
import com.talsazo.core.view.TextViewCustom
import com.talsazo.hrd.R
import com.talsazo.hrd.data.model.response.home5.ContentType
import com.talsazo.hrd.data.model.response.home5.ContinueResult
import com.talsazo.hrd.databinding.FragmentContinue5Binding
import com.talsazo.hrd.extension.observe
import com.talsazo.hrd.extension.visible
import com.talsazo.hrd.helper.MessageFormatHelper
import com.talsazo.hrd.ui.main.MainActivity
import com.talsazo.hrd.ui.main.calendar5.Calendar5Activity
import com.talsazo.hrd.ui.main.category.list.CategoryListFragment
import com.talsazo.hrd.ui.main.content.main.activity.ActivityDetailActivity
import com.talsazo.hrd.ui.main.content.main.classes.detail.ClassesDetailActivity
import com.talsazo.hrd.ui.main.content.main.course.detail.CourseDetailActivity
import com.talsazo.hrd.ui.main.content.main.exam.detail.ExamDetailActivity
import com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.LearningMaterialArticleDetailActivity
import com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.LearningMaterialDetailActivity
import com.talsazo.hrd.ui.main.content.main.live.detail.LiveDetailActivity
import com.talsazo.hrd.ui.main.content.main.onboard.OnboardActivity
import com.talsazo.hrd.ui.main.content.main.pathway.detail.PathwayDetailActivity
import com.talsazo.hrd.ui.main.content.main.publiclearning.detail.PublicLearningActivity
import com.talsazo.hrd.ui.main.content.minor.survey.detail.SurveyDetailActivity
import com.talsazo.hrd.ui.main.menu.home5.Home5ViewModel
import com.talsazo.hrd.ui.main.menu.notification.NotificationActivity
import com.talsazo.hrd.ui.main.webview.WebviewActivity
import app.content.ColorShade
import com.talsazo.hrd.util.ColorsUtils
import com.talsazo.hrd.util.ContinueTimeFilter
import com.talsazo.og.getBaseChatUrl
import com.google.android.material.chip.Chip
import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * The fragment is the adapter's click listener, so `onClickListener` receives every tapped card.
 */
class Continue5Fragment : BaseBindingFragment<FragmentContinue5Binding>(),
    ContinuePagedAdapter.ClickListener {
    /**
     * Both `ConfigStore` and `Dictionary` come from Koin; the first supplies colors and feature
     * flags, the second supplies all visible strings by key.
     */
    private val pref: ConfigStore by inject()
    private val dict: Dictionary by inject()
    /**
     * `sharedViewModel` scopes these to the host activity, so `filter`, `isFromHome` and the badge
     * streams are shared with other fragments in that activity.
     */
    private val continueViewModel: ContinueViewModel by sharedViewModel()
    private val home5ViewModel: Home5ViewModel by sharedViewModel()
    /**
     * The adapter is built lazily on first use in `setupRecyclerview`; from then on, every paging
     * load-state change makes the view model fetch the total count again.
     */
    private val continueAdapter by lazy {
        ContinuePagedAdapter(this).apply {
            addLoadStateListener { loadState ->
                continueViewModel.input.fetchTotalContent()
            }
        }
    }

    /**
     * Assigned in `setupRecyclerview` and read by the delayed scroll jobs to find the first
     * visible row.
     */
    lateinit var layoutManager: LinearLayoutManager
    /**
     * Holds the pending hide/show job from the last scroll event, so a new event can cancel it.
     */
    private var job: Job? = null

    /**
     * An empty list: this fragment hands no view models to the base class, and it observes its own
     * in `observer`.
     */
    override fun getViewModels(): List<BaseViewModel2> {
        return emptyList()
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentContinue5Binding {
        return FragmentContinue5Binding.inflate(inflater, container, false)
    }

    /**
     * `setupTab` runs before `setupRecyclerview`, so tab selection has set `filter.filter` and
     * reset `contentType` before this method requests the list directly.
     */
    override fun initView() {
        super.initView()
        setupTab()
        setupRecyclerview()
        reFetchContinueList()
        analyticsHelper.logEvent(AnalyticEvent.ScreenViewEvent("continue"))
        // The returned content types arrive in `handleContentType`, which builds the chip row.
        continueViewModel.input.fetchContinueLearningContentType()

        // Toolbar
        (requireActivity() as? AppCompatActivity)?.setupToolBarColorView(
            toolBarView = binding.toolbar.layoutToolbar,
            titleView = binding.toolbar.tvTitle,
            viewToTint = listOf(
                binding.toolbar.btnBack,
                binding.toolbar.tvTitle,
                binding.toolbar.btnCalendar,
                binding.toolbar.btnChat,
                binding.toolbar.btnNotification
            ),
            configStore = pref,
        )
        // The title size is set in raw pixels from a dimension resource, so the dimension is not
        // scaled a second time.
        binding.toolbar.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.text_size_title_2))
        binding.toolbar.tvTitle.text = dict.getDict("continue")
        // When opened from home, the screen runs as its own activity: the title is centered and
        // Back closes that activity rather than popping a fragment.
        if (continueViewModel.isFromHome) {
            binding.toolbar.tvTitle.gravity = Gravity.CENTER
            binding.toolbar.btnBack.visibility = View.VISIBLE
            binding.toolbar.btnBack.setOnClickListener {
                requireActivity().finish()
            }
        }
        with(binding.toolbar) {
            // Hiding the chat button also hides its badge, so the badge cannot show on its own
            // when chat is disabled.
            if (pref.isShowChat) btnChat.visibility = View.VISIBLE else {
                btnChat.visibility = View.GONE
                imgBadgeChat.visibility = View.GONE
            }
            btnCalendar.visibility = View.VISIBLE
            btnCalendar.setOnClickListener {
                Calendar5Activity.startActivity(requireActivity())
            }
            btnNotification.visibility = View.VISIBLE
            btnNotification.setOnClickListener {
                // The notification badge is cleared before the screen opens, so the badge is
                // already gone on return.
                home5ViewModel.input.clearBadgeNotification()
                NotificationActivity.startActivity(requireActivity())
            }
            btnChat.setOnClickListener {
                // Opens the chat URL built from the `chat_id` string and the config store in a web
                // view with its toolbar shown.
                WebviewActivity.startActivity(
                    requireActivity(), getBaseChatUrl(
                        getString(R.string.chat_id).toString(), pref
                    ), 8, isShowToolbar = true
                )
            }
        }
        binding.btnNewFilter.visible()
        // The filter screen receives the current shared filter object; changes made there come
        // back through `isFilter` and the list streams.
        binding.btnNewFilter.setOnClickListener {
            Continue5FilterActivity.startActivity(requireActivity(), continueViewModel.filter)
        }
    }

    /**
     * Each observer is bound to this fragment; a null emission reaches the handlers, and each one
     * treats it on its own terms.
     */
    override fun observer() {
        super.observer()
        observe(this, continueViewModel.contentType, this::handleContentType)
        observe(this, continueViewModel.continueItem, this::handleContinueList)
        observe(this, continueViewModel.totalItem, this::handleTotalItem)
        observe(this, continueViewModel.isFilter, this::handleIsFilter)
        observe(this, home5ViewModel.showBadgeNotiChatBadge, this::handleNotificationChatBadge)
        observe(this, home5ViewModel.showNotificationBadge, this::handleNotificationBadge)
    }

    /**
     * Rebuilds the chip row from scratch on each emission, so repeated emissions do not stack
     * chips.
     */
    private fun handleContentType(list: List<ContentType>?) {
        list?.let { contentType ->
            binding.chipGroup.removeAllViews()
            val modifiableList = contentType.toMutableList()
            // A synthetic "all" entry is put at position 0; its code `chat_roomlist_all` is used
            // only as a dictionary key for the label.
            modifiableList.add(0, ContentType("chat_roomlist_all", "", "", 0, ""))
            // Each chip's view id equals its index in `modifiableList`; the group listener below
            // depends on this mapping.
            modifiableList.forEachIndexed { index, category ->
                binding.chipGroup.addView(
                    Chip(context).apply {
                        // Two codes use different dictionary keys from their code; every other
                        // code is itself the lookup key.
                        text = when (category.code) {
                            "learning_content.learningcontent" -> dict.getDict("continue_materials")
                            "learning_path.learningpath" -> dict.getDict("pathway")
                            else -> dict.getDict(category.code)
                        }
                        id = index
                        this.buttonDrawable = null
                        // Height and icon size are in dp converted by screen density, so 32
                        // becomes 64 px on a density-2 screen. Paddings and stroke width are raw
                        // pixels.
                        chipMinHeight = 32 * context.resources.displayMetrics.density
                        chipIconSize = 16 * context.resources.displayMetrics.density
                        chipStartPadding = 32f
                        chipEndPadding = 32f
                        textSize = 13f
                        setTextAppearance(R.style.TextAppearance_AppTheme_semiBold)
                        this.setTextColor(this.resources.getColor(R.color.white))
                        isCheckable = true
                        isCheckedIconVisible = false
                        chipStrokeWidth = 2f
                        chipStrokeColor =
                            AppCompatResources.getColorStateList(this.context, R.color.white_grayish)
                        setChipBackgroundColorResource(R.color.white_f8f8f8)
                        // Each chip styles itself on check changes: a checked chip drops its
                        // stroke and uses shades 500 and 50 of the configured primary color, and
                        // an unchecked chip goes back to the default look.
                        setOnCheckedChangeListener { _, b ->
                            if (b) {
                                this.chipStrokeWidth = 0f
                                this.setTextColor(
                                    ColorsUtils.getColorConfigIntColor(
                                        pref.globalColorPrimary, ColorShade.SHADE_500
                                    )
                                )
                                this.chipBackgroundColor = ColorStateList.valueOf(
                                    ColorsUtils.getColorConfigIntColor(
                                        pref.globalColorPrimary, ColorShade.SHADE_50
                                    )
                                )
                            } else {
                                this.chipStrokeWidth = 2f
                                this.setTextColor(this.resources.getColor(R.color.white))
                                this.setChipBackgroundColorResource(R.color.white_f8f8f8)
                            }
                        }
                        // Chip 0 ("all") is checked before the group listener exists, so the first
                        // build only styles it and triggers no refetch.
                        if (index == 0) isChecked = true
                    }
                )
            }
            // Maps the checked id back to a real type: id 0 means all (0), and id n means
            // `contentType[n - 1]`. For example, with types [A(id 5), B(id 9)], checking chip 2
            // sets `contentType` to 9, then page 1 is reloaded.
            binding.chipGroup.setOnCheckedChangeListener { _, checkedId ->
                if (checkedId == 0) continueViewModel.filter.contentType = 0 else continueViewModel.filter.contentType =
                    contentType[checkedId - 1].id
                reFetchContinueList()
            }
        }
    }

    /**
     * Hands each new `PagingData` to the adapter through the lifecycle-aware `submitData`
     * overload; a null emission is ignored.
     */
    private fun handleContinueList(item: PagingData<ContinueResult>?) {
        lifecycleScope.launch {
            item?.let {
                continueAdapter.submitData(lifecycle, it)
            }
        }
    }

    /**
     * Swaps the filter icon to show whether any filter is active; a null value leaves the icon as
     * it is.
     */
    private fun handleIsFilter(value: Boolean?) {
        value?.let {
            if (it) {
                binding.imgFilter.setImageResource(R.drawable.ic_filter2)
            } else {
                binding.imgFilter.setImageResource(R.drawable.ic_filter3__1_)
            }
        }
    }

    /**
     * The LiveData is used as an on/off signal: any `Unit` shows the notification badge and null
     * hides it.
     */
    private fun handleNotificationBadge(unit: Unit?) {
        if (unit == null) binding.toolbar.imgBadgeNotification.visibility = View.GONE else binding.toolbar.imgBadgeNotification.visibility = View.VISIBLE
    }

    /**
     * The chat badge needs both a signal and chat enabled in config, so it stays hidden when chat
     * is off.
     */
    private fun handleNotificationChatBadge(unit: Unit?) {
        if (unit != null && pref.isShowChat) binding.toolbar.imgBadgeChat.visibility = View.VISIBLE else binding.toolbar.imgBadgeChat.visibility = View.GONE
    }

    /**
     * A total of 0 swaps the list for the empty layout, and any other total shows the count header
     * and the list.
     */
    private fun handleTotalItem(item: Int?) {
        item?.let {
            if (it == 0) {
                binding.tvTotal.visibility = View.GONE
                binding.layoutNoItem.visibility = View.VISIBLE
                binding.rvContinue.visibility = View.GONE
                // Only an explicit `false` gives the "nothing to continue" state. A null
                // `isFilter` falls through to the "no results" state.
                if (continueViewModel.isFilter.value == false) {
                    binding.imgNoItem.setImageResource(R.drawable.ic_continue_no_item)
                    binding.tvNoItemTitle.text = dict.getDict("your_continue_is_empty")
                    binding.tvNoItemTitle2.text = dict.getDict("no_continue_learning")
                    binding.btnHandleNoItem.text = dict.getDict("see_recommended")
                    binding.btnHandleNoItem.setTextColor(Color.parseColor(pref.globalColorPrimary))
                    binding.btnHandleNoItem.setBackgroundResource(R.drawable.btn_white_bg)
                    (binding.btnHandleNoItem.background as GradientDrawable).setStroke((1 * binding.btnHandleNoItem.resources.displayMetrics.density).toInt(), ColorStateList.valueOf(Color.parseColor(pref.globalColorPrimary)))
                    binding.btnHandleNoItem.setOnClickListener {
                        (requireActivity() as MainActivity).pushFragment(CategoryListFragment.newInstance())
                    }
                } else {
                    binding.imgNoItem.setImageResource(R.drawable.ic_search_no_result)
                    binding.tvNoItemTitle.text = dict.getDict("no_results_found")
                    binding.tvNoItemTitle2.text = dict.getDict("try_adjust_your_search")
                    binding.btnHandleNoItem.text = dict.getDict("clear_all_filters")
                    binding.btnHandleNoItem.setTextColor(Color.parseColor(pref.globalColorPrimary))
                    // The filtered empty state shows a text-only button; clearing the filter is
                    // left to the view model, which updates the list and `isFilter`.
                    binding.btnHandleNoItem.background = null
                    binding.btnHandleNoItem.setOnClickListener {
                        continueViewModel.input.clearFilter()
                    }
                }
            } else {
                binding.tvTotal.visibility = View.VISIBLE
                // The header is "total" plus a count-aware phrase from
                // `MessageFormatHelper.messageChoice`. For a total of 12, the `content_unit`
                // pattern is chosen for 12.
                binding.tvTotal.text =
                    dict.getDict("total") + " " + MessageFormatHelper.messageChoice(
                        dict.getDict("content_unit"), it
                    )
                binding.layoutNoItem.visibility = View.GONE
                binding.rvContinue.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Always asks for page 1 with the current shared filter, so a tab or chip change starts the
     * list from the top.
     */
    private fun reFetchContinueList() {
        continueViewModel.input.fetchContinueLearningList(1, continueViewModel.filter)
    }

    /**
     * Both helpers look up `tvName` inside the tab's custom view; they do nothing if
     * `setupCustomTab` has not yet set that view.
     */
    private fun setTabText(tab: TabLayout.Tab, text: String) {
        val tvName = tab.customView?.findViewById<TextViewCustom>(R.id.tvName)
        tvName?.text = text
        // Uses the same raw-pixel sizing as the toolbar title.
        tvName?.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.small_6))
    }

    private fun setTabTextColor(tab: TabLayout.Tab, color: Int) {
        val tvName = tab.customView?.findViewById<TextViewCustom>(R.id.tvName)
        tvName?.setTextColor(ContextCompat.getColor(requireContext(), color))
    }

    private fun setupCustomTab(tab: TabLayout.Tab, text: String) {
        // The custom layout must be set before `setTabText`, because the text view is found inside
        // it.
        tab.setCustomView(R.layout.layout_tab_view2)
        setTabText(tab, text)
    }

    private fun setupRecyclerview() {
        layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        binding.rvContinue.layoutManager = layoutManager
        binding.rvContinue.adapter = continueAdapter
        // Debounces the header collapse: each scroll event cancels the pending job, so only the
        // last event inside the delay acts.
        binding.rvContinue.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                job?.cancel()
                // Positive `dy` moves content upward. After a 150 ms pause, the total and chips
                // hide if the first visible row is index 1 or later.
                if (dy > 0) {
                    job = CoroutineScope(Dispatchers.Main).launch {
                        delay(150)
                        if (layoutManager.findFirstVisibleItemPosition() >= 1) {
                            binding.tvTotal.visibility = View.GONE
                            binding.chipGroup.visibility = View.GONE
                        }
                    }
                    Log.d("state", "Scroll up")
                } else {
                    Log.d("state", "Scroll down")
                    job = CoroutineScope(Dispatchers.Main).launch {
                        delay(500)
                        // On zero or negative `dy`, the total and chips reappear after a 500 ms
                        // pause, but only if row 0 is fully visible.
                        if (layoutManager.findFirstCompletelyVisibleItemPosition() == 0) {
                            binding.tvTotal.visibility = View.VISIBLE
                            binding.chipGroup.visibility = View.VISIBLE
                        }
                    }
                }
                super.onScrolled(recyclerView, dx, dy)
            }
        })
    }

    private fun setupTab() {
        // The tab indicator uses the configured primary color, which must be a string
        // `Color.parseColor` accepts.
        binding.tlRoom.setSelectedTabIndicatorColor(Color.parseColor(pref.globalColorPrimary))
        // The listener is registered before any tab is added. Adding the first tab to an empty
        // `TabLayout` selects it, so position 0's branch runs during setup.
        binding.tlRoom.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                hideKeyboard()
                // Each position writes its time filter into the shared filter, and the logged
                // event names are fixed per position. Positions outside 0–2 only restyle and
                // refetch.
                when (tab.position) {
                    0 -> {
                        analyticsHelper.logEvent(AnalyticEvent.SelectItemEvent("tab_expiresoon_btn"))
                        continueViewModel.filter.filter = ContinueTimeFilter.RECENTLY_LEARN.value
                    }
                    1 -> {
                        analyticsHelper.logEvent(AnalyticEvent.SelectItemEvent("tab_recentlylearn_btn"))
                        continueViewModel.filter.filter = ContinueTimeFilter.RECENTLY_ADDED.value
                    }
                    2 -> {
                        analyticsHelper.logEvent(AnalyticEvent.SelectItemEvent("tab_recentlyadd_btn"))
                        continueViewModel.filter.filter = ContinueTimeFilter.EXPIRED_SOON.value
                    }
                }
                setTabTextColor(tab, R.color.white_f8f8f8)
                reFetchContinueList()
            }

            // Unselected tabs get the darker text color, and the selected or reselected tab gets
            // the light one.
            override fun onTabUnselected(tab: TabLayout.Tab) {
                setTabTextColor(tab, R.color.blue_800)
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
                setTabTextColor(tab, R.color.white_f8f8f8)
            }
        })
        // Tabs are cleared and the content type is reset to "all" before the tabs are re-added, so
        // the first automatic selection fetches with no type filter.
        binding.tlRoom.removeAllTabs()
        continueViewModel.filter.contentType = 0
        listOf(
            dict.getDict("recently_learn"),
            dict.getDict("recently_added"),
            dict.getDict("expired_soon")
        ).forEach {
            val tab = binding.tlRoom.newTab()
            setupCustomTab(tab, it)
            binding.tlRoom.addTab(tab)
        }
    }

    override fun onClickListener(item: ContinueResult) {
        analyticsHelper.logEvent(AnalyticEvent.SelectItemEvent("navi_continue_card"))
        // Routes by content-type code to a detail screen; any unlisted code does nothing after the
        // analytics event. Some kinds share `LearningMaterialDetailActivity` and pass a type
        // string, and `video.external` is passed as `video.video`.
        when (item.content_type.code) {
            "material.pdf" -> {
                LearningMaterialDetailActivity.startActivity(
                    requireActivity(), item.id, "material.pdf", 1
                )
            }
            "material.article" -> {
                LearningMaterialArticleDetailActivity.startActivity(requireActivity(), item.id)
            }
            "video.external", "video.video" -> {
                LearningMaterialDetailActivity.startActivity(
                    requireActivity(), item.id, "video.video", 1
                )
            }
            "audio.audio" -> {
                LearningMaterialDetailActivity.startActivity(
                    requireActivity(), item.id, "audio.audio", 1
                )
            }
            "exam.exam" -> {
                ExamDetailActivity.startActivity(requireActivity(), item.id, "exam.exam")
            }
            "onboard.onboard" -> {
                OnboardActivity.startActivity(requireActivity(), item.id)
            }
            "course.course" -> {
                CourseDetailActivity.startActivity(requireActivity(), item.id)
            }
            "flashcard.flashcard" -> {
                LearningMaterialDetailActivity.startActivity(
                    requireActivity(), item.id, "flashcard.flashcard", 1
                )
            }
            "live.live" -> {
                LiveDetailActivity.startActivity(requireActivity(), item.id)
            }
            "public_learning.publiclearning" -> {
                PublicLearningActivity.startActivity(requireActivity(), item.id)
            }
            "learning_path.learningpath" -> {
                PathwayDetailActivity.startActivity(requireActivity(), item.id)
            }
            "activity.activity" -> ActivityDetailActivity.startActivity(requireActivity(), item.id)
            "survey.survey" -> SurveyDetailActivity.startActivity(requireActivity(), item.id, "survey.survey")
            "event.event" -> {
                ClassesDetailActivity.startActivity(requireActivity(), item.id)
            }
        }
    }

    /**
     * The notification fetch runs on every resume, so the badge observed through `home5ViewModel`
     * refreshes after returning from other screens.
     */
    override fun onResume() {
        super.onResume()
        home5ViewModel.input.fetchNotification()
    }
}
