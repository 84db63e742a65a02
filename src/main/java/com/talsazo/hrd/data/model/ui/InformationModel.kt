/*
 * Information item whose type string labels its kind; desc is optional and defaults to null.
 */
package com.talsazo.hrd.data.model.ui

data class InformationModel(val desc: String? = null,
                            val type: String) {
    companion object {
        const val DESCRIPTION = "DESCRIPTION"
        const val CONDITION = "CONDITION"
        const val CONTACT = "CONTACT"
    }
}
