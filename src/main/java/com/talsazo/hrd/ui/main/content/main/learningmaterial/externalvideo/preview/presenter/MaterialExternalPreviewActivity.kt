/*
 * Shows one external video in an embedded YouTube player. It is started with either a numeric id
 * or a uuid string; initView copies that extra into the shared view model, sets up the player,
 * then asks the presenter for a video. A uuid is passed straight through, while an id is resolved
 * by a remote request. The presenter then calls loadYoutubeId, which cues the video once the
 * player is ready. The lifecycle overrides leave fullscreen, pause the player and release it.
 */
package com.talsazo.hrd.ui.main.content.main.learningmaterial.externalvideo.preview.presenter

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import com.talsazo.core.utils.extension.setOnClickWithDebounce
import com.talsazo.hrd.R
import com.talsazo.hrd.base.BaseActivityBinding
import com.talsazo.hrd.databinding.ActivityMaterialExternalPreviewBinding
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerCallback
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerFullScreenListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.options.IFramePlayerOptions
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.utils.YouTubePlayerTracker
import com.pierfrancescosoffritti.androidyoutubeplayer.core.ui.DefaultPlayerUiController
import dictionary.Dictionary
import javax.inject.Inject
import org.koin.android.ext.android.inject

class MaterialExternalPreviewActivity : BaseActivityBinding<ActivityMaterialExternalPreviewBinding>(R.layout.activity_material_external_preview), MaterialExternalPreviewView.View {

    @Inject
    lateinit var viewModel: MaterialExternalPreviewViewModel

    @Inject
    lateinit var presenter: MaterialExternalPreviewView.UserActiveListener

    /**
     * Null until the player reports ready in onReady; onStop pauses through it only after that
     * point.
     */
    var youtubePlayer: YouTubePlayer? = null

    private var youTubePlayerTracker: YouTubePlayerTracker? = null

    private val dict: Dictionary by inject()

    companion object {
        private const val EXTRA_YOUTUBE_ID = "EXTRA_YOUTUBE_ID"
        private const val EXTRA_PATH_YOUTUBE_UUID = "EXTRA_PATH_YOUTUBE_UUID"
        // Each starter puts only one of the two extras; initView takes the uuid path when that
        // extra is non-blank.
        fun startActivity(context: Context, id: Int) {
            val intent = Intent(context, MaterialExternalPreviewActivity::class.java)
            val bundle = Bundle()
            bundle.putInt(EXTRA_YOUTUBE_ID, id)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }

         fun startActivity(context: Context, uuid: String) {
            val intent = Intent(context, MaterialExternalPreviewActivity::class.java)
            val bundle = Bundle()
            bundle.putString(EXTRA_PATH_YOUTUBE_UUID, uuid)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }

    private fun initListener() {
        binding.tvClose.setOnClickWithDebounce {
            finish()
        }
    }

    /**
     * getInt returns 0 when the id extra is absent, so a uuid launch leaves id at 0, and a launch
     * without a uuid keeps the view model's empty string.
     */
    private fun initValue() {
        intent.extras?.let {
            val videoId = it.getInt(EXTRA_YOUTUBE_ID)
            viewModel.id = videoId
        }
        intent.extras?.let {
            val uuid = it.getString(EXTRA_PATH_YOUTUBE_UUID)
            uuid?.let { id ->
                viewModel.uuid = id
            }
        }
    }

    private fun initializeYoutube() {
        youTubePlayerTracker = YouTubePlayerTracker()
        val listener = object : AbstractYouTubePlayerListener() {
            // The custom UI controller, the fullscreen listener and the tracker are attached here
            // because they need the live player instance.
            override fun onReady(youTubePlayer: YouTubePlayer) {
                youtubePlayer = youTubePlayer

                val fragment = binding.youtubePlayerFragment
                val playerUiController = DefaultPlayerUiController(fragment, youTubePlayer)

                binding.youtubePlayerFragment.setCustomPlayerUi(playerUiController.rootView)

                binding.youtubePlayerFragment.addFullScreenListener(object : YouTubePlayerFullScreenListener {
                    override fun onYouTubePlayerEnterFullScreen() {
                        // Entering fullscreen switches to sensor landscape, and leaving it locks
                        // the screen back to portrait.
                        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
                    }

                    @SuppressLint("SourceLockedOrientationActivity")
                    override fun onYouTubePlayerExitFullScreen() {
                        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                    }

                })

                youTubePlayerTracker?.let {
                    youTubePlayer.addListener(it)
                }
            }
        }

        val options = IFramePlayerOptions.Builder()
            .origin("https://www.example.com")
            .build()

        binding.youtubePlayerFragment.initialize(listener, options)
    }

    /**
     * Stores the API key in the view model and sets the close button's label from the dictionary
     * entry "close".
     */
    override fun getConfigApp() {
        viewModel.apply {
            youtubeKey = "YOUR_YOUTUBE_API_KEY"
        }
        binding.tvClose.text = dict.getDict("close")
    }

    /**
     * initValue must run before the branch below, because the branch reads viewModel.uuid. On the
     * uuid path, loadYoutubeId is called right after initialize, before the player is ready.
     */
    override fun initView() {
        lifecycle.addObserver(presenter)
        initValue()
        initListener()
        initializeYoutube()

        // A non-blank uuid is used directly as the video id; otherwise the presenter looks up the
        // video by viewModel.id.
        if (viewModel.uuid.isNotBlank() && viewModel.uuid.isNotEmpty()) {
            presenter.requestExternalVideo(viewModel.uuid)
        } else {
            presenter.requestExternalVideo()
        }
    }

    /**
     * getYouTubePlayerWhenReady holds the callback until the player is ready. cueVideo loads the
     * video at 0 seconds without starting playback.
     */
    override fun loadYoutubeId(youtubeId: String) {
        binding.youtubePlayerFragment.getYouTubePlayerWhenReady(object : YouTubePlayerCallback {
            override fun onYouTubePlayer(youTubePlayer: YouTubePlayer) {
                youTubePlayer.cueVideo(youtubeId, 0f)
            }
        })
    }

    /**
     * In fullscreen, back only leaves fullscreen; a second press closes the screen.
     */
    override fun onBackPressed() {
        if (binding.youtubePlayerFragment.isFullScreen()) {
            binding.youtubePlayerFragment.exitFullScreen()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Leaving fullscreen and pausing when the screen stops keep the video from playing in the
     * background or staying in landscape.
     */
    override fun onStop() {
        super.onStop()
        binding.youtubePlayerFragment.exitFullScreen()
        youtubePlayer?.pause()
    }

    /**
     * The player view is released before the activity finishes destroying.
     */
    override fun onDestroy() {
        binding.youtubePlayerFragment.release()
        super.onDestroy()
    }
}
