/*
 * Checks AppSettings over a real SharedPreferences file under Robolectric. It covers feature flags
 * parsed from a saved config JSON, with defaults for keys that are absent, and locale lists given
 * either as an array or as a comma-separated string. It also covers a capability switch fixed when
 * an instance is built, tokens stored encrypted, and stored switches and the cluster URL. Every
 * test goes through the same SharedPrefStore over the "settings-test" file.
 */
package app.config

import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AppSettingsTest {

    private val preferences = RuntimeEnvironment.getApplication()
        .getSharedPreferences("settings-test", Context.MODE_PRIVATE)
    private val store = SharedPrefStore(preferences)

    /**
     * Builds one config entry in the server's shape. The value is inserted raw, so a string value
     * must bring its own quotes. For example, flag(1, "Integer") gives {"type_display": "Integer",
     * "value": 1}.
     */
    private fun flag(value: Any, type: String = "Boolean") = """{"type_display": "$type", "value": $value}"""

    @Test
    fun featureFlagsComeFromTheSavedConfig() {
        val settings = AppSettings(store)
        // Because flag inserts values unquoted, the locale entry here is a real JSON array, and
        // the grow-plan entry is the number 1 typed "Integer".
        settings.saveConfigJson(
            """{"search-live-enable": ${flag(false)},
                "material-external-video-vimeo-is-enabled": ${flag(true)},
                "grow-plan-is-enable": ${flag(1, "Integer")},
                "config-locale": ${flag("[\"th\", \"en\"]", "List")}}"""
        )

        assertFalse(settings.isSearchLiveEnable())
        // Search tabs are on unless the config turns them off; vimeo is off unless turned on.
        assertTrue(settings.isSearchCourseEnable())
        assertTrue(settings.isVimeoEnabled())
        assertFalse(settings.isMaterialVideoIsEnabled())
        // An "Integer" entry is not a flag.
        assertFalse(settings.isGrowPlanEnable())
        assertEquals(listOf("th", "en"), settings.getConfigLocale())

        // A newly saved config replaces the one read before.
        settings.saveConfigJson("""{"search-live-enable": ${flag(true)}}""")
        assertTrue(settings.isSearchLiveEnable())
        // The new config has no vimeo key, so vimeo reads as its default, off, again.
        assertFalse(settings.isVimeoEnabled())
    }

    @Test
    fun aCommaSeparatedLocaleEntryGivesEachLocale() {
        val settings = AppSettings(store)
        // Here the value is the single JSON string "th,en", and getConfigLocale splits it on the
        // comma.
        settings.saveConfigJson("""{"config-locale": ${flag("\"th,en\"", "String")}}""")

        assertEquals(listOf("th", "en"), settings.getConfigLocale())
    }

    @Test
    fun capabilityCountsOnlyWithCompetencyAndIsFixedAtCreation() {
        // Each AppSettings works out its capability switch when it is created. In this first
        // config capability is on, but competency is off, so the next instance reports false.
        AppSettings(store).saveConfigJson(
            """{"grow-competency-is-enable": ${flag(false)}, "people-capability-is-enable": ${flag(true)}}"""
        )
        assertFalse(AppSettings(store).isEnableCapability())

        AppSettings(store).saveConfigJson(
            """{"grow-competency-is-enable": ${flag(true)}, "people-capability-is-enable": ${flag(true)}}"""
        )
        val settings = AppSettings(store)
        assertTrue(settings.isEnableCapability())

        // Saving competency off changes getEnableCompetency at once. isEnableCapability keeps the
        // true that this instance computed when it was created.
        settings.saveConfigJson("""{"grow-competency-is-enable": ${flag(false)}}""")
        assertFalse(settings.getEnableCompetency())
        assertTrue(settings.isEnableCapability())
    }

    @Test
    fun tokensAreStoredEncryptedAndReadBack() {
        val settings = AppSettings(store)
        // Before any token is set, the getter gives an empty string rather than null.
        assertEquals("", settings.getAccessToken())
        settings.setAccessToken("access-1")
        settings.setRefreshToken("refresh-1")

        // The raw preference under "access_token" differs from the plain token, so the token is
        // not stored as given.
        assertNotEquals("access-1", preferences.getString("access_token", null))
        assertEquals("access-1", settings.getAccessToken())
        assertEquals("refresh-1", settings.getRefreshToken())
        // The data layer reads the same keys through the String extensions.
        assertEquals("access-1", preferences.getString("access_token", null).decrypted())
    }

    @Test
    fun storedSwitchesAndClusterUrlReadBack() {
        val settings = AppSettings(store)
        settings.setPreviewGIF(true)
        settings.setGrowPlanIsEnable(true)
        settings.setClusterUrl("tenant.example.com")

        assertTrue(settings.isPreviewGIF())
        // Preview sticker was never set, so it reads false.
        assertFalse(settings.isPreviewSticker())
        assertTrue(settings.isGrowPlanIsEnable())
        // The cluster is given as a domain and kept as its API root.
        assertEquals("https://tenant.example.com/api/", settings.getClusterUrl())

        // After clearing, the cluster URL reads as an empty string instead of the last API root.
        settings.clearClusterBaseUrlPath()
        assertEquals("", settings.getClusterUrl())
    }
}
