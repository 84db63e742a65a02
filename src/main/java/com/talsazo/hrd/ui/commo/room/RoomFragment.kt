/*
 * Shows the chat room list: one RecyclerView whose ConcatAdapter stacks a pinned header, the
 * pinned rooms, a separator row and the unpinned rooms, and a separate search adapter that
 * replaces it while a keyword is active. Tabs set selectedGroupType, which filters what
 * RoomViewModel (unpinned rooms, paged by latest message time) and ChatViewModel (pinned rooms)
 * load. Socket events from RoomEventViewModel either patch single rows through those view models
 * or force a full reload. Mutable flags shared between listeners and observers decide whether to
 * page, reload or filter. Tab and scroll listeners are added in onResume and removed in onPause.
 */
package com.talsazo.hrd.ui.commo.room

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Point
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.inputmethod.EditorInfo
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.commo.R
import com.talsazo.core.base.BaseFragment
import com.talsazo.core.base.ViewModelHolder
import com.talsazo.core.utils.extension.applyBackground
import com.talsazo.core.utils.extension.hideKeyboard
import com.talsazo.core.utils.extension.observeEvent
import com.talsazo.core.utils.extension.observeFlow
import com.talsazo.core.utils.extension.setFont
import com.talsazo.core.utils.extension.setOnSafeClick
import com.talsazo.core.utils.extension.setTintColor
import com.talsazo.core.utils.extension.textChangesFlow
import com.talsazo.core.view.TextViewCustom
import com.talsazo.hrd.data.model.mapper.mapToModel
import com.talsazo.hrd.data.model.ui.RoomModel
import com.talsazo.hrd.data.model.ui.SearchRoomModel
import com.talsazo.hrd.data.model.ui.SelectorModel
import com.talsazo.hrd.extension.setTabColor
import com.talsazo.hrd.extension.setTextColor
import com.talsazo.hrd.extension.setTextColorRes
import com.talsazo.hrd.ui.commo.chat.viewmodel.ChatViewModel
import com.talsazo.hrd.ui.commo.create.chat.CreateChatActivity
import com.talsazo.hrd.ui.commo.dialog.LoadingDialog
import com.talsazo.hrd.ui.commo.dialog.SelectorDialog
import com.talsazo.hrd.ui.commo.directory.DirectoryActivity
import com.talsazo.hrd.ui.commo.room.adapter.RoomEmptyAdapter
import com.talsazo.hrd.ui.commo.room.RoomMenuBuilder
import com.talsazo.hrd.ui.commo.room.adapter.RoomPinAdapter
import com.talsazo.hrd.ui.commo.room.adapter.RoomSearchAdapter
import com.talsazo.hrd.ui.commo.room.adapter.UnPinnedHeaderAdapter
import com.talsazo.hrd.ui.commo.room.viewmodel.RoomViewModel
import com.talsazo.hrd.ui.main.menu.home5.HomeViewModel
import com.talsazo.hrd.ui.main.menu.notification.NotificationActivity
import app.content.ColorShade
import com.talsazo.hrd.util.ColorUtils
import com.talsazo.socket.model.message.MessageGroupType
import com.talsazo.socket.model.message.MessageType
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textfield.TextInputLayout
import app.config.ConfigStore as AppConfig
import com.talsazo.commo.databinding.FragmentRoomBinding
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import dictionary.Dictionary as StringResources
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import realtime.RoomEventViewModel

/**
 * Covers the whole-list notifyDataSetChanged calls made after each submitList below.
 */
@SuppressLint("NotifyDataSetChanged")
class RoomFragment : BaseFragment<FragmentRoomBinding>() {

    companion object

    private val roomViewModel: RoomViewModel by viewModel()
    /**
     * These two come from Koin's activity-scoped sharedViewModel, so the notification badge and
     * socket events are the same instances the host activity uses; the room and chat view models
     * belong to this fragment alone.
     */
    private val homeViewModel: HomeViewModel by sharedViewModel()
    private val chatViewModel: ChatViewModel by viewModel()
    private val socketViewModel: RoomEventViewModel by sharedViewModel()
    private val settings: AppConfig by inject()
    private val translator: StringResources by inject()

