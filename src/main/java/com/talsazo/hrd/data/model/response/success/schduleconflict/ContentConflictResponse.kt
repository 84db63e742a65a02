package com.talsazo.hrd.data.model.response.success.schduleconflict

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/** Contents whose schedules clash with the one being enrolled; handed to the conflict screen as an extra. */
@Parcelize
data class ContentConflictResponse(
    var content: ContentConflict,
    var results: ArrayList<ContentConflict> = arrayListOf(),
    var total: Int? = null,
    var is_override: Boolean = false,
    var is_cancelable: Boolean = false,
    @SerializedName("cancel_reason_list") var cancelReasonList: ArrayList<ChoiceCancelContent>? = null
) : Parcelable
