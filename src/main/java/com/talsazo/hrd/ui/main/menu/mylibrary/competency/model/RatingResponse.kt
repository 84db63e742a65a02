/*
 * Maps one rating option from the server to a RatingAnswer, marking it selected when a previously
 * given answer list holds an entry with the same rate. Each answer entry is turned back into a
 * RatingResponse through Gson before the rates are compared.
 */
package com.talsazo.hrd.ui.main.menu.mylibrary.competency.model

import com.talsazo.hrd.ui.main.menu.mylibrary.competency.ui.detail.evaluation.evaluationform.model.answer.RatingAnswer
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import logging2.Logger

data class RatingResponse(
        @SerializedName("name")
        val name: String? = null,
        @SerializedName("rate")
        val rate: Int? = null
) {

        /**
         * <ol>
         * <li>"answer" ผลที่ได้จะเช็ค [answer] ว่า ตรงกับ [RatingResponse.rate] เปล่า</li>
         * <li>[answer] ต้อง parse ให้ได้ [List]< [RatingResponse] > ก่อน</li>
         * </ol>
         */
        fun toRatingAnswer(answer: Any?): RatingAnswer {
                // The result is false for a null or non-List answer, for an empty list, or when no
                // entry parses. Otherwise it is true if any parsed entry has this rate. For
                // example, rate 3 against entries rated 1 and 3 gives true. Two null rates also
                // count as a match.
                val isSelected = (answer as? List<*>)?.let { answerList ->
                        arrayListOf<RatingResponse>().apply {
                                answerList.forEach {
                                        // Each entry is written to a JSON tree and read back. An
                                        // entry that is not a JSON object, such as a bare number,
                                        // throws here, is logged and is skipped.
                                        val res = runCatching {
                                                Gson().fromJson(Gson().toJsonTree(it).asJsonObject, RatingResponse::class.java)
                                        }.onFailure { e ->
                                                Logger.e(e)
                                        }.getOrNull()
                                        res?.let { rating ->
                                                add(rating)
                                        }
                                }
                        }.takeIf { ratings -> ratings.isNotEmpty() }?.let { list ->
                                list.any { it.rate == rate }
                        } ?: false

                } ?: false
                // A missing name becomes an empty string and a missing rate becomes -1.
                return RatingAnswer(
                        isSelected,
                        name.orEmpty(),
                        rate ?: -1
                )
        }

}
