/*
 * Parses date strings by trying a fixed list of SimpleDateFormat patterns. It formats dates,
 * optionally in GMT, and for Thai replaces the Gregorian year with the Buddhist era year (plus
 * 543). The relative-time helpers measure the gap between a date and today's local midnight from
 * removeTime, then choose either a dictionary label or a display pattern by that gap in seconds or
 * milliseconds. getMonth and getYear report the current calendar month and year as strings.
 */
package com.talsazo.core.utils.extension

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.regex.Pattern

/**
 * toDate tries these in order and the first that parses wins. SimpleDateFormat.parse(String) need
 * not consume the whole string, so the general "yyyy-MM-dd" must stay last.
 */
private val datePatterns = listOf(
    "yyyy-MM-dd'T'HH:mm:ssZ",
    "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
    "yyyy-MM-dd'T'HH:mm:ss.SSSZ",
    "yyyy-MM-dd'T'HH:mm:ss.SSSSSSZ",
    "yyyy-MM-dd'T'HH:mm:ss'Z'",
    "yyyy-MM-dd'T'HH:mm:ss'Z'",
    "yyyy-MM-dd HH:mm:ss.SSSSSS",
    "yyyy-MM-dd HH:mm:ss",
    "yyyy-MM-dd"
)

/**
 * Built-in patterns
 */
val templates get() = datePatterns

/**
 * Returns null only when no pattern parses. isGMT matters for patterns without a zone field.
 */
fun String.toDate(isGMT: Boolean = false): Date? {
    datePatterns.forEach {
        toDate(it, isGMT)?.let { date ->
            return date
        }
    }
    return null
}

/**
 * A new SimpleDateFormat is built on each call, in the default locale. Only ParseException is
 * caught, so an invalid pattern throws IllegalArgumentException to the caller.
 */
fun String.toDate(formatPattern: String, isGMT: Boolean = false): Date? {
    val sdf = SimpleDateFormat(formatPattern, Locale.getDefault())
    if (isGMT) sdf.timeZone = TimeZone.getTimeZone("GMT")
    return try {
        sdf.parse(this)
    } catch (e: ParseException) {
        null
    }
}

fun Date.display(
    pattern: String,
    isGMT: Boolean = false,
    isThai: Boolean = false,
    locale: Locale = Locale.getDefault()
): String {
    val sdf = SimpleDateFormat(pattern, locale)
    if (isGMT) sdf.timeZone = TimeZone.getTimeZone("GMT")
    if (isThai) {
        // The word boundaries mean "yy" and "yyy" match only as standalone tokens, never inside
        // "yyyy".
        val twoDigitYear = Pattern.compile("\\byy\\b")
        val threeDigitYear = Pattern.compile("\\byyy\\b")
        // Buddhist era year replaces the year part of the pattern
        val centuryTxt = when {
            // Example for a 2024 date: "yy" gives 24+43 = "67", "yyy" gives 24+543 = "567", and
            // the default gives 2024+543 = "2567".
            twoDigitYear.matcher(pattern).find() ->
                (SimpleDateFormat("yy", locale).apply { timeZone = sdf.timeZone }.format(this).toInt() + 43).toString().take(2)
            threeDigitYear.matcher(pattern).find() ->
                (SimpleDateFormat("yy", locale).apply { timeZone = sdf.timeZone }.format(this).toInt() + 543).toString().take(3)
            else ->
                (SimpleDateFormat("yyyy", locale).apply { timeZone = sdf.timeZone }.format(this).toInt() + 543).toString()
        }
        // The pattern is cut at the year token. For example, "dd MMM yyyy" becomes ["dd MMM ",
        // ""].
        val patternList = when {
            twoDigitYear.matcher(pattern).find() -> pattern.split("yy")
            threeDigitYear.matcher(pattern).find() -> pattern.split("yyy")
            else -> pattern.split("yyyy")
        }
        // Each piece is formatted on its own and the pieces are joined with the Buddhist era year,
        // giving "05 Jan " + "2567" + "" = "05 Jan 2567". A pattern with no year yields one piece,
        // so centuryTxt is never inserted.
        return patternList.joinToString(centuryTxt) {
            def -> SimpleDateFormat(def, locale).apply { timeZone = sdf.timeZone }.format(this)
        }
    } else {
        return sdf.format(this)
    }
}

/**
 * current is the seconds from today's local midnight to this date. Anything up to tomorrow's
 * midnight (current ≤ 86400) shows only HH:mm, and later dates show the full date.
 */
