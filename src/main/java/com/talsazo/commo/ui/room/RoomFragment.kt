/*
 * Shows the user's chat rooms as one scrolling list, made of a pinned section above the regular
 * rooms. While the search box has text it swaps that list for search results, and a row of tabs
 * narrows everything to one room type through tabType. RoomViewModel supplies the regular list,
 * search results, the popup flag and the notification badge. ChatDetailViewModel supplies the
 * pinned rooms and history-delete results, and SocketViewModel streams live room, pin, mute, hide,
 * mention and trigger events. Most event handlers find the matching row in pinAdapter or
 * roomAdapter, change it in place and hand it back to the view model that owns that list, while
 * menu actions leave as socket payloads. Handlers share the fields tabType, searchFlag,
 * isFirstLoad, isLoadMore, isContinue, event and roomToClearHistory, and the tab listeners are
 * attached only between onResume and onPause.
 */
package com.talsazo.commo.ui.room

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
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.config.ConfigStore
import app.config.SemanticColor
import app.content.ColorShade
import app.content.StatusBarColors
import dictionary.Dictionary
import font.FontType
import com.talsazo.commo.R
import com.talsazo.commo.databinding.FragmentRoomBinding
import com.talsazo.commo.model.mapper.mapToModel
import com.talsazo.commo.model.request.UpdateRoomMemberRequest
import com.talsazo.commo.model.ui.RoomModel
import com.talsazo.commo.model.ui.SearchRoomModel
import com.talsazo.commo.model.ui.SelectorModel
import com.talsazo.commo.socket.SocketViewModel
import com.talsazo.commo.ui.chat.ChatActivity
import com.talsazo.commo.ui.chat.viewmodel.ChatDetailViewModel
import com.talsazo.commo.ui.create.chat.CreateChatActivity
import com.talsazo.commo.ui.dialog.AlertChatBottomSheetDialog
import com.talsazo.commo.ui.dialog.EditPinRoomDialog
import com.talsazo.commo.ui.dialog.ListSelectorBottomSheetDialog
import com.talsazo.commo.ui.dialog.RoomSettingDialog
import com.talsazo.commo.ui.directory.DirectoryActivity
import com.talsazo.commo.ui.room.adapter.LineRoomAdapter
import com.talsazo.commo.ui.room.adapter.RoomAdapter
import com.talsazo.commo.ui.room.adapter.SearchRoomAdapter
import com.talsazo.commo.ui.room.adapter.TitleRoomAdapter
import com.talsazo.commo.ui.room.viewmodel.RoomViewModel
import com.talsazo.core.base.BaseBindingFragment
import com.talsazo.core.dialog.ConfirmDialog
import com.talsazo.core.utils.extension.display
import com.talsazo.core.utils.extension.getChatMuteRelativeTimeSpan
import com.talsazo.core.utils.extension.hideKeyboard
import com.talsazo.core.utils.extension.launchInScope
import com.talsazo.core.utils.extension.observe
import com.talsazo.core.utils.extension.setBackgroundColorExt
import com.talsazo.core.utils.extension.setImageTintListExt
import com.talsazo.core.utils.extension.setOnDelayClickable
import com.talsazo.core.utils.extension.setPartialFont
import com.talsazo.core.utils.extension.setSelectedTabIndicatorColorExt
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.core.utils.extension.textChanges
import com.talsazo.core.utils.extension.toDate
import com.talsazo.core.view.TextViewCustom
import com.talsazo.socket.model.message.MessageGroupType
import com.talsazo.socket.model.message.MessageType
import com.talsazo.socket.model.room.AccountRoomPayload
import com.talsazo.socket.model.room.HideRoomPayload
import com.talsazo.socket.model.room.MentionPayload
import com.talsazo.socket.model.room.MultiplePinRoomPayload
import com.talsazo.socket.model.room.MuteRoomPayload
import com.talsazo.socket.model.room.MuteType
import com.talsazo.socket.model.room.OutBoundMuteRoomPayload
import com.talsazo.socket.model.room.PinRoomPayload
import com.talsazo.socket.model.room.RoomPayload
import com.talsazo.socket.model.room.SinglePinRoomPayload
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textfield.TextInputLayout
import java.util.ArrayList
import java.util.Date
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The fragment keeps its screen state in plain fields. View models come from Koin's viewModel()
 * delegate, and the config store and dictionary come from inject().
 */
@SuppressLint("NotifyDataSetChanged")
class RoomFragment : BaseBindingFragment<FragmentRoomBinding>() {
    internal val roomViewModel: RoomViewModel by viewModel()
    private val chatDetailViewModel: ChatDetailViewModel by viewModel()
    private val socketViewModel: SocketViewModel by viewModel()

    private val pref: ConfigStore by inject()
    private val dict: Dictionary by inject()

    /**
     * Stays true until the first room list arrives in handleRooms or a popup dialog callback runs.
     * While it is true, load-more is blocked, and clearing the search does not refetch.
     */
    private var isFirstLoad = true
    /**
     * A value of 1 means an unpin was requested, so the next pin update reloads the regular rooms
     * and resets this to -1. Any other value is treated as idle.
     */
    private var event: Int = -1
    /**
     * Holds the last query that was sent. A debounced emission with the same text is skipped, so
     * no duplicate search request goes out.
     */
    private var searchWord: String = ""
    /**
     * Set when a history delete is confirmed. handleDeleteMessage reads it when deleteHistory
     * emits, to find which row to clear.
     */
    private var roomToClearHistory: RoomModel? = null
    /**
     * True while searchAdapter is attached to the RecyclerView. During that time load-more is off,
     * and a tab change refilters the search results instead of fetching rooms.
     */
    private var searchFlag: Boolean = false
    /**
     * Recomputed only on the All tab, because other tabs see only a subset of pins. It disables
     * the Pin option in the hold menu.
     */
    private var isPinLimit: Boolean = false
    /**
     * Null means the All tab. Otherwise it holds a MessageGroupType value that is passed to every
     * fetch and used to filter incoming rooms.
     */
    var tabType: Int? = null
    /**
     * Lets only one load-more request be in flight. The scroll listener sets it, and handleRooms
     * clears it when the next list arrives.
     */
    var isLoadMore = false
    /**
     * When false, handleRoom reloads the whole regular list instead of patching one row. onPause
     * sets it to false.
     */
    var isContinue: Boolean = false

