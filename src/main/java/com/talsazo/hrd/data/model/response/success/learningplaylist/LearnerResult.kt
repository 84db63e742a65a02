package com.talsazo.hrd.data.model.response.success.learningplaylist

import com.google.gson.annotations.SerializedName

/** A learner's progress in a playlist. */
data class LearnerResult(
    @SerializedName("account") var account: PlaylistAccount? = null,
    @SerializedName("count_material") var countMaterial: Int? = null,
    @SerializedName("count_material_complete") var countMaterialComplete: Int? = null,
    @SerializedName("percent") var percent: Int = 0
)
