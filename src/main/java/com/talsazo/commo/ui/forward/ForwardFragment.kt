/*
 * Lets the user forward the message payloads carried in the host activity's intent to chats or
 * people picked from a paged, tabbed, searchable list. Tab selection sets tabType and the search
 * box sets searchWord, and both feed callService, which asks ForwardViewModel for chats or people;
 * the resulting PagingData is submitted to ForwardAdapter. Tapping a row marks it sent, records it
 * in sentList and sends a ForwardRequest whose payload copies target that row's message group.
 * Forward status results prune sentList, and sentList is reapplied to the adapter after every
 * finished load. The first list fetch waits for the account result, and the activity finishes when
 * a received message group shows that the current user left a room.
 */
package com.talsazo.commo.ui.forward

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.paging.PagingData
import app.config.ConfigStore
import app.content.ColorShade
import app.content.StatusBarColors
import com.talsazo.commo.R
import com.talsazo.commo.databinding.FragmentForwardBinding
import com.talsazo.commo.model.request.ForwardRequest
import com.talsazo.commo.model.ui.ForwardModel
import com.talsazo.commo.ui.forward.adapter.ForwardAdapter
import com.talsazo.commo.ui.forward.viewmodel.ForwardViewModel
import com.talsazo.core.base.BaseBindingFragment
import com.talsazo.core.base.BaseViewModel2
import com.talsazo.core.model.ui.AccountModel
import com.talsazo.core.model.ui.Roles
import com.talsazo.core.utils.extension.hideKeyboard
import com.talsazo.core.utils.extension.launchInScope
import com.talsazo.core.utils.extension.observe
import com.talsazo.core.utils.extension.setOnDelayClickable
import com.talsazo.core.utils.extension.setSelectedTabIndicatorColorExt
import com.talsazo.core.utils.extension.setTabTextColorExt
import com.talsazo.core.utils.extension.textChanges
import com.talsazo.socket.model.message.MessageGroupType
import com.talsazo.socket.model.message.MessagePayload
import com.talsazo.socket.model.message.MessageType
import com.talsazo.socket.model.room.InitialRoom
import com.talsazo.socket.model.room.MessageGroupPayload
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textfield.TextInputLayout
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import dictionary.Dictionary
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

internal class ForwardFragment : BaseBindingFragment<FragmentForwardBinding>() {

    private val forwardViewModel by viewModel<ForwardViewModel>()
    private val pref by inject<ConfigStore>()
    private val dict by inject<Dictionary>()
    /**
     * True while a non-empty search term is active; it only decides whether an empty result shows
     * the not-found layout.
     */
    private var searchFlag = false
    /**
     * Current trimmed search term; empty means no filter, and callService then picks the
     * unfiltered fetch.
     */
    private var searchWord = ""
    /**
     * Rows forwarded to on this screen; reapplied with compareSelected after each finished load
     * and each forward status, so earlier targets stay marked across refreshes and new searches.
     */
    private val sentList = arrayListOf<ForwardModel>()
    /**
     * Role list for the people query, filled by handleAccount before the first fetch; an empty
     * list is passed on as null.
     */
    private val roles = arrayListOf<Roles>()

    /**
     * Null means the first tab; otherwise a MessageGroupType value or 4, set in onTabSelected from
     * the tab position.
     */
    private var tabType: Int? = null
    /**
     * Read once in initView; null if the intent has no such extra, and each request then carries
     * null messages.
     */
    private var messagePayloads: List<MessagePayload>? = null

    private val adapter: ForwardAdapter by lazy {
        ForwardAdapter(pref, dict) {
            // The position is found before the item is changed so the same index can be redrawn
            // with notifyItemChanged after the request is sent.
            val index = adapter.findPosition(it)
            val data = adapter.snapshot().items[index]
            data.isSend = true
            sentList.add(it)
            // tab type 4 is the people tab
            val room =
                if (tabType == 4) InitialRoom(
                    MessageGroupType.Person.value,
                    listOf(it.id).filterNotNull()
                ) else null
            // copies keep every field except the ones reset for forwarding
            val messages = messagePayloads?.map { payload ->
                if (payload.type == MessageType.InitialActivity.value) {
                    // InitialActivity payloads are resent as MyActivity. Positional copy arguments
                    // follow constructor order: the third retargets the copy to the tapped row's
                    // messageGroupId, the seventh nests a copy of the inner payload with its 24th
                    // and 25th fields set to null, and the 11th to 14th become false and nulls.
                    payload.copy(
                        payload.component1(),
                        payload.component2(),
                        it.messageGroupId,
                        MessageType.MyActivity.value,
                        payload.component5(),
                        payload.component6(),
                        payload.payload?.let { external ->
                            external.copy(
                                external.component1(), external.component2(), external.component3(),
                                external.component4(), external.component5(), external.component6(),
                                external.component7(), external.component8(), external.component9(),
                                external.component10(), external.component11(), external.component12(),
                                external.component13(), external.component14(), external.component15(),
                                external.component16(), external.component17(), external.component18(),
                                external.component19(), external.component20(), external.component21(),
                                external.component22(), external.component23(), null,
                                null, external.component26(), external.component27(),
                                external.component28(), external.component29(), external.component30(),
                                external.component31()
                            )
                        },
                        payload.component8(),
                        payload.component9(),
                        payload.component10(),
                        false,
                        null,
                        null,
                        null
                    )
                } else {
                    // Other types keep their type and inner payload and get only the same group
                    // retarget and the same reset of the 11th to 14th arguments.
                    payload.copy(
                        payload.component1(),
                        payload.component2(),
                        it.messageGroupId,
                        payload.component4(),
                        payload.component5(),
                        payload.component6(),
                        payload.component7(),
                        payload.component8(),
                        payload.component9(),
                        payload.component10(),
                        false,
                        null,
                        null,
                        null
                    )
                }
            }
            // Each tap sends its own request for one target; room is built only on the people tab,
            // holding the row's id as its single member, or an empty list when that id is null.
            forwardViewModel.input.sendForward(ForwardRequest(room, messages, pref.userId))
            adapter.notifyItemChanged(index)
        }
    }

