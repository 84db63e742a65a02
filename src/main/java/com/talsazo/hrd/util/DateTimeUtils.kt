/*
 * Converts between the app's date-time strings, Date and Calendar values, and display text, and
 * formats durations, relative times and date ranges for the UI. Most methods read the wall-clock
 * form yyyy-MM-dd HH:mm:ss through getDate or an equal SimpleDateFormat. ISO strings are first
 * turned into that form by Joda's ISO parser in isoDateTimeFormat and isoDateTimeFormatCalendar.
 * Localized words come from dictionary keys, passed with a count to MessageFormatHelper, and many
 * formatters add 543 to the year for a Thai locale. The only shared state is countDownTimer: each
 * start method overwrites it, and stopTimeCountDown cancels whichever timer was started last.
 */
package com.talsazo.hrd.util

import dictionary.Dictionary
import android.os.CountDownTimer
import android.view.View
import android.widget.TextView
import com.talsazo.core.utils.extension.display
import com.talsazo.core.utils.extension.toDate
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.helper.MessageFormatHelper
import java.text.ParseException
import java.text.SimpleDateFormat
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.chrono.ThaiBuddhistChronology
import java.time.format.DateTimeFormatter
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref
import org.joda.time.DateTime
import org.joda.time.DateTimeComparator
import org.joda.time.DateTimeZone
import org.joda.time.format.ISODateTimeFormat

/**
 * Apart from countDownTimer, no method keeps state between calls; every SimpleDateFormat is
 * created inside the call that uses it rather than held in a field.
 */
object DateTimeUtils {

    /**
     * Wall-clock pattern read by getDate and the convertDateFormat* methods, always with Locale.US
     * so the digits parse the same way under any device language.
     */
    private const val dateTimeFormat = "yyyy-MM-dd HH:mm:ss"
    /**
     * Date-only pattern used to read birth dates in getAge and input in convertDateFormatToDate3.
     */
    private const val dateFormat1 = "yyyy-MM-dd"
    private const val dateFormat2 = "yyyy-MM"
    const val dd_MMM_yyyy_FORMAT = "dd MMM yyyy"
    const val HH_mm_FORMAT = "HH:mm"
    private const val dd_MMM = "dd MMM"
    private const val MMM_dd_yyyy = "MMM dd yyyy"
    private const val dd_MMM_yyyy = "dd MMM yyyy"
    private const val dd = "dd"
    /**
     * Holds only the most recently started timer, so stopTimeCountDown can reach that one and no
     * earlier one.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * Label followed by three zero-padded two-digit numbers; a value a caller can pass as
     * typeFormat to the startTimeCountDown that takes a format.
     */
    const val TYPE_COUNTDOWN_1 = "%s : %02d:%02d:%02d"
    /**
     * Label followed by one number in parentheses; the other typeFormat choice.
     */
    const val TYPE_COUNTDOWN_2 = "%s (%d)"

    /**
     * Returns whole years from a yyyy-MM-dd birth date to today. The date is read in the device
     * default zone and locale. An unparseable string is logged and gives 0, and a birth date in
     * the future is clamped to 0.
     */
    fun getAge(dobString: String): Int {
        val _dobString = dobString

        var date: Date? = null
        val sdf = SimpleDateFormat(dateFormat1)
        try {
            date = sdf.parse(_dobString)
        } catch (e: ParseException) {
            e.printStackTrace()
        }

        date?.let {
            val today = Calendar.getInstance()
            val dob = Calendar.getInstance()
            dob.time = date

            val year = dob.get(Calendar.YEAR)
            val month = dob.get(Calendar.MONTH)
            val day = dob.get(Calendar.DAY_OF_MONTH)

            // Starts from the difference in calendar years and subtracts one if this year's
            // birthday has not come yet. For example, born on day 20 of month 6 with today on day
            // 10 of month 6, the count drops by one. The birthday itself counts as already
            // reached.
            var age = today.get(Calendar.YEAR) - dob.get(Calendar.YEAR)
            if (today.get(Calendar.MONTH) == dob.get(Calendar.MONTH)) {
                if (today.get(Calendar.DAY_OF_MONTH) < dob.get(Calendar.DAY_OF_MONTH))
                    age--
            } else if (today.get(Calendar.MONTH) < dob.get(Calendar.MONTH)) {
                age--
            }

            // A negative count, meaning a birth date after today, becomes 0.
            return if (age >= 0)
                age
            else 0
        } ?: return 0
    }

    /**
     * Turns a wall-clock timestamp into relative text. Under 21 s gives just_now, then seconds,
     * minutes, hours, or days up to 7; beyond that it gives the absolute date from
     * convertDateFormateToDateTimeFormat. Every bucket truncates: a difference of 5,400,000 ms (90
     * minutes) lands in the hour bucket with a count of 1.
     */
    fun getTimeAgo(dict: Dictionary, time: String): String {
        if (time != "") {
            // getDate throws ParseException for a non-empty string that does not match the
            // wall-clock pattern. A timestamp in the future gives a negative diff, which is below
            // 21000, so it reads as just now.
            val d = getDate(time)
            val now = Calendar.getInstance().time
            val diff = (now.time - d.time)
            return if (diff < 21000) {
                dict.getDict("just_now")
            } else if (diff < TimeUnit.MINUTES.toMillis(1)) {
                MessageFormatHelper.messageChoice(
                    dict.getDict("sec_ago_unit"),
                    TimeUnit.MILLISECONDS.toSeconds(diff).toInt()
                )

            } else if (diff < TimeUnit.HOURS.toMillis(1)) {
                MessageFormatHelper.messageChoice(
                    dict.getDict("min_ago_unit"),
                    TimeUnit.MILLISECONDS.toMinutes(diff).toInt()
                )
            } else if (diff < TimeUnit.DAYS.toMillis(1)) {
                MessageFormatHelper.messageChoice(
                    dict.getDict("hr_ago_unit"),
                    TimeUnit.MILLISECONDS.toHours(diff).toInt()
                )
            } else if (diff < TimeUnit.DAYS.toMillis(8)) {
                MessageFormatHelper.messageChoice(
                    dict.getDict("day_ago_unit"),
                    TimeUnit.MILLISECONDS.toDays(diff).toInt()
                )
            } else {
                // From 8 days on, the relative form stops and the full date with time is shown, in
                // the default locale.
                convertDateFormateToDateTimeFormat(time)
            }
        } else {
            return "-"
        }
    }

