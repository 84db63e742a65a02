/*
 * Turns incoming push messages into system notifications. onMessageReceived routes each message by
 * its data keys. Messages carrying content_type_name go to sendNotification, which maps the type
 * to a detail screen and posts a notification with an optional downloaded picture. Messages whose
 * code is commo.message go to sendChatNotification, which posts a chat notification that opens the
 * intent supplied by the injected CommoFacade. Both paths load their images synchronously before
 * posting, and the companion's messageGroupId is shared state that can suppress chat notifications
 * for one group.
 */
package com.talsazo.hrd.firebase

import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.media.RingtoneManager
import androidx.core.app.NotificationCompat
import coil.ImageLoader
import coil.executeBlocking
import coil.request.ImageRequest
import coil.request.SuccessResult
import com.talsazo.hrd.R
import com.talsazo.hrd.ui.main.content.main.activity.ActivityDetailActivity
import com.talsazo.hrd.ui.main.content.main.classes.detail.ClassesDetailActivity
import com.talsazo.hrd.ui.main.content.main.course.detail.CourseDetailActivity
import com.talsazo.hrd.ui.main.content.main.exam.detail.ExamDetailActivity
import com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.LearningMaterialArticleDetailActivity
import com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.LearningMaterialDetailActivity
import com.talsazo.hrd.ui.main.content.main.learningpathschedule.LearningPathScheduleDetailActivity
import com.talsazo.hrd.ui.main.content.main.live.detail.LiveDetailActivity
import com.talsazo.hrd.ui.main.content.main.publiclearning.detail.PublicLearningActivity
import com.talsazo.hrd.ui.main.content.minor.survey.detail.SurveyDetailActivity
import com.talsazo.hrd.ui.main.menu.home.viewholder.newsupdate.detail.NewsUpdateDetailActivity
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import facade.CommoFacade
import app.content.ContentConfig
import java.io.IOException
import java.net.URL
import java.net.URLConnection
import org.koin.android.ext.android.inject
import org.koin.core.component.KoinComponent

/**
 * Suppresses lint's API-level warnings, which covers the NotificationChannel calls below that run
 * without a version check.
 */
@SuppressLint("NewApi")
class FCMService : FirebaseMessagingService(), KoinComponent {

    companion object {
        const val CHAT_CHANNEL_NAME = "Chat Notification"
        const val CHAT_CHANNEL_ID = "chat_notification_h"
        /**
         * Process-wide and mutable, so any code can set it. A chat message whose parsed
         * message_group_id equals this value produces no notification.
         */
        var messageGroupId: Int? = null
    }

    /**
     * Resolved lazily through Koin, so the facade is first looked up when a chat notification
     * builds its intent.
     */
    private val commoFacade by inject<CommoFacade>()

    /**
     * Only delegates to the superclass; the token isn't stored or sent anywhere in this class.
     */
    override fun onNewToken(token: String) {
        super.onNewToken(token)
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)

