/*
 * Drives the rich-text comment box at the top of a discussion list. It styles the editor from
 * injected config and dictionary values, keeps the style flags in step with the editor's
 * decoration reports, and hands the composed HTML to the post listener. Toolbar clicks apply a
 * style in the editor and flip the matching flag locally, while each decoration report rebuilds
 * the flags from the reported types; both paths end in setColorButton so the button tints follow
 * the flags. Every text change goes through setButtonPost, which counts characters against a 4000
 * limit.
 */
package com.talsazo.hrd.ui.main.content.minor.discussion.viewholder

import android.app.Activity
import android.view.ContextMenu
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.config.ConfigStore
import com.talsazo.hrd.R
import com.talsazo.hrd.custom.dialog.custom.DialogDiscussionWeblinkCustom
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.databinding.VhDiscussionEditorBinding
import com.talsazo.hrd.extension.setBackgroundTintListExt
import com.talsazo.hrd.extension.setImageProfile
import com.talsazo.hrd.extension.setColorStrokeGradientDrawableExt
import com.talsazo.hrd.ui.main.content.minor.discussion.DiscussionAdapter
import com.talsazo.hrd.util.ColorsUtils
import com.talsazo.hrd.util.HtmlUtils
import logging2.Logger
import dictionary.Dictionary
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class EditorViewHolder(private val binding: VhDiscussionEditorBinding, private val postListener: DiscussionAdapter.PostListener, private val listener: ClickListener) : RecyclerView.ViewHolder(binding.root), DialogDiscussionWeblinkCustom.ClickListener, View.OnCreateContextMenuListener, KoinComponent {

    /**
     * The cast fails when the holder is built if the parent's context is not an Activity.
     */
    val activity = itemView.context as Activity

    private var text: String = ""

    /**
     * Koin resolves these lazily on first access, which happens inside setView during init.
     */
    private val pref: ConfigStore by inject()
    private val dataManager: DataManager by inject()
    private val dict: Dictionary by inject()

    // styling
    private var isBold = false
    private var isItalic = false
    private var isUnderline = false
    private var isBullet = false
    private var isNumber = false
    private var isWeblink = false

    /**
     * The five flags and the five buttons are passed in matching order, so the pairing is
     * positional and both lists must stay aligned.
     */
    private fun setColorButton() {

        ColorsUtils.setDiscussionColorStyleEditor(
                isBold,
                isItalic,
                isUnderline,
                isBullet,
                isNumber,
                binding.btnBold,
                binding.btnItalic,
                binding.btnUnderline,
                binding.btnBullet,
                binding.btnNumber
        )
    }

    /**
     * setView runs from init, so listeners and styling are set once when the holder is created,
     * not on each rebind.
     */
    init {
        setView()
    }

    private fun setView() {

        // View Profile Image
        binding.imgProfileEditor.setImageProfile(dataManager.getImageProfile())

        // Editor
        binding.layoutEditor.setColorStrokeGradientDrawableExt(2, "#ECECED")

        binding.edtComment.setEditorFontSize(14)
        binding.edtComment.setEditorFontColor(ContextCompat.getColor(itemView.context, R.color.text_color))
        binding.edtComment.setPadding(12, 8, 12, 8)
        binding.edtComment.setPlaceholder(dict.getDict("join_discussion"))
        binding.btnPost.setBackgroundTintListExt(ColorsUtils.getFadeColor(pref.getGlobalColorPrimary(), 50))

        itemView.setOnCreateContextMenuListener(this)

        // Focus is requested only after the editor reports that its initial load finished; a false
        // report is ignored.
        binding.edtComment.setOnInitialLoadListener { isReady ->
            if (isReady)
                binding.edtComment.focusEditor()
        }

        binding.edtComment.setOnTextChangeListener { s ->
            Logger.e("${s}")
            setButtonPost(s)
        }

        // Bold, italic and underline are cleared before the loop, so a style missing from the
        // report turns its flag off; the list flags are settled by the count check below.
        binding.edtComment.setOnDecorationChangeListener { text, types ->
            Logger.e("type text is : $text")
            Logger.e("type is : $types ")
            isBold = false
            isItalic = false
            isUnderline = false

            // Types are matched by enum name, so any other decoration name leaves every flag
            // unchanged.
            for (t in types) {
                when (t.name) {
                    "ITALIC" -> {
                        isItalic = true
                    }
                    "UNORDEREDLIST" -> {
                        isBullet = true
                    }
                    "ORDEREDLIST" -> {
                        isNumber = true
                    }
                    "BOLD" -> {
                        isBold = true
                    }
                    "UNDERLINE" -> {
                        isUnderline = true
                    }
                }
            }

            // The number of list decorations overrides the loop's list flags: none clears both,
            // one sets its own type, two sets bulleted. Any other count keeps what the loop set.
            val listTypes = types.filter { it.name == "UNORDEREDLIST" || it.name == "ORDEREDLIST" }.toMutableList()

            // Example: types [BOLD, ORDEREDLIST] set isBold in the loop, then listTypes has size
            // 1, giving isBullet false and isNumber true.
            when (listTypes.size) {
                0 -> {
                    isBullet = false
                    isNumber = false
                }
                1 -> {
                    isBullet = listTypes[0].name == "UNORDEREDLIST"
                    isNumber = listTypes[0].name == "ORDEREDLIST"
                }
                2 -> {
                    isBullet = true
                    isNumber = false
                }
            }

            setColorButton()

        }

        // Returning false lets the editor still handle the touch; the parent stays blocked from
        // intercepting the gesture until ACTION_UP.
        binding.edtComment.setOnTouchListener { v, event ->
            // Disallow the touch request for parent scroll on touch of child view
            v.parent.requestDisallowInterceptTouchEvent(true)

            // Masking drops the pointer index bits so ACTION_UP is matched for any pointer.
            if (event.action and MotionEvent.ACTION_MASK == MotionEvent.ACTION_UP) {
                // Allow the touch request for parent scroll on touch of child view
                v.parent.requestDisallowInterceptTouchEvent(false)
            }
            false
        }

        // The flag is toggled locally at once; the editor's next decoration report may overwrite
        // it with the state it actually reports.
        binding.btnBold.setOnClickListener {
            binding.edtComment.setBold()
            isBold = !isBold
            setColorButton()
        }

        binding.btnItalic.setOnClickListener {
            binding.edtComment.setItalic()
            isItalic = !isItalic
            setColorButton()
        }

        binding.btnUnderline.setOnClickListener {
            binding.edtComment.setUnderline()
            isUnderline = !isUnderline
            setColorButton()
        }

        // Bullets and numbers are kept exclusive: with isNumber true and isBullet false, a click
        // leaves isNumber false and isBullet true.
        binding.btnBullet.setOnClickListener {

            binding.edtComment.setBullets()

            if (isNumber) isNumber = !isNumber

            isBullet = !isBullet

            setColorButton()
        }

        // Mirrors the bullet button: any active bullet flag is cleared before numbers are toggled.
        binding.btnNumber.setOnClickListener {

            binding.edtComment.setNumbers()

            if (isBullet) isBullet = !isBullet

            isNumber = !isNumber

            setColorButton()
        }

        // The holder passes itself, so a submit in the link dialog returns to
        // onSubmitDialogWeblinkClicked.
        binding.btnWeblink.setOnClickListener {
            listener.showDialog(this)
        }

        binding.btnPost.setOnClickListener {
            // The HTML is read before the editor is emptied, so the listener gets the composed
            // content.
            val content = binding.edtComment.getHtml()
            postListener.onPostButtonClicked(content)
            binding.edtComment.setHtml("")
        }
    }

    /**
     * Adds no items, so this holder contributes no menu entries.
     */
    override fun onCreateContextMenu(menu: ContextMenu?, v: View?, menuInfo: ContextMenu.ContextMenuInfo?) {
        Logger.e("onCreateContextMenu")
    }

    override fun onSubmitDialogWeblinkClicked(url: String, textDisplay: String) {
        binding.edtComment.insertLink(url, textDisplay)
    }

    /**
     * The count is the length of HtmlUtils.getStringWithoutHtml output, so a content string whose
     * result has 12 characters shows "12/4000".
     */
    fun setButtonPost(htmlString: String) {

        val length = HtmlUtils.getStringWithoutHtml(htmlString).length

        // LIMIT and the 4000 in the label format are separate literals and must be changed
        // together.
        val LIMIT = 4000
        binding.tvLimit.text = String.format("%d/4000", length)

        ColorsUtils.setDiscussionColorButtonPost(
                length,
                LIMIT,
                binding.btnPost,
                dataManager
        )
    }

    /**
     * The listener passed to showDialog is where the dialog's submitted link is sent.
     */
    interface ClickListener {
        fun showDialog(clickListener: DialogDiscussionWeblinkCustom.ClickListener)
    }

    companion object {
        fun from(
                parent: ViewGroup,
                postListener: DiscussionAdapter.PostListener,
                listener: ClickListener
        ): EditorViewHolder {

            // attachToRoot is false because the RecyclerView attaches item views itself.
            val layoutInflater = LayoutInflater.from(parent.context)
            val binding = VhDiscussionEditorBinding.inflate(
                    layoutInflater,
                    parent,
                    false
            )
            return EditorViewHolder(
                    binding,
                    postListener,
                    listener
            )

        }
    }
}
