/*
 * Lists course slot states, each carrying a fixed integer code.
 */
package com.talsazo.hrd.util

enum class CourseSlotStatus(val value: Int) {
    FAIL(-5),
    EXPIRED(-2),
    NOT_START(0),
    IN_PROGRESS(21),
    VERIFYING(22),
    COMPLETE(30)
}