        // content_type_name is checked first, so a message that has both that key and code =
        // commo.message is shown as a content notification, not a chat one.
        if (remoteMessage.data.containsKey("content_type_name")) {
            sendNotification(remoteMessage.data)
        } else if (remoteMessage.data.containsKey("code") && remoteMessage.data["code"] == "commo.message") {
            sendChatNotification(remoteMessage)
        }
    }

    private fun sendNotification(data: Map<String, String>) {
        // Maps the content type to the screen that shows it, passing content_id as an Int extra.
        // Every branch uses !!.toInt(), so a missing content_id throws NullPointerException and a
        // non-numeric one throws NumberFormatException. An unrecognised type yields null, and then
        // nothing is posted.
        val notif: Intent? = when (data["content_type_name"]) {
            "news_update.newsupdate" -> {
                Intent(this, NewsUpdateDetailActivity::class.java).apply {
                    putExtra(NewsUpdateDetailActivity.EXTRAS_NEWS_UPDATE_ID, data["content_id"]!!.toInt())
                }
            }
            "event.event" -> {
                Intent(this, ClassesDetailActivity::class.java).apply {
                    putExtra("EXTRAS_CLASSES_ID", data["content_id"]!!.toInt())
                }
            }
            "survey.survey" -> {
                Intent(this, SurveyDetailActivity::class.java).apply {
                    putExtra("EXTRAS_SURVEY_ID", data["content_id"]!!.toInt())
                    // Survey and exam screens also receive the raw type string, in addition to the
                    // id.
                    putExtra("EXTRAS_CONTENT_TYPE", data["content_type_name"])
                }
            }
            "course.course" -> {
                Intent(this, CourseDetailActivity::class.java).apply {
                    putExtra("EXTRAS_COURSE_ID", data["content_id"]!!.toInt())
                }
            }
            "exam.exam" -> {
                Intent(this, ExamDetailActivity::class.java).apply {
                    putExtra("EXTRAS_EXAM_ID", data["content_id"]!!.toInt())
                    putExtra("EXTRAS_CONTENT_TYPE", data["content_type_name"])
                }
            }
            "learning_path.learningpath" -> {
                Intent(this, LearningPathScheduleDetailActivity::class.java).apply {
                    putExtra("EXTRAS_LEARNINGPATH_ID", data["content_id"]!!.toInt())
                }
            }
            "public_learning.publiclearning" -> {
                Intent(this, PublicLearningActivity::class.java).apply {
                    putExtra("EXTRAS_PUBLIC_LEARNING_ID", data["content_id"]!!.toInt())
                }
            }
            "live.live" -> {
                Intent(this, LiveDetailActivity::class.java).apply {
                    putExtra("EXTRAS_LIVE_ID", data["content_id"]!!.toInt())
                }
            }
            in ContentConfig.CONTENT_CODE_GROUP_LEARNING_MATERIAL_WITHOUT_ARTICLE -> {
                Intent(this, LearningMaterialDetailActivity::class.java).apply {
                    putExtra("EXTRAS_MATEIAL_ID", data["content_id"]!!.toInt())
                    putExtra("EXTRAS_MATEIAL_TYPE", data["content_type_name"]!!)
                }
            }
            "material.article" -> {
                Intent(this, LearningMaterialArticleDetailActivity::class.java).apply {
                    putExtra("EXTRAS_MATERIAL_ID", data["content_id"]!!.toInt())
                }
            }
            "activity.activity" -> {
                Intent(this, ActivityDetailActivity::class.java).apply {
                    putExtra("EXTRAS_ACTIVITY_ID", data["content_id"]!!.toInt())
                }
            }
            else -> {
                null
            }
        }

        notif?.apply {
            // If the target activity is already in the task, the activities above it are cleared
            // instead of another copy being stacked on top.
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            // With request code 0 and FLAG_UPDATE_CURRENT, an existing PendingIntent for an
            // equivalent intent gets its extras replaced, because extras are ignored when intents
            // are compared.
            val pendingIntent = PendingIntent.getActivity(this@FCMService, 0, this, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
            val notificationBuilder = NotificationCompat.Builder(this@FCMService, "channel_id")
                    .setContentTitle(data["title"]).setContentText(data["content_name"])
                    .setAutoCancel(true).setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                    .setContentIntent(pendingIntent).setContentInfo(data["content_name"]).setDefaults(Notification.DEFAULT_VIBRATE)
                    .setSmallIcon(R.mipmap.ic_launcher)
            // onMessageReceived runs off the main thread, so the blocking download here does not
            // freeze the UI. If the image fails to load, the notification is still posted, just
            // without the picture.
            try {
                val imageThumbnailUrl = data["image"]
                if (imageThumbnailUrl != null && imageThumbnailUrl.isNotEmpty()) {
                    val url = URL(imageThumbnailUrl)
                    // The connection is wrapped by Firebase Performance so that the request is
                    // measured. The use block closes the stream even when decoding fails.
                    val image = (FirebasePerfUrlConnection.instrument(url.openConnection()) as URLConnection).inputStream.use { BitmapFactory.decodeStream(it) }

                    notificationBuilder.setStyle(NotificationCompat.BigPictureStyle().bigPicture(image).setSummaryText(data["content_name"]))
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }
            val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

            // Recreating a channel that already exists with the same id does not change its
            // importance, so these settings take effect only the first time the channel is
            // created.
            val channel = NotificationChannel("channel_id", getString(R.string.default_notification_channel_name), NotificationManager.IMPORTANCE_DEFAULT).apply {
                description = "channel description"
                setShowBadge(true)
                canShowBadge()
                enableLights(true)
                lightColor = Color.RED
                enableVibration(true)
                // The values alternate between off and on durations in milliseconds: wait 100,
                // vibrate 200, pause 300, vibrate 400, pause 500.
                vibrationPattern = longArrayOf(100, 200, 300, 400, 500)
            }

            notificationManager.createNotificationChannel(channel)
            // The fixed id 0 means each new content notification replaces the previous one instead
            // of stacking.
            notificationManager.notify(0, notificationBuilder.build())
        }

    }

    private fun sendChatNotification(remoteMessage: RemoteMessage) {
        val data = remoteMessage.data
        if (data.containsKey("message_group_id")) {
            // If messageGroupId is 42, a message for group "42" is dropped and one for group "7"
            // is shown. A non-numeric id parses to null, so it is dropped only while
            // messageGroupId is also null.
            if (data["message_group_id"]?.toIntOrNull() != messageGroupId) {
                val notification = remoteMessage.notification
                val loader = ImageLoader(this)
                // Disabling hardware bitmaps keeps the decoded image a regular software bitmap,
                // which can then be passed as the large icon.
                val request = ImageRequest.Builder(this).data(notification?.imageUrl).allowHardware(false).build()
                // executeBlocking runs the request on the calling thread. A null imageUrl or a
                // failed load gives no SuccessResult, so the bitmap stays null and no large icon
                // is set.
                val result = (loader.executeBlocking(request) as? SuccessResult)?.drawable
                val bitmap: Bitmap? = if (result != null) {
                    (result as BitmapDrawable).bitmap
                } else {
                    null
                }

                // A missing or non-numeric message_group_type falls back to 1 before it is handed
                // to getChatIntent.
                val pendingIntent = PendingIntent.getActivity(
                        this@FCMService,
                        0,
                        commoFacade.getChatIntent(
                                this@FCMService,
                                data["message_group_type"]?.toIntOrNull() ?: 1,
                                data["message_group_id"],
                        ),
                        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )

                val builder = NotificationCompat.Builder(this, CHAT_CHANNEL_ID)
                        .setContentTitle(notification?.title)
                        .setContentText(notification?.body)
                        .setAutoCancel(true)
                        .setShowWhen(true)
                        .setWhen(System.currentTimeMillis())
                        .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                        .setContentIntent(pendingIntent)
                        .setDefaults(Notification.DEFAULT_VIBRATE)
                        .setSmallIcon(R.mipmap.ic_launcher)

                if (bitmap != null) {
                    builder.setLargeIcon(bitmap)
                }

                val manager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                // The id is always 0, so the notification tag decides replacement: a message with
                // the same tag overwrites the earlier notification, while messages with different
                // tags appear side by side.
                manager.notify(notification?.tag, 0, builder.build())
            }
        }
    }

}
