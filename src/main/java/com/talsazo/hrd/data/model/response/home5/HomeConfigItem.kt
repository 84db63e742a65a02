/*
 * Describes one home screen block: its type selects the kind of block and its content_list names
 * sections.
 */
package com.talsazo.hrd.data.model.response.home5

import com.talsazo.hrd.util.HomeConfigType
import com.talsazo.hrd.util.Section

data class HomeConfigItem(
  val content_list: List<Section>,
  val title: String,
  val type: HomeConfigType
) {
  /**
   * Pairs a Section code with a title; sub_section entries are untyped.
   */
  data class Content(
    val code: Section,
    val sub_section: List<Any>,
    val title: String
  )
}
