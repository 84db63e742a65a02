/*
 * Navigates again to the first back-stack entry's destination, popping entries above it but not
 * it; an empty back stack does nothing.
 */
package com.talsazo.hrd.extension

import androidx.navigation.NavController
import androidx.navigation.NavOptions

fun NavController.navigateToFirstFragment() {
    val firstFragment = this.currentBackStack.value.firstOrNull()
    firstFragment?.destination?.id?.let { destinationId ->
        navigate(
            resId = destinationId,
            args = null,
            navOptions = NavOptions.Builder().setPopUpTo(destinationId, false).build()
        )
    }
}
