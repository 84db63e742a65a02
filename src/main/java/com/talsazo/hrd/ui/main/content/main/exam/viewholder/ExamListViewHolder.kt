/*
 * Fills a full-width list card with one Exam and wires its playlist button and card click. The
 * from() factory inflates the card layout and passes along the optional playlist mode and
 * listeners. bind() then sets status, image, type, category, name, provider and an expiry line,
 * hides the info sections exams do not use, and shows or hides the add-to-playlist controls
 * depending on playlistRequestType. The Dictionary and DataManager come from Koin, so a Koin
 * container must provide them before bind runs.
 */
package com.talsazo.hrd.ui.main.content.main.exam.viewholder

import dictionary.Dictionary
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.hrd.R
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.base.ContentTypeLite
import com.talsazo.hrd.data.model.response.success.exam.Exam
import com.talsazo.hrd.databinding.VhCardNewListFullBinding
import com.talsazo.hrd.extension.setImageCenterCrop
import com.talsazo.hrd.extension.setImageDrawableExt
import com.talsazo.hrd.helper.MessageFormatHelper
import com.talsazo.hrd.util.DateTimeUtils
import com.talsazo.hrd.util.LabelUtils
import com.talsazo.hrd.util.LearningPlaylistUtils
import com.talsazo.hrd.util.ListenerUtils
import com.talsazo.hrd.util.MaterialUtils
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class ExamListViewHolder(
    private val binding: VhCardNewListFullBinding,
    private val playlistRequestType: Int = 0,
    private val addToPlaylistListener: LearningPlaylistUtils.AddContentToPlaylist? = null,
    private val multiContentListener: ListenerUtils.MultiContentListener? = null
) : RecyclerView.ViewHolder(binding.root), KoinComponent {

    /**
     * Resolved from Koin lazily on first access, which happens on the first bind rather than at
     * construction.
     */
    private val dict: Dictionary by inject()
    private val dataManager: DataManager by inject()

    companion object {
        fun from(
            parent: ViewGroup,
            playlistRequestType: Int = 0,
            addToPlaylistListener: LearningPlaylistUtils.AddContentToPlaylist? = null,
            multiContentListener: ListenerUtils.MultiContentListener? = null
        ): ExamListViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val binding = VhCardNewListFullBinding.inflate(inflater, parent, false)
            return ExamListViewHolder(
                binding,
                playlistRequestType,
                addToPlaylistListener,
                multiContentListener
            )
        }
    }

    /**
     * mAddedList holds adapter positions, which are compared with layoutPosition to mark rows
     * added during this session even when the exam's own flag is still false.
     */
    fun bind(mExam: Exam, mAddedList: ArrayList<Int>? = null) {
        with(binding) {
            // status
            MaterialUtils.setTextViewStatus(itemView.context, dataManager, tvStatus, mExam.label)

            // mExam image
            imgItem.setImageCenterCrop(mExam.image)

            // type mExam
            with(layoutType) {
                icTypeLayoutType!!.setImageDrawableExt(R.drawable.ic_tag_exam_stroke_24_grey_right)
                tvTypeLayoutType.text = dict.getDict(mExam.content_type?.code!!)
                // A null or blank category name gives an empty label instead of going through
                // formatCategoryName.
                tvCategoryLayoutType.text = if (!mExam.category?.name.isNullOrBlank())
                    LabelUtils().formatCategoryName(mExam.category?.name) else ""
            }

            // mExam name
            tvName.text = mExam.name

            // mExam provider
            tvProviderName.text = LabelUtils().formatByProvider(mExam.provider?.name, dict)

            // type
            with(viewItemInfoType) {
                tvInfoType.visibility = View.GONE
            }

            // info
            with(viewLayoutInfo) {
                icInfoLayoutInfo.setImageResource(R.drawable.ic_bx_calendar)
                // Three cases: with no transaction the testing period length is shown; with a
                // transaction but no end time the exam has no expiry; otherwise the formatted end
                // date is shown.
                when {
                    mExam.transaction == null -> {
                        // The elvis operator binds tighter than ==, so a missing period or
                        // duration counts as 0 and shows "no_expiry".
                        if (mExam.content_period_doing?.duration ?: 0 == 0)
                            tvInfoLayoutInfo.text = dict.getDict("no_expiry")
                        else
                            tvInfoLayoutInfo.text = String.format(
                                "%s %s",
                                MessageFormatHelper.messageChoice(
                                    dict.getDict("days"),
                                    DateTimeUtils.convertDurationToDay(
                                        mExam.content_period_doing?.duration?.toInt() ?: 0
                                    )
                                ),
                                dict.getDict("of_testing_period")
                            )
                    }
                    mExam.transaction?.datetime_end == null -> {
                        tvInfoLayoutInfo.text = dict.getDict("no_expiry")
                    }
                    else -> {
                        // The ISO end time is parsed first and then reformatted for display after
                        // the "expired_on" label.
                        val endDateFormat =
                            DateTimeUtils.isoDateTimeFormat(mExam.transaction?.datetime_end)
                        tvInfoLayoutInfo.text = String.format(
                            "%s %s",
                            dict.getDict("expired_on"),
                            DateTimeUtils.convertDateFormateToDateTimeFormat(endDateFormat)
                        )
                    }
                }
            }

            // layout info 2
            with(layoutInfo2) {
                root.visibility = View.GONE
            }

            // A playlistRequestType of 0 means the card is not in playlist mode, so the else
            // branch hides the addition area, the button and the price.
            if (playlistRequestType != 0) {
                layoutAddition.visibility = View.VISIBLE
                layoutPrice.root.visibility = View.GONE
                // The elvis operator binds tighter than ||, so a null mAddedList counts as not
                // added. For example, an exam that is not flagged as added, at layoutPosition 3,
                // with mAddedList [3], gives true.
                var mRequested: Boolean =
                    mExam.is_added_playlist || mAddedList?.contains(layoutPosition) ?: false

                // Mode 1 also treats requested exams as added, and mode 2 treats recommended ones
                // as added. Any other non-zero mode uses only the added checks above.
                when (playlistRequestType) {
                    1 -> {
                        mRequested = mRequested || mExam.is_requested
                    }
                    2 -> {
                        mRequested = mRequested || mExam.is_recommended
                    }
                }

                // The position given here is layoutPosition at bind time. It is the same value
                // checked against mAddedList, so the listener can record which row was added.
                LearningPlaylistUtils.setAddToPlaylistButtonList(
                    mDataManager = dataManager,
                    btnAddNewPlaylist = BtnAddNewPlaylist,
                    isAdded = mRequested,
                    contentId = mExam.id,
                    contentTypeId = mExam.content_type?.id,
                    position = layoutPosition,
                    addToPlaylistListener
                )
            } else {
                layoutAddition.visibility = View.GONE
                BtnAddNewPlaylist.visibility = View.GONE
                layoutPrice.root.visibility = View.GONE
            }

            // A new listener is set on every bind and replaces the old one, so a recycled view
            // reports the exam it currently shows. A missing content type is sent as id 0 and an
            // empty code.
            itemView.setOnClickListener {
                multiContentListener?.onMultiTypeItemClicked(
                    mExam.id, ContentTypeLite(
                        mExam.content_type?.id ?: 0,
                        mExam.content_type?.code ?: ""
                    )
                )
            }
        }
    }
}
