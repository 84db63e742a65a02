/*
 * Response that extends BaseResponse and nests one boolean under data, which Gson reads from
 * is_completed_modal.
 */
package com.talsazo.hrd.data.model.response.success.pointGamification

import com.talsazo.hrd.base.BaseResponse
import com.google.gson.annotations.SerializedName

data class ChallengeCompleted(
    val data: Data
) : BaseResponse(){

    data class Data(
        @SerializedName("is_completed_modal")
        val isCompletedModal: Boolean
    )
}
