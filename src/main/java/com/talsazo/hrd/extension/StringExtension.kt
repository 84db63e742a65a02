package com.talsazo.hrd.extension

import android.util.Base64
import com.talsazo.hrd.util.VideoLinkType
import java.nio.charset.StandardCharsets

/**
 * The input must be valid Base64, otherwise decode throws IllegalArgumentException.
 */
fun String.fromBase64(): String = String(Base64.decode(this, Base64.DEFAULT), StandardCharsets.UTF_8)

fun String.toBase64(): String = String(Base64.encode(this.toByteArray(charset = Charsets.UTF_8), Base64.DEFAULT), StandardCharsets.UTF_8)

/**
 * The watch page of a YouTube video.
 */
fun formatYouTubeIdToYouTubeLink(youtubeId: String?): String = "https://www.youtube.com/watch?v=${youtubeId ?: ""}"

/**
 * The HTML that embeds a YouTube or Dailymotion video in an article.
 */
fun formatYoutubeIdToHtmlYoutubeView(videoId: String, type: VideoLinkType): String {
    val src = when (type) {
        VideoLinkType.YOUTUBE -> "https://www.youtube.com/embed/$videoId"
        VideoLinkType.DAILYMOTION -> "https://www.dailymotion.com/embed/video/$videoId"
    }
    return "<iframe width=\"100%\" src=\"$src\" frameborder=\"0\" allowfullscreen></iframe>"
}
