/*
 * Builds member models from member responses and turns a member into a people entry.
 */
package com.talsazo.commo.model.mapper

import com.talsazo.commo.model.response.MembersResponse
import com.talsazo.core.model.ui.MemberModel
import com.talsazo.core.model.ui.PeopleModel

/**
 * Phone, department and roles are not passed, so PeopleModel's defaults apply.
 */
fun MemberModel.mapToPeople() = PeopleModel(
    id = id,
    name = name,
    image = image,
    key = key,
    position = positionName,
    email = email
)

/**
 * total is copied into every member as countAllMember, and the name joins firstName and lastName
 * with a space. A null or empty position becomes "-".
 */
fun MembersResponse.mapToRepository(total: Int?) = MemberModel(
    id = this.id,
    accountId = this.accountId,
    name = "${this.firstName} ${this.lastName}",
    positionName = this.positionName.takeUnless { it.isNullOrEmpty() } ?: "-",
    isContactPerson = this.isContactPerson,
    image = this.imageUrl,
    countAllMember = total,
    email = this.email,
    key = this.image
)
