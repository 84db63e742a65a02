package com.talsazo.hrd.custom.dialog.custom.idenphoto

/**
 * Told when DialogIdentificationSaveSuccess closes through its button or its countdown.
 */
interface ClickListener {
    fun didSubmitButton(type: DialogIdentificationSaveSuccessType)
}