    /**
     * Returns the largest useful scrollX of the tab strip: the content width, minus the screen
     * width, plus two margin_16 gaps. For example, content 1400 px, screen 1080 px and a 48 px
     * margin give 1400 - 1080 + 96 = 416.
     */
    private fun getMaxScrollWidthTab() : Int {
        val size = Point()
        activity!!.windowManager.defaultDisplay.getSize(size)
        val margin = resources.getDimensionPixelSize(R.dimen.margin_16)
        return binding.tlRoom.getChildAt(0).measuredWidth - size.x + (margin * 2)
    }

    /**
     * A null datetime changes nothing and leaves roomToClearHistory set. Otherwise the room is updated in
     * both the pinned and regular lists, and each list's own view model saves the change.
     */
    internal fun handleDeleteMessage(datetime: String?) {
        if (datetime != null) {
            // Each list is searched on its own, because a room may appear in the pinned list, the
            // regular list, or neither. A list with no match is left untouched.
            val pinnedRoom =
                pinAdapter.currentList.firstOrNull { it.messageGroupId == roomToClearHistory?.messageGroupId }
            pinnedRoom?.apply {
                datetimeClearHistory = datetime
                // The last message and its time are dropped, so the row holds nothing older than
                // the clear time.
                message = null
                datetimeLatestMessage = null
                chatDetailViewModel.input.updateRoomModel(listOf(this))
            }

            val room =
                roomAdapter.currentList.firstOrNull { it.messageGroupId == roomToClearHistory?.messageGroupId }
            room?.apply {
                datetimeClearHistory = datetime
                message = null
                datetimeLatestMessage = null
                roomViewModel.input.updateRoomModel(listOf(this), false)
            }
            // Cleared only after both lists have been handled, so both lookups use the same target
            // room.
            roomToClearHistory = null

        }
    }

    private fun handleHide(data: HideRoomPayload?) {
        // Only a hide event with isHided true removes the room. Unhide events and null payloads
        // are ignored here.
        if (data != null && data.isHided) {
            roomViewModel.input.removeRooms(listOf(data.messageGroupId))
        }
    }

    /**
     * Copies the mention flag onto the matching row in each list and saves it through the view
     * model that owns that list.
     */
    private fun handleMention(data: MentionPayload?) {
        if (data != null) {

            val pinnedRoom = pinAdapter.currentList.firstOrNull { it.messageGroupId == data.messageGroupId }
            pinnedRoom?.apply {
                isMentioned = data.isMentioned
                chatDetailViewModel.input.updateRoomModel(listOf(this))
            }

            val room = roomAdapter.currentList.firstOrNull { it.messageGroupId == data.messageGroupId }
            room?.apply {
                isMentioned = data.isMentioned
                roomViewModel.input.updateRoomModel(listOf(this), false)
            }
        }
    }

    /**
     * Copies both the mute flag and its end time, so later menus can tell whether the mute has
     * expired.
     */
    private fun handleMute(data: OutBoundMuteRoomPayload?) {
        if (data != null) {

            val pinnedRoom =
                pinAdapter.currentList.firstOrNull { it.messageGroupId == data.messageGroupId }
            pinnedRoom?.apply {
                datetimeMuted = data.datetimeMuted
                isMuted = data.isMuted
                chatDetailViewModel.input.updateRoomModel(listOf(this))
            }

            val room =
                roomAdapter.currentList.firstOrNull { it.messageGroupId == data.messageGroupId }
            room?.apply {
                datetimeMuted = data.datetimeMuted
                isMuted = data.isMuted
                roomViewModel.input.updateRoomModel(listOf(this), false)
            }
        }
    }

    /**
     * Any emitted Unit shows the badge, and a null emission hides it.
     */
    internal fun handleNotificationBadge(unit: Unit?) {
        if (unit == null) {
            binding.imgBadgeNoti.visibility = View.GONE
        } else {
            binding.imgBadgeNoti.visibility = View.VISIBLE

        }
    }

    /**
     * Keeps only pinned entries that match the current tab, or every pinned entry on the All tab.
     * For example, on the Group tab, a payload with 3 pinned rooms of which 1 is a group saves
     * only that 1. The same IDs are then removed from the regular list, so no room shows in both
     * sections.
     */
    private fun handlePin(data: List<AccountRoomPayload>?) {
        val datas = data?.filter {it.isPinned && ( (tabType == null) || (it.messageGroupType == tabType) )}?.map { it.mapToModel() } ?: emptyList()
        chatDetailViewModel.input.saveRooms(datas)
        roomViewModel.input.removeRooms(datas.map { it.messageGroupId })

        // An unpin request asks for the room list to be reloaded once the pin update arrives
        if (event == 1) {
            event = -1
            roomViewModel.input.fetchRooms(null, tabType)
        }
    }

    /**
     * Rebuilds the pinned section: the title row, the pinned rows, and one divider row when any
     * pins remain after tab filtering.
     */
    internal fun handlePinRoom(roomModels: List<RoomModel>?) {
        if (tabType == null) {
            // Exactly 15 pinned rooms sets the limit. 14 or a null list leaves it false.
            isPinLimit = roomModels?.size == 15
        }
        // The divider is cleared first and added back only when pins exist, so the adapter never
        // holds more than one divider.
        lineAdapter.clear()
        roomModels?.filter{(tabType == null) || (it.type == tabType)}?.apply {
            if (isEmpty()) {
                // An empty filtered list clears the title as well, so no heading shows over an
                // empty section.
                pinTitleAdapter.submitList(null)
                pinAdapter.submitList(null)
                pinAdapter.notifyDataSetChanged()
            } else {
                pinTitleAdapter.submitList(listOf(dict.getDict("chat_roomlist_pinned_title")))
                pinAdapter.submitList(this)
                pinAdapter.notifyDataSetChanged()
                lineAdapter.add("")
            }
        } ?: kotlin.run {
            pinTitleAdapter.submitList(null)
            pinAdapter.submitList(null)
            pinAdapter.notifyDataSetChanged()
        }
        // Runs after the pin adapters change, so the empty view reflects the new pin count.
        updateEmptyView()
    }

