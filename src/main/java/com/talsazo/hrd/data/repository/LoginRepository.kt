package com.talsazo.hrd.data.repository

import com.talsazo.hrd.data.model.response.success.login.AccountDetailResponse
import kotlinx.coroutines.flow.Flow

// Sso Login and relevant data request & storage
interface LoginRepository {

    fun getLoginUrl(): String

    /**
     * Calls here return Result<*>, so callers must know the concrete payload type to read a
     * success value.
     */
    suspend fun updateCsrfToken(domain: String? = null): Flow<Result<*>>

    suspend fun updateDict(domain: String? = null): Flow<Result<*>>

    suspend fun updateConfig(domain: String? = null): Flow<Result<*>>

    suspend fun getAccountDetail(domain: String? = null): Flow<Result<*>>

    suspend fun updateAccountDetail(account: AccountDetailResponse) : Flow<Result<*>>

    /**
     * refreshToken is nullable, so an access token can be passed without a refresh token.
     */
    suspend fun updateAccessToken(accessToken: String, refreshToken: String?) : Flow<Result<*>>

    suspend fun getTermsCondition(domain: String? = null) : Flow<Result<*>>

    suspend fun acceptTermsCondition(domain: String? = null) : Flow<Result<Unit>>

    suspend fun getPrivacyPolicy(domain: String? = null) : Flow<Result<*>>

    suspend fun acceptPrivacyPolicy(domain: String? = null) : Flow<Result<Unit>>

    suspend fun clearClusterUrl() : Flow<Result<Unit>>
}
