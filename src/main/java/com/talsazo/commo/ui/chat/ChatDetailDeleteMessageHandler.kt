/*
 * Lets the fragment serve as a (String?) -> Unit callback; a null value reaches
 * handleDeleteMessage unchanged.
 */
package com.talsazo.commo.ui.chat

/**
 * Forwards message deletions to [ChatDetailFragment.handleDeleteMessage].
 */
internal class ChatDetailDeleteMessageHandler(
    private val receiver: ChatDetailFragment
) : Function1<String?, Unit> {

    override fun invoke(model: String?) {
        receiver.handleDeleteMessage(model)
    }

}
