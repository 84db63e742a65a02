package com.talsazo.hrd.data.model.response.success.exam

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** An exam attempt as started; section is the id of the section the test opens on. */
@Parcelize
data class ExamStart(
    var id: Int? = null,
    var section: Int = 0,
    var datetime_start: String? = null,
    var duration: Int? = null
) : Parcelable
