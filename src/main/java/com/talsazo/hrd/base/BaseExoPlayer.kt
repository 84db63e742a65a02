/*
 * Wraps a Media3 ExoPlayer around a PlayerView and styles the view either as a video player or as
 * a 60dp audio bar, with speed selection, full-screen toggling and live-session overlays. One of
 * the two initPlayer overloads must run first. It stores the context, activity and view, sets up
 * the controller views, builds the player and attaches listeners that retry after errors and
 * resume while buffering. setPlaySource then turns a URL into a progressive or HLS source and
 * prepares it. Speed state (speedPosition, selectedSpeed), isFullScreen and the live counter
 * durationDiff are shared between the dialog, the full-screen handlers and the live timer.
 * releasePlayer ends the position-refresh loop, but the live Timer keeps counting until stopTimer.
 */
package com.talsazo.hrd.base

import app.content.DisplayHelper

import androidx.media3.common.util.Util

import androidx.media3.exoplayer.analytics.AnalyticsListener

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import androidx.media3.exoplayer.upstream.BandwidthMeter
import androidx.media3.exoplayer.upstream.DefaultBandwidthMeter

import androidx.media3.exoplayer.trackselection.DefaultTrackSelector

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.net.Uri
import android.os.Handler
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.Player
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DefaultDataSourceFactory
import androidx.media3.exoplayer.DefaultRenderersFactory
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.hls.HlsMediaSource
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.DefaultTimeBar
import androidx.media3.ui.PlayerView
import androidx.viewpager.widget.ViewPager

import com.talsazo.core.view.TextViewCustom
import com.talsazo.hrd.R
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.classes.Live
import com.talsazo.hrd.extension.setImageDrawableExt
import com.talsazo.hrd.extension.setImageFitCenter
import com.talsazo.hrd.util.InputMethodUtils

import java.util.Timer
import java.util.TimerTask

class BaseExoPlayer {
    /**
     * Milliseconds; setPlaySource sets it from a position in seconds and pausePlayer sets it from
     * the player's current position.
     */
    var mResumePosition: Long = 0
    /**
     * Starts at 0 and is not reassigned here, so it never equals C.INDEX_UNSET and setPlaySource
     * always seeks within window 0.
     */
    private var mResumeWindow = 0
    private lateinit var bandwidthMeter: BandwidthMeter
    private lateinit var mediaDataSourceFactory: DataSource.Factory
    var player: ExoPlayer? = null
    private var trackSelector: DefaultTrackSelector? = null
    private var mainHandler: Handler? = null
    private lateinit var context: Context
    private lateinit var activity: Activity
    private lateinit var playerView: PlayerView
    /**
     * Passed to Color.parseColor, so it must be a parseable colour string or initAudioPlayer
     * throws IllegalArgumentException.
     */
    private var primaryColor: String = ""
    private var isShowFullScreenButton = true
    private lateinit var mFullScreenIcon: ImageView
    private var mSetSpeedIcon: ImageView? = null
    var isFullScreen = false
    /**
     * Picks the learning-material icon set and makes full-screen changes also toggle the comment
     * bar and exit button.
     */
    private var isNewIcon = false
    private var imageCover: String? = null
    private var isVdoPlayer = false
    private var mCommentBar: LinearLayout? = null
    private var edtComment: EditText? = null
    private var vpItem: ViewPager? = null
    private var isShowCommentBar = true
    /**
     * 0 shows no speed button and 1 offers seven speeds. 2 offers three speeds in audio mode, but
     * in video mode it disables seeking instead of adding a speed button.
     */
    private var isSpeedAdjustment = 0
    private var isAudio = false

    // Live
    private lateinit var btnExit: ConstraintLayout
    private var tvPosition: TextView? = null
    /**
     * Written on the Timer thread and by setOffsetPositionLive under a lock on this instance, and
     * read on the UI thread by setTimePosition.
     */
    @Volatile
    var durationDiff = 0
    private var timer: Timer? = null
    private var imgCover: ImageView? = null

    // VDO
    var speedPosition = 2
    var selectedSpeed = 1.0f

    private var vdoSpeedListener: VDOSpeedListener? = null
    private var toastListener: ShowToastExoPlayer? = null

