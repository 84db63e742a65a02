/*
 * Department query parameters; page defaults to 1, pageSize to 999.
 */
package com.talsazo.hrd.data.model.request

data class DepartmentRequest(
    val page: Int = 1,
    val pageSize: Int = 999,
    val subordinate: Boolean,
    val includeSelf: Boolean
)
