/*
 * Paged member lookup for one id, defaulting to page 1 of 24 items.
 */
package com.talsazo.core.model.request

class MemberRequest(
    val id: String,
    val page: Int? = 1,
    val pageSize: Int? = 24,
    val isContactPerson: Boolean? = null,
)
