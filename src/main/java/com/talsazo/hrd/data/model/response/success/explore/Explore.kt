package com.talsazo.hrd.data.model.response.success.explore

import com.google.gson.annotations.SerializedName

/** An explore section with its contents. */
data class Explore(
    var app: String? = null,
    var date: String? = null,
    var result: ArrayList<Content>? = null
) {

    data class Content(
        var id: Int? = null,
        var name: String? = null,
        var image: String? = null,
        var content_type: String? = null,
        val code: String? = null,
        var title: String? = null,
        @SerializedName("menu_detail") var menuDetail: MenuDetail? = null
    )

    /** A custom menu entry: its label and the link it opens. */
    data class MenuDetail(
        var name: String? = null,
        var custom_link: String? = null
    )
}
