/*
 * Names a section by code string and lists its SubSection entries.
 */
package com.talsazo.hrd.data.model.response.home5

data class HomeSection(val code: String, val sub_section: List<SubSection>)
