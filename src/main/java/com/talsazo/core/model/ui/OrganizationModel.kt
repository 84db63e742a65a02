/*
 * Holds one organization entry for display; only isShowDetail is mutable, yet it still counts in
 * equals and copy.
 */
package com.talsazo.core.model.ui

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
    var isShowDetail: Boolean = false,
)
