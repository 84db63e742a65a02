/*
 * Shows a list of PublicLearning items in a RecyclerView, choosing between two card layouts from
 * one config flag. getItemViewType reads that flag for every position, so all rows use the same
 * layout at a given moment; onCreateViewHolder inflates the matching binding, and onBindViewHolder
 * passes the item to that holder's bind and then sets list margins by position. The list is
 * lateinit, so setAdapter must run before the RecyclerView asks for a count. Taps on either card
 * go to the optional ClickListener, which is read at tap time.
 */
package com.talsazo.hrd.ui.main.menu.home.viewholder.publiclearning

import dictionary.Dictionary
import android.graphics.Color
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.config.ConfigStore
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.hrd.R
import com.talsazo.hrd.data.model.response.success.publiclearning.PublicLearning
import com.talsazo.hrd.databinding.ViewCardNewHomeDescriptionBinding
import com.talsazo.hrd.databinding.ViewCardPublicLearningHalfBinding
import com.talsazo.hrd.extension.setBackgroundColorGradientDrawableExt
import com.talsazo.hrd.extension.setBackgroundTintListExt
import com.talsazo.hrd.extension.setImageCenterCrop
import com.talsazo.hrd.extension.setImageCircle
import com.talsazo.hrd.extension.setImageFitCenter
import com.talsazo.hrd.helper.MessageFormatHelper
import com.talsazo.hrd.helper.Ratio
import com.talsazo.hrd.util.DateTimeUtils
import com.talsazo.hrd.util.LabelUtils
import com.talsazo.hrd.util.MarginUtils
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class HomePublicLearningAdapter :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), KoinComponent {

    companion object {
        const val VH_OLD = 0
        const val VH_NEW = 1
    }

    private val pref: ConfigStore by inject()
    private val dict: Dictionary by inject()
    /**
     * Must be assigned through setAdapter before getItemCount runs, or reading it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mPublicLearningList: List<PublicLearning>
    /**
     * Nullable, so taps before setClickListener is called do nothing.
     */
    private var clickListener: ClickListener? = null

    override fun getItemCount(): Int = mPublicLearningList.size

    /**
     * Ignores position: the flag alone picks VH_NEW when dynamic cards are enabled and VH_OLD
     * otherwise.
     */
    override fun getItemViewType(position: Int): Int {
        return if (pref.isDynamicCardIsEnable()) {
            VH_NEW
        } else {
            VH_OLD
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is HomePublicLearningItemViewHolder) {
            holder.bind(mPublicLearningList[position])
        } else if (holder is HomeNewPublicLearningItemViewHolder) {
            holder.bind(mPublicLearningList[position])
        }
        // Runs for both holder types, and the position is passed so margins can depend on where
        // the card sits in the list.
        MarginUtils.setViewMarginsRecyclerView(holder.itemView.context, holder.itemView.layoutParams as RecyclerView.LayoutParams, holder.itemView, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any viewType other than VH_OLD, including VH_NEW, gets the description card.
        return when(viewType) {
            VH_OLD -> HomePublicLearningItemViewHolder(ViewCardPublicLearningHalfBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ))
            else -> {
                HomeNewPublicLearningItemViewHolder(ViewCardNewHomeDescriptionBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ))
            }
        }
    }

    /**
     * Only swaps the list reference and sends no change notification to the RecyclerView.
     */
    fun setAdapter(mPublicLearningList: List<PublicLearning>) {
        this.mPublicLearningList = mPublicLearningList
    }

    fun setClickListener(clickListener: ClickListener) {
        this.clickListener = clickListener
    }

    inner class HomePublicLearningItemViewHolder(
        val binding: ViewCardPublicLearningHalfBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Runs once, when the holder is created, so rebinding does not change the width.
         */
        init {
            // Item width is set from a 0.7 view ratio
            itemView.rootView.layoutParams.width = Ratio.getViewHeight(0.7)
        }

        fun bind(mPublicLearning: PublicLearning) {
            with(binding) {
                imgSurvey.setImageResource(R.drawable.ic_card_publiclearning_v2)
                tvSurveyType.text = dict.getDict("public_learning")
                // A non-empty image shows the picture header. Otherwise the icon header is shown
                // and tinted with the public-learning content color.
                if (!mPublicLearning.image.isNullOrEmpty()) {
                    imgExam.setImageCenterCrop(mPublicLearning.image)
                    layoutSurveyTop.visibility = View.VISIBLE
                    layoutIconTop.visibility = View.GONE
                } else {
                    layoutSurveyTop.visibility = View.GONE
                    layoutIconTop.visibility = View.VISIBLE
                    layoutIconTop.setBackgroundTintListExt(pref.getContentPublicLearningColor())
                }
                tvName.text = mPublicLearning.name

                iconContentPeriod.setColorFilter(Color.parseColor(pref.getGlobalColorPrimary()))
                layoutDate.visibility = View.VISIBLE
                // A non-zero duration_expire takes priority over the dates. It is converted to
                // days, formatted through messageChoice with the "days" pattern, and followed by
                // the learning-period text.
                if (mPublicLearning.duration_expire != 0) {
                    tvContentPeriod.text = String.format("%s %s",
                        MessageFormatHelper.messageChoice(dict.getDict("days"), DateTimeUtils.convertDurationToDay(mPublicLearning.duration_expire)),
                        dict.getDict("of_learning_period")
                    )
                } else {
                    val start = mPublicLearning.datetime_start
                    val end = mPublicLearning.datetime_end
                    // With no duration, the date row is hidden only when start and end are both
                    // null or empty.
                    if (!start.isNullOrEmpty() || !end.isNullOrEmpty()) {
                        if (!start.isNullOrEmpty() && (end.isNullOrEmpty())) {
                            // kosong
                            tvContentPeriod.text = dict.getDict("no_expiry")
                        } else {
                            // Reached whenever end is present, whether or not start is. Both
                            // values are converted from ISO strings into a date range.
                            tvContentPeriod.text = DateTimeUtils.setDateCard(DateTimeUtils.isoDateTimeFormat(start), DateTimeUtils.isoDateTimeFormat(end))
                        }
                    } else {
                        layoutDate.visibility = View.GONE
                    }
                }

                if (mPublicLearning.category != null) {
                    tvCategoryName.text = mPublicLearning.category.name
                } else {
                    // Cleared explicitly so a recycled holder does not show the previous item's
                    // category.
                    tvCategoryName.text = ""
                }

                // The provider row needs both the config switch and a provider object. The image
                // becomes INVISIBLE rather than GONE, so it keeps its space in the layout.
                if (pref.isProviderIsEnabled() && mPublicLearning.provider != null) {
                    tvContentProvider.visibility = View.VISIBLE
                    imgContentProvider.visibility = View.VISIBLE
                    tvContentProvider.text = String.format("%s", mPublicLearning.provider.name)
                    imgContentProvider.setImageCircle(mPublicLearning.provider.image)
                } else {
                    tvContentProvider.visibility = View.GONE
                    imgContentProvider.visibility = View.INVISIBLE
                }

                // Any non-null label first shows the status chip with the text and color from
                // LabelUtils. The next check hides it again for null or "no_label", which also
                // resets recycled holders.
                mPublicLearning.label?.let {
                    val labelModel = LabelUtils().getLabel(it)
                    layoutStatus.visibility = View.VISIBLE
                    tvType.text = labelModel.label
                    layoutStatus.setBackgroundColorGradientDrawableExt(labelModel.color)
                }

                if (mPublicLearning.label == null || mPublicLearning.label == "no_label") {
                    layoutStatus.visibility = View.GONE
                }

                // The lambda captures this item, so each rebind replaces the listener with one for
                // the current item.
                itemView.setOnClickListener {
                    clickListener?.onPublicLearningItemClicked(mPublicLearning)
                }
            }
        }
    }

    inner class HomeNewPublicLearningItemViewHolder(val binding: ViewCardNewHomeDescriptionBinding )
        : RecyclerView.ViewHolder(binding.root) {

        /**
         * Unlike the half card, this bind has no date or label handling. It sets the image,
         * provider image and provider name even when they are null.
         */
        fun bind(mPublicLearning: PublicLearning) {
            with(binding) {
                imgItem.setImageCenterCrop(mPublicLearning.image)

                viewLayoutType.icTypeLayoutType.setImageResource(R.drawable.ic_card_publiclearning_v2)
                viewLayoutType.icTypeLayoutType.setColorFilter(Color.parseColor(pref.getContentPublicLearningColor()))
                viewLayoutType.tvTypeLayoutType.text = dict.getDict("public_learning")
                viewLayoutType.tvTypeLayoutType.setTextColorExt(pref.getContentPublicLearningColor())

                if (mPublicLearning.category != null) {
                    viewLayoutType.tvCategoryLayoutType.visibility = View.VISIBLE
                    viewLayoutType.tvCategoryLayoutType.text = LabelUtils().formatCategoryName(mPublicLearning.category.name)
                } else {
                    viewLayoutType.tvCategoryLayoutType.visibility = View.GONE
                }

                tvName.text = mPublicLearning.name
                // desc holds HTML, which is parsed and flattened to plain text. A null desc
                // becomes an empty string.
                tvDescription.text = mPublicLearning.desc?.let { Html.fromHtml(it).toString() } ?: ""
                imgProvider.setImageFitCenter(mPublicLearning.provider?.image)
                tvProviderName.text = mPublicLearning.provider?.name

                root.setOnClickListener {
                    clickListener?.onPublicLearningItemClicked(mPublicLearning)
                }
            }
        }

    }

    /**
     * Implemented by the host to receive the tapped item from either card type.
     */
    interface ClickListener {
        fun onPublicLearningItemClicked(mPublicLearning: PublicLearning)
    }

}
