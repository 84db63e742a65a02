/*
 * Handles each scroll event on the fragment's message list. It may send a read receipt when the
 * item at the o2() index is the list's last item. It may then request an "up" or "down" page,
 * chosen by scroll direction, and finally calls forwardSfJob. It keeps no state of its own.
 */
package com.talsazo.hrd.ui.commo.chat

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.hrd.data.model.request.commo.MessageRequest
import com.talsazo.socket.model.message.ReadMessagePayload
import l6.ChatFragmentBinding
import java.util.UUID

/** Marks the newest visible message as read and pages older or newer messages while scrolling. */
class ChatScrollListener(
    private val binding: ChatFragmentBinding,
    private val fragment: ChatFragment,
) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        // SETTLING matches neither branch, so bottomSheetOpen keeps the value set by the previous
        // state.
        when (newState) {
            RecyclerView.SCROLL_STATE_IDLE -> fragment.bottomSheetOpen = false

            RecyclerView.SCROLL_STATE_DRAGGING -> fragment.bottomSheetOpen = true
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val layoutManager = binding.messageList.layoutManager as LinearLayoutManager

        val firstVisibleIndex = layoutManager.o2()
        if (firstVisibleIndex > -1) {
            // This return leaves onScrolled entirely, so an out-of-range index or a missing id
            // also skips paging and forwardSfJob.
            val firstVisibleItemId = fragment.chatAdapter
                .currentList
                .getOrNull(firstVisibleIndex)
                ?.payload
                ?.id
                ?: return
            val lastItemModel = fragment.chatAdapter
                .currentList
                .lastOrNull()
            val lastItemId =
                lastItemModel?.payload?.id
            // Example: with ids [a, b, c] and index 2, the id is c, which is the last id; the
            // receipt goes out only if c5() returns something other than c.
            if (lastItemId == firstVisibleItemId &&
                fragment.chatViewModel.c5() != firstVisibleItemId
            ) {
                fragment.chatViewModel.H5(firstVisibleItemId)
                fragment.chatHelper.K4().l0(
                    ReadMessagePayload(
                        fragment.chatViewModel.W4(),
                        firstVisibleItemId,
                    ),
                )
            }
        }

        // Comparing with true lets a null f() through, so paging runs when it is null or false.
        if (fragment.chatViewModel.l4().f() != true) {
            if (!fragment.chatViewModel.l5() && !fragment.isMentionEnabled) {
                val firstCompletelyVisibleItemIndex =
                    layoutManager.W()
                val lastVisibleIndex = layoutManager.q2()
                // Example: W() 3, q2() 10 and k() 8 give 10 - 3 = 7 <= 8, so with dy < 0 an "up"
                // request is sent.
                if (dy < 0 &&
                    !fragment.chatViewModel.O4() &&
                    lastVisibleIndex - firstCompletelyVisibleItemIndex <= 0 + fragment.chatAdapter.k()
                ) {
                    // isListUpdating is raised before the request; a null n() or payload sends a
                    // null datetime.
                    fragment.isListUpdating = true
                    fragment.messageAdapter.Q(listOf(UUID.randomUUID().toString()))
                    fragment.chatViewModel.S4().O0(
                        fragment.chatViewModel.k5(),
                        MessageRequest(
                            fragment.chatViewModel.W4(),
                            datetime = fragment.chatViewModel.S4().n()?.payload?.datetimeCreate,
                            direction = "up",
                        ),
                    )
                } else if (
                    dy > 0 &&
                    !fragment.chatViewModel.N4() &&
                    lastVisibleIndex + firstCompletelyVisibleItemIndex + 0 >= fragment.chatAdapter.k()
                ) {
                    // Example: q2() 10, W() 3 and k() 12 give 13 >= 12, triggering a "down"
                    // request keyed on the datetimeCreate of g1().
                    fragment.isListUpdating = true
                    fragment.enrollAdapter.Q(listOf(UUID.randomUUID().toString()))
                    fragment.chatViewModel.S4().O0(
                        fragment.chatViewModel.k5(),
                        MessageRequest(
                            fragment.chatViewModel.W4(),
                            datetime = fragment.chatViewModel.S4().g1()?.payload?.datetimeCreate,
                            direction = "down",
                        ),
                    )
                }
            }
        }
        // Runs on every event that does not hit the early return above.
        fragment.forwardSfJob()
    }
}
