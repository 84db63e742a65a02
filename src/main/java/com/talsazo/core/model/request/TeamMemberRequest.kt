/*
 * Team membership request body for Gson with all fields optional; the account list and
 * contact-person flag each sit in a nested object repeating the outer key, so accounts serializes
 * as {"accounts":{"accounts":[...]}}.
 */
package com.talsazo.core.model.request

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class TeamMemberRequest(
    @SerializedName("team_id") val teamId: Int? = null,
    @SerializedName("account_id") val teamAccountId: Int? = null,
    @SerializedName("accounts") val accounts: Account? = null,
    @SerializedName("is_contact_person") val contactPerson: ContactPerson? = null,
) {
    data class Account(
        @SerializedName("accounts") val accounts: ArrayList<Int>? = null,
    )
    data class ContactPerson(
        @SerializedName("is_contact_person") val isContactPerson: Boolean? = null,
    )
}
