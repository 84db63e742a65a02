/*
 * Describes a room to create as Gson-mapped JSON: a room type, the target ids and optional name,
 * media, coordinator and action type. Each nested class maps one nested JSON object.
 */
package com.talsazo.socket.model.room

import com.google.gson.annotations.SerializedName

data class InitialRoom(

    @SerializedName(value = "type")
    val type: Int,

    @SerializedName(value = "target_ids")
    val receiverIdList: List<Int>,

    @SerializedName(value = "name")
    val name: String? = null,

    @SerializedName(value = "media")
    val media: Media? = null,

    @SerializedName(value = "coordinator")
    val coordinator: Coordinator? = null,

    @SerializedName(value = "action_type")
    val actionType: Int? = null,

    ) {

    data class Media(

        @SerializedName(value = "original")
        val original: File? = null,

        @SerializedName(value = "thumbnail")
        val thumbnail: File? = null
    )

    /**
     * fileName is bound to the JSON key thumbnail, not to a name key.
     */
    data class File(

        @SerializedName(value = "key")
        val key: String? = null,

        @SerializedName(value = "url")
        val url: String? = null,

        @SerializedName(value = "thumbnail")
        val fileName: String? = null,
    )

    /**
     * Neither field has a default, so Kotlin callers must pass both, even as null.
     */
    data class Coordinator(

        @SerializedName(value = "coordinator_id")
        val coordinatorId: Int?,

        @SerializedName(value = "coordinator_type")
        val coordinatorType: Int?,
    )
}
