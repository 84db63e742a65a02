/*
 * Reads a profile record from JSON into a parcelable model, and converts it into the core Profile
 * type. Gson fills each field from its SerializedName key. Every property has a default, so a key
 * missing from the JSON leaves null, false or an empty list. The extension function accepts a null
 * OmProfile and replaces absent values with fixed fallbacks, so the caller always gets a Profile.
 */
package com.talsazo.commo.model.ui

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.talsazo.core.model.receiver.Role
import com.talsazo.core.model.response.Profile
import kotlinx.parcelize.Parcelize

/**
 * Parcelize writes every primary-constructor property, so Abilities and Role must be types a
 * Parcel can hold. countLearner has no SerializedName, so Gson matches it by its own field name.
 * isAcceptedTerm is filled from any of three JSON keys.
 */
@Parcelize
data class OmProfile(
    @SerializedName("id")
    var id: Int? = null,
    @SerializedName("code")
    var code: String? = null,
    @SerializedName("email")
    var email: String? = null,
    @SerializedName("username")
    var username: String? = null,
    @SerializedName("title")
    var title: String? = null,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("first_name")
    var firstName: String? = null,
    @SerializedName("middle_name")
    var middleName: String? = null,
    @SerializedName("last_name")
    var lastName: String? = null,
    @SerializedName("image")
    var image: String? = null,
    @SerializedName("image_url")
    var imageUrl: String? = null,
    @SerializedName("phone_number")
    var phoneNumber: String? = null,
    @SerializedName("phone_phone_number")
    var phonePhoneNumber: String? = null,
    @SerializedName("address")
    var address: String? = null,
    @SerializedName("position_name")
    var positionName: String? = null,
    @SerializedName("department_id")
    var departmentId: Int? = null,
    @SerializedName("department_name")
    var departmentName: String? = null,
    @SerializedName("extra")
    var extra: String? = null,
    @SerializedName("date_start")
    var dateStart: String? = null,
    @SerializedName("date_join")
    var dateJoin: String? = null,
    var countLearner: Int? = null,
    @SerializedName("is_active")
    var isActive: Boolean? = null,
    @SerializedName("is_staff")
    var isStaff: Boolean? = null,
    @SerializedName("is_force_reset_password")
    var isForceResetPassword: Boolean? = null,
    @SerializedName("datetime_update")
    var datetimeUpdate: String? = null,
    @SerializedName("datetime_create")
    var datetimeCreate: String? = null,
    @SerializedName("is_accepted_data_consent")
    var isAcceptedDataConsent: Boolean? = null,
    @SerializedName("is_accepted_privacy")
    var isAcceptedPrivacy: Boolean? = null,
    @SerializedName(value = "is_accepted_active_consent", alternate = ["is_accepted_term", "is_accepted_terms"])
    var isAcceptedTerm: Boolean? = null,
    @SerializedName("learning_path_view")
    var learningPathView: Int? = null,
    @SerializedName("is_team_dashboard")
    var isTeamDashboard: Boolean? = null,
    @SerializedName("payload")
    val payload: String? = null,
    @SerializedName("organization")
    val organization: String? = null,
    @SerializedName("evp")
    val evp: String? = null,
    @SerializedName("business")
    val business: String? = null,
    @SerializedName("job_band")
    val job_band: String? = null,
    @SerializedName("cost_center")
    val cost_center: String? = null,
    @SerializedName("abilities")
    val abilities: Abilities? = null,
    @SerializedName("account_roles")
    val accountRoles: List<Role>? = arrayListOf(),

    @SerializedName("is_admin")
    var isAdmin: Boolean? = null,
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
    val currency: String? = null,
    @SerializedName("department")
    var department: String? = null

) : Parcelable

/**
 * Passes the first sixteen arguments by position, so their order must match Profile's constructor.
 * A null receiver gives id 0 and the name " ". The full name joins first and last names with one
 * space, so firstName "Ana" and lastName null give "Ana ". The department comes from
 * departmentName, or from department when departmentName is null. The phone number comes from
 * phonePhoneNumber, not phoneNumber. is_superuser is taken from isStaff. The consent, terms,
 * dashboard and admin flags become false when null. isActive and the three edit flags pass through
 * and can still be null.
 */
fun OmProfile?.mapToProfile() = Profile(
    this?.id ?: 0,
    this?.code,
    this?.firstName,
    this?.lastName,
    "${this?.firstName ?: ""} ${this?.lastName ?: ""}",
    this?.email,
    this?.phonePhoneNumber,
    this?.image,
    this?.imageUrl,
    this?.departmentName ?: this?.department,
    this?.positionName,
    this?.dateJoin,
    this?.isActive,
    this?.username,
    this?.payload,
    this?.isForceResetPassword ?: false,
    isAcceptedDataConsent = this?.isAcceptedDataConsent ?: false,
    isAcceptedPrivacy = this?.isAcceptedPrivacy ?: false,
    isAcceptedTerms = this?.isAcceptedTerm ?: false,
    is_team_dashboard = this?.isTeamDashboard ?: false,
    is_superuser = this?.isStaff ?: false,
    learning_path_view = this?.learningPathView,
    abilities = this?.abilities,
    isAdmin = this?.isAdmin ?: false,
    isEditPocketExpense = this?.isEditPocketExpense,
    isEditRoomExpense = this?.isEditRoomExpense,
    isEditClothesExpense = this?.isEditClothesExpense,
    roomExpense = this?.roomExpense,
    pocketExpense = this?.pocketExpense,
    clothesExpense = this?.clothesExpense,
    currency = this?.currency
)
