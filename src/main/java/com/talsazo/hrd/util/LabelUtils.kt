/*
 * Builds display strings and colored labels for content cards: status labels, enrollment button
 * states, duration texts, joined lists and short "by", category and location snippets. Localized
 * text comes either from a DataManager passed in by the caller or from a Dictionary injected
 * through Koin. Colors come from that DataManager or from the injected ConfigStore, so the two
 * getLabel overloads apply one key-to-color mapping to two sources. The duration formatters split
 * a count of seconds into hours, minutes and seconds with integer division, and fall back to a
 * dictionary text or "-" when the time is not positive. The only state is the two lazily injected
 * dependencies.
 */
package com.talsazo.hrd.util

import dictionary.Dictionary
import app.config.ConfigStore

import android.annotation.SuppressLint
import android.content.Context

import androidx.annotation.Keep

import com.talsazo.hrd.R
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.helper.MessageFormatHelper

import java.util.Locale

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * As a KoinComponent, dict and pref are resolved from the Koin container on first use. A Koin
 * setup that provides Dictionary and ConfigStore must be running before any method that reads them
 * is called.
 */
class LabelUtils: KoinComponent {
    private val dict: Dictionary by inject()
    private val pref: ConfigStore by inject()
    /**
     * The key does two jobs: it picks the color and it is passed unchanged to getDict for the
     * text. Any key not listed, including a misspelled one, still looks up its own text but gets
     * the canceled color.
     */
    fun getLabel(context: Context, mDataManager: DataManager, labelName: String): Label {
        return when(labelName) {
            "content_label_new" -> Label(mDataManager.getDict(labelName), mDataManager.labelNewColor)
            "content_label_upcoming" -> Label(mDataManager.getDict(labelName), mDataManager.labelUpcomingColor)
            "content_label_open_to_enroll" -> Label(mDataManager.getDict(labelName), mDataManager.labelOpenToEnrollColor)
            "content_label_enrolled" -> Label(mDataManager.getDict(labelName), mDataManager.labelEnrolledColor)
            "content_label_assigned" -> Label(mDataManager.getDict(labelName), mDataManager.labelAssignedColor)
            "content_label_ended" -> Label(mDataManager.getDict(labelName), mDataManager.labelEndedColor)
            "content_label_ongoing" -> Label(mDataManager.getDict(labelName), mDataManager.labelOngoingColor)
            "content_label_full" -> Label(mDataManager.getDict(labelName), mDataManager.labelFullColor)
            "content_label_end_to_enroll" -> Label(mDataManager.getDict(labelName), mDataManager.labelEndToEnrollColor)
            else -> Label(mDataManager.getDict(labelName), mDataManager.labelCanceledColor)
        }
    }

    /**
     * ArrayList and List overloads exist side by side, and Kotlin picks the most specific one at
     * the call site. All four overloads end in listToStingAll.
     */
    fun listStringToString(list: ArrayList<String>): String {
        return  listToStingAll(list)
    }

    /**
     * Ints become decimal strings before joining, so [3, 3, 7] gives "3,7,".
     */
    fun listToString(list: List<Int>): String {
        return  listToStingAll(list.map { it.toString() })
    }
    fun listStringToString(list: List<String>): String {
        return  listToStingAll(list)
    }
    fun listToString(list: ArrayList<Int>): String {
        return  listToStingAll(list.map { it.toString() })
    }





