/*
 * Shows a bottom sheet with one tab per reaction emoji and, under it, a list of who reacted to a
 * single message. The first tab is a synthetic "all" entry holding the total, and tempList mirrors
 * the tabs index by index. handleReactionTab builds the tabs once the view model returns counts.
 * handleReactionList fills the other-users list, and scrolling near the end requests the next
 * page. Live socket transactions for the same message adjust counts, reorder tempList and retitle
 * the tabs in place, so tab positions and tempList indices must stay aligned.
 */
package com.talsazo.commo.ui.reaction.dialog

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.config.ConfigStore
import com.talsazo.commo.R
import com.talsazo.commo.databinding.DialogChatReactionDetailBinding
import com.talsazo.commo.model.request.FeelingListRequest
import com.talsazo.commo.model.ui.MessageModel
import com.talsazo.commo.ui.reaction.adapter.ReactionOtherListAdapter
import com.talsazo.commo.ui.reaction.adapter.ReactionSelfListAdapter
import com.talsazo.commo.ui.reaction.viewmodel.ReactionViewModel
import com.talsazo.core.base.BaseBottomSheetDialog
import com.talsazo.core.utils.extension.launchInScope
import com.talsazo.core.utils.extension.observe
import com.talsazo.core.view.TextViewCustom
import com.talsazo.socket.model.message.MessageFeelingCount
import com.talsazo.socket.model.message.MessageTransaction
import com.talsazo.socket.model.message.MessageTransactionPayload
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.tabs.TabLayout
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import dictionary.Dictionary

