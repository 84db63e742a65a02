/*
 * On confirmation, removes the current user from the chat by sending an UpdateRoomMemberRequest
 * with status -1 for the self member id. When there is no self member id, it finishes the host
 * activity instead.
 */
package com.talsazo.hrd.ui.commo.chat

import com.talsazo.hrd.data.model.request.commo.UpdateRoomMemberRequest

internal class LeaveRoomConfirmAction(private val fragment: ChatDetailFragment) : (Unit) -> Unit {
    override fun invoke(it: Unit) {
        if (fragment.chatDetailViewModel.selfMemberId != null) {
            fragment.memberViewModel.memberActions.updateRoomMember(
                UpdateRoomMemberRequest(
                    chatId = fragment.chatDetailViewModel.chatId,
                    userIds = listOf(fragment.chatDetailViewModel.selfMemberId!!),
                    status = -1
                )
            )
        } else {
            fragment.requireActivity().finish()
        }
    }
}
