package com.talsazo.hrd.data.model.response.base

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** A file uploaded to a form or question. */
@Parcelize
data class BaseUpload(
    var id: Int? = null,
    var file: String? = null,
    var name: String? = null
) : Parcelable