    /**
     * Only an explicit false loads both lists straight away. Both true and null show the one-time
     * dialog, whose callbacks do the loading.
     */
    internal fun handlePopup(flag: Boolean?) {
        if (flag == false) {
            binding.viewLoading.visibility = View.VISIBLE
            roomViewModel.input.fetchRooms(null, tabType)
            chatDetailViewModel.input.fetchPinRoom(tabType)
        } else {
            oneTimeDialog.show(childFragmentManager, AlertChatBottomSheetDialog::class.java.name)
        }
    }

    /**
     * Maps the payload with the current user's ID and ignores rooms whose type does not match the
     * selected tab.
     */
    private fun handleRoom(roomPayload: RoomPayload?) {
        roomPayload?.apply {
            val room = roomPayload.mapToModel(pref.userId)
            if ( (tabType == null) || ( (tabType != null) && (tabType == room.type) ) ) {
                if (isContinue ) {
                    // A leave message sent by the current user means the user left, so the room is
                    // removed and not updated.
                    if (room.message?.type == MessageType.RoomLeave.value && room.message?.owner?.omId == pref.userId) {
                        roomViewModel.input.removeRooms(listOf(room.messageGroupId))
                    } else if (room.message?.type == MessageType.RoomLeaveMultiple.value && room.message?.payload?.senderIdList?.contains(pref.userId) == true) {
                        roomViewModel.input.removeRooms(listOf(room.messageGroupId))
                    } else {
                        // The update goes to the pinned list's view model when the room is already
                        // pinned, and otherwise to the regular list's view model.
                        if (pinAdapter.currentList.isNullOrEmpty().not()) {
                            pinAdapter.currentList.any { it.messageGroupId == roomPayload.messageGroupId }.apply {
                                if (this) {
                                    chatDetailViewModel.input.updateRoomModel(listOf(room))
                                } else {
                                    roomViewModel.input.updateRoomModel(listOf(room))
                                }
                            }
                        } else {
                            roomViewModel.input.updateRoomModel(listOf(room))
                        }
                    }
                } else {
                    // While isContinue is false, a single event triggers a full reload of the
                    // regular rooms. The pinned rooms are not refetched here.
                    binding.viewLoading.visibility = View.VISIBLE
                    roomViewModel.input.fetchRooms(null, tabType)
                }
            }
        }
    }

    /**
     * A null list shows as empty. Clearing isLoadMore here allows the next load-more request.
     */
    internal fun handleRooms(data: List<RoomModel>?) {
        isLoadMore = false
        roomAdapter.submitList(data ?: emptyList())
        roomAdapter.notifyDataSetChanged()
        // All received rooms are also passed to the chat detail view model inside a coroutine on
        // the fragment's lifecycle scope.
        lifecycleScope.launch {
            data?.apply { chatDetailViewModel.input.savesAllRooms(this) }
        }
        updateEmptyView()
        // Clearing the flag after the first delivery turns on load-more for later scrolls.
        isFirstLoad = false
    }

    /**
     * The not-found panel is updated first. Then the adapter gets the current word and tab, so it
     * can filter and display the results.
     */
    internal fun handleSearch(data: SearchRoomModel) {
        binding.viewLoading.visibility = View.GONE
        updateLayout(data)
        searchAdapter.setData(searchWord, tabType, data)
    }

    /**
     * Any non-null trigger time reloads both the regular and the pinned lists for the current tab.
     */
    private fun handleTrigger(time: Long?) {
        if (time != null) {
            binding.viewLoading.visibility = View.VISIBLE
            roomViewModel.input.fetchRooms(null, tabType)
            chatDetailViewModel.input.fetchPinRoom(tabType)
        }
    }

    /**
     * findViewById may return null if the custom view lacks the title, hence the null-safe calls.
     * The whole text is made bold.
     */
    private fun setTabText(tab: TabLayout.Tab, text: String) {
        tab.customView?.findViewById<TextViewCustom>(R.id.tvTabTitle).apply {
            this?.setTextColorExt(
                StatusBarColors.getColorConfigHexString(
                    R.color.global_color_neutral_grey_500,
                    requireContext(),
                    ColorShade.SHADE_900
                )
            )
            this?.text = text
            this?.setPartialFont(text, FontType.BOLD)
        }
    }

    private fun setTabTextColor(tab: TabLayout.Tab, color: String) {
        tab.customView?.findViewById<TextViewCustom>(R.id.tvTabTitle)?.apply {
            setTextColorExt(
                color
            )
        }
    }

    /**
     * Attaches the combined adapter and the load-more scroll listener, the same pair that
     * setupSearch swaps out and back.
     */
    private fun setupAdapter() {
        binding.rvRoom.apply {
            adapter = concatAdapter
            addOnScrollListener(scrollListener)
        }
    }

