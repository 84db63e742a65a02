/*
 * Shows a web page in a WebView and sends links to recognised content to native detail screens.
 * onViewCreated injects dependencies, reads the arguments and calls bindUI. bindUI sets up the
 * toolbar, shows the loading state and calls setWebView, which clears stored web data, sets
 * cookies, installs the client and loads the page. An argument without "://" is treated as a path
 * on the API host, and the session and CSRF cookies are set for that host. The client hides
 * loading when a page finishes and cancels every link. Custom-scheme links and some loaded
 * resources on the API domain open native activities. Back presses step through web history first.
 */
package com.talsazo.hrd.ui.main.webview

import android.annotation.SuppressLint
import android.net.Uri
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebStorage
import android.webkit.WebView
import android.webkit.WebViewClient
import app.content.ContentConfig
import com.talsazo.core.utils.extension.setBackgroundColorExt
import com.talsazo.hrd.R
import com.talsazo.hrd.base.mvp.BaseFragment
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.databinding.FragmentWebViewBinding
import com.talsazo.hrd.ui.main.content.main.activity.ActivityDetailActivity
import com.talsazo.hrd.ui.main.content.main.classes.detail.ClassesDetailActivity
import com.talsazo.hrd.ui.main.content.main.classprogram.detail.ClassesProgramDetailActivity
import com.talsazo.hrd.ui.main.content.main.course.detail.CourseDetailActivity
import com.talsazo.hrd.ui.main.content.main.exam.detail.ExamDetailActivity
import com.talsazo.hrd.ui.main.content.main.externaltraining.detail.ExternalTrainingDetailActivity
import com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.LearningMaterialArticleDetailActivity
import com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.LearningMaterialDetailActivity
import com.talsazo.hrd.ui.main.content.main.learningrequest.list.waitingapproval.detail.NewApprovalResultActivity
import com.talsazo.hrd.ui.main.content.main.live.detail.LiveDetailActivity
import com.talsazo.hrd.ui.main.content.main.onboard.OnboardActivity
import com.talsazo.hrd.ui.main.content.main.pathway.detail.PathwayDetailActivity
import com.talsazo.hrd.ui.main.content.main.publiclearning.detail.PublicLearningActivity
import com.talsazo.hrd.ui.main.content.minor.survey.detail.SurveyDetailActivity
import com.talsazo.hrd.ui.main.learningprogram.detail.LearningProgramDetailActivity
import java.net.URL

/**
 * dataManager must be assigned and getArgs must have run before bindUI, because bindUI and
 * setWebView read dataManager, url and title.
 */
class WebViewCustomFragment : BaseFragment<FragmentWebViewBinding>() {

    /**
     * Assigned in onViewCreated after injection. Reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var dataManager: DataManager
    /**
     * Stays empty when no arguments are set. An empty value has no "://", so it takes the API-host
     * path branch in setWebView.
     */
    private var url = ""
    /**
     * Used both as the visibility switch for the toolbar and as the key passed to
     * dataManager.getDict.
     */
    private var title = ""

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentWebViewBinding {
        return FragmentWebViewBinding.inflate(inflater, container, false)
    }

