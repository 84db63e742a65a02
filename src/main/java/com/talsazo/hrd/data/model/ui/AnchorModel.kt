/*
 * Pairs an optional integer icon with an optional string key.
 */
package com.talsazo.hrd.data.model.ui

data class AnchorModel(
    val icon: Int?,
    val key: String?
)
