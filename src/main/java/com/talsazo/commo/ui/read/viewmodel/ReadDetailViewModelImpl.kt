/*
 * Both fetch methods ask the repository for a paged account list for one message and post it into
 * the same account LiveData. Whichever request finishes last decides what the screen shows.
 */
package com.talsazo.commo.ui.read.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.talsazo.commo.model.request.ReadRequest
import com.talsazo.commo.repository.CommoRepository
import kotlinx.coroutines.launch
import androidx.paging.PagingData
import com.talsazo.socket.model.message.MessageAccountsRead

class ReadDetailViewModelImpl(private val commoRepository: CommoRepository) :
    ReadDetailViewModel(),
    ReadDetailViewModel.Input {
    private val _account = MutableLiveData<PagingData<MessageAccountsRead.MessageAccount>>()

    /**
     * input returns this object itself, so calls through it reach the overrides below.
     */
    override val input: ReadDetailViewModel.Input
        get() = this
    override val account: LiveData<PagingData<MessageAccountsRead.MessageAccount>> = _account

    override fun fetchNotSeenByMessage(messageId: String?) {
        viewModelScope.launch {
            // Nothing is posted unless the result reports success, so after a failure account
            // keeps its previous list.
            commoRepository.fetchUnseen(ReadRequest(messageId)).onSuccess {
                _account.postValue(it)
            }
        }
    }

    override fun fetchSeenByMessage(messageId: String?) {
        viewModelScope.launch {
            commoRepository.fetchSeenBy(ReadRequest(messageId)).onSuccess {
                _account.postValue(it)
            }
        }
    }
}
