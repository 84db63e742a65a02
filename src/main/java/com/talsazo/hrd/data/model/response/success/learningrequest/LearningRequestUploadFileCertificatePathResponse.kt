/*
 * Gson model holding just the id returned for an uploaded certificate file.
 */
package com.talsazo.hrd.data.model.response.success.learningrequest

import com.google.gson.annotations.SerializedName

data class LearningRequestUploadFileCertificatePathResponse(

	@field:SerializedName("id")
	val id: Int? = null
)
