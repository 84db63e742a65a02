package com.talsazo.hrd.data.model.response.success.learningplaylist

import com.google.gson.annotations.SerializedName

/** Body that publishes a playlist. */
data class PostPlaylistPublishStatus(
    @SerializedName("content_period_publish") var contentPeriodPublish: ContentPeriodPublish? = null,
    @SerializedName("is_permission") var isPermission: Boolean? = null,
    @SerializedName("account_list") var accountList: ArrayList<Int?>? = null
)
