/*
 * Turns an account response into each of the app's account-shaped view models: a general account
 * model, a forward target, a people entry and a search-result row. It also turns an account model
 * into room info for a person chat. Each function is a standalone field copy with no shared state,
 * so they can be called in any order; they differ mainly in how they treat missing values.
 */
package com.talsazo.commo.model.mapper

import com.talsazo.commo.model.ui.ForwardModel
import com.talsazo.commo.model.ui.RoomInfoModel
import com.talsazo.core.model.ui.AccountModel
import com.talsazo.core.model.ui.AccountResponse
import com.talsazo.core.model.ui.PeopleModel
import com.talsazo.core.model.ui.ResultModel
import com.talsazo.socket.model.message.ExternalPayload
import com.talsazo.socket.model.message.MessageGroupType
import com.talsazo.socket.model.receiver.ReceiverPayload

fun AccountResponse.mapToDomain() = AccountModel(
    id = id,
    email = email,
    fullName = fullName,
    firstName = firstName,
    lastName = lastName,
    image = image,
    imageUrl = imageUrl,
    positionName = positionName,
    departmentName = departmentName,
    phoneNumber = phoneNumber,
    username = username,
    roleList = accountRoles
)

/**
 * The image key and URL are wrapped in a Content with no file name, and the target type is always
 * Person.
 */
fun AccountResponse.mapToForward() = ForwardModel(
    id = id,
    name = fullName,
    image = ExternalPayload.Content(
        fileName = null,
        key = image,
        url = imageUrl,
    ),
    type = MessageGroupType.Person
)

/**
 * Only the image URL is defaulted (null becomes empty); every other field keeps its nulls.
 */
fun AccountResponse.mapToPeople() = PeopleModel(
    id = id,
    name = fullName,
    image = imageUrl.orEmpty(),
    key = image,
    position = positionName,
    email = email,
    phone = phoneNumber,
    department = departmentName,
    roles = accountRoles
)

/**
 * Every text field comes out non-null, and a null or empty phone becomes "-". The department is
 * appended after a comma only when it is non-empty: "Dev" with "IT" gives "Dev,IT", "Dev" with
 * null gives "Dev", and a null position with "IT" gives ",IT".
 */
fun AccountResponse.mapToRepository(): ResultModel {
    return ResultModel(
        id = id,
        name = fullName.orEmpty(),
        email = email.orEmpty(),
        phone = phoneNumber.orEmpty().ifEmpty { "-" },
        key = image,
        image = imageUrl.orEmpty(),
        position = positionName.orEmpty()
            .plus(if (departmentName.isNullOrEmpty()) "" else ",$departmentName")
    )
}

/**
 * Only the receiver and the Person type are set, and the other four positional arguments are null.
 * The name joins first and last name with a space, so two null names give a single space.
 */
fun AccountModel.mapToRoomInfo() =
    RoomInfoModel(
        null,
        null,
        null,
        MessageGroupType.Person,
        null,
        ReceiverPayload(
            id = this.id,
            name = "${firstName.orEmpty()} ${lastName.orEmpty()}",
            key = image,
            url = imageUrl,
            email = email,
            positionName = positionName,
            organizationName = departmentName,
            phoneNumber = phoneNumber,
        )
    )
