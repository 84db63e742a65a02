/*
 * Gson fills unpinNewsList from JSON key results and pinNewsList from results_pin, while the
 * update stamps stay plain strings.
 */
package com.talsazo.hrd.data.model.response.home5

import com.google.gson.annotations.SerializedName
import java.util.Date

data class HomeNews(
    val api: String,
    val config_datetime_update: String,
    val datetime_update: String,
    val dict_datetime_update: String,
    val filter_update: FilterUpdate,
    @SerializedName("results")
    val unpinNewsList: List<News>,
    @SerializedName("results_pin")
    val pinNewsList: List<News>,
) {
    /**
     * Each news item types datetime_update as Date, unlike the outer string stamps.
     */
    data class News(
        val datetime_update: Date,
        val short_desc: String,
    ) : BaseHomeModel()
}
