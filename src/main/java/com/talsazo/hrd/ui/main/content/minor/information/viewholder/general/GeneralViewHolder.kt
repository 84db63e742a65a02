/*
 * Shows one titled text section of a detail page, such as a description or contact block, in a
 * RecyclerView row that can be expanded or collapsed. The companion builds the holder and names
 * the title keys. The caller calls bind, and bind sends the text through checkViewVisible. That
 * method shrinks the row to zero height for empty text, or restores its height and runs setView
 * then setListener. setView fills the title, the body (HTML or plain text with links) and the
 * collapsed state. A pre-draw listener then decides whether the toggle button is shown.
 */
package com.talsazo.hrd.ui.main.content.minor.information.viewholder.general

import analytics.AnalyticEvent
import analytics.AnalyticsTracker
import app.config.ConfigStore
import android.animation.ObjectAnimator
import android.app.Activity
import android.text.Layout
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.util.Linkify
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.hrd.databinding.VhInformationTextviewBinding
import com.talsazo.hrd.helper.SpannableClickable
import com.talsazo.hrd.ui.main.webview.WebviewActivity
import dictionary.Dictionary
import org.koin.core.component.KoinComponent

class GeneralViewHolder(
    private val binding: VhInformationTextviewBinding,
    private val title: String,
    private val analyticsHelper: AnalyticsTracker?
) :
    RecyclerView.ViewHolder(binding.root),KoinComponent {

    /**
     * These keys are matched against the title in setView; the INSTRUCTON constant holds the value
     * "INSTRUCTION".
     */
    companion object {
        const val CONDITION = "CONDITION"
        const val CONTACT = "CONTACT"
        const val DESCRIPTION = "DESCRIPTION"
        const val INSTRUCTON = "INSTRUCTION"

        fun from(
            parent: ViewGroup,
            title: String,
            analyticsHelper: AnalyticsTracker? = null
        ): GeneralViewHolder {
            val layoutInflater =
                LayoutInflater.from(parent.context)
            // Passing false leaves attaching the view to the RecyclerView.
            val binding = VhInformationTextviewBinding.inflate(layoutInflater, parent, false)
            return GeneralViewHolder(binding, title,analyticsHelper)
        }
    }

    /**
     * The dictionary and config store are taken from Koin on first use, not at construction.
     */
    private val dict: Dictionary by lazy { getKoin().get() }
    private val pref: ConfigStore by lazy { getKoin().get() }

    private var textInfo: String? = null
    private var isHtml: Boolean = false
    /**
     * Tracks whether the text is expanded; setView resets it to false on every bind, so a recycled
     * row always starts collapsed.
     */
    private var expand = false
    private var activity: Activity
    /**
     * Captured once at construction, so a row that was set to height 0 for empty text can get its
     * size back when it is reused.
     */
    private val defaultHeight: Int = binding.root.layoutParams.height

    init {
        // The row's context must be an Activity, because links open a WebviewActivity from it; any
        // other context throws when the holder is built.
        activity = binding.root.context as Activity
    }

    fun bind(textInfo: String?, isHtml: Boolean = false) {
        this.textInfo = textInfo
        this.isHtml = isHtml

        checkViewVisible()
    }

    fun checkViewVisible() {
        if (textInfo.isNullOrEmpty()) {
            // The view is not refilled, so old content stays in the row but takes no space.
            binding.root.layoutParams.height = 0
        } else {
            binding.root.layoutParams.height = defaultHeight
            setView()
            setListener()
        }
    }

    fun setListener() {
        binding.apply {
            btnSeeMore.setOnClickListener {
                analyticsHelper?.logEvent(AnalyticEvent.SelectItemEvent("course_detail_btn"))

                if(!expand){
                    expand = true
                    // Raises the limit to 1000 lines over 100 ms; text longer than that would
                    // still be cut.
                    ObjectAnimator.ofInt(tvInfo, "maxLines", 1000).setDuration(100).start()
                    btnSeeMore.setText(dict.getDict("see_less"))
                }else{
                    expand = false

                    // Goes back to the same 3-line limit that setView sets.
                    ObjectAnimator.ofInt(tvInfo, "maxLines", 3)
                        .setDuration(100)
                        .start()
                    btnSeeMore.setText(dict.getDict("see_all"))
                }
            }
        }
    }

    fun setView() {
        binding.apply {

            tvTitle.run {
                // A title that matches no key leaves the title view as it was.
                when (title) {
                   INSTRUCTON  -> {
                        setText(dict.getDict("instruction"))
                    }
                   DESCRIPTION -> {
                        setText(dict.getDict("description"))
                    }
                    CONTACT -> {
                        setText(dict.getDict("contact"))
                    }
                    CONDITION -> {
                        setText(dict.getDict("condition"))
                    }
                }
            }
            btnSeeMore.setText(dict.getDict("see_all"))

            if(isHtml){
                val html: Spanned =
                    HtmlCompat.fromHtml(textInfo!!, HtmlCompat.FROM_HTML_MODE_LEGACY)
                tvInfo.setText(html)
                // Links inside the HTML open in the app's WebviewActivity instead of going to the
                // system.
                tvInfo.movementMethod = object: SpannableClickable() {
                    override fun onLinkClick(url: String) {
                        WebviewActivity.startActivity(activity, url)
                    }
                }
            }

            else {
                tvInfo.setText(textInfo)
                // Plain text gets every Linkify pattern, such as web, email and phone links, made
                // clickable.
                tvInfo.setAutoLinkMask(Linkify.ALL)
                tvInfo.setMovementMethod(object : LinkMovementMethod() {})
            }


            tvInfo.maxLines = 3
            expand = false
            // Show the "see all" button only when the text is longer than the collapsed height
            binding.tvInfo.viewTreeObserver.addOnPreDrawListener(object :
                ViewTreeObserver.OnPreDrawListener {
                // Runs before each draw until the text has been laid out, then removes itself;
                // returning true lets the frame draw. The layout stays null until the text has been laid out.
                override fun onPreDraw(): Boolean {
                    val tvInfoLayout: Layout? = binding.tvInfo.getLayout()
                    if (tvInfoLayout != null) {
                        val lines: Int = tvInfoLayout.lineCount
                        // Text laid out as 5 lines shows the button; text of 3 lines or fewer
                        // hides it.
                        if (lines > 3) {
                            binding.btnSeeMore.visibility = View.VISIBLE
                        } else {
                            binding.btnSeeMore.visibility = View.GONE
                        }
                        binding.tvInfo.viewTreeObserver.removeOnPreDrawListener(this)
                    }


                    return true
                }
            })

            // The button colour comes from the global primary colour in the config store.
            btnSeeMore.setTextColorExt(pref.getGlobalColorPrimary())
        }
    }
}
