/*
 * Shows a paged, searchable list of enroll chat items, lets the user pick up to ten of them, and
 * returns the picks to the hosting activity as its result. Paged data flows from the view model
 * into the adapter. The adapter's click callback changes each item's isSelect flag, the view
 * model's selectedEnroll list and the local count, then refreshes the share button. A load-state
 * listener puts the saved selection back after each refresh. Incoming room messages close the
 * activity when the current user has left the room.
 */
package com.talsazo.commo.ui.enroll

import dictionary.Dictionary
import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.paging.PagingData
import app.config.ConfigStore
import com.talsazo.commo.R
import com.talsazo.commo.databinding.FragmentEnrollBinding
import com.talsazo.commo.ui.enroll.adapter.EnrollAdapter
import com.talsazo.commo.ui.enroll.viewmodel.EnrollViewModel
import com.talsazo.core.base.BaseBindingFragment
import com.talsazo.core.base.BaseViewModel2
import com.talsazo.core.model.ui.EnrollChatModel
import com.talsazo.core.utils.extension.hideKeyboard
import com.talsazo.core.utils.extension.launchInScope
import com.talsazo.core.utils.extension.observe
import com.talsazo.core.utils.extension.setBackgroundTintListExt
import com.talsazo.core.utils.extension.setOnDelayClickable
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.core.utils.extension.textChanges
import com.talsazo.socket.model.message.MessageType
import com.talsazo.socket.model.room.MessageGroupPayload
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputLayout.END_ICON_CLEAR_TEXT
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class EnrollFragment : BaseBindingFragment<FragmentEnrollBinding>() {
    private val dict: Dictionary by inject()
    private val pref: ConfigStore by inject()
    private val enrollViewModel by viewModel<EnrollViewModel>()
    /**
     * limit caps the number of selections, and count is meant to equal selectedEnroll.size.
     */
    private val limit = 10
    /**
     * count is reset from selectedEnroll in initView, because the view model keeps the selection
     * when the view is rebuilt.
     */
    private var count = 0

    /**
     * The callback gets the clicked item and finds its row with findPosition. It flips isSelect on
     * the snapshot item and rebinds that row. Deselecting always works. Selecting is ignored once
     * count reaches limit: with 10 picked, tapping an eleventh leaves count at 10, although the
     * button is still refreshed.
     */
    private val adapter: EnrollAdapter by lazy {
        EnrollAdapter(pref, dict) {
            val position = adapter.findPosition(it)
            if (it.isSelect) {
                count--
                enrollViewModel.selectedEnroll.remove(it)
                adapter.snapshot().items[position].isSelect = !it.isSelect
                adapter.notifyItemChanged(position)
            } else {
                if (count < limit) {
                    count += 1
                    enrollViewModel.selectedEnroll.add(it)
                    adapter.snapshot().items[position].isSelect = !it.isSelect
                    adapter.notifyItemChanged(position)
                }
            }
            setupBottomBar()
        }
    }

    /**
     * searchWord stores the last query sent, so the same text arriving again from the debounce and
     * the IME action does not fetch twice.
     */
    private var searchWord = ""
    /**
     * searchFlag tells the load-state listener that an empty list comes from a search, so the
     * not-found layout should show.
     */
    private var searchFlag = false
    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = FragmentEnrollBinding.inflate(inflater,container,false)


    override fun getViewModels(): List<BaseViewModel2> {
        return listOf(enrollViewModel)
    }

    override fun initView() {
        super.initView()
        count = enrollViewModel.selectedEnroll.size
        setupToolBar()
        setupRecyclerView()
        setupBottomBar()
    }

    override fun observer() {
        super.observer()
        observe(enrollViewModel.enroll, this::handleEnroll)
        enrollViewModel.messagePayloads.launchInScope(lifecycleScope) {
            handleMessageGroup(it)
        }
    }

    private fun handleEnroll(data: PagingData<EnrollChatModel>?) {
        data ?: return
        // submitData suspends while the paging data is being collected, so it runs in its own
        // coroutine rather than blocking the observer.
        lifecycleScope.launch {
            adapter.submitData(data)
        }

    }

    /**
     * Makes two passes over the same payloads. The first finishes the activity when a RoomLeave
     * message's owner is the current user. The second does so when the user's id is in a
     * RoomLeaveMultiple sender list. Because forEach is inline, return leaves the whole method
     * after finish.
     */
    private fun handleMessageGroup(messageGroupPayload: MessageGroupPayload?) {
        messageGroupPayload ?: return
        messageGroupPayload.messagePayloads?.forEach {
            if (it.type == MessageType.RoomLeave.value) {
                val user = it.owner?.omId
                if (user == pref.userId) {
                    this@EnrollFragment.requireActivity().finish()
                    return
                }
            }
        }
        messageGroupPayload.messagePayloads?.forEach {
            if (it.type == MessageType.RoomLeaveMultiple.value) {
                it.payload?.senderIdList?.forEach { id ->
                    if (id == pref.userId) {
                        this@EnrollFragment.requireActivity().finish()
                        return
                    }
                }
            }
        }
    }

    private fun setupRecyclerView() = with(binding) {
        tvHint.text = dict.getDict("chat_room_activity_msg_limit")
        progressBar.indeterminateTintList =
            ColorStateList.valueOf(Color.parseColor(pref.globalColorPrimary))
        // Branch order matters. An empty list that has finished loading is checked before the
        // general not-loading case. compareSelected only runs once rows exist, so freshly loaded
        // pages show the saved checks again. An Error refresh state matches no branch.
        adapter.addLoadStateListener { events ->
            when {
                (events.source.refresh is LoadState.NotLoading && adapter.itemCount < 1) -> {
                    // An empty list with no active search only hides the progress bar.
                    if (searchFlag){
                        layoutSearchNotFound.root.visibility = View.VISIBLE
                        layoutSearchNotFound.e.text = dict.getDict("chat_search_not_found_title")
                        layoutSearchNotFound.d.text = dict.getDict("chat_search_not_found_desc")
                            .format(binding.searchBox.layoutEtSearch.editText?.text.toString())
                    }
                    progressBar.visibility = View.GONE
                }
                (events.source.refresh is LoadState.NotLoading) -> {
                    adapter.compareSelected(enrollViewModel.selectedEnroll)
                    layoutSearchNotFound.root.visibility = View.GONE
                    progressBar.visibility = View.GONE
                }
                (events.source.refresh is LoadState.Loading) -> {
                    // The spinner shows only while the list is empty, so rows that are already
                    // loaded stay visible during a reload.
                    if (adapter.itemCount < 1) {
                        progressBar.visibility = View.VISIBLE
                    }
                }
            }
        }
        rvActivity.adapter = adapter
    }

    private fun setupToolBar() = with(binding) {
        tvTitle.text = dict.getDict("chat_room_activity_title")
        btnBack.setOnDelayClickable {
            this@EnrollFragment.requireActivity().onBackPressed()
        }

        // A non-empty query that differs from searchWord starts a filtered fetch. Empty text
        // clears the search state and fetches the full list every time, even when the box was
        // already empty. For example, "ab" followed by "ab " trims to the same word and triggers
        // no fetch.
        val searching = fun(text: String) {

            if (text.isNotEmpty()) {
                if (searchWord != text) {
                    searchFlag = true
                    searchWord = text
                    enrollViewModel.input.fetchMyEnroll(searchWord)
                }
            } else {
                searchWord = ""
                searchFlag = false
                enrollViewModel.input.fetchMyEnroll()
            }
        }

        searchBox.layoutEtSearch.endIconMode = END_ICON_CLEAR_TEXT
        searchBox.layoutEtSearch.setEndIconDrawable(R.drawable.ic_clear_text)
        searchBox.etSearch.hint = dict.getDict("chat_search_title")
        // The hint is assigned twice with the same dictionary value.
        searchBox.etSearch.hint = dict.getDict("chat_search_title")
        // debounce(1000) emits only after the text has been unchanged for one second.
        searchBox.etSearch.textChanges().debounce(1000).onEach {
            searching(it.toString().trim())
        }.launchIn(lifecycleScope)



        // The IME search action skips the debounce and searches right away. The searchWord check
        // keeps the later debounced emission from fetching again.
        searchBox.layoutEtSearch.editText?.setOnEditorActionListener { v, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_ACTION_SEARCH -> {
                    hideKeyboard()
                    searching(v.text.toString().trim())
                    true
                }
                else -> false
            }
        }

    }

    /**
     * The label adds the count only when it is positive: with three picks it reads "<label> (3)".
     * Enabled state and colours depend instead on whether selectedEnroll is empty.
     */
    private fun setupBottomBar(): MaterialButton {
        return binding.btnShare.apply {
            text = dict.getDict("chat_room_activity_btn_shared") + " " +
                    when (count > 0) {
                        true -> "($count)"
                        else -> ""
                    }
            when (enrollViewModel.selectedEnroll.isEmpty()) {
                true -> {
                    isEnabled = false
                    setBackgroundTintListExt(R.color.global_color_neutral_grey_200)
                    setTextColorExt(R.color.global_color_neutral_grey_600)
                    // The empty handler replaces any share handler set earlier, so the disabled
                    // button does nothing.
                    setOnDelayClickable {

                    }
                }
                else -> {
                    isEnabled = true
                    setBackgroundTintListExt(pref.globalColorPrimary)
                    setTextColorExt(R.color.white)
                    setOnDelayClickable {
                        // The selection is copied into an ArrayList because
                        // putParcelableArrayListExtra requires one. It is returned under "data"
                        // with RESULT_OK before the activity finishes.
                        val intent = Intent()
                        val list = arrayListOf<EnrollChatModel>()
                        list.addAll(enrollViewModel.selectedEnroll)
                        intent.putParcelableArrayListExtra("data", list)
                        requireActivity().setResult(Activity.RESULT_OK, intent)
                        requireActivity().finish()
                    }
                }
            }
        }
    }

}
