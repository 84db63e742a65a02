/*
 * Gson-mapped visibility settings. Every parameter has a default, so Kotlin emits a no-argument
 * constructor, and keys absent from the JSON keep false or an empty list.
 */
package com.talsazo.preference.model

import com.google.gson.annotations.SerializedName

data class FeatureCustomDataModel(
    @SerializedName("visible_to_is_enable")
    var visibleToIsEnable: Boolean? = false,

    @SerializedName("view_all_country")
    var viewAllCountry: Boolean? = false,

    @SerializedName("visible_to_thai_list")
    var visibleToThaiList: ArrayList<String> = arrayListOf(),

    @SerializedName("visible_to_vietnam_list")
    var visibleToVietnamList: ArrayList<String> = arrayListOf(),

    @SerializedName("visible_to_list")
    var visibleToList: ArrayList<VisibleToList> = arrayListOf()
)
