/*
 * Declares one callback that receives a content id, a content type code and an enrolled flag.
 */
package com.talsazo.hrd.ui.main.play

interface OnChallengeDetailDashboardListener {

    fun onChallengeDetailDashboardItemClick(
        contentId: Int,
        contentTypeCode: String,
        isEnrolled: Boolean,
    )
}
