/*
 * Shows exam items on the home screen in a RecyclerView, using one of two card layouts picked by a
 * config flag. setAdapter stores the list and its count. getItemViewType reads the flag,
 * onCreateViewHolder inflates the matching binding, and onBindViewHolder hands the exam at that
 * position to the holder's bind and then applies per-position margins. Both holders read the
 * injected config and dictionary of the outer adapter, and they forward taps to the single shared
 * ClickListener. Until setAdapter runs, the count is zero, so no row is bound before the list
 * exists.
 */
package com.talsazo.hrd.ui.main.menu.home.viewholder.exam

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.config.ConfigStore
import com.talsazo.core.utils.extension.setBackgroundColorExt
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.hrd.R
import com.talsazo.hrd.data.model.response.success.exam.Exam
import com.talsazo.hrd.databinding.ViewCardNewHomeNoDescriptionBinding
import com.talsazo.hrd.databinding.ViewCardSurveyHalfBinding
import com.talsazo.hrd.extension.setBackgroundColorGradientDrawableExt
import com.talsazo.hrd.extension.setBackgroundTintListExt
import com.talsazo.hrd.extension.setImageCenterCrop
import com.talsazo.hrd.extension.setImageCircle
import com.talsazo.hrd.extension.setImageFitCenter
import com.talsazo.hrd.extension.visible
import com.talsazo.hrd.helper.MessageFormatHelper
import com.talsazo.hrd.helper.Ratio
import com.talsazo.hrd.util.DateTimeUtils
import com.talsazo.hrd.util.LabelUtils
import com.talsazo.hrd.util.MarginUtils
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import dictionary.Dictionary

class HomeExamAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>(), KoinComponent {
    /**
     * Count reported to RecyclerView. It starts at 0, so the lateinit list is never indexed before
     * setAdapter assigns it.
     */
    var SIZE = 0
    /**
     * Positions from onBindViewHolder index straight into this list, so its size must match SIZE.
     */
    private lateinit var mExamDetailList: List<Exam>
    /**
     * Stays null until setClickListener is called, and the safe calls in both holders drop taps
     * made before then.
     */
    private var clickListener: ClickListener? = null
    /**
     * Both injected values are resolved by Koin lazily, on first access during binding.
     */
    private val pref: ConfigStore by inject()
    private val dict: Dictionary by inject()

    interface ClickListener {
        fun onExamItemClicked(mExamDetail: Exam)
    }

    /**
     * The type depends only on the config flag and never on position, so every row uses the same
     * layout. For example, with the flag true every row gets VH_NEW (1) and takes the else branch
     * of onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return if (pref.isDynamicCardIsEnable) {
            VH_NEW
        } else {
            VH_OLD
        }
    }

    override fun getItemCount(): Int {
        return SIZE
    }

    /**
     * Binding runs before the margins are set. The cast works because each item is inflated
     * against the RecyclerView parent, which gives it RecyclerView.LayoutParams.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is HomeExamItemViewHolder -> {
                holder.bind(mExamDetailList[position])
            }

            is HomeNewExamItemViewHolder -> {
                holder.bind(mExamDetailList[position])
            }
        }

        val params = holder.itemView.layoutParams as RecyclerView.LayoutParams
        MarginUtils.setViewMarginsRecyclerView(
            holder.itemView.context,
            params,
            holder.itemView,
            position
        )
    }

    /**
     * Only VH_OLD gets the half survey card, and every other type value falls through to the new
     * no-description card.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VH_OLD -> {
                val binding =
                    ViewCardSurveyHalfBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                HomeExamItemViewHolder(binding)
            }
            else -> {
                val binding =
                    ViewCardNewHomeNoDescriptionBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                HomeNewExamItemViewHolder(binding)
            }
        }
    }

    /**
     * Only stores the list and its size. Telling the RecyclerView to redraw is left to the caller.
     */
    fun setAdapter(mExamDetailList: List<Exam>) {
        this.mExamDetailList = mExamDetailList
        this.SIZE = this.mExamDetailList.size
    }

