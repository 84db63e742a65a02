/*
 * Shows one titled block of text that starts collapsed to three lines, with a toggle to expand it.
 * bind resets the per-item flags and picks a title from Dictionary by data.type. It then fills the
 * body with links enabled and, once per holder, attaches a pre-draw listener that reveals the
 * toggle when the laid-out text passes three lines. The click handler flips expand, animates
 * maxLines between 3 and 1000, and swaps the label and the image. Dictionary and ConfigStore are
 * injected through Koin.
 */
package com.talsazo.hrd.ui.main.content.main.pathway.adapter

import android.animation.ObjectAnimator
import android.text.util.Linkify
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.hrd.data.model.ui.InformationModel
import com.talsazo.hrd.databinding.VhPathwayInformationTextviewBinding
import app.config.ConfigStore
import dictionary.Dictionary
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class PathwayInformationViewHolder(
    private val binding: VhPathwayInformationTextviewBinding
) : RecyclerView.ViewHolder(binding.root), KoinComponent {
    private val dict: Dictionary by inject()
    private val pref : ConfigStore by inject()

    /**
     * Both flags belong to the holder, and bind resets them, so their values do not carry over when
     * the holder is recycled for another item.
     */
    private var expand = false
    private var isLineDefault = true
    private var preDrawListener: ViewTreeObserver.OnPreDrawListener? = null

    fun bind(data: InformationModel) {
        expand = false
        isLineDefault = true
        binding.imgSeeMore.visibility = View.GONE
        // A type other than these three leaves tvTitle as it was, so a recycled holder keeps the
        // previous item's title.
        when (data.type) {
            "CONDITION" -> {
                binding.tvTitle.apply {
                    text = dict.getDict("condition")
                }
            }
            "CONTACT" -> {
                binding.tvTitle.apply {
                    text = dict.getDict("contact")
                }
            }
            "DESCRIPTION" -> {
                binding.tvTitle.apply {
                    text = dict.getDict("description")
                }
            }
        }

        binding.btnSeeMore.apply {
            text = "+ ${dict.getDict("see_more")}"
        }
        binding.layoutRootView.background = null
        binding.tvInfo.apply {
            text = data.desc
            // The listener below tests lineCount against this same 3, so both values must change
            // together.
            maxLines = 3
            autoLinkMask = Linkify.ALL
            // Show the "see more" controls once the text runs past three lines
            // One listener per holder, added on its first bind: a recycled holder is bound while
            // detached, when a removal would miss the window's copy of an earlier listener.
            val listener = preDrawListener ?: ViewTreeObserver.OnPreDrawListener {
                // layout is null until the text is first laid out; the listener then changes
                // nothing. Returning true lets the frame draw.
                if (layout != null && layout.lineCount > 3) {
                    binding.btnSeeMore.visibility = View.VISIBLE
                    // isLineDefault lets the image appear only on the first long pass after bind.
                    // Without it, every frame would show the image again after a click hid it
                    // while expanded.
                    if (isLineDefault) {
                        binding.imgSeeMore.visibility = View.VISIBLE
                        isLineDefault = false
                    }
                } else if (layout != null) {
                    binding.btnSeeMore.visibility = View.GONE
                    binding.imgSeeMore.visibility = View.GONE
                }
                true
            }
            // The reused listener reads binding and the holder's flags at run time, so it sees
            // whatever item was bound last.
            if (preDrawListener == null) viewTreeObserver.addOnPreDrawListener(listener)
            preDrawListener = listener
        }

        binding.btnSeeMore.setTextColorExt(pref.globalColorPrimary)
        // Setting the listener replaces the one from the previous bind, so a recycled holder keeps
        // only one click handler.
        binding.btnSeeMore.setOnClickListener {
            if (!expand) {
                expand = true
                // 1000 lines is the expanded limit; text longer than that stays cut off even when
                // expanded.
                ObjectAnimator.ofInt(binding.tvInfo, "maxLines", 1000).setDuration(100).start()
                binding.btnSeeMore.text = "- ${dict.getDict("see_less")}"
                binding.imgSeeMore.visibility = View.GONE
            } else {
                expand = false
                ObjectAnimator.ofInt(binding.tvInfo, "maxLines", 3).setDuration(100).start()
                binding.btnSeeMore.text = "+ ${dict.getDict("see_more")}"
                binding.imgSeeMore.visibility = View.VISIBLE
            }
        }
    }

    companion object {
        fun from(parent: ViewGroup): PathwayInformationViewHolder {
            val binding =
                VhPathwayInformationTextviewBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            return PathwayInformationViewHolder(binding)
        }
    }
}
