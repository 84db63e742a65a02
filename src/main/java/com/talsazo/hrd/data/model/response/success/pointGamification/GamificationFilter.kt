/*
 * Parcelable filter holding an optional date period, start, end and department, all null by
 * default.
 */
package com.talsazo.hrd.data.model.response.success.pointGamification

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class GamificationFilter(
    val datePeriod: Int? = null,
    val dateStart: String? = null,
    val dateEnd: String? = null,
    val department: Int? = null,
) : Parcelable