    override fun getViewModels(): List<BaseViewModel2> = listOf(forwardViewModel)

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentForwardBinding {
        return FragmentForwardBinding.inflate(inflater, container, false)
    }

    override fun initView() {
        super.initView()
        // The list comes from the host activity's intent, not from fragment arguments, so the
        // launcher must put it there under MESSAGE_PAYLOAD.
        messagePayloads = requireActivity().intent.getParcelableArrayListExtra("MESSAGE_PAYLOAD")
        setupToolbar()
        // Tabs are added before their listener is registered; TabLayout selects the first added
        // tab without a callback, so no fetch starts here.
        setupTab()
        setupRecycleView()
    }


    override fun observer() {
        super.observer()
        observe(forwardViewModel.forwardList, ::handleList)
        observe(forwardViewModel.statusForward, ::handleSentList)
        observe(forwardViewModel.account, ::handleAccount)
        forwardViewModel.messagePayloads.launchInScope(lifecycleScope) {
            handleMessageGroup(it)
        }
        // Requested after the observers are registered so handleAccount receives the result, and
        // handleAccount is what triggers the first list fetch.
        forwardViewModel.input.fetchAccount(pref.userId)
    }

    private fun handleAccount(it: AccountModel?) {
        it?.let {
            roles.clear()
            roles.addAll(
                if (pref.isCommoPackageCreateNewRoom) {
                    emptyList()
                } else {
                    if (it.roles?.any { role -> with(Roles.Admin) { role.isAdmin() } } == true) emptyList() else listOf(
                        Roles.SuperAdmin, Roles.Admin, Roles.Hr, Roles.Support
                    )
                }
            )
            // Runs on every account emission, refetching the current tab with the current search
            // word.
            callService()
        }
    }

    private fun callService() {
        // Four cases: tabType 4 goes to fetchPeople and any other value, null included, to
        // fetchChat, each with the search word only when one is set; for example tabType null with
        // searchWord "abc" calls fetchChat(null, "abc").
        if (searchWord.isEmpty()) {
            if (tabType != 4) {
                forwardViewModel.input.fetchChat(tabType)
            } else {
                forwardViewModel.input.fetchPeople(roles = roles.ifEmpty {
                    null
                })
            }
        } else {
            if (tabType != 4) {
                forwardViewModel.input.fetchChat(tabType, searchWord)
            } else {
                forwardViewModel.input.fetchPeople(searchWord, roles.ifEmpty {
                    null
                })
            }
        }
    }

