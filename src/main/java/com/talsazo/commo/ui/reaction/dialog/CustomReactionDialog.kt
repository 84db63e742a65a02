/*
 * A full-screen dialog for replacing one slot in a row of reaction emojis with an emoji chosen
 * from an embedded emoji picker. ReactionAdapter shows emojiList and focuses the slot at
 * selectedPosition. Tapping a slot moves the focus there. Picking an emoji in EmojiFragment
 * overwrites the focused slot in emojiList, rebuilds the adapter and reports the list to the
 * listener. The top bar switches the sheet between half and full size, and selecting a slot or an
 * emoji brings it back to half size.
 */
package com.talsazo.commo.ui.reaction.dialog

import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import com.talsazo.commo.R
import com.talsazo.commo.databinding.DialogCustomReactionBinding
import com.talsazo.commo.model.ui.EmojiModel
import com.talsazo.commo.ui.keyboard.SpacialKeyboard
import com.talsazo.commo.ui.keyboard.view.EmojiFragment
import com.talsazo.commo.ui.reaction.adapter.ReactionAdapter
import com.talsazo.core.base.BaseBindingDialogFragment

class CustomReactionDialog(
    private val emojiList: MutableList<String>,
    private val selectedPosition: Int,
    private val emojiSelected: String,
    private val listener: Listener
) :
    BaseBindingDialogFragment<DialogCustomReactionBinding>() {

    /**
     * Lazy so that the click lambda can refer to reactionAdapter itself; the tapped position
     * becomes the slot the next picked emoji replaces.
     */
    private val reactionAdapter: ReactionAdapter by lazy {
        ReactionAdapter(
            ReactionAdapter.FOCUS_MODE,
            { position, data: String ->
                setHalfSize()
                reactionAdapter.selectedPosition = position
            },
            {}
        )
    }

    private val emojiListener = object : SpacialKeyboard.EmojiListener() {
        override fun onSelectEmoji(emojiModel: EmojiModel) {
            setHalfSize()
            val emoji = emojiModel.emoji
            // A null emoji changes nothing, though the sheet has already returned to half size.
            if (emoji != null) {
                // Replace the emoji at the selected slot with the picked one
                val position = reactionAdapter.selectedPosition
                // Removing and then inserting at the same index keeps the size and order, e.g. [a,
                // b, c] at position 1 with x picked gives [a, x, c]. The position must be a valid
                // index, or removeAt throws IndexOutOfBoundsException.
                emojiList.removeAt(position)
                emojiList.add(position, emoji)
                reactionAdapter.selected = emoji
                // The rows are rebuilt from the updated list rather than patched.
                reactionAdapter.clear()
                reactionAdapter.addAll(emojiList)
                // The listener receives the same list instance that was passed into the
                // constructor, now changed in place.
                listener.onSelectEmoji(emojiList)
            }
        }
    }

    /**
     * False keeps the spacer visible, so the sheet sits at half height.
     */
    private var isFullSize = false

    override fun getViewBinding(): DialogCustomReactionBinding {
        return DialogCustomReactionBinding.inflate(layoutInflater)
    }

    override fun initView() {
        super.initView()
        binding.layoutForDismiss.setOnClickListener {
            dismiss()
        }
        setupRecyclerView()
        setBottomSheet()
    }

    private fun setBottomSheet() {
        val layoutSheet = binding.layoutSheet
        childFragmentManager.beginTransaction().apply {
            // Passing emojiListener routes picks from the fragment back into onSelectEmoji above.
            add(R.id.fragmentContainer, EmojiFragment(emojiListener,EmojiFragment.CUSTOM_REACTION))
            commit()
        }
        layoutSheet.viewTopBar.setOnClickListener {
            if (isFullSize) setHalfSize()
            else setFullSize()
        }
    }


    private fun setFullSize() {
        isFullSize = true
        updateSize()
    }

    private fun setHalfSize() {
        isFullSize = false
        updateSize()
    }

    private fun setupRecyclerView() {
        binding.viewReaction.rvReaction.adapter = reactionAdapter
        reactionAdapter.selectedPosition = selectedPosition
        reactionAdapter.selected = emojiSelected
        reactionAdapter.addAll(emojiList)
    }

    private fun updateSize() {
        // Hiding the spacer lets the sheet take its space.
        binding.layoutSheet.layoutInvisible.visibility = if (isFullSize) View.GONE else View.VISIBLE
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        listener.onDismiss()
    }

    override fun onStart() {
        super.onStart()
        // The layout is set in onStart, when the dialog window exists, so that the dialog covers
        // the whole screen.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    interface Listener {
        fun onSelectEmoji(list: List<String>)
        fun onDismiss()
    }

}
