package com.talsazo.hrd.data.model.response.success.learningplaylist

import com.google.gson.annotations.SerializedName

/** Who a playlist is published to and for how long. */
data class PlaylistPublishStatus(
    @SerializedName("is_permission") var isPermission: Boolean? = null,
    @SerializedName("content_period_publish") var contentPeriodPublish: ContentPeriodPublish,
    @SerializedName("account_list") var accountList: ArrayList<Int?>? = null
)
