package com.talsazo.hrd.ui.main.content.minor.material.activity.type.vdo

import com.talsazo.hrd.databinding.ActivityMaterialVdoAudioBinding
import com.talsazo.hrd.extension.gone
import com.talsazo.hrd.extension.visible
import kotlinx.coroutines.delay

/**
 * Shows the learning-detect size overlay, then fades it out step by step and hides it.
 */
suspend fun fadeLearningDetect(binding: ActivityMaterialVdoAudioBinding) {
    binding.clLearningDetectSize.apply {
        alpha = 1f
        visible()
    }
    delay(2_500)
    // Roughly ten 0.1 steps at 50 ms each, so the fade takes about half a second after the 2.5 s
    // hold.
    while (binding.clLearningDetectSize.alpha > 0f) {
        delay(50)
        binding.clLearningDetectSize.apply {
            alpha -= 0.1f
        }
    }
    binding.clLearningDetectSize.apply {
        gone()
    }
}