    /**
     * Uses the same key-to-color mapping as the DataManager overload, but takes the text from the
     * injected dict and the colors from pref. It needs no Context or DataManager, only a running
     * Koin setup.
     */
    fun getLabel(labelName: String): Label {
        return when(labelName) {
            "content_label_new" -> Label(dict.getDict(labelName), pref.getLabelNewColor)
            "content_label_upcoming" -> Label(dict.getDict(labelName), pref.getLabelUpcomingColor)
            "content_label_open_to_enroll" -> Label(dict.getDict(labelName), pref.getLabelOpenToEnrollColor)
            "content_label_enrolled" -> Label(dict.getDict(labelName), pref.getLabelEnrolledColor)
            "content_label_assigned" -> Label(dict.getDict(labelName), pref.getLabelAssignedColor)
            "content_label_ended" -> Label(dict.getDict(labelName), pref.getLabelEndedColor)
            "content_label_ongoing" -> Label(dict.getDict(labelName), pref.getLabelOngoingColor)
            "content_label_full" -> Label(dict.getDict(labelName), pref.getLabelFullColor)
            "content_label_end_to_enroll" -> Label(dict.getDict(labelName), pref.getLabelEndToEnrollColor)
            else -> Label(dict.getDict(labelName), pref.getLabelCanceledColor)
        }
    }



    // A single item is returned as is; otherwise distinct items are joined, each followed by a comma.
    private fun listToStingAll(list: List<String>): String {
        // The size check runs before distinct. So ["a"] gives "a" with no comma, ["a", "a"] gives
        // "a,", and an empty list gives "".
        return if(list.size == 1) list.first() else {
            var joined = ""
            list.distinct().forEach {
                joined += "$it,"
            }
            joined
        }
    }



    /**
     * The dictionary "by" text is lowercased with the device's default locale, then the name is
     * appended after a space. A null name is printed as "null" by String.format.
     */
    fun formatByCreator(name: String?, mDataManager: DataManager) : String = String.format("%s %s", mDataManager.getDict("by").lowercase(Locale.getDefault()), name)
    fun formatByProvider(s: String?,dict: Dictionary) : String = String.format("%s %s", dict.getDict("by").lowercase(Locale.getDefault()), s)
    /**
     * Puts a space and a bullet character (U+2022) before the name so it can follow other text on
     * the same line.
     */
    fun formatCategoryName(name: String?) : String = String.format(" \u2022 %s", name)
    /**
     * The default argument is read from dict at each call that omits it, so it needs Koin to be
     * ready. Seconds are dropped. For example, 3900 gives hour 1 and min 5, which yield the
     * hr_short text for 1 and the min_short text for 5. 3600 leaves minStr empty, so the result
     * ends in a space. 59 yields default.
     */
    fun formatFullTime(time: Int,default: String = dict.getDict("no_expiry")) : String {
        if(time > 0) {
            val hour = time / 3600
            val min = time % 3600 / 60
            val minStr = if (min > 0) MessageFormatHelper.messageChoice(dict.getDict("min_short"), min) else ""
            return when {
                hour > 0 -> {
                    String.format("%s %s", MessageFormatHelper.messageChoice(dict.getDict("hr_short"), hour), minStr)
                }
                min > 0 -> "%s".format(MessageFormatHelper.messageChoice(dict.getDict("min_short"), min))
                else -> default
            }
        }
        return default
    }

    /**
     * Room "A1" and location "B" give "A1, B". With a null room the result is just "B". A null
     * location becomes " -", so both null give " -".
     */
    fun formatLocation(room: String?, location: String?) : String = String.format("%s%s", room?.let { String.format("%s, ", it)} ?: "", location ?: " -")

    fun formatReview(review: String) : String = String.format("(%s)", review)


    /**
     * Numbers are printed directly before the alias text, with no space between them. When hours
     * are present the minutes always appear, so 3600 gives "1" + hour_alias + " 0" + minute_alias.
     * Any time under 60 seconds falls back to no_expiry.
     */
    fun formatTimeHM(time: Int, mDataManager: DataManager): String {
        if(time > 0) {
            val hour = time / 3600
            val minute = time % 3600 / 60
            return when {
                hour > 0 -> String.format("%s%s %s%s", hour, mDataManager.getDict("hour_alias"), minute, mDataManager.getDict("minute_alias"))
                minute > 0 -> String.format("%s%s", minute, mDataManager.getDict("minute_alias"))
                else -> mDataManager.getDict("no_expiry")
            }
        }
        return mDataManager.getDict("no_expiry")

    }

