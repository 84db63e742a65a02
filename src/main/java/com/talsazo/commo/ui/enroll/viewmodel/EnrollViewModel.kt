/*
 * Declares what the enroll screen reads: a paged list of enroll chat models, an input that fetches
 * with an optional search, a socket message flow, and a mutable list for selected items.
 */
package com.talsazo.commo.ui.enroll.viewmodel

import androidx.lifecycle.LiveData
import androidx.paging.PagingData
import com.talsazo.core.base.BaseViewModel2
import com.talsazo.core.model.ui.EnrollChatModel
import kotlinx.coroutines.flow.Flow
import com.talsazo.socket.model.room.MessageGroupPayload

abstract class EnrollViewModel(): BaseViewModel2() {

    abstract val enroll: LiveData<PagingData<EnrollChatModel>>
    val selectedEnroll = mutableListOf<EnrollChatModel>()

    interface Input {
        fun fetchMyEnroll(search: String? = null)
    }
    abstract val input: Input

    abstract val messagePayloads: Flow<MessageGroupPayload?>
}
