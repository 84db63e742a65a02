/*
 * Holds the section and slot IDs read from the JSON keys section_id and slot_id.
 */
package com.talsazo.hrd.data.model.response.success.material

import com.google.gson.annotations.SerializedName

data class DependencyUnlockResponse(
    @SerializedName("section_id")
    val sectionId: Int,
    @SerializedName("slot_id")
    val slotId: Int,
)
