/*
 * Holds current and total points; @Parcelize generates Parcelable so it fits in Bundles.
 */
package com.talsazo.hrd.data.model.response.success.criteria

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Criteria(
    val current_point: Int,
    val total_point: Int
) : Parcelable
