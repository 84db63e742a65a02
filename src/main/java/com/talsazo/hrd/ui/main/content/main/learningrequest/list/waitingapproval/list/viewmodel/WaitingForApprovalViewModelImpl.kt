/*
 * Backs a screen of learning requests awaiting approval by loading a total count at construction,
 * then loading content types and paged inquiry results and submitting approval step actions on
 * demand. Each result is published through LiveData for the UI to observe. A successful step
 * action posts a reload event so the list can refresh, while failures go to detailError or the
 * shared error stream.
 */
package com.talsazo.hrd.ui.main.content.main.learningrequest.list.waitingapproval.list.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import app.config.ConfigStore
import com.talsazo.core.model.BaseContentType
import com.talsazo.hrd.data.model.ui.learningrequest.WaitingApprovalContentModel
import com.talsazo.core.model.BaseResponse
import com.talsazo.hrd.data.repository.ApprovalResultRepository
import com.talsazo.hrd.data.repository.WaitingForApprovalRepository
import com.talsazo.hrd.util.ErrorUtils
import com.talsazo.hrd.util.livedataevent.Event
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.launch
import org.koin.java.KoinJavaComponent.inject
import retrofit2.HttpException

class WaitingForApprovalViewModelImpl(
    private val repo: WaitingForApprovalRepository,
    private val approvalRepo: ApprovalResultRepository
) : WaitingForApprovalViewModel() {
    private val pref: ConfigStore by inject(ConfigStore::class.java)
    override val totalContent = MutableLiveData<Int>()
    override val waitingApprovalInquiryList = MutableLiveData<PagingData<WaitingApprovalContentModel>>()
    override val contentList = MutableLiveData<ArrayList<BaseContentType>>()
    override val reloadList = MutableLiveData<Event<Unit>>()
    override val detailError = MutableLiveData<String>()

    init {
        viewModelScope.launch {
            // Posting 0 first gives observers a value before the repository answers, and it stays
            // 0 if that call fails.
            totalContent.postValue(0)
            repo.getTotalContent().onSuccess {
                totalContent.postValue(it)
            }
        }
    }

    override fun callContentRequestContentTypeList() {
        viewModelScope.launch {
            repo.callContentRequestContentTypeList().onSuccess {
                contentList.postValue(it)
            }
        }
    }

    override fun callStepAction(requestId: Int, status: Int, message: String) {
        viewModelScope.launch {
            onSuccess(approvalRepo.updateStepAction(requestId, status, message), {
                // A successful update only signals the list to reload, and the updated item itself
                // is not posted.
                reloadList.postValue(Event(Unit))
            }, {
                // All errors are reported; a 400 that marks the request as not enrollable shows its detail
                if (it is HttpException) {
                    if (it.code() == 400) {
                        // TypeToken keeps the generic BaseResponse<Any> type, which erasure would
                        // otherwise lose, so the error body can be parsed with its type argument.
                        val type = object : TypeToken<BaseResponse<Any>>() {}.type
                        val body =
                            ErrorUtils.parseErrorBody(type, it.response()!!) as BaseResponse<*>
                        // Only an explicit false routes to detailError, so a null flag is handled
                        // like true, and a null detail posts an empty string.
                        if (body.isEnrollable == false)
                            detailError.postValue(body.detail ?: "")
                        else
                            _error.postValue(it)
                    } else _error.postValue(it)
                } else _error.postValue(it)
            })
        }
    }

    override fun callWaitingApprovalInquiryList(
        page: Int?,
        searchKey: String?,
        filter: HashMap<String, Any>
    ) {
        viewModelScope.launch {
            val requestFilter = HashMap<String, Any>()

            // The UI key "content-type" becomes "content_type" with its list joined, so [1, 2] is
            // sent as "1, 2", and keys other than these two are dropped.
            filter["content-type"]?.let {
                requestFilter["content_type"] = (it as ArrayList<*>).joinToString()
            }

            filter["approve_type"]?.let {
                requestFilter["approve_type"] = it
            }

            // Only success is handled, so a failed load leaves the previous paging data in place.
            repo.callWaitingApprovalInquiryList(page, searchKey, requestFilter)
                .onSuccess {
                    waitingApprovalInquiryList.postValue(it)
                }
        }
    }
}
