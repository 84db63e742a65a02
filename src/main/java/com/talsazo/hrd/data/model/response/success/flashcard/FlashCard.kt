package com.talsazo.hrd.data.model.response.success.flashcard

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** A flash card set. */
@Parcelize
data class FlashCard(
    var id: Int? = null,
    var name: String? = null
) : Parcelable
