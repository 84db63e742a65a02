/*
 * Screen where the user enters a URL link, a name and a content name for a new e-certificate. Text
 * watchers copy each field into the shared view model, then ask the presenter to re-check the save
 * button and validate. The presenter calls back into the View methods here to toggle the save
 * button, show field errors and finish with RESULT_OK after an upload. Labels, hints and toolbar
 * colours come from the dictionary and config store and are stored on the view model for data
 * binding.
 */
package com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.addecertificate.urllink.presenter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import app.config.ConfigStore
import com.talsazo.core.utils.extension.setOnClickWithDebounce
import com.talsazo.hrd.R
import com.talsazo.hrd.base.BaseActivityBinding
import com.talsazo.hrd.databinding.ActivityECertificateUrlLinkBinding
import com.talsazo.core.utils.extension.setBackgroundColorExt
import com.talsazo.hrd.extension.setColorStrokeGradientDrawableExt
import com.talsazo.hrd.extension.toast
import dictionary.Dictionary
import javax.inject.Inject
import org.koin.android.ext.android.inject

class AddECertificateUrlActivity : BaseActivityBinding<ActivityECertificateUrlLinkBinding>(R.layout.activity_e_certificate_url_link),
    AddECertificateUrlView.View {
    @Inject
    lateinit var presenter: AddECertificateUrlView.ActiveListener

    @Inject
    lateinit var viewModel: AddECertificateUrlViewModel

    /**
     * Resolved lazily through Koin on first access, separately from the Dagger-injected fields
     * above.
     */
    private val pref: ConfigStore by inject()
    private val dict: Dictionary by inject()

    companion object {

        fun startActivity(context: Context) {
            val intent = getIntent(context)
            context.startActivity(intent)
        }

        // A bare intent with no extras; the RESULT_OK set on success only reaches a caller that
        // launched this screen for a result, not one that used startActivity.
        fun getIntent(context: Context): Intent = Intent(context, AddECertificateUrlActivity::class.java)
    }

    override fun initView() {
        // addObserver requires the listener to be a LifecycleObserver, so from here on lifecycle
        // events reach the presenter.
        lifecycle.addObserver(presenter)
        binding.viewModel = viewModel
        initListener()
        // Starts disabled because the link field starts empty; the link watcher re-enables it once
        // text is entered.
        disableSaveButton()
    }

    /**
     * Builds labels from format templates, e.g. the input_xx template applied to the dictionary
     * word for link gives the link hint. contentNameTextView is assigned before the content-name
     * hint, which embeds it.
     */
    override fun getConfigApp() {
        viewModel.hintLinkEditText =
            String.format(dict.getDict("input_xx"), dict.getDict("link"))
        viewModel.hintNameEditText =
            String.format(dict.getDict("input_xx"), dict.getDict("name"))
        viewModel.contentNameTextView = String.format(dict.getDict("xx_name"), dict.getDict("content"))
        viewModel.hintContentNameEditText =
            String.format(dict.getDict("input_xx"), viewModel.contentNameTextView)
        viewModel.titleTextView =
            String.format(dict.getDict("add_xx"), dict.getDict("e_certification"))
        viewModel.bgColorToolbar = pref.getHeaderBackgroundColor
        viewModel.textViewColorToolbar = pref.getHeaderTextColor
        viewModel.characterLimitTextView = dict.getDict("character_limit")
        viewModel.saveTextView = dict.getDict("save")
        viewModel.linkTextView = dict.getDict("url") + " " + dict.getDict("link")
        viewModel.nameTextView = dict.getDict("name")
        viewModel.colorPrimary = pref.globalColorPrimary
        // Must run after the assignments above, because setToolbar reads the title and colours
        // just stored.
        setToolbar()
    }

    private fun initListener() {
        // The view model is updated before the presenter runs, since both presenter checks read
        // viewModel.urlLink.
        binding.urlLinkEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                viewModel.urlLink = s.toString()
                viewModel.urlTextLength = s?.length.toString()
                presenter.checkEnableSaveButton()
                presenter.validateUrl()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

        })

        // Only validates the name; the save button depends on the link alone.
        binding.nameEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                viewModel.eCertificateName = s.toString()
                viewModel.nameTextLength = s?.length.toString()
                presenter.validateName()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })

        // Content name is stored without validation and is sent as-is in the upload request.
        binding.contentNameEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                viewModel.eCertificateContentName = s.toString()
                viewModel.contentNameTextLength = s?.length.toString()

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

        })

        binding.cancelButton.setOnClickWithDebounce {
            finish()
        }

        // The presenter re-runs both validations before any upload.
        binding.saveButton.setOnClickWithDebounce {
            presenter.saveECertificate()
        }

    }

    override fun enableSaveButton() {
        binding.saveButton.isEnabled = true
        // Enabled colour follows the configured primary colour; the disabled state uses a fixed
        // colour resource.
        binding.saveButton.setBackgroundColorExt(viewModel.colorPrimary)
    }

    override fun disableSaveButton() {
        binding.saveButton.isEnabled = false
        binding.saveButton.setBackgroundColorExt(R.color.button_save_disable_color)
    }

    override fun displayLinkUnValid(isEmpty: Boolean, isUnValidFormat: Boolean) {
        // An empty link and a badly formed link show the same message. INVISIBLE rather than GONE
        // keeps the message's space, so the layout does not shift when the error toggles.
        binding.linkErrorMessage.visibility = if (isEmpty || isUnValidFormat) View.VISIBLE else View.INVISIBLE
        binding.urlLinkEditText.setColorStrokeGradientDrawableExt(
            width = 2,
            color = if (isEmpty || isUnValidFormat) R.color.error_color else R.color.line_color
        )
    }

    override fun displayNameUnValid(isError: Boolean) {
        binding.nameErrorMessage.visibility = if (isError) View.VISIBLE else View.INVISIBLE
        binding.nameEditText.setColorStrokeGradientDrawableExt(
            width = 2,
            color = if (isError) R.color.error_color else R.color.line_color
        )
    }

    /**
     * Called from the presenter's doOnNext on the main thread; RESULT_OK tells the launching
     * screen an item was added.
     */
    override fun uploadECertificateSuccess() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun showError(error: Throwable) {
        // Falls back to a generic string when the throwable carries no message.
        toast(error.message ?: getString(R.string.error_unknown))
    }

    /**
     * Reads the title and colours from the view model, so getConfigApp must have filled them
     * first.
     */
    fun setToolbar() {
        val toolBar = binding.toolbarLayout.toolBar
        val tvTitle = binding.toolbarLayout.tvTitle
        val btnPost = binding.toolbarLayout.btnPost
        setToolBar(
            toolBar = toolBar,
            tvTitle = tvTitle,
            tvPost = btnPost,
            titleName = viewModel.titleTextView,
            bgColor = viewModel.bgColorToolbar,
            textViewColor = viewModel.textViewColorToolbar
        )
    }
}
