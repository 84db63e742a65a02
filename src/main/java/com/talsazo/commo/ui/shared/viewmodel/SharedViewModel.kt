/*
 * Defines what a shared-content screen relies on: callers ask for a load through input, then
 * observe paged messages in shared and the socket's group payloads in messagePayloads.
 */
package com.talsazo.commo.ui.shared.viewmodel

import androidx.lifecycle.LiveData
import com.talsazo.commo.model.request.SharedRequest
import com.talsazo.core.base.BaseViewModel2
import androidx.paging.PagingData
import com.talsazo.socket.model.message.MessagePayload
import com.talsazo.socket.model.room.MessageGroupPayload
import kotlinx.coroutines.flow.Flow

abstract class SharedViewModel : BaseViewModel2() {

    interface Input {
        fun fetchSharedByType(sharedRequest: SharedRequest)
    }

    abstract val input: Input
    abstract val shared: LiveData<PagingData<MessagePayload>>

    abstract val messagePayloads: Flow<MessageGroupPayload?>

}
