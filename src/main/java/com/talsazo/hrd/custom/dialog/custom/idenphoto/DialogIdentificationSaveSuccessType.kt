package com.talsazo.hrd.custom.dialog.custom.idenphoto

/**
 * The two faces of DialogIdentificationSaveSuccess: the photo was saved, or the learner must
 * contact an admin.
 */
enum class DialogIdentificationSaveSuccessType {
    Success, ContactAdmin
}
