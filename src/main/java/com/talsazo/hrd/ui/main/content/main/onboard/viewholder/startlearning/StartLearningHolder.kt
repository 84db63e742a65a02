/*
 * A fixed onboarding row shows a start-learning heading, a description and an icon. The text comes
 * from the injected Dictionary, and the heading and icon are tinted with ConfigStore's primary
 * color. The views are filled once, when the holder is constructed, and never again for a
 * position.
 */
package com.talsazo.hrd.ui.main.content.main.onboard.viewholder.startlearning

import dictionary.Dictionary
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.config.ConfigStore
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.hrd.databinding.VhOnboardStartLearningBinding
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class StartLearningHolder(
    private val binding: VhOnboardStartLearningBinding,
) : RecyclerView.ViewHolder(binding.root), KoinComponent {

    /**
     * Both fields are lazy Koin lookups, resolved the first time setView reads them during init.
     */
    private val dict: Dictionary by inject()
    private val pref: ConfigStore by inject()

    /**
     * The row's content does not depend on a position, so there is no bind method and filling the
     * views at construction is enough.
     */
    init {
        setView()
    }

    /**
     * Pre: -
     * Post: Initialize views on [StartLearningHolder]
     */
    fun setView() {
        binding.tvStartLearning.apply {
            text = dict.getDict("start_learning")
            setTextColorExt(pref.globalColorPrimary)
        }
        binding.tvStartLearningDesc.text = dict.getDict("start_learning_desc")
        // Color.parseColor throws IllegalArgumentException if globalColorPrimary is not a color
        // string it recognizes.
        binding.imgStartLearning.setColorFilter(Color.parseColor(pref.globalColorPrimary))
    }

    companion object {
        /**
         * Pre: [ViewGroup]
         * Post: Create new instance of [StartLearningHolder] on [StartLearningHolder]
         */
        fun from(parent: ViewGroup): StartLearningHolder = StartLearningHolder(
            VhOnboardStartLearningBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }
}
