/*
 * Request body with a single is_require flag for updating the require state.
 */
package com.talsazo.hrd.ui.main.menu.mylibrary.competency.model

data class UpdateRequireRequest(
        val is_require: Boolean
)
