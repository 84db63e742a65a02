/*
 * Binds one survey into a full-width list card inside a RecyclerView: `from` inflates the layout
 * and builds the holder, then `bind` fills it for each item. The card shows the image, the type
 * icon and label, the category, the name, the provider and the doing-period time. The playlist
 * button appears only when the holder was built with a non-zero `playlistRequestType`. A tap
 * passes the survey id and its content type to the optional multi-content listener. The type label
 * and the provider text come from a `Dictionary` that Koin resolves lazily.
 */
package com.talsazo.hrd.ui.main.content.minor.survey.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.hrd.R
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.base.ContentTypeLite
import com.talsazo.hrd.data.model.response.success.survey.Survey
import com.talsazo.hrd.databinding.VhCardNewListFullBinding
import com.talsazo.hrd.extension.setImageCenterCrop
import com.talsazo.hrd.extension.setImageDrawableExt
import com.talsazo.hrd.util.LabelUtils
import com.talsazo.hrd.util.LearningPlaylistUtils
import com.talsazo.hrd.util.ListenerUtils
import java.util.ArrayList
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import dictionary.Dictionary

class SurveyListViewHolder(
    val binding: VhCardNewListFullBinding,
    val mDataManager: DataManager,
    val playlistRequestType: Int = 0,
    val addToPlaylistListener: LearningPlaylistUtils.AddContentToPlaylist? = null,
    val multiContentListener   : ListenerUtils.MultiContentListener? = null
) : RecyclerView.ViewHolder(binding.root), KoinComponent {

    /**
     * Resolved from Koin on first access, so the first `bind` is where a missing `Dictionary`
     * binding would surface.
     */
    private val dict by inject<Dictionary>()

    companion object {
        fun from(
            parent: ViewGroup,
            mDataManager: DataManager,
            playlistRequestType: Int = 0,
            addToPlaylistListener: LearningPlaylistUtils.AddContentToPlaylist? = null,
            multiContentListener: ListenerUtils.MultiContentListener? = null
        ): SurveyListViewHolder {
            val layoutInflater = LayoutInflater.from(parent.context)
            // Inflated with attachToParent false, because RecyclerView attaches item views itself.
            val binding = VhCardNewListFullBinding.inflate(layoutInflater, parent, false)
            return SurveyListViewHolder(
                binding,
                mDataManager,
                playlistRequestType,
                addToPlaylistListener,
                multiContentListener
            )
        }
    }

    /**
     * `mAddedList` holds adapter positions already added in this screen, so a row can show as
     * selected before the survey's own flag is refreshed.
     */
    fun bind(
        mSurveyContent: Survey,
        mAddedList: ArrayList<Int>? = null
    ) {

        binding.apply {

            // The list card never shows a status badge or extra info, so these views are hidden on
            // every bind to clear whatever a recycled holder last displayed.
            tvStatus.visibility = View.GONE

            imgItem.setImageCenterCrop(mSurveyContent.image)

            binding.layoutType.icTypeLayoutType.setImageDrawableExt(R.drawable.ic_new_type_survey)
            binding.layoutType.tvTypeLayoutType.setTextColorExt(R.color.color_type_survey)
            // `bind` expects a non-null `content_type` with a non-null code, because `!!` throws a
            // NullPointerException otherwise.
            binding.layoutType.tvTypeLayoutType.text = dict.getDict(mSurveyContent.content_type?.code!!)

            // The category label shows the name only when it has non-blank text, otherwise it is cleared.
            if (!mSurveyContent.category?.name.isNullOrBlank()) {
                binding.layoutType.tvCategoryLayoutType.text = LabelUtils().formatCategoryName(mSurveyContent.category?.name)
            } else {
                binding.layoutType.tvCategoryLayoutType.text = ""
            }

            tvName.text = mSurveyContent.name

            tvProviderName.text = LabelUtils().formatByProvider(mSurveyContent.provider?.name, dict)

            viewItemInfoType.tvInfoType.visibility = View.GONE

            viewLayoutInfo.icInfoLayoutInfo.setImageResource(R.drawable.ic_time_vh_card)
            viewLayoutInfo.tvInfoLayoutInfo.text = LabelUtils().formatTimeiOS(
                datetimeEnd = mSurveyContent.content_period_doing?.datetime_end,
                datetimeStart = mSurveyContent.content_period_doing?.datetime_start,
                mDataManager = mDataManager
            )

            layoutInfo2.root.visibility = View.GONE
            // A `playlistRequestType` of 0 means no playlist action, and the else branch hides the
            // whole addition area.
            if (playlistRequestType != 0) {
                layoutAddition.visibility = View.VISIBLE
                layoutPrice.root.visibility = View.GONE

                var selectedPlaylist = false
                // A row counts as selected when the survey is already in a playlist or its current
                // position is in `mAddedList`, for example position 3 with `mAddedList` [1, 3].
                if (mSurveyContent.is_added_playlist || (mAddedList != null && mAddedList.contains(layoutPosition))) {
                    selectedPlaylist = true
                }

                // Type 1 also treats requested surveys as selected and type 2 treats recommended
                // ones as selected, so with type 1, `is_added_playlist` false and `is_requested`
                // true, the button shows selected. Other non-zero values use only the added check.
                when (playlistRequestType) {
                    1 -> {
                        if (selectedPlaylist || mSurveyContent.is_requested) {
                            selectedPlaylist = true
                        }
                    }
                    2 -> {
                        if (selectedPlaylist || mSurveyContent.is_recommended) {
                            selectedPlaylist = true
                        }
                    }
                }


                    // The position is passed along so the listener can report back which row
                    // changed, which keeps `mAddedList` in step.
                    LearningPlaylistUtils.setAddToPlaylistButtonList(
                        mDataManager,
                        BtnAddNewPlaylist,
                        selectedPlaylist,
                        mSurveyContent.id,
                        mSurveyContent.content_type?.id,
                        layoutPosition,
                        addToPlaylistListener
                    )
            } else {
                layoutAddition.visibility = View.GONE
                BtnAddNewPlaylist.visibility = View.GONE
                layoutPrice.root.visibility = View.GONE
            }

            // The listener is replaced on each bind, so a recycled holder never reports the survey
            // it showed before.
            itemView.setOnClickListener {
                multiContentListener?.onMultiTypeItemClicked(
                    mSurveyContent.id,
                    ContentTypeLite(
                        mSurveyContent.content_type?.id ?: 0,
                        mSurveyContent.content_type?.code ?: ""
                    )
                )
            }
        }

    }
}
