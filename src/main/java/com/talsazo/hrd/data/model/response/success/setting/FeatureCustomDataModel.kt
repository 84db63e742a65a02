/*
 * Gson maps visibility settings onto this class: two nullable flags default to false and three
 * lists start empty, one of them holding id and value pairs.
 */
package com.talsazo.hrd.data.model.response.success.setting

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
    var visibleToList: ArrayList<VisibleToList> = arrayListOf(),
)
