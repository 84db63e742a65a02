/*
 * Converts one AccountResponse into four different models, and an AccountModel into a
 * RoomInfoModel for a chat with one person. Each function is a standalone field copy with no
 * shared state. They differ in which response fields they pick and in how they fill in missing
 * values.
 */
package com.talsazo.hrd.data.model.mapper

import com.talsazo.hrd.data.model.response.om.AccountResponse
import com.talsazo.hrd.data.model.ui.AccountModel
import com.talsazo.hrd.data.model.ui.ForwardModel
import com.talsazo.hrd.data.model.ui.PeopleModel
import com.talsazo.hrd.data.model.ui.ResultModel
import com.talsazo.hrd.data.model.ui.RoomInfoModel
import com.talsazo.socket.model.message.ExternalPayload
import com.talsazo.socket.model.message.MessageGroupType
import com.talsazo.socket.model.receiver.ReceiverPayload

/**
 * fullName becomes name and accountRoles becomes roles. Nullable fields pass through unchanged,
 * with no defaults.
 */
fun AccountResponse.mapToDomain(): AccountModel {
    return AccountModel(
        id = id,
        email = email,
        name = fullName,
        firstName = firstName,
        lastName = lastName,
        image =  image,
        imageUrl = imageUrl,
        positionName = positionName,
        departmentName = departmentName,
        phoneNumber = phoneNumber,
        username = username,
        roles = accountRoles
    )
}


/**
 * Only imageUrl gets a default, the empty string. Every other field, including a null image key,
 * is copied as is.
 */
fun AccountResponse.mapToPeople() = PeopleModel(
    id = id,
    fullName = fullName,
    image_url = imageUrl ?: "",
    image = image,
    email = email,
    phoneNumber = phoneNumber,
    departmentName = departmentName,
    positionName = positionName,
    roles = accountRoles

)

/**
 * position joins positionName and departmentName with a comma, and a null part becomes empty. For
 * example, "Dev" and "IT" give "Dev,IT", null and "IT" give ",IT", and "Dev" with a null or empty
 * department gives "Dev". A null or empty phone shows as "-". imageUrl goes to image and the image
 * key goes to key.
 */
fun AccountResponse.mapToRepository() = ResultModel(
    id = id,
    name = fullName ?: "",
    email =email ?: "",
    phone =  phoneNumber.takeUnless { it.isNullOrEmpty() } ?: "-",
    image = imageUrl ?: "",
    key = image,
    position = "${positionName ?: ""}${if (departmentName.isNullOrEmpty()) "" else ",$departmentName"}"
)

/**
 * The image key and url are packed together into one Content, and the group type is always Person.
 */
fun AccountResponse.mapToForward() = ForwardModel(
    id = id,
    name = fullName,
    type = MessageGroupType.Person,
    image = ExternalPayload.Content(
        key = image,
        url = imageUrl
    )
)


/**
 * The name is first and last joined by one space, with nulls turned into empty strings, so two
 * nulls give " ". Room fields stay null; only the receiver is filled.
 */
fun AccountModel.mapToRoomInfo() =  RoomInfoModel(
    id = null,
    actionType = null,
    messageGroupId = null,
    messageGroupType = MessageGroupType.Person,
    datetimeRead = null,
    receiver = ReceiverPayload(
        omId = id,
        email = email,
        name = "${firstName ?: ""} ${lastName ?: ""}",
        key = image,
        url = imageUrl,
        positionName = positionName,
        organizationName = departmentName,
        phoneNumber = phoneNumber
    )
)
