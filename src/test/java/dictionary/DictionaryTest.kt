/*
 * Checks Dictionary lookups against text saved through AppSettings.saveDict into the same
 * SharedPrefStore. getDict falls back to the key itself, getDictWithChoice picks one of the forms
 * split on "|", and the super_admin flag shows keys instead of text.
 */
package dictionary

import android.content.Context
import app.config.AppSettings
import app.config.SharedPrefStore
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DictionaryTest {

    private val store = SharedPrefStore(
        RuntimeEnvironment.getApplication().getSharedPreferences("dictionary-test", Context.MODE_PRIVATE)
    )
    /**
     * Built on the same store that download writes to, so a saved dictionary is seen without
     * rebuilding it.
     */
    private val dictionary = Dictionary(store)

    private fun download(json: String) = AppSettings(store).saveDict(json)

    @Test
    fun looksUpTheDownloadedDictionaryAndFallsBackToTheKey() {
        // Before any download every text is its key.
        assertEquals("ok", dictionary.getDict("ok"))

        download("""{"ok": "OK", "member_unit": "member|members"}""")
        assertEquals("OK", dictionary.getDict("ok"))
        // A key missing from the dictionary answers itself.
        assertEquals("not_there", dictionary.getDict("not_there"))

        // A newer download is used at once.
        download("""{"ok": "Okay"}""")
        // The second download replaces the first.
        assertEquals("Okay", dictionary.getDict("ok"))
    }

    @Test
    fun superAdminsSeeTheKeys() {
        download("""{"ok": "OK"}""")
        // Set after the download, so the keys show even though a translation exists.
        store.putBoolean("super_admin", true)

        assertEquals("ok", dictionary.getDict("ok"))
        assertEquals("ok", dictionary.getDictWithChoice("ok", 1))
    }

    @Test
    fun choicePicksOneOfTheFormsSeparatedByBars() {
        // The spaces around the bar are trimmed, as the expected "member" and "members" show.
        download("""{"member_unit": "member | members", "views": "views"}""")

        assertEquals("member", dictionary.getDictWithChoice("member_unit", 0))
        assertEquals("members", dictionary.getDictWithChoice("member_unit", 1))
        // Past the last form, the last one.
        assertEquals("members", dictionary.getDictWithChoice("member_unit", 2))
        // One form serves every choice, and a missing key is its own text.
        assertEquals("views", dictionary.getDictWithChoice("views", 1))
        assertEquals("badge_unit", dictionary.getDictWithChoice("badge_unit", 0))
    }
}
