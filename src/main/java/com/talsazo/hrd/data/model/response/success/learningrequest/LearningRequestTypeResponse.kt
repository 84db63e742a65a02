/*
 * Gson model for one learning request type: its id, name, owning section id and whether it is
 * related.
 */
package com.talsazo.hrd.data.model.response.success.learningrequest

import com.google.gson.annotations.SerializedName

data class LearningRequestTypeResponse(

	@field:SerializedName("id")
	val id: Int? = null,

	@field:SerializedName("name")
	val name: String? = null,

	@field:SerializedName("section_id")
	val sectionId: Int? = null,

	@field:SerializedName("is_related")
	val isRelated: Boolean? = false
)
