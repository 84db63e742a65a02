/*
 * Lets a user enter an external YouTube link for a learning material, preview it in an embedded
 * player, and save it through the presenter. Intent extras carry the material response, the home
 * flag, the content type and optional image and YouTube ids, and most of these are copied into the
 * view model. Once the player is ready, it either asks the presenter for existing video info or
 * loads the stored id. The presenter's callbacks switch the field between its normal and error
 * look, confirm a replacement link and navigate. The updateLink method commits a new id to the
 * view model.
 */
package com.talsazo.hrd.ui.main.content.main.learningmaterial.externalvideo.presenter

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import app.config.ConfigStore
import dictionary.Dictionary
import com.talsazo.hrd.R
import com.talsazo.hrd.base.BaseActivityBinding
import com.talsazo.hrd.custom.dialog.custom.DialogCommonCustom
import com.talsazo.hrd.databinding.ActivityMaterialExternalVideoBinding
import com.talsazo.hrd.extension.formatYouTubeIdToYouTubeLink
import com.talsazo.hrd.extension.gone
import com.talsazo.hrd.extension.toast
import com.talsazo.hrd.extension.visible
import com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.RequestApprovalActivity
import com.talsazo.hrd.ui.main.content.main.learningmaterial.domain.MaterialCreateResponse
import com.talsazo.hrd.util.InputMethodUtils
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.utils.YouTubePlayerTracker
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlayerState
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerFullScreenListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.options.IFramePlayerOptions
import com.pierfrancescosoffritti.androidyoutubeplayer.core.ui.DefaultPlayerUiController
import org.koin.android.ext.android.inject

