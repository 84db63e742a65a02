/*
 * Checks, under Robolectric, two things on the main screen that a signed-in account reaches.
 * First, the header icons, found by content description, draw a picture and open their activity
 * when clicked. Second, the Continue tab's unchecked filter chips keep a text contrast of at least
 * 4.5 against their background. Each test first calls main(), which starts a backend from
 * start.json, stores it in server so tearDown can stop it, signs in account 1 and launches until
 * MainActivity.
 */
package com.talsazo.hrd.start

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import backend.BackendServer
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.talsazo.hrd.R
import com.talsazo.hrd.ui.main.MainActivity
import com.talsazo.hrd.ui.main.calendar5.Calendar5Activity
import com.talsazo.hrd.ui.main.menu.notification.NotificationActivity
import com.talsazo.hrd.ui.main.qrcode5.QrCodeActivity
import com.talsazo.hrd.util.NavigationMenu
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/**
 * Controls a user can see: the main screen's header icons show a picture and their word, and open
 * their screens when tapped; the Continue tab's filter chips keep their text readable.
 */
@RunWith(RobolectricTestRunner::class)
class ControlsJobsTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun host() = StartPath.installHost()
    }

    /**
     * Nullable so tearDown still runs when a test failed before main() started a backend.
     */
    private var server: BackendServer? = null

    @After
    fun tearDown() {
        server?.stop()
        StartPath.tearDown()
    }

    private fun main(): Activity {
        val backend = StartPath.backend("/backend/start.json").also { server = it; StartPath.pointAt(it) }
        StartPath.signedIn(backend, 1)
        val main = StartPath.launch(until = { it is MainActivity })
        assertTrue("reached ${main.javaClass.simpleName}", main is MainActivity)
        return main
    }

    /** The shown view whose word (content description) is [word]. */
    private fun control(view: View, word: String): View? = when {
        // A hidden view cuts off its whole subtree, so a matching description inside it never
        // counts.
        !view.isShown -> null
        view.contentDescription?.toString() == word -> view
        // Depth-first in child order: the first match wins, and the result is null when none is
        // found.
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { control(view.getChildAt(it), word) }
        else -> null
    }

    @Test
    fun theHomeHeadersCalendarNotificationsAndQrCodeShowAPictureAndOpenTheirScreens() {
        val main = main()
        for ((word, screen) in listOf("Calendar" to Calendar5Activity::class.java, "Notifications" to NotificationActivity::class.java, "QR code" to QrCodeActivity::class.java)) {
            // The lookup runs again after the wait, so the cast below sees the view the wait found
            // shown.
            StartPath.await { control(main.window.decorView, word) != null }
            val icon = control(main.window.decorView, word) as? ImageView ?: throw AssertionError("no control \"$word\" shown on the Home tab")
            val picture = icon.drawable
            // intrinsicWidth above 0 rejects an empty drawable, and a non-zero width and height
            // mean the view got room in layout.
            assertTrue("\"$word\" shows no picture", picture != null && picture.intrinsicWidth > 0 && icon.width > 0 && icon.height > 0)
            icon.performClick()
            // The assertion after follow names the screen that was actually reached if it is not
            // the expected class.
            val opened = StartPath.follow(main, until = { screen.isInstance(it) })
            assertTrue("\"$word\" opened ${opened.javaClass.simpleName}", screen.isInstance(opened))
        }
    }

    @Test
    fun theContinueTabsUnselectedFilterChipsTextReadsOnTheirBackground() {
        val main = main()
        // The main screen opens on the Home tab first; the user then picks Continue.
        StartPath.await { control(main.window.decorView, "Calendar") != null }
        StartPath.selectTab(main, NavigationMenu.CONTINUE)
        // Waiting for more than one chip leaves room for an unchecked chip beside a checked one.
        StartPath.await { main.findViewById<ChipGroup>(R.id.chipGroup)?.let { it.childCount > 1 } == true }
        val chips = main.findViewById<ChipGroup>(R.id.chipGroup).let { group -> (0 until group.childCount).map { group.getChildAt(it) as Chip } }
        val unselected = chips.filter { !it.isChecked }
        assertTrue("no unselected chip among ${chips.map { it.text }}", unselected.isNotEmpty())
        for (chip in unselected) {
            // The `!!` fails the test when a chip has no background color list; the contrast uses
            // that list's default color.
            val contrast = StartPath.contrast(chip.currentTextColor, chip.chipBackgroundColor!!.defaultColor)
            assertTrue("\"${chip.text}\" has contrast $contrast", contrast >= 4.5)
        }
    }
}
