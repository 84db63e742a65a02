/*
 * Describes a learning-result certificate: its URL, file name, id and name.
 */
package com.talsazo.hrd.data.model.response.success.externaltraining

import com.google.gson.annotations.SerializedName

/**
 * Only name is a var, so it can be changed after parsing while the other fields stay fixed.
 */
data class ExternalTrainingLearningResultCertificateResponse(
    @SerializedName("certificate_url")
    val certificateUrl: String? = null,

    @SerializedName("file_name")
    val fileName: String? = null,

    @SerializedName("id")
    val id: Int? = null,

    @SerializedName("name")
    var name: String? = null
)
