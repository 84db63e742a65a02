package com.talsazo.hrd.data.model.response.success.publicrequest

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** A place of a public request; the request form hands the lists on in intent extras. */
@Parcelize
data class Location(
    var id: Int? = null,
    var name: String? = null,
    var continent: String? = null,
    var label: String? = null
) : Parcelable
