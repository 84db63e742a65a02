/*
 * Shows one review summary row in a RecyclerView list: an average score, five star icons, per-star
 * counts with bars, and a pen button that opens the learner's own review. The companion factory
 * inflates the layout and builds the holder, and `init` fills every view at once from the
 * constructor data. The holder does not rebind later, so each row's content is fixed when the
 * holder is created. Labels come from the injected `Dictionary` and accent colors from
 * `ConfigStore`. Pen clicks go to `LearnerReviewListener`.
 */
package com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.review

import dictionary.Dictionary
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.LayerDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.config.ConfigStore
import com.talsazo.core.utils.extension.setImageTintListExt
import com.talsazo.hrd.R
import com.talsazo.hrd.data.model.response.success.course.ReviewMessage
import com.talsazo.hrd.data.model.response.success.course.ReviewScore
import com.talsazo.hrd.databinding.VhReviewScoreNewBinding
import com.talsazo.hrd.extension.setColorStrokeGradientDrawableExt
import com.talsazo.hrd.extension.setImageDrawableExt
import com.talsazo.hrd.helper.MessageFormatHelper
import com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.viewholder.LearnerReviewListener
import com.talsazo.hrd.util.MarginUtils
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Each holder carries its own score and review data, so a holder built for one row cannot be
 * reused for a row with different data.
 */
