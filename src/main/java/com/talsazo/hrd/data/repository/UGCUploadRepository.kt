/*
 * Contract for sending an upload request and reporting its outcome as a Flow of Boolean.
 */
package com.talsazo.hrd.data.repository

import com.talsazo.hrd.data.model.request.dashboard.UGCUploadRequest
import kotlinx.coroutines.flow.Flow

interface UGCUploadRepository {
    suspend fun fetchUpdate(request: UGCUploadRequest): Flow<Boolean>
}