    /**
     * Card holder used when dynamic cards are enabled.
     */
    open inner class HomeNewExamItemViewHolder(val binding: ViewCardNewHomeNoDescriptionBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Captures the tint the status view had at inflation. When a recycled view is rebound for
         * a label other than the full one, this restores the tint that an earlier full-label row
         * replaced.
         */
        private val defaultStatusTint = binding.tvStatus.backgroundTintList
        fun bind(mExamDetail: Exam) {
            binding.apply {

                // Everything optional is hidden first because holders are recycled. Without this
                // reset, views shown for a previous exam would stay visible on this one.
                layoutDate.visibility = View.GONE
                layoutPrice.root.visibility = View.GONE
                viewLine2.visibility = View.GONE
                layoutInfo2.visibility = View.GONE
                layoutItemInfoType.tvInfoType.visibility = View.GONE
                tvStatus.visibility = View.GONE
                tvBatch.visibility = View.GONE


                // The status chip appears only for a non-null, non-empty label.
                if (mExamDetail.label != null && mExamDetail.label!!.isNotEmpty()) {
                    tvStatus.visibility = View.VISIBLE
                    tvStatus.text = dict.getDict(mExamDetail.label!!)
                    val label = LabelUtils().getLabel(mExamDetail.label!!)
                    tvStatus.text = label.label
                    // The full label alone gets white text on a background tinted with the label
                    // colour. Other labels keep the default tint and colour the text instead.
                    if (mExamDetail.label == "content_label_full") {
                        tvStatus.setTextColor(Color.WHITE)
                        tvStatus.setBackgroundTintListExt(label.color)
                    } else {
                        tvStatus.backgroundTintList = defaultStatusTint
                        tvStatus.setTextColorExt(label.color)
                    }
                }

                // Sets defaults for the type row: the exam icon and text tinted with the
                // configured test colour.
                imgItem.setImageCenterCrop(mExamDetail.image)
                layoutType.icTypeLayoutType.setImageResource(R.drawable.ic_content_type_exam)
                layoutType.icTypeLayoutType.setColorFilter(Color.parseColor(pref.getContentColorTest))
                layoutType.tvTypeLayoutType.text = dict.getDict("exam")
                layoutType.tvTypeLayoutType.setTextColorExt(pref.getContentColorTest)

                // Both branches set the type text from the content type code. The category text is
                // filled in only when the category name is not blank.
                if (!mExamDetail.category?.name.isNullOrBlank()) {
                    layoutType.tvTypeLayoutType.text =
                        dict.getDict(mExamDetail.content_type?.code!!)
                    layoutType.tvCategoryLayoutType.visible()
                    layoutType.tvCategoryLayoutType.text =
                        LabelUtils().formatCategoryName(mExamDetail.category?.name)
                } else {
                    layoutType.tvTypeLayoutType.text =
                        dict.getDict(mExamDetail.content_type?.code!!)
                }

                tvName.text = mExamDetail.name

                imgProvider.setImageFitCenter(mExamDetail.provider?.image)
                tvProviderName.text = mExamDetail.provider?.name

                layoutType.icTypeLayoutType.setImageResource(R.drawable.ic_content_type_exam)
                layoutInsideInfo1.icInfoLayoutInfo.setImageResource(R.drawable.ic_duration)

                // Expiry text follows a precedence: an existing transaction's end date wins, and
                // only without a transaction is the content period type consulted.
                if (mExamDetail.transaction != null) {
                    // A null or empty end date on the transaction shows the no-expiry text instead
                    // of parsing a date.
                    if (mExamDetail.transaction!!.datetime_end.isNullOrEmpty()) {
                        layoutInsideInfo1.tvInfoLayoutInfo.text = dict.getDict("no_expiry")
                    } else {
                        val dateEnd =
                            DateTimeUtils.isoDateTimeFormat(mExamDetail.transaction!!.datetime_end)
                        layoutInsideInfo1.tvInfoLayoutInfo.text = String.format(
                            "%s %s",
                            dict.getDict("expired_on"),
                            DateTimeUtils.convertDateFormateToDateTimeFormat(dateEnd)
                        )
                    }
                } else {
                    // Without a type_expire value there is nothing to describe, so no-expiry is
                    // shown.
                    if (mExamDetail.content_period_doing?.type_expire == null) {
                        layoutInsideInfo1.tvInfoLayoutInfo.text = dict.getDict("no_expiry")
                    } else {
                        // EXPIRE_TYPE_ON_EXPIRY (0) and any unknown type reach the else branch,
                        // which shows no-expiry.
                        when (mExamDetail.content_period_doing?.type_expire) {
                            // The duration is converted with convertDurationToDay, passed to
                            // messageChoice with the dictionary's days pattern, and followed by
                            // the testing-period suffix.
                            EXPIRE_TYPE_DURATION -> {
                                if (mExamDetail.content_period_doing?.duration != null) {
                                    layoutInsideInfo1.tvInfoLayoutInfo.text = String.format(
                                        "%s %s",
                                        MessageFormatHelper.messageChoice(
                                            dict.getDict("days"),
                                            DateTimeUtils.convertDurationToDay(mExamDetail.content_period_doing?.duration!!.toInt())
                                        ),
                                        dict.getDict("of_testing_period")

                                    )
                                } else {
                                    layoutInsideInfo1.tvInfoLayoutInfo.text =
                                        dict.getDict("no_expiry")
                                }
                            }

                            // Both schedule bounds go through isoDateTimeFormat before setDateCard
                            // builds the card's date text from them.
                            EXPIRE_TYPE_SCHEDULE -> {
                                val start = DateTimeUtils.isoDateTimeFormat(
                                    mExamDetail.content_period_doing?.datetime_start
                                )
                                val end = DateTimeUtils.isoDateTimeFormat(
                                    mExamDetail.content_period_doing?.datetime_end
                                )
                                layoutInsideInfo1.tvInfoLayoutInfo.text =
                                    DateTimeUtils.setDateCard(
                                        start,
                                        end
                                    )
                            }

                            else -> {
                                layoutInsideInfo1.tvInfoLayoutInfo.text = dict.getDict("no_expiry")
                            }
                        }
                    }
                }

                // Reassigned on every bind, so a recycled view reports the exam it currently shows
                // rather than an earlier one.
                itemView.setOnClickListener {
                    clickListener?.onExamItemClicked(mExamDetail)
                }

            }
        }
    }

