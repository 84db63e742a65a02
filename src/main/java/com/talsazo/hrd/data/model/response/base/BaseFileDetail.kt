/*
 * Holds file details that Gson fills from JSON, with each @SerializedName linking a JSON key to a
 * property. Because dictDatetimeUpdate is typed Any?, it keeps whatever JSON shape arrives.
 */
package com.talsazo.hrd.data.model.response.base

import com.talsazo.hrd.data.model.response.home5.FilterUpdate
import com.google.gson.annotations.SerializedName

data class BaseFileDetail(
	@SerializedName("api")
	val api: String = "",
	@SerializedName("config_datetime_update")
	val configDatetimeUpdate: String = "",
	@SerializedName("dict_datetime_update")
	val dictDatetimeUpdate: Any? = null,
	@SerializedName("filter_update")
	val filterUpdate: FilterUpdate? = null,
	@SerializedName("url")
	val url: String = ""
)
