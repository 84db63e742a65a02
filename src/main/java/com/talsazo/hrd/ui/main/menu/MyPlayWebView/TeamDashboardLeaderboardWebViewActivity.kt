/*
 * Shows the team dashboard leaderboard web page from the R.string.hrbase_url site inside a
 * WebViewCustomFragment, under an action bar titled with the "playing" dictionary entry. It
 * follows MyPlayWebViewActivity's sequence but has no tab choice and logs no analytics event. It
 * resets the WebView cookies, sets the session id and CSRF token cookies for the base host,
 * derives one fixed page URL and adds the fragment into the webView container.
 */
package com.talsazo.hrd.ui.main.menu.MyPlayWebView

import android.app.Activity
import android.content.Intent
import android.webkit.CookieManager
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

class TeamDashboardLeaderboardWebViewActivity : BaseActivity<ActivityMyPlayWebviewBinding>() {
    companion object {
        /**
         * No extras are passed, because the leaderboard path here is fixed.
         */
        fun startActivity(activity: Activity) {
            val intent = Intent(activity, TeamDashboardLeaderboardWebViewActivity::class.java)
            activity.startActivity(intent)
        }
    }

    private val pref: ConfigStore by inject()
    private val dict: Dictionary by inject()

    override fun getViewBinding(): ActivityMyPlayWebviewBinding = ActivityMyPlayWebviewBinding.inflate(layoutInflater)

    override fun getViewModels(): List<BaseViewModel2> = listOf()

    override fun initView() {
        super.initView()

        binding.actionBarView.bind(
            this,
            title = dict.getDict("playing"),
            pref = pref
        )

        //clear cookie
        val webViewCookieManager = CookieManager.getInstance()
        // Existing cookies are dropped first, so only the current session and CSRF cookies remain
        // for the host.
        webViewCookieManager.removeAllCookies(null)
        webViewCookieManager.setAcceptCookie(true)

        //set cookie to web
        val hrbaseURL = getString(R.string.hrbase_url)
        // URL(hrbaseURL).host requires hrbase_url to parse as a URL, or MalformedURLException is
        // thrown.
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
        // The access token travels as a query parameter next to is_app_webview=true.
        urlPlayWeb.append("team-dashboard/leaderboard/?is_app_webview=true")
            .append("&access_token=${pref.accessToken}")

        val finalUrlWebview = hrbaseURL.replace(
            oldValue = "api/",
            newValue = urlPlayWeb.toString(),
            ignoreCase = false
        )

        val transaction = supportFragmentManager.beginTransaction()
        val webViewFragment = finalUrlWebview.let { url ->
            WebViewCustomFragment.newInstance(url)
        }
        transaction.add(
            binding.webView.id,
            webViewFragment,
            WebViewCustomFragment::class.java.simpleName
        )
        // commit schedules the add to run later on the main thread rather than executing it
        // immediately.
        transaction.commit()
    }
}
