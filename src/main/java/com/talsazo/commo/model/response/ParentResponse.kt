/*
 * Holds the Gson-parsed entry under the self key and the list under parents, both in the nested
 * Organization shape of name, contact, image, level and child-count fields.
 */
package com.talsazo.commo.model.response

import com.google.gson.annotations.SerializedName

data class ParentResponse(
    @SerializedName("self")
    val self: Organization,
    @SerializedName("parents")
    val parents: List<Organization>
) {
    /**
     * Not every parameter has a default, so Gson creates instances without a constructor; a
     * missing key leaves even non-null fields null.
     */
    data class Organization(
        @SerializedName("id")
        val id: Int,
        @SerializedName("image")
        val image: String?,
        @SerializedName("image_url")
        val imageUrl: String?,
        @SerializedName("first_name")
        val firstName: String,
        @SerializedName("middle_name")
        val middleName: String,
        @SerializedName("last_name")
        val lastName: String,
        @SerializedName("email")
        val email: String?,
        @SerializedName("phone_number")
        val phoneNumber: String?,
        @SerializedName("child_count")
        val childCount: Int?,
        @SerializedName("level")
        val level: Int?,
        @SerializedName("position_name")
        val positionName: String? = null,
        @SerializedName("department_name")
        val departmentName: String? = null
    )
}