    /**
     * At most two units are shown: hours with minutes, or minutes with seconds. For example, 3725
     * gives hour 1, minute 2 and seconds 5, which prints as "1 <hrs text> 2 <mins text>", and the
     * 5 seconds are dropped. The number comes from this method; the unit word comes from
     * messageChoiceNoShowNumber, applied to the dictionary pattern and the count.
     */
    fun formatTimeHsMs(time: Int, mDataManager: DataManager): String? {
        if (time > 0) {
            val hour = time / 3600
            val minute = time % 3600 / 60
            val seconds = time % 60
            val hourString = MessageFormatHelper.messageChoiceNoShowNumber(mDataManager.getDict("hrs"), hour)
            val minNString = MessageFormatHelper.messageChoiceNoShowNumber(mDataManager.getDict("mins"), minute)
            val secNString = MessageFormatHelper.messageChoiceNoShowNumber(mDataManager.getDict("secs"), seconds)
            return when {
                hour > 0 -> if(minute !=0 ) String.format("%s %s %s %s", hour, hourString, minute, minNString) else String.format("%s %s", hour, hourString)
                minute > 0 -> if(seconds != 0) String.format("%s %s %s %s", minute, minNString, seconds, secNString) else String.format("%s %s", minute, minNString)
                seconds > 0 -> String.format("%s %s", seconds, secNString)
                else -> "-"
            }
        }
        return "-"
    }
    /**
     * Uses the same two-unit rule as formatTimeHsMs, but with no space between a number and its
     * unit. durationUsageType changes only the dictionary key for hours. The when must cover every
     * DurationUsageType constant, so a new constant needs a key here before the code compiles.
     */
    fun formatTimeHsMs5(time: Int, dict: Dictionary , durationUsageType: DurationUsageType): String? {
        if (time > 0) {
            val hour = time / 3600
            val minute = time % 3600 / 60
            val seconds = time % 60
            val key = when(durationUsageType){
                DurationUsageType.SEARCH_DURATION -> "hrs"
                DurationUsageType.DURATION_DESCRIPTIVE -> "hour_alias"
            }
            val hourString = MessageFormatHelper.messageChoiceNoShowNumber(dict.getDict(key), hour)
            val minNString = MessageFormatHelper.messageChoiceNoShowNumber(dict.getDict("minute_alias"), minute)
            val secNString = MessageFormatHelper.messageChoiceNoShowNumber(dict.getDict("sec_alias"), seconds)
            return when {
                hour > 0 -> if(minute !=0 ) String.format("%s%s %s%s", hour, hourString, minute, minNString) else String.format("%s%s", hour, hourString)
                minute > 0 -> if(seconds != 0) String.format("%s%s %s%s", minute, minNString, seconds, secNString) else String.format("%s%s", minute, minNString)
                seconds > 0 -> String.format("%s%s", seconds, secNString)
                else -> "-"
            }
        }
        return "-"
    }


    /**
     * Shows seconds alongside hours only when both minutes and seconds are nonzero. So 3725 prints
     * all three units, while 3605 (minute 0) prints only "1 <hrs text>" and drops the 5 seconds.
     */
    fun formatTimeHsMsSs(time: Int, mDataManager: DataManager): String? {
        if (time > 0) {
            val hour = time / 3600
            val minute = time % 3600 / 60
            val seconds = time % 60
            val hourString = MessageFormatHelper.messageChoiceNoShowNumber(mDataManager.getDict("hrs"), hour)
            val minNString = MessageFormatHelper.messageChoiceNoShowNumber(mDataManager.getDict("mins"), minute)
            val secNString = MessageFormatHelper.messageChoiceNoShowNumber(mDataManager.getDict("secs"), seconds)
            return when {
                hour > 0 -> if(minute !=0 ) if(seconds != 0) String.format("%s %s %s %s %s %s", hour, hourString, minute, minNString,seconds,secNString) else String.format("%s %s %s %s", hour, hourString, minute, minNString) else String.format("%s %s", hour, hourString)
                minute > 0 -> if(seconds != 0) String.format("%s %s %s %s", minute, minNString, seconds, secNString) else String.format("%s %s", minute, minNString)
                seconds > 0 -> String.format("%s %s", seconds, secNString)
                else -> "-"
            }
        }
        return "-"
    }


