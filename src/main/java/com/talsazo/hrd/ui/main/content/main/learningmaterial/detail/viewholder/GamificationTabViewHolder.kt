/*
 * Builds a RecyclerView row that shows the points a learning material's criteria can award, or
 * collapses the row to zero height when there is nothing to show. The init block chooses once, at
 * construction, between hideLayout and setView. setView styles the card from one blue base colour
 * in three shades. It fills the point text with total or current points, depending on whether the
 * material has transaction progress, and makes the card open the criteria detail screen. The
 * companion from() inflates the binding and builds the holder.
 */
package com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.viewholder

import dictionary.Dictionary
import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.core.utils.extension.setBackgroundColorExt
import com.talsazo.core.utils.extension.setImageTintListExt
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.hrd.R
import com.talsazo.hrd.data.model.response.success.criteria.Criteria
import com.talsazo.hrd.data.model.response.success.learningmaterial.LearningMaterial
import com.talsazo.hrd.databinding.VhDetailGamificationTabBinding
import com.talsazo.hrd.extension.setColorStrokeGradientDrawableExt
import com.talsazo.hrd.extension.setImageDrawableExt
import com.talsazo.hrd.helper.MessageFormatHelper
import com.talsazo.hrd.ui.main.criteria.CriteriaDetailActivity
import app.content.ColorShade
import com.talsazo.hrd.util.ColorsUtils
import com.talsazo.hrd.util.MarginUtils
import java.text.NumberFormat
import java.util.Locale
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class GamificationTabViewHolder(
    private val binding: VhDetailGamificationTabBinding,
    private val mCriteria: Criteria?,
    private val mLearningMaterial: LearningMaterial,
    private val isFromSchedule: Boolean
) :
    RecyclerView.ViewHolder(binding.root),
    KoinComponent {

    /**
     * Koin resolves this lazily on first use; it supplies the localized words for the keys
     * "total", "current" and "point_unit".
     */
    private val dictionary by inject<Dictionary>()

    /**
     * The null case is caught only by the last operand, because mCriteria?.total_point == 0 is
     * false when mCriteria is null. Since this runs once, the row's visibility is fixed for the
     * holder's lifetime.
     */
    init {
        // The tab is hidden when there are no points to earn or when opened from a schedule
        if ((mCriteria?.total_point == 0) || isFromSchedule || mCriteria == null) {
            hideLayout()
        } else {
            setView()
        }
    }

    /**
     * The row is not removed; it stays in the list but takes no space, because all four margins
     * are set to zero and its height to 0.
     */
    fun hideLayout() {
        MarginUtils.setViewMargins(
            itemView.context,
            itemView.layoutParams as RecyclerView.LayoutParams,
            0,
            0,
            0,
            0,
            itemView
        )
        // When called from init, the inflated view has no parent yet, so rootView resolves to the
        // item view itself.
        itemView.rootView.layoutParams.height = 0
    }

    fun setView() {
        with(binding) {
            if ((mCriteria?.total_point == 0) || isFromSchedule){
                hideLayout()
            }

            // Only article materials get the azure background and the 16, 8, 16, 16 margins on the
            // card; other types keep the layout's own values.
            if (mLearningMaterial.content_type?.code == "material.article") {
                mainLayout.setBackgroundColorExt(R.color.azure)

                MarginUtils.setViewMargins(
                    itemView.context,
                    layoutGamification.layoutParams,
                    16,
                    8,
                    16,
                    16,
                    layoutGamification
                )
            }

            // The colour resource is read as its hex string, so ColorsUtils can derive the 200
            // shade for the stroke and the 50 shade for the background.
            layoutGamification.setColorStrokeGradientDrawableExt(
                2,
                ColorsUtils.getColorConfigHexString(
                    itemView.context.resources.getString(R.color.blue_color),
                    ColorShade.SHADE_200
                ), colorBGString = ColorsUtils.getColorConfigHexString(
                    itemView.context.resources.getString(R.color.blue_color),
                    ColorShade.SHADE_50
                )
            )
            // The point row's icon is tinted with the 500 shade of the same blue, over a round
            // background.
            with(layoutPoint) {
                ic.setImageDrawableExt(R.drawable.ic_gamifikasi)
                ic.setImageTintListExt(
                    ColorsUtils.getColorConfigHexString(
                        itemView.context.resources.getString(R.color.blue_color),
                        ColorShade.SHADE_500
                    )
                )
                tv.setTextColorExt(R.color.darkGray500)
                ic.setBackgroundResource(R.drawable.circle_bulat_blue_sky_10)

                // With no progress, the row shows total points; otherwise it shows points earned
                // so far. For example, total_point 1500 formats as "1,500" under Locale.US
                // grouping, giving "<total word> 1,500 <unit word>". The unit word comes from
                // messageChoiceNoShowNumber with the same count.
                if (mLearningMaterial.transaction?.progress == null) {
                    tv.text = String.format(
                        "%s %s %s", dictionary.getDict("total") , NumberFormat.getNumberInstance(Locale.US)
                            .format(mCriteria?.total_point), MessageFormatHelper.messageChoiceNoShowNumber(
                            dictionary.getDict(("point_unit")),
                            mCriteria?.total_point
                        )
                    )
                } else {
                    tv.text = String.format(
                        "%s %s %s", dictionary.getDict("current"), NumberFormat.getNumberInstance(Locale.US)
                            .format(mCriteria?.current_point), MessageFormatHelper.messageChoiceNoShowNumber(
                            dictionary.getDict(("point_unit")),
                            mCriteria?.current_point
                        )
                    )
                }

            }

            // The click is ignored when the criteria award zero points.
            layoutGamification.setOnClickListener {
                if (mCriteria?.total_point == 0){
                    return@setOnClickListener
                }
                // The click is ignored when content_type or its external_code is missing.
                val externalCode = mLearningMaterial.content_type?.external_code
                    ?: return@setOnClickListener
                // The cast requires the holder's context to be an Activity. The criteria, the
                // material's external code and its id are passed on to the detail screen.
                CriteriaDetailActivity.startActivity(
                    itemView.context as Activity,
                    mCriteria,
                    externalCode,
                    mLearningMaterial.id
                )
            }
        }
    }

    companion object {
        fun from(
            parent: ViewGroup,
            mCriteria: Criteria?,
            mLearningMaterial: LearningMaterial,
            isFromSchedule: Boolean
        ): GamificationTabViewHolder {
            // The view is inflated against the parent with attachToRoot false, so it gets
            // parent-generated layout params but RecyclerView attaches it itself.
            val layoutInflater: LayoutInflater = LayoutInflater.from(parent.context)
            return GamificationTabViewHolder(
                VhDetailGamificationTabBinding.inflate(
                    layoutInflater,
                    parent,
                    false
                ), mCriteria, mLearningMaterial, isFromSchedule
            )
        }
    }
}
