/*
 * Turns a pasted video link into an id and a link type, emitting one Pair or an error. The YouTube
 * pattern is tried first. A full Dailymotion match then replaces both the id and the type.
 */
package com.talsazo.hrd.ui.main.content.main.learningmaterial.externalvideo.domain.usecase

import com.talsazo.hrd.core.UseCase
import com.talsazo.hrd.util.VideoLinkType

import io.reactivex.Observable

class GetYoutubeIdFromURLUseCase : UseCase<GetYoutubeIdFromURLUseCase.Request, Pair<String, VideoLinkType>>() {

    data class Request(val externalVideoLink: String)

    override fun createObservable(request: Request): Observable<Pair<String, VideoLinkType>> {

        /**
         * Empty or whitespace-only links fail at once with an exception that has no message.
         */
        if (request.externalVideoLink.isNullOrBlank()) return Observable.error(Exception())


        val regExp = """http(?:s)?:\/\/(?:m.)?(?:www\.)?youtu(?:\.be\/|(?:be-nocookie|be)\.com\/(?:watch|[\w]+\?(?:feature=[\w]+.[\w]+\&)?v=|v\/|e\/|embed\/|live\/|shorts\/|user\/(?:[\w#]+\/)+))([^&#?\n]+)""".toRegex(RegexOption.IGNORE_CASE)
        val youtubeMatcher = regExp.toPattern().matcher(request.externalVideoLink)
        var youtubeID = if (youtubeMatcher.find() || youtubeMatcher.matches()) {
            youtubeMatcher.group(1)
        } else null

        var videoType = VideoLinkType.YOUTUBE

        val daimotionRegExp = """^.+dailymotion.com\/(video|hub)\/([^_]+)[^#]*(#video=([^_&]+))?""".toRegex()
        val daimotionMatcher = daimotionRegExp.toPattern().matcher(request.externalVideoLink)
        if (daimotionMatcher.matches()) {
            videoType = VideoLinkType.DAILYMOTION
            youtubeID = request.externalVideoLink.split("/").last()
        }

        /**
         * Null here means neither pattern produced an id.
         */
        return if (youtubeID != null) {
            Observable.just(youtubeID to videoType)
        } else {
            Observable.error(Exception("External video is invalid."))
        }
    }
}