    private fun setupToolbar() {
        binding.apply {
            tvTitle.text = dict.getDict("chat_room_forward")
            btnDone.apply {
                text = dict.getDict("chat_room_forward_done")
                // Done only closes the activity; each forward was already sent when its row was
                // tapped.
                setOnDelayClickable {
                    requireActivity().finish()
                }
            }
        }

        /******************** Search Box ********************/
        val positiveFunction: (String?) -> Unit = { value ->
            if (value.isNullOrEmpty()) {
                // Null or empty input clears the search, a new value replaces it, and an unchanged
                // value leaves the state alone; the list is refetched in every case.
                searchFlag = false
                searchWord = ""
            } else if (searchWord != value) {
                searchFlag = true
                searchWord = value
            }
            callService()
        }

        binding.searchBox.layoutEtSearch.let {
            it.endIconMode = TextInputLayout.END_ICON_CLEAR_TEXT
            it.setEndIconDrawable(R.drawable.ic_clear_text)
        }
        binding.searchBox.etSearch.let {
            it.hint = dict.getDict("chat_search_title")
            it
                .textChanges()
                .debounce(1000)
                .onEach { itText ->
                    val text = itText.toString().trim()
                    // Runs with the trimmed text once typing has paused for 1000 ms, for as long
                    // as the fragment's lifecycleScope is active.
                    positiveFunction(text)
                }
                .launchIn(lifecycleScope)
            // The search key applies the term at once instead of waiting for the debounce; the
            // debounced flow may still deliver the same text afterwards, which only causes a
            // refetch.
            binding.searchBox.layoutEtSearch.editText?.setOnEditorActionListener { v, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    view?.let {
                        hideKeyboard()
                    }
                    positiveFunction(v.text.toString().trim())
                    // True consumes the search action; any other action is left to default
                    // handling.
                    true
                } else {
                    false
                }
            }
        }
    }

    private fun setupTab() {
        val list = ArrayList<String>().apply {
            add(dict.getDict("chat_room_forward_tab_chat"))
            // The group tab exists only with the create-new-room option, so every later tab moves
            // one position depending on it, and onTabSelected maps positions using the same
            // option.
            if (pref.isCommoPackageCreateNewRoom) add(dict.getDict("chat_room_forward_tab_group"))
            add(dict.getDict("chat_room_forward_tab_my_activity"))
            add(dict.getDict("chat_room_forward_tab_people"))
            add(dict.getDict("chat_room_forward_tab_coordinator"))
        }
        list.forEach {
            binding.tlForward.apply {
                addTab(newTab().also { tab -> tab.text = it })
            }
        }

        binding.tlForward.setSelectedTabIndicatorColorExt(pref.globalColorPrimary)
        binding.tlForward.setTabTextColorExt(
            StatusBarColors.getColorConfigHexString(
                R.color.global_color_neutral_grey_500,
                requireContext(),
                ColorShade.SHADE_900
            ), pref.globalColorPrimary
        )

        binding.tlForward.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                hideKeyboard()
                // Without the option the tabs are chat, my activity, people, coordinator, so
                // position 1 gives Enrollment, 2 gives 4 and 3 gives Coordinators; with it,
                // position 1 is Group and position 4 exists only then.
                when (tab.position) {
                    0 -> {
                        tabType = null
                    }

                    1 -> {
                        when (pref.isCommoPackageCreateNewRoom) {
                            true -> tabType = MessageGroupType.Group.value
                            else -> tabType = MessageGroupType.Enrollment.value
                        }
                    }

                    2 -> {
                        when (pref.isCommoPackageCreateNewRoom) {
                            true -> tabType = MessageGroupType.Enrollment.value
                            else -> tabType = 4
                        }
                    }

                    3 -> {
                        when (pref.isCommoPackageCreateNewRoom) {
                            true -> tabType = 4
                            else -> tabType = MessageGroupType.Coordinators.value
                        }
                    }

                    4 -> {
                        tabType = MessageGroupType.Coordinators.value
                    }
                }
                // Every selection refetches, keeping the current search word.
                callService()
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
    }

    private fun setupRecycleView() {
        binding.rvForward.also {
            adapter.addLoadStateListener { loadState ->
                if (loadState.source.refresh is LoadState.NotLoading && adapter.itemCount < 1) {
                    if (searchFlag) {
                        binding.layoutSearchNotFound.root.isVisible = true
                        binding.layoutSearchNotFound.tvTitle.text =
                            dict.getDict("chat_search_not_found_title")
                        binding.layoutSearchNotFound.tvDescription.text =
                            String.format(
                                dict.getDict("chat_search_not_found_desc"),
                                binding.searchBox.layoutEtSearch.editText?.text.toString()
                            )
                        binding.rvForward.isVisible = false
                    }
                } else if (loadState.source.refresh is LoadState.NotLoading) {
                    // Any finished refresh that has items reapplies the sent marks and shows the
                    // list again in place of the not-found layout.
                    adapter.compareSelected(sentList)
                    binding.rvForward.isVisible = true
                    binding.layoutSearchNotFound.root.isVisible = false
                }
            }
            it.adapter = adapter
        }
    }

    private fun handleList(pagingData: PagingData<ForwardModel>?) {
        lifecycleScope.launch {
            pagingData?.let {
                // submitData with a Lifecycle returns without waiting for the new list to be
                // applied, so the scroll to the top runs 200 ms later; a null emission skips
                // submission but still scrolls.
                adapter.submitData(lifecycle, it)
            }
            delay(200)
            binding.rvForward.smoothScrollToPosition(0)
        }
    }

    private fun handleSentList(it: Triple<Int?, Int?, Boolean>?) {
        it ?: return
        // The triple holds an id, a message group id and a flag; when the flag is false, sent rows
        // matching either non-null key are dropped, so (12, null, false) removes the row with id
        // 12. The marks are reapplied in both cases.
        if (!it.third) {
            sentList.removeIf { f -> (it.first != null && it.first == f.id) || (it.second != null && it.second == f.messageGroupId) }
        }
        adapter.compareSelected(sentList)
    }

    private fun handleMessageGroup(messageGroupPayload: MessageGroupPayload?) {
        messageGroupPayload?.let {
            it.messagePayloads?.forEach { m ->
                if (m.type == MessageType.RoomLeave.value && m.owner?.omId == pref.userId) {
                    requireActivity().finish()
                    return
                }
            }
            it.messagePayloads?.forEach { m ->
                if (m.type == MessageType.RoomLeaveMultiple.value && m.payload?.senderIdList?.contains(
                        pref.userId
                    ) == true
                ) {
                    requireActivity().finish()
                    return
                }
            }
        }
    }
}