    /**
     * Needs a Context that is an Activity, otherwise the cast throws ClassCastException.
     * Controller views are set up before the player exists because they only need playerView and
     * context.
     */
    fun initPlayer(
        context: Context,
        primaryColor: String,
        playerView: PlayerView,
        isVdoPlayer: Boolean,
        isShowFullScreenButton: Boolean,
        imageCover: String?,
        isSpeedAdjustment: Int = 0
    ) {
        this.context = context
        this.activity = context as Activity
        this.primaryColor = primaryColor
        this.playerView = playerView
        this.isShowFullScreenButton = isShowFullScreenButton
        this.imageCover = imageCover
        this.isVdoPlayer = isVdoPlayer
        this.isSpeedAdjustment = isSpeedAdjustment

        resetSpeedPosition()

        if (isVdoPlayer) {
            initVdoPlayer()
        } else {
            initAudioPlayer()
        }

        mainHandler = Handler()
        bandwidthMeter = DefaultBandwidthMeter.Builder(context).build()

        // The user agent built from the app name is used only by the HLS source factory;
        // progressive sources get their own DefaultHttpDataSource factory in buildMediaSource.
        val userAgent = Util.getUserAgent(context, context.getString(R.string.app_name))
        mediaDataSourceFactory = DefaultDataSourceFactory(context, userAgent)

        val trackSelector = DefaultTrackSelector(context).apply {
            setParameters(buildUponParameters()
                .setAllowMultipleAdaptiveSelections(true)
                .setAllowAudioMixedMimeTypeAdaptiveness(true).build())
        }

        // With decoder fallback, a decoder that fails to initialise is replaced by a
        // lower-priority one instead of failing playback.
        val renderersFactory: DefaultRenderersFactory = DefaultRenderersFactory(context)
            .setEnableDecoderFallback(true)

        val playerBuilder = ExoPlayer.Builder(context, renderersFactory)
            .setTrackSelector(trackSelector)

        player = playerBuilder.setBandwidthMeter(bandwidthMeter).build()

        playerView.requestFocus()
        playerView.player = player
        playerView.useController = true
        playerView.controllerAutoShow = true

        // Listeners must be attached after the player is built, because a null player would
        // silently skip them.
        setRetryWhenPauseDueToNetworkFailed(player)
    }

    /**
     * Differs from the first overload in several ways. It does not reset speedPosition, sets
     * isAudio, uses default renderers without decoder fallback, leaves the controller flags
     * untouched and reports play state through click.
     */
    fun initPlayer(
        context: Context,
        primaryColor: String,
        playerView: PlayerView,
        isVdoPlayer: Boolean,
        isShowFullScreenButton: Boolean,
        imageCover: String?,
        isAudio: Boolean = false,
        isSpeedAdjustment: Int = 0,
        click: (isStatePlay: Boolean) -> Unit
    ) {
        this.context = context
        this.activity = context as Activity
        this.primaryColor = primaryColor
        this.playerView = playerView
        this.isShowFullScreenButton = isShowFullScreenButton
        this.imageCover = imageCover
        this.isVdoPlayer = isVdoPlayer
        this.isAudio = isAudio
        this.isSpeedAdjustment = isSpeedAdjustment

        if (isVdoPlayer) {
            initVdoPlayer()
        } else {
            initAudioPlayer()
        }

        mainHandler = Handler()
        bandwidthMeter = DefaultBandwidthMeter.Builder(context).build()

        val userAgent = Util.getUserAgent(context, context.getString(R.string.app_name))
        mediaDataSourceFactory = DefaultDataSourceFactory(context, userAgent)

        val trackSelector = DefaultTrackSelector(context).apply {
            setParameters(buildUponParameters()
                .setAllowMultipleAdaptiveSelections(true)
                .setAllowAudioMixedMimeTypeAdaptiveness(true).build())
        }

        val playerBuilder = ExoPlayer.Builder(context)
            .setTrackSelector(trackSelector)

        player = playerBuilder.setBandwidthMeter(bandwidthMeter).build()

        // With isAudio the player is muted. Otherwise the volume is read and written back
        // unchanged.
        if (isAudio) { player?.volume = 0f } else { val volume = player?.volume; player?.volume = volume!! }

        playerView.requestFocus()
        playerView.player = player
        playerView.player?.addListener(object : Player.Listener {
            // Acts only in STATE_READY, and click gets the inverse of playWhenReady. For example,
            // pausing while ready gives playWhenReady false, so click(true) is called.
            override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                if (playbackState == Player.STATE_READY) {
                    if (playWhenReady) {
                        click(false)
                    } else {
                        click(true)
                    }
                }
            }
        })

