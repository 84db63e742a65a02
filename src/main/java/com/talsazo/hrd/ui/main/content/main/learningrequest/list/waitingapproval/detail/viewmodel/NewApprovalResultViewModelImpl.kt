/*
 * Implements the approval detail view model using two repositories and a mix of RxJava and
 * coroutines. The approver list and the UGC document are fetched through Rx streams, while detail,
 * cancel and step-update calls suspend inside viewModelScope and post their results to
 * MutableLiveData. Failures mostly go to the inherited _error, except for one 400 case that goes
 * to detailError. Rx subscriptions are collected in a CompositeDisposable so that onCleared can
 * release them.
 */
package com.talsazo.hrd.ui.main.content.main.learningrequest.list.waitingapproval.detail.viewmodel

import com.talsazo.hrd.data.model.response.success.flashcard.UgcMainResponse
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.talsazo.core.model.BaseResponse
import com.talsazo.hrd.data.model.response.base.BaseResponseList
import com.talsazo.hrd.data.model.ui.learningrequest.WaitingApprovalDetail
import com.talsazo.hrd.data.remote.ServiceResult
import com.talsazo.hrd.data.repository.ApprovalResultRepository
import com.talsazo.hrd.data.repository.UGCRepository
import com.talsazo.hrd.util.ErrorUtils
import com.google.gson.reflect.TypeToken
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import retrofit2.HttpException

class NewApprovalResultViewModelImpl(
    private val approvalRepository: ApprovalResultRepository,
    private val ugcRepository: UGCRepository
) : NewApprovalResultViewModel() {
    override val approvalDetail: MutableLiveData<WaitingApprovalDetail> = MutableLiveData()
    override val updateStatusSuccess: MutableLiveData<Unit> = MutableLiveData()
    override val detailError: MutableLiveData<String> = MutableLiveData()
    override val approverList: MutableLiveData<BaseResponseList> = MutableLiveData()
    /**
     * Overwritten with each fetched page body.
     */
    private var baseResponseList: BaseResponseList? = null
    private val disposables = CompositeDisposable()

    /**
     * Starts as null, and filterNotNull keeps that initial null out of ugcFlow, so observers only
     * see a loaded document. Because StateFlow drops values equal to the current one, fetching an
     * identical document twice emits once, and asLiveData collects only while ugcFlow has an
     * active observer.
     */
    private val _ugcDoc = MutableStateFlow<UgcMainResponse?>(null)
    override val ugcFlow: LiveData<UgcMainResponse> = _ugcDoc.filterNotNull().asLiveData()
    override val publicId: MutableLiveData<Int> = MutableLiveData()

    override fun callApproverListDetail(
        publicRequestId: Int,
        progressStepId: Int,
        page_next: Int
    ) {
        // The progressStepId and page_next arguments go straight to the repository, and the
        // approver page body is posted unfiltered.
        onSubscribe(
            approvalRepository.callContentRequestProgressStepAccountObservable(
                publicRequestId,
                progressStepId,
                page_next
            )
        ) {  response ->
            approverList.postValue(response.body())
            baseResponseList = response.body()
        }
    }

    override fun callDocumentUGC(docId: Int) {
        viewModelScope.launch {
            // The subscription is kept in disposables so that onCleared can dispose of it if the
            // response has not yet arrived.
            disposables.add(ugcRepository.callDocumentUGC(docId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { response ->
                        setLoading(true)
                        // Codes that fall in neither ServiceResult.success nor ServiceResult.error
                        // only toggle loading and publish nothing.
                        if (response.code() in ServiceResult.success) {
                            _ugcDoc.value = response.body()!!
                        } else if (response.code() in ServiceResult.error) {
                            // Wraps the non-success response so the shared error observer still
                            // receives its HTTP status.
                            _error.postValue(HttpException(response))
                        }
                        setLoading(false)
                    },
                    {
                        _error.postValue(it)
                    }
                ))
        }
    }

    override fun onCleared() {
        // Disposes only the Rx work, because coroutines launched in viewModelScope are cancelled
        // by the base ViewModel.
        disposables.clear()
        super.onCleared()
    }

    /**
     * Unlike updateStepAction, this method has no custom error branch.
     */
    override fun cancelContentRequest(publicRequestId: Int, status: Int, message: String) {
       viewModelScope.launch {
           val data = approvalRepository.cancelContentRequest(publicRequestId, status, message)
           // A failed cancel reaches the error LiveData through onSuccess's default isPriorityError.
           data.onSuccess(
               function = {
                   updateStatusSuccess.postValue(it)
               }
           )
       }
    }

    /**
     * approvalDetail changes only on success, so a failed reload leaves the previous detail
     * visible.
     */
    override fun getPublicRequestDetail(publicRequestId: Int) {
        viewModelScope.launch {
            val data = approvalRepository.getPublicRequestDetail(publicRequestId)
            data.onSuccess(
                function = {
                    approvalDetail.postValue(it)
                }
            )
        }
    }

    override fun setPublicRequestId(publicRequestId: Int) {
        // postValue delivers on the main thread later, and rapid calls can coalesce so that only
        // the last id reaches observers.
        publicId.postValue(publicRequestId)
    }

    override fun updateStepAction(publicRequestId: Int, status: Int, message: String) {
        viewModelScope.launch {
            val data = approvalRepository.updateStepAction(publicRequestId, status, message)
            // An HttpException gets the handling below; any other error type goes to the generic
            // error.
            onSuccess(
                data,
                onNextAction = {
                    updateStatusSuccess.postValue(it)
                },
                error = {
                    if (it is HttpException) {
                        // For example, a 400 whose body has isEnrollable false and a detail text
                        // posts that text to detailError, while a 500 goes to _error.
                        if (it.code() == 400) {
                            val type = object : TypeToken<BaseResponse<Any>>() {}.getType()
                            val message =
                                ErrorUtils.parseErrorBody(type, it.response()!!) as BaseResponse<*>
                            // Only an explicit false takes this branch, so a missing (null)
                            // isEnrollable falls through to the generic error, and a null detail
                            // is posted as an empty string.
                            if (message.isEnrollable == false) {
                                detailError.postValue(message.detail ?: "")
                            } else {
                                _error.postValue(it)
                            }
                        } else {
                            _error.postValue(it)
                        }
                    } else {
                        _error.postValue(it)
                    }
                }
            )
        }
    }
}
