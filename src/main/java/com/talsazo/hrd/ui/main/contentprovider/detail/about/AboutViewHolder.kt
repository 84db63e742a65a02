/*
 * Binds a ContentProvider to a RecyclerView row that shows its image and a collapsible
 * description, or collapses the row when there is nothing to show. bind stores the item and calls
 * checkViewVisible. That method either zeroes the row's margins and height, or restores the layout
 * params captured at construction and then runs setView and setListener. setView resets the
 * collapsed state on every bind, and a one-shot pre-draw listener shows btnViewProfile only when
 * the laid-out text exceeds four lines; the button then toggles maxLines between 4 and 1000.
 * Labels come from the injected Dictionary and the button colour from ConfigStore.
 */
package com.talsazo.hrd.ui.main.contentprovider.detail.about

import dictionary.Dictionary
import android.animation.ObjectAnimator
import android.app.Activity
import android.text.util.Linkify
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.hrd.data.model.response.success.provider.ContentProvider
import com.talsazo.hrd.databinding.VhContentProviderBinding
import com.talsazo.hrd.extension.setImageCircle
import com.talsazo.hrd.helper.SpannableClickable
import com.talsazo.hrd.ui.main.webview.WebviewActivity
import com.talsazo.hrd.util.MarginUtils
import app.config.ConfigStore
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class AboutViewHolder(val binding : VhContentProviderBinding) :
    RecyclerView.ViewHolder(binding.root), KoinComponent {
    val pref: ConfigStore by inject()
    val dict: Dictionary by inject()
    private var mContentProvider: ContentProvider? = null
    /**
     * True while the description is expanded; setView resets it to false so a recycled row starts
     * collapsed.
     */
    private var expand = false
    /**
     * A copy of the row's margin params taken at construction, before any collapsing, so
     * checkViewVisible can restore them after an earlier bind set them to zero.
     */
    private val originalParams =
        ViewGroup.MarginLayoutParams(binding.root.layoutParams as ViewGroup.MarginLayoutParams)

    companion object {
        fun from(parent: ViewGroup): AboutViewHolder {
            val layoutInflater = LayoutInflater.from(parent.context)
            val binding = VhContentProviderBinding.inflate(layoutInflater, parent, false)
            return AboutViewHolder(binding)
        }
    }

    fun bind(mContentProvider: ContentProvider?) {
        this.mContentProvider = mContentProvider
        checkViewVisible()
    }

    fun checkViewVisible() {
        // A null item or a disabled provider setting falls through to the collapsing code below;
        // otherwise the row is restored and bound, and the method returns early.
        when {
            mContentProvider == null -> {}
            !pref.isProviderIsEnabled() -> {}
            else -> {
                MarginUtils.restoreViewParams(itemView, originalParams)
                setView()
                setListener()
                return
            }
        }

        with(itemView) {
            // Passes zero for all four margins, then sets rootView's layout height to 0.
            MarginUtils.setViewMargins(context, layoutParams as RecyclerView.LayoutParams, 0, 0, 0, 0, itemView)
            rootView.layoutParams.height = 0
        }
    }

    fun setListener() {
        binding.apply {
            btnViewProfile.setOnClickListener {
                // Example: while collapsed at 4 lines, a tap animates maxLines up to 1000 over 100
                // ms and relabels the button with see_less; the next tap animates back to 4.
                if (!expand) {
                    expand = true
                    ObjectAnimator.ofInt(tvDesc, "maxLines", 1000).setDuration(100L).start()
                    btnViewProfile.setText(dict.getDict("see_less"))
                } else {
                    expand = false
                    ObjectAnimator.ofInt(tvDesc, "maxLines", 4).setDuration(100L).start()
                    btnViewProfile.setText(dict.getDict("see_more"))
                }
            }
        }
    }

    fun setView() {
        mContentProvider?.let { item ->
            binding.apply {
                tvContentProvider.setText(dict.getDict("about"))

                imgContentProvider.setImageCircle(item.image)

                tvDesc.text = item.desc
                expand = false
                tvDesc.maxLines = 4
                tvDesc.autoLinkMask = Linkify.WEB_URLS
                // Link taps open WebviewActivity only when the row's context is an Activity;
                // otherwise the tap is ignored.
                tvDesc.movementMethod = object : SpannableClickable() {
                    override fun onLinkClick(url: String) {
                        (itemView.context as? Activity)?.let { WebviewActivity.startActivity(it, url) }
                    }
                }

                // The button starts hidden on each bind and only becomes visible through the
                // pre-draw check below.
                tvName.visibility = View.GONE
                btnViewProfile.visibility = View.GONE
                btnViewProfile.setText(dict.getDict("see_more"))
                // Show the expand button only when the description needs more than four lines
                tvDesc.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
                    override fun onPreDraw(): Boolean {
                        // layout is null until the text has been measured, so the listener stays
                        // registered and retries on the next pre-draw; once layout exists the
                        // listener removes itself and the check runs once. Example: 6 lines shows
                        // the button, while 4 lines leaves it hidden.
                        tvDesc.layout?.let {
                            tvDesc.viewTreeObserver.removeOnPreDrawListener(this)
                            val lines = it.lineCount;
                            if (lines > 4)
                                btnViewProfile.visibility = View.VISIBLE

                        }
                        // Returning true lets the current frame draw.
                        return true
                    }
                })

                btnViewProfile.setTextColorExt(pref.getGlobalColorPrimary())
                btnArrowRight.visibility = View.GONE
            }
        }
    }
}
