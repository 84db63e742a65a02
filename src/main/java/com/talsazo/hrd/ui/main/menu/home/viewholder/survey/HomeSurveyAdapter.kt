/*
 * Supplies home-screen survey cards to a RecyclerView and picks one of two card layouts from a
 * global ConfigStore flag. setAdapter must run first: it stores the list and SIZE, and
 * getItemCount reports SIZE, so nothing is bound while the list is unset. onCreateViewHolder
 * inflates the binding for the view type, and onBindViewHolder passes the item to the matching
 * holder's bind and then applies position-based margins. Both inner holders use the adapter's
 * injected config and dictionary, and report taps through the one optional ClickListener.
 */
package com.talsazo.hrd.ui.main.menu.home.viewholder.survey

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.config.ConfigStore
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.hrd.R
import com.talsazo.hrd.data.model.response.success.survey.Survey
import com.talsazo.hrd.databinding.ViewCardNewHomeNoDescriptionBinding
import com.talsazo.hrd.databinding.ViewCardSurveyHalfBinding
import com.talsazo.hrd.extension.setImageCenterCrop
import com.talsazo.hrd.extension.setImageCircle
import com.talsazo.hrd.extension.setImageDrawableExt
import com.talsazo.hrd.extension.setImageFitCenter
import com.talsazo.hrd.helper.Ratio
import com.talsazo.hrd.util.DateTimeUtils
import com.talsazo.hrd.util.LabelUtils
import com.talsazo.hrd.util.MarginUtils
import dictionary.Dictionary
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class HomeSurveyAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>(), KoinComponent {

    private val pref: ConfigStore by inject()
    private val dict: Dictionary by inject()

    /**
     * Item count reported to RecyclerView. It stays 0 until setAdapter runs, so the lateinit list
     * is never indexed before it is assigned.
     */
    var SIZE: Int = 0

    companion object {
        /**
         * View-type keys returned by getItemViewType and checked in onCreateViewHolder.
         */
        const val VH_OLD = 0
        const val VH_NEW = 1
    }

    /**
     * Assigned only in setAdapter. Reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var mSurveyDetailList: List<Survey>
    private var clickListener: ClickListener? = null

    interface ClickListener {
        fun onSurveyItemClicked(mSurveyDetail: Survey?)
    }

    /**
     * The holder's class, not the view type, decides which bind runs. A holder of neither class
     * only gets margins.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is HomeSurveyItemViewHolder) {
            val viewHolder = (holder as HomeSurveyItemViewHolder)
            viewHolder.bind(mSurveyDetailList[position])
        } else if (holder is HomeNewSurveyItemViewHolder) {
            val viewHolder = (holder as HomeNewSurveyItemViewHolder)
            viewHolder.bind(mSurveyDetailList[position])
        }

        // Runs after binding for both layouts. The adapter position is passed so MarginUtils can
        // space items by their place in the list.
        MarginUtils.setViewMarginsRecyclerView(
            holder.itemView.context,
            holder.itemView.layoutParams as RecyclerView.LayoutParams,
            holder.itemView,
            position
        )
    }

    /**
     * The flag is global, so every position gets the same type. If the flag changes, newly created
     * holders use the other layout.
     */
    override fun getItemViewType(position: Int): Int {
        // Choose the card layout depending on whether dynamic cards are enabled
        return if (pref.isDynamicCardIsEnable()) {
            VH_NEW
        } else {
            VH_OLD
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any type other than VH_OLD, VH_NEW included, gets the new no-description card.
        if (viewType == VH_OLD) {
            val binding = ViewCardSurveyHalfBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return HomeSurveyItemViewHolder(binding)
        } else {
            val binding = ViewCardNewHomeNoDescriptionBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return HomeNewSurveyItemViewHolder(binding)
        }
    }

    override fun getItemCount(): Int {
        return SIZE
    }

    /**
     * Only stores the list and its size and does not notify. A caller replacing data on a
     * RecyclerView that is already showing must trigger the refresh itself.
     */
    fun setAdapter(mSurveyDetailList: List<Survey>) {
        this.mSurveyDetailList = mSurveyDetailList
        SIZE = mSurveyDetailList.size
    }

    fun setClickListener(clickListener: ClickListener) {
        this.clickListener = clickListener
    }

    open inner class HomeSurveyItemViewHolder(val binding: ViewCardSurveyHalfBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(mSurveyDetail: Survey) {
            // Type 0 shows the poll icon and label, and type 1 shows the questionnaire ones. Any
            // other value sets neither, so a recycled holder keeps the image and label of the item
            // it showed before.
            when (mSurveyDetail.type) {
                0 -> {
                    binding.imgSurvey.setImageResource(R.drawable.ic_logo_survey)
                    binding.tvSurveyType.text = dict.getDict("poll")
                }
                1 -> {
                    binding.imgSurvey.setImageResource(R.drawable.ic_card_new_survey)
                    binding.tvSurveyType.text = dict.getDict("questionnaire")
                }
            }
            binding.tvName.text = mSurveyDetail.name
            binding.iconContentPeriod.setColorFilter(Color.parseColor(pref.getGlobalColorPrimary()))

            // Only the end date is checked here. When an end exists, the start is formatted even
            // if it is null.
            if (mSurveyDetail.content_period_doing?.datetime_end == null) {
                binding.tvContentPeriod.text = dict.getDict("no_expiry")
            } else {
                val startDate = DateTimeUtils.isoDateTimeFormat(mSurveyDetail.content_period_doing?.datetime_start)
                val endDate = DateTimeUtils.isoDateTimeFormat(mSurveyDetail.content_period_doing?.datetime_end)
                binding.tvContentPeriod.text = DateTimeUtils.setDateCard(startDate, endDate)
            }

            // Clearing the text when there is no category stops a recycled holder from showing
            // another survey's category.
            if (mSurveyDetail.category != null) {
                binding.tvCategoryName.text = mSurveyDetail.category!!.name
            } else {
                binding.tvCategoryName.text = ""
            }

            // The provider row shows only when the config enables providers and the survey has
            // one. The name is GONE when hidden, but the image is INVISIBLE, so it keeps its
            // layout space.
            if (pref.isProviderIsEnabled() && mSurveyDetail.provider != null) {
                binding.tvContentProvider.visibility = View.VISIBLE
                binding.imgContentProvider.visibility = View.VISIBLE
                binding.tvContentProvider.text =
                    String.format("%s", mSurveyDetail.provider!!.name)
                binding.imgContentProvider.setImageCircle(
                    mSurveyDetail.provider?.image
                )
            } else {
                binding.tvContentProvider.visibility = View.GONE
                binding.imgContentProvider.visibility = View.INVISIBLE
            }

            // The listener is read at click time, so a listener set after binding still receives
            // the tap.
            binding.root.setOnClickListener {
                clickListener?.onSurveyItemClicked(mSurveyDetail)
            }
        }

        init {
            // The card width is set once when the holder is created, from
            // Ratio.getViewHeight(0.7), and is not recomputed on bind.
            itemView.rootView.layoutParams.width = Ratio.getViewHeight(0.7)
        }
    }

    open inner class HomeNewSurveyItemViewHolder(val binding: ViewCardNewHomeNoDescriptionBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(mSurveyDetail: Survey) {
            // Hides the parts of the shared card layout that surveys do not use. It runs on every
            // bind, so recycled holders stay consistent.
            binding.layoutDate.visibility = View.GONE
            binding.layoutPrice.root.visibility = View.GONE
            binding.viewLine2.visibility = View.GONE
            binding.layoutInfo2.visibility = View.GONE
            binding.layoutItemInfoType.tvInfoType.visibility = View.GONE
            binding.tvStatus.visibility = View.GONE
            binding.tvBatch.visibility = View.GONE

            binding.imgItem.setImageCenterCrop(mSurveyDetail?.image)

            binding.layoutType.icTypeLayoutType.setImageResource(R.drawable.ic_logo_insidesurvey_detail)
            binding.layoutType.icTypeLayoutType.setColorFilter(
                Color.parseColor(
                    pref.getGetContentColorSurvey()
                )
            )
            binding.layoutType.tvTypeLayoutType.text = dict!!.getDict("survey")
            // Tints the type label with the survey content color read from config.
            binding.layoutType.tvTypeLayoutType.setTextColorExt(pref.getGetContentColorSurvey())

            // In both branches the type label becomes the dictionary entry for content_type.code.
            // That code must be non-null, or the !! throws. The category label shows only for a
            // non-blank category name.
            if (!mSurveyDetail.category?.name.isNullOrBlank()
            ) {
                binding.layoutType.tvTypeLayoutType.text = dict.getDict(mSurveyDetail.content_type?.code!!)
                binding.layoutType.tvCategoryLayoutType.visibility = View.VISIBLE
                binding.layoutType.tvCategoryLayoutType.text =
                    LabelUtils().formatCategoryName(mSurveyDetail?.category?.name)
            } else {
                binding.layoutType.tvTypeLayoutType.text = dict.getDict(mSurveyDetail.content_type?.code!!)
                binding.layoutType.tvCategoryLayoutType.visibility = View.GONE
            }
            binding.tvName.text = mSurveyDetail?.name
            binding.imgProvider.setImageFitCenter(mSurveyDetail?.provider?.image)
            binding.tvProviderName.text = mSurveyDetail?.provider?.name
            // Replaces the survey icon set earlier in the type row with the event-date drawable.
            binding.layoutType.icTypeLayoutType.setImageDrawableExt(R.drawable.ic_inside_event_date)
            // Unlike the other holder, this shows "no_expiry" when either the start or the end is
            // missing, so the formatter gets both dates only when both are present.
            if (mSurveyDetail?.content_period_doing?.datetime_end == null ||
                mSurveyDetail?.content_period_doing?.datetime_start == null
            ) {
                binding.layoutInsideInfo1.tvInfoLayoutInfo.text = dict.getDict("no_expiry")
            } else {
                val startDate = DateTimeUtils.isoDateTimeFormat(mSurveyDetail?.content_period_doing?.datetime_start)
                val endDate = DateTimeUtils.isoDateTimeFormat(mSurveyDetail?.content_period_doing?.datetime_end)
                binding.layoutInsideInfo1.tvInfoLayoutInfo.text = DateTimeUtils.setDateCard(startDate, endDate)
            }

            // Same tap contract as the other holder: the bound Survey goes to the current
            // listener, if one is set.
            binding.root.setOnClickListener {
                clickListener?.onSurveyItemClicked(mSurveyDetail)
            }
        }
    }
}