    /**
     * Gates paging; it is written only in updatePinnedRooms while the All tab is active, and is
     * true only when that list has exactly 15 entries.
     */
    private var hasFullPage = false
    /**
     * Set when a page request starts and cleared in loadRooms when any room list arrives, so fast
     * scrolling cannot queue duplicate page requests.
     */
    private var loadingMore = false
    /**
     * Turns true only after a room list has been delivered and false again in onPause; while
     * false, incoming room events cause a full reload instead of a row patch.
     */
    private var isResumed = false
    /**
     * True while a non-empty keyword is shown; it disables paging and makes tab changes filter the
     * existing search result instead of reloading.
     */
    private var isSearching = false
    /**
     * Cleared after the first room list arrives, so an empty keyword seen before then does not
     * start a second reload on top of the initial one.
     */
    private var isFirstLoad = true
    /**
     * 1 marks a pin or unpin request in flight; the accountRoomsEvent observer consumes it by
     * reloading the unpinned list and resetting it to -1.
     */
    private var pendingAction: Int = -1
    private val scrollListener by lazy {
        object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // No paging during search, or when hasFullPage is false.
                if (isSearching || !hasFullPage) return

                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                val visibleItemCount = layoutManager.childCount
                val totalItemCount = layoutManager.itemCount
                val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
                if (dy > 0 && !loadingMore) {
                    // itemCount counts every row of the ConcatAdapter, headers and pinned rooms
                    // included. Example: 10 children visible from position 40 with 50 items gives
                    // 50 >= 50, so the next page is requested; the >= 0 check skips NO_POSITION
                    // (-1).
                    if ((visibleItemCount + firstVisibleItemPosition) >= totalItemCount && firstVisibleItemPosition >= 0) {
                        loadingMore = true
                        // The cursor is the latest-message time of the last unpinned row; with an
                        // empty list it is null, the same call as a fresh first page.
                        roomViewModel.inputs.loadRooms(
                            roomAdapter.currentList.lastOrNull()?.datetimeLatestMessage,
                            selectedGroupType
                        )
                    }
                }
            }
        }
    }
    /**
     * null means the All tab; otherwise a MessageGroupType value that filters loads, socket events
     * and search results.
     */
    private var selectedGroupType: Int? = null
    /**
     * Last keyword searched; a repeat of the same keyword is ignored by onSearch.
     */
    private var searchKeyword: String = ""
    /**
     * Room last tapped or long-pressed; clearHistory uses it to find the row to wipe and then
     * resets it to null.
     */
    private var selectedRoom: RoomModel? = null
    /**
     * Menu for rows in either list; this is the only variant offering hide. Pinning marks
     * pendingAction so the unpinned list is reloaded once the account rooms event confirms the
     * change.
     */
    private val onRoomLongPress: (RoomModel) -> Unit by lazy {
        { model ->
            selectedRoom = model
            RoomMenuBuilder(
                model = model,
                onPinRooms = { ids, action ->
                    pendingAction = 1
                    roomViewModel.pinRooms(ids, action)
                },
                onMute = { model1, isMuted -> chatViewModel.muteRoom(model1, isMuted) { msg -> showMessage(msg) } },
                onDelete = { id, action -> chatViewModel.deleteRoom(id, action) { msg -> showMessage(msg) } },
                onHide = { id, hiding -> chatViewModel.hideRoom(id, hiding) { msg -> showMessage(msg) } }
            ).show(fragmentManager = childFragmentManager, floatingAnchor = binding.root)
        }
    }

    /**
     * Same menu without a hide option.
     */
    private val onPinnedRoomSelected: (RoomModel) -> Unit by lazy {
        { model ->
            RoomMenuBuilder(
                model = model,
                onPinRooms = { ids, action ->
                    pendingAction = 1
                    roomViewModel.pinRooms(ids, action)
                },
                onMute = { model1, isMuted -> chatViewModel.muteRoom(model1, isMuted) { msg -> showMessage(msg) } },
                onDelete = { id, action -> chatViewModel.deleteRoom(id, action) { msg -> showMessage(msg) } }
            ).show(fragmentManager = childFragmentManager, floatingAnchor = binding.root)
        }
    }

    private val tabsAdapter by lazy { UnPinnedHeaderAdapter() }
    private val concatAdapter by lazy {
        // Adapter order is display order: pinned header, pinned rows, separator, unpinned rows.
        // The lazy adapters declared after this are built only when it is first read.
        ConcatAdapter(pinnedHeaderAdapter, pinAdapter, tabsAdapter, roomAdapter)
    }
    private val pinnedHeaderAdapter by lazy {
        // The edit action callback does nothing.
        RoomEmptyAdapter(translator.getDict("edit"), true, settings) { }
    }
    /**
     * A tap only records the room, for a later clearHistory.
     */
    private val onRoomSelected: (RoomModel) -> Unit by lazy {
        { model ->
            selectedRoom = model
        }
    }
    /**
     * Holds the pinned rooms; socket handlers search its currentList to decide whether a room is
     * synced through ChatViewModel.
     */
    private val pinAdapter by lazy {
        RoomPinAdapter(
            settings,
            translator,
            onRoomLongPress,
            onPinnedRoomSelected,
            onRoomSelected,
            onPinnedRoomSelected
        )
    }
    /**
     * A second instance of the same adapter type for unpinned rooms, fed by RoomViewModel; its
     * last row supplies the paging cursor.
     */
    private val roomAdapter by lazy {
        RoomPinAdapter(
            settings,
            translator,
            onRoomLongPress,
            onPinnedRoomSelected,
            onRoomSelected,
            onPinnedRoomSelected
        )
    }
    private val searchAdapter by lazy {
        RoomSearchAdapter(settings, translator, onRoomLongPress)
    }
    /**
     * One dialog instance is reused; onPopupChanged checks isAdded before showing or dismissing
     * it.
     */
    private val loadingDialog: LoadingDialog by lazy {
        LoadingDialog.newInstance({ }, { })
    }
    private val scrollChangedListener by lazy {
        // Example with a range of 200: at scrollX 0 only the end button shows, at 200 only the
        // start button. When the strip fits on screen the range is 0 or less, 1..range is empty
        // and scrollX >= range, so both stay hidden.
        ViewTreeObserver.OnScrollChangedListener {
            val scrollX = binding.tlRoom.scrollX
            val tabsWidth = getTabScrollRange()
            binding.btnScrollToStartTab.isVisible = scrollX in 1..tabsWidth
            binding.btnScrollToEndTab.isVisible = !(scrollX < 0 || scrollX >= tabsWidth)
        }
    }
    /**
     * The selector ids 1 and 2 are passed to CreateChatActivity as the chat kind; without group
     * chat the id is always 1.
     */
    private val onCreateChatClick: () -> Unit = {
        if (settings.isGroupChatEnabled) {
            SelectorDialog.newInstance(
                listOf(
                    SelectorModel(
                        R.drawable.ic_single_chat,
                        translator.getDict("chat_roomlist_new_chat"),
                        1
                    ),
                    SelectorModel(
                        R.drawable.ic_group_chat,
                        translator.getDict("chat_roomlist_new_group"),
                        2
                    )
                )
            ) { selector ->
                CreateChatActivity.start(requireActivity(), selector.id)
            }.show(childFragmentManager, SelectorDialog::class.java.name)
        } else {
            CreateChatActivity.start(requireActivity(), 1)
        }
    }
    private val tabSelectedListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab) {
            view?.hideKeyboard()
            // Positions follow setupTabs: with group chat on they are All, Groups, Enrollment,
            // Coordinators; with it off the Groups tab is absent, so 1 means Enrollment, 2 means
            // Coordinators and 3 never occurs.
            when (tab.position) {
                0 -> selectedGroupType = null

                1 -> selectedGroupType = (if (settings.isGroupChatEnabled) MessageGroupType.Group
                else MessageGroupType.Enrollment).value

                2 -> selectedGroupType = (if (settings.isGroupChatEnabled) MessageGroupType.Enrollment
                else MessageGroupType.Coordinators).value

                3 -> selectedGroupType = MessageGroupType.Coordinators.value
            }

            // The create button shows only on the All tab.
            binding.btnCreateChat.visibility = if (selectedGroupType != null) View.INVISIBLE else View.VISIBLE
            if (isSearching) {
                // During a search the existing result is filtered locally; no new request is sent.
                showSearchEmptyState(searchAdapter.filterResult(selectedGroupType))
            } else {
                binding.viewLoading.visibility = View.VISIBLE
                roomViewModel.inputs.loadRooms(null, selectedGroupType)
                chatViewModel.inputs.getPinnedRooms(selectedGroupType)
                // The pinned header's edit action is shown only on the All tab.
                pinnedHeaderAdapter.setEditVisible(selectedGroupType == null)
                pinnedHeaderAdapter.notifyDataSetChanged()
            }
            updateTabTitle(tab, settings.primaryColor)
        }

        // Unselected titles go back to the same grey applyTabTitleStyle gives new tabs.
        override fun onTabUnselected(tab: TabLayout.Tab) {
            updateTabTitle(
                tab,
                ColorUtils.getColorHex(R.color.global_color_neutral_grey_500, requireContext(), ColorShade.SHADE_900)
            )
        }

        override fun onTabReselected(tab: TabLayout.Tab) {
            updateTabTitle(tab, settings.primaryColor)
        }
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): FragmentRoomBinding {
        return FragmentRoomBinding.inflate(inflater, container, false)
    }

    override fun getViewModels(): List<ViewModelHolder> {
        return listOf(roomViewModel)
    }

    /**
     * Builds toolbar, tabs, search, list and loading view in this order; the list adapter is set
     * before any observer can submit data.
     */
    override fun initView() {
        super.initView()
        setupToolbar()
        setupTabs()
        setupSearch()
        setupRecyclerView()
        setupLoadingAndCreateButton()
    }

    override fun observeData() {
        super.observeData()
        observeFlow(roomViewModel.rooms) { loadRooms(it) }
        observeFlow(roomViewModel.searchResult) { setSearchResultOf(it) }
        observeFlow(roomViewModel.showPopup) { onPopupChanged(it) }
        // The first load is always unfiltered (All); pinned rooms are not requested here.
        lifecycleScope.launch {
            roomViewModel.inputs.loadRooms(null, null)
        }
        observeFlow(chatViewModel.clearHistoryDate) { clearHistory(it) }
        observeFlow(chatViewModel.pinnedRooms) { updatePinnedRooms(it) }
        observeEvent(socketViewModel.roomEvent, lifecycleScope) { payload ->
            if (payload != null) {
                val room = payload.mapToModel(settings.accountId)
                // Events for rooms outside the active tab are dropped.
                if (selectedGroupType == room.type || selectedGroupType == null) {
                    // Until a list has been delivered since resume, a room event triggers a full
                    // reload of the current tab rather than a single-row patch.
                    if (isResumed) {
                        // The current account leaving a room, alone or in a group removal, takes
                        // the room out of the unpinned list instead of updating it.
                        val isLeaving = room.message?.type == MessageType.RoomLeave.value &&
                            room.message?.owner?.omId == settings.accountId
                        val left = room.message?.type == MessageType.RoomLeaveMultiple.value &&
                            room.message?.payload?.senderIdList?.contains(settings.accountId) == true
                        if (!isLeaving && !left) {
                            // Whether the room is currently pinned decides which view model
                            // receives the update.
                            val found = pinAdapter.currentList
                                .any { payload.messageGroupId == it.messageGroupId }
                            if (found) {
                                // The room is pinned
                                chatViewModel.inputs.syncPinnedRooms(listOf(room))
                            } else {
                                roomViewModel.inputs.replaceLatestRooms(listOf(room))
                            }
                        } else {
                            roomViewModel.inputs.syncUnPinnedRooms(listOf(room.messageGroupId))
                        }
                    } else {
                        binding.viewLoading.visibility = View.VISIBLE
                        roomViewModel.inputs.loadRooms(null, selectedGroupType)
                    }
                }
            }
        }
        // A reload event refetches both lists for the current tab.
        observeEvent(socketViewModel.reloadEvent, lifecycleScope) { time ->
            if (time != null) {
                binding.viewLoading.visibility = View.VISIBLE
                roomViewModel.inputs.loadRooms(null, selectedGroupType)
                chatViewModel.inputs.getPinnedRooms(selectedGroupType)
            }
        }

        // A null list leaves no pinned rooms. Pinned rooms for the current tab replace the pinned
        // list, and their ids are removed from the unpinned list so no room appears in both.
        observeEvent(socketViewModel.accountRoomsEvent, lifecycleScope) { rooms ->
            val pinnedRooms: List<RoomModel> = rooms
                ?.filter { it.isPinned && (it.messageGroupType == selectedGroupType || selectedGroupType == null) }
                ?.map { it.mapToModel() } ?: emptyList()
            chatViewModel.inputs.setPinnedRooms(pinnedRooms)
            roomViewModel.inputs.syncUnPinnedRooms(pinnedRooms.map { it.messageGroupId })
            // Completes a pin or unpin started from the menu by reloading the unpinned list from
            // its first page.
            if (pendingAction == 1) {
                pendingAction = -1
                roomViewModel.inputs.loadRooms(null, selectedGroupType)
            }
        }
        // The matching model objects in each adapter's currentList are mutated in place and then
        // passed back to their own view model; a room present in both lists is updated in both.
        observeEvent(socketViewModel.muteRoomEvent, lifecycleScope) { response ->
            if (response != null) {
                pinAdapter.currentList.firstOrNull { it.messageGroupId == response.messageGroupId }?.let {
                    it.datetimeMuted = response.datetimeMuted
                    it.muted = response.isMuted
                    chatViewModel.inputs.syncPinnedRooms(listOf(it))
                }

                roomAdapter.currentList.firstOrNull { it.messageGroupId == response.messageGroupId }?.let {
                    it.datetimeMuted = response.datetimeMuted
                    it.muted = response.isMuted
                    roomViewModel.inputs.replaceLatestRooms(listOf(it), false)
                }
            }
        }
        // Only hiding removes a row; an unhide event changes nothing here.
        observeEvent(socketViewModel.hideRoomEvent, lifecycleScope) { response ->
            if (response != null && response.isHided) {
                roomViewModel.inputs.syncUnPinnedRooms(listOf(response.messageGroupId))
            }
        }
        // Same in-place update as for mute, applied to the mention flag.
        observeEvent(socketViewModel.mentionEvent, lifecycleScope) { response ->
            if (response != null) {
                pinAdapter.currentList.firstOrNull { room -> room.messageGroupId == response.messageGroupId }?.let {
                    it.mentioned = response.isMentioned
                    chatViewModel.inputs.syncPinnedRooms(listOf(it))
                }
                roomAdapter.currentList.firstOrNull { room -> room.messageGroupId == response.messageGroupId }?.let {
                    it.mentioned = response.isMentioned
                    roomViewModel.inputs.replaceLatestRooms(listOf(it), false)
                }
            }
        }
        observeFlow(homeViewModel.notificationBadge) { updateNotificationBadge(it) }
    }

    /**
     * isResumed goes false here, so later room events reload the tab; it becomes true again only
     * after the next loadRooms delivery.
     */
    override fun onPause() {
        super.onPause()
        isResumed = false
        binding.tlRoom.removeOnTabSelectedListener(tabSelectedListener)
        binding.tlRoom.viewTreeObserver.removeOnScrollChangedListener(scrollChangedListener)
    }

    /**
     * Listeners are added here and removed in onPause as pairs, so they are never registered
     * twice.
     */
    override fun onResume() {
        super.onResume()
        binding.tlRoom.addOnTabSelectedListener(tabSelectedListener)
        binding.tlRoom.viewTreeObserver.addOnScrollChangedListener(scrollChangedListener)
        homeViewModel.inputs.fetchNotificationBadge()
    }

    // Width the tab strip can still scroll beyond the screen, including both side margins
    private fun getTabScrollRange(): Int {
        // Filled with the display size in pixels.
        val point = Point()
        // Throws if the fragment is no longer attached to an activity.
        val activity = activity!!
        activity.windowManager.defaultDisplay.getSize(point)
        val margin = resources.getDimensionPixelSize(R.dimen.margin_16) * 2
        // Example: a 1200px strip on a 1080px screen with a 40px margin_16 gives 1200 - 1080 + 80
        // = 200; a result of 0 or less means nothing is left to scroll.
        return binding.tlRoom.getChildAt(0).measuredWidth - point.x + margin
    }

    private fun setupToolbar() = with(binding) {
        tvTitle.text = translator.getDict("chat_roomlist_title")
        layoutToolbar.applyBackground(settings.toolbarBackground)
        tvTitle.setTextColorRes(R.color.home5_header)
        btnBack.setTintColor(settings.headerIconColor)
        btnCreate.setTintColor(settings.headerIconColor)
        btnNoti.setTintColor(settings.headerIconColor)
        btnDirectory.setTintColor(settings.headerIconColor)
        // The directory button appears only when the directory is enabled in settings.
        btnDirectory.isVisible = settings.isDirectoryEnabled
        btnBack.setOnClickListener {
            requireActivity().onBackPressed()
        }
        btnCreate.setOnSafeClick { onCreateChatClick() }
        btnDirectory.setOnSafeClick {
            DirectoryActivity.start(requireActivity())
        }
        btnNoti.setOnSafeClick {
            // The badge is cleared before the notifications screen opens.
            homeViewModel.inputs.clearNotificationBadge()
            NotificationActivity.start(requireActivity())
        }
    }

    private fun setupTabs() = with(binding) {
        btnScrollToStartTab.setOnSafeClick { tlRoom.smoothScrollTo(0, 0) }
        btnScrollToEndTab.setOnSafeClick { tlRoom.smoothScrollTo(getTabScrollRange(), 0) }
        // Clears existing tabs so running setup again does not duplicate them.
        tlRoom.removeAllTabs()
        val tabs = mutableListOf<String>().apply {
            add(translator.getDict("chat_roomlist_all"))
            // The Groups tab is added only with group chat enabled, which shifts the positions
            // tabSelectedListener maps to group types.
            if (settings.isGroupChatEnabled) add(
                translator.getDict(
                    "chat_roomlist_groups"
                )
            )
            add(translator.getDict("chat_roomlist_myenroll"))
            add(translator.getDict("chat_roomlist_coordinators"))
        }
        for (title in tabs) {
            val tab = tlRoom.newTab()
            setupCustomTab(tab, title)
            tlRoom.addTab(tab)
        }
        // Only the selected tab gets the primary color; the rest keep the grey from
        // applyTabTitleStyle.
        tlRoom.getTabAt(tlRoom.selectedTabPosition)?.let {
            updateTabTitle(it, settings.primaryColor)
        }
        tlRoom.setTabColor(settings.primaryColor)
    }

    private fun setupCustomTab(tab: TabLayout.Tab, title: String) {
        tab.setCustomView(R.layout.view_commo_tab)
        applyTabTitleStyle(tab, title)
    }

    private fun updateTabTitle(
        tab: TabLayout.Tab,
        color: String
    ) {
        val customView = tab.customView
        // Does nothing when the tab has no custom view or title view.
        val title = customView?.findViewById<TextViewCustom>(R.id.tvTabTitle) ?: return
        title.setTextColor(color)
    }

    private fun applyTabTitleStyle(tab: TabLayout.Tab, title: String) {
        val customView = tab.customView
        customView?.findViewById<TextViewCustom>(R.id.tvTabTitle)?.let { tvTitle ->
            tvTitle.setTextColor(
                ColorUtils.getColorHex(
                    R.color.global_color_neutral_grey_500,
                    requireContext(),
                    ColorShade.SHADE_900
                )
            )
            tvTitle.text = title
            tvTitle.setFont(title, R.font.db_heavent_rounded_medium)
        }
    }

    private fun setupRecyclerView() = with(binding) {
        rvRoom.adapter = concatAdapter
        rvRoom.addOnScrollListener(scrollListener)
    }

    private fun setupSearch() = with(binding) {
        // Empty or null keyword restores the room list with paging and reloads it; a new non-empty
        // keyword swaps in the search adapter and requests results.
        val onSearch: (String?) -> Unit = { keyword ->
            if (keyword.isNullOrEmpty()) {
                searchKeyword = ""
                isSearching = false
                updateEmptyState()
                layoutSearchChatNotFound.root.isVisible = false
                rvRoom.adapter = concatAdapter
                rvRoom.addOnScrollListener(scrollListener)
                // Skipped before the first list arrives, because the initial load from observeData
                // is still in progress.
                if (!isFirstLoad) {
                    viewLoading.visibility = View.VISIBLE
                    roomViewModel.inputs.loadRooms(null, selectedGroupType)
                    chatViewModel.inputs.getPinnedRooms(selectedGroupType)
                }
            } else if (searchKeyword != keyword) {
                isSearching = true
                searchKeyword = keyword
                rvRoom.adapter = searchAdapter
                // Paging is detached during search, since the search adapter has no cursor.
                rvRoom.removeOnScrollListener(scrollListener)
                layoutNoChat.isVisible = false
                rvRoom.isVisible = true
                viewLoading.visibility = View.VISIBLE
                roomViewModel.inputs.searchRooms(keyword)
            }
        }
        searchBox.tilSearch.endIconMode = TextInputLayout.END_ICON_CLEAR_TEXT
        searchBox.tilSearch.setEndIconDrawable(R.drawable.ic_clear_text)
        // Translation for Hint
        searchBox.etSearch.hint = translator.getDict("chat_search_title")
        // Only text left unchanged for one second reaches onSearch.
        searchBox.etSearch.textChangesFlow()
            .debounce(1000L)
            .onEach { text ->
                onSearch(text?.toString())
            }
            .launchIn(lifecycleScope)
        // The search key bypasses the debounce and uses the trimmed text.
        searchBox.tilSearch.editText?.setOnEditorActionListener { textView, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_ACTION_SEARCH -> {
                    this@RoomFragment.view?.hideKeyboard()
                    onSearch(textView.text.toString().trim())
                    true
                }

                else -> false
            }
        }
    }

    private fun setupLoadingAndCreateButton() = with(binding) {
        viewLoading.indeterminateTintList = ColorStateList.valueOf(Color.parseColor(settings.primaryColor))
        // The spinner stays visible until the first room list arrives.
        viewLoading.visibility = View.VISIBLE
        mvTitle.text = translator.getDict("chat_roomlist_nodata_title")
        mvDescription.text = "${translator.getDict("chat_roomlist_nodata_description_1")}\n${
            translator.getDict("chat_roomlist_nodata_description_2")
        }"

        // createChatBtn
        btnCreateChat.text = translator.getDict("chat_create_room_btn_new_chat")
        btnCreateChat.strokeColor = ColorStateList.valueOf(Color.parseColor(settings.primaryColor))
        btnCreateChat.setTextColor(settings.primaryColor)
        btnCreateChat.setOnSafeClick {
            onCreateChatClick()
        }
    }

    private fun updateEmptyState() {
        // Only room rows count; the header and separator adapters do not, so the empty layout
        // shows when both room lists are empty.
        if (roomAdapter.itemCount <= 0 && pinAdapter.itemCount <= 0) {
            binding.rvRoom.visibility = View.GONE
            binding.layoutNoChat.visibility = View.VISIBLE
        } else {
            binding.rvRoom.visibility = View.VISIBLE
            binding.layoutNoChat.visibility = View.GONE
        }
    }

    private fun showSearchEmptyState(response: SearchRoomModel?) {
        binding.layoutSearchChatNotFound.apply {
            // The not-found view follows only the result section for the active tab; any other
            // group type leaves its visibility as it was.
            when (selectedGroupType) {
                null -> {
                    root.isVisible = !(response != null && (response.group.isNotEmpty() || response.person.isNotEmpty() || response.enrollment.isNotEmpty() || response.coordinator.isNotEmpty()))
                }
                MessageGroupType.Group.value -> {
                    root.isVisible = !(response != null && response.group.isNotEmpty())
                }
                MessageGroupType.Enrollment.value -> {
                    root.isVisible = !(response != null && response.enrollment.isNotEmpty())
                }

                MessageGroupType.Coordinators.value -> {
                    root.isVisible = !(response != null && response.coordinator.isNotEmpty())
                }
            }
            btnCancel.text = "${translator.getDict("chat_roomlist_nodata_description_1")}\n${
                translator.getDict("chat_roomlist_nodata_description_2")
            }"
            // The message is formatted with the raw text currently in the search field.
            mvDescription.text = translator.getDict("chat_search_not_result_xx")
                .format(binding.searchBox.tilSearch.editText?.text.toString())
        }
    }

    private fun setSearchResultOf(
        it: SearchRoomModel?
    ) {
        // The spinner set in onSearch is hidden whether or not results came back.
        binding.viewLoading.visibility = View.GONE
        showSearchEmptyState(it)
        searchAdapter.submitResult(searchKeyword, selectedGroupType, it)
    }

    /**
     * A null date is ignored. The selected room, pinned or not, loses its latest message and gets
     * the new clear date, and the change goes back through its own view model; selectedRoom is
     * then reset.
     */
    private fun clearHistory(date: String?) {
        if (date != null) {
            pinAdapter.currentList.firstOrNull { it.messageGroupId == selectedRoom?.messageGroupId }?.let {
                it.datetimeClearHistory = date
                it.message = null
                it.datetimeLatestMessage = null
                chatViewModel.inputs.syncPinnedRooms(listOf(it))
            }
            roomAdapter.currentList.firstOrNull { it.messageGroupId == selectedRoom?.messageGroupId }?.let {
                it.datetimeClearHistory = date
                it.message = null
                it.datetimeLatestMessage = null
                roomViewModel.inputs.replaceLatestRooms(listOf(it), false)
            }
            selectedRoom = null
        }
    }

    private fun updateNotificationBadge(badge: Unit?) {
        // Any non-null value counts as a pending notification.
        if (badge == null) {
            binding.viewNotiBadge.visibility = View.GONE
        } else {
            binding.viewNotiBadge.visibility = View.VISIBLE
        }
    }

    private fun onPopupChanged(show: Boolean?) {
        // Both null and true show the dialog; only false dismisses it and reloads both lists for
        // the current tab.
        if (show != false) {
            if (!loadingDialog.isAdded) loadingDialog.show(childFragmentManager, LoadingDialog::class.java.name)
        } else {
            if (loadingDialog.isAdded) loadingDialog.dismiss()
            binding.viewLoading.visibility = View.VISIBLE
            roomViewModel.inputs.loadRooms(null, selectedGroupType)
            chatViewModel.inputs.getPinnedRooms(selectedGroupType)
        }
    }

    private fun updatePinnedRooms(rooms: List<RoomModel>?) {
        if (selectedGroupType == null) {
            // Example: 15 pinned rooms enable paging; 14 or a null list disable it. Other tabs
            // leave the flag unchanged.
            hasFullPage = (rooms?.size ?: 0) == 15
        }
        // The separator row is removed and then added back only when pinned rooms exist, so it
        // appears only below a non-empty pinned section.
        tabsAdapter.clearItems()
        if (rooms != null) {
            val unPinnedRooms = rooms.filter { room -> selectedGroupType?.let { room.type == it } != false || selectedGroupType == null }
            if (rooms.isEmpty()) {
                // Both null and empty lists clear the pinned header and rows.
                pinnedHeaderAdapter.submitList(null)
                pinAdapter.submitList(null)
                pinAdapter.notifyDataSetChanged()
            } else {
                pinnedHeaderAdapter.submitList(listOf(translator.getDict("chat_roomlist_pinned_title")))
                pinAdapter.submitList(rooms)
                pinAdapter.notifyDataSetChanged()
                tabsAdapter.addItem("")
            }
        } else {
            pinnedHeaderAdapter.submitList(null)
            pinAdapter.submitList(null)
            pinAdapter.notifyDataSetChanged()
        }
        updateEmptyState()
    }

    private fun loadRooms(rooms: List<RoomModel>?) {
        // Any delivered list ends the pending page request, so the next scroll to the end may
        // request another page.
        loadingMore = false
        roomAdapter.submitList(rooms ?: emptyList())
        roomAdapter.notifyDataSetChanged()
        // isResumed turns true only when this coroutine runs, that is once a list has been shown.
        lifecycleScope.launch {
            binding.viewLoading.visibility = View.GONE
            isResumed = true
        }
        updateEmptyState()
        // From now on clearing the search reloads the lists.
        isFirstLoad = false
    }
}
