/*
 * A foreground Android service that plays one audio or video URL with an ExoPlayer and shows a
 * media notification for it. onStartCommand reads the content fields from the start intent, posts
 * a placeholder foreground notification, builds the PlayerNotificationManager once, and then calls
 * setPlaySource. setPlaySource picks a media source by the URL's suffix, resumes from the saved
 * position and attaches a listener that broadcasts the play/pause state on
 * "material-vdo-receiver". Commands travel the other way through LocalBroadcastManager on
 * "player-service-receiver", where broadcastReceiver handles speed, seek, play/pause and forced
 * pause. The player is created in onCreate and released in onDestroy, and the notification adapter
 * reads the fields at callback time, so it follows the latest start intent.
 */
package com.talsazo.hrd.helper

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.net.Uri
import android.os.IBinder

import androidx.core.app.NotificationCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.Player
import androidx.media3.common.util.Util
import androidx.media3.datasource.DefaultDataSourceFactory
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.dash.DashMediaSource
import androidx.media3.exoplayer.hls.HlsMediaSource
import androidx.media3.exoplayer.source.ConcatenatingMediaSource
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import androidx.media3.ui.PlayerNotificationManager

import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.talsazo.core.model.BaseContentType
import com.talsazo.hrd.R
import com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.LearningMaterialDetailActivity
import com.talsazo.hrd.ui.main.content.minor.material.activity.type.vdo.MaterialVdoAudioActivity

import logging2.Logger

class PlayerService : Service() {

    /**
     * Playback and notification state: onStartCommand overwrites these from the start intent, and
     * setPlaySource and the notification adapter read them later.
     */
    private var contentId : Int = 0
    private var materialContentType : BaseContentType? = null
    private var titleName : String = ""
    private var description : String = ""
    private var image : String = ""
    private var url : String? = null
    /**
     * A value of 1 makes a notification tap open LearningMaterialDetailActivity with the material
     * extras; any other value, including the default 99, opens MaterialVdoAudioActivity.
     */
    private var formActivity : Int = 99
    /**
     * In seconds: setPlaySource compares this with totalDuration in the same unit and multiplies
     * it by 1000 for the seek.
     */
    private var resumePosition : Int = 0
    private var totalDuration : Int = 0
    /**
     * The service itself, used wherever a Context is required, including building the player.
     */
    private val context: Context = this
    val PLAYBACK_CHANNEL_ID = "playback_channel"
    val PLAYBACK_NOTIFICATION_ID = 1
    /**
     * Created in onCreate; broadcastReceiver and setPlaySource dereference it, so nothing may use
     * it before onCreate has run.
     */
    lateinit var player: ExoPlayer
    /**
     * Built on the first onStartCommand and reused on later starts; it is null until then, hence
     * the safe calls in the receiver and in onDestroy.
     */
    private var playerNotificationManager: PlayerNotificationManager? = null
    /**
     * Kept so setPlaySource can remove the previous listener before adding a new one, which stops
     * repeated starts from sending duplicate state broadcasts.
     */
    private var playerListener: Player.Listener? = null
    /**
     * Extra keys that createCurrentContentIntent puts on the notification's tap intent.
     */
    val EXTRAS_MATEIAL_ID = "EXTRAS_MATEIAL_ID"
    val EXTRAS_MATEIAL_TYPE = "EXTRAS_MATEIAL_TYPE"
    val EXTRAS_FORM_PLAY_BACK = "EXTRAS_FORM_PLAY_BACK"

    /**
     * Handles player commands from the UI side; every branch acts on the same player the
     * notification controls.
     */
    private val broadcastReceiver = object : BroadcastReceiver(){
        override fun onReceive(context: Context, intent: Intent) {
            // commands received through LocalBroadcastManager
            val type = intent.getStringExtra("type")
            // Missing extras default to no seek, playing, no forced pause and a speed of 1.0.
            val isSeek = intent.getBooleanExtra("isSeek", false)
            val isPause = intent.getBooleanExtra("isPause", false)
            val isForcePause = intent.getBooleanExtra("isForcePause",false)
            val speed = intent.getFloatExtra("speed",1.0f)

            // A forced pause hides the notification's play/pause buttons, stops playback and
            // returns before type is checked; the next broadcast without the flag brings the
            // buttons back.
            if(isForcePause){
                Logger.d("-------------------------- isForcePause ")
                playerNotificationManager?.setUsePlayPauseActions(false)
                player.playWhenReady  = false
                player.playbackState
                return
            }else{
                playerNotificationManager?.setUsePlayPauseActions(true)
            }

            if(type != null){
                when(type){
                    "speed"->{
                        // PlaybackParameters(speed) leaves pitch at 1.0, and a speed change also
                        // resumes playback.
                        player.playbackParameters = PlaybackParameters(speed)
                        player.playWhenReady = true
                    }
                    "seek"->{
                        if(isSeek){
                            // The target arrives in seconds under the key "duration", so 90 seeks
                            // to 90000 ms; when isPause is set the current play state is kept.
                            val duration = intent.getIntExtra("duration",0)
                            player.seekTo(duration * 1000L)
                            if(!isPause){
                                player.playWhenReady  = true
                                player.playbackState
                            }
                        }
                    }
                    "playpause"->{
                        // isPause true pauses and false resumes; the player keeps its position
                        // either way.
                        if(isPause){
                            player.playWhenReady  = false
                            player.playbackState
                        }else{
                            player.playWhenReady = true
                            player.playbackState
                        }
                    }
                }


            }
        }
    }

