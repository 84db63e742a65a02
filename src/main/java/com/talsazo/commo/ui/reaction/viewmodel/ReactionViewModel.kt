/*
 * Declares the observable state of a reaction screen and the inputs that drive it. The state
 * covers reaction counts per tab, a list of reaction transactions, a list of reaction strings, an
 * update event and a Flow of one optional transaction. Callers start loading and saving through
 * input, and subclasses supply both the streams and the Input implementation.
 */
package com.talsazo.commo.ui.reaction.viewmodel

import androidx.lifecycle.LiveData
import com.talsazo.commo.model.request.FeelingListRequest
import com.talsazo.core.base.BaseViewModel2
import com.talsazo.socket.model.message.MessageFeelingCount
import com.talsazo.socket.model.message.MessageTransaction
import kotlinx.coroutines.flow.Flow

abstract class ReactionViewModel : BaseViewModel2() {

    /**
     * Public and mutable, with no logic tied to it here.
     */
    var endPage: Boolean = false

    /**
     * endPage is never read or written in this class.
     */
    abstract val reactionTab: LiveData<MessageFeelingCount>
    abstract val reactionList: LiveData<List<MessageTransaction>>
    abstract val reaction: LiveData<List<String>>
    abstract val updateReactionEvent: LiveData<Long>
    abstract val transaction: Flow<MessageTransaction?>

    interface Input {
        fun fetchReactionTab(messageId: String?)
        fun fetchReactionList(request: FeelingListRequest)
        fun fetchReaction()
        // Takes the whole list of reaction strings, not a single changed entry.
        fun updateReaction(reaction: List<String>)
    }

    abstract val input: Input
}