    /**
     * The two-argument getString returns "" when a key is missing, so neither field becomes null.
     */
    private fun getArgs() {
        arguments?.let {
            url = it.getString(ARG_URL_LINK, "")
            title = it.getString(ARG_TITLE, "")
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setWebView() {
        with(binding) {
            // Removes Web Storage data for every origin, so each page starts without storage left
            // by earlier pages.
            WebStorage.getInstance().deleteAllData()
            webView.settings.javaScriptEnabled = true
            webView.settings.domStorageEnabled = true

            val cookieManager: CookieManager = CookieManager.getInstance()
            cookieManager.setAcceptCookie(true)
            // Removes existing cookies before the session cookies below are set, so earlier
            // cookies are not carried into this page.
            cookieManager.removeAllCookies(null)

            // The same API link string gives the cookie host, the base for path URLs and the
            // prefix that onLoadResource matches against.
            val urlDomain = getString(R.string.ki_api_link)
            // Absolute URLs load as given and get no session cookies, only the clearing above.
            val targetUrl = if (url.contains("://")) {
                url
            } else {
                val accessToken = "sessionid=%s".format(dataManager.accessToken)
                val csrfToken = "csrftoken=%s".format(dataManager.cSRFToken)
                // URL(urlDomain).host strips the scheme and path, so the cookies are stored for
                // the bare host name. URL throws MalformedURLException if the resource string has
                // no valid protocol.
                cookieManager.setCookie(URL(urlDomain).host, accessToken)
                cookieManager.setCookie(URL(urlDomain).host, csrfToken)

                // Swaps "/api/" in the domain string for the path. For example, a link ending in
                // "/api/" with url "/home/" becomes the same link ending in "/home/". Every
                // occurrence of "/api/" is replaced.
                urlDomain.replace("/api/", url)
            }

            webView.loadUrl(targetUrl)
            webView.webViewClient = object : WebViewClient() {
                // Runs after each finished page, including the retry below, and switches
                // loadingView back to its content.
                override fun onPageFinished(view: WebView, url: String) {
                    hideLoading()
                }

                // This flag belongs to the client instance, so only one retry is made while this
                // client is installed.
                private var reloadedAfterError = false

                override fun onReceivedError(
                    view: WebView?,
                    request: WebResourceRequest?,
                    error: WebResourceError?
                ) {
                    // Sub-resource errors never trigger a reload. Only the first main-frame error
                    // reloads targetUrl, and later ones fall through to the default handling.
                    if (request?.isForMainFrame == true && !reloadedAfterError) {
                        reloadedAfterError = true
                        webView.loadUrl(targetUrl)
                    }
                    super.onReceivedError(view, request, error)
                }

                override fun shouldOverrideUrlLoading(
                    view: WebView?,
                    request: WebResourceRequest?
                ): Boolean {
                    // A null request becomes the string "null", which fails this check and falls
                    // through to return true.
                    if (request?.url.toString().contains("appwebview://content-detail/")) {
                        val contentCode = request?.url?.pathSegments?.getOrNull(0) ?: ""
                        // A missing second segment gives 0. A non-numeric one makes toInt throw
                        // NumberFormatException.
                        val contentId = (request?.url?.pathSegments?.getOrNull(1) ?: "0").toInt()

                        // requireActivity throws IllegalStateException if the fragment is no
                        // longer attached when the link is tapped.
                        val context = this@WebViewCustomFragment.requireActivity()
                        when (contentCode) {
                            "course.course", "internal.course", "external.course" -> {
                                CourseDetailActivity.startActivity(context, contentId)
                            }
                            "learning_path.learningpath", "internal.learning_path.online", "internal.learning_path.schedule", "external.learning_path.online", "external.learning_path.schedule" -> {
                                PathwayDetailActivity.startActivity(context, contentId)
                            }
                            "public_learning.publiclearning", "internal.public_learning", "external.public_learning" -> {
                                PublicLearningActivity.startActivity(context, contentId)
                            }
                            "content_program.contentprogram", "external.contentprogram", "internal.contentprogram" -> {
                                LearningProgramDetailActivity.startActivity(
                                    context,
                                    contentId
                                )
                            }
                            "content_request.contentrequest", "public_learning.publicrequest" -> {
                                context.startActivity(
                                    NewApprovalResultActivity.startActivityIntent(
                                        context,
                                        contentId,
                                        false
                                    )
                                )
                            }
                            "event.event", "event.session", "internal.class", "external.class" -> {
                                ClassesDetailActivity.startActivity(context, contentId)
                            }
                            "event_program.eventprogram", "internal.class_program", "external.class_program" -> {
                                ClassesProgramDetailActivity.startActivity(
                                    context,
                                    contentId
                                )
                            }
                            "exam.exam", "internal.test", "external.test" -> {
                                // Every test alias opens the exam screen with the fixed code
                                // "exam.exam", not with the matched code.
                                ExamDetailActivity.startActivity(
                                    context,
                                    contentId,
                                    "exam.exam"
                                )
                            }
                            "activity.activity", "internal.activity", "external.activity" -> {
                                ActivityDetailActivity.startActivity(
                                    context,
                                    contentId
                                )
                            }
                            "external_training.externaltraining", "internal.externaltraining", "external.externaltraining" -> {
                                ExternalTrainingDetailActivity.startActivity(
                                    context,
                                    contentId
                                )
                            }
                            "survey.survey", "internal.survey", "external.survey" -> {
                                // As with exams, every survey alias passes the fixed code
                                // "survey.survey".
                                SurveyDetailActivity.startActivity(
                                    context,
                                    contentId,
                                    "survey.survey"
                                )
                            }
                            "live.live", "internal.live", "external.live" -> {
                                LiveDetailActivity.startActivity(context, contentId)
                            }
                            "material.article", "internal.learning_material.article", "external.learning_material.article" -> {
                                LearningMaterialArticleDetailActivity.startActivity(
                                    context,
                                    contentId
                                )
                            }
                            else -> {
                                // Codes in the learning-material group are passed through as they
                                // are, with mode 1. Any other unknown code opens nothing.
                                if (ContentConfig.CONTENT_CODE_GROUP_LEARNING_MATERIAL_WITHOUT_ARTICLE.contains(contentCode)) {
                                    LearningMaterialDetailActivity.startActivity(
                                        context,
                                        contentId,
                                        contentCode,
                                        1
                                    )
                                }
                            }
                        }
                    }

                    // Returning true for every request means the WebView never follows a link
                    // itself, ordinary http links included. Only the native screens above are
                    // opened.
                    return true
                }

                override fun shouldInterceptRequest(
                    view: WebView?,
                    request: WebResourceRequest?
                ): WebResourceResponse? {
                    // Returning null lets the WebView fetch every resource normally.
                    return null
                }

                override fun onLoadResource(view: WebView?, url: String?) {
                    // Only resources whose URL contains the API link string are checked.
                    // removePrefix leaves the URL unchanged when the link occurs somewhere other
                    // than at the start.
                    if (url != null && url.contains(urlDomain)) {
                        val pathRedirectRaw = url.removePrefix(urlDomain)
                        // After the prefix is removed, a resource such as the link followed by
                        // "course/15/" parses as a relative path with segments ["course", "15"].
                        val uri = Uri.parse(pathRedirectRaw)

                        val pathCode = uri.pathSegments.getOrNull(0)
                        // toIntOrNull gives null for a missing or non-numeric id, and that skips
                        // the redirect.
                        val pathId = uri.pathSegments.getOrNull(1)?.toIntOrNull()
                        // A fourth segment marks a deeper page. For example, "course/15/x/y" has
                        // four segments and is left alone, while "course/15" or "course/15/x"
                        // pass.
                        val detailCode = uri.pathSegments.getOrNull(3)

                        if (ContentConfig.SUPPORT_GAMI_CONTENT_PREFIX_LIST.contains(pathCode) && pathId != null && detailCode == null) {
                            // Steps the WebView back off the content page before opening the
                            // native screen. This happens for any listed prefix, even one that has
                            // no branch below.
                            webView.goBack()

                            when (pathCode) {
                                "article" -> {
                                    LearningMaterialArticleDetailActivity.startActivity(
                                        requireActivity(),
                                        pathId
                                    )
                                }
                                "activity" -> {
                                    ActivityDetailActivity.startActivity(requireActivity(), pathId)
                                }
                                "audio" -> {
                                    // Audio, video, flash-card and document resources share
                                    // LearningMaterialDetailActivity. Each gets a fixed content
                                    // code and mode 1.
                                    LearningMaterialDetailActivity.startActivity(
                                        requireActivity(),
                                        pathId,
                                        "audio.audio",
                                        1
                                    )
                                }
                                "video" -> {
                                    LearningMaterialDetailActivity.startActivity(
                                        requireActivity(),
                                        pathId,
                                        "video.video",
                                        1
                                    )
                                }
                                "course" -> {
                                    CourseDetailActivity.startActivity(requireActivity(), pathId)
                                }
                                "learning-path" -> {
                                    val pathIsSession = uri.getQueryParameter("is_schedule")?.contains("true")
                                    PathwayDetailActivity.startActivity(requireActivity(), pathId)
                                }
                                "class" -> {
                                    ClassesDetailActivity.startActivity(requireActivity(), pathId)
                                }
                                "external-video" -> {
                                    // External videos use the same "video.video" code as "video"
                                    // but pass mode 2 instead of 1.
                                    LearningMaterialDetailActivity.startActivity(
                                        requireActivity(),
                                        pathId,
                                        "video.video",
                                        2
                                    )
                                }
                                "test" -> {
                                    ExamDetailActivity.startActivity(
                                        requireActivity(),
                                        pathId,
                                        "exam.exam"
                                    )
                                }
                                "flash-card" -> {
                                    LearningMaterialDetailActivity.startActivity(
                                        requireActivity(),
                                        pathId,
                                        "flashcard.flashcard",
                                        1
                                    )
                                }
                                "document" -> {
                                    LearningMaterialDetailActivity.startActivity(
                                        requireActivity(),
                                        pathId,
                                        "material.pdf",
                                        1
                                    )
                                }
                                "survey" -> {
                                    SurveyDetailActivity.startActivity(
                                        requireActivity(),
                                        pathId,
                                        "survey.survey"
                                    )
                                }
                                "onboard" -> {
                                    OnboardActivity.startActivity(requireActivity(), pathId)
                                }
                            }
                        }
                    }

                    // The default handling runs for every resource, whether or not a native screen
                    // was opened.
                    super.onLoadResource(view, url)
                }
            }


            // The listener returns true, consuming the event, only when Enter is released. Enter
            // presses and every other key still reach the WebView.
            webView.setOnKeyListener { _, keyCode, event ->
                ((keyCode == KeyEvent.KEYCODE_ENTER)
                        && (event.action == MotionEvent.ACTION_UP))
            }
        }
    }

    /**
     * Called from bindUI before the page starts loading.
     */
    fun showLoading() {
        binding.loadingView.showLoading()
    }

    /**
     * Called from onPageFinished, so the loading state stays until the first page finishes.
     */
    fun hideLoading() {
        binding.loadingView.showContent()
    }

    /**
     * Moves through the WebView's own history first. The activity's back handling runs only when
     * the WebView has no earlier page.
     */
    override fun onBackPressed() {
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
        } else {
            requireActivity().onBackPressed()
        }
    }

    override fun bindUI() {
        with(binding) {
            // Init Toolbar
            if (title != "") {
                toolBar.visibility = View.VISIBLE
                val dict = dataManager.getDict(title)
                setToolBarHome(toolBar, tvTitle, dict, dataManager)
                toolBar.setBackgroundColorExt(dataManager.headerBackgroundColor)
            } else {
                toolBar.visibility = View.GONE
            }

            // The loading state is shown before setWebView starts the load, so it covers the time
            // until onPageFinished.
            showLoading()
            setWebView()
        }
    }

    override fun loadData() {
    }

    override fun onDetach() {
        super.onDetach()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Injection must come before dataManagerUtils is read, and getArgs before bindUI, because
        // bindUI reads title and url.
        fragmentComponent().inject(this)
        dataManager = dataManagerUtils.dataManager

        getArgs()
        bindUI()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // The toolbar's home button uses the same web-history-first back handling. The
                // result of the superclass call is still returned.
                onBackPressed()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {

        /**
         * Bundle keys that newInstance writes and getArgs reads. The two must stay equal for the
         * values to arrive.
         */
        private const val ARG_URL_LINK: String = "ARG_URL_LINK"
        private const val ARG_TITLE: String = "ARG_TITLE"

        /**
         * The url may be absolute (http or https) or a path on the api host. Leaving title empty hides the
         * toolbar.
         */
        fun newInstance(url: String, title: String = ""): WebViewCustomFragment {
            val fragment = WebViewCustomFragment()
            // Values passed in arguments are kept when the system recreates the fragment, and
            // getArgs reads them again in onViewCreated.
            val args = Bundle()
            args.putString(ARG_URL_LINK, url)
            args.putString(ARG_TITLE, title)
            fragment.arguments = args
            return fragment
        }
    }
}
