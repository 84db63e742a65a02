/*
 * Shows one learning material as a list card in a RecyclerView, with thumbnail, duration,
 * last-update time, a type badge and a progress bar. from() inflates the binding and builds the
 * holder, and bind() fills every view from a LearningMaterial each time the row is reused.
 * Dictionary and DataManager come from Koin and supply translated labels and badge colours. A
 * click goes to every optional listener that is set, unless a no-permission text is passed, which
 * turns off clicks and shows an overlay.
 */
package com.talsazo.hrd.ui.main.content.main.learningmaterial.viewholder

import dictionary.Dictionary
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.core.utils.extension.setImageTintListResExt
import com.talsazo.hrd.R
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.base.ContentTypeLite
import com.talsazo.hrd.data.model.response.success.learningmaterial.LearningMaterial
import com.talsazo.hrd.databinding.ViewCardLearningMaterialListProgressBinding
import com.talsazo.hrd.extension.setBackgroundTintListExt
import com.talsazo.hrd.extension.setImageCenterCrop
import com.talsazo.hrd.extension.setImageDrawableExt
import com.talsazo.hrd.util.DateTimeUtils
import com.talsazo.hrd.util.LearningPlaylistUtils
import com.talsazo.hrd.util.ListenerUtils
import com.talsazo.hrd.util.MarginUtils
import com.talsazo.hrd.util.ProgressUtils
import kotlin.math.roundToInt
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * isShowBackGround and the four listeners are fixed for the life of the holder, so the styling
 * that depends on them stays the same across every bind of a recycled row.
 */
