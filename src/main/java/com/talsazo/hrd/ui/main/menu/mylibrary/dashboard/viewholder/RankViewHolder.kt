/*
 * Draws one podium entry in a top-ranks list: avatar, name, job position, points with a unit word,
 * a medal, and a body bar whose height marks the place. bind() first paints gradient backgrounds
 * from shades of the configured secondary colour. It then picks setRank1, setRank2 or setRank3
 * from the rank value, or from the list position when the rank is 0. Finally it requests a layout,
 * because those helpers change layout params in place.
 */
package com.talsazo.hrd.ui.main.menu.mylibrary.dashboard.viewholder

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.config.ConfigStore
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.hrd.R
import com.talsazo.hrd.data.model.response.success.pointGamification.TopRanks
import com.talsazo.hrd.databinding.VhRankItemBinding
import com.talsazo.hrd.extension.setBackgroundTintListExt
import com.talsazo.hrd.extension.setImageProfile
import com.talsazo.hrd.helper.MessageFormatHelper
import app.content.ColorShade
import com.talsazo.hrd.util.ColorsUtils
import dictionary.Dictionary
import kotlin.math.floor
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class RankViewHolder(val biding: VhRankItemBinding) : RecyclerView.ViewHolder(biding.root),
    KoinComponent {
    private val dict: Dictionary by inject()
    private val pref: ConfigStore by inject()
    /**
     * This is pixels per dp for the current screen; for example, 227 dp at density 2.0 becomes 454
     * px.
     */
    private val dpCalculation = itemView.context.resources.displayMetrics.density
    /**
     * First place gets the tallest body (227 dp) and no top padding, so its top sits highest.
     */
    private fun setRank1() {
        biding.apply {
            layoutBodyRank.layoutParams.height = (227 * dpCalculation).toInt()
            root.setPadding(0, 0, 0, 0)

            imgMedal.setImageDrawable(
                ContextCompat.getDrawable(
                    itemView.context,
                    R.drawable.badge_rank_1
                )
            )
            layoutRankPoint.setPadding(0, 0, 0, (35 * dpCalculation).toInt())
        }

    }

    /**
     * Second place gets a 160 dp body plus 67 dp of top padding, which again totals 227 dp, so the
     * bars line up at the bottom while their tops step down.
     */
    private fun setRank2() {
        biding.apply {
            layoutBodyRank.layoutParams.height = (160 * dpCalculation).toInt()
            root.setPadding(0, (67 * dpCalculation).toInt(), 0, 0)
            imgMedal.setImageDrawable(
                ContextCompat.getDrawable(
                    itemView.context,
                    R.drawable.badge_rank_2
                )
            )
            layoutRankPoint.setPadding(0, 0, 0, (10 * dpCalculation).toInt())
        }
    }

    /**
     * Third place gets a 110 dp body plus 117 dp of top padding, which adds up to the same 227 dp.
     */
    private fun setRank3() {
        biding.apply {
            layoutBodyRank.layoutParams.height = (110 * dpCalculation).toInt()
            root.setPadding(0, (117 * dpCalculation).toInt(), 0, 0)
            imgMedal.setImageDrawable(
                ContextCompat.getDrawable(
                    itemView.context,
                    R.drawable.badge_rank_3
                )
            )
            layoutRankPoint.setPadding(0, 0, 0, (10 * dpCalculation).toInt())
        }
    }

    fun bind(
        rank: TopRanks.Data,
        position: Int,
        headerDrawable: Int,
    ) {
        val rankBackground = when (position) {
            0 -> R.drawable.bg_rank2
            1 -> R.drawable.bg_rank1
            else -> R.drawable.bg_rank3
        }
        biding.layoutBodyRank.setBackgroundResource(
            rankBackground
        )

        val colorOnPrimary =
            Color.parseColor(ColorsUtils.getColorConfigHexString(pref.globalColorSecondary, ColorShade.SHADE_200))
        val colorPrimary =
            Color.parseColor(ColorsUtils.getColorConfigHexString(pref.globalColorSecondary, ColorShade.SHADE_50))

        // The body background becomes a gradient from shade 200 to shade 50 of
        // globalColorSecondary. Position 1 runs top to bottom, position 0 right to left, and any
        // other position left to right.
        when (position) {
            1 -> {
                val gradientDrawable =
                    GradientDrawable(
                        GradientDrawable.Orientation.TOP_BOTTOM,
                        intArrayOf(
                            colorOnPrimary,
                            colorPrimary
                        )
                    )
                biding.layoutBodyRank.background = gradientDrawable
            }

            0 -> {
                val gradientDrawable =
                    GradientDrawable(
                        GradientDrawable.Orientation.RIGHT_LEFT,
                        intArrayOf(
                            colorOnPrimary,
                            colorPrimary
                        )
                    )
                biding.layoutBodyRank.background = gradientDrawable
            }

            else -> {
                val gradientDrawable =
                    GradientDrawable(
                        GradientDrawable.Orientation.LEFT_RIGHT,
                        intArrayOf(
                            colorOnPrimary,
                            colorPrimary
                        )
                    )
                biding.layoutBodyRank.background = gradientDrawable
            }
        }

        biding.imgHeaderRank.setBackgroundResource(
            headerDrawable
        )
        // The header image gets the given resource as its background, tinted with the secondary
        // colour at shade 500.
        biding.imgHeaderRank.setBackgroundTintListExt(ColorsUtils.getColorConfigHexString(pref.globalColorSecondary, ColorShade.SHADE_500))

        // Ranks 1 to 3 choose their layout directly. Any value other than 0 to 3 leaves height,
        // padding and medal as they were.
        when (rank.rank) {
            3 -> {
                setRank3()
            }

            2 -> {
                setRank2()
            }

            1 -> {
                setRank1()
            }

            // Without a rank, the podium slot follows the list position
            0 -> {
                when (position) {
                    0 -> {
                        setRank2()
                    }

                    1 -> {
                        setRank1()
                    }

                    2 -> {
                        setRank3()
                    }
                }
            }
        }
        // The helpers assign height on the existing layoutParams object, which does not trigger a
        // layout by itself, so one is requested here.
        biding.layoutBodyRank.requestLayout()

        biding.tvName.text = rank.account.name
        biding.tvName.setTextColorExt(ColorsUtils.getColorConfigHexString(pref.globalColorPrimary, ColorShade.SHADE_500))
        biding.tvPosition.text = rank.account.position
        biding.tvPosition.setTextColorExt(ColorsUtils.getColorConfigHexString(pref.globalColorPrimary, ColorShade.SHADE_500))
        // Points from 1000 up are shown in thousands, rounded down to one decimal
        biding.tvPoint.text =
            if (rank.point >= 1000) {
                (String.format(
                    "%.1f",
                    floor(rank.point / 100.0) / 10
                )) + "k"
            } else {
                (rank.point).toString()
            }
        // For the point text above, 1550 points gives floor(15.5) / 10 = 1.5, shown as "1.5k",
        // while 999 stays "999". String.format uses the default locale, so the decimal separator
        // may be a comma.
        biding.tvPoint.setTextColorExt(ColorsUtils.getColorConfigHexString(pref.globalColorPrimary, ColorShade.SHADE_500))

        // The unit text is built from the dictionary's point_unit pattern and the raw point count,
        // not the rounded value shown.
        biding.tvPointUnit.text =
            MessageFormatHelper.messageChoiceNoShowNumber(
                dict.getDict("point_unit") ?: dict.getDict("point_unit")!!,
                rank.point
            )
        biding.tvPointUnit.setTextColorExt(ColorsUtils.getColorConfigHexString(pref.globalColorPrimary, ColorShade.SHADE_500))

        biding.imgAvatar.setImageProfile(rank.account.image_url)

        // These calls run after the shade-500 primary-colour calls on tvName, tvPoint and
        // tvPointUnit, and they pass the plain secondary colour value. tvPosition gets no second
        // call.
        biding.tvName.setTextColorExt(pref.globalColorSecondary)

        biding.tvPoint.setTextColorExt(pref.globalColorSecondary)
        biding.tvPointUnit.setTextColorExt(pref.globalColorSecondary)
    }

    companion object {
        fun from(parent: ViewGroup): RankViewHolder {
            val binding =
                VhRankItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            return RankViewHolder(binding)
        }
    }
}
