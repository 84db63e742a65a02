/*
 * Adds scroll behaviour to RecyclerViews with a LinearLayoutManager: position queries, a forced
 * scroll to the top, and scroll listeners that slide a bottom LinearLayout in or out, report
 * counts for load-more, or fade a toolbar background in. The bottom-layout listeners call
 * onHideBottomLayout and onShowBottomLayout, which animate only translationY, so the layout needs
 * a measured height for the hide to move it fully off. Each listener-setting function adds another
 * listener on every call, and none are removed here.
 */
package com.talsazo.hrd.extension

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.graphics.Color
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.core.utils.extension.setBackgroundColorExt
import com.talsazo.hrd.data.DataManager
import kotlinx.coroutines.delay
import logging2.Logger

/**
 * Measures how many items lie past the last completely visible one: itemCount minus its position.
 * With 20 items and position 19 visible the result is 1, matching the default index. A non-linear
 * layout manager gives 0; if no item is completely visible, position -1 makes the result itemCount
 * + 1.
 */
fun RecyclerView.shouldLoadMoreAtLast(index: Int = 1): Boolean {
    val lastVisibleItemPosition = (layoutManager as? LinearLayoutManager)?.let { it.itemCount - it.findLastCompletelyVisibleItemPosition() } ?: 0
    return lastVisibleItemPosition == index
}

/**
 * Returns RecyclerView.NO_POSITION when the layout manager is not linear or no item qualifies; by
 * default only completely visible items count.
 */
fun RecyclerView.findFirstVisibleItemPosition(
    isCompletelyVisible: Boolean = true
): Int {
    val layoutManager = layoutManager as? LinearLayoutManager
    return if (isCompletelyVisible) {
        layoutManager?.findFirstCompletelyVisibleItemPosition() ?: RecyclerView.NO_POSITION
    } else {
        layoutManager?.findFirstVisibleItemPosition() ?: RecyclerView.NO_POSITION
    }
}

/**
 * Waits 69 ms, then keeps scrolling to position 0 and waiting again until the first completely
 * visible item is 0. If that position never becomes 0, as with an empty list or a non-linear
 * layout manager returning NO_POSITION, the loop runs until the coroutine is cancelled.
 */
suspend fun RecyclerView.forceScrollToTop() {
    delay(69L)
    while (findFirstVisibleItemPosition() != 0) {
        scrollToPosition(0)
        delay(69L)
    }
}

fun LinearLayout.onHideBottomLayout() {
    val linearLayoutBottomSheet = this
    // Slides the layout down by its own height; visibility is left unchanged, only the translation
    // moves.
    linearLayoutBottomSheet.animate().translationY(this.height.toFloat())
}

/**
 * Slides back to translation 0 and sets VISIBLE when the animation starts, so a layout that was
 * GONE or INVISIBLE appears as it moves in.
 */
fun LinearLayout.onShowBottomLayout() {
    val linearLayoutBottomSheet = this
    linearLayoutBottomSheet.animate().translationY(0.toFloat())
        .setListener(
            object : AnimatorListenerAdapter() {
                override fun onAnimationStart(
                    animation: Animator
                ) {
                    super.onAnimationStart(animation)
                    linearLayoutBottomSheet.visibility = View.VISIBLE
                }
            }
        )
}

/**
 * The layoutManager argument is queried instead of the list's own, so it must be the one attached
 * to this RecyclerView for the positions to match.
 */
fun RecyclerView.setScrollListenerBottomLayout(
    layoutManager: LinearLayoutManager,
    layoutBottom: LinearLayout,
    isShowBottomLayout: Boolean = true
) {
    addOnScrollListener(
        object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(
                recyclerView: RecyclerView,
                newState: Int
            ) {
                super.onScrollStateChanged(recyclerView, newState)
                val first = layoutManager.findFirstVisibleItemPosition()

                // A first visible position of 0, or -1 when nothing is shown, hides the bottom
                // layout; any later position shows it unless isShowBottomLayout is false, in which
                // case it is still hidden at the top but never shown.
                if (first == -1 || first == 0) {
                    layoutBottom.onHideBottomLayout()
                } else {
                    if (isShowBottomLayout) {
                        layoutBottom.onShowBottomLayout()
                    }
                }
            }

            override fun onScrolled(
                recyclerView: RecyclerView,
                dx: Int,
                dy: Int
            ) {
                super.onScrolled(recyclerView, dx, dy)

                val first = layoutManager.findFirstVisibleItemPosition()

                if (first == -1 || first == 0) {
                    layoutBottom.onHideBottomLayout()
                } else {
                    if (isShowBottomLayout) {
                        layoutBottom.onShowBottomLayout()
                    }
                }
            }
        }
    )
}

