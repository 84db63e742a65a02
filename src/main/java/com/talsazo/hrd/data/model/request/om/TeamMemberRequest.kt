/*
 * Describes a team membership change: team id, one account id, a list of account ids and a
 * contact-person flag.
 */
package com.talsazo.hrd.data.model.request.om

import com.google.gson.annotations.SerializedName

data class TeamMemberRequest (
    @SerializedName("team_id")
    val teamId : Int? = null,
    @SerializedName("account_id")
    val teamAccountId : Int? = null,
    @SerializedName("accounts")
    val accounts : Account? = null,
    @SerializedName("is_contact_person")
    val contactPerson : ContactPerson? = null
) {
    /**
     * Gson nests this under the same key, giving {"is_contact_person":{"is_contact_person":true}}.
     */
    data class ContactPerson(
        @SerializedName("is_contact_person")
        val isContactPerson: Boolean? =null
    )
    /**
     * The outer field wraps this, so ids [3,5] serialize as {"accounts":{"accounts":[3,5]}}.
     */
    data class Account(
        @SerializedName("accounts")
        val accounts : ArrayList<Int> ? = null
    )
}