class ScoreViewHolder(
    private val binding: VhReviewScoreNewBinding,
    private val mReviewscore: ReviewScore?,
    private val mUserReview: ReviewMessage?,
    private val isEnrolled: Boolean,
    private val isShowFullDetail: Boolean,
    private val dialogReviewClickListener: LearnerReviewListener,
) : RecyclerView.ViewHolder(binding.root), KoinComponent {

    /**
     * Both dependencies are resolved lazily by Koin on first access, which happens inside
     * `setView`.
     */
    private val dict: Dictionary by inject()
    private val pref: ConfigStore by inject()

    /**
     * Runs during construction, so the views are filled before the adapter ever binds this holder.
     */
    init {
        if (mReviewscore == null) {
            // With no score data, the row is collapsed to zero height and `setView` is skipped, so
            // none of its views are filled.
            itemView.rootView.layoutParams.height = 0
        } else {
            if(!isShowFullDetail) {
                // Side margins are added only in the compact mode. In full-detail mode the
                // layout's own margins are kept.
                MarginUtils.setViewMargins(itemView.context, itemView.layoutParams as RecyclerView.LayoutParams, 16, 0, 16, 0,
                    itemView)
            }
            // Reached only when `mReviewscore` is non-null, which the `!!` reads inside `setView`
            // rely on.
            setView()
        }
    }

    // Tint the five star icons according to the score
    fun setStar() {
        // The score is rounded to one decimal and kept within 0 to 5. A score like 3.7f gives three full stars and a half
        // fourth; x.0 to x.4 rounds down to x full stars. A null score, or a value not listed,
        // leaves the icons untouched.
        when (mReviewscore?.score?.let { (Math.round(it * 10) / 10f).coerceIn(0f, 5f) }) {
            // Only an exact 0.0 greys out all five stars. Rounded scores from 0.1 to 0.9 match no
            // branch.
            0.0f -> {
                binding.iconStar1.setImageTintListExt("#E0E0E0")
                binding.iconStar2.setImageTintListExt("#E0E0E0")
                binding.iconStar3.setImageTintListExt("#E0E0E0")
                binding.iconStar4.setImageTintListExt("#E0E0E0")
                binding.iconStar5.setImageTintListExt("#E0E0E0")
            }
            // From here on, each branch gives `#FFC700` to the filled stars and `#E0E0E0` to the
            // rest. Tenths of .5 to .9 swap in the half-star drawable at the next position.
            1.0f,1.1f,1.2f,1.3f,1.4f -> {
                binding.iconStar1.setImageTintListExt("#FFC700")
                binding.iconStar2.setImageTintListExt("#E0E0E0")
                binding.iconStar3.setImageTintListExt("#E0E0E0")
                binding.iconStar4.setImageTintListExt("#E0E0E0")
                binding.iconStar5.setImageTintListExt("#E0E0E0")
            }
            1.5f,1.6f,1.7f,1.8f,1.9f -> {
                binding.iconStar1.setImageTintListExt("#FFC700")
                binding.iconStar2.setImageDrawableExt(R.drawable.ic_star_half)
                binding.iconStar3.setImageTintListExt("#E0E0E0")
                binding.iconStar4.setImageTintListExt("#E0E0E0")
                binding.iconStar5.setImageTintListExt("#E0E0E0")
            }
            2.0f,2.1f,2.2f,2.3f,2.4f -> {
                binding.iconStar1.setImageTintListExt("#FFC700")
                binding.iconStar2.setImageTintListExt("#FFC700")
                binding.iconStar3.setImageTintListExt("#E0E0E0")
                binding.iconStar4.setImageTintListExt("#E0E0E0")
                binding.iconStar5.setImageTintListExt("#E0E0E0")
            }
            2.5f,2.6f,2.7f,2.8f,2.9f -> {
                binding.iconStar1.setImageTintListExt("#FFC700")
                binding.iconStar2.setImageTintListExt("#FFC700")
                binding.iconStar3.setImageDrawableExt(R.drawable.ic_star_half)
                binding.iconStar4.setImageTintListExt("#E0E0E0")
                binding.iconStar5.setImageTintListExt("#E0E0E0")
            }
            3.0f,3.1f,3.2f,3.3f,3.4f -> {
                binding.iconStar1.setImageTintListExt("#FFC700")
                binding.iconStar2.setImageTintListExt("#FFC700")
                binding.iconStar3.setImageTintListExt("#FFC700")
                binding.iconStar4.setImageTintListExt("#E0E0E0")
                binding.iconStar5.setImageTintListExt("#E0E0E0")
            }
            3.5f,3.6f,3.7f,3.8f,3.9f -> {
                binding.iconStar1.setImageTintListExt("#FFC700")
                binding.iconStar2.setImageTintListExt("#FFC700")
                binding.iconStar3.setImageTintListExt("#FFC700")
                binding.iconStar4.setImageDrawableExt(R.drawable.ic_star_half)
                binding.iconStar5.setImageTintListExt("#E0E0E0")
            }
            4.0f,4.1f,4.2f,4.3f,4.4f -> {
                binding.iconStar1.setImageTintListExt("#FFC700")
                binding.iconStar2.setImageTintListExt("#FFC700")
                binding.iconStar3.setImageTintListExt("#FFC700")
                binding.iconStar4.setImageTintListExt("#FFC700")
                binding.iconStar5.setImageTintListExt("#E0E0E0")
            }
            4.5f,4.6f,4.7f,4.8f,4.9f -> {
                binding.iconStar1.setImageTintListExt("#FFC700")
                binding.iconStar2.setImageTintListExt("#FFC700")
                binding.iconStar3.setImageTintListExt("#FFC700")
                binding.iconStar4.setImageTintListExt("#FFC700")
                binding.iconStar5.setImageDrawableExt(R.drawable.ic_star_half)
            }
            // Scores above 5 are clamped to 5.0 by `coerceIn`, so they land here.
            5.0f -> {
                binding.iconStar1.setImageTintListExt("#FFC700")
                binding.iconStar2.setImageTintListExt("#FFC700")
                binding.iconStar3.setImageTintListExt("#FFC700")
                binding.iconStar4.setImageTintListExt("#FFC700")
                binding.iconStar5.setImageTintListExt("#FFC700")
            }
        }
    }

    fun setView(){
        // `is_review` is read only when `isEnrolled` is true. In that case it must not be null, or
        // `!!` throws.
        if(isEnrolled && mReviewscore?.is_review!!) binding.layoutIconPen.visibility = View.VISIBLE
        else binding.layoutIconPen.visibility = View.INVISIBLE

        binding.layoutIconPen.setOnClickListener {
            // With no user review, the click does nothing.
            if(mUserReview != null) dialogReviewClickListener.openLearnerReviewDialog(mUserReview)
        }

        binding.tvTitle.text = dict.getDict("learner_review")
        // This second check is the one that takes effect: if the user is not enrolled or has not
        // reviewed, the pen ends up `GONE` and takes no layout space, not `INVISIBLE`.
        if(isEnrolled && mReviewscore?.is_review!!) binding.layoutIconPen.visibility = View.VISIBLE
        else binding.layoutIconPen.visibility = View.GONE

        // Gives the pen's background a 2-wide stroke in the configured primary color, and gives
        // the icon the same tint on the next line.
        binding.layoutIconPen.setColorStrokeGradientDrawableExt(2, pref.globalColorPrimary)
        binding.iconPen.setImageTintListExt(pref.globalColorPrimary)

        // Shows one decimal in the default locale, for example 3.74 becomes "3.7". A null score
        // shows "0.0".
        binding.tvScore.text = String.format("%.1f", mReviewscore!!.score ?: 0.0f)
        // The dictionary text and the total `count` go through
        // `MessageFormatHelper.messageChoice`, which builds the label for the total.
        binding.txRatings.text = MessageFormatHelper.messageChoice(dict.getDict("reviews"), mReviewscore.count)
        // Each per-star count appears in parentheses, for example 12 becomes "(12)". A null count
        // is printed as "(null)".
        binding.txRatingsCount1.text = String.format("(%s)", mReviewscore.count_1)
        binding.txRatingsCount2.text = String.format("(%s)", mReviewscore.count_2)
        binding.txRatingsCount3.text = String.format("(%s)", mReviewscore.count_3)
        binding.txRatingsCount4.text = String.format("(%s)", mReviewscore.count_4)
        binding.txRatingsCount5.text = String.format("(%s)", mReviewscore.count_5)

        // Every bar shares the total as its maximum, so each bar shows that star level's share.
        // For example, a total of 20 with `count_5` of 8 fills bar 5 to 40%. `count` and every
        // `count_N` must be non-null, or `!!` throws.
        binding.progressBar5.max = mReviewscore.count!!
        binding.progressBar4.max = mReviewscore.count!!
        binding.progressBar3.max = mReviewscore.count!!
        binding.progressBar2.max = mReviewscore.count!!
        binding.progressBar1.max = mReviewscore.count!!
        binding.progressBar5.progress = mReviewscore.count_5!!
        binding.progressBar4.progress = mReviewscore.count_4!!
        binding.progressBar3.progress = mReviewscore.count_3!!
        binding.progressBar2.progress = mReviewscore.count_2!!
        binding.progressBar1.progress = mReviewscore.count_1!!

        // Runs after the score text is set. Afterwards, layer 1 of each bar's `LayerDrawable` gets
        // an `#E0E0E0` `SRC_IN` color filter.
        setStar()

        (binding.progressBar5.progressDrawable as LayerDrawable).getDrawable(1).setColorFilter(Color.parseColor("#E0E0E0"), PorterDuff.Mode.SRC_IN)
        (binding.progressBar4.progressDrawable as LayerDrawable).getDrawable(1).setColorFilter(Color.parseColor("#E0E0E0"), PorterDuff.Mode.SRC_IN)
        (binding.progressBar3.progressDrawable as LayerDrawable).getDrawable(1).setColorFilter(Color.parseColor("#E0E0E0"), PorterDuff.Mode.SRC_IN)
        (binding.progressBar2.progressDrawable as LayerDrawable).getDrawable(1).setColorFilter(Color.parseColor("#E0E0E0"), PorterDuff.Mode.SRC_IN)
        (binding.progressBar1.progressDrawable as LayerDrawable).getDrawable(1).setColorFilter(Color.parseColor("#E0E0E0"), PorterDuff.Mode.SRC_IN)
    }

    companion object {
        /**
         * Inflates the binding with `attachToRoot` set to false, since RecyclerView attaches item
         * views itself. The rest of the arguments are passed straight to the constructor, which
         * fills the row right away.
         */
        fun from(
            parent: ViewGroup,
            mReviewscore: ReviewScore?,
            mUserReview: ReviewMessage?,
            isEnrolled: Boolean,
            isShowFullDetail: Boolean,
            dialogReviewClickListener: LearnerReviewListener,
        ): ScoreViewHolder {
            return ScoreViewHolder(
                VhReviewScoreNewBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                mReviewscore,
                mUserReview,
                isEnrolled,
                isShowFullDetail,
                dialogReviewClickListener
            )
        }
    }
}
