package com.talsazo.hrd.ui.login.login

import com.talsazo.core.base.BaseViewModel2
import com.talsazo.hrd.data.model.response.success.login.AccountDetailResponse
import com.talsazo.hrd.ui.main.content.minor.pdpa.model.response.PDPAResponse
import kotlinx.coroutines.flow.I_2
import kotlinx.coroutines.flow.J_2

abstract class MultiTenantLoginViewModel : BaseViewModel2() {
    abstract val onClusterUrlCleared: I_2<Unit>
    abstract val account: J_2<AccountDetailResponse>
    abstract val onLoginSuccess: I_2<Boolean>
    abstract val onPrivacyPolicyAndTermsConditionNotAccept: I_2<Pair<PDPAResponse?, String>>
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
