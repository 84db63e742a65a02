/*
 * Drives paging from scroll events: each downward scroll checks the view model's loading flag, its
 * last-page state and the fragment's isLoadingMore guard, then compares the visible range with the
 * item count.
 */
package com.talsazo.hrd.ui.commo.room

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

// Requests the next page of rooms once the list is scrolled down to its end.
class ScrollListener(
    private val fragment: RoomFragment
) : RecyclerView.OnScrollListener() {

    /**
     * The layout manager is read from fragment.binding, not from the recyclerView argument. The
     * cast throws if it is not a LinearLayoutManager.
     */
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // Only downward movement (dy > 0) can trigger a load. Upward or horizontal scrolls do
        // nothing.
        if (dy > 0) {
            val layoutManager =
                fragment.binding.recyclerView.layoutManager as LinearLayoutManager
            val visibleItemCount = layoutManager.childCount

            val totalItemCount = layoutManager.itemCount
            val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()

            // A null loading value counts as not loading.
            if (!(fragment.getRoomViewModelOf().loading.value ?: false)) {
                val isLastPage = fragment.getRoomViewModelOf().isLastPage()

                if (!isLastPage && !fragment.isLoadingMore) {
                    // Example: with 10 children visible, the first at position 40 and 50 items in
                    // total, 10 + 40 = 50 >= 50 triggers a load, while first position 39 does not.
                    if ((visibleItemCount + firstVisibleItemPosition) >= totalItemCount) {
                        // The guard is set before the request, so further scroll events during the
                        // load cannot start a duplicate request.
                        fragment.isLoadingMore = true
                        // The cursor is the last adapter item's datetimeLatestMessage, or null
                        // when the list is empty. It is sent along with the fragment's
                        // selectedGroupType.
                        fragment.getRoomViewModelOf().pager
                            .loadRoomsBefore(
                                fragment.getRoomAdapterOf()
                                    .currentList
                                    .lastOrNull()
                                    ?.datetimeLatestMessage,
                                fragment.selectedGroupType
                            )
                    }
                }
            }
        }
    }
}
