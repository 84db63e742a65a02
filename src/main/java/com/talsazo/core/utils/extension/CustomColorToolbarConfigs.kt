/*
 * A plain holder of optional toolbar, title, status bar and header color strings.
 */
package com.talsazo.core.utils.extension

data class CustomColorToolbarConfigs(
    val bgColor: String? = null,
    val titleViewColor: String? = null,
    val statusBarColor: String? = null,
    val headerColor: String? = null
)
