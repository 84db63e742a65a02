/*
 * Holds the server's state for one identity checkpoint: which photo steps (ID card, selfie, selfie
 * with ID card) it asks for and has completed, the OTP resend and consent flags, and the attempts
 * and timing. @Parcelize writes every constructor property, so the whole checkpoint can pass
 * between screens. The four status getters have no backing field, so they are not parcelled, and
 * each read recomputes them from the Int codes through IdentifyStatusType.getValue. id and
 * send_method default to 0 rather than null.
 */
package com.talsazo.hrd.data.model.response.success.identification

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.talsazo.hrd.ui.main.content.minor.identification.identificationphoto.IdentifyStatusType
import kotlinx.parcelize.Parcelize

/** One identity checkpoint in a content. */
@Parcelize
data class Checkpoint(
    var id: Int = 0,
    var status: Int? = null,
    var status_label: String? = null,
    var status_all_type: Int? = null,
    var id_card_status_type: Int? = null,
    var selfie_status_type: Int? = null,
    var selfie_with_id_card_status_type: Int? = null,
    var method: Int? = null,
    var send_method: Int = 0,
    var user_send_method: Int? = null,
    var attempt: Int? = null,
    var attempt_count: Int? = null,
    var duration_popup: Int? = null,
    var datetime_end: String? = null,
    var datetime_resend_otp: String? = null,
    var is_active_otp: Boolean? = null,
    var is_submit_consent: Boolean? = null,
    var is_accepted_consent: Boolean? = null,
    @SerializedName("is_accepted_data_consent") var isAcceptedDataConsent: Boolean? = null,
    var is_reset: Boolean? = null,
    var is_canceled: Boolean? = null,
    var is_complete_take_photo: Boolean? = null,
    var message_template: String? = null,
    var validate_timeout: Int? = null,
    var is_id_card: Boolean? = null,
    var is_id_card_completed: Boolean? = null,
    var is_selfie: Boolean? = null,
    var is_selfie_completed: Boolean? = null,
    var is_selfie_with_id_card: Boolean? = null,
    var is_selfie_with_id_card_completed: Boolean? = null
) : Parcelable {
    /** The overall status and the status of each photo step, read as IdentifyStatusType (an unknown code is None). */
    val statusAllType: IdentifyStatusType get() = IdentifyStatusType.getValue(status_all_type)
    /**
     * A change to id_card_status_type shows up here at once, since nothing is cached.
     */
    val idCardStatusType: IdentifyStatusType get() = IdentifyStatusType.getValue(id_card_status_type)
    val selfieStatusType: IdentifyStatusType get() = IdentifyStatusType.getValue(selfie_status_type)
    val selfieWithIdCardStatusType: IdentifyStatusType get() = IdentifyStatusType.getValue(selfie_with_id_card_status_type)
}