    /**
     * Card holder used when dynamic cards are disabled.
     */
    open inner class HomeExamItemViewHolder(val binding: ViewCardSurveyHalfBinding) :

        RecyclerView.ViewHolder(binding.root) {

        /**
         * Runs once per holder, not per bind. The value Ratio returns for a 0.7 ratio is written
         * into the root's layout width.
         */
        init {
            val viewWidthRatio = 0.7
            val viewHeightRatio = Ratio.getViewHeight(viewWidthRatio)
            binding.root.layoutParams.width = viewHeightRatio
        }

        fun bind(mExamDetail: Exam) {
            binding.apply {

                // Header background uses the global primary colour on every bind.
                layoutSurveyTop.setBackgroundColorExt(pref.globalColorPrimary)
                imgSurvey.setImageResource(R.drawable.ic_exam)
                tvSurveyType.text =
                    dict.getDict("test")



                // With an image, the image header is shown and the icon header hidden. Otherwise
                // the reverse happens, and the icon header is tinted with the primary colour.
                if (mExamDetail.image != null && mExamDetail.image?.isNotEmpty()!!) {

                    imgExam.setImageCenterCrop(mExamDetail.image)
                    layoutSurveyTop.visibility = View.VISIBLE
                    layoutIconTop.visibility = View.GONE

                } else {
                    layoutSurveyTop.visibility = View.GONE
                    layoutIconTop.visibility = View.VISIBLE
                    layoutIconTop.setBackgroundTintListExt(pref.globalColorPrimary)

                }

                tvName.text = mExamDetail.name

                iconContentPeriod.setColorFilter(Color.parseColor(pref.globalColorPrimary))
                //Expired Date.//
                if (mExamDetail.transaction == null) {
                    // Only an explicit duration of 0 shows no-expiry. If content_period_doing or
                    // its duration is null, the comparison is null rather than 0, so the else
                    // branch runs and passes 0 through the elvis operator to convertDurationToDay.
                    when {
                        mExamDetail.content_period_doing?.duration?.toInt() == 0 -> {

                            tvContentPeriod.text =

                                String.format(
                                    "%s",
                                    dict.getDict( "no_expiry")
                                )
                        }

                        else -> {

                            tvContentPeriod.text = String.format(
                                "%s %s",
                                MessageFormatHelper.messageChoice(
                                    dict.getDict("days"),
                                    DateTimeUtils.convertDurationToDay(mExamDetail.content_period_doing?.duration?.toInt() ?: 0)
                                ),

                                dict.getDict("of_testing_period")

                            )
                        }

                    }

                } else {
                    // With a transaction, a null end date shows no-expiry, and any other value is
                    // parsed and formatted as the expiry date.
                    if (mExamDetail.transaction?.datetime_end == null) {
                        tvContentPeriod.text =

                            String.format(
                                "%s",
                                dict.getDict( "no_expiry")
                            )
                    } else {

                        val dateEnd =
                            DateTimeUtils.isoDateTimeFormat(mExamDetail.transaction!!.datetime_end)

                        tvContentPeriod.text = String.format(
                            "%s %s",
                            dict.getDict("expired_on"),
                            DateTimeUtils.convertDateFormateToDateTimeFormat(dateEnd)
                        )
                    }
                }
                //value category name in home.//
                if (mExamDetail.category != null) {
                    tvCategoryName.text = mExamDetail.category?.name
                } else {
                    tvCategoryName.text = ""
                }

                // The provider is shown only when the config flag is exactly true and the exam has
                // a provider. When hidden, the name is GONE while the image is INVISIBLE and still
                // holds its space.
                if (pref.isProviderIsEnabled == true) {

                    if (mExamDetail.provider != null) {

                        tvContentProvider.visibility = View.VISIBLE
                        imgContentProvider.visibility = View.VISIBLE
                        tvContentProvider.text =
                            String.format(
                                "%s",
                                mExamDetail.provider?.name

                            )

                        imgContentProvider.setImageCircle(mExamDetail.provider?.image)

                    } else {
                        tvContentProvider.visibility = View.GONE
                        imgContentProvider.visibility = View.INVISIBLE
                    }
                } else {

                    tvContentProvider.visibility = View.GONE
                    imgContentProvider.visibility = View.INVISIBLE

                }
                //screen status//
                mExamDetail.label?.let { label ->
                    val status = LabelUtils().getLabel(label)
                    layoutStatus.visibility = View.VISIBLE
                    tvType.text = status.label
                    layoutStatus.setBackgroundColorGradientDrawableExt(status.color)
                }
                // Runs after the let block, so for the no_label value this hides the layout the
                // block just made visible.
                if (mExamDetail.label == null || mExamDetail.label == "no_label") {
                    //GONE Title when null.//
                    layoutStatus.visibility = View.GONE
                }
                // Set on root each bind, so the callback always receives the exam currently bound.
                root.setOnClickListener {
                    clickListener?.onExamItemClicked(mExamDetail)
                }
            }
        }

    }

    /**
     * Replaces any earlier listener. Only one listener is held at a time.
     */
    fun setClickListener(clickListener: ClickListener) {
        this.clickListener = clickListener
    }

    /**
     * The EXPIRE values are compared with content_period_doing.type_expire in the new holder.
     * VH_OLD and VH_NEW are the view types returned by getItemViewType.
     */
    companion object {
        const val EXPIRE_TYPE_ON_EXPIRY: Int = 0
        const val EXPIRE_TYPE_SCHEDULE: Int = 1
        const val EXPIRE_TYPE_DURATION: Int = 2
        const val VH_OLD: Int = 0
        const val VH_NEW: Int = 1

    }

}
