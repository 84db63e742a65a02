/*
 * Models a paged point-history response: Data holds the page numbers, counts and a results list,
 * and each History entry carries a time, an activity, a point amount and a Detail with a name and
 * code.
 */
package com.talsazo.hrd.data.model.response.success.pointGamification

import com.talsazo.hrd.base.BaseResponse
import java.util.Date

data class PointHistories(
    val data :Data,
) : BaseResponse(){
    data class Data(
        val page : Int,
        val page_size : Int,
        val next : Int? = null,
        val previous : Int,
        val count : Int,
        val total : Int,
        val results : List<History>
    )
    data class History(
        val datetime : Date,
        val activity : String,
        val point : Int,
        val detail : Detail
    )
    data class Detail(
        val name : String,
        val code : String
    )
}
