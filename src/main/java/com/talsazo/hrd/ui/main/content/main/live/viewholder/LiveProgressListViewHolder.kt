/*
 * Fills one live-session card in a RecyclerView list from a Live model: a date badge, a type and
 * category label, a start–end time range, a progress bar and an optional no-permission overlay.
 * Holders are built through from(), which inflates the card binding and keeps the optional
 * listeners it is given. bind() is then called for each item and sets the visibility, text and
 * click handler of each view it uses, because the holder is reused for other items. Lookups for
 * config, dictionary strings and colors come from Koin, and a tap is passed to whichever of three
 * listeners are non-null.
 */
package com.talsazo.hrd.ui.main.content.main.live.viewholder

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.config.ConfigStore
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.base.ContentTypeLite
import com.talsazo.hrd.data.model.response.success.live.Live
import com.talsazo.hrd.databinding.ViewCardLiveListBinding
import com.talsazo.hrd.extension.setBackgroundTintListExt
import com.talsazo.hrd.extension.setImageCenterCrop
import com.talsazo.hrd.extension.setImageDrawableExt
import com.talsazo.hrd.util.DateTimeUtils
import com.talsazo.hrd.util.LabelUtils
import com.talsazo.hrd.util.LearningPlaylistUtils
import com.talsazo.hrd.util.ListenerUtils
import com.talsazo.hrd.util.ProgressUtils
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import dictionary.Dictionary
import kotlin.math.roundToInt

/**
 * Holds the card binding and the listeners. It implements KoinComponent so the property delegates
 * below can resolve dependencies without them being passed in.
 */
