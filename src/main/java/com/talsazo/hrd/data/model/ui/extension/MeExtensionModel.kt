/*
 * Immutable value pairing a title and description with an integer icon and a path.
 */
package com.talsazo.hrd.data.model.ui.extension

data class MeExtensionModel(
    val title: String,
    val desc: String,
    val icon: Int,
    val path: String
)