        setRetryWhenPauseDueToNetworkFailed(player)
    }

    /**
     * Example: durationDiff 3725 gives hours 1, minutes (3725 % 3600) / 60 = 2 and seconds 5, so
     * "1:02:05". A value of 75 gives "01:15", and 42 gives "00:42".
     */
    private fun setTimePosition() {
        val secDiff = durationDiff % 60
        val minDiff = (durationDiff % 3600) / 60
        val hoursDiff = durationDiff / 3600

        if (durationDiff in 0..59) {
            tvPosition?.text = String.format("00:%02d", secDiff)
        } else if (durationDiff in 60..3599) {
            tvPosition?.text = String.format("%02d:%02d", minDiff, secDiff)
        } else {
            tvPosition?.text = String.format("%d:%02d:%02d", hoursDiff, minDiff, secDiff)
        }
    }

    // Keeps refreshing the live position label by re-posting itself
    private val mUpdateTime: Runnable = object : Runnable {
        // Once a second, as the Timer counts, while there is a player; releasePlayer ends it.
        override fun run() {
            setTimePosition()
            if (player != null) tvPosition?.postDelayed(this, 1000)
        }
    }

    /**
     * Sends only when isAudio. It uses LocalBroadcastManager, so only receivers registered for the
     * "player-service-receiver" action in this process get the type "speed" and the float speed.
     */
    private fun broadcastSelectedSpeedToPlayerService() {
        if (isAudio) {
            Intent().also { service ->
                service.putExtra("type", "speed")
                service.putExtra("speed", selectedSpeed)
                service.action = "player-service-receiver"
                LocalBroadcastManager.getInstance(context)
                    .sendBroadcast(service)
            }
        }
    }

    fun initVdoPlayer() {
        // This local view shadows the imgCover field, so setShowImgCover has no effect until
        // setLiveChatController assigns the field.
        val imgCover: ImageView = playerView.findViewById(R.id.exo_vdo_cover)
        if (imageCover != null) {
            imgCover.setImageFitCenter(imageCover!!)
        }
        initFullScreenButton()

        // In mode 2 the time bar is disabled, and its touch listener returns true so every touch
        // is consumed and only triggers the toast callback.
        if (isSpeedAdjustment == 2) {
            val exoProgressWatch = playerView.findViewById<DefaultTimeBar>(R.id.exo_progress)
            exoProgressWatch.isEnabled = false
            exoProgressWatch.setOnTouchListener { _, _ ->
                toastListener?.showToastNonSkip()
                true
            }
        } else {
            if (isSpeedAdjustment != 0) {
                initSetSpeedButton()
            }
        }
    }

    /**
     * Fixes the view to full width by 60dp and hides the video frame. A show timeout of 0 together
     * with no hide-on-touch keeps the controls always visible.
     */
    fun initAudioPlayer() {
        val layoutParams = playerView.layoutParams
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        layoutParams.height = DisplayHelper(context).dpToPx(60)
        playerView.layoutParams = layoutParams

        playerView.controllerHideOnTouch = false
        playerView.controllerShowTimeoutMs = 0
        playerView.findViewById<AspectRatioFrameLayout>(R.id.exo_content_frame).visibility =
            View.GONE
        playerView.findViewById<ImageButton>(R.id.exo_play).setColorFilter(
            Color.parseColor(
                primaryColor
            )
        )
        playerView.findViewById<ImageButton>(R.id.exo_pause)
            .setColorFilter(Color.parseColor(primaryColor))
        val exoProgressAudio = playerView.findViewById<DefaultTimeBar>(R.id.exo_progress)
        exoProgressAudio.setPlayedColor(Color.parseColor(primaryColor))
        exoProgressAudio.setScrubberColor(Color.parseColor(primaryColor))

        // Modes 1 and 2 both get the speed button here; mode 2 limits the dialog to three speeds.
        if (isSpeedAdjustment != 0) {
            initSetSpeedButton()
        }
    }

    /**
     * The click listener is set even when the button is hidden. Entering full screen hides the
     * soft keyboard first if a comment field was registered.
     */
    fun initFullScreenButton() {
        mFullScreenIcon = playerView.findViewById(R.id.exo_vdo_full_screen)
        mFullScreenIcon.setOnClickListener {
            if (!isFullScreen) {
                edtComment?.let { InputMethodUtils.hideSoftKeyboard(context, it) }
                screenOrientationLandscape()
                openFullScreen()
            } else {
                screenOrientationPortrait()
                closeFullScreen()
            }
        }

        if (!isShowFullScreenButton) {
            mFullScreenIcon.visibility = View.GONE
        } else {
            mFullScreenIcon.visibility = View.VISIBLE
        }
    }

    fun initSetSpeedButton() {
        mSetSpeedIcon = playerView.findViewById(R.id.exo_vdo_set_speed)
        mSetSpeedIcon?.setOnClickListener {
            displayChangeSpeedDialog(isSpeedAdjustment)
        }
    }

    /**
     * Only resets the dialog's preselected item; selectedSpeed and the player's current speed keep
     * their values.
     */
    fun resetSpeedPosition() {
        speedPosition = 2
    }

    /**
     * Mode 1 maps indices 0 to 6 onto 0.5x to 2x, and mode 2 shows only the first three of those.
     * Example: choosing "1.5x" gives which 4, so selectedSpeed becomes 1.5f and speedPosition
     * becomes 4.
     */
    private fun displayChangeSpeedDialog(mode: Int) {
        val builder: AlertDialog.Builder = AlertDialog.Builder(this.context, R.style.AlertDialogTheme)
        val speedList: Array<CharSequence> = when (mode) {
            1 -> {
                arrayOf("0.5x", "0.75x", "Normal", "1.25x", "1.5x", "1.75x", "2x")
            }
            2 -> {
                arrayOf("0.5x", "0.75x", "Normal")
            }
            else -> {
                arrayOf("")
            }
        }
        builder.setSingleChoiceItems(speedList, speedPosition) { dialog, which ->
            when (which) {
                0 -> selectedSpeed = 0.5f
                1 -> selectedSpeed = 0.75f
                2 -> selectedSpeed = 1f
                3 -> selectedSpeed = 1.25f
                4 -> selectedSpeed = 1.5f
                5 -> selectedSpeed = 1.75f
                6 -> selectedSpeed = 2f
            }
            // Applying a speed also sets playWhenReady, so picking a speed resumes paused
            // playback.
            player?.playbackParameters = PlaybackParameters(selectedSpeed)
            player?.playWhenReady = true
            when (which) {
                0 -> speedPosition = 0
                1 -> speedPosition = 1
                2 -> speedPosition = 2
                3 -> speedPosition = 3
                4 -> speedPosition = 4
                5 -> speedPosition = 5
                6 -> speedPosition = 6
            }
            // Listeners are told the new speed before the dialog closes; the broadcast goes out
            // only in audio mode.
            vdoSpeedListener?.onSpeedChange(selectedSpeed)
            broadcastSelectedSpeedToPlayerService()
            dialog.dismiss()
        }
        val alert: AlertDialog = builder.create()
        alert.setCanceledOnTouchOutside(true)
        alert.show()
    }

    /**
     * Does nothing until setLiveChatController has found the cover view. While the cover shows,
     * touches do not hide the controller.
     */
    fun setShowImgCover(isShowCover: Boolean) {
        if (imgCover != null) {
            if (isShowCover) {
                playerView.controllerHideOnTouch = false
                imgCover?.visibility = View.VISIBLE
            } else {
                playerView.controllerHideOnTouch = true
                imgCover?.visibility = View.GONE
            }
        }
    }

    fun setLearningMaterialPlayer(isNewIcon: Boolean) {
        this.isNewIcon = isNewIcon
    }

    /**
     * Called with the new state before isFullScreen is updated in openFullScreen and
     * closeFullScreen.
     */
    private var isStateFullScreen: ((isFull: Boolean) -> Unit)? = null
    fun onLoadStateFullScreen(listener: (isFull: Boolean) -> Unit) {
        isStateFullScreen = listener
    }

    /**
     * Fills the parent and swaps the icon. btnExit is checked with isInitialized because only
     * setLiveChatController assigns it.
     */
    fun openFullScreen() {
        isStateFullScreen?.let { it(true) }
        isFullScreen = true
        if (isNewIcon) {
            mCommentBar?.visibility = View.GONE
            mFullScreenIcon.setImageDrawableExt(R.drawable.ic_exo_learning_minimize)
            if (::btnExit.isInitialized) {
                setBtnExitVisibility(false)
            }
        } else {
            mFullScreenIcon.setImageDrawableExt(R.drawable.ic_exo_shrink)
        }
        val layoutParams = playerView.layoutParams
        layoutParams.width = ConstraintLayout.LayoutParams.MATCH_PARENT
        layoutParams.height = ConstraintLayout.LayoutParams.MATCH_PARENT
        playerView.layoutParams = layoutParams

        // The comment bar is also hidden when the pager shows page index 1, whatever the icon
        // mode.
        if (vpItem != null) {
            if (vpItem!!.currentItem == 1) {
                mCommentBar?.visibility = View.GONE
            }
        }
    }

    /**
     * Width and height of 0 mean match-constraints for a ConstraintLayout child, so the size
     * returns to the one its constraints give, such as a dimension ratio.
     */
    fun closeFullScreen() {
        isStateFullScreen?.let { it(false) }
        isFullScreen = false
        if (isNewIcon) {
            if (isShowCommentBar) {
                mCommentBar?.visibility = View.VISIBLE
            }
            mFullScreenIcon.setImageDrawableExt(R.drawable.ic_exo_learning_full_screen)
            if (::btnExit.isInitialized) {
                setBtnExitVisibility(true)
            }
        } else {
            mFullScreenIcon.setImageDrawableExt(R.drawable.ic_exo_fullscreen)
        }
        val layoutParams = playerView.layoutParams
        layoutParams.width = 0
        layoutParams.height = 0
        playerView.layoutParams = layoutParams

        // On page index 1 the comment bar follows isShowCommentBar.
        if (vpItem != null) {
            if (vpItem!!.currentItem == 1) {
                if (isShowCommentBar) {
                    mCommentBar?.visibility = View.VISIBLE
                } else {
                    mCommentBar?.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Status 1 or 2 makes the full-screen row INVISIBLE, which keeps its space, and hides the live
     * badge. Status 5 shows all of them plus a red "rerun" label whose text comes from the
     * DataManager dictionary. Other statuses leave the layout as it is.
     */
    fun setLiveController(
        mDataManager: DataManager,
        mLive: Live,
        vpItem: ViewPager,
        mCommentBar: LinearLayout,
        edtComment: EditText
    ) {
        this.vpItem = vpItem
        this.mCommentBar = mCommentBar
        this.edtComment = edtComment

        val llFullScreen = playerView.findViewById<LinearLayout>(R.id.ll_full_screen)
        val rlLive = playerView.findViewById<RelativeLayout>(R.id.rl_live)
        val llLiveWatch = playerView.findViewById<LinearLayout>(R.id.ll_live_watch)
        val btnBack = playerView.findViewById<ImageView>(R.id.exo_btn_exit)
        val textViewRerun = playerView.findViewById<TextViewCustom>(R.id.textViewRerun)

        when (mLive.status) {
            1, 2 -> {
                llFullScreen.visibility = View.INVISIBLE
                rlLive.visibility = View.GONE
                llLiveWatch.visibility = View.VISIBLE
            }
            5 -> {
                llFullScreen.visibility = View.VISIBLE
                rlLive.visibility = View.VISIBLE
                llLiveWatch.visibility = View.VISIBLE
                textViewRerun.background = context.getDrawable(R.drawable.shape_host_red)
                textViewRerun.text = mDataManager.getDict("rerun")
            }
        }

        btnBack.setOnClickListener { activity.onBackPressed() }
    }

    /**
     * The player layout must contain the exit button, cover, position and timer ids, because
     * imgCover is dereferenced with !! and btnExit is lateinit.
     */
    fun setLiveChatController(
        status: Int,
        mCommentBar: LinearLayout,
        edtComment: EditText,
        isNewIcon: Boolean,
        isShowCommentBar: Boolean
    ) {
        this.isFullScreen = false
        this.mCommentBar = mCommentBar
        this.edtComment = edtComment
        this.isNewIcon = isNewIcon
        this.isShowCommentBar = isShowCommentBar

        btnExit = playerView.findViewById(R.id.exo_btn_exit)
        imgCover = playerView.findViewById(R.id.img_cover)
        imgCover!!.setImageFitCenter(imageCover)

        val llFullScreen = playerView.findViewById<LinearLayout>(R.id.exo_ll_full_screen)
        tvPosition = playerView.findViewById(R.id.exo_position)
        // Starts the refresh loop right away; it runs on the view's thread for as long as player
        // is non-null.
        tvPosition?.post(mUpdateTime)
        val llTimer = playerView.findViewById<LinearLayout>(R.id.exo_timer)
        when (status) {
            1, 2 -> {
                llFullScreen.visibility = View.VISIBLE
                llTimer.visibility = View.GONE
            }
            5 -> {
                llFullScreen.visibility = View.GONE
                llTimer.visibility = View.VISIBLE
            }
        }

        // Adds 1 to durationDiff every second with no initial delay. Example: after
        // setOffsetPositionLive(120) and 5 ticks, the value is 125 and the label shows "02:05".
        timer = Timer()
        timer?.schedule(object : TimerTask() {
            override fun run() {
                synchronized(this@BaseExoPlayer) {
                    durationDiff += 1
                }
            }
        }, 0, 1000)

        setBtnExitVisibility(true)
        btnExit.setOnClickListener {
            activity.onBackPressed()
        }
    }

    /**
     * Throws UninitializedPropertyAccessException if called before setLiveChatController, since
     * btnExit is lateinit.
     */
    fun setBtnExitVisibility(isShowBtn: Boolean) {
        btnExit.visibility = if (isShowBtn) View.VISIBLE else View.GONE
    }

    /**
     * Shifts the live counter by any amount, including a negative one, under the same lock the
     * Timer uses.
     */
    fun setOffsetPositionLive(offsetTimeLive: Int) {
        synchronized(this) {
            durationDiff += offsetTimeLive
        }
    }

    /**
     * resumePosition and totalDuration are in seconds. Resuming within 10 seconds of the end
     * starts at 0; otherwise playback resumes one second earlier, in milliseconds. Example: 125 of
     * 600 gives (125 - 1) * 1000 = 124000. With the default totalDuration of 0, any resume gives
     * 0.
     */
    fun setPlaySource(url: String?, isPlayWhenReady: Boolean, resumePosition: Int = 0, totalDuration: Int = 0) {
        var examReviewResumePosition: Long = 0
        if (resumePosition != 0) {
            if ((totalDuration - resumePosition).toInt() <= 10) {
                mResumePosition = 0
            } else {
                examReviewResumePosition = (resumePosition - 1) * 1000.toLong()
                mResumePosition = examReviewResumePosition
            }
        } else {
            mResumePosition = 0
        }
        if (url != null) {
            val uri = Uri.parse(url)
            val mediaSource: MediaSource = buildMediaSource(uri)
            val haveResumePosition = mResumeWindow != C.INDEX_UNSET

            // The seek happens before prepare. The three-argument prepare keeps that position,
            // while the one-argument form starts at the default position. Without a player nothing
            // is prepared, but mResumePosition is still updated.
            if (player != null) {
                if (haveResumePosition) {
                    playerView.player?.seekTo(mResumeWindow, mResumePosition)
                }
                if (mResumePosition != 0.toLong()) {
                    player!!.prepare(mediaSource, false, false)
                } else {
                    player!!.prepare(mediaSource)
                }
                if (isPlayWhenReady) {
                    player!!.playWhenReady = true
                }
            }
        }
    }

    /**
     * Chooses by substring of the last path segment. "video.mp4" or "track.mp3" gives a
     * progressive source, and anything else, such as "index.m3u8", is treated as HLS. A URI
     * without a path segment throws on the !! dereference.
     */
    fun buildMediaSource(uri: Uri): MediaSource {
        return if (uri.lastPathSegment!!.contains(".mp3") || uri.lastPathSegment!!.contains(".mp4")) {
            val progressMediaSource = androidx.media3.datasource.DefaultHttpDataSource.Factory()
            ProgressiveMediaSource.Factory(progressMediaSource)
                .createMediaSource(MediaItem.fromUri(uri))
        } else {
            val hlsSource = HlsMediaSource.Factory(mediaDataSourceFactory)
            hlsSource.createMediaSource(MediaItem.fromUri(uri))
        }
    }

    /**
     * Retries playback after player errors and resumes playback while buffering.
     */
    private fun setRetryWhenPauseDueToNetworkFailed(mPlayer: ExoPlayer?) {
        // Retries on every non-null error; retryPlayback stops the player, then prepares and plays
        // the current media again.
        mPlayer?.addAnalyticsListener(object : AnalyticsListener {
            override fun onPlayerErrorChanged(eventTime: AnalyticsListener.EventTime, error: PlaybackException?) {
                super.onPlayerErrorChanged(eventTime, error)
                if (null != error) {
                    retryPlayback(mPlayer)
                }
            }
        })
        mPlayer?.addListener(object : Player.Listener {
            override fun onPlaybackStateChanged(state: Int) {
                super.onPlaybackStateChanged(state)
                // Every change to buffering sets playWhenReady true, so buffering also restarts a
                // player the user had paused.
                if (state == Player.STATE_BUFFERING) {
                    forceResumePlayback(mPlayer)
                }
            }
        })
    }

    /**
     * Checks the state again when called, so it only acts if the player is still buffering.
     */
    private fun forceResumePlayback(player: ExoPlayer?) {
        if (player != null) {
            if (player.playbackState == Player.STATE_BUFFERING) {
                player.playWhenReady = true
            }
        }
    }

    private fun retryPlayback(player: ExoPlayer?) {
        player?.stop()
        player?.prepare()
        player?.play()
    }

    /**
     * Cancels the counter only. durationDiff keeps its value, and the label loop continues while a
     * player exists.
     */
    fun stopTimer() {
        timer?.cancel()
    }

    /**
     * Example: 16 and 9 give "16:9", which is applied to the player_view child of the given
     * layout.
     */
    fun setRatio(
        constraintLayout: ConstraintLayout,
        ratioWidth: Int,
        ratioHeight: Int
    ) {
        val set = ConstraintSet()
        val ratio = String.format("%d:%d", ratioWidth, ratioHeight)
        set.clone(constraintLayout)
        set.setDimensionRatio(R.id.player_view, ratio)
        set.applyTo(constraintLayout)
    }

    fun screenOrientationPortrait() {
        activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    /**
     * Sensor landscape lets the device pick either landscape direction.
     */
    fun screenOrientationLandscape() {
        activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
    }

    /**
     * Sets playWhenReady to true; without a player nothing happens.
     */
    fun startPlayer() {
        if (player != null) {
            player!!.playWhenReady = true
            if (player!!.playbackState == Player.STATE_ENDED) {
            }
        }
    }

    /**
     * Saves the position in milliseconds so a caller can later pass it to resumePlayer.
     */
    fun pausePlayer() {
        if (player != null) {
            player!!.playWhenReady = false
            mResumePosition = player!!.currentPosition
            if (player!!.playbackState == Player.STATE_ENDED) {
            }
        }
    }

    /**
     * After release, player is null, which stops the label loop at its next tick and makes the
     * other player methods do nothing.
     */
    fun releasePlayer() {
        if (player != null) {
            player!!.release()
            player = null
            trackSelector = null
        }
    }

    /**
     * Restores the full-screen layout and seeks to a millisecond position in the current window,
     * but does not start playback.
     */
    fun resumePlayer(isFullScreen: Boolean, mResumePosition: Long) {
        if (player != null) {
            this.isFullScreen = isFullScreen
            if (isFullScreen) {
                openFullScreen()
            } else {
                closeFullScreen()
            }
            player!!.seekTo(mResumePosition)
        }
    }

    /**
     * Checks isInitialized so it can be called before initPlayer without throwing.
     */
    fun setShowController(isShow: Boolean) {
        if (::playerView.isInitialized) {
            if (isShow) playerView.showController() else playerView.hideController()
        }
    }

    fun setToastListener(toastExoPlayer: ShowToastExoPlayer) {
        toastListener = toastExoPlayer
    }

    fun setVDOSpeedListener(vdoSpeedListener: VDOSpeedListener) {
        this.vdoSpeedListener = vdoSpeedListener
    }

    /**
     * Receives the float speed after each choice in the speed dialog.
     */
    interface VDOSpeedListener {
        fun onSpeedChange(currentSpeed: Float)
    }

    /**
     * Called on each touch of the disabled time bar in speed mode 2.
     */
    interface ShowToastExoPlayer {
        fun showToastNonSkip()
    }
}
