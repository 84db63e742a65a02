/*
 * A screen for inserting a hyperlink, an embedded video, or an image into learning material; the
 * TYPE extra chosen by startActivity picks which of the three panels is shown. Text watchers send
 * input to the view model, and the observers take its answers back to toggle the error labels and
 * the submit button. In image mode, a picked image's ratio pre-fills the width and height fields.
 * Submitting first fetches an upload URL, then uploads the file, and a true upload status returns
 * the image's address and size. Every mode ends with setResult and finish, so the calling activity
 * gets the values under the companion keys.
 */
package com.talsazo.hrd.ui.main.content.main.learningmaterial.media

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.PorterDuff
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.talsazo.core.base.BaseActivity
import com.talsazo.core.base.BaseViewModel
import com.talsazo.core.utils.extension.getFile
import com.talsazo.core.utils.extension.setBackgroundColorExt
import com.talsazo.core.utils.extension.setOnDelayClickable
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.hrd.R
import com.talsazo.hrd.databinding.ActivityInsertLinkMediaBinding
import com.talsazo.hrd.extension.observe
import com.talsazo.hrd.ui.main.content.main.learningmaterial.media.viewmodel.InsertLinkMediaViewModel
import com.talsazo.hrd.util.FileUtils
import com.talsazo.storage.model.response.UploadUrlResponse
import app.config.ConfigStore
import dictionary.Dictionary
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.content.PermissionHelper
import java.io.File

/**
 * Holds the per-screen state (mode, picked image, ratios, content id). The listeners and observers
 * read that state in a fixed order: picker result, then upload URL, then upload status.
 */
class InsertLinkMediaActivity : BaseActivity<ActivityInsertLinkMediaBinding>() {
    private val pref: ConfigStore by inject()
    private val dict: Dictionary by inject()
    private val viewModel: InsertLinkMediaViewModel by viewModel()

    /**
     * Set only inside initBar's mode branches, and always before initSubmitData reads it.
     */
    private var type = ""
    /**
     * Built in handleUploadUrlResponse and read in handleUploadImage, so the URL response must
     * arrive before a true upload status.
     */
    private var url = ""
    private var uri: Uri? = null

    /**
     * Both stay 0 until an image is picked, so the size watchers write 0 until getRatio has run.
     */
    private var heightRatio: Float = 0f
    private var widthRatio: Float = 0f
    /**
     * Inclusive pixel bounds applied to both width and height by validateImageText and
     * checkSizeImage.
     */
    private val max = 2048
    private val min = 640


    override fun getViewBinding(): ActivityInsertLinkMediaBinding {
        return ActivityInsertLinkMediaBinding.inflate(layoutInflater)
    }

    override fun getViewModels(): List<BaseViewModel> {
        return listOf()
    }

    override fun initView() {
        super.initView()
        initBar()
        initValue()
    }

    override fun observer() {
        super.observer()
        viewModel.apply {
            observe(isValidateLink, ::handleIsValidateLink)
            observe(embed, ::handleIsValidateEmbed)
            observe(uploadUrlResponse, ::handleUploadUrlResponse)
            observe(uploadStatus, ::handleUploadImage)
            observe(fileResize, ::handleResizeImage)
            observe(loading, ::handleLoading)
        }
    }

