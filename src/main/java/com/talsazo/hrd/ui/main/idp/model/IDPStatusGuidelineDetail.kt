/*
 * Plain holder for one status's type, numeric code, name and description.
 */
package com.talsazo.hrd.ui.main.idp.model

data class IDPStatusGuidelineDetail(
    val statusType: String? = null,
    val statusCode: Int? = null,
    val statusName: String? = null,
    val statusDesc: String? = null
)
