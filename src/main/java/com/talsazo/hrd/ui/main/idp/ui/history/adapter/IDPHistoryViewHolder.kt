/*
 * Binds one history entry into a card: its date, a title, the creator's avatar, a sentence naming
 * who changed what, and a description that can collapse to four lines behind a see-more toggle.
 * Holders are recycled, so bind first resets the per-row flags. It then asks getTextLineCount to
 * lay out the description off the main thread. The line count that comes back decides whether the
 * toggle appears. A request counter makes sure only the newest bind of a holder applies its text.
 */
package com.talsazo.hrd.ui.main.idp.ui.history.adapter

import android.animation.ObjectAnimator
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.text.PrecomputedTextCompat
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.RecyclerView
import app.config.ConfigStore
import app.config.SemanticColor
import dictionary.Dictionary
import com.talsazo.core.utils.extension.display
import com.talsazo.core.utils.extension.setPartialTextColor
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.core.utils.extension.toDate
import com.talsazo.hrd.databinding.VhIdpHistoryBinding
import com.talsazo.hrd.extension.setImageProfile
import com.talsazo.hrd.data.model.response.idp.IDPHistoryResponse
import app.content.ColorShade
import com.talsazo.hrd.util.ColorsUtils
import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class IDPHistoryViewHolder(private val binding: VhIdpHistoryBinding) :
    RecyclerView.ViewHolder(binding.root), KoinComponent {
    private val pref: ConfigStore by inject()
    private val dict: Dictionary by inject()
    companion object {
        fun from(parent: ViewGroup): IDPHistoryViewHolder {

            val inflater = LayoutInflater.from(parent.context)
            val binding = VhIdpHistoryBinding.inflate(inflater, parent, false)
            return IDPHistoryViewHolder(binding)
        }
    }
    /**
     * Tracks whether the user has opened the collapsed description; the see-more listener flips
     * it.
     */
    private var expand = false

    fun bind(data: IDPHistoryResponse) {
        // Setting maxLines to 1000 lets the new text lay out in full, so the measured line count
        // is the real one and not the previous row's four-line limit.
        isSetSeemore = false
        expand = false
        binding.tvDesc.maxLines = 1000
        binding.apply {
            this.tvDate.text =
                data.datetimeCreated?.toDate()?.display("d MMM, yyyy HH:mm") ?: ""
            // Only the else branch gets the colon and name appended, so plan entries show just
            // their fixed label.
            this.tvDisplayName.text =
                if (data.domain.display == "idp_plan") dict.getDict("idp_history_log_this_plan") else dict.getDict(
                    data.domain.display ?: ""
                ) + ": " + data.name
            val profileUrl: String? = data.createdBy?.imageUrl
            imgProfile.setImageProfile(profileUrl)
            // The avatar is hidden when the entry has no creator.
            imgProfile.visibility = if (data.createdBy == null) View.GONE else View.VISIBLE

            // Both branches yield the lowercased translated status so it can be coloured
            // afterwards. Snapshot entries start with the translated "system" word. Other entries
            // start with the creator's name when there is one, or with the status when there is
            // not.
            val status=if (data.isSnapshot == true) {
                val textStatus=(dict.getDict(data.changeStatus?: "")).lowercase()
                tvNameAndStatus.text =
                    "${dict.getDict("system")} $textStatus ${(dict.getDict(data.detail.key?:"")).lowercase()}"
                textStatus
            } else {
                val textStatus=(dict.getDict(data.changeStatus?: "")).lowercase()
                tvNameAndStatus.text =
                    "${textStatus} " + "${(dict.getDict(data.detail.key?:"")).lowercase()}"
                data.createdBy?.let { createdBy ->
                    tvNameAndStatus.text =
                        "${createdBy.name} " + "${textStatus} " +
                                "${(dict.getDict(data.detail.key?:"")).lowercase()}"

                }
                textStatus
            }
            // Colours the status words inside the sentence with the configured blue at shade 500.
            tvNameAndStatus.setPartialTextColor(status, Color.parseColor(ColorsUtils.getColorConfigHexString(pref.getSemanticColor(
                SemanticColor.BLUE),ColorShade.SHADE_500)))
            // On the first callback, a description longer than four lines (for example six)
            // animates down to four lines and shows the toggle. Three lines hides the toggle.
            getTextLineCount(tvDesc, dict.getDict(data.detail.value?:"")) {
                if (it > 4 && !isSetSeemore) {
                    this.tvSeeMore.visibility = View.VISIBLE
                    ObjectAnimator.ofInt(tvDesc, "maxLines", 4)
                        .setDuration(100)
                        .start()
                    isSetSeemore = true
                    tvSeeMore.text = dict.getDict("see_more").lowercase()
                    tvSeeMore.setTextColorExt(pref.globalColorPrimary)
                } else {
                    if (it >= 4 && isSetSeemore) {
                        this.tvSeeMore.visibility = View.VISIBLE
                    } else this.tvSeeMore.visibility = View.GONE
                }
            }

            // Each tap switches between the full text (1000 lines) and four lines, and swaps the
            // label to match.
            tvSeeMore.setOnClickListener {
                if (!expand) {
                    expand = true
                    ObjectAnimator.ofInt(tvDesc, "maxLines", 1000).setDuration(100)
                        .start()
                    tvSeeMore.text = dict.getDict("see_less").lowercase()
                } else {
                    expand = false
                    ObjectAnimator.ofInt(tvDesc, "maxLines", 4).setDuration(100)
                        .start()
                    tvSeeMore.text = dict.getDict("see_more").lowercase()
                }
            }

        }

    }

    /**
     * Marks that the collapse already ran for this bind, so later line-count callbacks do not
     * animate it again.
     */
    private var isSetSeemore: Boolean = false

    /**
     * Raised on every call; a result is applied only while its number is still the latest.
     */
    private var textRequest = 0

    // Precomputes the text in the background, then sets it on the main thread and reports its line count.
    fun getTextLineCount(textView: TextView, text: String, lineCount: (Int) -> Unit) {
        // Metrics are read from the view on the calling thread before any background work starts.
        val metrics = TextViewCompat.getTextMetricsParams(textView)
        val reference = WeakReference(textView)
        val request = ++textRequest
        GlobalScope.launch(Dispatchers.Default) {
            val precomputed = PrecomputedTextCompat.create(text,metrics)
            GlobalScope.launch(Dispatchers.Main) {
                // Applies the text on the main thread only if the view still exists and no newer
                // request has started.
                reference.get()?.takeIf { request == textRequest }?.let {
                    TextViewCompat.setPrecomputedText(it, precomputed)
                    lineCount(it.lineCount)
                }

            }
        }
    }



}