    private fun initBar() {
        binding.apply {
            layoutBar.imgBack.run {
                visibility = View.VISIBLE
                setImageResource(R.drawable.icn_material_back)
                setColorFilter(
                    ContextCompat.getColor(this@InsertLinkMediaActivity, R.color.white),
                    PorterDuff.Mode.SRC_IN
                )
                setOnDelayClickable {
                    finish()
                }
            }
            layoutBar.tvTitle.apply {
                setTextColorExt(pref.getHeaderTextColor)
                layoutBar.tvTitle.gravity = Gravity.CENTER
            }
            when {
                // A missing extra or any value other than IMAGE or EMBED falls through to link
                // mode.
                intent.extras?.getString(TYPE) == IMAGE -> {
                    type = IMAGE
                    layoutBar.tvTitle.text = dict.getDict("insert_image")
                    viewImage.visibility = View.VISIBLE
                    viewLink.visibility = View.GONE
                    viewEmbed.visibility = View.GONE
                    // The image picker opens as soon as the screen starts; the size fields are
                    // only revealed after a pick in onActivityResult.
                    addImage()
                    initImageEditText()
                }
                intent.extras?.getString(TYPE) == EMBED -> {
                    type = EMBED
                    layoutBar.tvTitle.text = dict.getDict("insert_media")
                    viewImage.visibility = View.GONE
                    viewLink.visibility = View.GONE
                    viewEmbed.visibility = View.VISIBLE
                    // Runs before the watcher is attached, so the button starts disabled while the
                    // field is empty.
                    validateEmbedText()
                    initEmbedEditText()
                    // In embed mode this wires nothing, because type is not LINK; the embed submit
                    // action is bound in handleIsValidateEmbed.
                    initSubmitData()
                }
                else -> {
                    viewImage.visibility = View.GONE
                    viewEmbed.visibility = View.GONE
                    viewLink.visibility = View.VISIBLE
                    type = LINK
                    layoutBar.tvTitle.text = dict.getDict("insert_url")
                    initLinkEditText()
                    validateLinkText()
                    initSubmitData()
                }
            }
            setToolBar(layoutBar.layoutToolbar)
        }
    }

