/*
 * Parcelable holder of an id plus new and confirm password strings, both reassignable; the force
 * flag defaults to false.
 */
package com.talsazo.hrd.data.model.request

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ResetPasswordForce (
    val id: Int,
    var new_password: String,
    var confirm_password: String,
    val is_force_reset_password: Boolean = false
) : Parcelable
