/*
 * Builds Transaction and Slot records from server-shaped JSON with Gson, then checks
 * EnrollUtils.isEnrolled and MaterialUtils.getIsPreviewAndDependencyCase against them.
 * AndroidKeyStoreStandIn is installed once before the class runs, and Koin is stopped after each
 * test.
 */
package com.talsazo.hrd.util

import com.google.gson.Gson
import com.talsazo.hrd.data.model.response.success.material.Slot
import com.talsazo.hrd.data.model.response.success.transaction.Transaction
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import keystore.AndroidKeyStoreStandIn
import org.junit.After
import org.junit.BeforeClass
import org.junit.Test
import org.koin.core.context.stopKoin
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The rules the course screens rest on, with records shaped as the server sends them: which
 * enrolment counts as enrolled, and which curriculum slots open (a slot whose prerequisite slot is
 * not complete stays locked; before enrolling only preview slots open).
 */
@RunWith(RobolectricTestRunner::class)
class CourseSlotRulesTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun host() = AndroidKeyStoreStandIn.install()
    }

    // BaseApplication starts Koin again for the next test's application.
    @After
    fun tearDown() = stopKoin()

    /**
     * Only id and status come from the JSON.
     */
    private fun transaction(status: Int): Transaction = Gson().fromJson("""{"id": 1, "status": $status}""", Transaction::class.java)

    /**
     * Gives an empty dependency_list when no status is passed; otherwise it gives one prerequisite
     * slot whose progress carries that status.
     */
    private fun slot(preview: Boolean, dependencyStatus: Int? = null): Slot = Gson().fromJson(
        """{"id": 2, "name": "Quiz", "is_preview": $preview, "dependency_list": ${
            if (dependencyStatus == null) "[]" else """[{"id": 1, "name": "Handbook", "progress": {"status": $dependencyStatus}}]"""
        }}""", Slot::class.java
    )

    @Test
    fun anEnrolmentCountsOnceItSucceededOrExpiredNotWhileItWaits() {
        // Statuses 0 and -2 count as enrolled, 1 and 3 do not, and neither does a null
        // transaction.
        assertTrue(EnrollUtils.isEnrolled(transaction(0)))
        assertTrue(EnrollUtils.isEnrolled(transaction(-2)))
        assertFalse(EnrollUtils.isEnrolled(transaction(1)))
        assertFalse(EnrollUtils.isEnrolled(transaction(3)))
        assertFalse(EnrollUtils.isEnrolled(null))
    }

    @Test
    fun aSlotOpensWhenItsPrerequisiteSlotIsCompleteAndOnlyPreviewSlotsOpenBeforeEnrolling() {
        val enrolled = transaction(0)
        // When enrolled, a slot with no prerequisite and one whose prerequisite has status 30 both
        // give case 4, while status 2 gives 5. When not enrolled, a preview slot gives 1 and a
        // non-preview slot gives 3.
        assertEquals(4, MaterialUtils.getIsPreviewAndDependencyCase(slot(preview = false), enrolled))
        assertEquals(5, MaterialUtils.getIsPreviewAndDependencyCase(slot(preview = false, dependencyStatus = 2), enrolled))
        assertEquals(4, MaterialUtils.getIsPreviewAndDependencyCase(slot(preview = false, dependencyStatus = 30), enrolled))
        assertEquals(1, MaterialUtils.getIsPreviewAndDependencyCase(slot(preview = true), null))
        assertEquals(3, MaterialUtils.getIsPreviewAndDependencyCase(slot(preview = false), null))
    }

    @Test
    fun aSlotStaysLockedWhileItsPrerequisiteSlotHasNoProgressYet() {
        val slot = Gson().fromJson("""{"id": 2, "dependency_list": [{"id": 1, "name": "Handbook"}]}""", Slot::class.java)
        // A prerequisite with no progress object gives 5, the same case as status 2 above.
        assertEquals(5, MaterialUtils.getIsPreviewAndDependencyCase(slot, transaction(0)))
    }
}
