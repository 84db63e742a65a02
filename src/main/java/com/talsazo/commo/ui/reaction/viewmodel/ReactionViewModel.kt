package com.talsazo.commo.ui.reaction.viewmodel

import androidx.lifecycle.LiveData
import com.talsazo.commo.model.request.FeelingListRequest
import com.talsazo.core.base.BaseViewModel2
import kotlinx.coroutines.flow.i_2

abstract class ReactionViewModel : BaseViewModel2() {

    var endPage: Boolean = false

    /**
     * The star-typed members let each subclass choose its own payload types. endPage is never read
     * or written in this class.
     */
    abstract val reactionTab: LiveData<*>
    abstract val reactionList: LiveData<*>
    abstract val reaction: LiveData<*>
    abstract val updateReactionEvent: LiveData<*>
    abstract fun getTransaction(): i_2<*>

    interface Input {
        fun fetchReactionTab(messageId: String)
        fun fetchReactionList(request: FeelingListRequest)
        fun fetchReaction()
        fun updateReaction(reaction: List<String>)
    }

    abstract val input: Input
}
