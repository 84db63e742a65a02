/*
 * Asks for one page of point history, 24 entries unless set, with optional date filters.
 */
package com.talsazo.hrd.data.model.response.success.pointGamification

data class PointHistoriesRequest(
    val page:Int,
    val pageSize:Int = 24,
    val datePeriod: Int? = null,
    val dateStart : String? = null,
    val dateEnd : String? = null
)
