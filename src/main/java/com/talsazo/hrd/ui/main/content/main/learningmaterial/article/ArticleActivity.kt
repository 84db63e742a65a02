/*
 * Hosts a rich text editor for one article: it loads the article by id from its extras, lets the
 * user format text through a tool panel and color palette, and saves the edited HTML through
 * ArticleViewModel. Results come out of the view model through observed streams into the handle
 * methods, and requests go back through viewModel.input. The open tool panel is tracked in btnID,
 * which the color adapter reads to decide between text and background color. Images, embeds and
 * links are chosen in InsertLinkMediaActivity and inserted into the editor in onActivityResult. A
 * save is requested on Post, on back and when the user leaves the app.
 */
package com.talsazo.hrd.ui.main.content.main.learningmaterial.article

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.widget.FrameLayout
import app.config.ConfigStore
import app.content.DisplayHelper
import dictionary.Dictionary
import com.talsazo.core.base.BaseActivity
import com.talsazo.core.base.BaseViewModel2
import com.talsazo.core.utils.extension.setImageTintListResExt
import com.talsazo.core.utils.extension.setOnDelayClickable
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.hrd.R
import com.talsazo.hrd.data.model.request.ugc.ArticleRequest
import com.talsazo.hrd.data.model.request.ugc.ArticleUpdateRequest
import com.talsazo.hrd.data.model.response.success.flashcard.UgcMainResponse
import com.talsazo.hrd.data.model.ui.ColorModel
import com.talsazo.hrd.data.model.ui.LinkModel
import com.talsazo.hrd.databinding.ActivityArticleBinding
import com.talsazo.hrd.extension.observe
import com.talsazo.hrd.ui.main.content.main.learningmaterial.article.adapter.ColorAdapter
import com.talsazo.hrd.ui.main.content.main.learningmaterial.article.dialog.AlertOpenUrlBottomSheetDialog
import com.talsazo.hrd.ui.main.content.main.learningmaterial.article.viewmodel.ArticleViewModel
import com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.RequestApprovalActivity
import com.talsazo.hrd.ui.main.content.main.learningmaterial.media.InsertLinkMediaActivity
import com.google.gson.Gson
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * getViewBinding and getViewModels hand the binding and the single view model to BaseActivity;
 * everything else here works through binding and viewModel.
 */
class ArticleActivity : BaseActivity<ActivityArticleBinding>() {

    companion object {

        private const val ARTICLE_ID = "ARTICLE_ID"
        private const val NAME_CONTENT = "NAME_CONTENT"

        /**
         * Packs the article id and the toolbar title into extras. SINGLE_TOP with CLEAR_TOP
         * removes activities stacked above an existing ArticleActivity and delivers the intent to
         * that instance instead of creating a second one.
         */
        fun startActivity(context: Context, articleId: Int, nameContent: String) {
            val intent = Intent(context, ArticleActivity::class.java)
            val bundle = Bundle()
            bundle.putInt(ARTICLE_ID, articleId)
            bundle.putString(NAME_CONTENT, nameContent)
            intent.putExtras(bundle)
            intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP
            context.startActivity(intent)
        }
    }

    /**
     * Id of the loaded article, set in handleArticle; it is null until then, and every save or
     * insert request sends 0 in its place.
     */
    var materialId: Int? = null
    /**
     * Id of the tool button whose panel is open, or null when none is. A second tap on the same
     * button closes its panel and resets this to null.
     */
    private var btnID: Int? = null
    private var textUndo: String? = null

    private val pref by inject<ConfigStore>()
    private val dict by inject<Dictionary>()
    private val viewModel by viewModel<ArticleViewModel>()
    /**
     * Lazy, so the adapter is built on first use, after binding exists. Color.parseColor accepts
     * strings such as #RRGGBB and throws IllegalArgumentException for a string it cannot parse.
     */
    private val colorAdapter by lazy {
        ColorAdapter(
            onItemSelected = {
                // The palette applies to the text color only while the font color button is selected
                if (btnID == null || btnID != binding.mainTool.btnFontColor.id) {
                    binding.edtRich.setTextBackgroundColor(Color.parseColor(it))
                } else {
                    binding.edtRich.setTextColor(Color.parseColor(it))
                }

            },
        )
    }


    override fun getViewBinding() = ActivityArticleBinding.inflate(layoutInflater)


    override fun getViewModels(): List<BaseViewModel2> = listOf(viewModel)

