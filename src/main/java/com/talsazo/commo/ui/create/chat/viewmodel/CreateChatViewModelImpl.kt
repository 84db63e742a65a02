/*
 * Backs the create-chat screen: each input method starts a coroutine in viewModelScope that calls
 * a repository or storage use case and posts the result from its onSuccess callback to the
 * matching LiveData, which the screen observes. Account details, a paged and searchable people
 * list, up to three recent person rooms, a pre-signed URL and an upload outcome each have their
 * own LiveData. Only the people search keeps its Job, so a newer search cancels the older one; the
 * other calls may overlap.
 */
package com.talsazo.commo.ui.create.chat.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.talsazo.commo.model.request.RoomRequest
import com.talsazo.commo.repository.CommoRepository
import com.talsazo.commo.repository.OMRepository
import com.talsazo.core.model.ContentType
import com.talsazo.core.model.request.AccountRequest
import com.talsazo.core.model.ui.AccountModel
import com.talsazo.core.model.ui.PeopleModel
import com.talsazo.core.model.ui.Roles
import com.talsazo.socket.model.message.MessageGroupType
import com.talsazo.storage.domain.GetPreSignedUrlUseCase
import com.talsazo.storage.domain.UploadFileRouterUseCase
import com.talsazo.storage.model.ACL
import com.talsazo.storage.model.request.GetStorageRequest
import com.talsazo.storage.model.request.UploadUrlRequest
import com.talsazo.storage.model.response.GetPreSignedUrlResponse
import java.io.File
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The class is both the view model and its own Input, so the screen can call the fetch and upload
 * methods through input.
 */
class CreateChatViewModelImpl constructor(
    private val omRepository: OMRepository,
    private val commoRepository: CommoRepository,
    private val getPreSignedUrlUseCase: GetPreSignedUrlUseCase,
    private val uploadFileUseCase: UploadFileRouterUseCase
) : CreateChatViewModel(), CreateChatViewModel.Input {
    /**
     * Returns this same instance, so calls through input act on the LiveData fields below.
     */
    override val input: Input
        get() = this

    /**
     * Replaced with fresh paging data by each fetchPeople that reaches its onSuccess callback.
     */
    private val _people = MutableLiveData<PagingData<PeopleModel>>()
    override val people: LiveData<PagingData<PeopleModel>> get() = _people

    private val _recent = MutableLiveData<List<PeopleModel>>()
    override val recent: LiveData<List<PeopleModel>> get() = _recent

    /**
     * Carries the upload outcome: true when the response reports isSuccessful, false otherwise.
     */
    private val _uploadStatus = MutableLiveData<Boolean>()
    override val uploadStatus: LiveData<Boolean> get() = _uploadStatus

    private val _url = MutableLiveData<GetPreSignedUrlResponse>()
    override val url: LiveData<GetPreSignedUrlResponse> get() = _url

    private val _account = MutableLiveData<AccountModel>()
    override val account: LiveData<AccountModel> get() = _account

    override fun fetchAccount(id: Int) {
        viewModelScope.launch {
            omRepository
                .fetchAccountDetail(id)
                .onSuccess(
                    function = {
                        _account.postValue(it)
                    }
                )
        }
    }

    /**
     * Holds the latest people load so the next fetchPeople can cancel it; null until the first
     * call.
     */
    private var fetchPeopleJob: Job? = null

    override fun fetchPeople(search: String?, roles: List<Roles>?) {
        fetchPeopleJob?.cancel()
        fetchPeopleJob = viewModelScope.launch {
            // Each call cancels the load before it, with its paging cache, which lives in this
            // launched coroutine, a child of viewModelScope, so it is also cancelled when the view
            // model is cleared.
            omRepository
                .fetchPeople(
                    AccountRequest(
                        roles = roles,
                        search = search
                    )
                )
                .cachedIn(scope = this)
                .onSuccess(function = {
                    _people.postValue(it)
                })
        }
    }

    /**
     * Requests person-type rooms with a limit of 3 and a null first argument.
     */
    override fun fetchRecent() {
        viewModelScope.launch {
            commoRepository
                .fetchRecentRoom(
                    RoomRequest(
                        null,
                        messageGroupType = MessageGroupType.Person.value,
                        limit = 3
                    )
                )
                .onSuccess { _recent.postValue(it) }
        }
    }

    /**
     * A null key returns before any coroutine starts, so url keeps its previous value; a key is
     * sent as a one-element list.
     */
    override fun getPreSignedUrl(key: String?) {
        if (key == null) return
        viewModelScope.launch {
            getPreSignedUrlUseCase
                .execute(GetStorageRequest(key = listOf(key)))
                .onSuccess { _url.postValue(it) }
        }
    }

    /**
     * The payload always marks the file private and JPEG whatever the file holds, and key goes in
     * as filePath even when null.
     */
    override fun uploadSingleFile(key: String?, file: File) {
        val uploadRequestPayload = UploadUrlRequest(
            acl = ACL.Private.value,
            contentType = ContentType.JPEG.value,
            filePath = key
        )
        viewModelScope.launch {
            uploadFileUseCase
                .execute(Pair(uploadRequestPayload, file))
                .onSuccess(function = {
                    if (it.isSuccessful) _uploadStatus.postValue(true)
                    else _uploadStatus.postValue(false)
                })
        }
    }
}
