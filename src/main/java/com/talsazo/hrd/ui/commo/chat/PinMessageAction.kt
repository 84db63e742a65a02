/*
 * Finds the currently pinned message in the message store and reports it to the fragment's item
 * action handler.
 */
package com.talsazo.hrd.ui.commo.chat

private class PinMessageAction(
    private val fragment: ChatFragment
) : Function1<Unit, Unit> {
    override fun invoke(it: Unit) {
        val message = fragment.getChatViewModel().getMessageStore().findMessage(fragment.getChatViewModel().getPinnedMessage()?.id)
        // Nothing happens when no stored message matches the pinned id.
        message?.let { fragment.getOnItemAction()
            .onPinMessage(it.payload, it.pinType, -1) }
    }
}
