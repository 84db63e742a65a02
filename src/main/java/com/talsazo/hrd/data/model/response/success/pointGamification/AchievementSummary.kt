/*
 * Response carrying point, achievement and badge totals, each defaulting to zero in Data.
 */
package com.talsazo.hrd.data.model.response.success.pointGamification

import com.talsazo.hrd.base.BaseResponse

data class AchievementSummary(
    val data: Data
) : BaseResponse() {
    data class Data(
        val point: Int = 0,
        val achievement: Int = 0,
        val badge: Int = 0
    )
}
