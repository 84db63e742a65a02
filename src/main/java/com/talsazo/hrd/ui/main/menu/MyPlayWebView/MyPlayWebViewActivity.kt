/*
 * Opens the gamification pages of the site named by R.string.hrbase_url inside a
 * WebViewCustomFragment. initView logs a screen view and reads the tab chosen through SELECT_TAB
 * before binding the action bar. It then replaces the WebView cookies with the stored session id
 * and CSRF token for that host. Finally it builds the page URL and adds the fragment into the
 * binding's webView container. Tab 1 opens the leaderboard page, and every other value opens the
 * main gamification page.
 */
package com.talsazo.hrd.ui.main.menu.MyPlayWebView

import android.app.Activity
import android.content.Intent
import android.webkit.CookieManager
import analytics.AnalyticEvent
import app.config.ConfigStore
import dictionary.Dictionary
import com.talsazo.core.base.BaseActivity
import com.talsazo.core.base.BaseViewModel2
import com.talsazo.hrd.R
import com.talsazo.hrd.databinding.ActivityMyPlayWebviewBinding
import com.talsazo.hrd.ui.main.webview.WebViewCustomFragment
import org.koin.android.ext.android.inject
import java.net.URL
import java.util.HashMap

class MyPlayWebViewActivity : BaseActivity<ActivityMyPlayWebviewBinding>() {
    companion object {
        private const val SELECT_TAB = "SELECT_TAB"

        /**
         * selectTab defaults to 0, which opens the main page.
         */
        fun startActivity(activity: Activity, selectTab: Int = 0) {
            val intent = Intent(activity, MyPlayWebViewActivity::class.java)
            intent.putExtra(SELECT_TAB, selectTab)
            activity.startActivity(intent)
        }
    }

    var viewPagerPosition = 0

    private val pref: ConfigStore by inject()
    private val dict: Dictionary by inject()

    override fun getViewBinding(): ActivityMyPlayWebviewBinding = ActivityMyPlayWebviewBinding.inflate(layoutInflater)

    override fun getViewModels(): List<BaseViewModel2> = listOf()

    override fun initView() {
        super.initView()

        analyticsHelper.logEvent(AnalyticEvent.ScreenViewEvent("my_play"))

        intent.extras?.let {
            // Bundle.getInt returns 0 when the key is absent, and with no extras at all the field
            // keeps 0, so both cases fall to the main page.
            viewPagerPosition = it.getInt(SELECT_TAB)
        }

        binding.actionBarView.bind(
            this,
            title = dict.getDict("playing"),
            pref = pref
        )

        //clear cookie
        val webViewCookieManager = CookieManager.getInstance()
        // Cookies are cleared before the two below are set, so the web view sees only the current
        // session.
        webViewCookieManager.removeAllCookies(null)
        webViewCookieManager.setAcceptCookie(true)

        //set cookie to web
        val hrbaseURL = getString(R.string.hrbase_url)
        // The cookies are scoped to the host alone, so hrbase_url must parse as a URL, or
        // MalformedURLException is thrown here.
        webViewCookieManager.setCookie(
            URL(hrbaseURL).host,
            String.format("sessionid=%s", pref.getSessionID)
        )
        webViewCookieManager.setCookie(
            URL(hrbaseURL).host,
            String.format("csrftoken=%s", pref.getCSRFToken)
        )

        val extraHeaders = HashMap<String, String>()
        extraHeaders["Authorization"] = "Bearer ${pref.accessToken}"
        extraHeaders["X-CSRFToken"] = pref.getCSRFToken

        val urlPlayWeb = StringBuilder()
        if (viewPagerPosition == 1) {
            // This path already carries a query, hence the trailing & before the shared
            // parameters, while the other path starts its query with ?.
            urlPlayWeb.append("profile/point-gamification/leaderboard?date_period=30&")
        } else {
            urlPlayWeb.append("profile/point-gamification?")
        }

        urlPlayWeb.append("is_app_webview=true").append("&access_token=${pref.accessToken}")
        val finalUrlWebview = hrbaseURL.replace(
            oldValue = "api/",
            newValue = urlPlayWeb.toString(),
            ignoreCase = false
        )

        val transaction = supportFragmentManager.beginTransaction()
        val webViewFragment = finalUrlWebview.let { url ->
            WebViewCustomFragment.newInstance(url)
        }
        // The fragment is tagged with its class's simple name.
        transaction.add(
            binding.webView.id,
            webViewFragment,
            WebViewCustomFragment::class.java.simpleName
        )
        transaction.commit()
    }
}
