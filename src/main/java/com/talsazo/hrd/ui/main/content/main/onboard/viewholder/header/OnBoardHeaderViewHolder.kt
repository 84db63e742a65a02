/*
 * Builds the header of an onboard detail list from an Onboard and an optional Criteria that are
 * fixed at construction. The init block fills every view once, so there is no separate bind step.
 * Provider and category lines appear only when their names exist, and the provider line also needs
 * providers enabled in DataManager. The code badge is tinted with the onboard color. When
 * gamification is enabled, a points line and a more-info icon are shown, and the icon opens
 * CriteriaDetailActivity.
 */
package com.talsazo.hrd.ui.main.content.main.onboard.viewholder.header

import dictionary.Dictionary
import android.app.Activity
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.config.ConfigStore
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.criteria.Criteria
import com.talsazo.hrd.data.model.response.success.onboard.Onboard
import com.talsazo.hrd.databinding.VhOnboardHeaderBinding
import com.talsazo.hrd.extension.setColorStrokeGradientDrawableExt
import com.talsazo.hrd.extension.setImageFitCenter
import com.talsazo.hrd.ui.main.criteria.CriteriaDetailActivity
import java.text.NumberFormat
import java.util.Locale
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class OnBoardHeaderViewHolder(
    val binding: VhOnboardHeaderBinding,
    val mDataManager: DataManager,
    val mOnboard: Onboard,
    val mOnBoardCriteria: Criteria?
): RecyclerView.ViewHolder(binding.root), KoinComponent {

    companion object{
        fun from(
            parent: ViewGroup,
            mDataManager: DataManager,
            mOnboard: Onboard,
            mOnboardCriteria: Criteria?
        ): OnBoardHeaderViewHolder {
            return OnBoardHeaderViewHolder(
                VhOnboardHeaderBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                ), mDataManager, mOnboard, mOnboardCriteria
            )
        }
    }

    private val pref: ConfigStore by inject()
    private val dict: Dictionary by inject()

    /**
     * The cast throws ClassCastException when the context that inflated the root is not an
     * Activity.
     */
    val activity: Activity = binding.root.context as Activity

    /**
     * Initializers run in declaration order, so pref, dict and activity above are already set up
     * when setView runs here.
     */
    init {
       setView()
    }

    fun setView(){
        binding.run {
            imgCover.setImageFitCenter(mOnboard.image)
            tvName.text = mOnboard.name
            // These lines only switch views to VISIBLE, so when a name is missing the view keeps
            // the visibility set in the layout.
            if (mDataManager.providerIsEnabled) {
                mOnboard.provider?.let { provider->
                    provider.name?.let { mName->
                        tvProvider.text = String.format(
                            "%s: %s",
                            dict.getDict("content_provider"),
                            mName
                        )
                        tvProvider.visibility = View.VISIBLE
                    }
                }
            }

            mOnboard.category?.let { mCategory->
                mCategory.name?.let {
                    tvCategory.text = String.format(
                        "%s: %s",
                        dict.getDict("category"),
                        it
                    )
                    tvCategory.visibility = View.VISIBLE
                }

            }
            // The text is set even when the code is null or empty, and the badge is then hidden
            // just below.
            tvId.text = String.format(
                "%s : %s",
                dict.getDict("onboard_id"),
                mOnboard.code
            )
            tvId.setTextColorExt(mDataManager.contentOnboardColor)
            tvId.setColorStrokeGradientDrawableExt(2, mDataManager.contentOnboardColor)
            if (mOnboard.code.isNullOrEmpty()) {
                tvId.visibility = View.GONE
            }

            if (mDataManager.gamificationIsEnable) {
                layoutPoint.visibility = View.VISIBLE
                // With current_point 12345 this reads "Current 12,345" followed by the point
                // label, because Locale.US groups digits with commas; a null criteria shows 0.
                tvPointHead.text = String.format(
                    "%s %s %s",
                    "Current",
                    NumberFormat.getNumberInstance(Locale.US).format(mOnBoardCriteria?.current_point ?: 0),
                    dict.getDict("point")
                )
                iconPoint.setColorFilter(Color.parseColor(pref.globalColorPrimary))
                // The icon is hidden only when total_point is 0; with a null criteria it stays
                // visible.
                mOnBoardCriteria?.also { criteria ->
                    if (criteria.total_point == 0) {
                        iconMoreInfo.visibility = View.GONE
                    }
                }
                iconMoreInfo.setOnClickListener{
                    // A null criteria does not match 0, so the activity still starts with null
                    // criteria; the !! throws if content_type or its external_code is null.
                    if (mOnBoardCriteria?.total_point == 0){
                        return@setOnClickListener
                    }
                    CriteriaDetailActivity.startActivity(
                        activity,
                        mOnBoardCriteria,
                        mOnboard.content_type?.external_code!!,
                        mOnboard.id
                    )
                }
            }
        }
    }
}
