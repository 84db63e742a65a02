/*
 * Carries paging values, defaulting to page 1 with 24 items, plus an optional search term left
 * null by default.
 */
package com.talsazo.hrd.data.model.request

class PagingRequest (
    val page: Int = 1,
    val pageSize: Int = 24,
    val search: String? = null
)
