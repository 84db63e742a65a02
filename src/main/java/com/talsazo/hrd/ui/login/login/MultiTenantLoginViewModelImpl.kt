/*
 * Runs the sign-in steps after a multi-tenant login. Once tokens arrive, it refreshes the CSRF
 * token and loads account details into the account state flow. Each non-null account value is
 * checked, and the UI is asked through a shared flow to show the privacy notice first, then the
 * terms dialog. Accepting either one emits the returned account, which runs the check again. When
 * both are accepted, account details, config and dictionary are updated together and
 * onLoginSuccess fires.
 */
package com.talsazo.hrd.ui.login.login

import androidx.lifecycle.viewModelScope
import com.talsazo.hrd.data.model.response.success.login.AccountDetailResponse
import com.talsazo.hrd.data.repository.LoginRepository
import com.talsazo.hrd.ui.main.content.minor.pdpa.model.response.PDPAResponse
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch

class MultiTenantLoginViewModelImpl(
    private val repository: LoginRepository
) : MultiTenantLoginViewModel() {

    /**
     * Read once, when the view model is constructed.
     */
    override val loginUrl: String = repository.getLoginUrl()

    /**
     * Stays null until the token chain or an acceptance call succeeds. The init collector skips
     * null.
     */
    override val account = MutableStateFlow<AccountDetailResponse?>(null)

    /**
     * The pair holds the fetched document and a tag string that tells the UI which dialog to show.
     */
    override val onPrivacyPolicyAndTermsConditionNotAccept = MutableSharedFlow<Pair<PDPAResponse?, String>>()
    override val onClusterUrlCleared: MutableSharedFlow<Unit> = MutableSharedFlow()
    override val onLoginSuccess = MutableSharedFlow<Unit>()

    init {
        // Every non-null account update re-checks the privacy policy and terms acceptance.
        viewModelScope.launch {
            account
                .filterNotNull()
                .collectLatest {
                    // This call is not suspending and only launches work in viewModelScope. So
                    // collectLatest does not cancel a check that is already in progress.
                    checkPrivacyPolicyAndTermsConditionAccepted(it)
                }
        }
    }

    override fun acceptPrivacyPolicy() {
        viewModelScope.launch {
            repository.acceptPrivacyPolicy()
                .onSuccess {
                    // Emitting the updated account runs the check again, which moves on to the
                    // terms step or to updateInfo.
                    account.emit(it)
                }
        }
    }

    override fun acceptTermsCondition() {
        viewModelScope.launch {
            repository.acceptTermsCondition()
                .onSuccess {
                    account.emit(it)
                }
        }
    }

    override fun checkPrivacyPolicyAndTermsConditionAccepted(account: AccountDetailResponse) {
        // Only an explicit false starts a dialog, and any other value falls through to else. For
        // example, privacy true and term null lead straight to updateInfo.
        when (account.isAcceptedPrivacy) {
            false -> {
                getPrivacyPolicy()
                return
            }

            else -> {
                when (account.isAcceptedTerm) {
                    false -> {
                        getTermsCondition()
                        return
                    }

                    else -> {
                        updateInfo(account)
                    }
                }
            }
        }
    }

    override fun clearClusterUrl() {
        viewModelScope.launch {
            repository.clearClusterUrl()
                .onSuccess {
                    onClusterUrlCleared.emit(Unit)
                }
        }
    }

    override fun getPrivacyPolicy() {
        viewModelScope.launch {
            repository.getPrivacyPolicy()
                .onSuccess {
                    onPrivacyPolicyAndTermsConditionNotAccept.emit(it to "DIALOG_TYPE_PRIVACY_NOTICE")
                }
        }
    }

    override fun getTermsCondition() {
        viewModelScope.launch {
            repository.getTermsCondition()
                .onSuccess {
                    onPrivacyPolicyAndTermsConditionNotAccept.emit(it to "DIALOG_TYPE_TERMS_CONDITION")
                }
        }
    }

    override fun updateAccessToken(
        accessToken: String,
        refreshToken: String
    ) {
        viewModelScope.launch {
            repository.updateAccessToken(accessToken, refreshToken)
                .transformLatest {
                    emitAll(repository.updateCsrfToken())
                }
                .transformLatest {
                    emitAll(repository.getAccountDetail())
                }
                .onSuccess {
                    account.emit(it)
                }
        }
    }

    override fun updateInfo(account: AccountDetailResponse) {
        viewModelScope.launch {
            val accountDetailFlow = repository.updateAccountDetail(account)
            val configFlow = repository.updateConfig()
            val dictFlow = repository.updateDict()
            // combine emits only after all three flows have each emitted once, then again on any
            // later emission. That means onLoginSuccess can fire more than once.
            combine(
                accountDetailFlow,
                configFlow,
                dictFlow
            ) { a, b, c -> Triple(a, b, c) }
                .onSuccess {
                    onLoginSuccess.emit(Unit)
                }
        }
    }
}
