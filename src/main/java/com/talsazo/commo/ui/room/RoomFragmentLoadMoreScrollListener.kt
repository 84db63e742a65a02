/*
 * Watches downward scrolls of the room list and asks for the next page once the end comes into
 * view. It does so only when no load is running, the last page has not been reached and no
 * load-more is pending. The page request uses the last shown room's datetimeLatestMessage and the
 * fragment's tabType.
 */
package com.talsazo.commo.ui.room

/**
 * Scroll listener extracted from RoomFragment; loads the next page of rooms near the end of the list
 */
class RoomFragmentLoadMoreScrollListener(private val fragment: RoomFragment) :
    androidx.recyclerview.widget.RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: androidx.recyclerview.widget.RecyclerView, dx: Int, dy: Int) {
        // Upward scrolls and purely horizontal scrolls (dy <= 0) never trigger a fetch.
        if (dy > 0) {
            val layoutManager: androidx.recyclerview.widget.LinearLayoutManager =
                fragment.binding.rvRoom.layoutManager as androidx.recyclerview.widget.LinearLayoutManager
            val visibleItemCount: Int = layoutManager.childCount
            val totalItemCount: Int = layoutManager.itemCount
            val pastVisibleItems: Int = layoutManager.findLastVisibleItemPosition()
            if (fragment.roomViewModel.loading.value != true) {
                if (!fragment.roomViewModel.endOfPage) {
                    if (!fragment.isLoadMore) {
                        // Example: 5 children, last visible position 15 and 20 items give 5 + 15 =
                        // 20 >= 20, so the fetch starts.
                        if ((visibleItemCount + pastVisibleItems) >= totalItemCount) {
                            // This flag is set before the request, so later scroll events send no
                            // duplicate fetch until it is reset.
                            fragment.isLoadMore = true
                            // An empty adapter list passes a null datetime.
                            fragment.roomViewModel.input.fetchRooms(
                                fragment.roomAdapter.currentList.lastOrNull()?.datetimeLatestMessage,
                                fragment.tabType
                            )
                        }
                    }
                }
            }
        }
    }
}
