/*
 * Lets the user pick people to add to a room and hands the picks back to the calling activity.
 * Members passed in as JSON under the "MEMBER" intent extra are parsed once and given to every
 * people fetch. A paged list comes back from the view model. Tapping a row flips its isSelect flag
 * and adds the person to, or removes them from, the view model's users list. That list alone
 * decides whether the add button is active and what JSON it returns. Search text, the keyboard
 * search action and room-leave socket messages feed the same fetch and exit paths.
 */
package com.talsazo.commo.ui.create.room

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.paging.PagingData
import app.config.ConfigStore
import dictionary.Dictionary
import com.talsazo.commo.R
import com.talsazo.commo.databinding.FragmentCreateRoomMemberBinding
import com.talsazo.commo.ui.create.adapter.PeopleAdapter
import com.talsazo.commo.ui.create.room.viewmodel.CreateRoomMemberViewModel
import com.talsazo.core.base.BaseBindingFragment
import com.talsazo.core.base.BaseViewModel2
import com.talsazo.core.dialog.ConfirmDialog
import com.talsazo.core.model.ui.PeopleModel
import com.talsazo.core.utils.extension.hideKeyboard
import com.talsazo.core.utils.extension.launchInScope
import com.talsazo.core.utils.extension.observe
import com.talsazo.core.utils.extension.setBackgroundTintListExt
import com.talsazo.core.utils.extension.setOnDelayClickable
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.core.utils.extension.textChanges
import com.talsazo.socket.model.message.MessageType
import com.talsazo.socket.model.room.MessageGroupPayload
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class CreateRoomMemberFragment : BaseBindingFragment<FragmentCreateRoomMemberBinding>() {

    private val dict by inject<Dictionary>()
    private val pref by inject<ConfigStore>()

    private val createRoomMemberViewModel: CreateRoomMemberViewModel by viewModel()
    /**
     * searchFlag is true only while a non-empty query is active, so the not-found layout is shown
     * for empty search results but not for an empty unfiltered list.
     */
    private var searchFlag = false
    /**
     * Holds the last query sent, so repeated identical text does not start another fetch.
     */
    private var searchWord = ""

    private val adapter: PeopleAdapter by lazy {
        PeopleAdapter(pref, true) { people ->
            val addMember = !people.isSelect
            // A negative position skips the row update, but the users list below is still changed.
            val position = adapter.findPosition(people)
            if (position >= 0) {
                adapter.snapshot().items[position].isSelect = addMember
                adapter.notifyItemChanged(position)
            }
            val addedUser = createRoomMemberViewModel.users
            // Looks the person up by id rather than by object. The result is -1 when no entry
            // matches.
            val addedUserIndex = addedUser.indexOf(addedUser.find { it.id == people.id })
            if (addMember) {
                // The stored object carries isSelect = true, so the returned JSON also has the
                // flag set.
                people.isSelect = addMember
                addedUser.add(people)
            } else {
                addedUser.removeAt(addedUserIndex)
            }
            // Refreshes the button after every toggle. For example, the first pick enables it and
            // removing the last pick disables it again.
            setupBottomBar()
        }
    }

    /**
     * Parsed from the intent extra. It stays null when the extra is missing or the JSON cannot be
     * parsed, and then fetches behave as if nothing was passed.
     */
    private var member: List<PeopleModel>? = null

    override fun getViewModels(): List<BaseViewModel2> = listOf(createRoomMemberViewModel)

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = FragmentCreateRoomMemberBinding.inflate(inflater, container, false)

    override fun initView() {
        super.initView()
        setupToolBar()
        setupRecyclerView()
        setupBottomBar()
    }

    override fun observer() {
        super.observer()
        observe(createRoomMemberViewModel.people, ::handlePeopleList)
        createRoomMemberViewModel.messagePayloads.launchInScope(lifecycleScope, ::handleMessageGroup)
        val memberJson = requireActivity().intent.getStringExtra("MEMBER")
        if (memberJson != null) {
            // Any parse failure is swallowed and turns into null instead of crashing the screen.
            member = try {
                val type = object : TypeToken<List<PeopleModel>>() {}.type
                Gson().fromJson(memberJson, type)
            } catch (e: Exception) {
                null
            }
        }
        createRoomMemberViewModel.input.fetchPeople(member)
    }

    // Closes the screen when the current user has left the room.
    private fun handleMessageGroup(messageGroup: MessageGroupPayload?) {
        messageGroup?.messagePayloads?.let { message ->
            if (message.find {
                    it.type == MessageType.RoomLeave.value &&
                            it.owner?.omId == pref.userId
                } != null) {
                requireActivity().finish()
            } else if (message.find { msg ->
                    msg.type == MessageType.RoomLeaveMultiple.value &&
                            msg.payload?.senderIdList?.contains(pref.userId) == true
                } != null) {
                requireActivity().finish()
            }
        }
    }


    private fun handlePeopleList(data: PagingData<PeopleModel>?) {
        lifecycleScope.launch {
            if (data != null) {
                adapter.submitData(lifecycle, data)
            }
            // After each new page source, and also when data is null, waits 200 ms and then
            // scrolls to the top, so a fresh search result starts at its first row.
            delay(200)
            binding.rvPeople.smoothScrollToPosition(0)
        }
    }

    private fun setupBottomBar() {
        binding.btnAddMember.apply {
            text = dict.getDict("chat_detail_group_members_add_member")
            // With nothing selected, the click handler is replaced by a no-op so an earlier
            // confirm handler cannot still fire.
            if (createRoomMemberViewModel.users.isEmpty()) {
                isEnabled = false
                setBackgroundTintListExt(R.color.global_color_neutral_grey_200)
                setTextColorExt(R.color.global_color_neutral_grey_600)
                setOnDelayClickable { }
            } else {
                isEnabled = true
                setBackgroundTintListExt(pref.globalColorPrimary)
                setTextColorExt(R.color.white)
                setOnDelayClickable {
                    val activity = requireActivity()
                    // Serializes with the same List<PeopleModel> type token used for parsing in
                    // observer, so the caller reads back the same shape it sent.
                    val memberJson = Gson().toJson(
                        createRoomMemberViewModel.users.toList(),
                        object : TypeToken<List<PeopleModel>>() {}.type,
                    )
                    val outIntent = Intent()
                    outIntent.putExtra("MEMBER", memberJson)
                    activity.setResult(Activity.RESULT_OK, outIntent)
                    activity.finish()
                }
            }
        }

        binding.btnCancel.apply {
            text = dict.getDict("chat_cancel")
            // Cancel asks for confirmation first. Confirming finishes without setResult, so no
            // "MEMBER" extra is returned.
            setOnDelayClickable {
                ConfirmDialog(
                    titleText = dict.getDict("chat_warning"),
                    detail = dict.getDict("chat_detail_group_members_add_warning"),
                    cancelText = dict.getDict("chat_cancel"),
                    confirmText = dict.getDict("chat_confirm"),
                    onConfirmClick = {
                        requireActivity().finish()
                    }).show(childFragmentManager, ConfirmDialog::class.java.name)
            }
        }
    }

    private fun setupRecyclerView() {
        val recycler = binding.rvPeople
        adapter.addLoadStateListener { loadState ->
            when (loadState.source.refresh) {
                is LoadState.Loading -> Unit
                is LoadState.Error -> Unit
                is LoadState.NotLoading -> {
                    // An empty list shows the not-found layout only while searching, with the
                    // typed text formatted into its description. Without a search, the visibility
                    // is left unchanged.
                    if (adapter.itemCount < 1) {
                        if (searchFlag) {
                            binding.layoutSearchNotFound.root.visibility = View.VISIBLE
                            binding.layoutSearchNotFound.tvTitle.text =
                                dict.getDict("chat_search_not_found_title")
                            binding.layoutSearchNotFound.tvDesc.text = String.format(
                                dict.getDict("chat_search_not_found_desc"),
                                binding.searchBox.layoutEtSearch.editText?.text.toString()
                            )
                        }
                    } else {
                        // When rows exist, the current selection goes to compareSelected and the
                        // not-found layout is hidden.
                        adapter.compareSelected(createRoomMemberViewModel.users)
                        binding.layoutSearchNotFound.root.visibility = View.GONE
                    }
                }
            }
        }
        recycler.adapter = adapter
    }

    @OptIn(FlowPreview::class)
    private fun setupToolBar() {
        binding.tvTitle.text = dict.getDict("chat_detail_group_members_add_member")
        binding.btnBack.setOnDelayClickable {
            requireActivity().onBackPressed()
        }
        // A non-empty query runs only if it differs from searchWord. For example, "ann" followed
        // by "ann " trims to the same word and fetches nothing. Empty text always resets both
        // fields and fetches the unfiltered list.
        val search: (s: String) -> Unit = { s ->
            if (s.isNotEmpty()) {
                if (searchWord != s) {
                    searchFlag = true
                    searchWord = s
                    createRoomMemberViewModel.input.fetchPeople(member, s)
                }
            } else {
                searchWord = ""
                searchFlag = false
                createRoomMemberViewModel.input.fetchPeople(member)
            }
        }

        binding.searchBox.apply {
            layoutEtSearch.apply {
                endIconMode = TextInputLayout.END_ICON_CLEAR_TEXT
                setEndIconDrawable(R.drawable.ic_clear_text)
            }
            etSearch.hint = dict.getDict("chat_search_title")
            // Text must stay unchanged for 1000 ms before a search runs, and the text is trimmed
            // first.
            etSearch.textChanges()
                .debounce(1000)
                .onEach { s -> search(s.toString().trim()) }
                .launchIn(lifecycleScope)

            // The keyboard search action searches at once, without the debounce. When the
            // debounced emission for the same text arrives later, the searchWord check skips it.
            // Only this action is consumed, and all other actions return false.
            layoutEtSearch.editText?.setOnEditorActionListener { value, actionId, _ ->
                when (actionId) {
                    EditorInfo.IME_ACTION_SEARCH -> {
                        hideKeyboard()
                        search(value.text.toString().trim())
                        return@setOnEditorActionListener true
                    }
                }
                false
            }
        }
    }
}
