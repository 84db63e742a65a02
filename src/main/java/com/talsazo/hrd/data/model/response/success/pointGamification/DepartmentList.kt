/*
 * Paged response that extends BaseResponse: data holds paging numbers and a results list of
 * department id and name pairs.
 */
package com.talsazo.hrd.data.model.response.success.pointGamification

import com.talsazo.hrd.base.BaseResponse

data class DepartmentList(
    val data: Data
): BaseResponse() {

    /**
     * With no SerializedName here, Gson matches JSON keys to these names as written, such as
     * page_size.
     */
    data class Data(
        val page: Int,
        val page_size: Int,
        val next: Int? = null,
        val previous: Int,
        val count: Int,
        val total: Int,
        val results: List<DepartmentDetail>
    )

    data class DepartmentDetail(
        val id: Int = 0,
        val name: String = "",
    )
}
