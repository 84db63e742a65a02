package com.talsazo.hrd.data.model.response.success.identification

/** An identity photo sent for validation: its storage key in the field named after its kind. */
data class SendValidateStatusPhoto(
    var status: Int? = null,
    var message: String? = null,
    var id_card_image: String? = null,
    var selfie: String? = null,
    var selfie_with_id_card_image: String? = null
)
