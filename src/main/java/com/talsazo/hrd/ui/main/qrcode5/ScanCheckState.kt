/*
 * Pairs each check-in or check-out outcome with its lowercase string code.
 */
package com.talsazo.hrd.ui.main.qrcode5

enum class ScanCheckState(
    val type: String,
) {
    CHECK_IN_COMPLETE("check_in_complete"),
    CHECK_OUT_COMPLETE("check_out_complete"),
    ALREADY_CHECK_IN("already_check_in"),
    ALREADY_CHECK_OUT("already_check_out"),
}
