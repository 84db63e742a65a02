/*
 * Implements the shared view model by acting as its own Input. fetchSharedByType runs the use case
 * in a coroutine and publishes each successful page set to shared. messagePayloads simply exposes
 * the socket helper's flow.
 */
package com.talsazo.commo.ui.shared.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.talsazo.commo.domain.FetchMessageSharedByTypeUseCase
import com.talsazo.commo.model.request.SharedRequest
import com.talsazo.socket.MessageGroupSocketHelper
import androidx.paging.PagingData
import com.talsazo.socket.model.message.MessagePayload
import com.talsazo.socket.model.room.MessageGroupPayload
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

class SharedViewModelImpl(
    private val fetchMessageSharedByTypeUseCase: FetchMessageSharedByTypeUseCase,
    private val messageGroupSocketHelper: MessageGroupSocketHelper
) : SharedViewModel(), SharedViewModel.Input {

    /**
     * Returns this object, so calls made through input land on fetchSharedByType below.
     */
    override val input: Input
        get() = this

    private val _shared = MutableLiveData<PagingData<MessagePayload>>()
    override val shared: LiveData<PagingData<MessagePayload>>
        get() = _shared

    override fun fetchSharedByType(sharedRequest: SharedRequest) {
        // Each call starts a separate coroutine in viewModelScope, which is cancelled when the
        // view model is cleared.
        viewModelScope.launch {
            val result = fetchMessageSharedByTypeUseCase.execute(sharedRequest)
            // On failure nothing is posted, so observers keep whatever page data they last
            // received.
            result.onSuccess { _shared.postValue(it) }
        }
    }

    /**
     * getMessage is called once, at construction, and every read of this property returns that
     * same flow.
     */
    override val messagePayloads: Flow<MessageGroupPayload?> = messageGroupSocketHelper.getMessage()

}
