package com.talsazo.hrd.start

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.hardware.Camera
import android.net.Uri
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.config.ConfigStore
import com.talsazo.hrd.data.SharedPrefsHelper
import com.talsazo.hrd.ui.login.login.MultiTenantLoginActivity
import com.talsazo.hrd.ui.login.login.WebViewLoginActivity
import com.talsazo.hrd.ui.main.cloudemy.CloudemyActivity
import facade.AppFacade
import backend.BackendServer
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.talsazo.hrd.R
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.ui.login.old.HiddenFlowLoginWebViewActivity
import com.talsazo.hrd.ui.login.old.NewLoginActivity
import com.talsazo.hrd.ui.login.old.register.RegisterActivity
import com.talsazo.hrd.ui.login.splashscreen.SplashScreenActivity
import com.talsazo.hrd.ui.main.content.minor.pdpa.ui.PDPADialog
import com.talsazo.hrd.ui.main.MainActivity
import com.talsazo.hrd.ui.main.menu.home.SuperAdminActivity
import com.talsazo.hrd.ui.main.qrcode.QRCodeActivity
import com.talsazo.hrd.ui.main.setting5.SettingActivity
import com.talsazo.hrd.ui.main.webview.WebviewActivity
import com.talsazo.hrd.util.NavigationMenu
import java.net.HttpURLConnection
import java.net.URLEncoder
import java.security.KeyFactory
import java.security.spec.X509EncodedKeySpec
import java.util.Base64
import javax.crypto.Cipher
import java.net.URL
import me.dm7.barcodescanner.zxing.ZXingScannerView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowCamera
import org.robolectric.shadows.ShadowToast

/**
 * The account jobs from their entries (the login screen, the signed-in start, a deep link) against
 * the stand-in backend with the records of start.json and account.json.
 */
