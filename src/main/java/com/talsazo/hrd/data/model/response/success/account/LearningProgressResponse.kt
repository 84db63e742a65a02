/*
 * Wraps a list of LearningProgress entries with the response's api name, count, update timestamps
 * and filter update, none of which has a default.
 */
package com.talsazo.hrd.data.model.response.success.account

import com.talsazo.hrd.data.model.response.home5.FilterUpdate

data class LearningProgressResponse(
    val api: String,
    val config_datetime_update: String,
    val count: Int,
    val datetime_update: String,
    val dict_datetime_update: String,
    val filter_update: FilterUpdate,
    val data: List<LearningProgress>
)
