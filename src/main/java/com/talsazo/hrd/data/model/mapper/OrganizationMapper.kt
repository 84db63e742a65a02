/*
 * Maps an organization-tree node to OrganizationModel and then on to PeopleModel.
 */
package com.talsazo.hrd.data.model.mapper

import com.talsazo.commo.model.response.ParentResponse
import com.talsazo.hrd.data.model.ui.OrganizationModel
import com.talsazo.hrd.data.model.ui.PeopleModel

/**
 * A null first or last name prints as "null" in the name. A missing email or phone becomes "-", so
 * mapToPeople passes "-" on instead of null.
 */
fun ParentResponse.Organization.mapToDomain() = OrganizationModel(
    id =  id,
    image = imageUrl,
    key = image,
    name = "$firstName $lastName",
    email = email ?: "-",
    phoneNumber = phoneNumber ?: "-",
    childCount = childCount,
    level = level,
    positionName = positionName,
    departmentName = departmentName
)


/**
 * The swapped image fields are restored here: image becomes image_url and key becomes image.
 */
fun OrganizationModel.mapToPeople() = PeopleModel(
    id = id ,
    image_url = image,
    image = key,
    fullName = name,
    email = email,
    phoneNumber = phoneNumber,
    positionName = positionName,
    departmentName = departmentName
)
