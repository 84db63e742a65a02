/*
 * Search text plus paging, defaulting to page 1 with 24 items per page.
 */
package com.talsazo.core.model.request.transaction

data class MyActivityRequest(
    val search: String? = null,
    val page: Int = 1,
    val pageSize: Int = 24
)
