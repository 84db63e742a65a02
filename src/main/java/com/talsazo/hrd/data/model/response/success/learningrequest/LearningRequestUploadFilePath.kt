/*
 * File record without SerializedName, so JSON keys must match property names exactly.
 */
package com.talsazo.hrd.data.model.response.success.learningrequest

data class LearningRequestUploadFilePath(
	val file: String? = null,
	val file_name: String? = null,
	val id: Int? = null
)
