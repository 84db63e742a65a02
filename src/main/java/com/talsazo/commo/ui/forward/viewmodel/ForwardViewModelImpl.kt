/*
 * Implements the forward screen's ViewModel by handing each Input call to a repository or use case
 * inside viewModelScope and posting successful results to LiveData. Chat rooms and people both
 * feed the same forwardList, so whichever load succeeds last replaces what the screen shows.
 * Failures are ignored, since only onSuccess branches post values. The socket message flow is
 * taken from the helper once, when the ViewModel is constructed.
 */
package com.talsazo.commo.ui.forward.viewmodel

import androidx.lifecycle.LiveData
import com.talsazo.commo.model.ui.ForwardModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.talsazo.commo.domain.FetchPeopleForwardUseCase
import com.talsazo.commo.domain.FetchRoomsPagingUseCase
import com.talsazo.commo.domain.ForwardMessageUseCase
import com.talsazo.commo.model.request.ForwardRequest
import com.talsazo.commo.model.request.RoomRequest
import com.talsazo.commo.repository.OMRepository
import com.talsazo.core.model.request.AccountRequest
import com.talsazo.core.model.ui.AccountModel
import com.talsazo.core.model.ui.Roles
import com.talsazo.socket.MessageGroupSocketHelper
import com.talsazo.socket.model.message.MessagePayload
import com.talsazo.socket.model.room.MessageGroupPayload
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ForwardViewModelImpl(
    private val omRepository: OMRepository,
    private val fetchRoomsPagingUseCase: FetchRoomsPagingUseCase,
    private val fetchPeopleForwardUseCase: FetchPeopleForwardUseCase,
    private val forwardMessageUseCase: ForwardMessageUseCase,
    private val messageGroupSocketHelper: MessageGroupSocketHelper
): ForwardViewModel(), ForwardViewModel.Input {

    private val _forwardList = MutableLiveData<PagingData<ForwardModel>>()
    override val forwardList: LiveData<PagingData<ForwardModel>>
        get() = _forwardList
    /**
     * Tracks the latest people search so a new call cancels the previous one before it can post
     * stale results; fetchChat has no such guard.
     */
    private var fetchPeopleJob: Job? = null

    private val _statusForward = MutableLiveData<Triple<Int?, Int?, Boolean>>()
    override val statusForward: LiveData<Triple<Int?, Int?, Boolean>>
        get() = _statusForward

    override val messagePayloads: Flow<MessageGroupPayload?> = messageGroupSocketHelper.getMessage()

    override val input: Input
        get() = this

    private val _account = MutableLiveData<AccountModel>()
    override val account: LiveData<AccountModel>
        get() = _account

    override fun fetchAccount(id: Int) {
        // A failed lookup posts nothing, leaving the previous account value in place.
        viewModelScope.launch {
            omRepository.fetchAccountDetail(id).onSuccess {
                _account.postValue(it)
            }
        }
    }

    override fun fetchChat(type: Int?, search: String?) {
        val request = RoomRequest(
            messageGroupType = type,
            search = search
        )
        viewModelScope.launch {
            fetchRoomsPagingUseCase.execute(request).onSuccess {
                _forwardList.postValue(it)
            }
        }
    }

    override fun fetchPeople(search: String?, roles: List<Roles>?) {
        val request = AccountRequest(
            search = search,
            roles = roles
        )
        fetchPeopleJob?.cancel()
        fetchPeopleJob = viewModelScope.launch {
            fetchPeopleForwardUseCase.execute(request)
                .cachedIn(this)
                .onSuccess {
                    _forwardList.postValue(it)
                }

        }
    }

    override fun sendForward(request: ForwardRequest) {
        viewModelScope.launch {
            forwardMessageUseCase.execute(request).onSuccess {
                // Only the first receiver and the first payload's group id are reported; each is
                // null when its list is empty or missing, e.g. receiverIdList [7, 9] yields 7.
                val receiverId = request.initialRoom?.receiverIdList?.firstOrNull()
                val messageGroupId = request.messagePayload?.firstOrNull()?.messageGroupId
                // The use case's success value becomes the third element, so observers get
                // receiver, group and result together.
                _statusForward.postValue(Triple(receiverId, messageGroupId, it))
            }
        }
    }
}
