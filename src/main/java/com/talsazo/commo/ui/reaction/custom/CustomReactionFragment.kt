/*
 * Lets the user edit their quick reaction list. observer() registers for results and then fetches
 * the saved reactions, and each result replaces tempData and the adapter's contents. Tapping an
 * emoji hides the hint and the reaction strip and opens CustomReactionDialog on that index.
 * Dismissing the dialog shows them again, and a pick from the dialog refills the adapter. Apply
 * sends tempData to updateReaction, a non-null updateReactionEvent then closes the activity, and
 * Reset reloads DEFAULT_REACTION.
 */
package com.talsazo.commo.ui.reaction.custom

import app.config.ConfigStore
import dictionary.Dictionary
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.talsazo.commo.R
import com.talsazo.commo.databinding.FragmentCustomReactionBinding
import com.talsazo.commo.ui.reaction.adapter.ReactionAdapter
import com.talsazo.commo.ui.reaction.dialog.CustomReactionDialog
import com.talsazo.commo.ui.reaction.dialog.ReactionMoreDialog
import com.talsazo.commo.ui.reaction.viewmodel.ReactionViewModel
import com.talsazo.core.base.BaseBindingFragment
import com.talsazo.core.base.BaseViewModel2
import com.talsazo.core.utils.extension.observe
import com.talsazo.core.utils.extension.setBackgroundTintListExt
import com.talsazo.core.utils.extension.setOnDelayClickable
import com.talsazo.core.utils.extension.setTextColorExt
import com.google.android.material.button.MaterialButton
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class CustomReactionFragment : BaseBindingFragment<FragmentCustomReactionBinding>() {

    companion object {
        /**
         * Seven emoji are used by Reset, and they pass through handleReaction so they become
         * tempData as well.
         */
        private val DEFAULT_REACTION = listOf(
            "❤️", "👍", "👎", "🤣", "😭", "🥺", "😮"
        )
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentCustomReactionBinding {
        return FragmentCustomReactionBinding.inflate(inflater, container, false)
    }

    private val pref: ConfigStore by inject()
    private val dict: Dictionary by inject()

    private val reactionViewModel: ReactionViewModel by viewModel()

    /**
     * This is the list Apply sends, and the same list object is given to CustomReactionDialog as
     * emojiList.
     */
    private var tempData = mutableListOf<String>()

    /**
     * Clearing first makes each call a full replacement, and null data leaves both tempData and
     * the adapter empty.
     */
    fun handleReaction(data: List<String>?) {
        tempData.clear()
        tempData.addAll(data ?: emptyList())
        reactionAdapter.clear()
        reactionAdapter.addAll(tempData)
    }

    /**
     * Any non-null value closes the activity, including 0, while null is ignored.
     */
    fun handleUpdateReactionEvent(data: Long?) {
        if (data != null) {
            requireActivity().finish()
        }
    }

    private fun setupToolbar() {
        binding.btnBack.setOnDelayClickable {
            requireActivity().onBackPressed()
        }
        binding.tvTitle.setText(dict.getDict(key = "chat_custom_reaction_title"))
    }

    /**
     * Being lazy, the adapter is first built in setupReaction, after the binding exists.
     * onSelectMore does nothing in this mode.
     */
    private val reactionAdapter: ReactionAdapter by lazy {
        ReactionAdapter(mode = ReactionAdapter.CUSTOM_MODE, onSelectReact = { index, emoji ->
            binding.tvHint.isGone = true
            binding.viewReaction.root.isGone = true
            val customDialog = CustomReactionDialog(
                emojiList = tempData,
                selectedPosition = index,
                emojiSelected = emoji,
                listener = customReactionListener
            )
            customDialog.show(parentFragmentManager, ReactionMoreDialog::class.java.name)
        }, onSelectMore = {

        })
    }

    private val customReactionListener = object : CustomReactionDialog.Listener {
        override fun onDismiss() {
            binding.tvHint.isVisible = true
            binding.viewReaction.root.isVisible = true
        }

        override fun onSelectEmoji(data: List<String>) {
            reactionAdapter.clear()
            reactionAdapter.addAll(data)
        }
    }

    private fun setupReaction() {
        binding.viewReaction.apply {
            rvReaction.adapter = reactionAdapter
        }
    }

    private fun setupHint() {
        binding.tvHint.apply {
            setTextColorExt(R.color.global_color_neutral_grey_500)
            text = dict.getDict(key = "chat_custom_reaction_hint")
        }
    }

    private fun setupButton(): MaterialButton {
        binding.btnApply.apply {
            text = dict.getDict(key = "chat_custom_reaction_apply")
            // The Apply button is tinted with the configured primary colour.
            setBackgroundTintListExt(pref.globalColorPrimary)
            setOnDelayClickable {
                // The result comes back through updateReactionEvent, which is observed in
                // observer().
                reactionViewModel.input.updateReaction(reaction = tempData)
            }
        }
        // The method returns the Reset button, and initView ignores that return value.
        return binding.btnReset.apply {
            text = dict.getDict(key = "chat_custom_reaction_reset")
            setOnDelayClickable {
                // Reset changes only the local list; nothing is saved until Apply is pressed.
                handleReaction(DEFAULT_REACTION)
            }
        }
    }

    override fun getViewModels(): List<BaseViewModel2> {
        return listOf(reactionViewModel)
    }

    override fun initView() {
        super.initView()
        setupToolbar()
        setupReaction()
        setupHint()
        setupButton()
    }

    override fun observer() {
        super.observer()
        observe(reactionViewModel.reaction, ::handleReaction)
        observe(reactionViewModel.updateReactionEvent, ::handleUpdateReactionEvent)
        // The fetch is started after both observers are registered, so its result reaches
        // handleReaction.
        reactionViewModel.input.fetchReaction()
    }

}