    private fun addImage() {
        // Both chooser paths use request code 7, which onActivityResult handles. The permission
        // request uses code 5, which onRequestPermissionsResult handles.
        if (PermissionHelper.isHaveExternalStoragePermission(this)) {
            startActivityForResult(
                Intent.createChooser(
                    Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI),
                    "Select image"
                ),
                7
            )
        } else {
            // From Android 13 on, picking an image needs no storage permission
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                requestPermissions(
                    PermissionHelper.storagePermissions(),
                    5
                )
            } else {
                startActivityForResult(
                    Intent.createChooser(
                        Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI),
                        "Select image"
                    ),
                    7
                )
            }
        }
    }

    private fun initValue() {
        // initView calls this after initBar, so in link mode the content watcher already exists
        // and this setText re-runs validateLinkText. contentId is read for every mode, and
        // Bundle.getInt gives 0 when the key is absent.
        intent.extras?.let { intExtra ->
            if (intent.extras?.getString(TYPE) == LINK) {
                binding.edtContent.setText(intExtra.getString(NAME_LINK) ?: "")
            }
            contentId = intExtra.getInt(CONTENT_ID)
        }
    }

    private fun initLinkEditText() {
        binding.apply {
            edtUrl.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                    // The verdict comes back through isValidateLink to handleIsValidateLink, which
                    // sets the error label and then re-checks the button.
                    viewModel.input.validateLink(s.toString())

                }

                override fun afterTextChanged(s: Editable?) {

                }
            })
            edtContent.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                    // The content field gets no view-model check; it is re-evaluated directly
                    // against the current URL error state.
                    validateLinkText()
                }

                override fun afterTextChanged(s: Editable?) {
                }
            })
        }
    }

    private fun initEmbedEditText() {
        binding.apply {
            edtEmbed.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // The result arrives through the embed observer. A null value there means an
                    // invalid link.
                    viewModel.input.validateEmbed(s.toString())
                }

                override fun afterTextChanged(s: Editable?) {
                }

            })
        }
    }

    private fun initImageEditText() {
        // Flags keep the two size fields from updating each other in a loop
        var isEditWidth = false
        var isEditHeight = false
        binding.apply {
            edtWidth.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // setText on the other field fires that field's watcher synchronously; the
                    // flag makes that watcher reset itself instead of writing back. Example: for a
                    // 1000x500 image, heightRatio is 0.5, so typing 800 sets height to 400. Each
                    // keystroke converts: "8" gives 4, "80" gives 40. toInt truncates, so 641
                    // gives 320.
                    if (!isEditHeight) {
                        isEditWidth = true
                        if (s != null && s.isNotEmpty()) {
                            binding.edtHeight.setText(widthFieldChange(s.toString()).toInt().toString())
                        } else {
                            binding.edtHeight.setText("")
                        }
                    } else {
                        isEditHeight = false
                    }
                    // Runs on every change, including the echo call, so the button and error label
                    // always reflect both fields.
                    validateImageText()
                }

                override fun afterTextChanged(s: Editable?) {
                }

            })
            edtHeight.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    if (!isEditWidth) {
                        isEditHeight = true
                        if (s != null && s.isNotEmpty()) {

                            // The mirror case: widthRatio is 2 for a 1000x500 image, so a height
                            // of 400 sets width to 800.
                            binding.edtWidth.setText(heightFieldChange(s.toString()).toInt().toString())
                        } else {
                            binding.edtWidth.setText("")
                        }
                    } else {
                        isEditWidth = false
                    }
                    validateImageText()
                }

                override fun afterTextChanged(s: Editable?) {
                }

            })
        }
    }

    private fun validateLinkText() {
        binding.apply {
            // Relies on tvErrorURL's visibility, which handleIsValidateLink sets before it calls
            // here.
            if (edtUrl.text.isNullOrEmpty() ||
                tvErrorURL.visibility == View.VISIBLE ||
                edtContent.text.isNullOrEmpty()
            ) {
                btnSubmit.isEnabled = false
                imgBtnCreate.setBackgroundColorExt(R.color.systemGray5)
                tvSubmit.setTextColorExt(R.color.systemGray)
            } else {
                btnSubmit.isEnabled = true
                imgBtnCreate.setBackgroundColorExt(pref.globalColorPrimary)
                tvSubmit.setTextColorExt(R.color.white)
            }
        }
    }

    private fun validateEmbedText() {
        binding.apply {
            if (edtEmbed.text.isNullOrEmpty() ||
                tvErrorEmbed.visibility == View.VISIBLE
            ) {
                btnSubmit.isEnabled = false
                imgBtnCreate.setBackgroundColorExt(R.color.systemGray5)
                tvSubmit.setTextColorExt(R.color.systemGray)
            } else {
                btnSubmit.isEnabled = true
                imgBtnCreate.setBackgroundColorExt(pref.globalColorPrimary)
                tvSubmit.setTextColorExt(R.color.white)
            }
        }
    }

    internal fun validateImageText() {
        binding.apply {
            // True only for text that parses as an integer within 640..2048 inclusive. Non-numeric
            // text becomes 0 and fails the lower bound; 2049 fails the upper bound.
            val isWidth =
                ((!edtWidth.text.isNullOrEmpty()) && (min <= (edtWidth.text.toString()
                    .toIntOrNull() ?: 0) && (edtWidth.text.toString()
                    .toIntOrNull() ?: 0) <= max))
            val isHeight =
                ((!edtHeight.text.isNullOrEmpty()) && (min <= (edtHeight.text.toString()
                    .toIntOrNull() ?: 0) && (edtHeight.text.toString()
                    .toIntOrNull() ?: 0) <= max))
            // The button is enabled only when both fields pass. Example: 800 by 400 disables it
            // and shows the range message, because 400 is below 640.
            if (edtWidth.text.isNullOrEmpty() ||
                edtWidth.text.toString().toIntOrNull() == 0 ||
                edtHeight.text.isNullOrEmpty() ||
                edtHeight.text.toString().toIntOrNull() == 0 ||
                !isWidth ||
                !isHeight
            ) {
                btnSubmit.isEnabled = false
                tvErrorImage.visibility = View.VISIBLE
                // The message is assembled from two dictionary entries around the numeric bounds,
                // so it follows min and max.
                tvErrorImage.text = "${dict.getDict("image_size_between")} $min - $max ${dict.getDict("pixels")}"
                imgBtnCreate.setBackgroundColorExt(R.color.systemGray5)
                tvSubmit.setTextColorExt(R.color.systemGray)
            } else {
                btnSubmit.isEnabled = true
                tvErrorImage.visibility = View.GONE
                imgBtnCreate.setBackgroundColorExt(pref.globalColorPrimary)
                tvSubmit.setTextColorExt(R.color.white)
            }

        }
    }

    private fun initSubmitData() {
        binding.apply {
            // Only link mode binds submit here. Embed mode binds it in handleIsValidateEmbed, and
            // image mode binds it in onActivityResult.
            if (type == LINK) {
                btnSubmit.setOnClickListener {
                    val link = edtUrl.text.toString()

                    val intent = Intent().apply {
                        if (link.startsWith("http://") || link.startsWith("https://")) {
                            putExtra(LINK, link)
                        } else {
                            putExtra(LINK, "https://$link")
                        }
                        // CONTENT and TITLE both carry the same content field text.
                        putExtra(CONTENT, edtContent.text.toString())
                        putExtra(TITLE, edtContent.text.toString())
                    }
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                }
            }
        }
    }

    /**
     * Example: 1000x500 gives heightRatio 0.5 and widthRatio 2. The size watchers multiply by
     * these.
     */
    private fun getRatio(width: Float, height: Float) {
        heightRatio = height / width
        widthRatio = width / height
    }

    private fun widthFieldChange(w: String): Float {
        return w.toFloat() * heightRatio
    }

    private fun heightFieldChange(h: String): Float {
        return h.toFloat() * widthRatio
    }

    /**
     * Writes only one field; that field's watcher then fills the other through the ratios, so
     * getRatio must run first. Example: 3000x1500 sets width to 2048, and the watcher sets height
     * to 1024. A 400x300 image sets height to 640, and the watcher sets width to 853.
     */
    private fun checkSizeImage(width: Float, height: Float) {
        val size = if (width > height) {
            width
        } else {
            height
        }
        val isWidth = (min <= width.toInt() && width.toInt() <= max)
        val isHeight = (min <= height.toInt() && height.toInt() <= max)

        if ((size >= max)) {
            if (width > height) {
                binding.edtWidth.setText("$max")
            } else {
                binding.edtHeight.setText("$max")
            }
        } else if ((size < min)) {
            if (width > height) {
                binding.edtHeight.setText("$min")
            } else {
                binding.edtWidth.setText("$min")
            }
        } else if (!(isWidth && isHeight)) {
            if (!isWidth) {
                binding.edtWidth.setText("${size.toInt()}")
            } else {
                binding.edtHeight.setText("${size.toInt()}")
            }
        } else {
            // When both sides are already in range, the larger side is written unchanged; for
            // example, 1200x800 sets width 1200, which yields height 800.
            if (width > height) {
                binding.edtWidth.setText("${size.toInt()}")
            } else {
                binding.edtHeight.setText("${size.toInt()}")
            }
        }
    }


    private fun handleIsValidateLink(isValid: Boolean?) {
        if (isValid == false) {
            // Falls back to the raw key text when the dictionary returns an empty string.
            binding.tvErrorURL.text = dict.getDict("invalid_url").ifEmpty { "invalid_url" }
            binding.tvErrorURL.visibility = View.VISIBLE
            validateLinkText()
        } else {
            binding.tvErrorURL.visibility = View.GONE
            validateLinkText()
        }
    }

    private fun handleIsValidateEmbed(embed: String?) {
        // A null result with text present is invalid. A null result with an empty field only hides
        // the error, and the button stays disabled because the field is empty.
        if (embed == null && binding.edtEmbed.text.toString().isNotEmpty()) {
            binding.tvErrorEmbed.text = dict.getDict("invalid_video_link").ifEmpty { "invalid_video_link" }
            binding.tvErrorEmbed.visibility = View.VISIBLE
            validateEmbedText()
        } else {
            binding.tvErrorEmbed.visibility = View.GONE
            validateEmbedText()
            // Rebound on each valid result, so submit returns the embed value from the view model,
            // not the typed text.
            binding.btnSubmit.setOnClickListener {
                val intent = Intent().apply {
                    putExtra(EMBED, embed ?: "")
                }
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        }
    }

    /**
     * False or null leaves the screen open so the user can submit again.
     */
    private fun handleUploadImage(status: Boolean?) {
        if (status == true) {
            val intent = Intent().apply {
                putExtra(IMAGE, url)
                putExtra(WIDTH, binding.edtWidth.text.toString())
                putExtra(HEIGHT, binding.edtHeight.text.toString())
            }
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    /**
     * Starts the upload of the picked file with this response, then builds the final address by
     * joining response.url and the key with exactly one slash. Example: a url ending "/media" and
     * key "a.png" give ".../media/a.png"; if the url already ends in '/', no slash is added.
     */
    private fun handleUploadUrlResponse(response: UploadUrlResponse?) {
        response ?: return
        viewModel.input.uploadFileUseCase(uri!!.getFile(this)!!, response)
        url = "${response.url}${if (response.url.last() != '/') "/" else ""}${response.fields.key}"
    }

    private fun handleResizeImage(file: File) {

    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // Only the first grant result is checked. A denial closes the screen, because image mode
        // has nothing to show without a picture.
        if (requestCode == 5) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startActivityForResult(
                    Intent.createChooser(
                        Intent(
                            Intent.ACTION_PICK,
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                        ),
                        "Select image"
                    ), 7
                )
            } else {
                finish()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled or failed pick also closes the screen, so image mode never stays open
        // without an image.
        if (requestCode == 7) {
            if (resultCode == RESULT_OK) {
                uri = data?.data
                // The bitmap is decoded only to read its pixel size. getRatio runs before
                // checkSizeImage because the watchers triggered by its setText calls use the
                // ratios.
                val pic = MediaStore.Images.Media.getBitmap(contentResolver, uri)
                getRatio(pic.width.toFloat(), pic.height.toFloat())
                checkSizeImage(pic.width.toFloat(), pic.height.toFloat())

                Glide.with(this).load(data?.data!!).into(binding.imgSelect)
                binding.imgSelect.visibility = View.VISIBLE
                binding.edtHeight.visibility = View.VISIBLE
                binding.tvHeight.visibility = View.VISIBLE
                binding.tvWidth.visibility = View.VISIBLE
                binding.edtWidth.visibility = View.VISIBLE
                binding.layoutbtnSubmit.visibility = View.VISIBLE
                // The upload button is swapped for the size fields and the submit row once an
                // image exists.
                binding.btnUplpad.visibility = View.GONE


                binding.btnSubmit.setOnDelayClickable {
                    // The response reaches handleUploadUrlResponse through the uploadUrlResponse
                    // observer, which then starts the actual upload.
                    viewModel.input.fetchUploadUrlUseCase(contentId, FileUtils.getMimeType(this, uri!!))
                }
            } else {
                finish()
            }
        }
    }

    /**
     * Filled by initValue from the CONTENT_ID extra and sent with the upload URL request.
     */
    private var contentId = 0

    /**
     * These keys are shared by the caller and this screen, both for the launch extras and for the
     * returned result values.
     */
    companion object {
        const val LINK = "LINK"
        const val CONTENT = "CONTENT"
        const val IMAGE = "IMAGE"
        const val EMBED = "EMBED"
        const val TITLE = "TITLE"
        const val WIDTH = "WIDTH"
        const val HEIGHT = "HEIGHT"
        private const val NAME_LINK = "NAME_LINK"
        const val CONTENT_ID = "CONTENT"
        private const val TYPE = "TYPE"

        /**
         * Each mode uses its own request code: 7 for IMAGE, 880 for EMBED and 999 for anything
         * else. The caller's onActivityResult can tell the results apart by that code.
         */
        fun startActivity(
            activity: Activity,
            type: String,
            content: String? = "",
            id: Int
        ) {
            val intent = Intent(activity, InsertLinkMediaActivity::class.java)
            val bundle = Bundle()
            bundle.putString(TYPE, type)
            // Stored for every mode, but read back only in link mode as the initial content text.
            bundle.putString(NAME_LINK, content)
            bundle.putInt(CONTENT_ID, id)
            intent.putExtras(bundle)
            when {
                type == IMAGE -> {
                    activity.startActivityForResult(intent, 7)
                }
                type == EMBED -> {
                    activity.startActivityForResult(intent, 880)
                }
                else -> {
                    activity.startActivityForResult(intent, 999)
                }
            }

        }
    }
}
