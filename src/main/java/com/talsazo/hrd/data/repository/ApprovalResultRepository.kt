/*
 * Declares the approval-result data operations: three suspend calls that yield coroutine Flows for
 * a request's detail, cancellation and step action, and one RxJava Observable call for a paged
 * list keyed by content request, progress step and page index.
 */
package com.talsazo.hrd.data.repository

import com.talsazo.hrd.data.model.response.base.BaseResponseList
import com.talsazo.hrd.data.model.ui.learningrequest.WaitingApprovalDetail

import io.reactivex.Observable

import kotlinx.coroutines.flow.Flow

import retrofit2.Response

/**
 * Interface define abstract/implementation for every call server
 */

interface ApprovalResultRepository {

  suspend fun getPublicRequestDetail(
    publicRequestId: Int,
  ): Flow<WaitingApprovalDetail>

  suspend fun cancelContentRequest(
    publicRequestId: Int,
    status: Int,
    message: String
  ): Flow<Unit>

  suspend fun updateStepAction(
    publicRequestId: Int,
    status: Int,
    message: String
  ): Flow<Unit>

  fun callContentRequestProgressStepAccountObservable(
    contentRequestId: Int,
    progressStepId: Int,
    page_index: Int
  ): Observable<Response<BaseResponseList>>

}

// EOF