    /**
     * Uses the same buckets, thresholds and fallback as getTimeAgo, so both return the same text
     * for the same input and dictionary.
     */
    fun getTimeAgo5(dict: Dictionary, time: String): String {
        if (time != "") {
            val d = getDate(time)
            val now = Calendar.getInstance().time
            val diff = (now.time - d.time)
            return if (diff < 21000) {
                dict.getDict("just_now")
            } else if (diff < TimeUnit.MINUTES.toMillis(1)) {
                MessageFormatHelper.messageChoice(
                    dict.getDict("sec_ago_unit"),
                    TimeUnit.MILLISECONDS.toSeconds(diff).toInt()
                )

            } else if (diff < TimeUnit.HOURS.toMillis(1)) {
                MessageFormatHelper.messageChoice(
                    dict.getDict("min_ago_unit"),
                    TimeUnit.MILLISECONDS.toMinutes(diff).toInt()
                )
            } else if (diff < TimeUnit.DAYS.toMillis(1)) {
                MessageFormatHelper.messageChoice(
                    dict.getDict("hr_ago_unit"),
                    TimeUnit.MILLISECONDS.toHours(diff).toInt()
                )
            } else if (diff < TimeUnit.DAYS.toMillis(8)) {
                MessageFormatHelper.messageChoice(
                    dict.getDict("day_ago_unit"),
                    TimeUnit.MILLISECONDS.toDays(diff).toInt()
                )
            } else {
                convertDateFormateToDateTimeFormat(time)
            }
        } else {
            return "-"
        }
    }

    /**
     * Same buckets as getTimeAgo, but the unit words are looked up through DataManager instead of
     * a Dictionary.
     */
    fun getDayAgo(mDataManager: DataManager, time: String): String {
        if (time != "") {
            val d = getDate(time)
            val now = Calendar.getInstance().time
            val diff = (now.time - d.time)
            return if (diff < 21000) {
                mDataManager.getDict("just_now")
            } else if (diff < TimeUnit.MINUTES.toMillis(1)) {
                MessageFormatHelper.messageChoice(
                    mDataManager.getDict("sec_ago_unit"),
                    TimeUnit.MILLISECONDS.toSeconds(diff).toInt()
                )
            } else if (diff < TimeUnit.HOURS.toMillis(1)) {
                MessageFormatHelper.messageChoice(
                    mDataManager.getDict("min_ago_unit"),
                    TimeUnit.MILLISECONDS.toMinutes(diff).toInt()
                )
            } else if (diff < TimeUnit.DAYS.toMillis(1)) {
                MessageFormatHelper.messageChoice(
                    mDataManager.getDict("hr_ago_unit"),
                    TimeUnit.MILLISECONDS.toHours(diff).toInt()
                )
            } else if (diff < TimeUnit.DAYS.toMillis(8)) {
                MessageFormatHelper.messageChoice(
                    mDataManager.getDict("day_ago_unit"),
                    TimeUnit.MILLISECONDS.toDays(diff).toInt()
                )
            } else {
                convertDateFormateToDateTimeFormat(time)
            }
        } else {
            return "-"
        }
    }

    /**
     * Splits seconds into whole hours and leftover minutes and drops any remaining seconds. For
     * example, 3,725 s gives 1 hour and 2 minutes with both labels, and 3,600 s gives hours alone.
     * Anything under an hour, including 0 or 59 s, takes the minutes branch, where mm may be 0.
     */
    fun getDuration(mDataManager: DataManager, duration: Int): String {
        var hh = (duration / 3600)
        var mm = ((duration % 3600) / 60)
        return if (hh != 0 && mm != 0) {
            String.format(
                "%s %s",
                MessageFormatHelper.messageChoice(mDataManager.getDict("hrs"), hh),
                MessageFormatHelper.messageChoice(mDataManager.getDict("mins"), mm)
            )
        } else if (hh != 0 && mm == 0) {
            String.format("%s", MessageFormatHelper.messageChoice(mDataManager.getDict("hrs"), hh))
        } else {
            String.format("%s", MessageFormatHelper.messageChoice(mDataManager.getDict("mins"), mm))
        }
    }

    /**
     * Splits hours and minutes the same way as getDuration. Here the number is printed directly
     * and messageChoiceNoShowNumber supplies only the unit word for that count. For example, 5,400
     * s prints 1, the hour word, 30, and the minute word.
     */
    fun getDuration2(mDataManager: DataManager, duration: Int): String {
        val formatWith1String: String =
            if( Locale.getDefault() == Locale("th")
                ) "%d %s"
            else "%d%s"
        val formatWith2String: String =
            if( Locale.getDefault() == Locale("th")
                ) "%d %s %d %s"
            else "%d%s %d%s"
        var hh = (duration / 3600)
        var mm = ((duration % 3600) / 60)
        return if (hh != 0 && mm != 0) {
            String.format(
                formatWith2String,
                hh,
                MessageFormatHelper.messageChoiceNoShowNumber(mDataManager.getDict("hour_alias"), hh),
                mm,
                MessageFormatHelper.messageChoiceNoShowNumber(mDataManager.getDict("minute_alias"), mm)
            )
        } else if (hh != 0 && mm == 0) {
            String.format(
                formatWith1String,
                hh,
                MessageFormatHelper.messageChoiceNoShowNumber(mDataManager.getDict("hour_alias"), hh)
            )
        } else {
            String.format(
                formatWith1String,
                mm,
                MessageFormatHelper.messageChoiceNoShowNumber(mDataManager.getDict("minute_alias"), mm)
            )
        }
    }

    /**
     * A value of -1 means no limit and returns the unlimited text. Otherwise the duration is
     * reduced greedily through fixed unit sizes, where a year is 365 days and a month is 30 days.
     * For example, 90,061 s gives 1 day and 1 hour; the remaining 1 minute 1 second is never
     * printed.
     */
    fun getDurationFullText(mDataManager: DataManager, durationSec: Int): String? {
        if (durationSec == -1) {
            return mDataManager.getDict("unlimited")
        }

        val timeUnits = listOf(
            Pair(365 * 24 * 60 * 60, "years"),
            Pair(30 * 24 * 60 * 60, "months"),
            Pair(24 * 60 * 60, "days"),
            Pair(60 * 60, "hours"),
            Pair(60, "mins"),
            Pair(1, "seconds")
        )

        var remainingSec = durationSec
        val result = mutableListOf<String>()

        // Units whose amount would be zero are skipped, so the two kept units need not be
        // neighbours: 86,405 s gives 1 day and 5 seconds.
        for ((seconds, key) in timeUnits) {
            if (remainingSec >= seconds) {
                val amount = (remainingSec / seconds)
                remainingSec %= seconds
                result.add(MessageFormatHelper.messageChoice(mDataManager.getDict(key), amount))
                // After two units the loop ends, so smaller remainders are dropped rather than
                // rounded.
                if (result.size == 2) break // Limit to two units
            }
        }

        // The list is empty only for 0 or a negative value other than -1, and that reads as zero
        // seconds.
        return if (result.isNotEmpty()) {
            result.joinToString(" ")
        } else {
            MessageFormatHelper.messageChoice(mDataManager.getDict("seconds"), 0)
        }
    }

    /**
     * Always prints both hours and minutes, even when either is 0, using dictionary keys chosen by
     * the caller; leftover seconds are dropped.
     */
    fun getFullDuration(mDataManager: DataManager, duration: Int, dictHours: String, dictMinutes: String): String {

        var hh = (duration / 3600)
        var mm = ((duration % 3600) / 60)
        return String.format("%s %s", MessageFormatHelper.messageChoice(mDataManager.getDict(dictHours), hh), MessageFormatHelper.messageChoice(mDataManager.getDict(dictMinutes), mm))
    }

