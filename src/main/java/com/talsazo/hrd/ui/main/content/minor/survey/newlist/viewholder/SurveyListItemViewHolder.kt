/*
 * Binds one SurveySlot to a survey row. It writes the name, a due, expired or no-expiry line taken
 * from the content period end, a required or optional tag, a take-survey button styled by
 * completion, and a survey type line. Colors come from the configured primary color through
 * ColorsUtils, and labels come from the injected Dictionary. Both the row and its button forward
 * the bound slot to SurveyListEvent. Holders are built through create, which the adapter calls for
 * each new row.
 */
package com.talsazo.hrd.ui.main.content.minor.survey.newlist.viewholder

import dictionary.Dictionary
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import app.config.ConfigStore
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.hrd.R
import com.talsazo.hrd.base.BaseItemViewHolder
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.survey.SurveySlot
import com.talsazo.hrd.databinding.VhNewSurveyItemBinding
import com.talsazo.hrd.extension.setBackgroundTintListExt
import com.talsazo.hrd.ui.main.content.minor.survey.newlist.SurveyListEvent
import app.content.ColorShade
import com.talsazo.hrd.util.ColorsUtils
import com.talsazo.hrd.util.DateTimeUtils
import com.talsazo.hrd.util.MaterialUtils
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class SurveyListItemViewHolder(
    private val binding: VhNewSurveyItemBinding,
    private val onSurveyListEvent: SurveyListEvent
) :
    BaseItemViewHolder<SurveySlot>(binding.root), KoinComponent {
    /**
     * Resolved through Koin lazily, on first use inside a bind rather than at construction.
     */
    private val pref: ConfigStore by inject()
    /**
     * Supplies every label shown in the row, looked up by key.
     */
    private val dict: Dictionary by inject()
    /**
     * Used here only to resolve the survey type name near the end of the bind.
     */
    private val dataManager: DataManager by inject()

    /**
     * Each view touched here has its visibility or text set on every path, so a recycled holder
     * shows nothing visible that is left over from the slot it held before.
     */
    override fun fillDataNonNull(data: SurveySlot, position: Int) {
        binding.apply {
            tvName.text = data.name
            when {
                // A missing period and a missing end both land here through the safe call, and
                // both show the no-expiry label.
                data.content_period_doing?.datetime_end == null -> {
                    tvContentPeriod.text = "・${dict.getDict("no_expiry")}"
                }

                else -> {
                    // Formatted once and reused by both labels below; only the dictionary key in
                    // front of the date differs.
                    val contentPeriodDate =
                        DateTimeUtils.isoDateTimeFormat(data.content_period_doing!!.datetime_end!!)
                    when {
                        // An end that has already passed gives "・<expired_on> : <date>", otherwise
                        // "・<due> : <date>"; the same converted date appears either way.
                        DateTimeUtils.checkNowAfterDateTimeEnd(data.content_period_doing!!.datetime_end!!) -> {
                            val setExpireDate = String.format(
                                "%s : %s",
                                dict.getDict("expired_on"),
                                DateTimeUtils.convertDateFormateToDateTimeFormat(
                                    contentPeriodDate
                                )
                            )
                            tvContentPeriod.text = "・${setExpireDate}"
                        }

                        else -> {
                            val setExpireDate = String.format(
                                "%s : %s",
                                dict.getDict("due"),
                                DateTimeUtils.convertDateFormateToDateTimeFormat(
                                    contentPeriodDate
                                )
                            )
                            tvContentPeriod.text = "・${setExpireDate}"
                        }
                    }
                }
            }

            when {
                // With no section content type the tag always shows. Required slots get primary
                // text on a shade-50 tint, and the rest get gray text on a light gray tint.
                data.section_content_type == null -> {
                    tvRequired.visibility = View.VISIBLE
                    when {
                        // The comparison with true treats a null is_required as not required, so a
                        // null flag shows the optional tag.
                        data.is_required == true -> {
                            tvRequired.text = dict.getDict("required")
                            tvRequired.setTextColorExt(pref.globalColorPrimary)
                            tvRequired.setBackgroundTintListExt(
                                ColorsUtils.getColorConfigHexString(
                                    pref.globalColorPrimary,
                                    ColorShade.SHADE_50
                                )
                            )
                        }

                        else -> {
                            tvRequired.text = dict.getDict("optional")
                            tvRequired.setTextColorExt(R.color.colorGray500)
                            tvRequired.setBackgroundTintListExt(R.color.colorGray100)
                        }
                    }
                }

                else -> {
                    when {
                        // Of the typed sections, only code "event.event" shows the tag, styled the
                        // same way as the untyped case; any other code hides it.
                        data.section_content_type!!.code == "event.event" -> {
                            tvRequired.visibility = View.VISIBLE
                            when {
                                data.is_required == true -> {
                                    tvRequired.text = dict.getDict("required")
                                    tvRequired.setTextColorExt(pref.globalColorPrimary)
                                    tvRequired.setBackgroundTintListExt(
                                        ColorsUtils.getColorConfigHexString(
                                            pref.globalColorPrimary,
                                            ColorShade.SHADE_50
                                        )
                                    )
                                }

                                else -> {
                                    tvRequired.text = dict.getDict("optional")
                                    tvRequired.setTextColorExt(R.color.colorGray500)
                                    tvRequired.setBackgroundTintListExt(R.color.colorGray100)
                                }
                            }
                        }

                        else -> {
                            // Hidden here, so its text and tint stay as last set but are not
                            // visible.
                            tvRequired.visibility = View.GONE
                        }
                    }
                }
            }

            // Progress status 30 marks the survey as already taken
            when {
                (data.progress != null && data.progress!!.status == 30) || data.isComplete() -> {
                    // The taken style inverts the primary shades: a shade-50 background with a
                    // shade-500 done icon and shade-500 text.
                    btnTakeSurvey.apply {
                        text = dict.getDict("survey_already_taken")
                        backgroundTintList = ColorStateList.valueOf(
                            ColorsUtils.getColorConfigIntColor(
                                pref.globalColorPrimary,
                                ColorShade.SHADE_50
                            )
                        )
                        icon = context.getDrawable(R.drawable.ic_done_24)
                        iconTint = ColorStateList.valueOf(
                            ColorsUtils.getColorConfigIntColor(
                                pref.globalColorPrimary,
                                ColorShade.SHADE_500
                            )
                        )
                        setTextColor(
                            ColorsUtils.getColorConfigIntColor(
                                pref.globalColorPrimary,
                                ColorShade.SHADE_500
                            )
                        )
                    }
                }

                else -> {
                    // The open style uses a shade-500 background with a white chevron and white
                    // text.
                    btnTakeSurvey.apply {
                        text = dict.getDict("take_this_survey")
                        backgroundTintList = ColorStateList.valueOf(
                            ColorsUtils.getColorConfigIntColor(
                                pref.globalColorPrimary,
                                ColorShade.SHADE_500
                            )
                        )
                        icon = AppCompatResources.getDrawable(context, R.drawable.ic_chevron_24)
                        iconTint = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.colorWhite))
                        setTextColor(ContextCompat.getColor(context, R.color.colorWhite))
                    }
                }
            }

            when {
                // A null survey type hides the line. Otherwise it reads the "_for" label followed
                // by the type name that MaterialUtils resolves through dataManager.
                data.content.survey_type == null -> {
                    tvContent.visibility = View.GONE
                }

                else -> {
                    tvContent.visibility = View.VISIBLE
                    tvContent.text = String.format(
                        "%s %s",
                        dict.getDict("_for"),
                        MaterialUtils.setSurveyType(
                            dataManager,
                            data.content.survey_type!!
                        )
                    )

                }
            }

            // Listeners are reassigned on each bind, so the lambdas capture the slot now shown.
            // The row and the button report the same event.
            root.setOnClickListener {
                onSurveyListEvent.onSurveyItemClicked(data)
            }

            btnTakeSurvey.setOnClickListener {
                onSurveyListEvent.onSurveyItemClicked(data)
            }
        }
    }

    companion object {
        fun create(
            parent: ViewGroup,
            onSurveyListEvent: SurveyListEvent
        ): BaseItemViewHolder<SurveySlot> {
            val inflater = LayoutInflater.from(parent.context)
            // Inflated with attachToRoot false because RecyclerView attaches the row itself.
            val binding = VhNewSurveyItemBinding.inflate(inflater, parent, false)
            return SurveyListItemViewHolder(binding, onSurveyListEvent)
        }
    }
}