@RunWith(RobolectricTestRunner::class)
class AccountJobsTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun host() = StartPath.installHost()
    }

    private var server: BackendServer? = null

    private fun backend(change: (JsonObject) -> Unit = {}): BackendServer =
        StartPath.backend("/backend/start.json", "/backend/account.json", change = change).also { server = it }

    /**
     * The backend where the app's own settings (its URL resources: web pages, web-login and
     * identity-provider return addresses) point, 127.0.0.1 and their port; the app is pointed at it.
     */
    private fun backendAtSettings(change: (JsonObject) -> Unit = {}): BackendServer {
        val port = Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.base_url)).port
        val records = BackendServer.data("/backend/start.json", "/backend/account.json").also(change)
        val deadline = System.currentTimeMillis() + 60_000
        while (true) {
            try {
                return BackendServer.start(port, records).also { server = it; StartPath.pointAt(it) }
            } catch (e: java.net.BindException) {
                // Another run on this machine holds the port for a moment.
                if (System.currentTimeMillis() > deadline) throw e
                Thread.sleep(500)
            }
        }
    }

    private fun word(key: String): String =
        server!!.store().document("dict").getAsJsonObject("en").get(key).asString

    @After
    fun tearDown() {
        server?.stop()
        StartPath.tearDown()
    }

    /** Calls the stand-in as the account's other device would (its own session); answers the envelope's data. */
    private fun call(method: String, path: String, accountId: Int, body: String = "{}"): JsonObject =
        JsonParser.parseString(send(method, path, server!!.signIn(accountId), body).second).asJsonObject.getAsJsonObject("data")

    /** Sends a call with the access token; answers the status and the body. */
    private fun send(method: String, path: String, token: String, body: String = "{}"): Pair<Int, String> {
        val connection = URL(server!!.apiUrl() + path).openConnection() as HttpURLConnection
        connection.requestMethod = method
        connection.setRequestProperty("Authorization", "Bearer $token")
        connection.setRequestProperty("Content-Type", "application/json")
        if (method != "GET" && method != "DELETE") {
            connection.doOutput = true
            connection.outputStream.use { it.write(body.toByteArray()) }
        }
        val text = (if (connection.responseCode < 400) connection.inputStream else connection.errorStream).bufferedReader().readText()
        return connection.responseCode to text
    }

    /**
     * Fills and sends the form of the web page at [url] as its browser would (its hidden fields
     * kept); answers the address the stand-in sends the browser on to.
     */
    private fun submit(url: String, values: Map<String, String>): String {
        val page = URL(url).readText()
        val action = Regex("<form[^>]*action=\"([^\"]+)\"").find(page)!!.groupValues[1]
        val hidden = Regex("<input type=\"hidden\" name=\"([^\"]+)\" value=\"([^\"]*)\"").findAll(page)
            .associate { it.groupValues[1] to it.groupValues[2] }
        val form = (hidden + values).entries.joinToString("&") { URLEncoder.encode(it.key, "UTF-8") + "=" + URLEncoder.encode(it.value, "UTF-8") }
        val connection = URL(URL(url), action).openConnection() as HttpURLConnection
        connection.instanceFollowRedirects = false
        connection.requestMethod = "POST"
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
        connection.doOutput = true
        connection.outputStream.use { it.write(form.toByteArray()) }
        assertEquals(303, connection.responseCode)
        return URL(URL(url), connection.getHeaderField("Location")).toString()
    }

    /** Hands the result a finished screen set to the screen that started it for that result. */
    private fun returnResult(from: Activity, to: Activity): Activity {
        val result = shadowOf(from)
        shadowOf(to).receiveResult(from.intent, result.resultCode, result.resultIntent)
        return to
    }

    /** The device: a back camera the app may use. */
    private fun camera() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        ShadowCamera.addCameraInfo(0, Camera.CameraInfo().apply { facing = Camera.CameraInfo.CAMERA_FACING_BACK; orientation = 90 })
    }

    /**
     * The camera is a device: the scanner gets preview frames (NV21, the camera's preview size) in
     * which [text] shows as a QR code inside the scanner's viewfinder, where a user holds it, until
     * it has read the code and finishes (a frame that comes before the scanner is ready goes unread,
     * and before its preview is up there is no viewfinder to show it in).
     */
    private fun showToCamera(scanner: Activity, text: String) {
        assertTrue(StartPath.await { scanner.isFinishing || false.also { if (previewUp(scanner)) showFrame(scanner, text) } })
    }

    private fun previewUp(scanner: Activity): Boolean =
        runCatching { find(scanner.window.decorView, ZXingScannerView::class.java)!!.rotationCount }.isSuccess

    private fun showFrame(scanner: Activity, text: String) {
        val view = find(scanner.window.decorView, ZXingScannerView::class.java)!!
        val camera = Camera.open(0)
        val size = camera.parameters.previewSize
        // The scanner turns the frame upright (a quarter turn clockwise per count) before it reads
        // the viewfinder's part of it.
        val turns = view.rotationCount % 4
        val upright = if (turns % 2 == 1) size.height to size.width else size.width to size.height
        val finder = view.getFramingRectInPreview(upright.first, upright.second)
        val side = minOf(finder.width(), finder.height())
        val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, side, side)
        val frame = ByteArray(size.width * size.height * 3 / 2) { 128.toByte() }
        for (y in 0 until size.height) for (x in 0 until size.width) {
            var ux = x
            var uy = y
            var height = size.height
            var width = size.width
            repeat(turns) { ux = height - 1 - uy.also { uy = ux }; height = width.also { width = height } }
            val dark = ux - finder.left in 0 until side && uy - finder.top in 0 until side && matrix.get(ux - finder.left, uy - finder.top)
            frame[y * size.width + x] = (if (dark) 0 else 255).toByte()
        }
        view.onPreviewFrame(frame, camera)
        camera.release()
    }

    private fun <T : View> find(view: View, type: Class<T>): T? = when {
        type.isInstance(view) -> type.cast(view)
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), type) }
        else -> null
    }

    // ---- web and single sign-on

    @Test
    fun theWebSignInLinksBackIntoTheAppWhichSignsInWithItsSsoCode() {
        val server = backend()
        // Alice signs in on the web; the page hands her phone the app's single sign-on link.
        val link = submit(server.url() + "account/login?next=/", mapOf("username" to "alice", "password" to "alice-pass-1"))
        assertTrue(link, link.contains("/account/sso/validate/?token="))
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link)).setClass(RuntimeEnvironment.getApplication(), SplashScreenActivity::class.java)
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java, intent).setup().get()
        val main = StartPath.follow(splash, until = { it is MainActivity })
        assertTrue("reached ${main.javaClass.simpleName}", main is MainActivity)
        assertEquals(1, GlobalContext.get().get<DataManager>().getUserId())
        assertTrue(server.store().list("sso-code").isEmpty())
    }

    /**
     * The config's web login (type 19) opens the tenant's sign-in page; the page's redirect carries the
     * tokens, which the web view's client keeps with the tenant's API root (https on the redirect's host,
     * where the next calls go: no server answers there on this host, so the run ends with them).
     */
    @Test
    fun theWebLoginKeepsTheTokensAndTheTenantsApiRootFromThePagesRedirect() {
        backendAtSettings {
            it.getAsJsonObject("config").getAsJsonObject("config-login-mobile").addProperty("value", "-1")
            it.getAsJsonObject("config").getAsJsonObject("config-login-backend").addProperty("value", "19")
        }
        val login = StartPath.launch(until = { it is WebViewLoginActivity })
        assertTrue("reached ${login.javaClass.simpleName}", login is WebViewLoginActivity)
        val web = login.findViewById<WebView>(R.id.webView)
        val back = Uri.parse(submit(shadowOf(web).lastLoadedUrl, mapOf("username" to "alice", "password" to "alice-pass-1")))
        web.webViewClient.shouldOverrideUrlLoading(web, request(back.toString()))
        val settings = GlobalContext.get().get<ConfigStore>()
        // the access token is stored first, the refresh token just after it
        assertTrue(StartPath.await { settings.accessToken == back.getQueryParameter("access_token") && settings.refreshToken == back.getQueryParameter("refresh_token") })
        assertEquals("https://${back.host}/api/", settings.clusterUrl)
        assertEquals(back.host, GlobalContext.get().get<SharedPrefsHelper>()["PREF_CLUSTER_BASE_URL_PATH", ""])
    }

    /** A link on the sign-in page to another site that carries the same query: the client keeps neither its tokens nor its host. */
    @Test
    fun theWebLoginKeepsNoTokensFromALinkToAnotherSite() {
        backendAtSettings {
            it.getAsJsonObject("config").getAsJsonObject("config-login-mobile").addProperty("value", "-1")
            it.getAsJsonObject("config").getAsJsonObject("config-login-backend").addProperty("value", "19")
        }
        val login = StartPath.launch(until = { it is WebViewLoginActivity })
        val web = login.findViewById<WebView>(R.id.webView)
        val back = Uri.parse(submit(shadowOf(web).lastLoadedUrl, mapOf("username" to "alice", "password" to "alice-pass-1")))
        val settings = GlobalContext.get().get<ConfigStore>()
        val clusterUrl = settings.clusterUrl
        web.webViewClient.shouldOverrideUrlLoading(web, request(back.buildUpon().authority("other.example").build().toString()))
        assertFalse(StartPath.await(3_000) { settings.clusterUrl != clusterUrl || settings.accessToken == back.getQueryParameter("access_token") })
    }

    /**
     * The multi-tenant home page, which checkLogin opens when the build flag multi_tenant_home_page is on
     * (off in this build), started as that branch starts it from the splash: it shows the tenant's sign-in
     * page, and Alice signing in there reaches the main screen.
     */
    @Test
    fun theMultiTenantPageSignsInOnTheTenantsSignInPage() {
        val tenant = tenantSignIn("alice", "alice-pass-1")
        val main = StartPath.follow(tenant, until = { it is MainActivity })
        assertTrue("reached ${main.javaClass.simpleName}", main is MainActivity)
        assertEquals(1, GlobalContext.get().get<DataManager>().getUserId())
    }

    /** Bob, who has accepted neither notice, reads the privacy notice's topic and text over the multi-tenant page, accepts it, then the terms, and is signed in as himself. */
    @Test
    fun theMultiTenantPageShowsTheNoticeTheAccountHasNotAccepted() {
        val tenant = tenantSignIn("bob", "bob-pass-2")
        val notice = server!!.store().first("term") { it.get("type").asString == "privacy" }
        assertTrue(StartPath.await { termsAsked(tenant) != null && StartPath.shows(tenant, notice.get("topic").asString) })
        assertEquals(notice.get("body").asString, shadowOf(termsAsked(tenant)!!.requireView().findViewById<WebView>(R.id.webViewPDPA)).lastLoadDataWithBaseURL.data)
        StartPath.tap(tenant, word("accept"))
        val terms = server!!.store().first("term") { it.get("type").asString == "term" }.get("topic").asString
        assertTrue(StartPath.await { termsAsked(tenant) != null && StartPath.shows(tenant, terms) })
        StartPath.tap(tenant, word("accept"))
        val main = StartPath.follow(tenant, until = { it is MainActivity })
        assertTrue("reached ${main.javaClass.simpleName}", main is MainActivity)
        assertEquals(2, GlobalContext.get().get<DataManager>().getUserId())
    }

    /** The multi-tenant page started from the splash, and the account signed in on the tenant's page it shows. */
    private fun tenantSignIn(username: String, password: String): Activity {
        backend()
        val splash = StartPath.launch(until = { it is SplashScreenActivity })
        MultiTenantLoginActivity.startActivity(splash)
        val tenant = StartPath.follow(splash, until = { it is MultiTenantLoginActivity })
        assertTrue("reached ${tenant.javaClass.simpleName}", tenant is MultiTenantLoginActivity)
        val web = tenant.findViewById<WebView>(R.id.webView)
        val back = submit(shadowOf(web).lastLoadedUrl, mapOf("username" to username, "password" to password))
        assertTrue(web.webViewClient.shouldOverrideUrlLoading(web, request(back)))
        return tenant
    }

    /** The cluster screen as the lite flavours' 401 handler opens it (cluster URL dropped, then the app's facade), from the main screen. */
    private fun clusterScreen(change: (JsonObject) -> Unit = {}): Activity {
        backendAtSettings(change)
        StartPath.signedIn(server!!, 1)
        val main = StartPath.launch(until = { it is MainActivity })
        val settings = GlobalContext.get().get<ConfigStore>()
        settings.clearClusterBaseUrlPath()
        GlobalContext.get().get<AppFacade>().openCloudMyActivity(main)
        return StartPath.follow(main, until = { it is CloudemyActivity })
    }

    /**
     * The organisation's one server (the stand-in's host) is taken at once as the cluster URL, its https API root,
     * and the splash starts over; its next calls go there over TLS, which the stand-in does not serve.
     */
    @Test
    fun theClusterScreenTakesTheOrganisationsOneServerAndTheAppStartsOverOnIt() {
        val cluster = clusterScreen()
        val splash = StartPath.follow(cluster, until = { it is SplashScreenActivity })
        assertTrue(splash.intent.getBooleanExtra("EXTR_IS_AFTER_CLOUDEMY_ACTIVITY", false))
        assertEquals("https://${Uri.parse(server!!.apiUrl()).authority}/api/", GlobalContext.get().get<ConfigStore>().clusterUrl)
    }

    @Test
    fun anAddressThatIsNoServerOfTheOrganisationIsRefusedOnTheClusterScreen() {
        val cluster = clusterScreen { it.remove("cluster") }
        cluster.findViewById<EditText>(R.id.edtInput).setText("127.0.0.1:1")
        StartPath.tap(cluster, cluster.getString(R.string.get_started))
        assertTrue(StartPath.await { StartPath.shows(cluster, cluster.getString(R.string.cluster_url_not_found)) })
        assertEquals("", GlobalContext.get().get<ConfigStore>().clusterUrl)
        assertTrue(!cluster.isFinishing)
    }

    // ---- an outside identity provider

    @Test
    fun theSamlButtonSignsInThroughTheProvidersPage() = signInAtProvider("3")

    @Test
    fun theOAuthButtonSignsInWithTheProvidersCodeAndTheSessionCookie() = signInAtProvider("7")

    @Test
    fun theCmuButtonSignsInThroughTheSingleSignOnCall() = signInAtProvider("12")

    @Test
    fun theCognitoButtonSignsInWithTheCodeOnItsReturnAddress() = signInAtProvider("13")

    @Test
    fun theCognitoButtonWithNoAddressInTheConfigSaysToContactTheAdministrator() {
        backend {
            val config = it.getAsJsonObject("config")
            config.getAsJsonObject("config-login-mobile").addProperty("value", "13")
            config.getAsJsonObject("config-login-aws").getAsJsonObject("value").addProperty("authen_url", "")
        }
        val login = StartPath.launch(until = { it is NewLoginActivity })
        StartPath.tap(login, R.id.btnLogin)
        val error = login.findViewById<TextView>(R.id.tvErrorAzure)
        assertTrue(StartPath.await { error.isShown && error.text.toString() == word("error_contact_admin") })
    }

    @Test
    fun theAdfsButtonSignsInThroughItsCallback() = signInAtProvider("14")

    /** With the config's login type [type], the login button opens the provider's page, as [signInAtProvider] goes on. */
    private fun signInAtProvider(type: String) {
        backendAtSettings { it.getAsJsonObject("config").getAsJsonObject("config-login-mobile").addProperty("value", type) }
        signInAtProvider { StartPath.tap(it, R.id.btnLogin) }
    }

    /**
     * On the login screen, [button] opens WebviewActivity at the provider's page (the config's
     * address); Alice signs in there, the page sends the web view on to the app's return address,
     * whose client hands the result back, and the login screen signs her in.
     */
    private fun signInAtProvider(button: (Activity) -> Unit) {
        val login = StartPath.launch(until = { it is NewLoginActivity })
        button(login)
        val provider = StartPath.follow(login, until = { it is WebviewActivity })
        assertTrue("reached ${provider.javaClass.simpleName}", provider is WebviewActivity)
        val web = provider.findViewById<WebView>(R.id.web_view)
        val back = submit(shadowOf(web).lastLoadedUrl, mapOf("username" to "alice", "password" to "alice-pass-1"))
        web.webViewClient.shouldOverrideUrlLoading(web, request(back))
        assertTrue(provider.isFinishing)
        val main = StartPath.follow(returnResult(provider, login), until = { it is MainActivity })
        assertTrue("reached ${main.javaClass.simpleName}", main is MainActivity)
        assertEquals(1, GlobalContext.get().get<DataManager>().getUserId())
    }

    @Test
    fun aProviderCodeTheServerNeverGaveIsRefusedAsExpired() {
        backendAtSettings { it.getAsJsonObject("config").getAsJsonObject("config-login-mobile").addProperty("value", "7") }
        val login = StartPath.launch(until = { it is NewLoginActivity })
        StartPath.tap(login, R.id.btnLogin)
        val provider = StartPath.follow(login, until = { it is WebviewActivity })
        val web = provider.findViewById<WebView>(R.id.web_view)
        val page = Uri.parse(shadowOf(web).lastLoadedUrl)
        web.webViewClient.shouldOverrideUrlLoading(web, request("${page.scheme}://${page.authority}/account/validate/?code=not-a-code"))
        returnResult(provider, login)
        // The screen of an outside sign-in shows its errors in the provider's error row.
        val error = login.findViewById<TextView>(R.id.tvErrorAzure)
        assertTrue(StartPath.await { error.isShown && error.text.toString() == word("error_sso_token_expire") })
    }

    @Test
    fun googleAndFacebookGiveNoAccountAndTheLoginScreenStays() {
        backend {
            val config = it.getAsJsonObject("config")
            for (key in listOf("config-is-enable-google-authentication", "config-is-enable-facebook-authentication")) {
                config.add(key, JsonParser.parseString("""{"type_display": "Boolean", "value": true}"""))
            }
        }
        val login = StartPath.launch(until = { it is NewLoginActivity })
        // Facebook's login opens nothing and never answers.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
        StartPath.tap(login, word("login_with_facebook"))
        assertEquals(null, shadowOf(login).nextStartedActivityForResult)
        // Google's sign-in screen comes back with no account: the screen says so and stays.
        StartPath.tap(login, word("login_with_google"))
        val google = shadowOf(login).nextStartedActivityForResult
        assertEquals(888, google.requestCode)
        shadowOf(login).receiveResult(google.intent, Activity.RESULT_CANCELED, null)
        assertTrue(StartPath.await { ShadowToast.getTextOfLatestToast()?.startsWith("error is ") == true })
        assertTrue(!login.isFinishing && StartPath.shows(login, word("login_with_google")))
    }

    @Test
    fun theLspButtonSignsInWithTheCodeOnItsCallback() {
        backendAtSettings()
        signInAtProvider { StartPath.tap(it, word("login_with_lsp")) }
    }

    @Test
    fun microsoftGivesNoAccountAndTheLoginScreenStays() {
        backend { it.getAsJsonObject("config").getAsJsonObject("config-login-mobile").addProperty("value", "1") }
        val login = StartPath.launch(until = { it is NewLoginActivity })
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
        StartPath.tap(login, R.id.btnLogin)
        assertTrue(StartPath.await { ShadowToast.getTextOfLatestToast() == "Authentication error" })
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
        assertTrue(!login.isFinishing && login.findViewById<View>(R.id.btnLogin).isShown)
    }

    /** The request a web view hands its client when a page sends it on to [url]. */
    private fun request(url: String) = object : WebResourceRequest {
        override fun getUrl() = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = true
        override fun hasGesture() = false
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }

    // ---- sign-in by QR

    @Test
    fun theQrCodeOfMyQrSignsInFromTheLoginScreen() {
        backend()
        val code = call("POST", "auth/account/generate/qrcode", 1).get("code").asString
        val login = scanAtLogin(code)
        val main = StartPath.follow(login, until = { it is MainActivity })
        assertTrue("reached ${main.javaClass.simpleName}", main is MainActivity)
    }

    @Test
    fun aQrCodeThatSignsNoOneInIsRefusedWithTheServersMessage() {
        backend()
        val login = scanAtLogin("not-a-sign-in-code")
        val error = login.findViewById<TextView>(R.id.tvError)
        assertTrue(StartPath.await { error.isShown && error.text.toString() == word("invalid_qrcode") })
    }

    /** From the login screen's QR tile: the scanner is shown [code]; answers the login screen it returns to. */
    private fun scanAtLogin(code: String): Activity {
        camera()
        val login = StartPath.launch(until = { it is NewLoginActivity })
        StartPath.tap(login, word("login_with_qrcode"))
        val scanner = StartPath.follow(login, until = { it is QRCodeActivity })
        assertTrue("reached ${scanner.javaClass.simpleName}", scanner is QRCodeActivity)
        showToCamera(scanner, code)
        return returnResult(scanner, login)
    }

    // ---- register

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    fun theRegisterFormCreatesAnAccountThatSignsIn() {
        val server = backend()
        val form = registerForm(mapOf("username" to "erin", "password" to "erin-pass-5", "confirm_password" to "erin-pass-5",
            "first_name" to "Erin", "email" to "erin@example.com"))
        val main = StartPath.follow(form, until = { it is MainActivity })
        assertTrue("reached ${main.javaClass.simpleName}", main is MainActivity)
        // The main screen is the new account's: its profile tab shows her name.
        StartPath.selectTab(main, NavigationMenu.PROFILE)
        assertTrue(StartPath.await { StartPath.shows(main, "Erin") })
        val erin = server.store().first("account") { it.get("username")?.asString == "erin" }
        assertEquals("Erin", erin.get("first_name").asString)
        assertEquals(200, signInCall("erin", "erin-pass-5"))
    }

    @Test
    fun theRegisterFormsDropdownShowsItsQuestionThenTheChoicePicked() {
        backend { it.getAsJsonObject("register").getAsJsonArray("field_list").add(JsonParser.parseString("""{"id": 6, "key": "department",
            "name": "department", "placeholder": "department", "type": 8, "is_optional": false,
            "choice_list": [{"id": 1, "name": "Sales", "value": 1}, {"id": 2, "name": "Finance", "value": 2}]}""")) }
        val login = StartPath.launch(until = { it is NewLoginActivity })
        StartPath.tap(login, word("register"))
        val form = StartPath.follow(login, until = { it is RegisterActivity })
        assertTrue("reached ${form.javaClass.simpleName}", StartPath.await { form.findViewById<Spinner>(R.id.spinner_item) != null })
        val dropdown = form.findViewById<Spinner>(R.id.spinner_item)
        // Nothing picked yet: the dropdown asks with its question's name.
        assertTrue(StartPath.await { (dropdown.selectedView as? TextView)?.let { it.text.isEmpty() && it.hint == word("department") } == true })
        // She picks the first choice, then goes on to the next field: the choice shows, and nothing is asked for.
        dropdown.setSelection(0)
        assertTrue(StartPath.await { (dropdown.selectedView as? TextView)?.text.toString() == "Sales" })
        assertTrue(dropdown.requestFocus())
        field(form, word("username")).requestFocus()
        assertTrue(!StartPath.shows(form, word("input_xx").format(word("department"))))
    }

    @Test
    fun aRequiredFieldLeftEmptyIsAskedForAndNothingIsSent() {
        val server = backend()
        val form = registerForm(mapOf("username" to "erin", "password" to "erin-pass-5", "confirm_password" to "erin-pass-5",
            "email" to "erin@example.com"))
        awaitShown(form, word("input_xx").format(word("first_name")))
        assertEquals(null, server.store().first("account") { it.get("username")?.asString == "erin" })
    }

    @Test
    fun theFormAskingForAnEmptyRequiredFieldKeepsEachAnswerInItsOwnField() {
        val server = backend()
        val form = registerForm(mapOf("username" to "erin", "password" to "erin-pass-5", "confirm_password" to "erin-pass-5",
            "email" to "erin@example.com"))
        awaitShown(form, word("input_xx").format(word("first_name")))
        // The rows drawn again with the error: what she typed stays where she typed it, the empty field stays empty.
        assertEquals("erin", field(form, word("username")).text.toString())
        assertEquals("erin@example.com", field(form, word("email")).text.toString())
        assertEquals("", field(form, word("first_name")).text.toString())
        field(form, word("first_name")).setText("Erin")
        StartPath.tap(form, R.id.btn_register)
        assertTrue(StartPath.await { server.store().first("account") { it.get("username")?.asString == "erin" } != null })
        assertEquals("Erin", server.store().first("account") { it.get("username")?.asString == "erin" }!!.get("first_name").asString)
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    fun theRegisterRedirectSignsUpOnTheWebPageAndTheNewAccountSignsIn() {
        backendAtSettings { it.getAsJsonObject("config").getAsJsonObject("config-login-backend").addProperty("value", "7") }
        val login = StartPath.launch(until = { it is NewLoginActivity })
        StartPath.tap(login, word("register"))
        val page = StartPath.follow(login, until = { it is WebviewActivity })
        assertTrue("reached ${page.javaClass.simpleName}", page is WebviewActivity)
        // Erin signs up on the page the config names, then comes back to the login screen.
        val web = page.findViewById<WebView>(R.id.web_view)
        submit(shadowOf(web).lastLoadedUrl, mapOf("username" to "erin", "password" to "erin-pass-5", "confirm_password" to "erin-pass-5",
            "first_name" to "Erin", "email" to "erin@example.com"))
        page.onBackPressed()
        returnResult(page, login)
        signIn(login, "erin", "erin-pass-5")
        // A new account accepts the published notices first; the terms' Decline warns, and Cancel leaves the terms to accept.
        val terms = server!!.store().first("term") { it.get("type").asString == "term" }.get("topic").asString
        var screen = login
        for (notice in 1..4) {
            screen = StartPath.follow(screen, until = { it is MainActivity || termsAsked(it) != null })
            termsAsked(screen) ?: break
            if (StartPath.shows(screen, terms)) {
                StartPath.tap(screen, word("decline"))
                assertTrue(StartPath.await { StartPath.shows(screen, word("you_will_not_be_able_to_access_web_and_app")) })
                StartPath.tap(screen, word("cancel"))
                assertTrue(StartPath.await { !StartPath.shows(screen, word("warning")) } && termsAsked(screen) != null && StartPath.shows(screen, terms))
            }
            StartPath.tap(screen, word("accept"))
        }
        assertTrue("reached ${screen.javaClass.simpleName}", screen is MainActivity)
    }

    /** From the login screen's Register button: fills the form with [answers], accepts the published notices and taps Register. */
    private fun registerForm(answers: Map<String, String>): Activity {
        val login = StartPath.launch(until = { it is NewLoginActivity })
        StartPath.tap(login, word("register"))
        val form = StartPath.follow(login, until = { it is RegisterActivity })
        assertTrue("reached ${form.javaClass.simpleName}", form is RegisterActivity)
        for ((key, answer) in answers) field(form, word(key)).setText(answer)
        // Beside the password stands its show button, a picture; a tap shows what was typed.
        val secret = field(form, word("password"))
        val show = (secret.parent as View).findViewById<ImageView>(R.id.btnShowPassword)
        assertTrue("the show button stands beside the password", show.isShown && show.drawable != null &&
            show.left >= secret.right && top(show) < top(secret) + secret.height && top(secret) < top(show) + show.height)
        show.performClick()
        assertEquals(null, secret.transformationMethod)
        // The published privacy notice and terms are read and accepted: "Register" turns to the config's colour, its word readable on it.
        val register = form.findViewById<TextView>(R.id.btn_register)
        val idle = register.backgroundTintList?.defaultColor
        assertTrue("\"Register\" reads while idle", StartPath.contrast(register.currentTextColor, idle!!) >= 4.5)
        for (document in listOf("privacy_notice", "terms_condition")) {
            StartPath.tap(form, word(document))
            assertTrue(StartPath.await { termsAsked(form) != null })
            StartPath.tap(form, word("accept"))
        }
        val fill = register.backgroundTintList!!.defaultColor
        assertTrue("\"Register\" is drawn on a button", register.background != null && fill != idle && StartPath.contrast(register.currentTextColor, fill) >= 4.5)
        StartPath.tap(form, R.id.btn_register)
        return form
    }

    /** Signs in at the stand-in as the app does (the password encrypted with its public key); answers the status. */
    private fun signInCall(username: String, password: String): Int {
        val pem = JsonParser.parseString(send("GET", "auth/key", "").second).asJsonObject.get("data").asString
        val der = Base64.getMimeDecoder().decode(pem.replace(Regex("-----[A-Z ]+-----"), ""))
        val cipher = Cipher.getInstance("RSA/ECB/OAEPWithSHA1AndMGF1Padding")
        cipher.init(Cipher.ENCRYPT_MODE, KeyFactory.getInstance("RSA").generatePublic(X509EncodedKeySpec(der)))
        val encrypted = Base64.getEncoder().encodeToString(cipher.doFinal(password.toByteArray()))
        return send("POST", "auth/account/login", "", """{"username": "$username", "password": "$encrypted"}""").first
    }

    /** The text field of the form row whose title begins with [title]; the title stands right above it. */
    private fun field(form: Activity, title: String): EditText {
        awaitShown(form, title)
        val label = StartPath.find(form, title)!!
        var row: View = label
        while (find(row, EditText::class.java) == null) row = row.parent as View
        val field = find(row, EditText::class.java)!!
        assertEquals("\"$title\" stands right above its field", top(label) + label.height, top(field))
        return field
    }

    private fun termsAsked(activity: Activity): PDPADialog? =
        (activity as FragmentActivity).supportFragmentManager.findFragmentByTag(PDPADialog::class.java.name) as? PDPADialog

    // ---- forgotten password

    @Test
    fun aForgottenPasswordIsResetWithTheCodeFromTheMail() {
        val server = backendAtSettings()
        val login = StartPath.launch(until = { it is NewLoginActivity })
        StartPath.tap(login, word("forgot_password"))
        val screen = StartPath.follow(login, until = { it is HiddenFlowLoginWebViewActivity })
        assertTrue("reached ${screen.javaClass.simpleName}", screen is HiddenFlowLoginWebViewActivity)
        val web = screen.findViewById<WebView>(R.id.web_view)
        // The page the web view shows asks for the account; the code goes to Alice's e-mail.
        val resetPage = submit(shadowOf(web).lastLoadedUrl, mapOf("username_or_email" to "alice"))
        val mail = server.store().first("otp") { it.get("account_id").asInt == 1 }.get("token").asString
        val newPassword = mapOf("new_password" to "alice-new-7", "confirm_password" to "alice-new-7")
        assertTrue(submit(resetPage, newPassword + ("token" to "000000")).contains("error=invalid_otp"))
        val done = submit(resetPage, newPassword + ("token" to mail))
        // The web view reaches the success page: the app's client closes the screen.
        web.webViewClient.doUpdateVisitedHistory(web, done, false)
        assertTrue(screen.isFinishing)

        signIn(login, "alice", "alice-pass-1")
        val error = login.findViewById<TextView>(R.id.tvError)
        assertTrue(StartPath.await { error.isShown && error.text.toString() == word("error_username_password_incorrect") })
        signIn(login, "alice", "alice-new-7")
        val main = StartPath.follow(login, until = { it is MainActivity })
        assertTrue("reached ${main.javaClass.simpleName}", main is MainActivity)
    }

    @Test
    fun aLockedAccountGoesToTheUnlockPageAndAnExpiredPasswordIsChangedOnItsResetPage() {
        backendAtSettings()
        val login = StartPath.launch(until = { it is NewLoginActivity })
        signIn(login, "frank", "frank-pass-11")
        val locked = StartPath.follow(login, until = { it is HiddenFlowLoginWebViewActivity })
        assertTrue(shadowOf(locked.findViewById<WebView>(R.id.web_view)).lastLoadedUrl.contains("mode=locked&msg=account_locked"))
        locked.onBackPressed()

        signIn(login, "gina", "gina-pass-12")
        val screen = StartPath.follow(login, until = { it is HiddenFlowLoginWebViewActivity })
        val web = screen.findViewById<WebView>(R.id.web_view)
        val done = submit(shadowOf(web).lastLoadedUrl, mapOf("new_password" to "gina-new-12", "confirm_password" to "gina-new-12"))
        web.webViewClient.doUpdateVisitedHistory(web, done, false)
        assertTrue(screen.isFinishing)
        signIn(login, "gina", "gina-new-12")
        val main = StartPath.follow(login, until = { it is MainActivity })
        assertTrue("reached ${main.javaClass.simpleName}", main is MainActivity)
    }

    // ---- log out, deactivate

    @Test
    fun theSettingsDeactivateTheAccountAndLogOut() {
        val server = backend()
        StartPath.signedIn(server, 1)
        val main = StartPath.launch(until = { it is MainActivity })
        StartPath.selectTab(main, NavigationMenu.PROFILE)
        // The settings row is at the end of the profile: the user scrolls down to it.
        assertTrue("${StartPath.windows(main).flatMap(StartPath::texts)}", StartPath.await { scrollDown(main); StartPath.shows(main, word("settings")) })
        StartPath.tap(main, word("settings"))
        val settings = StartPath.follow(main, until = { it is SettingActivity })
        awaitShown(settings, word("submenu_account_setting"))
        StartPath.tap(settings, word("submenu_account_setting"))
        awaitShown(settings, word("menu_delete_account"))
        StartPath.tap(settings, word("menu_delete_account"))
        awaitShown(settings, word("confirm"))
        val token = GlobalContext.get().get<DataManager>().getAccessToken()
        // Confirm itself deactivates the account and signs out to the login screen.
        StartPath.tap(settings, word("confirm"))
        val login = StartPath.follow(settings, until = { it is NewLoginActivity })
        assertTrue("reached ${login.javaClass.simpleName}", login is NewLoginActivity)
        assertTrue(!server.store().find("account", 1).get("is_active").asBoolean)
        assertEquals("", GlobalContext.get().get<DataManager>().getAccessToken())
        assertEquals(401, send("GET", "om/account/detail", token).first)

        // Deactivated, Alice can no longer sign in; and the next start asks for the login again.
        signIn(login, "alice", "alice-pass-1")
        val error = login.findViewById<TextView>(R.id.tvError)
        assertTrue(StartPath.await { error.isShown && error.text.toString() == word("error_inactive_user") })
        val again = StartPath.launch(until = { it is NewLoginActivity || it is MainActivity })
        assertTrue("reached ${again.javaClass.simpleName}", again is NewLoginActivity)
    }

    // ---- super-admin switch

    @Test
    fun anAdminSwitchesFromTheHomeLogoAndSignsInAgainByQrCode() {
        val server = backend()
        StartPath.signedIn(server, 10)
        val code = call("POST", "auth/account/generate/qrcode", 10).get("code").asString
        camera()
        val main = StartPath.launch(until = { it is MainActivity })
        assertTrue(StartPath.await { main.findViewById<View>(R.id.imgLogo)?.isLongClickable == true })
        main.findViewById<View>(R.id.imgLogo).performLongClick()
        val admin = StartPath.follow(main, until = { it is SuperAdminActivity })
        assertTrue("reached ${admin.javaClass.simpleName}", admin is SuperAdminActivity)
        val token = GlobalContext.get().get<DataManager>().getAccessToken()
        StartPath.tap(admin, "Qr code")
        // The login screen opens for the admin and goes straight on to the scanner.
        val login = StartPath.follow(admin, until = { it is NewLoginActivity })
        assertTrue("reached ${login.javaClass.simpleName}", login is NewLoginActivity)
        assertEquals(401, send("GET", "om/account/detail", token).first)
        val scanner = StartPath.follow(login, until = { it is QRCodeActivity })
        assertTrue("reached ${scanner.javaClass.simpleName}", scanner is QRCodeActivity)
        showToCamera(scanner, code)
        val again = StartPath.follow(returnResult(scanner, login), until = { it is MainActivity })
        assertTrue("reached ${again.javaClass.simpleName}", again is MainActivity)
        assertEquals(10, GlobalContext.get().get<DataManager>().getUserId())
    }

    /** Scrolls each list on the screen down by half its height, as a user swipes up towards its last row. */
    private fun scrollDown(activity: Activity) {
        var lists = listOf(activity.window.decorView)
        while (lists.isNotEmpty()) {
            lists.filterIsInstance<RecyclerView>().forEach { it.scrollBy(0, it.height / 2) }
            lists = lists.filterIsInstance<ViewGroup>().flatMap { group -> (0 until group.childCount).map(group::getChildAt) }
        }
    }

    private fun awaitShown(activity: Activity, text: String) =
        assertTrue("\"$text\" not on ${activity.javaClass.simpleName}: ${StartPath.windows(activity).flatMap(StartPath::texts)}",
            StartPath.await { StartPath.shows(activity, text) })

    /** Fills the login form and taps "Log in", above the other ways to sign in. */
    private fun signIn(login: Activity, username: String, password: String) {
        val button = StartPath.find(login, word("login"))!!
        for (other in listOf(word("login_with_qrcode"), word("login_with_lsp"), word("register")))
            assertTrue("\"$other\" stands below \"Log in\"", top(StartPath.find(login, other)!!) >= top(button) + button.height)
        login.findViewById<EditText>(R.id.edtUsername).setText(username)
        login.findViewById<EditText>(R.id.edtPassword).setText(password)
        StartPath.tap(login, word("login"))
    }

    private fun top(view: View): Int = IntArray(2).also(view::getLocationOnScreen)[1]
}
