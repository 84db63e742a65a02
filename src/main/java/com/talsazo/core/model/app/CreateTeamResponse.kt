/*
 * Maps the JSON body for a created team, with an optional nested color; only the id fields are
 * non-null, and isMember is false unless given.
 */
package com.talsazo.core.model.app

import com.google.gson.annotations.SerializedName

class CreateTeamResponse(

    @SerializedName("id")
    val id: String,

    @SerializedName("name")
    val name: String?,

    @SerializedName("desc")
    val desc: String?,

    @SerializedName("color")
    val color: CreateColor?,

    @SerializedName("is_member")
    val isMember: Boolean = false

) {
    /**
     * The two color stop strings are optional and independent of each other.
     */
    class CreateColor(
        @SerializedName("id")
        val id: String,

        @SerializedName("color_stops1")
        val colorStops1: String?,

        @SerializedName("color_stops2")
        val colorStops2: String?

    )
}
