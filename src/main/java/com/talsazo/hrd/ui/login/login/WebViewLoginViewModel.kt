/*
 * Drives a web-based login screen: each action launches a coroutine in viewModelScope, passes a
 * repository flow to the base class's onSuccess, and reports results by posting to LiveData fields
 * the screen observes. updateAccessToken stores the tokens, fetches a CSRF token, loads the
 * account and posts it. checkPrivacyPolicyAndTermsConditionAccepted then refreshes config and
 * either requests the privacy notice, requests the terms, or runs updateInfo, which posts
 * onLoginSuccess. Most repository calls read pref.clusterUrl, which updateLitePackageDomain sets.
 */
package com.talsazo.hrd.ui.login.login

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.config.ConfigStore
import com.talsazo.core.base.BaseViewModel2
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.login.AccountDetailResponse
import com.talsazo.hrd.data.repository.LoginRepository
import com.talsazo.hrd.ui.main.content.minor.pdpa.model.response.PDPAResponse
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.launch

class WebViewLoginViewModel(
    private val repository: LoginRepository,
    private val pref: ConfigStore,
    private val dataManager: DataManager
) : BaseViewModel2() {

    val account = MutableLiveData<AccountDetailResponse>()
    val onClusterUrlCleared = MutableLiveData<Unit>()
    val onLoginSuccess = MutableLiveData<Unit>()
    val onRestartApp = MutableLiveData<Unit>()
    /**
     * Pairs the fetched document, which may be null, with a dialog-type tag,
     * "DIALOG_TYPE_PRIVACY_NOTICE" or "DIALOG_TYPE_TERMS_CONDITION", so the observer knows which
     * dialog to show.
     */
    val onPrivacyPolicyAndTermsConditionNotAccept = MutableLiveData<Pair<PDPAResponse?, String>>()

    /**
     * Appended only when getUrlLogin is called with isSSO true.
     */
    private val suffixUrl = "&is_login_app=true"

    internal fun updateAccount(data: AccountDetailResponse?) {
        viewModelScope.launch {
            account.postValue(data)
        }
    }

    internal fun updateClusterClear() {
        viewModelScope.launch {
            onClusterUrlCleared.postValue(Unit)
        }
    }

    internal fun updateInfo(account: AccountDetailResponse) {
        viewModelScope.launch {
            val accountDetailFlow = repository.updateAccountDetail(account)
            val configFlow = repository.updateConfig(pref.clusterUrl)
            val dictFlow = repository.updateDict(pref.clusterUrl)

            // combine emits only after each of the three flows has emitted at least once, so
            // onLoginSuccess is posted only after all three updates have produced a value;
            // ::Triple just bundles them.
            onSuccess(combine(accountDetailFlow, configFlow, dictFlow, ::Triple), action = {
                onLoginSuccess.postValue(Unit)
            })
        }
    }

    internal fun updatePolicy(data: Pair<PDPAResponse?, String>) {
        viewModelScope.launch {
            onPrivacyPolicyAndTermsConditionNotAccept.postValue(data)
        }
    }

    fun acceptPrivacyPolicy() {
        viewModelScope.launch {
            // The returned account is posted through updateAccount, replacing the current value of
            // account.
            onSuccess(repository.acceptPrivacyPolicy(pref.clusterUrl), action = {
                updateAccount(it)
            })
        }
    }

    fun acceptTermsCondition() {
        viewModelScope.launch {
            onSuccess(repository.acceptTermsCondition(pref.clusterUrl), action = {
                updateAccount(it)
            })
        }
    }

    fun checkPrivacyPolicyAndTermsConditionAccepted(account: AccountDetailResponse) {
        viewModelScope.launch {
            onSuccess(repository.updateConfig(pref.clusterUrl), action = {
                if (account.isAcceptedPrivacy == false) {
                    getPrivacyPolicy()
                } else if (account.isAcceptedTerm == false) {
                    getTermsCondition()
                } else {
                    updateInfo(account)
                }
            })
        }
    }

    fun clearClusterUrl() {
        viewModelScope.launch {
            onSuccess(repository.clearClusterUrl(), action = {
                updateClusterClear()
            })
        }
    }

    fun getPrivacyPolicy() {
        viewModelScope.launch {
            onSuccess(repository.getPrivacyPolicy(pref.clusterUrl), action = {
                updatePolicy(Pair(it, "DIALOG_TYPE_PRIVACY_NOTICE"))
            })
        }
    }

    fun getTermsCondition() {
        viewModelScope.launch {
            onSuccess(repository.getTermsCondition(pref.clusterUrl), action = {
                onPrivacyPolicyAndTermsConditionNotAccept.postValue(Pair(it, "DIALOG_TYPE_TERMS_CONDITION"))
            })
        }
    }

    private val packageName = "com.talsazo.litepackage5"
    private val schema = "https"

    fun getUrlLogin(url: String, isSSO: Boolean): String {
        val url_ = url.replace(packageName, schema)

        return if (isSSO) {
            "$url_$suffixUrl"
        } else {
            url_
        }
    }

    fun updateAccessToken(accessToken: String, refreshToken: String) {
        viewModelScope.launch {
            val tokensStored = repository.updateAccessToken(accessToken, refreshToken)
            // flatMapLatest orders the steps: the CSRF fetch starts only after token storage
            // emits, and the account load only after the CSRF fetch emits. A new upstream emission
            // cancels the inner flow still running.
            val csrfTokenFetched = tokensStored.flatMapLatest {
                repository.updateCsrfToken(pref.clusterUrl)
            }
            val accountDetail = csrfTokenFetched.flatMapLatest {
                repository.getAccountDetail(pref.clusterUrl)
            }
            onSuccess(accountDetail, action = {
                account.postValue(it)
            })
        }
    }

    fun updateLitePackageDomain(domain:String) {
        viewModelScope.launch {
            pref.clusterUrl = domain
            pref.clusterUrl = domain
            // The domain is kept both in the config store, which later repository calls read as
            // clusterUrl, and through dataManager.
            dataManager.saveClusterBaseUrlPath(domain)
        }
    }
}
