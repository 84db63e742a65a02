package com.talsazo.core.utils.extension

/**
 * Flags default to false and textSizing to null, so callers need only supply the two configs.
 */
data class ToolBarConfigs(
    val nameToolbarConfigs: NameToolbarConfigs,
    val colorConfig: CustomColorToolbarConfigs,
    val isTitleCenter: Boolean = false,
    val isV5Toolbar: Boolean = false,
    val textSizing: Pair<Int, Float>? = null,
)

/** The same configs under the name the screens use. */
typealias ToolbarConfigs = ToolBarConfigs
