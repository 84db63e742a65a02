/*
 * Declares what a multi-tenant login screen needs from its view model. It exposes the login URL,
 * the signed-in account and one-shot events for login success, cluster-URL clearing and unaccepted
 * policies. It also declares the token, account, cluster-URL and policy-acceptance actions the
 * screen calls.
 */
package com.talsazo.hrd.ui.login.login

import com.talsazo.core.base.BaseViewModel2
import com.talsazo.hrd.data.model.response.success.login.AccountDetailResponse
import com.talsazo.hrd.ui.main.content.minor.pdpa.model.response.PDPAResponse
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

abstract class MultiTenantLoginViewModel : BaseViewModel2() {
    abstract val onClusterUrlCleared: SharedFlow<Unit>
    abstract val account: StateFlow<AccountDetailResponse?>
    abstract val onLoginSuccess: SharedFlow<Unit>
    /**
     * First is the optional policy detail and second is a string that the login activity shows as
     * the English terms text.
     */
    abstract val onPrivacyPolicyAndTermsConditionNotAccept: SharedFlow<Pair<PDPAResponse?, String>>
    abstract val loginUrl: String

    abstract fun getPrivacyPolicy()

    abstract fun getTermsCondition()

    abstract fun updateAccessToken(accessToken: String, refreshToken: String)

    abstract fun clearClusterUrl()

    abstract fun updateInfo(account: AccountDetailResponse)

    abstract fun acceptTermsCondition()

    abstract fun acceptPrivacyPolicy()

    abstract fun checkPrivacyPolicyAndTermsConditionAccepted(account: AccountDetailResponse)
}
