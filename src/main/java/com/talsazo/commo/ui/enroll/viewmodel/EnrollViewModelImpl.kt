/*
 * Loads the user's enrolled items through FetchMyActivityUseCase and publishes them as LiveData,
 * while exposing socket message payloads unchanged. Each fetchMyEnroll call starts a new coroutine
 * whose result is posted to the same LiveData.
 */
package com.talsazo.commo.ui.enroll.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.talsazo.commo.domain.FetchMyActivityUseCase
import com.talsazo.core.model.request.transaction.MyActivityRequest
import com.talsazo.core.model.ui.EnrollChatModel
import com.talsazo.socket.MessageGroupSocketHelper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import retrofit2.HttpException
import com.talsazo.socket.model.room.MessageGroupPayload

class EnrollViewModelImpl(
    private val fetchMyActivityUseCase: FetchMyActivityUseCase,
    private val messageGroupSocketHelper: MessageGroupSocketHelper
): EnrollViewModel(), EnrollViewModel.Input {

    private val _enroll = MutableLiveData<PagingData<EnrollChatModel>>()
    override val enroll: LiveData<PagingData<EnrollChatModel>>
        get() = _enroll

    override fun fetchMyEnroll(search: String?) {
        viewModelScope.launch {
            val request = MyActivityRequest(search = search)
            // The paging flow is cached in the launched coroutine's scope, not viewModelScope; the
            // first lambda posts what onSuccess delivers and the second handles a failure.
            onSuccess(fetchMyActivityUseCase.execute(request)
                .cachedIn(this), {
                        flow ->
                    _enroll.postValue(flow)
                }, { ex ->
                    if (ex is HttpException){
                        when(ex.code()){
                            // A 404 shows an empty list rather than an error.
                            404 -> {
                                _enroll.postValue(PagingData.empty())
                            }else -> {
                                // Only HttpException failures reach here; other failures are
                                // posted as errors below.
                                _error.postValue(ex)
                            }
                        }
                    } else {
                        _error.postValue(ex)
                    }
                })
        }
    }

    /**
     * The view model itself implements Input, so callers reach fetchMyEnroll here.
     */
    override val input: Input
        get() = this

    /**
     * Taken from the socket helper once, when the view model is built.
     */
    override val messagePayloads: Flow<MessageGroupPayload?> = messageGroupSocketHelper.getMessage()
}
