package com.talsazo.commo.model.ui

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** An account shown in chat. */
@Parcelize
data class AccountModel(
    var id: Int? = null,
    var name: String? = null,
    var image: String? = null,
    var imageUrl: String? = null
) : Parcelable
