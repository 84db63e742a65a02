/*
 * A Gson-mapped wrapper for a "result" list of strings, made Parcelable by the Parcelize plugin's
 * generated code.
 */
package com.talsazo.hrd.data.model.request

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class NewChatRequestResponse(

    @SerializedName("result")
    var result: ArrayList<String> = ArrayList()
) : Parcelable
