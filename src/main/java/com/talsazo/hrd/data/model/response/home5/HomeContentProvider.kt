/*
 * Extends BaseHomeModel with a provider description, an instructor count and a list of instructor
 * strings.
 */
package com.talsazo.hrd.data.model.response.home5

data class HomeContentProvider(
  val desc: String? = "",
  val instructor_count: Int? = 0,
  val instructor_list: List<String>
): BaseHomeModel()