class LiveProgressListViewHolder(
    private val binding: ViewCardLiveListBinding,
    val clickListener: ClickListener? = null,
    val addToPlaylistListener: LearningPlaylistUtils.AddContentToPlaylist? = null,
    val multiContentListener: ListenerUtils.MultiContentListener? = null,
    val materialCardItemClickListener: ListenerUtils.LearningPathCardView? = null
) : RecyclerView.ViewHolder(binding.root), KoinComponent {

    /**
     * The value is resolved lazily from Koin on first access, so bind() needs a started Koin
     * container that provides this type.
     */
    private val pref: ConfigStore by inject()
    private val dictionary: Dictionary by inject()
    private val dataManager: DataManager by inject()

    /**
     * textNoPermission is a dictionary key. When it is non-null, its text is shown over the card
     * and taps are disabled.
     */
    fun bind(mLive: Live, textNoPermission: String? = null) {
        binding.layoutStatus.visibility = View.GONE
        val startDate = DateTimeUtils.isoDateTimeFormat(mLive.datetime_start)
        val endDate = DateTimeUtils.isoDateTimeFormat(mLive.datetime_end)

        binding.imgItem.setImageCenterCrop(mLive.image)

        // The badge is shown only when a start time exists. startDate is still computed above in
        // either case.
        if (!mLive.datetime_start.isNullOrEmpty()) {
            binding.layoutDate.root.visibility = View.VISIBLE
            binding.layoutDate.tvDateLayoutDate.text =
                DateTimeUtils.convertDateFormatToDay(startDate)
            binding.layoutDate.tvMonthLayoutDate.text =
                DateTimeUtils.convertDateFormatToMonth(startDate)

            // Status 0 or 1 gives the badge the configured primary tint. Every other status value
            // gives it the fixed tint and text colors in the else branch.
            if (mLive.status == 0 || mLive.status == 1) {
                binding.layoutDate.root.setBackgroundTintListExt(pref.globalColorPrimary)
                binding.layoutDate.tvDateLayoutDate.setTextColorExt(2131100485)
                binding.layoutDate.tvMonthLayoutDate.setTextColorExt(2131100485)
            } else {
                binding.layoutDate.root.setBackgroundTintListExt(2131099911)
                binding.layoutDate.tvDateLayoutDate.setTextColorExt(2131099903)
                binding.layoutDate.tvMonthLayoutDate.setTextColorExt(2131099903)
            }
        } else {
            binding.layoutDate.root.visibility = View.GONE
        }

        binding.layoutType.icTypeLayoutType.setImageDrawableExt(2131231599)
        // Color.parseColor throws IllegalArgumentException if contentLiveColor is not a parsable
        // color string.
        binding.layoutType.icTypeLayoutType.setColorFilter(Color.parseColor(dataManager.contentLiveColor))
        binding.layoutType.tvTypeLayoutType.setTextColorExt(dataManager.contentLiveColor)
        // content_type and its code must both be non-null. Otherwise the !! throws
        // NullPointerException and the rest of the card is left unfilled.
        binding.layoutType.tvTypeLayoutType.text = dictionary.getDict(mLive.content_type?.code!!)

        if (mLive.category?.name?.isNotBlank() == true) {
            binding.layoutType.tvCategoryLayoutType.text =
                LabelUtils().formatCategoryName(mLive.category?.name)
        } else {
            // Clearing the text keeps a recycled card from showing the previous item's category.
            binding.layoutType.tvCategoryLayoutType.text = ""
        }

        binding.tvName.text = mLive.name
        binding.tvProviderName.visibility = View.GONE

        binding.layoutTime.visibility = View.VISIBLE
        binding.tvInfoType.visibility = View.GONE
        binding.icTimeLayoutTime.setImageDrawableExt(2131231764)
        binding.tvTimeLayoutTime.setText(
            "%s - %s".format(
                DateTimeUtils.convertDateFormatToTime(startDate),
                DateTimeUtils.convertDateFormatToTime(endDate)
            )
        )

        binding.layoutProgress.root.visibility = View.VISIBLE
        binding.layoutProgress.tvPercentLayoutProgress.setTextColorExt(2131100485)
        val lastProgress = mLive.transaction
        // A transaction status of -2 uses the transaction's status directly. Its percent is
        // rounded, or 0 when missing, and its label is looked up, or an empty key is looked up
        // when the label is missing.
        if (lastProgress != null && lastProgress.status != null && lastProgress.status == -2) {
            ProgressUtils.setProgressBar(
                binding.layoutProgress.progressBarLayoutProgress,
                dataManager,
                binding.layoutProgress.tvProgressLayoutProgress,
                binding.layoutProgress.tvPercentLayoutProgress,
                lastProgress.status,
                lastProgress.progress?.percent?.roundToInt() ?: 0,
                dictionary.getDict(lastProgress.progress?.status_label ?: "")
            )
        } else {
            // Prefer the transaction's progress, then the transaction itself, then the live's own progress
            ProgressUtils.setProgressBar(
                progressBar = binding.layoutProgress.progressBarLayoutProgress,
                mDataManager = dataManager,
                tvProgress = binding.layoutProgress.tvProgressLayoutProgress,
                tvPercent = binding.layoutProgress.tvPercentLayoutProgress,
                statusId = if (mLive.transaction?.progress != null && mLive.transaction?.progress?.status != null) {
                    // Example: a transaction with status 3 and no progress gives statusId 3. If
                    // the live's own progress has percent 42.6, percent falls back to it and
                    // rounds to 43. Percent has no transaction-level step, unlike statusId and the
                    // label.
                    mLive.transaction?.progress?.status!!
                } else if (mLive.transaction?.status != null) {
                    mLive.transaction?.status!!
                } else {
                    mLive.progress?.status ?: 0
                },
                percent = if (mLive.transaction?.progress != null && mLive.transaction?.progress?.percent != null) {
                    mLive.transaction?.progress?.percent!!
                } else {
                    mLive.progress?.percent ?: 0.0f
                }.roundToInt(),
                status = dictionary.getDict(
                    if (mLive.transaction?.progress != null && mLive.transaction?.progress?.status_label != null) {
                        mLive.transaction?.progress?.status_label!!
                    } else if (mLive.transaction?.status_label != null) {
                        mLive.transaction?.status_label!!
                    } else {
                        mLive.progress?.status_label ?: ""
                    }
                )
            )
        }

        // This runs after setProgressBar, so this color replaces any color that call set on the
        // same text view.
        binding.layoutProgress.tvProgressLayoutProgress.setTextColorExt(2131100485)

        // Only the transaction's own progress label is checked here, not the fallback chain used
        // for the label above.
        if (lastProgress?.progress?.status_label == "expired") {
            binding.layoutProgress.tvPercentLayoutProgress.setTextColorExt(2131100485)
        }

        if (textNoPermission == null) {
            binding.layoutNoPermission.visibility = View.GONE
            // The listener is set again on each bind, so the lambda captures the current mLive and
            // not one from an earlier bind.
            binding.root.setOnClickListener {
                clickListener?.onLiveItemClicked(mLive)
                // A missing content_type sends id 0 and an empty code, to this call and to the one
                // below.
                multiContentListener?.onMultiTypeItemClicked(
                    mLive.id, ContentTypeLite(
                        mLive.content_type?.id ?: 0, mLive.content_type?.code ?: ""
                    )
                )
                materialCardItemClickListener?.onMaterialCardItemClicked(
                    mLive.id, mLive.content_type?.code ?: ""
                )
            }
        } else {
            binding.tvNoPermission.text = dictionary.getDict(textNoPermission)
            binding.layoutNoPermission.visibility = View.VISIBLE
            // Clearing the listener matters because a recycled holder would otherwise keep the
            // click handler from an earlier permitted item.
            binding.root.setOnClickListener(null)
        }
    }

    /**
     * Receives the whole Live object, whereas the other listeners get only the id and the type.
     */
    interface ClickListener {
        fun onLiveItemClicked(mLive: Live)
    }

    companion object {
        fun from(
            parent: ViewGroup,
            clickListener: ClickListener? = null,
            addToPlaylistListener: LearningPlaylistUtils.AddContentToPlaylist? = null,
            multiContentListener: ListenerUtils.MultiContentListener? = null,
            materialCardItemClickListener: ListenerUtils.LearningPathCardView? = null
        ): LiveProgressListViewHolder {
            val layoutInflater = LayoutInflater.from(parent.context)
            // attachToRoot is false because RecyclerView adds the item view to the parent itself,
            // while parent still supplies the layout params.
            val binding = ViewCardLiveListBinding.inflate(layoutInflater, parent, false)
            return LiveProgressListViewHolder(
                binding, clickListener, addToPlaylistListener, multiContentListener,
                materialCardItemClickListener
            )
        }
    }

}
