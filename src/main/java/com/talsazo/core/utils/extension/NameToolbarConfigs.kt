/*
 * Holds an optional toolbar title and right-button label, both null by default.
 */
package com.talsazo.core.utils.extension

data class NameToolbarConfigs(
    val titleName: String? = null,
    val rightButtonName: String? = null
)
