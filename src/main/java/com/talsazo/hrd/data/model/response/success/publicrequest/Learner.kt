package com.talsazo.hrd.data.model.response.success.publicrequest

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** A learner named in a public request, with the expenses allowed. */
@Parcelize
data class Learner(
    var id: Int? = null,
    var code: String? = null,
    var email: String? = null,
    var first_name: String? = null,
    var last_name: String? = null,
    var image: String? = null,
    var organization: String? = null,
    var evp: String? = null,
    var job_band: String? = null,
    var department: String? = null,
    var business: String? = null,
    var cost_center: String? = null,
    var room_expense: Int? = null,
    var pocket_expense: Int? = null,
    var clothes_expense: Int? = null,
    var is_edit_room_expense: Boolean? = null,
    var is_edit_pocket_expense: Boolean? = null,
    var is_edit_clothes_expense: Boolean? = null
) : Parcelable
