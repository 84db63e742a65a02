/*
 * Shows a read-only preview of an article. The companion launcher packs an id, a title and a flag
 * into the intent extras. initView then configures the rich-text web editor and the toolbar and
 * asks the view model for the article, while observer sends the view model's article and loading
 * streams to their handlers. The article may arrive before the editor's page has loaded, so
 * handleArticle and the editor's initial-load listener share isEditorReady and pendingHtmlContent,
 * and the HTML is applied once both sides are ready, whichever finishes first. ChromeClient lets
 * embedded video go fullscreen by laying its view over the window decor and restoring the window
 * state afterwards.
 */
package com.talsazo.hrd.ui.main.content.main.learningmaterial.preview

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.widget.FrameLayout
import app.config.ConfigStore
import com.talsazo.core.base.BaseActivity
import com.talsazo.core.base.BaseViewModel
import com.talsazo.core.utils.extension.setOnDelayClickable
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.hrd.data.model.response.success.flashcard.UgcMainResponse
import com.talsazo.hrd.databinding.ActivityArticlePreviewBinding
import com.talsazo.hrd.extension.observe
import com.talsazo.hrd.extension.setImageUrl
import com.talsazo.hrd.ui.main.content.main.learningmaterial.preview.viewmodel.PreviewArticleViewModel
import dictionary.Dictionary
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class PreviewArticleActivity : BaseActivity<ActivityArticlePreviewBinding>() {
    companion object {
        private const val ARTICLE_ID = "ARTICLE_ID"
        private const val NAME_CONTENT = "NAME_CONTENT"
        private const val NON_CREATOR_ALLOW = "NON_CREATOR_ALLOW"
        /**
         * For example, articleId 42, nameContent "Intro" and the default flag false lead initValue
         * to call getArticle(42) rather than getArticleNonCreator(42).
         */
        fun startActivity(
            context: Context,
            articleId: Int,
            nameContent: String,
            isNonCreatorAllow: Boolean = false
        ) {
            val intent = Intent(context, PreviewArticleActivity::class.java)
            val bundle = Bundle()
            bundle.putInt(ARTICLE_ID, articleId)
            bundle.putString(NAME_CONTENT, nameContent)
            bundle.putBoolean(NON_CREATOR_ALLOW, isNonCreatorAllow)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }

    private val pref: ConfigStore by inject()
    private val dict: Dictionary by inject()
    private val viewModel: PreviewArticleViewModel by viewModel()
    /**
     * Written only inside the delayed initial-load callback; handleArticle reads it to decide
     * between setting the HTML immediately and parking it.
     */
    private var isEditorReady = false
    /**
     * Holds only the most recent HTML received before the editor was ready, so a later article
     * replaces an earlier parked one.
     */
    private var pendingHtmlContent: String? = null

    override fun getViewBinding(): ActivityArticlePreviewBinding {
        return ActivityArticlePreviewBinding.inflate(layoutInflater)
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setUpRichEditor() {
        binding.edtRich.setEditorFontSize(16)
        binding.edtRich.setInputEnabled(false)
        binding.edtRich.settings.builtInZoomControls = true
        binding.edtRich.settings.displayZoomControls = false
        binding.edtRich.settings.javaScriptEnabled = true
        binding.edtRich.webChromeClient = ChromeClient()
        binding.edtRich.setBackgroundColor(Color.TRANSPARENT);
        binding.edtRich.settings.loadsImagesAutomatically = true
        binding.edtRich.settings.blockNetworkImage = false
        // Readiness is flagged one second after a successful initial load; if isReady is false the
        // flag stays unset and any parked HTML is never applied.
        binding.edtRich.setOnInitialLoadListener { isReady ->
            if (isReady) {
                binding.edtRich.postDelayed({
                    isEditorReady = true // Set the flag to true when the editor is ready
                    pendingHtmlContent?.let {
                        binding.edtRich.setHtml(it) // Set the content when the editor is ready
                        pendingHtmlContent = null // Clear the pending content
                    }
                }, 1000)
            }
        }
    }

    private fun initBar() {
        binding.layoutBar.imgBack.visibility = View.VISIBLE
        binding.layoutBar.imgBack.setImageResource(2131231310)
        binding.layoutBar.imgBack.setColorFilter(
            Color.parseColor(pref.getHeaderTextColor),
            PorterDuff.Mode.SRC_IN
        )
        binding.layoutBar.imgBack.setOnDelayClickable {
            onBackPressed()
        }
        binding.layoutBar.tvTitle.setTextColorExt(pref.getHeaderTextColor)
        binding.layoutBar.tvTitle.text = dict.getDict("preview")
        setToolBar(binding.layoutBar.layoutToolbar)
    }

    override fun getViewModels(): List<BaseViewModel> {
        return listOf(viewModel)
    }

    /**
     * With no extras nothing is requested and the title stays empty; a missing ARTICLE_ID is read
     * as 0.
     */
    private fun initValue() {
        intent.extras?.let {
            if (it.getBoolean(NON_CREATOR_ALLOW, false))
                viewModel.input.getArticleNonCreator(it.getInt(ARTICLE_ID))
            else
                viewModel.input.getArticle(it.getInt(ARTICLE_ID))
            binding.tvTitleContent.text = it.getString(NAME_CONTENT)
        }
    }

    /**
     * The editor is set up first so its initial-load listener is registered before initValue
     * starts the article request.
     */
    override fun initView() {
        super.initView()
        setUpRichEditor()
        initBar()
        initValue()
    }

    override fun observer() {
        super.observer()
        viewModel.apply {
            this@PreviewArticleActivity.observe(dataResponse, ::handleArticle)
            this@PreviewArticleActivity.observe(loading, ::handleLoading)
        }
    }

    /**
     * Content equal to the literal "None" is not sent to the editor, but the creator image and
     * name are still shown; a null creator gives an empty name.
     */
    private fun handleArticle(data: UgcMainResponse?) {
        data?.let {
            if (it.content != "None") {
                Timber.tag("content html").d(it.content)

                if (isEditorReady) {
                    binding.edtRich.setHtml(it.content)
                } else {
                    pendingHtmlContent = it.content // Store the content to set it later
                }
            }
            binding.imgProfile.setImageUrl(it.created_by?.image)
            binding.tvCreateBy.text = it.created_by?.name ?: ""
        }
    }

    private inner class ChromeClient : WebChromeClient() {
        /**
         * mCustomView and mCustomViewCallback are non-null only while a fullscreen view is
         * attached; the two saved values are restored when it is hidden.
         */
        private var mCustomView: View? = null
        private var mCustomViewCallback: CustomViewCallback? = null
        private var mOriginalOrientation = 0
        private var mOriginalSystemUiVisibility = 0
        /**
         * A poster bitmap is supplied only while a custom view is showing; otherwise null is
         * returned.
         */
        override fun getDefaultVideoPoster(): Bitmap? {
            return if (mCustomView == null) {
                null
            } else BitmapFactory.decodeResource(applicationContext.resources, 2130837573)
        }

        /**
         * Undoes onShowCustomView in reverse: it detaches the view, restores the saved UI flags
         * and orientation, then tells the web view the custom view is gone.
         */
        override fun onHideCustomView() {
            (window.decorView as FrameLayout).removeView(mCustomView)
            mCustomView = null
            window.decorView.systemUiVisibility = mOriginalSystemUiVisibility
            requestedOrientation = mOriginalOrientation
            mCustomViewCallback!!.onCustomViewHidden()
            mCustomViewCallback = null
        }

        override fun onShowCustomView(paramView: View, paramCustomViewCallback: CustomViewCallback) {
            // A second show request while one is already showing hides the current view and drops
            // the new one instead of swapping them.
            if (mCustomView != null) {
                onHideCustomView()
                return
            }
            mCustomView = paramView
            // The current flags and orientation are captured here so that onHideCustomView can put
            // them back.
            mOriginalSystemUiVisibility = window.decorView.systemUiVisibility
            mOriginalOrientation = requestedOrientation
            mCustomViewCallback = paramCustomViewCallback
            (window.decorView as FrameLayout).addView(
                mCustomView,
                FrameLayout.LayoutParams(-1, -1)
            )
            // The stored fullLayout flags are combined with SYSTEM_UI_FLAG_LAYOUT_STABLE while the
            // custom view is shown.
            window.decorView.systemUiVisibility = fullLayout or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        }

        private val fullLayout = 3846
    }
}
