/*
 * Binds the header of a learning material's detail screen: a content ID badge, a mandatory marker,
 * the name, a collapsible description and, when requested, an enroll button and an add-to-playlist
 * button. The companion `from` inflates the binding, and `init` runs `setView` right away, so each
 * holder is bound once to the one material it was built with. The description collapses in stages.
 * A pre-draw listener waits until the TextView has a layout and counts its lines.
 * `makeTextViewResizable` then waits for the next global layout, cuts the text and appends a
 * clickable label. Clicking the label restores the full text kept in the view's tag and re-runs
 * `makeTextViewResizable` in the opposite mode.
 */
package com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.viewholder

import android.text.Html
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.core.utils.extension.setBackgroundColorExt
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.hrd.R
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.learningmaterial.LearningMaterial
import com.talsazo.hrd.databinding.VhDetailHeaderInfoBinding
import com.talsazo.hrd.extension.setBackgroundTintListExt
import com.talsazo.hrd.extension.setColorStrokeGradientDrawableExt
import com.talsazo.hrd.util.DateTimeUtils
import com.talsazo.hrd.util.EnrollUtils
import com.talsazo.hrd.util.LearningPlaylistUtils
import com.talsazo.hrd.util.ListenerUtils
import com.talsazo.hrd.util.setViewMandatory
import app.config.ConfigStore
import dictionary.Dictionary
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Button clicks are not handled here; they go to the nullable listeners, and a null listener turns
 * that action into a no-op.
 */
