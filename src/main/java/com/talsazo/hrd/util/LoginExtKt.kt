/*
 * Chooses which login screen to start from config values and then closes the calling activity.
 * Each value comes from DataManager when given and non-null, else from ConfigStore, else the empty
 * string. Checks run in a fixed order: app-to-app multi-tenant flag, login type 19 web login,
 * multi-tenant home page, and last the layout choice between the two older login screens.
 */
package com.talsazo.hrd.util

import android.app.Activity
import app.config.ConfigStore
import com.talsazo.hrd.R
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.ui.login.login.MultiTenantLoginActivity
import com.talsazo.hrd.ui.login.login.WebViewLoginActivity
import com.talsazo.hrd.ui.login.old.LoginActivity
import com.talsazo.hrd.ui.login.old.NewLoginActivity

const val isMultiTenant = "1"

fun Activity.checkLogin(dataManager: DataManager? = null, data: String? = null, backOffice: String? = null, app: ConfigStore? = null) {
    // With both sources null every value is "", which matches no check, so the flow ends at
    // NewLoginActivity.
    val configLoginLayout = dataManager?.configLoginLayout ?: app?.configLoginLayout ?: ""
    val loginTypeBackend = dataManager?.loginBackend ?: app?.loginBackend ?: ""
    val loginTypeMobile = dataManager?.loginMobile ?: app?.loginMobile ?: ""
    // A mobile setting of "-1" defers to the backend value; for example mobile "-1" with backend
    // "19" takes the web login branch.
    val loginType = if (loginTypeMobile != "-1") loginTypeMobile else loginTypeBackend

    //! condition to multi tenant
    if (getString(R.string.multi_tenant_app_to_app).toBoolean()){
        finish()
        // removeSuffix strips only an exact trailing "/api/", so a value ending in "/api" without
        // the slash is kept whole and the login path is appended to it.
        val linkWebView = getString(R.string.api_url).removeSuffix("/api/")
        WebViewLoginActivity.startActivity(this, "${linkWebView}/account/login?next=/?is_login_app=true",
            false, false)
        return
    }

    if (loginType == "19") {
        finish()
        val linkWebView = getString(R.string.api_url).removeSuffix("/api/")
        WebViewLoginActivity.startActivity(
            this,
            "${linkWebView}/account/login?next=/?is_login_app=true",
            false,
            false
        )
        return
    }


    if (getString(R.string.multi_tenant_home_page).toBoolean()) {
        // Returning here skips the finish below, so the calling activity stays on the back stack
        // under MultiTenantLoginActivity.
        MultiTenantLoginActivity.startActivity(this)
        return
    } else {
        // NewLoginActivity gets data.toString(), which yields the text "null" when data is null,
        // while LoginActivity gets the nullable value as is.
        if (configLoginLayout == "0") LoginActivity.startActivity(this, data, backOffice)
        else NewLoginActivity.startActivity(this, data.toString(), backOffice)
    }
    finish()
}
