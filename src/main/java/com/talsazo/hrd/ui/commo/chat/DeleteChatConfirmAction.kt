/*
 * Confirm handler that calls leaveRoom with the current user's member id, or does nothing when
 * that id is null.
 */
package com.talsazo.hrd.ui.commo.chat

internal class DeleteChatConfirmAction(private val fragment: ChatDetailFragment) : (Unit) -> Unit {
    override fun invoke(it: Unit) {
        fragment.chatDetailViewModel.selfMemberId?.let { fragment.memberViewModel.memberActions.leaveRoom(it) }
    }
}
