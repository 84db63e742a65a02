package com.talsazo.hrd.data.model.response.base

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** Colours of a content's theme. */
@Parcelize
data class BaseThemeConfig(
    var config: Config? = null
) : Parcelable {

    @Parcelize
    data class Config(
        var primary_color: String? = null,
        var secondary_color: String? = null,
        var text_color: String? = null,
        var background_color: String? = null,
        var section_image_list: ArrayList<String> = arrayListOf(),
        var element_image_list: ArrayList<String> = arrayListOf()
    ) : Parcelable
}
