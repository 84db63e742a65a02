/*
 * Groups a section's menu entries and nested SubSectionX items under one code and type string.
 */
package com.talsazo.hrd.data.model.response.home5

data class SubSection(
    val code: String,
    val list: List<MenuDetail>,
    val sub_section: List<SubSectionX>,
    val type: String
)
