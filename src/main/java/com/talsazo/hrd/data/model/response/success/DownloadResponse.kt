/*
 * Holds an id, uuid and name that Gson fills from the JSON keys of the same names.
 */
package com.talsazo.hrd.data.model.response.success

import com.google.gson.annotations.SerializedName

class DownloadResponse(
        @SerializedName(value = "id")
        val id: String,
        @SerializedName(value = "uuid")
        val uuid: String,
        @SerializedName(value = "name")
        val name: String
)
