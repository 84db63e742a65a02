package com.talsazo.hrd.data.model.request

/** The storage key of one identification photo, in the field named after its kind. */
data class UploadPhotoIdentificationRequest(
    var id_card_image: String? = null,
    var selfie: String? = null,
    var selfie_with_id_card_image: String? = null
)
