package com.talsazo.hrd.data.model.response.success.search

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** A search phrase suggested to the learner. */
@Parcelize
data class SearchSuggestion(
    var phrase: String? = null,
    var id: Int? = null,
    var type: String? = null
) : Parcelable
