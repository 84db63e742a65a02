/*
 * Fills one dashboard card with material and playlist counts and two completion progress bars.
 * Labels come from the dictionary and colors from the configuration store. The from factory
 * inflates the layout. bind then writes the texts, colors, click callbacks and progress for one
 * OverviewModel.MaterialPlaylist. Creator users get a taller card with an extra my-materials
 * section, and bind changes that section and the item height only when the creator flag is set.
 */
package com.talsazo.hrd.ui.main.dashboard.adapter

import android.annotation.SuppressLint
import app.config.ConfigStore
import app.config.SemanticColor
import app.content.DisplayHelper
import dictionary.Dictionary
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.hrd.databinding.VhOverviewLibraryPlaylistBinding
import com.talsazo.hrd.extension.setBackgroundTintListExt
import com.talsazo.hrd.ui.main.dashboard.overview.OverviewModel
import app.content.ColorShade
import com.talsazo.hrd.util.ColorsUtils
import java.text.NumberFormat
import java.util.Locale

class MaterialPlaylistViewHolder(
	private val binding: VhOverviewLibraryPlaylistBinding,
	private val pref: ConfigStore,
	private val dict: Dictionary
) : RecyclerView.ViewHolder(binding.root) {

	companion object {
		/**
		 * Inflates with attachToRoot false because RecyclerView attaches item views itself;
		 * passing the parent still gives the view RecyclerView layout params.
		 */
		fun from(parent: ViewGroup, pref: ConfigStore, dict: Dictionary): MaterialPlaylistViewHolder {
			val binding = VhOverviewLibraryPlaylistBinding.inflate(
				LayoutInflater.from(parent.context), parent, false
			)
			return MaterialPlaylistViewHolder(binding, pref, dict)
		}
	}

	/**
	 * Callbacks for the see-more arrows. bind always wires the playlist and material arrows, and
	 * wires the my-material arrow only for creators.
	 */
	interface ClickListener {
		fun onMaterialSeeMoreClickListener()
		fun onPlaylistSeeMoreClickListener()
		fun onMyMaterialSeeMoreClickListener()
	}

	@SuppressLint("SetTextI18n")
	fun bind(
		data: OverviewModel.MaterialPlaylist,
		clickListener: ClickListener
	) {
		binding.apply {
			tvMaterialType.text = dict.getDict("all_material_type")
			tvPlaylist.text = dict.getDict("playlists")
			tvMyPlaylist.text = dict.getDict("my_playlist")
			tvByOther.text = dict.getDict("by_others")

			tvMaterialType.setTextColorExt(
				ColorsUtils.getColorConfigHexString(
					pref.getSemanticColor(SemanticColor.VIOLET),
					ColorShade.SHADE_500
				)
			)
			// Counts use US number grouping whatever the device locale, so 1234 is shown as 1,234.
			tvCountMaterialType.text =
				NumberFormat.getNumberInstance(Locale.US).format(data.materialType)
			tvCountMaterialType.setTextColorExt(
				ColorsUtils.getColorConfigHexString(
					pref.getSemanticColor(SemanticColor.VIOLET),
					ColorShade.SHADE_500
				)
			)

			// Shown as completed/total, so 3 completed out of 12 gives 3/12.
			tvCountMyPlaylist.text =
				NumberFormat.getNumberInstance(Locale.US)
					.format(data.myPlaylist.countCompleted) + "/" +
						NumberFormat.getNumberInstance(Locale.US).format(data.myPlaylist.totalContent)

			tvCountByOther.text =
				NumberFormat.getNumberInstance(Locale.US)
					.format(data.playlistByOthers.countCompleted) + "/" +
						NumberFormat.getNumberInstance(Locale.US).format(data.playlistByOthers.total)

			imgArrowPlaylist.setOnClickListener {
				clickListener.onPlaylistSeeMoreClickListener()
			}

			// INVISIBLE rather than GONE keeps the arrow's space reserved, so the row layout does
			// not shift when there are no materials.
			if (data.materialType == 0) {
				imgArrowMaterialType.visibility = View.INVISIBLE
			} else {
				imgArrowMaterialType.visibility = View.VISIBLE
			}
			imgArrowMaterialType.setOnClickListener {
				clickListener.onMaterialSeeMoreClickListener()
			}

			imgArrowPlaylist.setBackgroundTintListExt(
				ColorsUtils.getColorConfigHexString(
					pref.globalColorPrimary,
					ColorShade.SHADE_700
				)
			)

			playlistConstraintLayout.setBackgroundTintListExt(
				ColorsUtils.getColorConfigHexString(
					pref.globalColorPrimary,
					ColorShade.SHADE_500
				)
			)

			// Color.parseColor throws IllegalArgumentException if the hex string from ColorsUtils
			// cannot be parsed.
			progressMyPlaylist.setTrackColor(
				Color.parseColor(
					ColorsUtils.getColorConfigHexString(
						pref.globalColorPrimary,
						ColorShade.SHADE_700
					)
				)
			)

			// Completion percentage; a zero total is treated as one to avoid dividing by zero
			val myPlaylistProgress = (data.myPlaylist.countCompleted * 100) /
					if (data.myPlaylist.totalContent != 0) data.myPlaylist.totalContent else 1
			// Integer division truncates, so 2 completed out of 3 gives 200 / 3 = 66.
			myPlaylistProgress.also { progressMyPlaylist.setProgress(it) }

			progressByOthers.setTrackColor(
				Color.parseColor(
					ColorsUtils.getColorConfigHexString(
						pref.globalColorPrimary,
						ColorShade.SHADE_700
					)
				)
			)

			// Uses the same zero-total rule as my-playlist progress, so 5 completed out of 8 gives
			// 500 / 8 = 62, and 0 out of 0 gives 0.
			val byOthersProgress = (data.playlistByOthers.countCompleted * 100) /
					if (data.playlistByOthers.total != 0) data.playlistByOthers.total else 1
			byOthersProgress.also { progressByOthers.setProgress(it) }

			imgProgressMyPlaylist.setBackgroundTintListExt(
				ColorsUtils.getColorConfigHexString(
					pref.globalColorPrimary,
					ColorShade.SHADE_700
				)
			)

			imgProgressByOthers.setBackgroundTintListExt(
				ColorsUtils.getColorConfigHexString(
					pref.globalColorPrimary,
					ColorShade.SHADE_700
				)
			)

			if (pref.isCreator) {
				// The cast relies on the item view carrying RecyclerView layout params, which the
				// from factory's inflation with the parent provides.
				val params = itemView.layoutParams as RecyclerView.LayoutParams
				// A fixed 316 dp height, converted to pixels for the device density, makes room
				// for the my-materials section.
				params.height = DisplayHelper(itemView.context).dpToPx(316)
				params.width = ViewGroup.LayoutParams.MATCH_PARENT

				// Assigning the changed params object to layout applies the new height and width.
				layout.layoutParams = params

				layoutMyMaterial.visibility = View.VISIBLE
				layoutMyMaterial.setBackgroundTintListExt(
					ColorsUtils.getColorConfigHexString(
						pref.getSemanticColor(SemanticColor.VIOLET),
						ColorShade.SHADE_500
					)
				)
				// The binding exposes this view as nullable, and !! throws NullPointerException if
				// the inflated layout lacks it.
				val arrowMyMaterial = imgArrowMyMaterial!!
				arrowMyMaterial.setBackgroundTintListExt(
					ColorsUtils.getColorConfigHexString(
						pref.getSemanticColor(SemanticColor.VIOLET),
						ColorShade.SHADE_600
					)
				)
				arrowMyMaterial.setOnClickListener {
					clickListener.onMyMaterialSeeMoreClickListener()
				}

				tvMyCountMaterial.text =
					NumberFormat.getNumberInstance(Locale.US).format(data.myMaterial)
				tvMyMaterial.text = dict.getDict("my_materials")
			}
		}

	}
}