    /**
     * Compares two ISO strings by calendar date alone, because the date-only comparator ignores
     * time of day. It returns the later one in wall-clock form, and on the same date dateTime1
     * wins. An empty dateTime2 returns dateTime1 without parsing it. Joda's parser throws
     * IllegalArgumentException for text it cannot read.
     */
    fun getLatestDateIso(dateTime1:String, dateTime2:String):String{
        val dateOnlyFormatter: DateTimeComparator = DateTimeComparator.getDateOnlyInstance()
        val parser = ISODateTimeFormat.dateTimeParser()


        if(dateTime2 != ""){
            val d1= parser.parseDateTime(dateTime1)
            val d2= parser.parseDateTime(dateTime2)
            val result = dateOnlyFormatter.compare(d1,d2)
            if(result < 0){
                return isoDateTimeFormat(dateTime2)
            }else{
                return isoDateTimeFormat(dateTime1)
            }
        }else{
            return isoDateTimeFormat(dateTime1)
        }
    }

    /**
     * Counts days from datetimeStart, or from now when it is null, to datetimeEnd. Whole days
     * truncate when a start is given and round up when counting from now: 36 hours gives 1 or 2
     * respectively. Anything from 1 second up to a day counts as 1, and less than a second, or a
     * past end, gives 0.
     */
    fun getDayLeft(datetimeEnd: String, datetimeStart:String?= null): Long {
        val d = if(datetimeStart != null){
            getDate(datetimeStart)
        }else{
            Calendar.getInstance().time
        }
        val diff = getDate(datetimeEnd).time - d.time
        return when {
            diff >= TimeUnit.DAYS.toMillis(1) -> {
                if(datetimeStart != null){
                    (diff.toDouble() / TimeUnit.DAYS.toMillis(1).toDouble()).toLong()
                }else {
                    Math.ceil(diff.toDouble() / TimeUnit.DAYS.toMillis(1)).toLong()
                }
            }

            diff >= TimeUnit.HOURS.toMillis(1) -> 1L

            diff >= TimeUnit.SECONDS.toMillis(1) -> 1L

            else -> 0L
        }
    }

    /**
     * Raw milliseconds until datetimeEnd; the value becomes negative once the end has passed.
     */
    fun getDayLeftMillis(datetimeEnd: String): Long {
        val now = Calendar.getInstance().time
        return getDate(datetimeEnd).time - now.time
    }

