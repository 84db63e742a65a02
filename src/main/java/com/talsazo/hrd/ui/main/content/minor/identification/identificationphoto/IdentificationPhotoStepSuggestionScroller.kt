/*
 * Endless auto-scroll for the suggestion list. It jumps to the first item, then every 3 seconds
 * smooth-scrolls to the item after the activity's current suggestion index. It wraps to 0 when
 * that index is 3 or more, or null. It runs until its coroutine is cancelled during a delay.
 */
package com.talsazo.hrd.ui.main.content.minor.identification.identificationphoto

import com.talsazo.hrd.databinding.ActivityIdentificationCameraBinding
import kotlinx.coroutines.delay

class IdentificationPhotoStepSuggestionScroller(
    private val binding: ActivityIdentificationCameraBinding,
    private val activity: IdentificationPhotoCameraActivity,
) {
    suspend fun run() {
        binding.recyclerView.scrollToPosition(0)
        for (i in 0 until Int.MAX_VALUE) {
            delay(3000)
            binding.recyclerView.smoothScrollToPosition(
                activity.currentStepSuggestionIndex?.let {
                    // For example, index 2 scrolls to 3, and index 3 goes back to 0.
                    if (it >= 3) {
                        0
                    } else {
                        it + 1
                    }
                } ?: run {
                    0
                },
            )
        }
    }
}
