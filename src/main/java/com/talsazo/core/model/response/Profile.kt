/*
 * Holds a user profile parsed from JSON, and it can be passed between Android components as a
 * Parcelable. Gson matches JSON keys to fields by their property names unless a field sets
 * @SerializedName. isAcceptedTerms reads "is_accepted_active_consent" first and also accepts
 * "is_accepted_term" or "is_accepted_terms".
 */
package com.talsazo.core.model.response

import android.os.Parcelable
import com.talsazo.commo.model.ui.Abilities
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Kotlin callers must pass id, code and learning_path_view, since those have no defaults. The var
 * fields, such as the consent flag, creator and admin flags and expense settings, can be changed
 * after parsing. Equality compares every constructor field.
 */
@Parcelize
data class Profile(
    val id: Int,
    val code: String?,
    val first_name: String? = null,
    val last_name: String? = null,
    val name: String? = null,
    val email: String? = null,
    val phone: String? = null,
    val image: String? = null,
    val image_url: String? = null,
    val department: String? = null,
    val position: String? = null,
    val date_joined: String? = null,
    val is_active: Boolean? = false,
    val username: String? = null,
    val payload: String? = null,
    val is_force_reset_password: Boolean? = false,
    val token: String? = "",
    @SerializedName("is_accepted_data_consent")
    var isAcceptedDataConsent: Boolean? = false,
    @SerializedName("is_accepted_privacy")
    val isAcceptedPrivacy: Boolean? = false,
    @SerializedName(value = "is_accepted_active_consent", alternate = ["is_accepted_term", "is_accepted_terms"])
    val isAcceptedTerms: Boolean? = false,
    val is_team_dashboard: Boolean? = false,
    val is_superuser: Boolean? = false,
    var is_creator: Boolean? = false,
    val learning_path_view: Int?,
    val abilities: Abilities? = null,
    var isAdmin: Boolean? = false,
    @SerializedName("is_edit_pocket_expense")
    var isEditPocketExpense: Boolean? = false,
    @SerializedName("is_edit_room_expense")
    var isEditRoomExpense: Boolean? = false,
    @SerializedName("is_edit_clothes_expense")
    var isEditClothesExpense: Boolean? = false,
    @SerializedName("room_expense")
    var roomExpense: Double? = null,
    @SerializedName("pocket_expense")
    var pocketExpense: Double? = null,
    @SerializedName("clothes_expense")
    var clothesExpense: Double? = null,
    @SerializedName("currency")
    val currency: String? = null
) : Parcelable
