package com.talsazo.hrd.ui.main.content.minor.pdpa.model.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One subscription a term offers; the screen sends back the chosen ones' ids in
 * TermsAcceptRequest.selectedSubscribeList.
 */
@Parcelize
data class SubscribeResponse(
    val id: Int,
    val name: String? = null
) : Parcelable
