package com.talsazo.hrd.data.model.response.success.exam

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** An exam attempt as started: its sections with their questions. */
@Parcelize
data class ExamStart(
    var id: Int? = null,
    var section: ArrayList<Section>? = null,
    var datetime_start: String? = null,
    var duration: Int? = null
) : Parcelable
