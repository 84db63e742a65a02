/*
 * Models one item of an activity's checklist: its number, place, scores, inspectors, uploaded
 * files, the learner's Progress, and flags for check-in, admin verification and file attachment.
 * @Parcelize generates the Parcelable code for the item and its nested Progress, which holds a
 * BaseStatus for each check route, so Room and BaseAttachment must be types @Parcelize can write.
 * progress is the only val, so changing it takes copy().
 */
package com.talsazo.hrd.data.model.response.success.activity

import android.os.Parcelable
import com.talsazo.hrd.data.model.response.base.BaseAttachment
import com.talsazo.hrd.data.model.response.base.BaseStatus
import com.talsazo.hrd.data.model.response.success.classes.Room
import kotlinx.parcelize.Parcelize

/** One item of an activity's checklist. */
@Parcelize
data class CheckList(
    var id: Int = 0,
    var number: Int? = null,
    var name: String? = null,
    var desc: String? = null,
    var room: Room? = null,
    var location: String? = null,
    var pass_score: Float? = null,
    var full_score: Float? = null,
    var inspector_list: ArrayList<String>? = null,
    var upload_list: ArrayList<BaseAttachment>? = null,
    val progress: Progress? = null,
    var is_required: Boolean = false,
    var is_attach_file: Boolean = false,
    var is_allow_attach_file: Boolean = false,
    var is_check_by_check_in: Boolean = false,
    var is_check_by_verifying_by_admin: Boolean = false
) : Parcelable {
    // Called in the function form too; the JVM name keeps it apart from the property's getter.
    @JvmName("isRequiredCall")
    fun is_required() = is_required
    /**
     * Each of these functions shares its Kotlin name with a property: a call with parentheses
     * reaches the function, a plain reference reaches the property, and both return the same
     * value.
     */
    @JvmName("isAttachFileCall")
    fun is_attach_file() = is_attach_file
    @JvmName("isAllowAttachFileCall")
    fun is_allow_attach_file() = is_allow_attach_file
    @JvmName("isCheckByCheckInCall")
    fun is_check_by_check_in() = is_check_by_check_in
    @JvmName("isCheckByVerifyingByAdminCall")
    fun is_check_by_verifying_by_admin() = is_check_by_verifying_by_admin

    /** The learner's progress on the item and on each way it is checked. */
    @Parcelize
    data class Progress(
        val status: Int? = null,
        val status_label: String = "",
        val user_score: String? = null,
        val full_score: String? = null,
        val note: String? = null,
        val checkin: BaseStatus? = null,
        val verified_by_admin: BaseStatus? = null,
        val attach_file: BaseStatus? = null
    ) : Parcelable
}