class MaterialExternalVideoActivity : BaseActivityBinding<ActivityMaterialExternalVideoBinding>(
    R.layout.activity_material_external_video
), MaterialExternalVideoView.View {
    companion object {
        const val EXTRAS_MATERIAL_CREATE_RESPONSE = "EXTRAS_MATERIAL_CREATE_RESPONSE"
        const val EXTRAS_IS_FROM_HOME = "EXTRAS_IS_FROM_HOME"
        const val EXTRAS_CONTENT_TYPE = "EXTRAS_CONTENT_TYPE"
        const val IMAGE_ID = "IMAGE_ID"
        const val YOUTUBE_ID = "YOUTUBE_ID"
        /**
         * Builds the launch intent. The image id is written only when it is non-null, while the
         * YouTube id is always written, even as null.
         */
        fun startActivity(
            context: Context,
            materialCreateResponse: MaterialCreateResponse,
            isFromHome: Boolean,
            contentType: String,
            imageId: Int? = null,
            youtubeId: String? = null
        ) {
            val intent = Intent(context, MaterialExternalVideoActivity::class.java)
            val bundle = Bundle().apply {
                putParcelable(EXTRAS_MATERIAL_CREATE_RESPONSE, materialCreateResponse)
                putBoolean(EXTRAS_IS_FROM_HOME, isFromHome)
                putString(EXTRAS_CONTENT_TYPE, contentType)
                // Leaving IMAGE_ID out when there is no image lets initValue's containsKey check
                // restore null instead of a 0 from getInt.
                imageId?.let {
                    putInt(IMAGE_ID, imageId)
                }
                putString(YOUTUBE_ID, youtubeId)
            }
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }

    private val pref: ConfigStore by inject()
    private val dict: Dictionary by inject()
    /**
     * Must be assigned before initView runs, because initView registers it as a lifecycle observer
     * and a lateinit read would throw.
     */
    lateinit var presenter: MaterialExternalVideoView.UserActiveListener

    // view model
    lateinit var viewModel: MaterialExternalVideoViewModel
    /**
     * Stays null until the player's onReady fires, so clearVideo and loadExternalVideo do nothing
     * to the video before then.
     */
    var youtubePlayer: YouTubePlayer? = null

    private var youTubePlayerTracker: YouTubePlayerTracker? = null

    var imageId: Int? = null
    var youtubeId: String? = null
    /**
     * Set to true each time a video is loaded and cleared on its first PLAYING state, so each
     * newly loaded video ends up paused once it starts.
     */
    private var isFirstPlay = true

    /**
     * Returns the id passed in the extras only while it still equals the view model's current id.
     * For example, with extra "abc" and view model "abc" it returns "abc", but after updateLink
     * stores "xyz" it returns null.
     */
    private fun checkYoutubeId(): String? {
        if (youtubeId == viewModel.youtubeId) return youtubeId
        return null
    }

    /**
     * With no tracker the safe call yields null, and toString turns that into the text "null".
     * Otherwise the tracker's float duration is turned into text.
     */
    private fun getDurationYoutube(): String {
        return youTubePlayerTracker?.videoDuration.toString()
    }

    private fun initListener() {
        binding.externalLinkEditText.run {
            // Returning false keeps the default IME handling. Clearing focus on DONE is what sets
            // off the validation in the focus listener.
            setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    clearFocus()
                }
                false
            }
            // Losing focus triggers validation: the keyboard is hidden and the trimmed text goes
            // to the presenter. Gaining focus only hides the check image. The cursor moves to the
            // start in both cases.
            setOnFocusChangeListener { _, hasFocus ->
                setSelection(0)
                if (hasFocus) {
                    hideCheckImage()
                } else {
                    InputMethodUtils.hideSoftKeyboard(context, this)
                    clearFocus()
                    presenter.validateExternalVideoLink(text.toString().trim())
                }
            }
        }
    }

    private fun initValue() {
        intent.extras?.run {
            (getParcelable(EXTRAS_MATERIAL_CREATE_RESPONSE) as MaterialCreateResponse?)?.let {
                viewModel.materialCreateResponse = it
            }
            viewModel.isFromHome = getBoolean(EXTRAS_IS_FROM_HOME, false)
            // A missing content type becomes an empty string rather than null.
            viewModel.contentType = getString(EXTRAS_CONTENT_TYPE) ?: ""
            // getInt returns 0 when IMAGE_ID is absent, so an absent key stays null.
            imageId = if (containsKey(IMAGE_ID)) getInt(IMAGE_ID) else null
            youtubeId = getString(YOUTUBE_ID, null)
        }
    }

    private fun initViewPlaceHolder() {
        binding.run {
            // Each text fills a dictionary template with a second dictionary entry through
            // String.format.
            titleExternalLinkTextView.text = String.format(
                dict.getDict("xx_preview"),
                dict.getDict("video")
            )
            externalLinkEditText.hint = String.format(
                dict.getDict("input_xx"),
                dict.getDict("external_video_link")
            )
        }
    }

    /**
     * initView calls this with no link, so the load inside onReady is skipped. The video then
     * comes from the presenter request or from loadExternalVideo with the stored id.
     */
    private fun initializeYoutube(videoLink: String? = null) {
        // Registers the player view so that it follows the activity lifecycle.
        lifecycle.addObserver(binding.youtubePlayerViewContent)
        youTubePlayerTracker = YouTubePlayerTracker()
        val listener = object : AbstractYouTubePlayerListener() {
            override fun onReady(youTubePlayer: YouTubePlayer) {
                // Storing the ready player here is what lets loadExternalVideo, clearVideo and
                // onStop act on it.
                this@MaterialExternalVideoActivity.youtubePlayer = youTubePlayer
                videoLink?.let {
                    binding.run {
                        youtubePlayerViewContent.isVisible = true
                        defaultViewYouTubeLayout.isVisible = false
                        this@MaterialExternalVideoActivity.youtubePlayer?.loadVideo(
                            videoId = it.trim(),
                            startSeconds = 0f
                        )
                        isFirstPlay = true
                    }
                }
                val defaultPlayerUiController =
                    DefaultPlayerUiController(binding.youtubePlayerViewContent, youTubePlayer)
                binding.youtubePlayerViewContent?.setCustomPlayerUi(defaultPlayerUiController.rootView)
                binding.youtubePlayerViewContent.addFullScreenListener(object : YouTubePlayerFullScreenListener {
                    override fun onYouTubePlayerEnterFullScreen() {
                        // Full screen forces sensor landscape and hides the toolbar. Leaving full
                        // screen restores portrait and the toolbar.
                        this@MaterialExternalVideoActivity.requestedOrientation =
                            ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
                        binding.toolbarLayout.root.isVisible = false
                    }

                    @SuppressLint("SourceLockedOrientationActivity")
                    override fun onYouTubePlayerExitFullScreen() {
                        this@MaterialExternalVideoActivity.requestedOrientation =
                            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                        binding.toolbarLayout.root.isVisible = true

                    }
                })
                // The tracker follows the player so that getDurationYoutube can read the loaded
                // video's duration.
                youTubePlayerTracker?.let { youTubePlayer.addListener(it) }
                // When the view model asks for video info, the presenter fetches it. Otherwise the
                // stored youtubeId is loaded straight away.
                if (viewModel.isShouldGetExternalVideoInfo) {
                    presenter.requestExternalVideo()
                } else {
                    loadExternalVideo(viewModel.youtubeId)
                }
            }

            override fun onStateChange(youTubePlayer: YouTubePlayer, state: PlayerState) {
                super.onStateChange(youTubePlayer, state)
                when (state) {
                    PlayerState.PLAYING -> {
                        // Pause the video the first time it starts playing
                        if (isFirstPlay) {
                            youTubePlayer.pause()
                            isFirstPlay = false
                        }
                    }
                    else -> {

                    }
                }
            }
        }
        val options = IFramePlayerOptions.Builder().apply {
            origin("https://www.example.com")
        }.build()
        binding.youtubePlayerViewContent.initialize(listener, options)
    }

    override fun clearVideo() {
        // Makes the player invisible, which keeps its layout space. loadExternalVideo makes it
        // visible again.
        youtubePlayer?.pause()
        binding.youtubePlayerViewContent.isInvisible = true
    }

    /**
     * Fills the view model with the header color and fixed texts. initView later reads defaultText
     * from the view model as it is at that time.
     */
    override fun getConfigApp() {
        viewModel.primaryColor = pref.globalColorPrimary
        viewModel.youtubeKey = "YOUR_YOUTUBE_API_KEY"
        viewModel.titleText = "External Video Link"
        viewModel.errorText = "Invalid Video Link"
        viewModel.defaultText = "Video Preview"
    }

    override fun hideCheckImage() {
        binding.checkLinkImage.gone()
    }

    override fun initView() {
        // The order matters: initValue must fill materialCreateResponse before setupToolbar reads
        // its nameContent for the title.
        lifecycle.addObserver(presenter)
        binding.viewModel = viewModel
        initValue()
        setupToolbar()
        initializeYoutube()
        initListener()
        initViewPlaceHolder()
        binding.defaultYouTubeTextView.text = viewModel.defaultText.trim()
    }

    override fun loadExternalVideo(videoLink: String) {
        // Does nothing before the player is ready. Otherwise it loads from second 0, re-arms the
        // first-play pause and swaps the placeholder for the player.
        if (youtubePlayer != null) {
            youtubePlayer?.loadVideo(videoLink.trim(), 0f)
            isFirstPlay = true
            binding.run {
                youtubePlayerViewContent.isVisible = true
                defaultViewYouTubeLayout.isVisible = false
            }
        }
    }

    override fun mappingRequestUpload(imageId: Int?) {
        // Copies the current id, the tracker's duration text and the given image id into the
        // upload request.
        viewModel.materialExternalUploadRequest.run {
            this.uuid = viewModel.youtubeId
            this.duration = getDurationYoutube()
            this.imageVideoId = imageId
        }
    }

    override fun navigateToApprovePage() {
        // Navigates only when the presenter has filled ugcMainResponse. The content code falls
        // back to "video.video". finish removes this screen so that back does not return to it.
        viewModel.ugcMainResponse?.run {
            RequestApprovalActivity.startActivity(
                activity = this@MaterialExternalVideoActivity,
                mFlashCardMain = this,
                contentCode = this.content_type?.code ?: "video.video",
                isFromHome = viewModel.isFromHome,
                isAllowDownLoad = this.isAllowDownload,
                isExternalVideo = true
            )
            finish()
        }
    }

    override fun onBackFromSave() {
        // Calls the base back handling directly, skipping this class's override, which would
        // otherwise try to save the link again.
        super.onBackPressed()
    }

    override fun onBackPressed() {
        // Checks in order: save when a link exists and no error is shown, otherwise leave full
        // screen, otherwise close. The full-screen exit is reached only when the first condition
        // fails.
        if (
            viewModel.videoFullLink.isNotEmpty()
            && binding.errorExternalLinkTextView.visibility != View.VISIBLE
        ) {
            presenter.saveLinkExternalVideo(
                videoLink = viewModel.videoFullLink,
                isBack = true,
                imageId = this.imageId,
                youtubeID = checkYoutubeId()
            )
        } else if (binding.youtubePlayerViewContent.isFullScreen()) {
            binding.youtubePlayerViewContent.exitFullScreen()
        } else {
            super.onBackPressed()
        }
    }

    override fun onStop() {
        super.onStop()
        // Leaving full screen here also sets off the exit listener, so portrait and the toolbar
        // come back before the player is paused.
        if (binding.youtubePlayerViewContent.isFullScreen()) {
            binding.youtubePlayerViewContent.exitFullScreen()
        }
        youtubePlayer?.pause()
    }

    override fun preFillYoutubeLink() {
        // Rebuilds the full link from the stored id and shows it in the field.
        viewModel.videoFullLink = formatYouTubeIdToYouTubeLink(viewModel.youtubeId)
        binding.externalLinkEditText.setText(viewModel.videoFullLink)
    }

    override fun setViewErrorExternalLinkEditText(videoLink: String) {
        // setupToolbar is rerun so that the Post button matches isValidLinkExternalVideo.
        setupToolbar()
        // The rejected link is still kept as the full link. The visible error text is what stops
        // onBackPressed from saving it.
        viewModel.videoFullLink = videoLink.trim()
        binding.run {
            externalLinkEditText.background = ResourcesCompat.getDrawable(
                resources,
                R.drawable.bg_input_field_error_line, null
            )
            errorExternalLinkTextView.visible()
        }
    }

    override fun setViewExternalLinkEditText() {
        setupToolbar()
        binding.run {
            externalLinkEditText.background = ResourcesCompat.getDrawable(
                resources,
                R.drawable.bg_input_field_normal_line, null
            )
            errorExternalLinkTextView.gone()
        }
    }

    /**
     * The right button shows "post" only when the link is valid and has an empty label otherwise.
     * A click saves with isNavigate set, together with the image id and the matching YouTube id.
     */
    override fun setupToolbar() {
        setToolBar(
            toolBar = binding.toolbarLayout.toolBar,
            tvTitle = binding.toolbarLayout.tvTitle,
            tvPost = binding.toolbarLayout.btnPost,
            titleName = viewModel.materialCreateResponse.nameContent ?: "",
            bgColor = pref.getHeaderBackgroundColor,
            textViewColor = pref.getHeaderTextColor,
            rightButtonName = if (viewModel.isValidLinkExternalVideo) dict.getDict("post") else "",
            onRightButtonClickListener = {
                presenter.saveLinkExternalVideo(
                    videoLink = viewModel.videoFullLink,
                    isNavigate = true,
                    imageId = imageId,
                    youtubeID = checkYoutubeId()
                )
            }
        )
        binding.toolbarLayout.viewEmpty.isVisible = true
    }

    override fun showError(error: Throwable) {
        toast(error.message ?: getString(R.string.error_unknown))
    }

    override fun showDialogConfirmReUpload(videoLink: String, videoFullLink: String) {
        // A confirmation dialog appears only when a valid link already exists. Confirming commits
        // and loads the new link. Cancelling restores the field from the previous full link and
        // reloads the previous id.
        if (viewModel.isValidLinkExternalVideo) {
            DialogCommonCustom(
                message = dict.getDict("warning"),
                description = dict.getDict("confirm_replace_url"),
                color = viewModel.primaryColor,
                positiveText = dict.getDict("confirm"),
                negativeText = dict.getDict("cancel"),
                onPositive = {
                    viewModel.videoFullLink = videoFullLink
                    updateLink(videoLink.trim())
                    loadExternalVideo(videoLink)
                },
                onNegative = {
                    binding.externalLinkEditText.setText(viewModel.videoFullLink.trim())
                    loadExternalVideo(viewModel.youtubeId.trim())
                }
            ).show(this.supportFragmentManager, DialogCommonCustom::class.java.name)
        } else {
            // The first valid link is committed, loaded and saved at once, with no dialog.
            updateLink(videoLink.trim())
            loadExternalVideo(videoLink.trim())
            presenter.saveLinkExternalVideo(
                videoLink = videoLink.trim(),
                imageId = imageId,
                youtubeID = checkYoutubeId()
            )
        }
    }

    private fun updateLink(videoLink: String) {
        // Marking the link valid before setViewExternalLinkEditText reruns setupToolbar is what
        // makes the Post button appear.
        viewModel.isValidLinkExternalVideo = true
        viewModel.videoFullLink = binding.externalLinkEditText.text.toString().trim()
        viewModel.youtubeId = videoLink
        setViewExternalLinkEditText() // clear error state

    }

}
