package com.talsazo.core.model.ui

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** The two colours of a new team. */
@Parcelize
data class CreateColorModel(
    var color1: String? = null,
    var color2: String? = null
) : Parcelable
