package com.talsazo.hrd.data.model.response.success.learningplaylist

import com.google.gson.annotations.SerializedName

/** Body that removes collaborators from a playlist: the collaborate ids to delete. */
data class DeleteCollaborateAccount(
    @SerializedName("collaborate_list") var accountDeleteIdList: ArrayList<Int>? = null
) {
    /** The same ids, under the name the presenter reads them by. */
    val collaborateList: ArrayList<Int>? get() = accountDeleteIdList
}