class ReactionDetailDialog(
    internal val message: MessageModel?,
    private val listener: (MessageTransactionPayload) -> Unit
) : BaseBottomSheetDialog<DialogChatReactionDetailBinding>() {
    /**
     * Shared with ReactionTabSelectedListener through internal visibility, along with the view
     * model, tempList, selected and setTabTextColor.
     */
    internal val pref: ConfigStore by inject()
    private val dict: Dictionary by inject()
    internal val reactionViewModel: ReactionViewModel by viewModel()

    /**
     * Set when a page request is sent and cleared in handleReactionList, so repeated scroll
     * callbacks fire only one request per response.
     */
    private var isLoadMore = false

    /**
     * Index 0 is always the "all" entry whose count is the total, so it stays first after any
     * descending sort by count.
     */
    internal val tempList = mutableListOf<MessageFeelingCount.MessageFeeling>()
    /**
     * Read to pick the emoji filter for paging and to decide whether the own reaction is shown.
     */
    internal var selected: MessageFeelingCount.MessageFeeling? = null

    private val adapter by lazy {
        // The self adapter comes first, so the current user's own reaction sits above everyone
        // else's.
        ConcatAdapter(reactionSelfListAdapter, reactionOtherListAdapter)
    }

    private val reactionSelfListAdapter by lazy {
        ReactionSelfListAdapter(pref, dict) {
            // Closes the sheet before passing the tapped item's payload to the caller.
            dismiss()
            listener.invoke(it)
        }
    }
    private val reactionOtherListAdapter by lazy {
        ReactionOtherListAdapter(pref, dict)
    }

    private val bottomSheetEvent =
        object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {

            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                // Shrinks the bottom margin as the sheet expands; with windowHeight 2000 the
                // margin is 1000 at slideOffset 0, 500 at 0.5 and 0 when fully expanded.
                binding.root.layoutParams = (binding.root.layoutParams as FrameLayout.LayoutParams).apply {
                    bottomMargin = (windowHeight / 2 * (1 - slideOffset)).toInt()
                }
            }
        }

    override fun getViewBinding(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        bundle: Bundle?
    ): DialogChatReactionDetailBinding {
        return DialogChatReactionDetailBinding.inflate(
            layoutInflater, viewGroup, false
        )
    }

    private fun setupCustomTab(index: Int, tab: TabLayout.Tab, feeling: MessageFeelingCount.MessageFeeling) {
        //setup custom view
        tab.setCustomView(R.layout.view_chat_reaction_tab)
        setTabText(index, tab, feeling)
    }

    private fun setupTab() {
        binding.tlReaction.setSelectedTabIndicatorColor(Color.parseColor(pref.globalColorPrimary))
        binding.tlReaction.addOnTabSelectedListener(ReactionTabSelectedListener(this))
    }

    private fun setupRecycleView() {
        binding.apply {
            rvReaction.adapter = adapter
            rvReaction.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // Skips the check while a fetch is running or a page request is still
                    // unanswered.
                    if (reactionViewModel.loading.value == true || isLoadMore) return

                    val layoutManager = rvReaction.layoutManager as LinearLayoutManager
                    val visibleItemCount = layoutManager.childCount
                    val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()

                    if (dy > 0) {
                        // Scrolling down, fetch more items when the last visible item is near the end
                        if (!reactionViewModel.endPage && visibleItemCount + lastVisibleItemPosition >= adapter.itemCount) {
                            isLoadMore = true

                            // Pages by the creation time of the last loaded item. The emoji filter
                            // is sent only for a specific emoji tab, because index 0 (the "all"
                            // tab) and -1 (nothing selected) both give null.
                            reactionViewModel.input.fetchReactionList(
                                FeelingListRequest(
                                    message?.payload?.id,
                                    datetime = reactionOtherListAdapter.currentList.lastOrNull()?.datetimeCreate,
                                    emoji = if (tempList.indexOf(selected) > 0) selected?.emoji else null
                                )
                            )
                        }
                    }
                }
            })
        }
    }

    private fun addTab() {
        // Appends one tab per tempList entry in list order, so tab i shows tempList[i].
        tempList.forEachIndexed { i, it ->
            val tab = binding.tlReaction.newTab()
            setupCustomTab(i, tab, it)
            binding.tlReaction.addTab(tab)
        }
    }

    private fun setTabText(index: Int, tab: TabLayout.Tab, feeling: MessageFeelingCount.MessageFeeling) {
        // The "all" tab's emoji gets only right padding. Every other tab is padded left, top and
        // right by the same margin.
        val px = requireContext().resources.getDimensionPixelSize(R.dimen.margin_4)
        tab.customView
            ?.findViewById<TextViewCustom>(R.id.tvCount)
            ?.text = "${feeling.count}"

        tab.customView
            ?.findViewById<TextViewCustom>(R.id.tvEmoji)
            ?.apply {
                text = feeling.emoji ?: ""
                if (index == 0) {
                    setPadding(0, 0, px, 0)
                } else {
                    setPadding(px, px, px, 0)
                }
            }
    }

    /**
     * Colours both the count and the emoji text of a tab, for example to mark which tab is
     * selected.
     */
    internal fun setTabTextColor(tab: TabLayout.Tab, color: Int) {
        tab.customView
            ?.findViewById<TextViewCustom>(R.id.tvCount)
            ?.setTextColor(color)

        tab.customView
            ?.findViewById<TextViewCustom>(R.id.tvEmoji)
            ?.setTextColor(color)
    }

    private fun observer() {
        observe(reactionViewModel.reactionTab) {
            handleReactionTab(it)
        }
        observe(reactionViewModel.reactionList) {
            handleReactionList(it)
        }
        reactionViewModel.transaction.launchInScope(lifecycleScope) {
            handleMessageTransaction(it)
        }

        // The request is sent after the observers are registered, so the tab result is received
        // here.
        reactionViewModel.input.fetchReactionTab(message?.payload?.id)
    }

    internal fun handleReactionTab(data: MessageFeelingCount?) {
        data?.let {
            // Rebuilds the list with the synthetic "all" entry first, carrying the server total,
            // followed by the per-emoji counts in server order.
            tempList.clear()
            tempList.add(
                MessageFeelingCount.MessageFeeling(
                    dict.getDict("chat_reaction_detail_all"),
                    it.total
                )
            )
            tempList.addAll(it.results)

            addTab()
        }
    }

    internal fun handleReactionList(data: List<MessageTransaction>?) {
        // Cleared even when data is null, so paging can resume after an empty response.
        isLoadMore = false
        data?.let { items ->
            val owner = message?.payload?.feeling?.account?.omId
            // Removes entries owned by the account that holds the message's own feeling. That
            // reaction is shown by the self adapter instead, so it is not listed twice.
            val list = items.filter { it.owner?.omId != owner }
            reactionOtherListAdapter.submitList(list)
            reactionOtherListAdapter.notifyDataSetChanged()
        }
    }

    private fun handleMessageTransaction(messageTransaction: MessageTransaction?) {
        // Ignores transactions for any other message id or message group.
        if (messageTransaction == null || messageTransaction.refId != message?.payload?.id
            || messageTransaction.messageGroupId != message?.payload?.messageGroupId
        ) {
            return
        }

        when (messageTransaction.transactionType) {
            MessageTransaction.TransactionType.Feeling.value -> {
                when (messageTransaction.messageTransaction?.method) {
                    MessageTransactionPayload.Method.React.value -> {
                        //increase
                        val selectedFeeling =
                            tempList.firstOrNull {
                                it.emoji == messageTransaction.messageTransaction?.emoji
                            }

                        if (selectedFeeling != null) {
                            selectedFeeling.count += 1
                        } else {
                            tempList.add(
                                MessageFeelingCount.MessageFeeling(
                                    messageTransaction.messageTransaction?.emoji, 1
                                )
                            )
                        }

                        //increase all reaction
                        tempList[0].let {
                            it.count = it.count + 1
                        }

                        //order tab by most react
                        if (tempList.size > 1) {
                            // Example: all 3, A 2, B 1. Reacting with B gives all 4, A 2, B 2. The
                            // sort is stable, so A keeps its tab ahead of B.
                            tempList.sortByDescending {
                                it.count
                            }
                        }

                        // Rewrites tab text by position after sorting, so a tab's contents can
                        // change emoji. A position past the last existing tab gets a newly
                        // appended tab.
                        tempList.forEachIndexed { i, it ->
                            val tab = binding.tlReaction.getTabAt(i)
                            if (tab != null) {
                                setTabText(i, tab, it)

                                // Selects the tab at the current selected position again after its
                                // text changes.
                                if (binding.tlReaction.selectedTabPosition == i)
                                    binding.tlReaction.selectTab(tab)
                            } else {
                                val newTab = binding.tlReaction.newTab()
                                setupCustomTab(i, newTab, it)
                                binding.tlReaction.addTab(newTab)
                            }
                        }
                    }

                    MessageTransactionPayload.Method.Remove.value -> {
                        //reduce
                        val selectedFeeling =
                            tempList.firstOrNull {
                                it.emoji == messageTransaction.messageTransaction?.emoji
                            }

                        if (selectedFeeling != null) {
                            selectedFeeling.count -= 1

                            if (selectedFeeling.count == 0) {
                                // The tab is removed at the entry's index before the entry leaves
                                // the list, so tab positions and list indices stay aligned.
                                binding.tlReaction.removeTabAt(tempList.indexOf(selectedFeeling))
                                tempList.remove(selectedFeeling)
                            }
                        }

                        //order tab by most react
                        if (tempList.size > 1) {
                            tempList.sortByDescending {
                                it.count
                            }
                        }

                        //reduce all reaction
                        tempList[0].let {
                            it.count = it.count - 1
                        }

                        // Only existing tabs are updated. After a removal the list never has more
                        // entries than there are tabs.
                        tempList.forEachIndexed { i, it ->
                            val tab = binding.tlReaction.getTabAt(i)
                            if (tab != null) {
                                setTabText(i, tab, it)

                                if (binding.tlReaction.selectedTabPosition == i)
                                    binding.tlReaction.selectTab(tab)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Shows the current user's reaction only on the "all" tab or on the tab whose emoji matches
     * it. Otherwise the self section is cleared. It does nothing when the message carries no own
     * feeling.
     */
    internal fun updateSelfReaction() {
        val owner = message?.payload?.feeling ?: return
        if (owner.emoji == selected?.emoji
            || tempList.indexOf(selected) == 0
        ) {
            reactionSelfListAdapter.submitList(listOf(owner))
        } else {
            reactionSelfListAdapter.submitList(null)
        }
    }

    override fun initView() {
        binding.apply {
            root.layoutParams = (binding.root.layoutParams as FrameLayout.LayoutParams).apply {
                // Starts at half the window height, which matches onSlide at offset 0 before any
                // drag.
                bottomMargin = windowHeight / 2
            }

            (dialog as BottomSheetDialog).behavior.addBottomSheetCallback(bottomSheetEvent)
            // Attaches the tab listener before observer triggers the fetch, so it is already in
            // place when handleReactionTab adds the tabs.
            setupTab()
            setupRecycleView()
            observer()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // These base-class settings are applied in onCreate, before initView builds the content.
        peekHeightRatio = 0.5f
        heightState = HeightState.FULL_SIZE
    }

}
