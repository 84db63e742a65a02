/*
 * Plays a single preview video whose URL and cover-image address arrive as intent extras. onCreate
 * injects dependencies, attaches the presenter, reads the extras and then builds the UI, so url,
 * image and mDataManager are in place before bindUI uses them. The cover image is shown first, and
 * the player is prepared but only starts when the centre area is tapped. Rotating to landscape
 * switches to fullscreen, and leaving always returns RESULT_OK to the caller.
 */
package com.talsazo.hrd.ui.main.videopreview

import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import com.talsazo.hrd.base.BaseExoPlayer
import com.talsazo.hrd.base.mvp.BaseActivity
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.databinding.ViewExoplayerOnlyBinding
import com.talsazo.hrd.extension.setImageCenterCrop
import javax.inject.Inject

class PreviewMaterialActivity : BaseActivity<ViewExoplayerOnlyBinding>() , PreviewMaterialView {
    @Inject
    lateinit var presenter: PreviewMaterialPresenter

    @Inject
    lateinit var exoPlayer: BaseExoPlayer

    var url = ""
    var image = ""

    /**
     * Assigned only in setViewColor(DataManager). bindUI reads it, so if that assignment has not
     * happened first, the access throws UninitializedPropertyAccessException.
     */
    private lateinit var mDataManager: DataManager


    override fun getViewBinding() = ViewExoplayerOnlyBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityComponent().inject(this)
        presenter.attachView(this)
        // This has to run before bindUI, because bindUI hands url and image to the player and the
        // cover view.
        getIntentExtras()
        presenter.setViewColor()
        bindUI()

    }

    override fun onDestroy() {
        super.onDestroy()
        exoPlayer.releasePlayer()
    }

    fun getIntentExtras() {
        intent.extras?.apply {
            // The !! throws if either key is missing. If there are no extras at all, url and image
            // stay empty strings.
            url = getString(EXTRAS_VIDEO_URL)!!
            image = getString(EXTRAS_VIDEO_IMAGE)!!
        }
    }

    override fun bindUI() {
        binding.apply {
            layoutCover.visibility = View.VISIBLE
            imgCover.setImageCenterCrop(image)
            // The player is built here with image as its artwork, but it does not play yet.
            this@PreviewMaterialActivity.exoPlayer.initPlayer(this@PreviewMaterialActivity, this@PreviewMaterialActivity.mDataManager.getPrimaryColor(), playerView, true, true, image, 1)
            this@PreviewMaterialActivity.exoPlayer.setPlaySource(url,false,0,0)

            // Tapping swaps the cover for the player view and starts playback, so nothing plays
            // until the user taps.
            layoutCenter.setOnClickListener{
                binding.layoutCover.visibility = View.GONE
                binding.playerView.visibility = View.VISIBLE
                exoPlayer.startPlayer()

            }

            imgClose.setOnClickListener {
                onBackPressed()
            }
        }
    }

    /**
     * Adds the fullscreen window flag in landscape and removes it in any other orientation.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        }
    }

    override fun onBackPressed() {
        // Every exit, including the close button, reports RESULT_OK with an empty Intent.
        setResult(Activity.RESULT_OK, Intent())
        finish()
    }

    override fun showError(error: Throwable) {

    }

    override fun showLoading() {

    }

    override fun hideLoading() {

    }

    override fun showRequestNotSuccess(responseCode: Int) {

    }

    override fun setViewColor(mDataManager: DataManager) {
        this.mDataManager = mDataManager
    }

    override fun setToolBar() {

    }

    override fun loadData() {

    }

    companion object {
        const val EXTRAS_VIDEO_URL = "EXTRAS_VIDEO_URL"
        const val EXTRAS_VIDEO_IMAGE = "EXTRAS_VIDEO_IMAGE"

        fun startActivity(activity: Activity, image: String, url: String) {
            val intent = Intent(activity, PreviewMaterialActivity::class.java)
            intent.putExtra(EXTRAS_VIDEO_URL, url)
            intent.putExtra(EXTRAS_VIDEO_IMAGE, image)
            // Launches with request code 999, so the caller's onActivityResult receives that code.
            activity.startActivityForResult(intent, 999)
        }

        /**
         * Builds the same intent as startActivity but does not launch it, leaving the caller to
         * choose how to start it.
         */
        fun startActivityIntent(activity: Activity, image: String, url: String): Intent {
            val intent = Intent(activity, PreviewMaterialActivity::class.java)
            intent.putExtra(EXTRAS_VIDEO_URL, url)
            intent.putExtra(EXTRAS_VIDEO_IMAGE, image)
            return intent
        }
    }

}
