package com.talsazo.hrd.data.model.response.om

import com.google.gson.annotations.SerializedName
import com.talsazo.socket.model.receiver.Role

/** An account from the organisation service. */
data class AccountResponse(
    @SerializedName("id") var id: Int = 0,
    @SerializedName("email") var email: String? = null,
    @SerializedName("full_name") var fullName: String? = null,
    @SerializedName("first_name") var firstName: String? = null,
    @SerializedName("last_name") var lastName: String? = null,
    @SerializedName("image") var image: String? = null,
    @SerializedName("image_url") var imageUrl: String? = null,
    @SerializedName("position_name") var positionName: String? = null,
    @SerializedName("department_name") var departmentName: String? = null,
    @SerializedName("phone_number") var phoneNumber: String? = null,
    @SerializedName("username") var username: String? = null,
    @SerializedName("account_roles") var accountRoles: List<Role>? = null
)
