/*
 * Carries a content's theme, its colours, path heights and images, in a nested Config. @Parcelize
 * generates the Parcelable code for both classes, so adding a field needs no hand-written parcel
 * methods.
 */
package com.talsazo.hrd.data.model.response.base

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** Colours of a content's theme. */
@Parcelize
data class BaseThemeConfig(
    var config: Config? = null
) : Parcelable {

    /**
     * Every non-null field has a default (blank strings, zero heights or empty lists), so a Config
     * built without arguments needs no null checks for them.
     */
    @Parcelize
    data class Config(
        var primary_color: String? = null,
        var text_color: String = "",
        var background_color: String? = null,
        var main_color: String = "",
        var section_list_button_color: String = "",
        var section_list_button_inactive_color: String = "",
        var sub_text_color: String = "",
        var tertiary_text_color: String = "",
        var section_box_text_color: String = "",
        var path_color: String = "",
        var pass_path_color: String = "",
        var pass_inner_path_color: String = "",
        var path_height: Int = 0,
        var pass_path_height: Int = 0,
        var inner_pass_path_height: Int = 0,
        var start_point_image: String? = null,
        var end_point_image: String? = null,
        var user_point_image: String? = null,
        var material_background_image: String? = null,
        var background_image: String? = null,
        var overview_background_color: String? = null,
        var section_image_list: List<String> = listOf(),
        var element_image_list: List<String> = listOf()
    ) : Parcelable
}
