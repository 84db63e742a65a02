/*
 * Opens a one-to-one chat with the chosen room member and then closes the current activity. All of
 * the member's fields, including email, phone and department, are copied into the PersonModel. The
 * room's action type and the current intent's CAN_BACK flag, which defaults to true, are passed
 * on.
 */
package com.talsazo.hrd.ui.commo.chat

import com.talsazo.hrd.data.model.ui.PersonModel
import com.talsazo.hrd.data.model.ui.RoomMemberModel
import com.talsazo.socket.model.message.MessageGroupType
import com.talsazo.socket.model.receiver.ActionType

private class SelectMemberAction(private val fragment: ChatFragment) : Function1<RoomMemberModel, Unit> {
    override fun invoke(it: RoomMemberModel) {
        ChatActivity.start(
            fragment.requireActivity(),
            MessageGroupType.Person.value,
            fragment.requireActivity().intent.getBooleanExtra("CAN_BACK", true),
            PersonModel(
                id = it.id,
                name = it.name,
                imageUrl = it.imageUrl,
                image = it.image,
                position = it.position,
                email = it.email,
                phone = it.phone,
                department = it.department
            ),
            fragment.getChatViewModel().getRoomInfo()?.actionType,
            ActionType.Normal
        )
                    // Finishing after the start call closes the chat that was just left.
                    fragment.requireActivity().finish()
    }
}
