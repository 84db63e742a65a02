/*
 * A RecyclerView view holder that fills a live-content detail header from one Live object: a
 * colored content ID, the name, a description that collapses to three lines with a read more /
 * read less toggle, and optionally an enroll button and an add-to-playlist button. The from
 * factory inflates the binding, and init binds everything at once, so each holder shows only the
 * Live it was built with. Collapsing the description is driven by layout callbacks: a pre-draw
 * listener counts lines once, makeTextViewResizable waits for layout to cut the text, and the
 * clickable span re-enters it in the opposite mode.
 */
package com.talsazo.hrd.ui.main.content.main.live.detail.viewholder

import dictionary.Dictionary
import android.app.Activity
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.hrd.R
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.live.Live
import com.talsazo.hrd.databinding.VhDetailHeaderInfoBinding
import com.talsazo.hrd.extension.gone
import com.talsazo.hrd.extension.setBackgroundTintListExt
import com.talsazo.hrd.extension.setColorStrokeGradientDrawableExt
import com.talsazo.hrd.util.ContentUtils
import com.talsazo.hrd.util.DateTimeUtils
import com.talsazo.hrd.util.EnrollUtils
import com.talsazo.hrd.util.LearningPlaylistUtils
import com.talsazo.hrd.util.ListenerUtils
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class HeaderInfoViewHolder(
    private val binding: VhDetailHeaderInfoBinding,
    private val mLive: Live,
    private val isShowBtnEnrollInHeader: Boolean,
    private val isLiveInClass: Boolean,
    private val startLearningListener: ListenerUtils.StartLearning,
    private val enrollClickedListener: ListenerUtils.Enroll,
    private val addToPlaylistListener: LearningPlaylistUtils.AddContentToPlaylist,
    private val isFromSchedule: Boolean? = false
) : RecyclerView.ViewHolder(binding.root),KoinComponent {

    /**
     * The parent's context must be an Activity, or this cast throws when the holder is built.
     */
    val activity: Activity = itemView.context as Activity

    private val dataManager: DataManager by inject()
    val dict : Dictionary by inject()

    /**
     * Binding runs during construction, so the injected dataManager and dict are resolved on their
     * first use inside setView.
     */
    init {
        setView()
    }

    companion object {
        fun from(
            parent: ViewGroup,
            mLive: Live,
            isShowBtnEnrollInHeader: Boolean,
            isLiveInClass: Boolean,
            startLearningListener: ListenerUtils.StartLearning,
            enrollClickedListener: ListenerUtils.Enroll,
            addToPlaylistListener: LearningPlaylistUtils.AddContentToPlaylist,
            isFromSchedule: Boolean? = false
        ): HeaderInfoViewHolder {
            val layoutInflater = LayoutInflater.from(parent.context)
            val binding = VhDetailHeaderInfoBinding.inflate(layoutInflater, parent, false)
            return HeaderInfoViewHolder(binding, mLive, isShowBtnEnrollInHeader, isLiveInClass, startLearningListener, enrollClickedListener, addToPlaylistListener,isFromSchedule)
        }
    }

    /**
     * One-shot guard: the pre-draw listener stays registered and fires on every frame, but
     * resizing must be set up only once.
     */
    private var isSetSeeMore = true

    /**
     * Turn TextView Into ResizableTextView
    * */

    fun makeTextViewResizable(tv: TextView, maxLine: Int, expandText: String, viewMore: Boolean,isMoreThanMaxLine : Boolean) {
        // When the text fits within the line limit nothing is changed and the full text stays
        // visible.
        if (isMoreThanMaxLine){
            // The tag keeps the original full text from the first call, so later calls, which see
            // truncated or suffixed text, leave it untouched.
            if (tv.tag == null) {
                tv.tag = tv.text
            }
            val vto = tv.viewTreeObserver
            vto.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // Removing the listener first makes each call act on exactly one layout pass.
                    tv.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    val layout = tv.layout
                    // Cut the text at the last allowed line so the expand text still fits
                    val shownText = if (layout != null && maxLine > 0 && tv.lineCount > maxLine) {
                        // Example: with maxLine 3, line three ending at offset 120 and a
                        // 9-character expand text, cut is 110, giving the first 110 chars, a space
                        // and the expand text; the cut is clamped to 0 for very short lines.
                        val lineEnd = layout.getLineEnd(maxLine - 1)
                        val cut = (lineEnd - expandText.length - 1).coerceAtLeast(0)
                        tv.text.subSequence(0, cut).toString() + " " + expandText
                    } else {
                        "${tv.text} $expandText"
                    }
                    tv.setText(
                        addClickablePartTextViewResizable(SpannableString(shownText), tv, maxLine, expandText, viewMore),
                        TextView.BufferType.SPANNABLE
                    )
                    // Without LinkMovementMethod the TextView would not deliver taps to the
                    // ClickableSpan.
                    tv.movementMethod = LinkMovementMethod.getInstance()
                }
            })
        }
    }

    /**
     * Makes [spanableText] inside [strSpanned] clickable to expand or collapse the text of [tv].
     *
     * @param strSpanned string to format
     */
    fun addClickablePartTextViewResizable(strSpanned: Spanned, tv: TextView, maxLine: Int, spanableText: String, viewMore: Boolean): SpannableStringBuilder {
            val str = strSpanned.toString()
            val ssb = SpannableStringBuilder(strSpanned)
            // Only the first occurrence is made clickable, so if the text itself contains the
            // label earlier, that earlier spot gets the span.
            if (str.contains(spanableText)) {
                ssb.setSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        // Reassigning the layout params requests a new layout, which fires the
                        // global-layout listener added by the next makeTextViewResizable call.
                        tv.layoutParams = tv.layoutParams
                        tv.setText(tv.tag.toString(), TextView.BufferType.SPANNABLE)
                        tv.invalidate()
                        // viewMore true means the text is currently collapsed: expand with maxLine
                        // -1, which takes the no-cut branch, and offer read_less; otherwise
                        // collapse back to three lines.
                        if (viewMore) {
                            makeTextViewResizable(tv, -1, dict.getDict("read_less"), false,true)
                        } else {
                            makeTextViewResizable(tv, 3, dict.getDict("read_more"), true,true)
                        }
                    }
                }, str.indexOf(spanableText), str.indexOf(spanableText) + spanableText.length, 0
                )
        }
        return ssb
    }

    fun setView() {
        binding.apply {
            // A missing content type falls back to an empty code when the color is looked up.
            val contentTypeCode = mLive.content_type?.code ?: ""
            val color = ContentUtils.getContentColor(dataManager, contentTypeCode)

            // The label comes from the dictionary's "id" entry, giving "label : code".
            tvContentId.text = String.format("%s : %s", dict.getDict("id"), mLive.code)
            layoutId.visibility = View.VISIBLE

            tvContentId.setTextColorExt(color)
            viewContentId.setColorStrokeGradientDrawableExt(2, color)

            tvName.text = mLive.name
            if (mLive.desc.isNullOrEmpty()) {
                tvDescription.gone()
            } else {
                tvDescription.text = mLive.desc

            }

            // Returning true lets every draw go ahead; the layout is null until the view has been
            // measured, so the check waits for it.
            binding.tvDescription.viewTreeObserver.addOnPreDrawListener {
                binding.tvDescription.layout?.let { layout ->
                    val lines = layout.lineCount
                    // Truncation is set up only for descriptions longer than three lines.
                    val show = lines > 0 && lines > 3
                    if (isSetSeeMore){
                        isSetSeeMore = false
                        makeTextViewResizable(tvDescription, 3, dict.getDict("read_more"), true,show)
                    }

                }


                true
            }

            if (isShowBtnEnrollInHeader) {
                setEnrollInHeader()
            }
        }
    }

    private fun setEnrollInHeader() {
        binding.apply {
            layoutBtnEnroll.visibility = View.VISIBLE

            // Showing the enroll header requires enroll_condition to be non-null; each !! throws
            // otherwise.
            if (mLive.enroll_condition!!.is_dependency) {
                btnEnroll.setIconResource(R.drawable.ic_lock)

            }

            // Scheduled enrollment text is built from the schedule; otherwise the condition code
            // is used as a dictionary key.
            btnEnroll.text = if (mLive.enroll_condition!!.is_schedule) {
                EnrollUtils.setScheduleEnrollment(mLive.enroll_condition!!.schedule, dataManager)
            } else dict.getDict(mLive.enroll_condition!!.code ?: "")

            btnEnroll.setBackgroundTintListExt(mLive.enroll_condition!!.color)


            // For the expired_on condition the transaction's end date is appended after the label.
            if (mLive.enroll_condition!!.code == "expired_on") {
                val dateEnd = DateTimeUtils.isoDateTimeFormat(mLive.transaction?.datetime_end)
                btnEnroll.append(" ${DateTimeUtils.convertDateTimeFormatToDateFormat(dateEnd)}")
            }
            // Only clickable conditions get the highlight color and a click handler.
            if (mLive.enroll_condition!!.is_clickable) {
                btnEnroll.setTextColorExt(R.color.who_are_you_color)
                btnEnroll.setOnClickListener {
                    // With explore enabled only case 2 starts learning and case 24 enrolls; other
                    // cases ignore the click. With it disabled, every click enrolls.
                    if (dataManager.configExploreisEnable) {
                        when (mLive.enroll_condition!!.case) {
                            2 -> startLearningListener.onStartLearning()
                            24 -> {
                                enrollClickedListener.onEnrollButtonClicked()
                            }
                        }
                    } else {
                        enrollClickedListener.onEnrollButtonClicked()
                    }

                }
            }

            // Playlist visibility is set only on this path, so it stays untouched when the enroll
            // header is not shown; a null isFromSchedule counts as not from schedule.
            if (isLiveInClass.not()) {
                if (dataManager.learningPlaylistIsEnable) {
                    if (isFromSchedule != true){
                        btnAddToPlaylist.visibility = View.VISIBLE
                        btnAddToPlaylist.setOnClickListener {
                            // A missing content type is passed as id 0.
                            addToPlaylistListener.onAddToPlaylistClicked(mLive.content_type?.id ?: 0, mLive.id)
                        }
                    } else {
                        btnAddToPlaylist.visibility = View.GONE

                    }


                } else {
                    btnAddToPlaylist.visibility = View.GONE
                }
            } else {
                btnAddToPlaylist.visibility = View.GONE
            }
        }
    }


}
