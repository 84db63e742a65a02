package com.talsazo.hrd.base

/**
 * A paged list screen: onLoadMore asks for the page after the last one loaded, and
 * onLoadMoreSuccess runs once that page has been shown.
 */
interface BaseOnLoadMoreListener {
    fun onLoadMore(page_next: Int)
    fun onLoadMoreSuccess()
}
