package com.talsazo.hrd.helper

import android.widget.EditText
import com.talsazo.hrd.util.HtmlUtils
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The rules behind two text entries: a discussion post is limited by the text it shows, not by
 * its markup, and a number field of a learning request takes a decimal number only.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TextEntryRulesTest {

    @Test
    fun discussionTextCountsOnlyWhatItShows() {
        assertEquals(2, HtmlUtils.getStringWithoutHtml("<b>hi</b>").length)
        assertEquals("Tom & Jerry", HtmlUtils.getStringWithoutHtml("<p>Tom &amp; <i>Jerry</i></p>"))
    }

    @Test
    fun numberFieldTakesDigitsAndOneDecimalPoint() {
        val field = EditText(RuntimeEnvironment.getApplication())
        field.filters = arrayOf(DecimalInputFilter())

        field.setText("12")
        field.text.append(".5")
        field.text.append("a")
        field.text.append(".")
        field.text.append("0")

        assertEquals("12.50", field.text.toString())
        field.setText("")
        field.text.append("1,000")
        // the grouping commas the amount fields write stay
        assertEquals("1,000", field.text.toString())
    }
}
