/*
 * Binds the description row for an Information item or a CheckList. setDescription renders the
 * HTML text with links that open in WebviewActivity, folds it to COLLAPSED_LINES, and shows a
 * toggle only once layout proves the text is longer. setMaterials rebuilds one clickable row per
 * attached Slot. Because holders are recycled, both methods reset every view they touch on each
 * bind.
 */
package com.talsazo.hrd.ui.main.content.minor.information.viewholder.general.attach

import android.animation.ObjectAnimator
import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import app.config.ConfigStore
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.core.view.TextViewCustom
import com.talsazo.hrd.data.model.response.success.activity.CheckList
import com.talsazo.hrd.data.model.response.success.material.Slot
import com.talsazo.hrd.data.model.response.success.onboard.Information
import com.talsazo.hrd.databinding.VhInformationAttachBinding
import com.talsazo.hrd.helper.SpannableClickable
import com.talsazo.hrd.ui.main.webview.WebviewActivity
import dictionary.Dictionary
import org.koin.core.component.KoinComponent

/**
 * Description row of an activity or a checklist: the HTML description, folded to three lines with
 * a see-all button, and below it the materials attached to the content, each opening its link.
 */
class DescriptionAttachViewHolder(private val binding: VhInformationAttachBinding) :
    RecyclerView.ViewHolder(binding.root), KoinComponent {

    companion object {
        private const val COLLAPSED_LINES = 3

        /**
         * Inflates without attaching to the parent, since RecyclerView attaches holder views
         * itself.
         */
        fun from(parent: ViewGroup): DescriptionAttachViewHolder {
            val binding = VhInformationAttachBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return DescriptionAttachViewHolder(binding)
        }
    }

    /**
     * Resolved from Koin on first use, not at construction.
     */
    private val dict: Dictionary by lazy { getKoin().get() }
    private val pref: ConfigStore by lazy { getKoin().get() }
    /**
     * WebviewActivity is started from this context for both description links and material rows.
     */
    private val activity = binding.root.context as Activity
    /**
     * Fold state of the current description; every setDescription resets it to false.
     */
    private var expand = false

    fun bind(mInformation: Information, lifecycle: Lifecycle) {
        setDescription(mInformation.desc)
        setMaterials(mInformation.material_list.orEmpty())
    }

    fun bind(mCheckList: CheckList, lifecycle: Lifecycle) {
        setDescription(mCheckList.desc)
        // A checklist has no materials, so the list is emptied and hidden.
        setMaterials(emptyList())
    }

    private fun setDescription(desc: String?) {
        binding.apply {
            tvTitle.text = dict.getDict("description")
            // With no text, both the text and the toggle are hidden, and no listener is set.
            if (desc.isNullOrEmpty()) {
                tvInfo.visibility = View.GONE
                btnSeeMore.visibility = View.GONE
                return
            }
            tvInfo.visibility = View.VISIBLE
            tvInfo.text = HtmlCompat.fromHtml(desc, HtmlCompat.FROM_HTML_MODE_LEGACY)
            tvInfo.movementMethod = object : SpannableClickable() {
                override fun onLinkClick(url: String) {
                    WebviewActivity.startActivity(activity, url)
                }
            }
            tvInfo.maxLines = COLLAPSED_LINES
            expand = false
            btnSeeMore.text = dict.getDict("see_all")
            btnSeeMore.setTextColorExt(pref.getGlobalColorPrimary())
            // Hidden first so that a recycled row does not keep the button from an earlier, longer
            // text.
            btnSeeMore.visibility = View.GONE
            // The button shows only once the laid-out text runs past the collapsed lines.
            tvInfo.post {
                // Checked after layout. A null layout counts as 0 lines, so the button stays
                // hidden; a 5-line text shows it.
                if ((tvInfo.layout?.lineCount ?: 0) > COLLAPSED_LINES) btnSeeMore.visibility = View.VISIBLE
            }
            btnSeeMore.setOnClickListener {
                expand = !expand
                // Animates maxLines over 100 ms between 3 and 1000 and swaps the button label to
                // match.
                ObjectAnimator.ofInt(tvInfo, "maxLines", if (expand) 1000 else COLLAPSED_LINES).setDuration(100).start()
                btnSeeMore.text = dict.getDict(if (expand) "see_less" else "see_all")
            }
        }
    }

    private fun setMaterials(materialList: List<Slot>) {
        // Old rows are removed, so a recycled holder never stacks materials from several items.
        binding.layoutMaterial.removeAllViews()
        binding.layoutMaterial.visibility = if (materialList.isEmpty()) View.GONE else View.VISIBLE
        materialList.forEach { slot ->
            val row = TextViewCustom(activity)
            // Falls back to the content's name; the row is blank if both names are null.
            row.text = slot.name ?: slot.content?.name
            row.setTextColorExt(pref.getGlobalColorPrimary())
            // setPadding takes pixels, so the spacing does not scale with screen density.
            row.setPadding(0, 8, 0, 8)
            row.setOnClickListener {
                // A missing or empty URL makes the click do nothing.
                slot.content?.url?.takeIf { it.isNotEmpty() }?.let { WebviewActivity.startActivity(activity, it) }
            }
            binding.layoutMaterial.addView(row)
        }
    }
}
