/*
 * Wraps a continue-list reply: count and HomeContinueItem results, plus several update timestamps
 * as strings and a FilterUpdate.
 */
package com.talsazo.hrd.data.model.response.home5

data class HomeContinueResponse(
  val api: String,
  val config_datetime_update: String,
  val count: Int,
  val datetime_update: String,
  val dict_datetime_update: String,
  val filter_update: FilterUpdate,
  val results: List<HomeContinueItem>
)
