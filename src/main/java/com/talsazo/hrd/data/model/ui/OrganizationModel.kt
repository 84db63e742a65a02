/*
 * Holds one organization entry; every field except id and isShowDetail may be null.
 */
package com.talsazo.hrd.data.model.ui

/**
 * isShowDetail is the only mutable field; it starts false and can be flipped on an existing
 * instance.
 */
data class OrganizationModel(
    val id: Int,
    val image: String?,
    val key: String?,
    val name: String?,
    val email: String?,
    val phoneNumber: String?,
    val childCount: Int?,
    val level: Int?,
    val positionName: String? = null,
    val departmentName: String? = null,
    var isShowDetail: Boolean = false
)
