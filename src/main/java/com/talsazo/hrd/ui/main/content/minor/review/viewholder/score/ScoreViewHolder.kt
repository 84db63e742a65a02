/*
 * Fills the summary header of a review list: average score, star rating, total reviews text and
 * one count bar for each star level. All data comes through the constructor, and init calls
 * setView() at once, so the holder is filled a single time when created and has no rebind method.
 * Each of the five bars has its max set to the total count and its progress set to that star's
 * count. Each bar's layer at index 1 is tinted with shade 500 of the yellow semantic colour.
 */
package com.talsazo.hrd.ui.main.content.minor.review.viewholder.score

import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.config.ConfigStore
import app.config.SemanticColor
import dictionary.Dictionary
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.hrd.data.model.response.success.course.ReviewScore
import com.talsazo.hrd.databinding.VhReviewScoreBinding
import com.talsazo.hrd.helper.MessageFormatHelper
import app.content.ColorShade
import com.talsazo.hrd.util.ColorsUtils
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * review is nullable in the type, but setView() dereferences it with !!, so it must be non-null
 * when the holder is built.
 */
class ScoreViewHolder(val binding: VhReviewScoreBinding,val review:ReviewScore?) : RecyclerView.ViewHolder(binding.root),KoinComponent {

    companion object {
        fun from(parent: ViewGroup, review: ReviewScore?): ScoreViewHolder {
            val binding: VhReviewScoreBinding = VhReviewScoreBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return ScoreViewHolder(binding, review)
        }
    }


    val dict: Dictionary by inject()
    val pref: ConfigStore by inject()


    /**
     * init comes after dict and pref, so their delegates already exist when setView() reads them;
     * moving it above them would leave them unset.
     */
    init {
        setView()
    }

    fun setView() {
        binding.apply {

            // One decimal in the default locale, so 4.25 shows as "4.3" and the separator may be a
            // comma; a null score shows as zero.
            txScore.text = String.format("%.1f", review!!.score ?: 0f)
            txScore.setTextColorExt(pref.globalColorPrimary)

            // After review!! above, review is smart-cast, so no further !! is needed here.
            ratingBar.rating = review.score ?: 0f
            txRatings.text = MessageFormatHelper.messageChoice(
                dict.getDict("reviews"),
                review.count
            )
            txRatingsCount1.text = review.count_1.toString()
            txRatingsCount2.text = review.count_2.toString()
            txRatingsCount3.text = review.count_3.toString()
            txRatingsCount4.text = review.count_4.toString()
            txRatingsCount5.text = review.count_5.toString()
            // Max is set before progress because ProgressBar clamps progress to the current max.
            // With total 10 and count_5 4, bar 5 is 40% full.
            progressBar5.max = review.count!!
            progressBar4.max = review.count!!
            progressBar3.max = review.count!!
            progressBar2.max = review.count!!
            progressBar1.max = review.count!!

            progressBar5.progress = review.count_5!!
            progressBar4.progress = review.count_4!!
            progressBar3.progress = review.count_3!!
            progressBar2.progress = review.count_2!!
            progressBar1.progress = review.count_1!!


            // The yellow semantic colour at shade 500 is turned into a hex string, then parsed
            // once for each bar.
            val color = ColorShade.SHADE_500
            val colorProgress5 =
                ColorsUtils.getColorConfigHexString(pref.getSemanticColor(SemanticColor.YELLOW), color)

            // The cast fails with ClassCastException unless the bar's progress drawable is a
            // LayerDrawable. SRC_IN recolours the layer at index 1 and keeps its alpha shape.
            var progressDrawable = progressBar5.progressDrawable as LayerDrawable

            val progress5: Drawable = progressDrawable.getDrawable(1)
            progress5.setColorFilter(Color.parseColor(colorProgress5), PorterDuff.Mode.SRC_IN)

            progressDrawable = progressBar4.progressDrawable as LayerDrawable
            val progress4: Drawable = progressDrawable.getDrawable(1)
            progress4.setColorFilter(Color.parseColor(colorProgress5), PorterDuff.Mode.SRC_IN)

            progressDrawable = progressBar3.progressDrawable as LayerDrawable
            val progress3: Drawable = progressDrawable.getDrawable(1)
            progress3.setColorFilter(Color.parseColor(colorProgress5), PorterDuff.Mode.SRC_IN)

            progressDrawable = progressBar2.progressDrawable as LayerDrawable
            val progress2: Drawable = progressDrawable.getDrawable(1)
            progress2.setColorFilter(Color.parseColor(colorProgress5), PorterDuff.Mode.SRC_IN)

            // Bar 1 gets the same colour as bar 5; every bar shares colorProgress5.
            progressDrawable = progressBar1.progressDrawable as LayerDrawable
            val progress1: Drawable = progressDrawable.getDrawable(1)
            progress1.setColorFilter(Color.parseColor(colorProgress5), PorterDuff.Mode.SRC_IN)
        }

    }


}
