package com.talsazo.hrd.data.model.request

import com.google.gson.annotations.SerializedName

/**
 * The reason a learner gives for cancelling an enrolment. The screens name the ids after the
 * content they cancel, so each name is a field of its own; unset ones are left out of the body.
 */
data class CancelContentRequest(
    @SerializedName("reason")
    val reason: String? = null,
    @SerializedName("content_id")
    val contentId: Int? = null,
    @SerializedName("content_type_id")
    val contentTypeId: Int? = null,
    @SerializedName("transaction_id")
    val transactionId: Int? = null,
    @SerializedName("learning_path_id")
    val learningPathId: Int? = null,
    @SerializedName("content")
    val content: String? = null,
    @SerializedName("user_id")
    val userId: Int? = null,
    @SerializedName("id")
    val id: Int? = null
)
