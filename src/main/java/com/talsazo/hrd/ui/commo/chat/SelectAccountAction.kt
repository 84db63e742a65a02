/*
 * Opens a one-to-one chat with the chosen external account and then closes the current activity.
 * The account's fields are copied into a PersonModel, with email, phone and department left null.
 * The room's action type is carried over, and so is the current intent's CAN_BACK flag, which
 * defaults to true.
 */
package com.talsazo.hrd.ui.commo.chat

import com.talsazo.hrd.data.model.ui.PersonModel
import com.talsazo.socket.model.message.ExternalPayload
import com.talsazo.socket.model.message.MessageGroupType
import com.talsazo.socket.model.receiver.ActionType

private class SelectAccountAction(
    private val fragment: ChatFragment
) : Function1<ExternalPayload.Account, Unit> {
    override fun invoke(it: ExternalPayload.Account) {
        ChatActivity.start(
            fragment.requireActivity(),
            MessageGroupType.Person.value,
            fragment.requireActivity().intent.getBooleanExtra("CAN_BACK", true),
            PersonModel(
                id = it.accountId,
                name = it.name,
                imageUrl = it.imageUrl,
                image = it.image,
                position = it.position,
                email = null,
                phone = null,
                department = null
            ),
            fragment.getChatViewModel().getRoomInfo()?.actionType,
            ActionType.Normal
        )
        // Finishing after the start call closes the chat that was just left.
        fragment.requireActivity().finish()
    }
}
