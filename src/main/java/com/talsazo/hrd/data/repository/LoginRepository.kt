/*
 * Declares the contract for login and its related data: a plain login URL, then suspend calls that
 * each return a Flow for refreshing session data, saving tokens and account detail, handling terms
 * and privacy documents, and clearing a cluster URL.
 */
package com.talsazo.hrd.data.repository

import com.talsazo.hrd.data.model.response.success.login.AccountDetailResponse
import com.talsazo.hrd.ui.main.content.minor.pdpa.model.response.PDPAResponse
import kotlinx.coroutines.flow.Flow

// Sso Login and relevant data request & storage
interface LoginRepository {

    fun getLoginUrl(): String

    /**
     * A Flow of Unit carries no data and only marks completion or failure.
     */
    suspend fun updateCsrfToken(domain: String? = null): Flow<Unit>

    suspend fun updateDict(domain: String? = null): Flow<Unit>

    suspend fun updateConfig(domain: String? = null): Flow<Unit>

    suspend fun getAccountDetail(domain: String? = null): Flow<AccountDetailResponse>

    suspend fun updateAccountDetail(account: AccountDetailResponse) : Flow<Unit>

    /**
     * Either token may be passed as null.
     */
    suspend fun updateAccessToken(accessToken: String?, refreshToken: String?) : Flow<Unit>

    suspend fun getTermsCondition(domain: String? = null) : Flow<PDPAResponse?>

    /**
     * The result is nullable, so callers must handle a null account detail.
     */
    suspend fun acceptTermsCondition(domain: String? = null) : Flow<AccountDetailResponse?>

    suspend fun getPrivacyPolicy(domain: String? = null) : Flow<PDPAResponse?>

    suspend fun acceptPrivacyPolicy(domain: String? = null) : Flow<AccountDetailResponse?>

    suspend fun clearClusterUrl() : Flow<Unit>
}
