/*
 * Gson maps an entry's JSON by the SerializedName keys into nested objects: the entry, its
 * content, and that content's provider and type.
 */
package com.talsazo.core.model.response.transaction

import com.google.gson.annotations.SerializedName

/** A content the learner is enrolled in, offered to chat. */
data class MyActivityResponse(
    @SerializedName("id") var id: Int? = null,
    @SerializedName("content") var content: Content? = null
) {

    data class Content(
        @SerializedName("id") var id: Int? = null,
        @SerializedName("name") var name: String? = null,
        @SerializedName("image") var image: String? = null,
        @SerializedName("provider") var provider: Provider? = null,
        @SerializedName("content_type") var contentType: ContentType? = null
    )

    /**
     * id defaults to 0 and is not nullable, so a provider sent without an id reads as 0, the same
     * as a real 0.
     */
    data class Provider(
        @SerializedName("id") var id: Int = 0,
        @SerializedName("name") var name: String? = null
    )

    data class ContentType(
        @SerializedName("code") var code: String? = null,
        @SerializedName("external_code") var externalCode: String? = null
    )
}
