package com.talsazo.hrd.data.model.response.success.schduleconflict

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** A reason offered for cancelling a content. */
@Parcelize
data class ChoiceCancelContent(
    var id: Int = 0,
    var name: String = "",
    var value: String? = null,
    var is_display: Boolean = true
) : Parcelable
