/*
 * A Gson request body for fetching an upload URL. The acl field defaults to the private ACL value,
 * and filePath has no default. partTotal is mutable and starts at zero.
 */
package com.talsazo.storage.model.request

import com.talsazo.storage.model.ACL
import com.google.gson.annotations.SerializedName

data class UploadUrlRequest(
    @SerializedName("acl")
    val acl: String? = ACL.Private.value,
    @SerializedName("content_type")
    val contentType: String? = null,
    @SerializedName("part_total")
    var partTotal: Int = 0,
    @SerializedName("expiry")
    val expiry: Int? = null,
    @SerializedName("file_path")
    val filePath: String?
)
