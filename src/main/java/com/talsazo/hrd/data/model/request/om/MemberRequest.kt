/*
 * Carries a member lookup by id with paging and a contact-person filter.
 */
package com.talsazo.hrd.data.model.request.om

class MemberRequest(
    val id : String,
    val page: Int? = 1,
    val pageSize: Int? = 24,
    val isContactPerson : Boolean? = null
)