    /**
     * Splits the time left into days, hours within the day and minutes within the hour. For
     * example, 26 h 30 min left gives 1 day, 2 hrs and 30 mins. TimeUnit conversions truncate
     * toward zero, so a past end gives zero or negative counts.
     */
    fun getDayLeftWithHourMin(datetimeEnd:String, dict: Dictionary):String{
        val now = Calendar.getInstance().time
        val diff = getDate(datetimeEnd).time - now.time
        val dd = MessageFormatHelper.messageChoice(
            dict.getDict("days"),
            TimeUnit.MILLISECONDS.toDays(diff).toInt()
        )
        // Hours minus the hours already in whole days leaves the 0 to 23 remainder; the minutes
        // line does the same against whole hours.
        val hrs = MessageFormatHelper.messageChoice(
            dict.getDict("hrs"),
            (TimeUnit.MILLISECONDS.toHours(diff) - TimeUnit.DAYS.toHours(TimeUnit.MILLISECONDS.toDays(diff))).toInt()
        )
        val mins = MessageFormatHelper.messageChoice(
            dict.getDict("mins"),
            (TimeUnit.MILLISECONDS.toMinutes(diff) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(diff))).toInt()
        )
        return String.format("%s - %s %s", dd, hrs, mins)
    }

    /**
     * Same arithmetic and layout as the Dictionary overload, with words looked up through
     * DataManager.
     */
    fun getDayLeftWithHourMin(datetimeEnd:String, mDataManager: DataManager):String{
        val now = Calendar.getInstance().time
        val diff = getDate(datetimeEnd).time - now.time
        val dd = MessageFormatHelper.messageChoice(
            mDataManager.getDict("days"),
            TimeUnit.MILLISECONDS.toDays(diff).toInt()
        )
        val hrs = MessageFormatHelper.messageChoice(
            mDataManager.getDict("hrs"),
            (TimeUnit.MILLISECONDS.toHours(diff) - TimeUnit.DAYS.toHours(TimeUnit.MILLISECONDS.toDays(diff))).toInt()
        )
        val mins = MessageFormatHelper.messageChoice(
            mDataManager.getDict("mins"),
            (TimeUnit.MILLISECONDS.toMinutes(diff) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(diff))).toInt()
        )
        return String.format("%s - %s %s", dd, hrs, mins)
    }

    /**
     * Reads the wall-clock pattern with Locale.US in the device default time zone. A mismatch
     * throws ParseException. Characters after the seconds field, such as a fraction, are ignored
     * because parse(String) does not need to consume the whole text.
     */
    fun getDate(date: String): Date {

        val formatter = SimpleDateFormat(dateTimeFormat, Locale.US)
        var date = formatter.parse(date)
        return date
    }

    /**
     * Formats the current moment with the caller's pattern in the default locale; getCurrentTime
     * below does exactly the same.
     */
    fun getCurrentDate(format: String): String {
        val now = Calendar.getInstance().time
        val df = SimpleDateFormat(format, Locale.getDefault())
        return df.format(now.time)
    }

    fun getCurrentTime(format: String): String {
        val now = Calendar.getInstance().time
        val df = SimpleDateFormat(format, Locale.getDefault())
        return df.format(now.time)
    }

    /**
     * Returns a new formatter for the pattern in the default locale on each call.
     */
    fun getSimpleDateFormat(type: String): SimpleDateFormat {
        return SimpleDateFormat(type, Locale.getDefault())
    }

    /**
     * Joda clamps the day to the target month's length, so day 31 plus one month into a 30-day
     * month gives day 30.
     */
    fun plusMonths(month: Int): Date {
        return DateTime().plusMonths(month).toDate()
    }

    /**
     * Returns an empty string for null or empty input. The Joda parser honours any offset in the
     * string but puts the result in Joda's default zone. toLocalDateTime().toDate() then keeps
     * those wall-clock fields, so the output is the local wall-clock time of the parsed instant.
     */
    fun isoDateTimeFormat(dateISO: String?): String {
        if (dateISO == null || dateISO.length == 0) {
            return ""
        }

        val parser = ISODateTimeFormat.dateTimeParser()
        val dateTime = parser.parseDateTime(dateISO)
        dateTime.withZone(DateTimeZone.UTC)
        val formatter = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
        val dt = Date(dateTime.toLocalDateTime().toDate().time)
        val outputText = formatter.format(dt).toString()

        return outputText
    }

    /**
     * Does the same conversion as isoDateTimeFormat but returns a Calendar, or null for null or
     * empty input; getShortDate falls back to now on null.
     */
    fun isoDateTimeFormatCalendar(dateISO: String?): Calendar? {
        if (dateISO == null || dateISO.length == 0) {
            return null
        }

        val parser = ISODateTimeFormat.dateTimeParser()
        val dateTime = parser.parseDateTime(dateISO)
        dateTime.withZone(DateTimeZone.UTC)

        val dt = Date(dateTime.toLocalDateTime().toDate().time)

        val calendar = Calendar.getInstance()
        calendar.time = dt

        return calendar
    }

    /**
     * Formats a wall-clock string as day, short month and year in the default locale; empty input
     * gives an empty string. With the Thai default locale the text is split on spaces and the
     * third token, the year, is raised by 543. This relies on the formatted month being a single
     * word.
     */
    fun convertDateFormatToDate(dateOldFormat: String): String {
        var language = Locale.getDefault()
        if(dateOldFormat.length == 0){
            return "";
        }
        val formatter = SimpleDateFormat(dateTimeFormat, Locale.US)
        val outputFormatter = SimpleDateFormat("d MMM yyyy", Locale.getDefault())
        val date = formatter.parse(dateOldFormat)
        if (language == Locale("th")) {
            val result = outputFormatter.format(date).split(" ")
            val buddhishYear = result[2].toInt() + 543
            return String.format("%s %s %d", result[0], result[1], buddhishYear)
        } else {
            return outputFormatter.format(date)
        }
    }

    @Throws(ParseException::class)
    fun convertDateFormatToDate3(dateOldFormat: String?): String {
        var language = Locale.getDefault()
        val formatter = SimpleDateFormat(dateFormat1, Locale.getDefault())
        val outputFormatter = SimpleDateFormat(dd_MMM_yyyy, Locale.getDefault())
        if(dateOldFormat == null  || dateOldFormat.length == 0){
            return ""
        }
        val date = formatter.parse(dateOldFormat)
        if (language == Locale("th")) {
            val result = outputFormatter.format(date).split(" ")
            val buddhishYear = result[2].toInt() + 543
            return String.format("%s %s %d", result[0], result[1], buddhishYear)
        } else {
            return outputFormatter.format(date)
        }
    }

    @Throws(ParseException::class)
    fun convertDateFormatToDate2(dateOldFormat: String): String {
        var language = Locale.getDefault()
        if(dateOldFormat.length == 0){
            return "";
        }
        val formatter = SimpleDateFormat(dateTimeFormat, Locale.US)
        val outputFormatter = SimpleDateFormat("MMM d, yyyy", Locale.getDefault())
        val date = formatter.parse(dateOldFormat)
        if (language == Locale("th")) {
            val result = outputFormatter.format(date).split(" ")
            val buddhishYear = result[2].toInt() + 543
            return String.format("%s %s %d", result[0], result[1], buddhishYear)
        } else {
            return outputFormatter.format(date)
        }
    }

    /**
     * Returns only the 24-hour hour and minute of a wall-clock string; both formatters use
     * Locale.US so the digits never depend on the device language.
     */
    fun convertDateFormatToTime(dateOldFormat: String): String {
        val formatter = SimpleDateFormat(dateTimeFormat, Locale.US)
        val outputFormatter = SimpleDateFormat(HH_mm_FORMAT, Locale.US)
        if(dateOldFormat.length == 0){
            return "";
        }
       val date = formatter.parse(dateOldFormat)
        return outputFormatter.format(date)
    }

    /**
     * Day of month without zero padding, so day 5 prints as 5.
     */
    fun convertDateFormatToDay(dateOldFormat: String): String {
        val formatter = SimpleDateFormat(dateTimeFormat, Locale.US)
        val outputFormatter = SimpleDateFormat("d", Locale.getDefault())
        if(dateOldFormat.length == 0){
            return "";
        }
        val date = formatter.parse(dateOldFormat)
        return outputFormatter.format(date)

    }

    /**
     * Short month name only, spelled in the default locale.
     */
    fun convertDateFormatToMonth(dateOldFormat: String): String {
        val formatter = SimpleDateFormat(dateTimeFormat, Locale.US)
        val outputFormatter = SimpleDateFormat("MMM", Locale.getDefault())
        if(dateOldFormat.length == 0){
            return "";
        }
        val date = formatter.parse(dateOldFormat)
        return outputFormatter.format(date)

    }

    /**
     * The pattern yields month and year joined by ", ", so the Thai branch splits on that
     * separator and raises the second part by 543.
     */
    fun convertDateFormatToMonthYear(dateOldFormat: String): String {
        val formatter = SimpleDateFormat(dateTimeFormat, Locale.US)
        val outputFormatter = SimpleDateFormat("MMM, yyyy", Locale.getDefault())
        if(dateOldFormat.length == 0){
            return "";
        }
        val date = formatter.parse(dateOldFormat)
        if (Locale.getDefault() == Locale("th")) {
            val result = outputFormatter.format(date).split(", ")
            val buddhishYear = result[1].toInt() + 543
            return String.format("%s, %d", result[0], buddhishYear)
        } else {
            return outputFormatter.format(date)
        }

    }

    /**
     * Output is day, month, year, a comma and HH:mm. Unlike the methods above, it reads the locale
     * parameter and checks only its language, so th_TH also gets the +543 year. Empty input gives
     * an empty string.
     */
    fun convertDateFormateToDateTimeFormat(dateOldFormat: String, locale: Locale = Locale.getDefault()): String {
        if(dateOldFormat.length == 0){
            return ""
        }

        val formatter = SimpleDateFormat(dateTimeFormat, Locale.US)
        val outputFormatter = SimpleDateFormat("d MMM yyyy HH:mm", locale)
        val date = formatter.parse(dateOldFormat)
        val result = outputFormatter.format(date).split(" ")
        val shouldAddYear = if (locale.language == "th") 543 else 0
        val buddhishYear = result[2].toInt() + shouldAddYear
        return String.format("%s %s %d, %s", result[0], result[1], buddhishYear, result[3])
    }

    /**
     * Reorders the tokens to month, day, a comma and the year. The non-Thai form ends with a
     * trailing space. A blank string, including whitespace only, gives an empty string.
     */
    fun convertDateTimeFormatToDateFormat(dateOldFormat: String): String {
        val formatter = SimpleDateFormat(dateTimeFormat, Locale.US)
        val outputFormatter = SimpleDateFormat("d MMM yyyy HH:mm", Locale.getDefault())

        if(!dateOldFormat.isBlank()) {
            val date = formatter.parse(dateOldFormat)
            val result = outputFormatter.format(date).split(" ")
            if (Locale.getDefault() == Locale("th")) {
                val buddhishYear = result[2].toInt() + 543
                return String.format("%s %s, %d", result[1], result[0], buddhishYear)
            }
            return String.format("%s %s, %d ", result[1], result[0], result[2].toInt())
        }else{
            return ""
        }
    }

    /**
     * With isShowOnlyMinutes, builds an mm:ss or hh:mm:ss clock followed by a unit word chosen for
     * the full second count. For example, 125 s gives 02:05 plus the mins word, and 3,725 s gives
     * 01:02:05 plus the hrs word. Without the flag it returns the bare clock.
     */
    fun convertDurationToTimeFormat(dict: Dictionary, durationSec: Int, isShowOnlyMinutes: Boolean): String {
        return if(isShowOnlyMinutes){
            when {
                // Under a minute the minutes field is fixed at 00 and only the seconds vary.
                durationSec < 60 -> String.format(
                    "00:%02d %s",
                    durationSec,
                    MessageFormatHelper.messageChoiceNoShowNumber(
                        dict.getDict("mins"),
                        durationSec
                    )
                )
                durationSec < 3600 -> String.format(
                    "%02d:%02d %s",
                    (durationSec % 3600) / 60,
                    durationSec % 60,
                    MessageFormatHelper.messageChoiceNoShowNumber(
                        dict.getDict("mins"),
                        durationSec
                    )
                )
                else -> String.format("%02d:%02d:%02d %s",
                    durationSec / 3600,
                    (durationSec % 3600) / 60,
                    durationSec % 60,
                    MessageFormatHelper.messageChoiceNoShowNumber(
                        dict.getDict("hrs"),
                        durationSec
                    )
                )
            }
        }else{
            when {
                // Hours appear only from 3,600 s; below that the clock has two fields.
                durationSec < 3600 -> String.format("%02d:%02d", (durationSec % 3600) / 60, durationSec % 60)
                else -> String.format("%02d:%02d:%02d", durationSec / 3600, (durationSec % 3600) / 60, durationSec % 60)
            }
        }
    }

    /**
     * Splits a wall-clock string into a date part and a time part. Null input, or a null parse,
     * uses the current time, while malformed text throws ParseException. The formatter uses
     * locale, but the 543 shift follows lang alone, so a Thai locale with a null lang keeps the
     * Gregorian year. With isShowTime false the second part is empty.
     */
    fun convertToDateTimeFormatPair(dateOldFormat: String?, locale: Locale = Locale.getDefault(), lang: String? = null, isShowTime: Boolean = true): Pair<String, String> {
        val formatter = SimpleDateFormat(dateTimeFormat, Locale(lang ?: "en"))
        val format = if (isShowTime) {
            "d MMM yyyy HH:mm"
        } else {
            "d MMM yyyy"
        }
        val outputFormatter = SimpleDateFormat(format, locale)
        val date = if (dateOldFormat == null) {
            Date()
        } else {
            formatter.parse(dateOldFormat) ?: Date()
        }
        val result = outputFormatter.format(date).split(" ")

        val resultDay = result[0]
        val resultMonth = result[1]
        val resultYear = result[2].toInt() + if (lang == "th") 543 else 0
        val resultTime = if (isShowTime) result[3] else ""

        return Pair("$resultDay $resultMonth $resultYear", "$resultTime")
    }

    /**
     * Declared inside the object, so callers need the object in scope or an import of formatTo.
     * The zone parameter sets the zone the fields are written in, and it defaults to the device
     * zone.
     */
    fun Date.formatTo(
        dateFormat: String,
        timeZone: TimeZone = TimeZone.getDefault()
    ): String {
        val formatter = SimpleDateFormat(dateFormat, Locale.getDefault())
        formatter.timeZone = timeZone
        return formatter.format(this)
    }

    /**
     * Groups the calendars by year and month and lists the days of each month
     * as ranges of consecutive days, one line per month.
     */
    fun calendarListToString(items: List<Calendar>, monthFormat: String = "MMMM"): String {
        // The text is built year by year, with years and then months sorted ascending, and each
        // month adds one line ending in a newline.
        var fullResult = ""
        items.groupBy {
            it.get(Calendar.YEAR)
        }.toList().sortedBy {
            it.first
        }.let {
            it.forEach {
                val result = it.second.groupBy {
                    it.get(Calendar.MONTH)
                }.toList().sortedBy {
                    it.first
                }.joinToString(separator = "") {
                    val days = it.second
                    val _days = arrayListOf<MutableList<Int>>()
                    days.map {
                        it.get(Calendar.DAY_OF_MONTH)
                    }.sorted().forEach {
                        var isSameRange = false
                        for (i in 0 until _days.size) {
                            if ((it - 1) in (_days[i])) {
                                isSameRange = true
                                _days[i].add(it)
                                break
                            }
                        }

                        if (!isSameRange) {
                            _days.add(mutableListOf(it))
                        }
                    }

                    // The month label is formatted from the group's first calendar; within a group
                    // every calendar shares the same month and year.
                    val calendar = it.second.firstOrNull() ?: Calendar.getInstance()
                    var monthString = ""
                    // Locale.toString is just th only when the locale has no country, so th_TH
                    // falls to the Gregorian branch.
                    if (Locale.getDefault().toString().equals("TH", true)) {
                        monthString = "${SimpleDateFormat(monthFormat, Locale.getDefault()).format(calendar.time)} ${calendar.get(
                            Calendar.YEAR) + 543}"
                    } else {
                        monthString = "${SimpleDateFormat(monthFormat, Locale.getDefault()).format(calendar.time)} ${calendar.get(
                            Calendar.YEAR)}"
                    }

                    // joinToString uses ", " by default, which gives the comma between ranges.
                    val result = _days.joinToString {
                        if (it.size > 1) {
                            "${it.first()}-${it.last() }"
                        } else {
                            "${it.first()}"
                        }
                    }

                    "$result $monthString\n"
                }

                fullResult += result
            }
        }

        // trim removes the newline left after the last month line.
        fullResult = fullResult.trim()

        return fullResult
    }

    /**
     * dateStartEnd decides only whether the view is shown. The text is always built from
     * dateConvert, as the day number and the month word on two lines.
     */
    fun setDateStartEnd(dateStartEnd: String?, dateConvert: String, tvDateStart: TextView) {

        if (dateStartEnd.isNullOrEmpty()) {
            tvDateStart.visibility = View.GONE
        } else {
            tvDateStart.visibility = View.VISIBLE
            val thisDay = convertDateFormatToDate(dateConvert).split(" ")
            // The day token is run through toInt and %d, so it prints without padding.
            val thisDate = String.format("%d\n%s", thisDay[0].toInt(), thisDay[1])
            tvDateStart.text =  thisDate
        }
    }

    /**
     * Uses the ISO value, or now when raw is null or empty, and prints day and short month
     * followed by the year. The year gets +543 only when the default locale string is exactly th.
     */
    fun getShortDate(raw: String?): String {
        val date = DateTimeUtils.isoDateTimeFormatCalendar(raw) ?: Calendar.getInstance()
        val year = if (Locale.getDefault().toString().equals("TH", true)) {
            date.get(Calendar.YEAR) + 543
        } else {
            date.get(Calendar.YEAR)
        }
        return "${SimpleDateFormat("d MMM", Locale.getDefault()).format(date.time)} $year"
    }

    /**
     * Durations under a minute print as 00:ss, under an hour as mm:ss, and otherwise as hh:mm:ss.
     * Negative values fall into the last branch.
     */
    fun setTimeDuration(duration: Int): String {
        val hh = (duration / 3600)
        val mm = ((duration % 3600) / 60)
        val ss = (duration % 60)

        return when (duration) {
            in 0..59 -> String.format("00:%02d", ss)
            in 60..3599 -> String.format("%02d:%02d", mm, ss)
            else -> String.format("%02d:%02d:%02d", hh, mm, ss)
        }
    }

    /**
     * Always prints three fields, and hours are not capped, so 90,000 s gives 25:00:00; null gives
     * all zeros.
     */
    fun setFullTimeDuration(duration: Int?): String? {
        if(duration != null) {
            val hh = (duration / 3600)
            val mm = ((duration % 3600) / 60)
            val ss = (duration % 60)

            return String.format("%02d:%02d:%02d", hh, mm, ss)
        }else{
            return "00:00:00"
        }
    }

    /**
     * Keeps only the seconds within the minute, padded with a space to width 2: both 5 and 65 give
     * " 5".
     */
    fun setTimeLessThan60SecondsOnlyDuration(duration: Int): String{
        val ss = (duration % 60)

        return String.format("%2d", ss)
    }

    /**
     * Media-style clock without a leading zero on its largest field. For example, 65 gives 1:05,
     * 3,725 gives 1:02:05, and 7 gives 0:07.
     */
    fun setNumericDuration(duration: Int?): String {
        if(duration == null) {
            return "0:00"
        }else{
            val hh = (duration / 3600)
            val mm = ((duration % 3600) / 60)
            val ss = (duration % 60)

            return when {
                hh > 0 -> String.format("%d:%02d:%02d", hh, mm, ss)
                mm > 0 -> String.format("%d:%02d", mm, ss)
                else -> String.format("0:%02d", ss)
            }
        }
    }

    /**
     * Removes one leading 00: hour field. Strings longer than 8 characters also lose everything
     * from the first dot: 00:03:15.250 becomes 03:15. An empty string gives 00:00.
     */
    fun setTimeStringFormat(time: String): String? {
        return if (time == "") {
            "00:00"
        } else if(time.length > 8){
            val formatTime = time.removePrefix("00:")
            formatTime.substringBefore(".")
        }else{
            time.removePrefix("00:")
        }
    }

    /**
     * True only when strictly more than 24 hours have passed since time; a time in the future
     * gives false.
     */
    fun getIsCompleted24Hours(time: String): Boolean {
        val now = Calendar.getInstance().time
        val diff = now.time - getDate(time).time
        return diff > TimeUnit.DAYS.toMillis(1)
    }

    /**
     * The ISO value is turned into wall-clock text by isoDateTimeFormat and read back in the same
     * default zone, so the comparison is against the same instant. Null gives false. An empty
     * string becomes empty text, which makes the parse throw.
     */
    fun checkNowAfterDateTimeEnd(datetimeEnd: String?): Boolean {
        val formatter = SimpleDateFormat(dateTimeFormat, Locale.US)
        if (datetimeEnd == null) {
            return false
        }
        return System.currentTimeMillis() > formatter.parse(isoDateTimeFormat(datetimeEnd)).time
    }

    /**
     * Mirror of checkNowAfterDateTimeEnd: true while now is still before the start; null gives
     * false.
     */
    fun checkNowBeforeDateTimeStart(datetimeStart: String?): Boolean {
        val formatter = SimpleDateFormat(dateTimeFormat, Locale.US)
        if (datetimeStart == null) {
            return false
        }
        return System.currentTimeMillis() < formatter.parse(isoDateTimeFormat(datetimeStart)).time
    }

    /**
     * Writes a Date in the wall-clock pattern by default, with Locale.US digits. setLearningDate
     * uses this to feed dates back into convertDateFormatToDate.
     */
    fun getDateTimeFormat(
        date: Date,
        format: String = dateTimeFormat
    ): String {
        val formatter = SimpleDateFormat(format, Locale.US)
        return formatter.format(date)
    }

    /**
     * Any language containing en uses the plain US formatter. Every other language formats with
     * java.time in the Thai locale and the Thai Buddhist chronology, so year fields come out in
     * that calendar, in the system default zone.
     */
    fun getDateTimeFormatByLocale(
        date: Date,
        format: String = dateTimeFormat,
        language: String
    ): String {

        if(language.contains("en")) {
            return getDateTimeFormat(date, format)
        }else{
            val formatter = DateTimeFormatter.ofPattern(format).withLocale(Locale("th")).withChronology(
                ThaiBuddhistChronology.INSTANCE)
            val result = LocalDateTime.ofInstant(date.toInstant(), ZoneId.systemDefault())
                .format(formatter)

            return  result
        }
    }

    /**
     * Takes a month from 1 to 12, unlike the zero-based Calendar.MONTH; anything else gives an
     * empty string.
     */
    fun getFullMonth(mDataManager: DataManager, month: Int): String{
        return when(month) {
            1 -> mDataManager.getDict("january")
            2 -> mDataManager.getDict("february")
            3 -> mDataManager.getDict("march")
            4 -> mDataManager.getDict("april")
            5 -> mDataManager.getDict("may")
            6 -> mDataManager.getDict("june")
            7 -> mDataManager.getDict("july")
            8 -> mDataManager.getDict("august")
            9 -> mDataManager.getDict("september")
            10 -> mDataManager.getDict("october")
            11 -> mDataManager.getDict("november")
            12 -> mDataManager.getDict("december")
            else -> ""
        }

    }

    /**
     * Each part is null when raw is null or when toDate gives null.
     */
    fun getSplitDateString(raw: String?): Triple<String?, String?, String?> {
        val date = raw?.toDate(false)

        return Triple(
            date?.display("d"),
            date?.display("MMM"),
            date?.display("yyyy"),
        )
    }

    /**
     * Returns seconds until datetimeEnd, negative once past, and 0 for null. Strings containing Z
     * go through the toDate extension. Others are read as a local date-time with a T separator in
     * the default zone, with any trailing fraction ignored.
     */
    fun getTimeDiff(datetimeEnd: String?): Long {
        if(datetimeEnd == null) return 0
        val now = Calendar.getInstance().time
        var d = if(datetimeEnd.contains('Z') ){
            datetimeEnd.toDate()
        }else{
            val formatter =
                SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
            formatter.parse(datetimeEnd)
        }

        // Throws NullPointerException if toDate gives null for a string containing Z.
        val diff = d!!.time - now.time
        return TimeUnit.MILLISECONDS.toSeconds(diff)
    }

    /**
     * Returns the dates of [datetimeList] sorted in ascending order.
     */
    fun getStartEndDateTime(datetimeList: ArrayList<Date>): ArrayList<Date> {
        // The result is always a new list, and sorted() leaves datetimeList in its original order.
        val sortedDates = arrayListOf<Date>()
        if(datetimeList.isEmpty()) {
            return sortedDates
        }
        datetimeList.sorted().let {
            sortedDates.addAll(it)
        }
        return sortedDates
    }

    /**
     * Builds a range label from two strings read by toDate. The year is dropped only when both
     * dates fall in the current year. The same day gives one date, the same month gives d - d MMM,
     * the same year gives d MMM - d MMM, and otherwise both dates carry their years.
     */
    fun setDateCard(
        dateStart: String,
        dateEnd: String
    ): String {
        if(dateStart.isNotEmpty()){
            val startDate = dateStart.toDate()
            // The old Date getters give a zero-based month and a year offset by 1900, which is why
            // 1900 is added back.
            val day1: Int? = startDate?.date
            val month1: Int? = startDate?.month
            val year1: Int? = startDate?.let { it.year + 1900 }
            val yearNow = Calendar.getInstance().get(Calendar.YEAR)
            var isThisYear = false
            return if(dateEnd.isNotEmpty()){
                val endDate = dateEnd.toDate()
                val day2: Int? = endDate?.date
                val month2: Int? = endDate?.month
                val year2: Int? = endDate?.let { it.year + 1900 }
                // If toDate gives null for both strings, every field is null and therefore equal,
                // so the first branch returns an empty string.
                if(year1 == year2 && year1 == yearNow){
                    isThisYear = true
                }else{
                    isThisYear = false
                }

                when {
                    day1 == day2 && month1 == month2 && year1 == year2 -> {
                        startDate?.display(if (isThisYear) "d MMM" else "d MMM yyyy") ?: ""
                    }
                    month1 == month2 && year1 == year2 -> {
                        "${startDate?.display("d")} - ${endDate?.display(if (isThisYear) "d MMM" else "d MMM yyyy")}"
                    }
                    year1 == year2 -> {
                        "${startDate?.display("d MMM")} - ${endDate?.display(if (isThisYear) "d MMM" else "d MMM yyyy")}"
                    }
                    else -> "${startDate?.display("d MMM yyyy")} - ${endDate?.display("d MMM yyyy")}"
                }
            }else{
                // Without an end date, a single date is shown month first, with the year only when
                // it is not the current year.
                if(year1==yearNow){
                    startDate?.display("MMM d") ?: ""
                } else{
                    startDate?.display("MMM d yyyy") ?: ""
                }
            }
        }else{
            return ""
        }
    }

    /**
     * Writes learning dates as day lists that end in one full date. Each yyyy-MM-dd entry is
     * compared only with the entry before it. For example, days 1, 2, 3 and 7 of one month trace
     * to 1 - 3, followed by the full date of day 7. A null or empty list gives an empty string.
     */
    fun setLearningDate(dateList: ArrayList<String>?): String {
        var convertDate = ""
        val formatter = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val formatterDay = SimpleDateFormat("d", Locale.getDefault())
        val formatterDate = SimpleDateFormat("d MMMM yyyy", Locale.getDefault())
        var isFirst = true
        if(dateList == null){
            return ""
        }else {
            dateList.forEachIndexed { index, date ->
                val oldDate = formatter.parse(date)
                if(index > 0) {
                    val oldpreviousDate = formatter.parse(dateList[index - 1])
                    if (isSameYear(oldpreviousDate, oldDate) && isSameMonth(oldpreviousDate, oldDate)) {
                        // When the second entry shares the first one's month, the full first date
                        // written at index 0 is discarded so the line can be rebuilt as a list of
                        // days.
                        if (index == 1) convertDate = ""
                        if (isTomorrow(oldpreviousDate, oldDate)) {
                            // isFirst marks the start of a run of consecutive days, so a run
                            // writes its first day and a dash once, and its last day is written
                            // when the run breaks.
                            if (isFirst) {
                                convertDate += "${formatterDay.format(oldpreviousDate)} - "
                                isFirst = false
                            }
                            if (index == (dateList.size - 1)) {
                                var daySingle = DateTimeUtils.convertDateFormatToDate(getDateTimeFormat(oldDate))
                                convertDate += "$daySingle"
                            }
                        } else {
                            // The day before the break is written with a comma, and isFirst is
                            // reset so the next run can open its own dash.
                            convertDate += "${formatterDay.format(oldpreviousDate)}, "
                            if (index == (dateList.size - 1)) {
                                var daySingle = DateTimeUtils.convertDateFormatToDate(getDateTimeFormat(oldDate))
                                convertDate += "$daySingle"
                            }
                            isFirst = true
                        }
                    } else {
                        // A change of month or year starts a new line, and only the final entry's
                        // full date is appended.
                        convertDate += if (index == (dateList.size - 1)) {
                            " \n " + DateTimeUtils.convertDateFormatToDate(getDateTimeFormat(oldDate))
                        } else {
                            "\n"
                        }
                        isFirst = true
                    }
                } else {
                    convertDate = DateTimeUtils.convertDateFormatToDate(getDateTimeFormat(oldDate))
                }
            }
            return convertDate
        }
    }
    /**
     * Compares only the month field, so the same month in different years matches;
     * isSameMonthAndYear also checks the year.
     */
    fun isSameMonth(date1: Date, date2: Date): Boolean {
        val calendar1 = Calendar.getInstance()
        val calendar2 = Calendar.getInstance()
        calendar1.time = date1
        calendar2.time = date2
        return calendar1[Calendar.MONTH] == calendar2[Calendar.MONTH]
    }
    /**
     * Compares day, month word and year of both wall-clock strings as printed by
     * convertDateFormatToDate, so it matches the same calendar day in the default zone. Either
     * string being empty gives false.
     */
    fun isSameDate(dateStart: String, dateEnd:String): Boolean {
        if(dateStart.isNotEmpty() && dateEnd.isNotEmpty()) {
            val dayStart = convertDateFormatToDate(dateStart).split(" ")[0].toInt()
            val monthStart = convertDateFormatToDate(dateStart).split(" ")[1]
            val yearStart = convertDateFormatToDate(dateStart).split(" ")[2]
            val dayEnd = convertDateFormatToDate(dateEnd).split(" ")[0].toInt()
            val monthEnd = convertDateFormatToDate(dateEnd).split(" ")[1]
            val yearEnd = convertDateFormatToDate(dateEnd).split(" ")[2]
            if(dayStart == dayEnd && monthStart == monthEnd && yearStart == yearEnd){
                return true
            }else{
                return false
            }
        }else{
            return false
        }

    }
    fun isSameMonthAndYear(date1: Date, date2: Date): Boolean {
        val calendar1 = Calendar.getInstance()
        val calendar2 = Calendar.getInstance()
        calendar1.time = date1
        calendar2.time = date2
        return calendar1[Calendar.YEAR] == calendar2[Calendar.YEAR] && calendar1[Calendar.MONTH] == calendar2[Calendar.MONTH]
    }
    /**
     * True once more than 600,000 ms (ten minutes) have passed since time. If toDate gives null,
     * the epoch is used instead, so the result is true.
     */
    fun isTenMinutesUpdate(time: String): Boolean {
        val currentTimeMillis = System.currentTimeMillis()
        val date = time.toDate()
        return 600000 < currentTimeMillis - (date?.time ?: 0L)
    }
    /**
     * Compares only day-of-month numbers, so the last day of one month and the first of the next
     * do not match. setLearningDate checks year and month before calling it.
     */
    fun isTomorrow(dateToday: Date, date2: Date): Boolean {
        val cal1 = Calendar.getInstance()
        cal1.setTime(dateToday)
        val cal2 = Calendar.getInstance()
        cal2.setTime(date2)
        return cal1[Calendar.DAY_OF_MONTH] + 1 == cal2[Calendar.DAY_OF_MONTH]
    }
    fun isSameYear(date1: Date, date2: Date): Boolean {
        val calendar1 = Calendar.getInstance()
        val calendar2 = Calendar.getInstance()
        calendar1.time = date1
        calendar2.time = date2
        return calendar1[Calendar.YEAR] == calendar2[Calendar.YEAR]
    }

    /**
     * Truncates toward zero, so 129,600 s gives 1 day.
     */
    fun convertDurationToDay(duration: Float): Int {
        return (duration / 86400).toInt()
    }

    fun convertDurationToDay(duration: Int): Int {
        return (duration / 86400)
    }

    /**
     * Rounds up, so 129,600 s gives 2 and exactly 86,400 gives 1.
     */
    fun convertDurationToDayCeil(duration: Float): Int {
        return Math.ceil((duration / 86400).toFloat().toDouble()).toFloat().toInt()
    }

    /**
     * Dividing by 86400f keeps the fraction for ceil; plain Int division would already have
     * truncated it.
     */
    fun convertDurationToDayCeil(duration: Int): Int {
        return Math.ceil((duration / 86400f).toDouble()).toFloat().toInt()
    }

    /**
     * Multiplying by 1000L makes the product a Long, so large second counts do not overflow Int.
     * Each start gets a new BooleanRef, which is handed to the timer together with durationSet and
     * tickWarning.
     */
    fun startTimeCountDown(mDataManager: DataManager, duration: Int, durationSet: Int, tvTimeCountDown: TextView, finish: () -> Unit, tickWarning: () -> Unit) {
        var isWarningTick = Ref.BooleanRef()
        countDownTimer = WarningCountDownTimer(tvTimeCountDown, mDataManager, durationSet, isWarningTick, tickWarning, finish, duration * 1000L).start()
    }

    /**
     * Merges the parts the two dates share. The same day gives one date, the same month gives d -
     * d, MMM and the year, the same year gives both day-month pairs and the year once, and
     * otherwise both dates are printed in full. Thai text uses display with isThai and a two-digit
     * yy year; English uses yyyy and puts the month first in the last two forms.
     */
    fun setDateStartToDateEnd(dateStart: java.util.Date, dateEnd: java.util.Date, lang:String): String{
        var startCal = Calendar.getInstance()
        var endCal = Calendar.getInstance()
        startCal.time = dateStart
        endCal.time = dateEnd

        val dayStart = startCal.get(Calendar.DAY_OF_YEAR)
        val dayEnd = endCal.get(Calendar.DAY_OF_YEAR)
        // DAY_OF_YEAR repeats every year, so sameDay also needs this year check.
        val yearStart = startCal.get(Calendar.YEAR) == endCal.get(Calendar.YEAR)
        val sameDay = dayStart == dayEnd && yearStart

        val monthStart = yearStart && startCal.get(Calendar.MONTH) == endCal.get(Calendar.MONTH)

        if (sameDay) {
            if( lang == "th"  ) {
                return "${dateEnd.display("d")}, ${dateEnd.display("MMM")} ${dateEnd.display("yy", isThai = true)}"
            }else {
                return "${dateEnd.display("d")}, ${dateEnd.display("MMM")} ${dateEnd.display("yyyy")}"
            }
        } else if (monthStart) {
            if( lang == "th"  ) {
                return "${dateStart.display("d")} - ${dateEnd.display("d")}, ${dateEnd.display("MMM")} ${dateEnd.display("yy", isThai = true)}"
            }else {
                return "${dateStart.display("d")} - ${dateEnd.display("d")}, ${dateEnd.display("MMM")} ${dateEnd.display("yyyy")}"
            }
        } else if (yearStart) {
            if( lang == "th"  ) {
                return "${dateStart.display("d MMM")} - ${dateEnd.display("d MMM")} ${dateEnd.display("yy", isThai = true)}"
            }else {
                return "${dateStart.display("MMM d")} - ${dateEnd.display("MMM d")}, ${dateEnd.display("yyyy")}"
            }
        } else {
            if( lang == "th"  ) {
                return  "${dateStart.display("d MMM yy", isThai = true)} - ${dateEnd.display("d MMM yy", isThai = true)}"
            }else {
                return "${dateStart.display("MMM d, yyyy")} - ${dateEnd.display("MMM d, yyyy")}"
            }

        }
    }

    /**
     * month is zero-based, as Calendar.set expects. The fields are read in the device default
     * zone, and the Z in the default pattern is a quoted literal written as is.
     */
    fun revertIsoDateTimeFormat(day: Int, month: Int, year: Int, hour: Int, minute: Int, format: String = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"):String{
        val calendar = Calendar.getInstance()
        calendar.set(year, month, day, hour, minute, 0)
        val outputFormatter = SimpleDateFormat(format, Locale.US)
        return outputFormatter.format(calendar.time)
    }

    /**
     * Instant.toString always writes UTC with a trailing Z and omits the fraction when it is zero.
     */
    fun Long.toIso8601(): String {
        return Instant.ofEpochMilli(this).toString()
    }

    /** The extension above in the plain form its caller uses. */
    @JvmName("toIso8601Of")
    fun toIso8601(millis: Long): String = millis.toIso8601()

    /**
     * The picked date as the form fields show it, dd-MM-yyyy. month is zero-based, as
     * DatePickerDialog and Calendar give it.
     */
    fun buildDateFormat(day: Int, month: Int, year: Int): String =
        String.format(Locale.US, "%02d-%02d-%04d", day, month + 1, year)

    /** The picked time as the form fields show it, HH:mm. */
    fun buildTimeFormat(hour: Int, minute: Int): String =
        String.format(Locale.US, "%02d:%02d", hour, minute)

    /**
     * The timer length is fixed at 60,000 ms; the new timer replaces the reference held in
     * countDownTimer.
     */
    fun startTimeCountDownResendForgotPassword(mDataManager: DataManager, tvTimeCountDown: TextView, finish: () -> Unit) {
        countDownTimer = ResendTimeCountDown(tvTimeCountDown, mDataManager, finish, 60000).start()
    }

    /**
     * typeFormat is meant to be one of the TYPE_COUNTDOWN patterns, and duration is in seconds,
     * converted to milliseconds for the timer.
     */
    fun startTimeCountDown(mDataManager: DataManager, duration: Int, tvTimeCountDown: TextView, typeFormat: String, textShow: String = "", finish: () -> Unit) {
        countDownTimer = FormatCountDownTimer(typeFormat, tvTimeCountDown, mDataManager, textShow, finish, duration * 1000L).start()
    }

    /**
     * Cancels only the most recently started timer and does nothing if none has been started.
     */
    fun stopTimeCountDown(){
        countDownTimer?.cancel()
    }
}
