package com.talsazo.hrd.data.model.mapper

import com.talsazo.hrd.data.model.response.om.MembersResponse
import com.talsazo.hrd.data.model.ui.MemberModel
import com.talsazo.hrd.data.model.ui.PeopleModel

/**
 * total is stored as countAllMember. A null first or last name prints as "null" in the template. A null
 * or empty position shows as "-".
 */
fun MembersResponse.mapToRepository(total: Int?) = MemberModel(
    id = id,
    accountId = accountId,
    name = "$firstName $lastName",
    positionName = if (positionName.isNullOrEmpty()) "-" else positionName ?: "",
    image = imageUrl,
    key = image,
    isContactPerson = isContactPerson,
    countAllMember = total,
    email = email
)

/**
 * The member's image holds the URL and key holds the image key, so they move to image_url and
 * image.
 */
fun MemberModel.mapToPeople() = PeopleModel(
    id = id,
    fullName = name,
    image_url = image,
    image = key,
    positionName = positionName,
    email = email,
)