class LearningMaterialProgressListViewHolder constructor(
    private val binding: ViewCardLearningMaterialListProgressBinding,
    private val isShowBackGround: Boolean,
    private val clickListener: ClickListener? = null,
    private val addToPlaylistListener: LearningPlaylistUtils.AddContentToPlaylist? = null,
    private val multiContentListener: ListenerUtils.MultiContentListener? = null,
    private val materialCardItemClickListener: ListenerUtils.LearningPathCardView? = null
) : RecyclerView.ViewHolder(binding.root), KoinComponent {

    companion object {
        fun from(
            parent: ViewGroup,
            isShowBackGround: Boolean,
            clickListener: ClickListener? = null,
            addToPlaylistListener: LearningPlaylistUtils.AddContentToPlaylist? = null,
            multiContentListener: ListenerUtils.MultiContentListener? = null,
            materialCardItemClickListener: ListenerUtils.LearningPathCardView? = null
        ): LearningMaterialProgressListViewHolder {
            val layoutInflater = LayoutInflater.from(parent.context)
            // attachToRoot is false because RecyclerView attaches the item view itself; attaching
            // here would add the view to the parent twice.
            val binding = ViewCardLearningMaterialListProgressBinding.inflate(layoutInflater, parent, false)
            return LearningMaterialProgressListViewHolder(binding, isShowBackGround, clickListener, addToPlaylistListener, multiContentListener, materialCardItemClickListener)
        }
    }

    /**
     * Receives the whole bound material, not just its id, so the caller can read any of its
     * fields.
     */
    interface ClickListener {
        fun onLearningMaterialItemClicked(mLearningMaterial: LearningMaterial)
    }

    /**
     * Both dependencies are lazy Koin lookups, resolved on first use inside bind rather than when
     * the holder is built.
     */
    private val dict: Dictionary by inject()
    private val dataManager: DataManager by inject()

    /**
     * Views are recycled, so each visibility and click listener that varies per item is set on
     * every call, in both of its states.
     */
    fun bind(mLearningMaterial: LearningMaterial, textNoPermission: String? = null) {

        // Uses the material's own update time first and falls back to its progress update time;
        // the result feeds the relative "time ago" label below.
        val timeAgo = DateTimeUtils.isoDateTimeFormat(mLearningMaterial.datetime_update ?: mLearningMaterial.progress?.datetime_update)
        binding.apply {
            imgItem.setImageCenterCrop(mLearningMaterial.image)
            if(mLearningMaterial.duration != null) {
                binding.tvDuration.visibility = View.VISIBLE
                val timeFormat = mLearningMaterial.duration
                // Duration may arrive as a number or as a string. A number is cut to an Int before
                // formatting, so 90.7 becomes 90. A string is passed to the string formatter.
                when (timeFormat) {
                    is Number -> {
                        binding.tvDuration.text = DateTimeUtils.setTimeDuration(timeFormat.toInt())
                    }
                    is String -> {
                        binding.tvDuration.text = DateTimeUtils.setTimeStringFormat(timeFormat)
                    }
                }
            } else  {
                binding.tvDuration.visibility = View.GONE
            }
            icTimeLayoutTime.setImageDrawableExt(R.drawable.ic_clock)
            icTimeLayoutTime.setImageTintListResExt(R.color.greyDark2)
            tvTimeLayoutTime.text = DateTimeUtils.getTimeAgo(dict, timeAgo)
            tvName.text = mLearningMaterial.name_content ?: mLearningMaterial.name
            // The badge colour and icon depend on content_type.code, and for "video.video" also on
            // type (1 gives the video badge, 2 the YouTube badge). Any other code, including a
            // null content type, falls through to the audio styling.
            if(mLearningMaterial.content_type?.code == "video.video" && mLearningMaterial.type == 1) {
                layoutCircle.setBackgroundTintListExt(dataManager.materialVideoColor)
                imgLayoutCircle.setImageDrawableExt(R.drawable.ic_material_video)
            } else if(mLearningMaterial.content_type?.code == "video.video" && mLearningMaterial.type == 2) {
                layoutCircle.setBackgroundTintListExt(dataManager.materialYoutubeColor)
                imgLayoutCircle.setImageDrawableExt(R.drawable.ic_youtube)
            } else if(mLearningMaterial.content_type?.code == "material.pdf"){
                layoutCircle.setBackgroundTintListExt(dataManager.materialDocumentColor)
                imgLayoutCircle.setImageDrawableExt(R.drawable.ic_document)
            } else if(mLearningMaterial.content_type?.code == "material.article") {
                layoutCircle.setBackgroundTintListExt(dataManager.materialArticleColor)
                imgLayoutCircle.setImageDrawableExt(R.drawable.ic_article)
            } else if(mLearningMaterial.content_type?.code == "flashcard.flashcard"){
                // Flashcards use a fixed hex colour instead of a colour from DataManager.
                layoutCircle.setBackgroundTintListExt("#4782DA")
                imgLayoutCircle.setImageDrawableExt(R.drawable.ic_material)
            } else {
                layoutCircle.setBackgroundTintListExt(dataManager.materialAudioColor)
                imgLayoutCircle.setImageDrawableExt(R.drawable.ic_material_audio)
            }

            layoutProgress.root.visibility = View.VISIBLE
            // Every badge icon is tinted white, whatever colour was chosen for the background.
            imgLayoutCircle.setImageTintListResExt(R.color.white)

            // Prefer the transaction's own progress; otherwise fall back to the transaction/material status.
            val transactionProgress = mLearningMaterial.transaction?.progress

            // A transaction that has its own progress object wins. Otherwise status and label are
            // taken from the transaction or the material progress.
            if(transactionProgress != null) {

                layoutProgress.root.visibility = View.VISIBLE

                // A null percent counts as 0. roundToInt rounds a half up, so 49.5 shows as 50.
                layoutProgress.progressBarLayoutProgress.progress = (transactionProgress.percent ?: 0f).roundToInt()

                val statusProgress = transactionProgress.status
                val percentProgress = transactionProgress.percent ?: 0f

                val statusLabel = transactionProgress.status_label ?: ""

                // ProgressUtils gets the raw status code, a null status becoming 0, plus the
                // rounded percent and the translated label, and styles the bar and its two text
                // views from them.
                ProgressUtils.setProgressBar(
                    layoutProgress.progressBarLayoutProgress,
                    dataManager,
                    layoutProgress.tvProgressLayoutProgress,
                    layoutProgress.tvPercentLayoutProgress,
                    statusProgress ?: 0,
                    percentProgress.roundToInt(),
                    dict.getDict(statusLabel)
                )

            } else {

                // Status falls back from transaction to progress to 0. The percent comes only from
                // the material's progress, even when a transaction exists.
                val statusProgress = mLearningMaterial.transaction?.status ?: mLearningMaterial.progress?.status ?: 0
                val percentProgress = mLearningMaterial.progress?.percent ?: 0f
                val statusLabel =
                    mLearningMaterial.transaction?.status_label ?: mLearningMaterial.progress?.status_label ?: ""

                layoutProgress.root.visibility = View.VISIBLE

                val dictStatus = dict.getDict(statusLabel)
                ProgressUtils.setProgressBar(
                    layoutProgress.progressBarLayoutProgress,
                    dataManager,
                    layoutProgress.tvProgressLayoutProgress,
                    layoutProgress.tvPercentLayoutProgress,
                    statusProgress,
                    percentProgress.roundToInt(),
                    dictStatus
                )

            }

            // A null textNoPermission means the user may open the item, so the overlay is hidden
            // and clicks are enabled.
            if(textNoPermission == null) {
                layoutNoPermission.visibility = View.GONE
                root.setOnClickListener {
                    clickListener?.onLearningMaterialItemClicked(mLearningMaterial)
                    // The id and code are passed as a ContentTypeLite. With no content type, this
                    // becomes id 0 and an empty code.
                    multiContentListener?.onMultiTypeItemClicked(mLearningMaterial.id, ContentTypeLite(mLearningMaterial.content_type?.id ?: 0,mLearningMaterial.content_type?.code ?: ""))
                    materialCardItemClickListener?.onMaterialCardItemClicked(mLearningMaterial.id, mLearningMaterial.content_type?.code ?: "")
                }
            } else {
                // The listener is removed explicitly, because a recycled holder would otherwise
                // keep the listener from a previous item.
                root.setOnClickListener(null)
                // The no-permission text is used as a dictionary key, and its translation is what
                // gets shown.
                tvNoPermission.text = dict.getDict(textNoPermission)
                layoutNoPermission.visibility = View.VISIBLE
            }

            if(isShowBackGround) {
                // Only holders built with isShowBackGround get the white card tint and the
                // adjusted badge margins.
                layoutCard.setBackgroundTintListExt(R.color.white)
                val params = (layoutCircle.layoutParams as ConstraintLayout.LayoutParams)
                // Changes the badge's existing ConstraintLayout params in place through
                // MarginUtils; the cast requires layoutCircle to sit inside a ConstraintLayout.
                MarginUtils.setViewMargins(itemView.context, params, 0, 8, 8, 0, layoutCircle)
            }

            if(materialCardItemClickListener != null) {
                // Cards built with a learning-path listener hide the time row. Because that
                // listener is fixed per holder, the row is never shown again on later binds.
                layoutTime.visibility = View.GONE
            }

        }
    }


}