    /**
     * Registers the low-importance channel that both the placeholder and the media notification
     * use; it runs on every start, and re-registering an existing ID does not add a second
     * channel.
     */
    private fun createNotificationChannel() {
        val channel = NotificationChannel(
            PLAYBACK_CHANNEL_ID,
            "Playback Channel",
            NotificationManager.IMPORTANCE_LOW
        )
        val manager = getSystemService(NotificationManager::class.java)
        manager.createNotificationChannel(channel)
    }
    /**
     * Loads the artwork asynchronously with Glide and passes the bitmap to the notification
     * manager's callback; if loading fails, nothing is delivered and the notification has no large
     * icon.
     */
    private fun loadBitmap(imageUrl: String,callback : PlayerNotificationManager.BitmapCallback) {
        GlideApp.with(this).asBitmap()
            .load(imageUrl).into(object : SimpleTarget<Bitmap>() {
            override fun onResourceReady(
                resource: Bitmap,
                transition: Transition<in Bitmap>?
            ) {
                callback?.onBitmap(resource)
            }
        })
    }

    /**
     * Prepares the player for url and starts playback; a null or blank url returns at once and
     * leaves the player as it was.
     */
    private fun setPlaySource(){
        val videoUrl = url
        if (videoUrl == null || videoUrl.isNullOrBlank()){
            return
        }
        val mediaSources = ConcatenatingMediaSource()
        val uri = Uri.parse(videoUrl)
        val mediaSource = buildMediaSource(uri)
        mediaSources.addMediaSource(mediaSource)

        var playPosition: Long = 0

        // Starts from 0 when there is no saved position or 10 seconds or fewer remain, and
        // otherwise backs up one second: resume 120 of 600 seeks to 119000 ms, while 595 of 600
        // restarts at 0.
        if (totalDuration - resumePosition <= 10 || resumePosition == 0) {
            playPosition = 0
        } else {
            playPosition = (resumePosition - 1) * 1000L
        }

        if (playPosition != 0.toLong()) {
            // With a resume target, the two false arguments prepare without resetting position or
            // state, and seekTo then moves to the target.
            player.prepare(mediaSource, false, false)
        } else {
            player.prepare(mediaSource);
        }
        player.seekTo(playPosition)
        player.playWhenReady = true

        playerListener?.let { player.removeListener(it) }
        playerListener = object : Player.Listener{
            // Sends isPause as the inverse of playWhenReady and ignores playbackState, so
            // buffering or reaching the end repeats the previous value.
            override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                val intent = Intent()
                if (playWhenReady) {
                    intent.putExtra("isPause", false)
                } else {
                    intent.putExtra("isPause", true)
                }
                intent.action = "material-vdo-receiver"
                LocalBroadcastManager.getInstance(applicationContext).sendBroadcast(intent)
            }
        }
        player.addListener(playerListener!!)
    }

    /**
     * Chooses a source from substrings of the last path segment: .mp3 or .mp4 gives a progressive
     * HTTP source, .m3u8 an HLS source with an app-name user agent, and anything else is treated
     * as DASH. For example, "clip.m3u8" gives HLS and "manifest.mpd" gives DASH. A URI with no
     * path segment throws at the !!.
     */
    fun buildMediaSource(uri: Uri): MediaSource {
        val tail = uri.lastPathSegment!!
        if (tail.contains(".mp3") || tail.contains(".mp4")) {
            return ProgressiveMediaSource.Factory(androidx.media3.datasource.DefaultHttpDataSource.Factory())
                .createMediaSource(MediaItem.fromUri(uri))
        }else if(tail.contains(".m3u8")){
            val dataSourceFactory = DefaultDataSourceFactory(context,Util.getUserAgent(context,context.getString(R.string.app_name)))
            return HlsMediaSource.Factory(dataSourceFactory).createMediaSource(MediaItem.fromUri(uri))
        }
        return DashMediaSource.Factory(androidx.media3.datasource.DefaultHttpDataSource.Factory())
            .createMediaSource(MediaItem.fromUri(uri))
    }

    /**
     * Binding returns no binder; clients drive the service only through start intents and local
     * broadcasts.
     */
    override fun onBind(intent: Intent?): IBinder? {
        Logger.d("onBind")
        Logger.e("------ PlayerService ------ onBind")
        return null
    }

    /**
     * The receiver and the player are set up once per service instance, while onStartCommand may
     * run many times against them.
     */
    override fun onCreate() {
        super.onCreate()
        Logger.e("------ PlayerService ------ onCreate")
        //register Broadcast
        LocalBroadcastManager.getInstance(this).registerReceiver(broadcastReceiver, IntentFilter("player-service-receiver"));
        player  = ExoPlayer.Builder(context).build()
    }

    override fun onDestroy() {
        Logger.e("------ PlayerService ------ onDestroy")
        //release and unregister Broadcaster
        playerNotificationManager?.setPlayer(null)
        player.release()
        LocalBroadcastManager.getInstance(this).unregisterReceiver(broadcastReceiver)
        super.onDestroy()
    }

    /**
     * Each start re-reads the content, re-posts a foreground notification and re-prepares the
     * player. A null intent leaves the fields as they are, so in a fresh instance url stays null
     * and setPlaySource does nothing.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        Logger.e("------ PlayerService ------ onStartCommand")
        createNotificationChannel()
        //get value form intent
        if (intent != null) {
            contentId =  intent.getIntExtra("contentId",0)
            materialContentType = intent.getParcelableExtra<BaseContentType>("materialContentType")
            titleName = intent.getStringExtra("titleName") ?: ""
            description = intent.getStringExtra("description") ?: ""
            image = intent.getStringExtra("image") ?: ""
            // An absent url becomes "", which setPlaySource treats as blank and skips.
            url = intent.getStringExtra("url") ?: ""
            formActivity = intent.getIntExtra("activity",99)
            resumePosition = intent.getIntExtra("resumePosition",0)
            totalDuration = intent.getIntExtra("totalDuration",0)

        }
        // An empty placeholder satisfies startForeground at once; the media notification later
        // replaces it under the same ID through onNotificationPosted.
        val notification = NotificationCompat.Builder(context, PLAYBACK_CHANNEL_ID)
            .build()
        startForeground(PLAYBACK_NOTIFICATION_ID, notification)

        // The ?: keeps the first manager; later starts only change the fields its adapter reads.
        playerNotificationManager = playerNotificationManager ?: PlayerNotificationManager.Builder(
            context,
            PLAYBACK_NOTIFICATION_ID,
            PLAYBACK_CHANNEL_ID
        )
            .setChannelNameResourceId(R.string.app_name)
            .setMediaDescriptionAdapter(object: PlayerNotificationManager.MediaDescriptionAdapter{
                override fun createCurrentContentIntent(player: Player): PendingIntent? {
                    val intent = if(formActivity == 1) Intent(context, LearningMaterialDetailActivity::class.java) else  Intent(context, MaterialVdoAudioActivity::class.java)
                    intent.putExtra(EXTRAS_FORM_PLAY_BACK,true)
                    if(formActivity == 1){
                        intent.putExtra(EXTRAS_MATEIAL_TYPE, materialContentType)
                        intent.putExtra(EXTRAS_MATEIAL_ID, contentId)
                    }
                    // Request code 0 with FLAG_UPDATE_CURRENT makes each call replace the extras
                    // of the same pending intent instead of adding another one.
                    return PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
                }
                override fun getCurrentContentText(player: Player): CharSequence? {
                    return description
                }
                override fun getCurrentContentTitle(player: Player): CharSequence {
                    return titleName
                }
                override fun getCurrentLargeIcon(
                    player: Player,
                    callback: PlayerNotificationManager.BitmapCallback
                ): Bitmap? {
                    loadBitmap(image,callback)
                    // Returning null shows no large icon at first; loadBitmap supplies the bitmap
                    // later through the callback.
                    return null
                }
            })
            .setNotificationListener(object : PlayerNotificationManager.NotificationListener{
                override fun onNotificationCancelled(
                    notificationId: Int,
                    dismissedByUser: Boolean
                ) {
                    // Dismissing the notification stops the service, and onDestroy then releases
                    // the player.
                    stopSelf()
                }

                override fun onNotificationPosted(
                    notificationId: Int,
                    notification: Notification,
                    ongoing: Boolean
                ) {
                    // Promotes the service to the foreground again with each posted media
                    // notification, which replaces the placeholder.
                    startForeground(notificationId, notification)
                }
            })
            .build().apply {
                setPlayer(player)
                setSmallIcon(R.drawable.baseline_circle_notifications_24)
                // Stop, rewind, fast-forward and previous are turned off, and next and previous
                // are also left out of the compact view.
                setUseStopAction(false)
                setUseNextActionInCompactView(false)
                setUsePreviousActionInCompactView(false)
                setUseRewindAction(false)
                setUsePreviousAction(false)
                setUseFastForwardAction(false)
            }

        // Runs after the manager is attached, so the new media item appears in the existing
        // notification.
        setPlaySource()
        // Asks the system to restart the service after it is killed; the restart delivers a null
        // intent.
        return START_STICKY
    }


    override fun onUnbind(intent: Intent?): Boolean {
        Logger.d("onUnbind")
        Logger.e("------ PlayerService ------ onUnbind")
        // Only logs and returns the default result.
        return super.onUnbind(intent)

    }
}
