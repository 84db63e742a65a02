/*
 * Parcelable, Gson-mapped pair of an application value and a total count.
 */
package com.talsazo.hrd.data.model.request

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Both fields are mutable and default to null.
 */
@Parcelize  data class chatNoti(
    @SerializedName("application")
    var application: String? = null,
    @SerializedName("total")
    var total: Int? = null):Parcelable
