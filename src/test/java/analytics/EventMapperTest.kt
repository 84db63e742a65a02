/*
 * Checks what name and parameter give for two AnalyticEvent kinds. A select-item event is logged
 * under "select_content" with its id as item_name. A custom event is logged under its own id, with
 * time_stamp and user_id as parameters.
 */
package analytics

import org.junit.Assert.assertEquals
import org.junit.Test

class EventMapperTest {

    @Test
    fun selectItemSharesTheContentEventNameAndSendsItsIdAsItemName() {
        val event = AnalyticEvent.SelectItemEvent("btn_more")

        assertEquals("select_content", name(event))
        assertEquals(mapOf<String, Any>("item_name" to "btn_more"), parameter(event))
    }

    @Test
    fun customEventIsLoggedUnderItsOwnIdWithTimeAndUser() {
        val event = AnalyticEvent.CustomEvent("open_chat", "1700000000", "42")

        assertEquals("open_chat", name(event))
        assertEquals(mapOf<String, Any>("time_stamp" to "1700000000", "user_id" to "42"), parameter(event))
    }
}
