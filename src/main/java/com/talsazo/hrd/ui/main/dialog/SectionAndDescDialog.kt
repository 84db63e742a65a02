/*
 * Fills a full-screen dialog with one schedule section's number, name, description, and either its
 * date range or its expiry duration. It also shows a status that depends on whether the section is
 * finished or the learning path has expired. initView runs setupBody once; setupBody reads the
 * SchedulePath and checks the LearningPath only for sections that are not complete. The confirm
 * button is hidden whenever a status badge is shown.
 */
package com.talsazo.hrd.ui.main.dialog

import android.view.View
import android.view.ViewGroup
import app.config.ConfigStore
import app.config.SemanticColor
import dictionary.Dictionary
import org.koin.android.ext.android.inject
import com.talsazo.core.base.BaseBindingDialogFragment
import com.talsazo.core.utils.extension.setBackgroundTintListExt
import com.talsazo.core.utils.extension.setOnDelayClickable
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.hrd.R
import com.talsazo.hrd.data.model.response.success.learningpath.LearningPath
import com.talsazo.hrd.data.model.response.success.material.SchedulePath
import com.talsazo.hrd.databinding.DialogSectionAndDescBinding
import com.talsazo.hrd.helper.MessageFormatHelper
import app.content.ColorShade
import com.talsazo.hrd.util.ColorsUtils
import com.talsazo.hrd.util.DateTimeUtils

class SectionAndDescDialog(
    val data: SchedulePath,
    val mLearningPath: LearningPath,
    val onClick: () -> Unit,
) : BaseBindingDialogFragment<DialogSectionAndDescBinding>() {
    private val pref: ConfigStore by inject()
    private val dict: Dictionary by inject()

    init {
        setDialog()
    }

    override fun getViewBinding(): DialogSectionAndDescBinding = DialogSectionAndDescBinding.inflate(layoutInflater)

    override fun onStart() {
        super.onStart()
        // The size is applied again on every start because the window only exists once the
        // fragment has created its dialog.
        setDialog()
    }

    override fun initView() {
        super.initView()

        setupBody()

    }

    private fun setupBody() {
        binding.apply {

            btnConfirm.apply {

                text = dict.getDict("let_start")
                setBackgroundTintListExt(pref.getGlobalColorPrimary())

                // The caller's callback runs first and the dialog closes afterwards, while the
                // close button only dismisses.
                setOnClickListener {
                    onClick.invoke()
                    dismiss()
                }

            }

            btnClose.setOnDelayClickable { dismiss() }

            // Shows the dictionary's section word followed by the sort number; for example, sort 2
            // shows that word followed by 2.
            tvSection.text = "${dict.getDict("section")} ${data.sort}"
            tvTitle.text = data.name
            // apply returns the TextView, so the text is set after the visibility. An empty
            // description hides the view instead of leaving a blank line.
            tvDesc.apply {
                visibility =
                    when {
                        data.desc.isNotEmpty() -> View.VISIBLE
                        else -> View.GONE
                    }
            }.text = data.desc


            val startDate = DateTimeUtils.isoDateTimeFormat(data.datetime_start)
            val endDate = DateTimeUtils.isoDateTimeFormat(data.datetime_end)

            // With neither a start nor an end date, the row falls back to duration_expire. A value
            // of 0 shows the no-expiry label, null leaves tvDate's text as inflated, and any other
            // value is rounded up to whole days.
            if (startDate.isEmpty() && endDate.isEmpty()) {


                layoutDate.visibility = View.VISIBLE

                when (data.duration_expire) {
                    0 -> {

                        layoutDate.visibility = View.VISIBLE
                        tvDate.text = dict.getDict("no_expiry")
                    }
                    null -> {

                    }
                    else -> {

                        val day = DateTimeUtils.convertDurationToDayCeil(data.duration_expire)

                        // The format below prints the count itself, so only the chosen word is
                        // taken here. For example, 3 days becomes "3 " followed by the word chosen
                        // for 3.
                        val text = MessageFormatHelper.messageChoiceNoShowNumber(
                            dict.getDict("days"),
                            day
                        )

                        tvDate.text = String.format("%s %s", day, text)
                    }
                }

            } else {

                // If either date is present, both are passed to setDateCard, even when one of them
                // is empty.
                layoutDate.visibility = View.VISIBLE
                tvDate.text = DateTimeUtils.setDateCard(startDate, endDate)
            }


            // A finished section shows a green shade-700 badge with white text and hides the
            // confirm button, without looking at the learning path's expiry.
            if (data.isSectionComplete) {

                layoutStatus.apply {

                    visibility = View.VISIBLE
                    setBackgroundTintListExt(
                        ColorsUtils.getColorConfigHexString(
                            pref.getSemanticColor(SemanticColor.GREEN),
                            ColorShade.SHADE_700
                        )
                    )

                }

                tvStatus.apply {

                    setTextColorExt(R.color.color_FFFFFF)
                    text = dict.getDict("section_finish")
                }

                btnConfirm.visibility = View.GONE

            } else {

                // isExpire is null when the learning path has no expiry date; otherwise it is the
                // getDayLeft result converted to Int.
                val isExpire = when (mLearningPath.datetime_expire.isNullOrEmpty()) {
                    true -> {
                        null
                    }
                    else -> {
                        DateTimeUtils.getDayLeft(
                            DateTimeUtils.isoDateTimeFormat(mLearningPath.datetime_expire)
                        ).toInt()
                    }
                }

                when (isExpire) {
                    // No days left on the learning path: show the expired state instead of the start button
                    0 -> {

                        layoutStatus.apply {

                            visibility = View.VISIBLE
                            setBackgroundTintListExt(
                                ColorsUtils.getColorConfigHexString(
                                    pref.getSemanticColor(SemanticColor.GREY),
                                    ColorShade.SHADE_300
                                )
                            )

                            tvStatus.apply {

                                val date = DateTimeUtils.isoDateTimeFormat(mLearningPath.datetime_expire)

                                setTextColorExt(R.color.color_FFFFFF)
                                text = String.format(
                                    dict.getDict("section_expire_xx"),
                                    DateTimeUtils.convertDateFormatToDate(date)
                                )

                            }
                        }

                        btnConfirm.visibility = View.GONE
                    }
                    else -> {

                        // Any other value, including null or a negative number, shows the start
                        // button and hides the badge; for example, a result of 3 lets the user
                        // start.
                        btnConfirm.visibility = View.VISIBLE

                        layoutStatus.visibility = View.GONE

                    }
                }
            }


        }
    }

    /**
     * Stretches the dialog window to match its parent in both directions, and does nothing while
     * the dialog or its window is null.
     */
    fun setDialog() {
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

}
