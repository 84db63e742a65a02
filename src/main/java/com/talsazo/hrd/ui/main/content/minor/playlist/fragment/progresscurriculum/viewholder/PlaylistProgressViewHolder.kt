/*
 * Binds a playlist's learning progress into a RecyclerView row: a localized label, a "(completed
 * out_of total)" count, a percent text and a progress bar. Text comes from an injected Dictionary
 * and colors from an injected ConfigStore, both resolved through Koin, so Koin must be started
 * before bind runs. Rows are built through the companion's from, then filled by bind each time the
 * adapter reuses them.
 */
package com.talsazo.hrd.ui.main.content.minor.playlist.fragment.progresscurriculum.viewholder

import app.config.ConfigStore
import app.config.SemanticColor
import dictionary.Dictionary
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.LayerDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.hrd.data.model.response.success.learningplaylist.BasePlaylistProgressContent
import com.talsazo.hrd.databinding.VhProgressMinimalBinding
import app.content.ColorShade
import com.talsazo.hrd.util.ColorsUtils
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class PlaylistProgressViewHolder(private val binding: VhProgressMinimalBinding) : RecyclerView.ViewHolder(binding.root), KoinComponent {
    /**
     * Resolved lazily on first use, which is the first bind call.
     */
    private val dict: Dictionary by inject()
    private val pref: ConfigStore by inject()

    fun bind(playlistProgress: BasePlaylistProgressContent) {
        with(binding) {
            tvProgressLayoutProgress.text = dict.getDict("learning_progress")
            // A null count prints as 0, so 3 completed of an unknown total reads "(3 <out_of> 0)".
            tvProgressLayoutMaterial.text = String.format(
                "(%s %s %s)",
                playlistProgress.contentCompleteCount ?: 0,
                dict.getDict("out_of"),
                playlistProgress.contentCount ?: 0
            )
            // Only a non-null, non-zero percent gets the green shade 700 text and bar tint; null
            // and 0 both take the else branch.
            if (playlistProgress.percent != null && playlistProgress.percent != 0) {
                // "%d%%" turns 45 into "45%".
                tvPercentLayoutProgress.text = String.format("%d%%", playlistProgress.percent)
                tvPercentLayoutProgress.setTextColorExt(
                    ColorsUtils.getColorConfigHexString(
                        pref.getSemanticColor(
                            SemanticColor.GREEN
                        ), ColorShade.SHADE_700
                    )
                )

                // Tint the progress layer of the bar's layered drawable
                (progressBarLayoutProgress?.progressDrawable as LayerDrawable)
                    .getDrawable(1)
                    .setColorFilter(
                        Color.parseColor(
                            ColorsUtils.getColorConfigHexString(
                                pref.getSemanticColor(
                                    SemanticColor.GREEN
                                ), ColorShade.SHADE_700
                            )
                        ), PorterDuff.Mode.SRC_IN
                    )
                progressBarLayoutProgress.progress = playlistProgress.percent ?: 0
            } else {
                // This branch sets only text and progress, so a recycled holder keeps whatever
                // text color and bar tint an earlier bind set.
                tvPercentLayoutProgress.text = "0%"
                progressBarLayoutProgress.progress = 0
            }
        }
    }

    companion object {
        fun from(parent: ViewGroup): PlaylistProgressViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            // The binding is inflated with attachToParent false, because RecyclerView adds the row
            // to the parent itself.
            val binding = VhProgressMinimalBinding.inflate(inflater, parent, false)
            return PlaylistProgressViewHolder(binding)
        }
    }

}
