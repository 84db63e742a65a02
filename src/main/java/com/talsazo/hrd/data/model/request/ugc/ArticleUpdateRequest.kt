/*
 * Holds article fields for an update, each mapped by Gson to a snake_case JSON key and defaulting
 * to null. Under Gson's default settings, null fields are left out, so only the fields that are
 * set get serialized.
 */
package com.talsazo.hrd.data.model.request.ugc

import com.google.gson.annotations.SerializedName

class ArticleUpdateRequest(
    @SerializedName("duration")
    val duration:String? = null,
    @SerializedName("name_content")
    val nameContent:String? = null,
    @SerializedName("category")
    val category:Int? = null,
    @SerializedName("desc")
    val desc:String? = null,
    @SerializedName("image")
    val image:String? = null,
    @SerializedName("tag_list")
    val tagList:ArrayList<Int>? = null,
    @SerializedName("image_article_id")
    val imageArticleId:Int? = null,
    @SerializedName("content")
    val content:String? = null,
)