    override fun initView() {
        super.initView()
        initValue()
        initBar()
        setupAdapter()
        setUpRichEditor()
        setUpToolEditor()
    }

    override fun observer() {
        super.observer()
        // fetchColor is issued only after every stream is observed; the palette list reaches the
        // adapter through handleColor.
        viewModel.run {
            observe(color, ::handleColor)
            observe(response, ::handleResponse)
            observe(article, ::handleArticle)
            observe(loading, ::handleLoading)
            observe(dataResponse, ::handleSave)
            input.fetchColor()
        }

    }



    /**
     * Lets WebView show fullscreen content such as HTML5 video. It lays the view WebView supplies
     * over the whole decor view and hides the system bars, then restores the saved UI flags and
     * orientation when WebView asks to hide it. A non-null mCustomView marks that such a view is
     * showing.
     */
    @Suppress("DEPRECATION")
    private inner class ChromeClient : WebChromeClient() {
        private var mCustomView: View? = null
        private var mCustomViewCallback: CustomViewCallback? = null
        private var mOriginalOrientation = 0
        private var mOriginalSystemUiVisibility = 0
        private val bitmapID = 2130837573
        /**
         * Immersive flags: the status and navigation bars are hidden and the layout extends
         * beneath them, so the custom view fills the screen.
         */
        private val fullLayout = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_FULLSCREEN or
                View.SYSTEM_UI_FLAG_IMMERSIVE

        /**
         * WebView asks for a poster image when a video has no frame to show; one is decoded only
         * while a custom view is up, otherwise null.
         */
        override fun getDefaultVideoPoster(): Bitmap? {
            return if (mCustomView == null) {
                null
            } else BitmapFactory.decodeResource(applicationContext.resources, bitmapID)
        }

        /**
         * Undoes onShowCustomView: it removes the view, restores the saved system UI flags and
         * orientation, then notifies WebView through the stored callback. The !! means it has to
         * follow a show that stored that callback.
         */
        override fun onHideCustomView() {
            (window.decorView as FrameLayout).removeView(mCustomView)
            mCustomView = null
            window.decorView.systemUiVisibility = mOriginalSystemUiVisibility
            requestedOrientation = mOriginalOrientation
            mCustomViewCallback!!.onCustomViewHidden()
            mCustomViewCallback = null
        }

        override fun onShowCustomView(
            paramView: View,
            paramCustomViewCallback: CustomViewCallback
        ) {
            // A second show request while a view is already up closes the current one instead of
            // stacking views; the new view is not added.
            if (mCustomView != null) {
                onHideCustomView()
                return
            }
            mCustomView = paramView
            // Saved before anything changes, so onHideCustomView can put both back.
            mOriginalSystemUiVisibility = window.decorView.systemUiVisibility
            mOriginalOrientation = requestedOrientation
            mCustomViewCallback = paramCustomViewCallback
            (window.decorView as FrameLayout).addView(mCustomView, FrameLayout.LayoutParams(-1, -1))
            window.decorView.systemUiVisibility = fullLayout
        }
    }

    /**
     * A null list leaves the palette unchanged.
     */
    private fun handleColor(data: List<ColorModel>?) {
        if (data != null) {
            colorAdapter.addAll(data)
        }
    }

    /**
     * Calls the base back handling directly, because the override below only starts another save
     * instead of closing the screen.
     */
    private fun handleResponse(data: Unit) {
        super.onBackPressed()

    }