fun Date.getChatMuteRelativeTimeSpan(lang: String): String {
    val nowDate = Date().removeTime()
    val current = (this.time - nowDate.time) / 1000
    return when {
        current > 86400 -> this.display(
            when (lang) {
                "en" -> "MMM dd,yyyy, HH:mm"
                else -> "dd MMM yyyy HH:mm"
            },
            isThai = lang == "th"
        )
        else -> this.display("HH:mm")
    }
}

/**
 * The gap is in milliseconds here. Any date at or after today's midnight shows HH:mm, and earlier
 * dates show the full date.
 */
fun Date.getChatReadRelativeTimeSpan(lang: String): String {
    val nowDate = Date().removeTime()
    val current = (nowDate.time - this.time)
    return when {
        current <= 0 -> this.display("HH:mm")
        else -> this.display(
            when (lang) {
                "en" -> "MMMM dd, yyyy HH:mm"
                else -> "dd MMMM yyyy HH:mm"
            }, isThai = lang == "th"
        )
    }
}

/**
 * current is the seconds from this date to today's midnight, so future and today's times are ≤ 0.
 * The ranges share their endpoints, and when takes the first match. For example, yesterday at
 * 10:00 gives 50400, which is the yesterday branch, and exactly 86400 also counts as yesterday.
 * 31536000 is 365 days.
 */
fun Date.getChatReadStampRelativeTimeSpan(dict: dictionary.Dictionary,lang: String): String {
    val nowDate = Date().removeTime()
    val current = (nowDate.time - this.time) / 1000
    return when {
        //today
        current <= 0 -> this.display("HH:mm")
        //yesterday
        current in 0..86400 -> "${dict.getDict("chat_room_yesterday")} ${this.display("HH:mm")}"
        //within 7 days
        current in 86400..604800 -> this.display("EEE HH:mm")
        //before 12 months ->
        current in 604800..31536000 -> this.display(
            when (lang) {
                "en" -> "MMM dd HH:mm"
                else -> "dd MMM HH:mm"
            }, isThai = lang == "th"
        )
        else ->
            this.display(
                when (lang) {
                    "en" -> "MMM dd, yyyy HH:mm"
                    else -> "dd MMM yyyy HH:mm"
                }, isThai = lang == "th"
            )
    }
}

/**
 * Same gap measure as getChatReadStampRelativeTimeSpan, but today and yesterday become dictionary
 * labels and there is no 7-day weekday step.
 */
fun Date.getChatRelativeTimeSpan(dict: dictionary.Dictionary,lang: String): String {
    val nowDate = Date().removeTime()
    val current = (nowDate.time - this.time) / 1000
    return when {
        //today
        current <= 0 -> dict.getDict("chat_room_today")
        //yesterday
        current in 0..86400 -> dict.getDict("chat_room_yesterday")
        //within 12 months
        current in 86400..31536000 -> this.display(
            when (lang) {
                "en" -> "EEE, MMM dd"
                else -> "EEE dd MMM"
            }, isThai = lang == "th"
        )
        else -> this.display(
            when (lang) {
                "en" -> "EEE, dd MMM yyyy"
                else -> "EEE dd MMM yyyy"
            }, isThai = lang == "th"
        )
    }
}

/**
 * Today shows the time, yesterday shows a label, the last week shows a weekday, and older dates
 * show a date with the year added after 365 days.
 */
fun Date.getRoomRelativeTimeSpan(dict: dictionary.Dictionary,lang: String): String {
    val nowDate = Date().removeTime()
    val current = (nowDate.time - this.time) / 1000
    return when {
        //today
        current <= 0 -> this.display("HH:mm")
        //yesterday
        current in 0..86400 -> dict.getDict("chat_room_yesterday")
        //before 7 days
        current in 86400..604800 -> this.display("EEE")
        //within 12 months
        current in 604800..31536000 -> this.display(
            when (lang) {
                "en" -> "MMM dd"
                else -> "dd MMM"
            }, isThai = lang == "th"
        )
        else -> this.display(
            when (lang) {
                "en" -> "MMM dd, yyyy"
                else -> "dd MMM yyyy"
            }, isThai = lang == "th"
        )
    }
}

/**
 * Calendar.MONTH is zero-based, so +1 gives 1 to 12, without zero padding (March is "3").
 */
fun getMonth(): String = (Calendar.getInstance()[Calendar.MONTH] + 1).toString()

fun getYear(): String = Calendar.getInstance()[Calendar.YEAR].toString()

/**
 * Formats in the default zone and parses back through toDate, which reaches the "yyyy-MM-dd"
 * pattern and gives local midnight of the same day. The !! assumes that round trip always parses.
 */
fun Date.removeTime(): Date {
    return display("yyyy-MM-dd").toDate()!!
}

