/*
 * Watches chat list scrolling to report the newest fully shown message as read and to page in
 * older or newer messages. The fragment's scroll, load-more and adapter state is read and written
 * on each callback; updateMoveSection runs at the end of every scroll.
 */
package com.talsazo.commo.ui.chat

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.commo.databinding.FragmentChatBinding
import com.talsazo.commo.model.request.MessageRequest
import com.talsazo.socket.model.message.ReadMessagePayload
import java.util.UUID

class ChatScrollListener(
    private val binding: FragmentChatBinding,
    private val fragment: ChatFragment,
) : RecyclerView.OnScrollListener() {
    /**
     * Sets isScroll true only while the user drags and false once scrolling stops; the settling
     * state leaves the flag unchanged.
     */
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        when (newState) {
            RecyclerView.SCROLL_STATE_IDLE -> fragment.isScroll = false
            RecyclerView.SCROLL_STATE_DRAGGING -> fragment.isScroll = true
        }
    }

    /**
     * The read signal is checked first on every scroll, then paging runs only when no load, jump
     * or earlier page request is in progress.
     */
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val layoutManager = binding.rvChat.layoutManager as LinearLayoutManager
        val lastCompletelyVisibleItemPosition =
            layoutManager.findLastCompletelyVisibleItemPosition()
        // A position of -1 means no item is fully visible, so the read check is skipped.
        if (lastCompletelyVisibleItemPosition > -1) {
            val message = (fragment.chatAdapter.currentList.getOrNull(
                lastCompletelyVisibleItemPosition,
            ) ?: return)
            if (message.payload == null) return
            val lastId = message.payload?.id ?: return
            val lastMessageId =
                fragment.chatAdapter.currentList.lastOrNull()?.payload?.id
            // The read signal fires only when the fully visible item is the list's final message
            // and its id differs from the one already reported, so repeated scroll events send it
            // once per id.
            if (lastId == lastMessageId && fragment.chatMainViewModel.readMessageId != lastId) {
                fragment.chatMainViewModel.readMessageId = lastId
                fragment.socketViewModel.input.sendReadSignal(ReadMessagePayload(fragment.chatMainViewModel.messageGroupId, lastId))
            }
        }

        // isLoadMore is set true below and never cleared in this class, so later fetches wait
        // until other code clears it.
        if (fragment.chatMainViewModel.loading.value != true
            && !fragment.chatMainViewModel.isJumping
            && !fragment.isLoadMore
        ) {
            val visibleItemCount = layoutManager.childCount
            val lastVisibleItem = layoutManager.findLastVisibleItemPosition()
            // Scrolling up near the top triggers the fetch: for example, last visible item 8 with
            // 10 children gives -2, which is at most 0.
            if (dy < 0
                && !fragment.chatMainViewModel.endOfPageUp
                && lastVisibleItem - visibleItemCount <= 0
            ) {
                fragment.isLoadMore = true
                // Submits one item with a fresh random key so the top loading row is shown while
                // older messages load.
                fragment.topLoadingAdapter.submitList(listOf(UUID.randomUUID().toString()))
                // Uses the first message's creation time as the cursor for older messages; it is
                // null when there is no first message.
                fragment.chatMainViewModel.input.fetchMessage(
                    fragment.chatMainViewModel.isJumpMode,
                    MessageRequest(
                        messageGroupId = fragment.chatMainViewModel.messageGroupId,
                        scroll = "up",
                        datetime = fragment.chatMainViewModel.input.firstMessage?.payload?.datetimeCreate,
                    ),
                )
            } else if (dy > 0
                && !fragment.chatMainViewModel.endOfPageDown
                && lastVisibleItem + visibleItemCount >= fragment.chatAdapter.itemCount
            ) {
                // Scrolling down near the end triggers the fetch: for example, last visible 95
                // plus 10 children reaches itemCount 100.
                fragment.isLoadMore = true
                fragment.bottomLoadingAdapter.submitList(listOf(UUID.randomUUID().toString()))
                fragment.chatMainViewModel.input.fetchMessage(
                    fragment.chatMainViewModel.isJumpMode,
                    MessageRequest(
                        messageGroupId = fragment.chatMainViewModel.messageGroupId,
                        scroll = "down",
                        datetime = fragment.chatMainViewModel.input.lastMessage?.payload?.datetimeCreate,
                    ),
                )
            }
        }
        // Runs on every scroll callback, whether or not a fetch or read signal was sent.
        fragment.updateMoveSection()
    }
}
