/*
 * Checks DateTimeUtils, MessageFormatHelper and the String and Date extensions. Most inputs are
 * built relative to the current clock and formatted as server strings, so the expected values hold
 * whenever the test runs. Unit words come from a Dictionary that reads the SharedPrefStore filled
 * through AppSettings.saveDict.
 */
package com.talsazo.hrd.util

import android.content.Context
import app.config.AppSettings
import app.config.SharedPrefStore
import com.talsazo.core.utils.extension.display
import com.talsazo.core.utils.extension.toDate
import com.talsazo.hrd.helper.MessageFormatHelper
import dictionary.Dictionary
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The dates the screens show and the time checks that open or close content. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DateRulesTest {

    /**
     * AppSettings writes and Dictionary reads this one store, so the saved dictionary is the one
     * the Dictionary finds.
     */
    private val store = SharedPrefStore(
        RuntimeEnvironment.getApplication().getSharedPreferences("date-test", Context.MODE_PRIVATE)
    )

    /** The server's local "yyyy-MM-dd HH:mm:ss" for now plus [millis]. */
    private fun fromNow(millis: Long) =
        SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(Date(System.currentTimeMillis() + millis))

    @Test
    fun timeAgoCountsInTheLargestWholeUnitAndAWeekOnShowsTheDate() {
        // Each unit holds a singular and a plural form split by a bar, and the count chooses
        // between them.
        AppSettings(store).saveDict(
            """{"just_now": "Just now", "min_ago_unit": "minute ago | minutes ago",
                "hr_ago_unit": "hour ago | hours ago", "day_ago_unit": "day ago | days ago"}"""
        )
        val dict = Dictionary(store)
        fun ago(millis: Long) = DateTimeUtils.getTimeAgo(dict, fromNow(-millis))

        assertEquals("Just now", ago(TimeUnit.SECONDS.toMillis(10)))
        // fromNow drops milliseconds, which can shorten the gap by up to 999 ms. The extra second
        // keeps it at five whole minutes, and likewise at three whole days below.
        assertEquals("5 minutes ago", ago(TimeUnit.MINUTES.toMillis(5) + 1000))
        // Ninety minutes shows as one hour because the part hour is dropped.
        assertEquals("1 hour ago", ago(TimeUnit.MINUTES.toMillis(90)))
        assertEquals("3 days ago", ago(TimeUnit.DAYS.toMillis(3) + 1000))
        val old = fromNow(-TimeUnit.DAYS.toMillis(10))
        // Ten days back is past the week limit, so the expected text is the date itself in the d
        // MMM yyyy, HH:mm form of the default locale.
        val shown = SimpleDateFormat("d MMM yyyy, HH:mm", Locale.getDefault())
            .format(SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(old)!!)
        assertEquals(shown, DateTimeUtils.getTimeAgo(dict, old))
        assertEquals("-", DateTimeUtils.getTimeAgo(dict, ""))
    }

    @Test
    fun aCountTheServerLeavesOutReadsAsZero() {
        // A null count reads as 0 and takes the plural. The upper-case variant capitalises the
        // word, and a count of 1 takes the singular.
        assertEquals("0 lessons", MessageFormatHelper.messageChoice("lesson | lessons", null))
        assertEquals("0 Lessons", MessageFormatHelper.messageChoiceWithUpperCase("lesson | lessons", null))
        assertEquals("1 lesson", MessageFormatHelper.messageChoice("lesson | lessons", 1))
    }

    @Test
    fun aServerTimeWithASpaceKeepsItsTime() {
        val parsed = "2024-03-05 14:30:00".toDate()!!
        assertEquals("2024-03-05 14:30:00", SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(parsed))
    }

    @Test
    fun daysLeftCountsAnyPartOfADayAsOneAndNothingOncePast() {
        // 36 hours ahead gives 2 and two hours ahead gives 1, since a part day counts as a whole
        // one; two hours past gives 0.
        assertEquals(2, DateTimeUtils.getDayLeft(fromNow(TimeUnit.HOURS.toMillis(36))))
        assertEquals(1, DateTimeUtils.getDayLeft(fromNow(TimeUnit.HOURS.toMillis(2))))
        assertEquals(0, DateTimeUtils.getDayLeft(fromNow(-TimeUnit.HOURS.toMillis(2))))
        // Between two given dates only whole days count.
        assertEquals(1, DateTimeUtils.getDayLeft("2026-01-02 12:00:00", "2026-01-01 00:00:00"))

        // An end the server gives in ISO time closes the content once it has passed.
        val iso = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US).apply { timeZone = java.util.TimeZone.getTimeZone("UTC") }
        val hourAgo = iso.format(Date(System.currentTimeMillis() - TimeUnit.HOURS.toMillis(1)))
        val inAnHour = iso.format(Date(System.currentTimeMillis() + TimeUnit.HOURS.toMillis(1)))
        // The times are in UTC with a Z suffix, one hour either side of now.
        assertTrue(DateTimeUtils.checkNowAfterDateTimeEnd(hourAgo))
        assertFalse(DateTimeUtils.checkNowAfterDateTimeEnd(inAnHour))
        assertTrue(DateTimeUtils.checkNowBeforeDateTimeStart(inAnHour))
        assertFalse(DateTimeUtils.checkNowBeforeDateTimeStart(hourAgo))
    }

    @Test
    fun aThaiDateInGmtShowsTheGmtDayAndHour() {
        val zone = TimeZone.getDefault()
        // Bangkok is set as the default zone so that only the GMT flag keeps the GMT day. The
        // finally block restores the zone for later tests.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Bangkok"))
        try {
            // 20:00 GMT on 31 December 2024 is already 1 January 2025 in Bangkok.
            val date = "2024-12-31T20:00:00Z".toDate("yyyy-MM-dd'T'HH:mm:ss'Z'", isGMT = true)!!
            // Thai display adds 543 to the year, so 2024 shows as 2567.
            assertEquals("31/12/2567 20:00", date.display("dd/MM/yyyy HH:mm", isGMT = true, isThai = true, locale = Locale.US))
        } finally {
            TimeZone.setDefault(zone)
        }
    }

    @Test
    fun thaiDatesShowTheBuddhistYear() {
        assertEquals("5 Mar 2024, 14:30", DateTimeUtils.convertDateFormateToDateTimeFormat("2024-03-05 14:30:00", Locale.ENGLISH))
        assertTrue(DateTimeUtils.convertDateFormateToDateTimeFormat("2024-03-05 14:30:00", Locale("th")).endsWith(" 2567, 14:30"))
    }

    @Test
    fun aRunOfLearningDaysShowsItsFirstDayOnce() {
        // Three consecutive days show as the first and last day numbers, with the month and year
        // written once.
        assertEquals("5 - 7 Mar 2024", DateTimeUtils.setLearningDate(arrayListOf("2024-03-05", "2024-03-06", "2024-03-07")))
    }
}