    /**
     * The id is kept even when content is the literal "None", which counts as no saved body and
     * leaves the editor untouched. Otherwise Post is shown only if the editor holds HTML after
     * loading; for example, content "" leaves it INVISIBLE.
     */
    private fun handleArticle(data: UgcMainResponse?) {
        data?.apply {
            materialId = id
            if (content != "None") {
                binding.edtRich.html = content
                if (binding.edtRich.html.isNullOrEmpty()) {
                    binding.layoutBar.btnRight.visibility = View.INVISIBLE
                } else {
                    binding.layoutBar.btnRight.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Opens RequestApprovalActivity with the saved material, the "material.article" string, false
     * and its isAllowDownload flag. It then finishes, so back does not return to the editor.
     */
    private fun handleSave(data: UgcMainResponse?){
        data?.apply {
            RequestApprovalActivity.startActivity(this@ArticleActivity,this, "material.article", false,this.isAllowDownload)
            finish()
        }
    }
    
    private fun initBar() {
        binding.run {
            layoutBar.btnLeft.run {
                visibility = View.VISIBLE
                setImageResource(R.drawable.baseline_arrow_back_24)
                setColorFilter(
                    Color.parseColor(pref.getHeaderTextColor),
                    android.graphics.PorterDuff.Mode.SRC_IN
                )
                // The arrow goes through the overridden onBackPressed, so it requests a save
                // rather than closing at once.
                setOnDelayClickable {
                    onBackPressed()
                }
            }
            layoutBar.tvTitle.setTextColorExt(pref.getHeaderTextColor)
            layoutBar.tvRight.setTextColorExt(pref.getHeaderTextColor)
            // The label is looked up in the dictionary under "post"; the title and label colors
            // follow the configured header text color.
            layoutBar.tvRight.text = dict.getDict("post")
            setToolBar(layoutBar.layoutToolbar, toolBarColor = pref.getHeaderBackgroundColor)
            layoutBar.btnRight.setOnDelayClickable {
                // Only the Post button passes isPost = true; the back and leave-hint saves do
                // not.
                viewModel.input.updateArticle(
                    ArticleRequest(
                        materialId ?: 0,
                        ArticleUpdateRequest(content = binding.edtRich.html)
                    ), isPost = true
                )
            }
        }
    }

    /**
     * Without extras, nothing is loaded and materialId stays null. getInt returns 0 when
     * ARTICLE_ID is absent.
     */
    private fun initValue() {
        val bundle = intent.extras
        if (bundle != null) {
            viewModel.input.getArticle(bundle.getInt(ARTICLE_ID))
            binding.layoutBar.tvTitle.text = bundle.getString(NAME_CONTENT)
        }
    }

    private fun setupAdapter() {
        binding.mainTool.rvColor.adapter = colorAdapter
    }

    private fun setUpRichEditor() {
        with(binding) {
            edtRich.setEditorFontSize(16)
            edtRich.setPadding(10, 10, 10, 10)
            edtRich.setPlaceholder("Write a text...")
            edtRich.setWebChromeClient(ChromeClient())
            textUndo = edtRich.html ?: ""
            // Show the editor tools only while the soft keyboard takes up the screen
            main.viewTreeObserver.addOnGlobalLayoutListener {
                // rootView spans the whole window, while main shrinks when the keyboard resizes
                // it, so the difference approximates keyboard height. For example, with rootView
                // at 2400px and main at 1500px the difference is 900; if dpToPx(200) gives 600,
                // the tools show. With the keyboard down the difference falls below the threshold,
                // which hides the tools and clears editor focus.
                val heightDiff = main.rootView.height - main.height
                if (heightDiff > DisplayHelper(this@ArticleActivity).dpToPx(200)) {
                    mainTool.root.visibility = View.VISIBLE
                } else {
                    mainTool.root.visibility = View.GONE
                    edtRich.clearFocusEditor()
                }
            }
            // Hides Post while the editor is empty, matching the check in handleArticle.
            edtRich.setOnTextChangeListener {
                if (it.isNullOrEmpty()) {
                    binding.layoutBar.btnRight.visibility = View.INVISIBLE
                } else {
                    binding.layoutBar.btnRight.visibility = View.VISIBLE
                }
            }
        }
    }

    private fun setUpToolEditor() {
        binding.mainTool.run {
            imgUndo.setImageTintListResExt(R.color.graycc)
            imgRedo.setImageTintListResExt(R.color.graycc)
            btnUndo.setOnClickListener {
                binding.edtRich.undo()
            }
            btnRedo.setOnClickListener {
                binding.edtRich.redo()
            }

            btnIndentLeft.setOnClickListener {
                binding.edtRich.setIndent()
            }

            btnIndentRight.setOnClickListener {
                binding.edtRich.setOutdent()
            }

            // The style, size, text color and background color buttons open mutually exclusive
            // panels. Opening one hides the other panels and clears their highlights; tapping the
            // open one closes it and clears btnID.
            btnFontStyle.setOnClickListener {
                if (btnID == null || btnID != it.id) {
                    btnID = it.id
                    viewExpandTextStyle.visibility = View.VISIBLE
                    imgFontStyle.setBackgroundResource(R.drawable.shape_square_color)
                    viewExpandTextSize.visibility = View.GONE
                    imgFontSize.background = null
                    rvColor.visibility = View.GONE
                    imgFontColor.background = null
                    imgFontBgColor.background = null
                } else {
                    btnID = null
                    viewExpandTextStyle.visibility = View.GONE
                    imgFontStyle.background = null
                }
            }

            btnFontSize.setOnClickListener {
                if (btnID == null || btnID != it.id) {
                    btnID = it.id
                    viewExpandTextSize.visibility = View.VISIBLE
                    imgFontSize.setBackgroundResource(R.drawable.shape_square_color)
                    viewExpandTextStyle.visibility = View.GONE
                    imgFontStyle.background = null
                    rvColor.visibility = View.GONE
                    imgFontColor.background = null
                    imgFontBgColor.background = null
                } else {
                    btnID = null
                    viewExpandTextSize.visibility = View.GONE
                    imgFontSize.background = null
                }
            }

            // Text color and background color share rvColor. Only btnID tells colorAdapter which
            // one a tap applies, and the list scrolls back to its first color whenever it opens.
            btnFontColor.setOnClickListener {
                if (btnID == null || btnID != it.id) {
                    btnID = it.id
                    rvColor.visibility = View.VISIBLE
                    imgFontColor.setBackgroundResource(R.drawable.shape_square_color)
                    rvColor.scrollToPosition(0)
                    viewExpandTextStyle.visibility = View.GONE
                    imgFontStyle.background = null
                    viewExpandTextSize.visibility = View.GONE
                    imgFontSize.background = null
                    imgFontBgColor.background = null

                } else {
                    btnID = null
                    rvColor.visibility = View.GONE
                    imgFontColor.background = null
                }
            }

            btnFontBgColor.setOnClickListener {
                if (btnID == null || btnID != it.id) {
                    btnID = it.id
                    rvColor.visibility = View.VISIBLE
                    imgFontBgColor.setBackgroundResource(R.drawable.shape_square_color)
                    rvColor.scrollToPosition(0)
                    viewExpandTextStyle.visibility = View.GONE
                    imgFontStyle.background = null
                    viewExpandTextSize.visibility = View.GONE
                    imgFontSize.background = null
                    imgFontColor.background = null
                } else {
                    btnID = null
                    rvColor.visibility = View.GONE
                    imgFontBgColor.background = null
                }
            }
            toolsFontStyle()
            toolsFontSize()
            // Opens the insert screen in "IMAGE" mode with materialId, or 0 before the article has
            // loaded.
            btnInsertImage.setOnClickListener {
                InsertLinkMediaActivity.startActivity(
                    this@ArticleActivity,
                    "IMAGE",
                    id = materialId ?: 0
                )
            }
            btnLink.setOnClickListener {
                // Reads the current selection and, if it sits inside a link, that link's text and href
                binding.edtRich.evaluateJavascript(
                    "(function(){\n" +
                            "  const selection = window.getSelection();\n" +
                            "  if (!selection.rangeCount) return;\n" +
                            "  const range = selection.getRangeAt(0);\n" +
                            "  if (!range.collapsed) {\n" +
                            "    var element = range.commonAncestorContainer.parentNode;\n" +
                            "    var json = {};\n" +
                            "    json.select = selection.toString();\n" +
                            "    if (element.tagName.toLowerCase() == 'a'){\n" +
                            "    \tjson.word = element.innerHTML.toString();\n" +
                            "    \tjson.link = element.href.toString();\n" +
                            "        return json;\n" +
                            "    }else{\n" +
                            "        return json;\n" +
                            "    }\t\t \n" +
                            "  }\n" +
                            "})()"
                ) {
                    // The script returns undefined when nothing is selected or the selection is
                    // collapsed. evaluateJavascript hands that back as "null", and Gson parses it
                    // to null, which leads to insertLink with empty text. A real selection yields
                    // select, plus word and link when its parent element is an anchor.
                    val link = Gson().fromJson(it, LinkModel::class.java)
                    if (link != null) {
                        // A selection inside an existing link offers to open that link; a plain
                        // selection starts a new link with the selected text prefilled.
                        if (!link.link.isNullOrEmpty()) {
                            val alertUrlBottomSheetDialog =
                                AlertOpenUrlBottomSheetDialog.createDialog(
                                    link.link.replace(
                                        "file:///android_asset/",
                                        "https://"
                                    )
                                ) {
                                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it)))
                                }
                            alertUrlBottomSheetDialog.show(
                                supportFragmentManager,
                                AlertOpenUrlBottomSheetDialog::class.java.name
                            )
                        } else {
                            insertLink(link.select)
                        }
                    } else {
                        insertLink()
                    }
                }
            }

            btnEmbedLink.setOnClickListener {
                InsertLinkMediaActivity.startActivity(
                    this@ArticleActivity,
                    "EMBED",
                    id = materialId ?: 0
                )
            }
        }
    }

    /**
     * Opens the insert screen in "LINK" mode with the given text; the default "" applies when
     * there is no selection.
     */
    private fun insertLink(content: String? = "") {
        InsertLinkMediaActivity.startActivity(
            this@ArticleActivity,
            "LINK",
            content,
            materialId ?: 0,
        )

    }

    private fun toolsFontStyle() {
        binding.mainTool.run {
            btnBold.setOnClickListener {
                binding.edtRich.setBold()
            }
            btnItalic.setOnClickListener {
                binding.edtRich.setItalic()
            }
            btnUnderline.setOnClickListener {
                binding.edtRich.setUnderline()
            }
            btnStrikethrough.setOnClickListener {
                binding.edtRich.setStrikeThrough()
            }
            btnAlignLeft.setOnClickListener {
                binding.edtRich.setAlignLeft()
            }
            btnAlignCenter.setOnClickListener {
                binding.edtRich.setAlignCenter()
            }
            btnAlignRight.setOnClickListener {
                binding.edtRich.setAlignRight()
            }
            btnBullets.setOnClickListener {
                binding.edtRich.setBullets()
            }
            btnNumber.setOnClickListener {
                binding.edtRich.setNumbers()
            }
        }
    }

    private fun toolsFontSize() {
        binding.mainTool.run {
            btnH1.setOnClickListener {
                binding.edtRich.setHeading(1)
            }
            btnH2.setOnClickListener {
                binding.edtRich.setHeading(2)
            }
            btnH3.setOnClickListener {
                binding.edtRich.setHeading(3)
            }
            btnH4.setOnClickListener {
                binding.edtRich.setHeading(4)
            }
            btnH5.setOnClickListener {
                binding.edtRich.setHeading(5)
            }
            btnH6.setOnClickListener {
                binding.edtRich.setHeading(6)
            }
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results are told apart by request code and inserted only when resultCode is RESULT_OK;
        // any other code is ignored.
        when (requestCode) {
            // Inserts the IMAGE extra, sized from the WIDTH and HEIGHT string extras parsed to
            // Int, each 0 when missing; the width also goes into the inline style.
            7 -> {
                if (resultCode == RESULT_OK) {
                    val imageResult = data?.getStringExtra("IMAGE")
                    binding.edtRich.insertImage(
                        imageResult,
                        "",
                        data?.getStringExtra("WIDTH")?.toInt() ?: 0,
                        data?.getStringExtra("HEIGHT")?.toInt() ?: 0,
                        "max-width: 100%;width:\\(" + data?.getStringExtra("WIDTH")?.toInt() + ")px;height:auto;"
                    )
                }
            }
            // Inserts the EMBED extra into the editor as raw HTML.
            880 -> {
                if (resultCode == RESULT_OK) {
                    return binding.edtRich.insertHTML(
                        data?.getStringExtra("EMBED").toString()
                    )
                }
            }
            // Inserts a link with LINK as the href and TITLE and CONTENT as the other two
            // arguments.
            999 -> {
                if (resultCode == RESULT_OK) {
                    return binding.edtRich.insertLink(
                        data?.getStringExtra("LINK").toString(),
                        data?.getStringExtra("TITLE"),
                        data?.getStringExtra("CONTENT"),
                    )
                }
            }

        }
    }

    // Saves first; the screen closes once the save response arrives
    override fun onBackPressed() {
        // No isPost or isBack argument is passed here, unlike the Post button and onUserLeaveHint;
        // only the id and the current HTML are sent.
        viewModel.input.updateArticle(
            updateRequest = ArticleRequest(
                this.materialId ?: 0,
                ArticleUpdateRequest(content = binding.edtRich.html)
            )
        )
    }

    override fun onUserLeaveHint() {
        // Leaving via Home saves with isBack = false and does not close the screen here.
        viewModel.input.updateArticle(
            updateRequest = ArticleRequest(
                this.materialId ?: 0,
                ArticleUpdateRequest(content = binding.edtRich.html)
            ), isBack = false
        )
        // The save request is issued before the base call runs.
        super.onUserLeaveHint()
    }

}
