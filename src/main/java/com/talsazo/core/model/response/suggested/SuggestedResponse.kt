/*
 * Gson maps a suggested content's JSON onto this class by the SerializedName keys, with its event
 * program as a nested object. Every field is nullable and defaults to null, so missing keys stay
 * null.
 */
package com.talsazo.core.model.response.suggested

import com.google.gson.annotations.SerializedName

/** A suggested content. */
data class SuggestedResponse(
    @SerializedName("id") var id: Int? = null,
    @SerializedName("content_id") var contentId: Int? = null,
    @SerializedName("content_type") var contentType: String? = null,
    @SerializedName("name") var name: String? = null,
    @SerializedName("code") var code: String? = null,
    @SerializedName("image_url") var imageUrl: String? = null,
    @SerializedName("event_program") var eventProgram: EventProgram? = null
) {

    data class EventProgram(
        @SerializedName("id") var id: Int? = null,
        @SerializedName("name") var name: String? = null
    )
}
