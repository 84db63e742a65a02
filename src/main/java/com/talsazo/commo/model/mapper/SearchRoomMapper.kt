/*
 * Builds a SearchRoomModel with one room list per room category.
 */
package com.talsazo.commo.model.mapper

import com.talsazo.commo.model.response.SearchRoomResponse
import com.talsazo.commo.model.ui.SearchRoomModel

/**
 * A null response or a null category gives an empty list, so every list in the result is non-null.
 */
fun SearchRoomResponse?.mapToDomain() = SearchRoomModel(
    person = this?.person?.map { it.mapToDomain() } ?: listOf(),
    group = this?.group?.map { it.mapToDomain() } ?: listOf(),
    enrollment = this?.enrollment?.map { it.mapToDomain() } ?: listOf(),
    coordinator = this?.coordinator?.map { it.mapToDomain() } ?: listOf()
)
