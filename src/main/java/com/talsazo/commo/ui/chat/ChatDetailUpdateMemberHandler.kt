package com.talsazo.commo.ui.chat

/**
 * Forwards member update events to [ChatDetailFragment.handleUpdateMember].
 */
internal class ChatDetailUpdateMemberHandler(
    private val receiver: ChatDetailFragment
) : Function1<Unit, Unit> {

    /**
     * The Unit payload carries no data, so each call is only a signal.
     */
    override fun invoke(model: Unit) {
        receiver.handleUpdateMember(model)
    }

}
