/*
 * One filter option: id, name and desc default to null, while value has no default and holds any
 * type.
 */
package com.talsazo.hrd.ui.main.filter.v5.model

data class FilterV5Item(
    val id: Int? = null,
    val name: String? = null,
    val desc: String? = null,
    val value: Any?

)
