/*
 * One home highlight: id, image and title are required, while the content fields and external link
 * are nullable.
 */
package com.talsazo.hrd.data.model.response.home5

data class HomeHighlight(
  val content_id: Int?,
  val content_image: String?,
  val content_name: String?,
  val content_type: ContentType?,
  val external_link: String?,
  val id: Int,
  val image: String,
  val title: String
)
