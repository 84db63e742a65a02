package com.talsazo.hrd.data.model.response.base

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** Status of a submitted exam or form with the user's score. */
@Parcelize
data class BaseStatus(
    val status: Int? = null,
    val user_score: Float? = null
) : Parcelable