/**
 * Shows the bottom layout on every scroll event in either direction and never hides it; with
 * isShowBottomLayout false the listener does nothing.
 */
fun RecyclerView.setLiveScrollListenerBottomLayout(
    layoutBottom: LinearLayout,
    isShowBottomLayout: Boolean = true
) {
    addOnScrollListener(
        object : RecyclerView.OnScrollListener() {
            override fun onScrolled(
                recyclerView: RecyclerView,
                dx: Int,
                dy: Int
            ) {
                super.onScrolled(recyclerView, dx, dy)
                if (isShowBottomLayout) {
                    layoutBottom.onShowBottomLayout()
                }
            }
        }
    )
}

/**
 * Passes the raw itemCount and last partly visible position on every onScrolled call, so the
 * callback must decide itself when to load and cope with repeated calls.
 */
fun RecyclerView.setScrollListenerLoadmore(
    layoutManager: LinearLayoutManager,
    callback: (
        itemCount: Int,
        lastVisibleItem: Int
    ) -> Unit
) {
    addOnScrollListener(
        object : RecyclerView.OnScrollListener() {
            override fun onScrolled(
                recyclerView: RecyclerView,
                dx: Int,
                dy: Int
            ) {
                super.onScrolled(recyclerView, dx, dy)
                val totalItemCount = layoutManager.itemCount
                val lastVisibleItem =
                    layoutManager.findLastVisibleItemPosition()
                callback.invoke(totalItemCount, lastVisibleItem)
            }
        }
    )
}

/**
 * Fades the toolbar in by putting an alpha byte before headerBackgroundColor, which must be a
 * six-digit #RRGGBB string for the result to be a valid #AARRGGBB color.
 */
fun RecyclerView.setToolBarFadeListener(
    toolbar: Toolbar,
    mDataManager: DataManager,
    recyclerView: RecyclerView,
    scrollSum: Int
) {
    recyclerView.addOnScrollListener(
        object : RecyclerView.OnScrollListener() {
            // Running scroll total seeded from scrollSum; each listener keeps its own copy, and
            // the caller's value is not updated.
            var scrollSums: Int = scrollSum

            override fun onScrollStateChanged(
                recyclerView: RecyclerView,
                newState: Int
            ) {
                super.onScrollStateChanged(recyclerView, newState)
            }

            override fun onScrolled(
                view: RecyclerView,
                x: Int,
                y: Int
            ) {
                Logger.d("onScrolled x:${x}y:${y}sum$scrollSums")
                // Adds the vertical delta, so scrolling up lowers the total; there is no floor,
                // and a negative total falls to the transparent branch.
                this.scrollSums += y
                // Above 381 the total is held at 381, so the toolbar stays opaque.
                if (this.scrollSums > 381) {
                    this.scrollSums = 381
                }

                when {
                    // Thresholds are checked from highest down and the first match wins: a total
                    // of 130 passes > 120 and gets CC, while 201 to 381 use the base color
                    // unchanged.
                    this.scrollSums > 200 -> {
                        toolbar.setBackgroundColorExt(mDataManager.headerBackgroundColor)
                    }
                    this.scrollSums > 180 -> {
                        val hexColor = "#E6${mDataManager.headerBackgroundColor.replace("#", "")}"
                        toolbar.setBackgroundColorExt(hexColor)
                    }
                    this.scrollSums > 150 -> {
                        val hexColor = "#D9${mDataManager.headerBackgroundColor.replace("#", "")}"
                        toolbar.setBackgroundColorExt(hexColor)
                    }
                    this.scrollSums > 120 -> {
                        val hexColor = "#CC${mDataManager.headerBackgroundColor.replace("#", "")}"
                        toolbar.setBackgroundColorExt(hexColor)
                    }
                    this.scrollSums > 100 -> {
                        val hexColor = "#B3${mDataManager.headerBackgroundColor.replace("#", "")}"
                        toolbar.setBackgroundColorExt(hexColor)
                    }
                    this.scrollSums > 80 -> {
                        val hexColor = "#A6${mDataManager.headerBackgroundColor.replace("#", "")}"
                        toolbar.setBackgroundColorExt(hexColor)
                    }
                    this.scrollSums > 50 -> {
                        val hexColor = "#80${mDataManager.headerBackgroundColor.replace("#", "")}"
                        toolbar.setBackgroundColorExt(hexColor)
                    }
                    else -> {
                        // At 50 or below, negative totals included, the background is cleared to
                        // fully transparent.
                        toolbar.setBackgroundColor(Color.TRANSPARENT)
                    }
                }
            }
        }
    )
}
