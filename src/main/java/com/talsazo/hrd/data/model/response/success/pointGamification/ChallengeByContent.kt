/*
 * Models a paged response of content items with challenge counts and turns each item's counts and
 * expiry flag into a ChallengeActionStatus. Gson fills fields from the JSON keys named in
 * SerializedName, and the status properties are recomputed on every read.
 */
package com.talsazo.hrd.data.model.response.success.pointGamification

import com.talsazo.hrd.base.BaseResponse
import com.talsazo.hrd.util.ChallengeActionStatus
import com.google.gson.annotations.SerializedName

data class ChallengeByContent(
    val data: Data
) : BaseResponse() {
    data class Data(
        val page: Int,
        val page_size: Int,
        val next: Int? = null,
        val previous: Int,
        val count: Int,
        val total: Int,
        val results: List<ContentChallenge>
    )

    data class ContentChallenge(
        @SerializedName(value = "id")
        val contentId: Int = 0,

        @SerializedName(value = "name")
        val contentName: String = "",

        @SerializedName(value = "code")
        val contentCode: String = "",

        @SerializedName(value = "content_type")
        val contentType: String = "",

        @SerializedName(value = "image")
        val image: String = "",

        @SerializedName(value = "count_challenge")
        val countChallenge: Int = 0,

        @SerializedName(value = "total_challenge")
        val totalChallenge: Int = 0,

        @SerializedName(value = "learning_progress")
        val progress: ChallengeProgress,

        @SerializedName(value = "is_expired")
        val isExpired: Boolean
    ) {
        val letStart
            get() = countChallenge == 0

        val playing
            get() = countChallenge > 0

        val done
            get() = countChallenge == totalChallenge

        val expired
            get() = isExpired

        /**
         * Branch order settles overlaps: letStart comes first, so count 0 of total 0 gives
         * LET_START, not DONE, and done precedes expired, so count 3 of 3 with isExpired true
         * gives DONE, while count 2 of 5 expired gives EXPIRED; else is reached only for a
         * negative countChallenge.
         */
        fun challengeStatus(): ChallengeActionStatus = when {
            letStart -> ChallengeActionStatus.LET_START
            done -> ChallengeActionStatus.DONE
            expired -> ChallengeActionStatus.EXPIRED
            playing -> ChallengeActionStatus.PLAYING
            else -> ChallengeActionStatus.LET_START
        }
    }
}
