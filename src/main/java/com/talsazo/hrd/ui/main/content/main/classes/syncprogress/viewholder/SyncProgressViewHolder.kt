/*
 * Fills one sync-progress row: a title, a status label with a rounded percent, and a progress bar
 * tinted with the colour for the status. Dictionary comes from Koin injection, while DataManager
 * and the parent SyncProgress come from the adapter. Tapping the row returns the whole Progress
 * item to the listener.
 */
package com.talsazo.hrd.ui.main.content.main.classes.syncprogress.viewholder

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.LayerDrawable
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.syncprogress.SyncProgress
import com.talsazo.hrd.databinding.VhSyncProgressItemBinding
import com.talsazo.hrd.util.ProgressUtils
import dictionary.Dictionary
import kotlin.math.roundToInt
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class SyncProgressViewHolder(
        val binding: VhSyncProgressItemBinding,
        val mDataManager: DataManager,
        val mSyncProgress: SyncProgress?,
        var clickListener: ClickListener?
) : RecyclerView.ViewHolder(binding.root), KoinComponent {

    private val dict by inject<Dictionary>()

    @SuppressLint("SetTextI18n", "UseCompatLoadingForDrawables")
    fun bind(mProgress: SyncProgress.Progress) {
        // If the parent content has no name, the row uses the overall SyncProgress name, which may
        // itself be null.
        if (mProgress.parent_content?.name == null) {
            binding.tvName.text = mSyncProgress?.name
        } else {
            binding.tvName.text = mProgress.parent_content?.name
        }

        // roundToInt rounds to the nearest integer, so 42.6 becomes 43; a null percent becomes 0.
        // The same value feeds both the text and the bar.
        val percent = mProgress.percent?.roundToInt() ?: 0
        val color = ProgressUtils.getColor(mDataManager, mProgress.status ?: 0)
        // A missing status label is looked up as an empty key, and the percent is appended, as in
        // "label 43%".
        binding.tvStatus.text = "${dict.getDict(mProgress.status_label ?: "")} ${percent}%"
        binding.tvStatus.setTextColorExt(color)

        // The cast requires the bar's progress drawable to be a LayerDrawable. Only layer 1 is
        // tinted, and Color.parseColor needs a colour string it can parse, such as "#RRGGBB".
        val layerDrawable = binding.progressBar.progressDrawable as LayerDrawable
        val progressDrawable = layerDrawable.getDrawable(1)
        progressDrawable.setColorFilter(Color.parseColor(color), PorterDuff.Mode.SRC_IN)
        binding.progressBar.progress = percent

        binding.root.setOnClickListener {
            clickListener?.onProgressItemClicked(mProgress)
        }
    }

    interface ClickListener {
        fun onProgressItemClicked(mProgress: SyncProgress.Progress)
    }
}