class HeaderInfoViewHolder(
    private val binding: VhDetailHeaderInfoBinding,
    private val mLearningMaterial: LearningMaterial,
    private val isShowBtnEnrollInHeader: Boolean,
    private val isStandalone: Boolean,
    private val enrollClickedListener: ListenerUtils.Enroll?,
    private val addToPlaylistListener: LearningPlaylistUtils.AddContentToPlaylist?,
    private val materialListener: ListenerUtils.MaterialPlayer?,
    private val playListener: LearningMaterialHeaderViewHolder.ClickListener?
) : RecyclerView.ViewHolder(binding.root), KoinComponent {

    /**
     * Koin resolves the dictionary, config store and data manager lazily on first use.
     */
    private val dict: Dictionary by inject()
    private val pref: ConfigStore by inject()
    private val dataManager: DataManager by inject()
    /**
     * The pre-draw listener is never removed and runs before every frame. This flag lets the "read
     * more" setup happen only on the first frame that has a layout.
     */
    var isSetSeeMore = true

    init {
        setView()
    }

    fun setView() {
        val color = when {
            mLearningMaterial.content_type?.code == "video.video" -> {
                if (mLearningMaterial.type != 1) {
                    dataManager.materialYoutubeColor
                } else {
                    dataManager.materialVideoColor
                }
            }
            mLearningMaterial.content_type?.code == "material.pdf" -> {
                dataManager.materialDocumentColor
            }
            mLearningMaterial.content_type?.code == "material.article" -> {
                dataManager.materialArticleColor
            }
            else -> {
                dataManager.materialAudioColor
            }
        }

        // Elvis binds tighter than `!=`, so a null content_type compares null with
        // "material.article" and passes. The badge therefore shows for any non-empty code except
        // on articles.
        if (mLearningMaterial.code?.isNotEmpty() == true && mLearningMaterial.content_type?.code ?: null != "material.article") {
            binding.layoutId.visibility = View.VISIBLE
            binding.tvContentId.text = mLearningMaterial.code
            binding.tvContentId.setTextColorExt(R.color.TalsazoBlack)
            binding.viewContentId.setColorStrokeGradientDrawableExt(2, R.color.TalsazoBlack)
            binding.bgContentId.setBackgroundColorExt(R.color.TalsazoBackground)
        } else {
            binding.layoutId.visibility = View.GONE
        }

        // `setViewMandatory` only styles the marker; visibility is set on the line above.
        binding.viewMandatory.isVisible = mLearningMaterial.isMandatory
        if (mLearningMaterial.isMandatory)
            setViewMandatory(
                binding.bgMandatory,
                binding.tvMandatory,
                binding.viewMandatory,
                pref,
                dict
            )

        binding.tvName.text = mLearningMaterial.name_content
        if (!mLearningMaterial.desc.isNullOrEmpty()) {
            // Removing newlines makes the line count reflect wrapping alone, so "a\nb" becomes
            // "ab" and takes one line, not two.
            val stringContent = mLearningMaterial.desc.replace(
                "\n",
                ""
            )
            binding.tvDescription.text = stringContent

            // Returning true lets drawing go ahead. The layout can still be null before the first
            // measure, which is why that case is skipped and checked again on the next frame.
            binding.tvDescription.viewTreeObserver.addOnPreDrawListener(
                object : ViewTreeObserver.OnPreDrawListener {
                    override fun onPreDraw(): Boolean {
                        val layout = binding.tvDescription.layout
                        if (layout != null) {
                            val lines = layout.lineCount
                            var isMoreThanMaxLines = false

                            // The description counts as long only above three lines. For example,
                            // 5 lines gives true, while 3 lines gives false, and then
                            // `makeTextViewResizable` does nothing. The flag is still cleared, so
                            // the text is never checked again.
                            if (lines > 0 && lines > 3) {
                                isMoreThanMaxLines = true
                            }

                            if (isSetSeeMore) {
                                isSetSeeMore = false
                                makeTextViewResizable(
                                    binding.tvDescription,
                                    3,
                                    dict.getDict("read_more"),
                                    true,
                                    isMoreThanMaxLines
                                )
                            }
                        }
                        return true
                    }
                }
            )
        } else {
            binding.tvDescription.visibility = View.GONE
        }
        if (isShowBtnEnrollInHeader)
            setEnrollInHeader()
    }

    private fun setEnrollInHeader() {
        // The whole button layout hides without an enroll condition; the lines below use safe
        // calls, so they also run when it is null.
        binding.layoutBtnEnroll.isVisible = mLearningMaterial.enroll_condition != null
        binding.btnEnroll.apply {
            if (mLearningMaterial.enroll_condition?.is_dependency == true) {
                setIconResource(R.drawable.ic_no_enroll)
            }
            // Only an explicit `is_schedule == false` uses the dictionary entry for the condition
            // code. Both true and null fall through to the schedule text built by EnrollUtils.
            text = if (mLearningMaterial.enroll_condition?.is_schedule == false)
                dict.getDict(mLearningMaterial.enroll_condition?.code ?: "")
            else EnrollUtils.setScheduleEnrollment(
                mLearningMaterial.enroll_condition?.schedule,
                dataManager
            )
            // A missing color is passed on as an empty string.
            setBackgroundTintListExt(mLearningMaterial.enroll_condition?.color ?: "")
            // For "expired_on", the transaction's end date, first converted to ISO and then to a
            // date-only format, is appended after a space to the label set above.
            if (mLearningMaterial.enroll_condition?.code == "expired_on") {
                val expiredOn =
                    DateTimeUtils.isoDateTimeFormat(mLearningMaterial.transaction?.datetime_end)
                this.append(
                    " ${
                        DateTimeUtils.convertDateTimeFormatToDateFormat(
                            expiredOn
                        )
                    }"
                )
            }
            // Clickable conditions route to enrolling, playing or the material player
            if (mLearningMaterial.enroll_condition?.is_clickable == true) {
                setTextColorExt(R.color.TalsazoWhite)
                setOnClickListener {
                    when {
                        // A dependency with an existing transaction progress always goes to
                        // enrolling, whatever the case number. The `!!` relies on enroll_condition
                        // still being non-null when the click happens, as it was when the listener
                        // was set.
                        mLearningMaterial.enroll_condition!!.is_dependency && (mLearningMaterial.transaction?.progress != null) -> {
                            enrollClickedListener?.onEnrollButtonClicked()
                        }
                        else -> {
                            // Case 2 plays directly only when enrollment is not required and there
                            // is no transaction; otherwise it opens the material player. Cases 10
                            // and 12 play when enrollment is not required and enroll otherwise.
                            // Every other case enrolls.
                            when (mLearningMaterial.enroll_condition!!.case) {
                                2 -> {
                                    if (!mLearningMaterial.enrollment_required && mLearningMaterial.transaction == null) {
                                        playListener?.onPlayButtonClicked()
                                    } else {
                                        materialListener?.playMaterial()
                                    }
                                }
                                10, 12 -> {
                                    if (!mLearningMaterial.enrollment_required) {
                                        playListener?.onPlayButtonClicked()
                                    } else {
                                        enrollClickedListener?.onEnrollButtonClicked()
                                    }
                                }
                                else -> {
                                    enrollClickedListener?.onEnrollButtonClicked()
                                }
                            }
                        }
                    }
                }
            }
        }
        // The playlist button needs both a standalone screen and the feature switch. A null
        // content type is sent as id 0.
        if (isStandalone && dataManager.learningPlaylistIsEnable) {
            binding.btnAddToPlaylist.visibility = View.VISIBLE
            binding.btnAddToPlaylist.setOnClickListener {
                addToPlaylistListener?.onAddToPlaylistClicked(
                    mLearningMaterial.content_type?.id ?: 0,
                    mLearningMaterial.id
                )
            }
        } else
            binding.btnAddToPlaylist.visibility = View.GONE
    }

    /**
     * Does nothing unless `isMoreThanMaxLine` is true. A maxLine of 3 collapses the text, -1 shows
     * it in full with the label appended, and 0 keeps one line with an ellipsis.
     */
    fun makeTextViewResizable(
        tv: TextView,
        maxLine: Int,
        expandText: String,
        viewMore: Boolean,
        isMoreThanMaxLine: Boolean,
    ) {
        if (isMoreThanMaxLine) {
            // The tag is set only on the first call, so it always holds the uncut description.
            // Every later expand restores from it.
            if (tv.tag == null) {
                tv.tag = tv.text
            }
            val vto: ViewTreeObserver = tv.viewTreeObserver
            // Waiting for the next layout pass makes `tv.layout` describe the text currently set.
            // The listener removes itself, so each call cuts the text once.
            vto.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                @Suppress("DEPRECATION")
                override fun onGlobalLayout() {
                    val obs = tv.viewTreeObserver
                    obs.removeGlobalOnLayoutListener(this)
                    if (maxLine == 0) {
                        val lineEndIndex: Int = tv.layout.getLineEnd(0)
                        var text = tv.text.subSequence(0, lineEndIndex - expandText.length + 1)
                        text = "$text..."
                        tv.text = addClickablePartTextViewResizable(
                            Html.fromHtml(text.toString()),
                            tv,
                            maxLine,
                            expandText,
                            viewMore
                        )
                    } else if (maxLine > 0 && tv.lineCount >= maxLine) {
                        val lineEndIndex: Int = tv.layout.getLineEnd(maxLine - 1)
                        val text = tv.text.subSequence(0, lineEndIndex - expandText.length + 1).toString() +
                                " " + expandText
                        tv.text = addClickablePartTextViewResizable(
                            Html.fromHtml(text.toString()),
                            tv,
                            maxLine,
                            expandText,
                            viewMore
                        )
                    } else {
                        // In expanded mode, with maxLine at -1, the full text is kept and the
                        // label goes after it.
                        val lineEndIndex: Int = tv.layout.getLineEnd(tv.layout.lineCount - 1)
                        val text: String = tv.text.subSequence(0, lineEndIndex).toString() + " " + expandText
                        tv.text = addClickablePartTextViewResizable(
                            Html.fromHtml(text),
                            tv,
                            maxLine,
                            expandText,
                            viewMore
                        )
                    }
                }
            })
        }
    }

    /**
     * `Html.fromHtml` has already parsed the text, so markup in the description renders and is not
     * shown as literal tags. Only the first occurrence of the label becomes clickable. If the
     * description itself contains the label's words earlier, the span lands there.
     */
    private fun addClickablePartTextViewResizable(
        strSpanned: Spanned,
        tv: TextView,
        maxLine: Int,
        spanableText: String,
        viewMore: Boolean,
    ): SpannableStringBuilder {
        val str = strSpanned.toString()
        val ssbKhanPresident = SpannableStringBuilder(strSpanned)
        if (str.contains(spanableText)) {
            // A ClickableSpan receives taps only when the TextView uses LinkMovementMethod.
            tv.movementMethod = LinkMovementMethod.getInstance()
            ssbKhanPresident.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    // Assigning the layout params back to the view requests a new layout. That
                    // pass is what fires the global layout listener registered by the
                    // `makeTextViewResizable` call below.
                    tv.layoutParams = tv.layoutParams
                    tv.setText(tv.tag.toString(), TextView.BufferType.SPANNABLE)
                    tv.invalidate()
                    // A collapsed view, where viewMore is true, expands with "read_less". An
                    // expanded view collapses back to three lines with "read_more". Both pass true
                    // because the text is already known to be long.
                    if (viewMore) {
                        makeTextViewResizable(
                            tv,
                            -1,
                            dict.getDict("read_less"),
                            false,
                            true
                        )
                    } else {
                        makeTextViewResizable(
                            tv,
                            3,
                            dict.getDict("read_more"),
                            true,
                            true
                        )
                    }
                }
            },
                str.indexOf(spanableText),
                str.indexOf(spanableText) + spanableText.length, 0
            )
        }
        return ssbKhanPresident
    }

    companion object {
        /**
         * The view is inflated with attachToRoot set to false because RecyclerView attaches item
         * views itself.
         */
        fun from(
            parent: ViewGroup,
            mLearningMaterial: LearningMaterial,
            isShowBtnEnrollInHeader: Boolean,
            isStandalone: Boolean,
            enrollClickedListener: ListenerUtils.Enroll?,
            addToPlaylistListener: LearningPlaylistUtils.AddContentToPlaylist?,
            materialListener: ListenerUtils.MaterialPlayer?,
            playListener: LearningMaterialHeaderViewHolder.ClickListener?
        ): HeaderInfoViewHolder {

            val layoutInflater = LayoutInflater.from(parent.context)
            val binding = VhDetailHeaderInfoBinding.inflate(layoutInflater, parent, false)
            return HeaderInfoViewHolder(
                binding,
                mLearningMaterial,
                isShowBtnEnrollInHeader,
                isStandalone,
                enrollClickedListener,
                addToPlaylistListener,
                materialListener,
                playListener
            )
        }
    }
}