    /**
     * If either timestamp is null the result is no_expiry. Otherwise both are parsed by
     * isoDateTimeFormat and handed to setDateCard, start first.
     */
    fun formatTimeiOS(datetimeEnd: String?, datetimeStart: String?, mDataManager: DataManager): String? =
            if (datetimeEnd == null || datetimeStart == null) mDataManager.getDict("no_expiry") else DateTimeUtils.setDateCard(DateTimeUtils.isoDateTimeFormat(datetimeStart), DateTimeUtils.isoDateTimeFormat(datetimeEnd))



        /**
         * Maps an enrollment code to its button text, color and enabled flag. Codes 1, 2, 6, 7 and
         * 15 give enabled buttons, and every other code gives a disabled one. The ResourceType
         * suppression silences lint about passing a color id to getString in the code 2 branch.
         */
        @SuppressLint("ResourceType")
        fun getEnroll(context: Context, mDataManager: DataManager, enrollType: Int, contentCode: String): Label {
            return when (enrollType) {
                1 -> {
                    Label(mDataManager.getDict("enroll"), mDataManager.buttonEnrollColor, true)
                }
                2 -> {
                    // Only these three content codes show start_learning; any other content code
                    // shows check_in.
                    when (contentCode) {
                        "course.course", "learning_path.learningpath", "activity.activity" -> {
                            Label(mDataManager.getDict("start_learning"), context.getString(R.color.colorPrimary), true)
                        }
                        else -> Label(mDataManager.getDict("check_in"), context.getString(R.color.colorPrimary), true)
                    }
                }
                11, 12, 13 -> {
                    Label(mDataManager.getDict("enroll"), mDataManager.buttonDisableColor, false)
                }
                6 -> {
                    Label(mDataManager.getDict("waiting_list"), mDataManager.buttonWaitingColor, true)
                }
                7 -> {
                    Label(mDataManager.getDict("waiting_approve"), mDataManager.buttonWaitingColor, true)
                }
                // This is the only branch that sets iconLock. It keeps the button enabled while
                // using the disable color.
                15 -> {
                    Label(mDataManager.getDict("enroll"), mDataManager.buttonDisableColor, true,true)
                }
                5 -> {
                    Label(mDataManager.getDict("enroll"), mDataManager.buttonDisableColor, false)
                }
                3 -> {
                    Label(mDataManager.getDict("enroll"), mDataManager.buttonDisableColor, false)
                }
                4 -> {
                    Label(mDataManager.getDict("closed_enrollment"), mDataManager.buttonDisableColor, false)
                }
                8 -> {
                    Label(mDataManager.getDict("full"), mDataManager.buttonFullColor, false)
                }
                10 -> {
                    Label(mDataManager.getDict("canceled"), mDataManager.buttonDisableColor, false)
                }
                9 -> {
                    Label(mDataManager.getDict("you_were_rejected"), mDataManager.buttonDisableColor, false)
                }
                16 -> {
                    Label(mDataManager.getDict("enrolled"), mDataManager.buttonDisableColor, false)
                }
                18 -> {
                    Label(mDataManager.getDict("enroll"), mDataManager.buttonDisableColor, false)
                }
                else -> {
                    // Unknown codes reuse the content-code split of code 2, but the button is
                    // disabled and uses the disable color instead of colorPrimary.
                    when (contentCode) {
                        "course.course", "learning_path.learningpath", "activity.activity" -> {
                            Label(mDataManager.getDict("start_learning"), mDataManager.buttonDisableColor, false)
                        }
                        else -> Label(mDataManager.getDict("check_in"), mDataManager.buttonDisableColor, false)
                    }
                }
            }
        }


    @Keep data class Label(
            val label: String,
            val color: String,
            val isEnable: Boolean = false,
            val iconLock : Boolean = false
    )
}
