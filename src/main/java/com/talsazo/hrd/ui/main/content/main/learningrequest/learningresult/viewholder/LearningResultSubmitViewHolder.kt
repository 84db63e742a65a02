/*
 * Binds the bottom row of the learning-result list, which has a submit button and a clear-all
 * button. Both labels come from the dictionary and both buttons are tinted with the global primary
 * color from the config store. Taps are forwarded to the shared event interface as onSubmitClicked
 * or onClearAllClicked, and the holder keeps no state of its own. Clear all is only shown while
 * the learning result has uploads.
 */
package com.talsazo.hrd.ui.main.content.main.learningrequest.learningresult.viewholder

import dictionary.Dictionary
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.config.ConfigStore
import com.talsazo.core.utils.extension.setBackgroundTintListExt
import com.talsazo.core.utils.extension.setOnDelayClickable
import com.talsazo.hrd.base.BaseItemViewHolder
import com.talsazo.hrd.data.model.ui.learningresult.LearningResultModel
import com.talsazo.hrd.databinding.VhLearningResultSubmitBinding
import com.talsazo.hrd.ui.main.content.main.learningrequest.learningresult.interfaces.LearningResultEvent
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class LearningResultSubmitViewHolder constructor(
    private val binding: VhLearningResultSubmitBinding,
    private val onLearningEvent: LearningResultEvent
) : BaseItemViewHolder<LearningResultModel>(binding.root),
    KoinComponent {

    /**
     * The dictionary and config store are resolved lazily through Koin when fillDataNonNull first
     * touches them.
     */
    private val dict by inject<Dictionary>()
    private val pref by inject<ConfigStore>()

    override fun fillDataNonNull(data: LearningResultModel, position: Int) {
        with(binding) {
            // Clear all is hidden when upload_list is null or empty, and shown otherwise.
            btnClear.visibility =
                if (data.learningResult.upload_list.isNullOrEmpty()) View.GONE else View.VISIBLE

            with(btnSubmit) {
                text = dict.getDict("submit")
                // Click handlers are set again on every bind, so a recycled holder always reports
                // to the callback it was created with.
                setOnDelayClickable {
                    onLearningEvent.onSubmitClicked()
                }
                setBackgroundTintListExt(pref.getGlobalColorPrimary())
            }

            with(btnClear) {
                text = dict.getDict("clear_all")
                setOnDelayClickable {
                    onLearningEvent.onClearAllClicked()
                }
                setBackgroundTintListExt(pref.getGlobalColorPrimary())
            }
        }
    }

    companion object {
        /**
         * The view is inflated against the parent without being attached, and the caller adds it
         * to the list.
         */
        fun create(parent: ViewGroup, onLearningEvent: LearningResultEvent): BaseItemViewHolder<LearningResultModel> =
            LearningResultSubmitViewHolder(
                VhLearningResultSubmitBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent, false
                ), onLearningEvent
            )
    }

}