    /**
     * Built lazily as a single instance, so the same listener can be removed when search starts
     * and added back when it ends.
     */
    private val scrollListener by lazy {
        object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Any change in scroll state hides the keyboard, including the start of a drag.
                hideKeyboard()
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val position =
                    (recyclerView.layoutManager as? LinearLayoutManager)?.findLastVisibleItemPosition()

                if (!isLoadMore) {
                    position?.let {
                        // Fires once the last visible row is within 5 of the end. For example, 25
                        // total rows gives a threshold of 20, and the request is sent only while
                        // scrolling down.
                        if (it >= (recyclerView.adapter?.itemCount ?: 0).minus(5)
                            && !isFirstLoad
                            && dy > 0
                            && searchFlag.not()
                        ) {
                            isLoadMore = true
                            // The offset is the number of regular rooms, so title, pin and
                            // divider rows are not counted. For example, 1 title + 3 pins + 1
                            // divider + 20 rooms gives 20.
                            roomViewModel.input.loadMoreRooms(
                                roomAdapter.itemCount, tabType
                            )
                        }
                    }

                }
            }
        }
    }

    /**
     * The custom view must be set before setTabText, because that method looks up the title view
     * inside it.
     */
    private fun setupCustomTab(tab: TabLayout.Tab, text: String) {
        tab.setCustomView(R.layout.view_commo_tab)
        setTabText(tab, text)
    }

    /**
     * The loading spinner starts visible and is hidden by later handlers. The empty-state button
     * opens the same create flow as the toolbar button.
     */
    private fun setupEmptyView() {

        binding.apply {
            viewLoading.indeterminateTintList =
                ColorStateList.valueOf(Color.parseColor(pref.globalColorPrimary))
            viewLoading.visibility = View.VISIBLE
            tvEmpty1.text = dict.getDict("chat_roomlist_nodata_title")
            tvEmpty2.text =
                "${dict.getDict("chat_roomlist_nodata_description_1")}\n${dict.getDict("chat_roomlist_nodata_description_2")}"
            btnCreateChat.text = dict.getDict("chat_create_room_btn_new_chat")
            btnCreateChat.strokeColor =
                ColorStateList.valueOf(Color.parseColor(pref.globalColorPrimary))
            btnCreateChat.setTextColorExt(pref.globalColorPrimary)

            btnCreateChat.setOnDelayClickable {
                createChat()
            }
        }
    }

    /**
     * socketSearch switches between search mode and list mode depending on whether the text is
     * empty.
     */
    private fun setupSearch() {

        val socketSearch = { text: String? ->
            if (!text.isNullOrEmpty()) {
                // Repeating the previous query does nothing, so no second request or layout reset
                // happens.
                if (searchWord == text) {
                    //do nothing
                } else {
                    searchFlag = true
                    searchWord = text
                    // Swapping in searchAdapter and removing the scroll listener stops load-more
                    // from firing on the search results.
                    binding.rvRoom.adapter = searchAdapter
                    binding.rvRoom.removeOnScrollListener(scrollListener)
                    binding.layoutNoChat.visibility = View.GONE
                    binding.rvRoom.visibility = View.VISIBLE
                    binding.viewLoading.visibility = View.VISIBLE
                    roomViewModel.input.searchRooms(text)
                }
            } else {
                // Empty text restores the combined adapter and the load-more listener. It also
                // hides the not-found panel and recomputes the empty view from the existing
                // adapters.
                searchWord = ""
                searchFlag = false
                updateEmptyView()
                binding.layoutSearchChatNotFound.root.visibility = View.GONE
                binding.rvRoom.adapter = concatAdapter
                binding.rvRoom.addOnScrollListener(scrollListener)
                // Before the first list has loaded, no refetch is made here, which leaves the
                // initial load to the other paths.
                if (isFirstLoad.not()) {
                    binding.viewLoading.visibility = View.VISIBLE
                    roomViewModel.input.fetchRooms(null, tabType)
                    chatDetailViewModel.input.fetchPinRoom(tabType)
                }
            }
        }

        binding.searchBox.apply {
            with(layoutEtSearch) {
                endIconMode = TextInputLayout.END_ICON_CLEAR_TEXT
                setEndIconDrawable(R.drawable.ic_clear_text)

            }
            with(etSearch) {
                hint = dict.getDict("chat_search_title")
                // Text changes are debounced by 1000 ms. Typing "ab" and then pausing sends one
                // search about a second after the last keystroke.
                textChanges()
                    .debounce(1000)
                    .onEach { socketSearch(it?.toString()) }
                    .launchIn(lifecycleScope)
            }

            // The IME search key runs the search at once with trimmed text. Returning true
            // consumes the action, and false lets other actions pass through.
            layoutEtSearch.editText?.setOnEditorActionListener { textView, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideKeyboard()
                    socketSearch(textView.text.toString().trim())
                    true
                } else {
                    false
                }
            }

        }

    }

    // Shows the scroll buttons only while the tab strip can still scroll in their direction
    private val onTabScrollChangedListener : ViewTreeObserver.OnScrollChangedListener by lazy {
        // Example with a maximum of 416: scrollX 0 shows only the end button, 200 shows both
        // buttons, and 416 shows only the start button.
        ViewTreeObserver.OnScrollChangedListener {
            val scrollX: Int = binding.tlRoom.scrollX
            val maxScrollWidthTab = getMaxScrollWidthTab()
            if (scrollX in 1..maxScrollWidthTab) {
                binding.btnScrollToStartTab.visibility = View.VISIBLE
            } else {
                binding.btnScrollToStartTab.visibility = View.GONE
            }

            if (scrollX in 0 until maxScrollWidthTab) {
                binding.btnScrollToEndTab.visibility = View.VISIBLE
            } else {
                binding.btnScrollToEndTab.visibility = View.GONE
            }
        }
    }

    /**
     * Tab positions map to types according to isCommoPackageCreateNewRoom, matching the tab list
     * built in setupTab. With the flag set, the tabs are All, Group, Enrollment and Coordinators.
     * Without it, they are All, Enrollment and Coordinators.
     */
    private val tabListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab) {
            hideKeyboard()
            tabType = when(tab.position) {
                0 -> {
                    null
                }
                1 -> {
                    if (pref.isCommoPackageCreateNewRoom) MessageGroupType.Group.value else MessageGroupType.Enrollment.value

                }
                2 -> {
                    if (pref.isCommoPackageCreateNewRoom) MessageGroupType.Enrollment.value else MessageGroupType.Coordinators.value
                }
                3 -> {
                    MessageGroupType.Coordinators.value
                }
                else -> {
                    // An unexpected position keeps the previous tabType.
                    tabType
                }
            }
            // The create button is hidden on typed tabs but keeps its space in the layout, because
            // it is made invisible rather than gone.
            binding.btnCreateChat.isInvisible = tabType != null
            if (searchFlag) {
                // While searching, the existing results are refiltered for the new tab, and no
                // fetch is made.
                updateLayout(searchAdapter.updateType(tabType))
            } else {
                binding.viewLoading.visibility = View.VISIBLE
                roomViewModel.input.fetchRooms(null, tabType)
                chatDetailViewModel.input.fetchPinRoom(tabType)
                // The title row's flag is true only on the All tab, and the row is redrawn to
                // apply it.
                pinTitleAdapter.isAction = tabType == null
                pinTitleAdapter.notifyDataSetChanged()
            }
            setTabTextColor(tab, pref.globalColorPrimary)

        }

        override fun onTabUnselected(tab: TabLayout.Tab) {
            setTabTextColor(tab, StatusBarColors.getColorConfigHexString(
                R.color.global_color_neutral_grey_500,
                requireContext(),
                ColorShade.SHADE_900))
        }

        // Reselecting a tab only reapplies the highlight color, with no refetch.
        override fun onTabReselected(tab: TabLayout.Tab) {
            setTabTextColor(tab, pref.globalColorPrimary)
        }

    }

    /**
     * The scroll buttons move the strip to 0 or to the computed maximum and keep the current
     * scrollY.
     */
    private fun setupTab() {

        binding.btnScrollToStartTab.setOnDelayClickable {
            binding.tlRoom.smoothScrollTo(0, binding.tlRoom.scrollY)
        }
        binding.btnScrollToEndTab.setOnDelayClickable {
            binding.tlRoom.smoothScrollTo(getMaxScrollWidthTab(), binding.tlRoom.scrollY)
        }

        with(binding.tlRoom) {
            // Existing tabs are removed first, so calling this again does not duplicate them.
            removeAllTabs()
            val item = ArrayList<String>()
            item.add(dict.getDict("chat_roomlist_all"))
            if (pref.isCommoPackageCreateNewRoom) item.add(dict.getDict("chat_roomlist_groups")) else Unit
            item.add(dict.getDict("chat_roomlist_myenroll"))
            item.add(dict.getDict("chat_roomlist_coordinators"))
            item.forEach { s ->
                this.newTab().also { tab ->
                    setupCustomTab(tab, s)
                    this.addTab(tab)
                }
            }
            // tabListener is attached only in onResume, so the tab selected while tabs are added
            // is colored here directly.
            getTabAt(selectedTabPosition)?.apply {
                setTabTextColor(this, pref.globalColorPrimary)
            }
            setSelectedTabIndicatorColorExt(pref.globalColorPrimary)

        }
    }

    private fun setupToolBar() {
        binding.apply {

            tvTitle.text = dict.getDict("chat_roomlist_title")

            layoutToolbar.setBackgroundColorExt(pref.getHeaderBackgroundColor)
            tvTitle.setTextColorExt(R.color.home5_header)

            btnBack.setImageTintListExt(pref.getHeaderTextColor)
            btnCreate.setImageTintListExt(pref.getHeaderTextColor)
            btnNoti.setImageTintListExt(pref.getHeaderTextColor)
            btnDirectory.setImageTintListExt(pref.getHeaderTextColor)
            // The directory button is shown only when the directory is enabled in config.
            btnDirectory.isVisible = pref.isEnabledCommoDirectory

            btnBack.setOnClickListener {
                requireActivity().onBackPressed()
            }
            btnCreate.setOnDelayClickable {
                createChat()
            }
            btnDirectory.setOnDelayClickable {
                DirectoryActivity.startActivity(requireActivity())

            }

            btnNoti.setOnDelayClickable {
                // Asks the view model to clear the badge. The badge's visibility itself changes
                // only through handleNotificationBadge.
                roomViewModel.input.clearBadgeNotification()
            }
        }
    }

    /**
     * Built with the same callbacks as pinAdapter, so rows behave the same in both sections.
     */
    internal val roomAdapter by lazy {
        RoomAdapter(pref, dict, onSelectedRoom, onHoldRoom, onRoomSlideMuteItem, onHoldRoom)
    }

    /**
     * The title row's edit handler opens EditPinRoomDialog with the current pinned rooms.
     */
    private val pinTitleAdapter by lazy {
        TitleRoomAdapter(dict.getDict("edit"), true, pref) {
            EditPinRoomDialog(chatDetailViewModel.input.pinRoom) { result ->
                if (result.any { !it.isPinned }) {
                    // Any room unpinned in the dialog arms the reload that follows in handlePin.
                    event = 1
                }
                // Pinned rooms keep their position as order, unpinned rooms get -1
                socketViewModel.input.sendEditPinRoom(
                    MultiplePinRoomPayload(
                        pref.userId,
                        result.mapIndexed { index, model ->
                            PinRoomPayload(model.messageGroupId, model.isPinned, if (model.isPinned) index else -1)
                        }
                    )
                )
            }.show(childFragmentManager, EditPinRoomDialog::class.java.name)
        }
    }
    /**
     * A separate RoomAdapter instance for pinned rows, so the pinned and regular lists update
     * independently.
     */
    private val pinAdapter by lazy {
        RoomAdapter(pref, dict, onSelectedRoom, onHoldRoom, onRoomSlideMuteItem, onHoldRoom)
    }

    /**
     * Holds at most one divider item, managed by handlePinRoom.
     */
    private val lineAdapter by lazy {
        LineRoomAdapter()
    }

    /**
     * Search rows receive only the tap callback, so they have no hold or swipe actions.
     */
    private val searchAdapter by lazy {
        SearchRoomAdapter(pref, dict, onSelectedRoom)
    }

    /**
     * The order is title, pins, divider, then rooms. The load-more offset counts only the room
     * rows.
     */
    private val concatAdapter by lazy {
        ConcatAdapter(
            pinTitleAdapter,
            pinAdapter,
            lineAdapter,
            roomAdapter
        )
    }

    /**
     * Only pinned and regular rows count, so a title or divider alone still shows the no-chat
     * layout.
     */
    private fun updateEmptyView() {
        if (roomAdapter.itemCount > 0 || pinAdapter.itemCount > 0) {
            binding.rvRoom.visibility = View.VISIBLE
            binding.layoutNoChat.visibility = View.GONE
        } else {
            binding.rvRoom.visibility = View.GONE
            binding.layoutNoChat.visibility = View.VISIBLE
        }
    }

    /**
     * The not-found panel is shown when data is null or the category for the current tab is empty.
     * On the All tab, all four categories must be empty. On the Enrollment tab, empty enrollment
     * results show the panel even if group results exist. A tabType matching none of the branches
     * leaves visibility unchanged.
     */
    private fun updateLayout(data: SearchRoomModel?) {
        val layoutSearchChatNotFound = binding.layoutSearchChatNotFound
        when (tabType) {
            null -> {
                layoutSearchChatNotFound.root.isVisible = !(data != null && (data.group.isNotEmpty()
                        || data.person.isNotEmpty()
                        || data.enrollment.isNotEmpty()
                        || data.coordinator.isNotEmpty()))
            }
            MessageGroupType.Group.value -> {
                layoutSearchChatNotFound.root.isVisible = !(data != null && data.group.isNotEmpty())
            }
            MessageGroupType.Enrollment.value -> {
                layoutSearchChatNotFound.root.isVisible = !(data != null && data.enrollment.isNotEmpty())
            }
            MessageGroupType.Coordinators.value -> {
                layoutSearchChatNotFound.root.isVisible = !(data != null && data.coordinator.isNotEmpty())
            }
        }
        layoutSearchChatNotFound.tvTitleNotFound.text =
            "${dict.getDict("chat_roomlist_nodata_description_1")}\n${dict.getDict("chat_roomlist_nodata_description_2")}"
        // The message shows the live text from the search box, which is not necessarily the stored
        // searchWord.
        layoutSearchChatNotFound.tvResultSearchNotFound.text = String.format(
            dict.getDict("chat_search_not_result_xx"),
            binding.searchBox.layoutEtSearch.editText?.text.toString()
        )
    }

    /**
     * Built lazily, so every call to handlePopup shows the same dialog instance. Both callbacks
     * clear isFirstLoad and show the loader. One asks the view model to update the popup, and the
     * other loads both lists directly.
     */
    private val oneTimeDialog by lazy {
        AlertChatBottomSheetDialog.createDialog(
            {
                isFirstLoad = false
                binding.viewLoading.visibility = View.VISIBLE
                roomViewModel.input.updatePopup()
            }, {
                isFirstLoad = false
                binding.viewLoading.visibility = View.VISIBLE
                roomViewModel.input.fetchRooms(null, tabType)
                chatDetailViewModel.input.fetchPinRoom(tabType)
            }
        )
    }

    /**
     * With the package flag set, a selector offers the values 1 and 2 and passes the chosen value
     * to CreateChatActivity. Without the flag, value 1 is passed directly.
     */
    private val createChat: () -> Unit = {
        if (pref.isCommoPackageCreateNewRoom) {
            ListSelectorBottomSheetDialog.createDialog(
                selectorList = listOf(
                    SelectorModel(
                        R.drawable.ic_single_chat,
                        dict.getDict("chat_roomlist_new_chat"),
                        1
                    ),
                    SelectorModel(
                        R.drawable.ic_group_chat,
                        dict.getDict("chat_roomlist_new_group"),
                        2
                    )

                )
            ) {
                CreateChatActivity.startActivity(
                    requireActivity(),
                    it.value,
                )
            }.show(childFragmentManager, ListSelectorBottomSheetDialog::class.java.name)
        } else {
            CreateChatActivity.startActivity(requireActivity(), 1)
        }
    }

    /**
     * Swipe handler: a room still muted is unmuted right away, and any other room gets a choice of
     * mute durations.
     */
    private val onRoomSlideMuteItem: (RoomModel) -> Unit by lazy {
        { room: RoomModel ->
            // A mute whose end time has already passed counts as unmuted
            room.isMuted = if (room.isMuted) room.datetimeMuted?.toDate(true)?.after(Date()) ?: true else false
            // A missing end time keeps isMuted true, so an indefinite mute is unmuted here.
            if (room.isMuted) {
                socketViewModel.input.sendMuteRoom(
                    MuteRoomPayload(pref.userId, room.messageGroupId, false)
                )
            } else {
                val items = listOf(
                    SelectorModel(
                        title = dict.getDict("chat_detail_setting_mute_1_hr"),
                        value = MUTE_1_HOUR,
                        iconColor = R.color.global_color_neutral_grey_600,
                        textColor = R.color.global_color_neutral_grey_900
                    ),
                    SelectorModel(
                        title = dict.getDict("chat_detail_setting_mute_4_hr"),
                        value = MUTE_4_HOUR,
                        iconColor = R.color.global_color_neutral_grey_600,
                        textColor = R.color.global_color_neutral_grey_900
                    ),
                    SelectorModel(
                        title = dict.getDict("chat_detail_setting_mute_8_hr"),
                        value = MUTE_8_HOUR,
                        iconColor = R.color.global_color_neutral_grey_600,
                        textColor = R.color.global_color_neutral_grey_900
                    ),
                    SelectorModel(
                        title = dict.getDict("chat_detail_setting_mute_24_hr"),
                        value = MUTE_24_HOUR,
                        iconColor = R.color.global_color_neutral_grey_600,
                        textColor = R.color.global_color_neutral_grey_900
                    ),
                    SelectorModel(
                        title = dict.getDict("chat_detail_setting_mute_until"),
                        value = MUTE_UNTIL,
                        iconColor = R.color.global_color_neutral_grey_600,
                        textColor = R.color.global_color_neutral_grey_900
                    )
                )
                // The 1, 4, 8 and 24 hour choices send a TIME mute with that number of hours. The
                // until choice sends an UNTIL mute with no hour count.
                RoomSettingDialog.createDialog(dict.getDict("chat_detail_setting_mute"), items) { item ->
                    when (item.value) {
                        MUTE_1_HOUR -> {
                            socketViewModel.input.sendMuteRoom(
                                MuteRoomPayload(pref.userId, room.messageGroupId, true, MuteType.TIME.value, 1)
                            )
                        }
                        MUTE_4_HOUR -> {
                            socketViewModel.input.sendMuteRoom(
                                MuteRoomPayload(pref.userId, room.messageGroupId, true, MuteType.TIME.value, 4)
                            )
                        }
                        MUTE_8_HOUR -> {
                            socketViewModel.input.sendMuteRoom(
                                MuteRoomPayload(pref.userId, room.messageGroupId, true, MuteType.TIME.value, 8)
                            )
                        }
                        MUTE_24_HOUR -> {
                            socketViewModel.input.sendMuteRoom(
                                MuteRoomPayload(pref.userId, room.messageGroupId, true, MuteType.TIME.value, 24)
                            )
                        }
                        MUTE_UNTIL -> {
                            socketViewModel.input.sendMuteRoom(
                                MuteRoomPayload(pref.userId, room.messageGroupId, true, MuteType.UNTIL.value)
                            )
                        }
                        else -> Unit
                    }
                }.show(childFragmentManager, RoomSettingDialog::class.java.name)
            }
        }
    }

    /**
     * Builds the long-press menu in order: pin or unpin, mute or unmute, hide or unhide, delete
     * history, and leave. Leave is added only for Group rooms.
     */
    private val onHoldRoom: (RoomModel) -> Unit by lazy {
        { room: RoomModel ->
            val items = ArrayList<SelectorModel>()
            items.add(
                if (room.isPinned) {
                    SelectorModel(
                        R.drawable.ic_chat_unpin_room,
                        dict.getDict("chat_detail_setting_unpin"),
                        UNPIN_CHAT,
                        R.color.global_color_neutral_grey_600,
                        R.color.global_color_neutral_grey_900
                    )
                } else {
                    // At the pin limit, the Pin option is disabled and gets an explanatory
                    // subtitle in grey.
                    SelectorModel(
                        R.drawable.ic_chat_pin_room,
                        dict.getDict("chat_detail_setting_pin"),
                        PIM_CHAT,
                        R.color.global_color_neutral_grey_600,
                        R.color.global_color_neutral_grey_900,
                        isDisable = isPinLimit,
                        subTitle = if (isPinLimit) dict.getDict("chat_detail_setting_pin_limit") else null,
                        subTitleColor = StatusBarColors.getColorConfigHexString(
                            pref.getSemanticColor(SemanticColor.GREY),
                            ColorShade.SHADE_900
                        )
                    )
                }
            )
            // A mute whose end time has already passed counts as unmuted
            room.isMuted = if (room.isMuted) room.datetimeMuted?.toDate(true)?.after(Date()) ?: true else false
            items.add(
                if (room.isMuted) {
                    SelectorModel(
                        R.drawable.ic_chat_unmute_room,
                        dict.getDict("chat_detail_setting_unmute"),
                        UNMUTE_CHAT,
                        R.color.global_color_neutral_grey_600,
                        R.color.global_color_neutral_grey_900,
                        subTitle = room.datetimeMuted?.toDate(true)?.let {
                            String.format(
                                dict.getDict("chat_detail_setting_mute_detail"),
                                it.getChatMuteRelativeTimeSpan(pref.profileLanguage)
                            )
                        } ?: dict.getDict("chat_detail_setting_mute_indefinitely"),
                        subTitleColor = StatusBarColors.getColorConfigHexString(
                            pref.getSemanticColor(SemanticColor.RED),
                            ColorShade.SHADE_500
                        )
                    )
                } else {
                    SelectorModel(
                        R.drawable.ic_chat_mute_room,
                        dict.getDict("chat_detail_setting_mute"),
                        MUTE_CHAT,
                        R.color.global_color_neutral_grey_600,
                        R.color.global_color_neutral_grey_900,
                        true
                    )
                }
            )
            items.add(
                if (room.isHided) {
                    SelectorModel(
                        R.drawable.ic_chat_unhide_room,
                        dict.getDict("chat_detail_setting_unhide"),
                        UNHIDE_CHAT,
                        R.color.global_color_neutral_grey_600,
                        R.color.global_color_neutral_grey_900
                    )
                } else {
                    SelectorModel(
                        R.drawable.ic_chat_hide_room,
                        dict.getDict("chat_detail_setting_hide"),
                        HIDE_CHAT,
                        R.color.global_color_neutral_grey_600,
                        R.color.global_color_neutral_grey_900
                    )
                }
            )
            items.add(
                SelectorModel(
                    R.drawable.ic_bin,
                    dict.getDict("chat_detail_setting_delete_msg_title"),
                    DELETE_HISTORY_CHAT,
                    R.color.global_color_neutral_grey_600,
                    R.color.global_color_neutral_grey_900
                )
            )
            if (room.type == MessageGroupType.Group.value) {
                items.add(
                    SelectorModel(
                        R.drawable.ic_chat_leave,
                        dict.getDict("chat_detail_setting_leave"),
                        LEAVE_CHAT,
                        R.color.global_color_neutral_grey_600,
                        R.color.global_color_neutral_grey_900
                    )
                )
            }
            // The dialog title falls back to an empty string when the room has no receiver.
            RoomSettingDialog.createDialog(room.receiver?.name ?: "", items) { item ->
                when (item.value) {
                    PIM_CHAT -> {
                        socketViewModel.input.sendPinRoom(
                            SinglePinRoomPayload(pref.userId, PinRoomPayload(room.messageGroupId, true))
                        )
                    }
                    UNPIN_CHAT -> {
                        // The reload flag is set before the request, so it is already in place
                        // when the pin update arrives.
                        event = 1
                        socketViewModel.input.sendPinRoom(
                            SinglePinRoomPayload(pref.userId, PinRoomPayload(room.messageGroupId, false))
                        )
                    }
                    MUTE_CHAT -> {
                        // Hands off to the swipe handler, which rechecks the mute state before
                        // showing the durations.
                        onRoomSlideMuteItem(room)
                    }
                    UNMUTE_CHAT -> {
                        socketViewModel.input.sendMuteRoom(
                            MuteRoomPayload(pref.userId, room.messageGroupId, false)
                        )
                    }
                    HIDE_CHAT -> {
                        // Hiding needs confirmation. The room is removed from the list later, when
                        // the hide event comes back through handleHide.
                        ConfirmDialog(
                            dict.getDict("chat_detail_setting_hide"),
                            dict.getDict("chat_detail_warning_hide_msg"),
                            confirmText = dict.getDict("chat_hide"),
                            cancelText = dict.getDict("chat_cancel"),
                            onConfirmClick = {
                                socketViewModel.input.sendHideRoom(
                                    HideRoomPayload(pref.userId, room.messageGroupId, true)
                                )
                            }
                        ).show(parentFragmentManager, ConfirmDialog::class.java.name)
                    }
                    UNHIDE_CHAT -> {
                        socketViewModel.input.sendHideRoom(
                            HideRoomPayload(pref.userId, room.messageGroupId, false)
                        )
                    }
                    DELETE_HISTORY_CHAT -> {
                        // After confirmation the room is recorded first, so handleDeleteMessage
                        // can find it. If room.id is null no request is sent, but the recorded
                        // room stays set.
                        ConfirmDialog(
                            dict.getDict("chat_detail_warning_delete_title"),
                            dict.getDict("chat_detail_warning_delete_msg"),
                            confirmText = dict.getDict("chat_delete"),
                            cancelText = dict.getDict("chat_cancel"),
                            onConfirmClick = {
                                roomToClearHistory = room
                                room.id?.let { id ->
                                    chatDetailViewModel.input.deleteMessageHistory(id)
                                }
                            }
                        ).show(parentFragmentManager, ConfirmDialog::class.java.name)
                    }
                    LEAVE_CHAT -> {
                        // Leaving needs confirmation and sends a member update for the current
                        // user only.
                        ConfirmDialog(
                            dict.getDict("chat_detail_warning_leave_title"),
                            dict.getDict("chat_detail_warning_leave_msg"),
                            confirmText = dict.getDict("chat_detail_warning_leave_btn"),
                            cancelText = dict.getDict("chat_cancel"),
                            onConfirmClick = {
                                chatDetailViewModel.input.updateMember(
                                    UpdateRoomMemberRequest(room.messageGroupId, listOf(pref.userId), -1)
                                )
                            }
                        ).show(parentFragmentManager, ConfirmDialog::class.java.name)
                    }
                    else -> Unit
                }
            }.show(childFragmentManager, RoomSettingDialog::class.java.name)
        }
    }

    /**
     * Opens the chat, clears its mention, and marks it read locally in whichever list holds it.
     */
    private val onSelectedRoom: (RoomModel) -> Unit by lazy {
        { room: RoomModel ->
            val readTime = room.datetimeRead?.toDate(true)?.time ?: -1L
            val latestMessageTime = room.datetimeLatestMessage?.toDate(true)?.time ?: 0L
            ChatActivity.startActivity(
                requireActivity(),
                room.type,
                room.messageGroupId,
                isUnread = readTime < latestMessageTime
            )
            // Sends a mention payload with false for this room as soon as it is opened.
            socketViewModel.input.sendMention(MentionPayload(pref.userId, room.messageGroupId, false))
            for (adapter in listOf(pinAdapter, roomAdapter)) {
                adapter.currentList.firstOrNull { it.messageGroupId == room.messageGroupId }?.let {
                    // The local read time uses a pattern ending in a literal Z, and the adapter
                    // holding the row is then redrawn.
                    it.datetimeRead = Date().display("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
                    adapter.notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * Values 0 to 7 identify hold-menu actions and 8 to 12 identify mute durations. Each menu
     * compares item.value only against its own group.
     */
    companion object {
        const val PIM_CHAT = 0
        const val UNPIN_CHAT = 1
        const val MUTE_CHAT = 2
        const val UNMUTE_CHAT = 3
        const val HIDE_CHAT = 4
        const val UNHIDE_CHAT = 5
        const val DELETE_HISTORY_CHAT = 6
        const val LEAVE_CHAT = 7
        const val MUTE_1_HOUR = 8
        const val MUTE_4_HOUR = 9
        const val MUTE_8_HOUR = 10
        const val MUTE_24_HOUR = 11
        const val MUTE_UNTIL = 12
    }

    /**
     * Inflates without attaching to the container.
     */
    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = FragmentRoomBinding.inflate(inflater, container, false)

    /**
     * Only roomViewModel is handed to the base class. The other two view models are used only
     * inside this fragment.
     */
    override fun getViewModels() = listOf(roomViewModel)

    /**
     * Runs the setup steps for the toolbar, tabs, search, adapters and empty view.
     */
    override fun initView() {
        super.initView()
        setupToolBar()
        setupTab()
        setupSearch()
        setupAdapter()
        setupEmptyView()
    }

    override fun observer() {
        super.observer()

        // Room, search, popup and badge emissions are routed to their handlers. Once the fragment
        // is started, fetchPopupAfterDelay runs, and its result reaches handlePopup through
        // showPopup.
        with(roomViewModel) {
            observe(roomList, ::handleRooms)
            observe(searchList, ::handleSearch)
            observe(showPopup, ::handlePopup)
            observe(showNotificationBadge, ::handleNotificationBadge)

            lifecycleScope.launchWhenStarted {
                fetchPopupAfterDelay()
            }
        }

        // History-delete results and pinned-room lists go to their handlers.
        with(chatDetailViewModel) {
            observe(deleteHistory, ::handleDeleteMessage)
            observe(pinRoomData, ::handlePinRoom)

        }
        with(socketViewModel) {
            // Each live socket stream is collected in the fragment's lifecycle scope and passed to
            // its handler.
            roomPayloads.launchInScope(lifecycleScope, ::handleRoom)
            trigger.launchInScope(lifecycleScope, ::handleTrigger)
            pin.launchInScope(lifecycleScope, ::handlePin)
            mute.launchInScope(lifecycleScope, ::handleMute)
            hide.launchInScope(lifecycleScope, ::handleHide)
            mention.launchInScope(lifecycleScope, ::handleMention)
        }
    }

    override fun onPause() {
        super.onPause()
        // Until isContinue is set true again, handleRoom reloads the regular list instead of
        // patching single rows.
        isContinue = false
        with(binding) {
            // Tab listeners are removed while paused and added back in onResume, so they are
            // attached only while the fragment is resumed.
            tlRoom.removeOnTabSelectedListener(tabListener)
            tlRoom.viewTreeObserver.removeOnScrollChangedListener(onTabScrollChangedListener)

        }
    }

    override fun onResume() {
        super.onResume()
        with(binding) {
            tlRoom.addOnTabSelectedListener(tabListener)
            tlRoom.viewTreeObserver.addOnScrollChangedListener(onTabScrollChangedListener)
        }
        // Each resume also requests the notification state, which drives the badge through
        // handleNotificationBadge.
        roomViewModel.input.fetchNotification()
    }
}
