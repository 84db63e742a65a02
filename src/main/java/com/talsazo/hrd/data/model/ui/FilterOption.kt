/*
 * One filter choice with every field nullable; child_list nests further options and defaults to
 * null.
 */
package com.talsazo.hrd.data.model.ui

data class FilterOption(val id: Int?,
                        val value: String?,
                        val name: String?,
                        val child_list: List<FilterOption>? = null)
