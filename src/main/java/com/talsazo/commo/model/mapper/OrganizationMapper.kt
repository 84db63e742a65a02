/*
 * Converts organization response entries into OrganizationModel, which can then be turned into
 * PeopleModel for the shared people views.
 */
package com.talsazo.commo.model.mapper

import com.talsazo.commo.model.response.ParentResponse
import com.talsazo.core.model.ui.OrganizationModel
import com.talsazo.core.model.ui.PeopleModel

/**
 * Missing email or phone becomes "-", so a PeopleModel built from this result carries "-" rather
 * than null; imageUrl goes to image and the response's image field to key.
 */
fun ParentResponse.Organization.mapToDomain() = OrganizationModel(
    id = id,
    image = imageUrl,
    key = image,
    name = firstName + " " + lastName,
    email = email ?: "-",
    phoneNumber = phoneNumber ?: "-",
    positionName = positionName,
    departmentName = departmentName,
    childCount = childCount,
    level = level
)

fun OrganizationModel.mapToPeople() = PeopleModel(
    id = id,
    name = name,
    image = image,
    key = key,
    position = positionName,
    email = email,
    phone = phoneNumber,
    department = departmentName
)
