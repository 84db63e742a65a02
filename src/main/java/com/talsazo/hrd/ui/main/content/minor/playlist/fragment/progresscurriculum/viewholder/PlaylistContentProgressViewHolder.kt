/*
 * Fills one full-width content card in a playlist list with the card's image, title, type,
 * category, progress, start date and a type-specific info line. The card is bound through bind,
 * which resolves the content, calls setView to fill the views and then sets the final click
 * behaviour. setView reads the content type code once, with a fallback to the event program's
 * type, and uses it to pick the icon, colour, info line and click payload. Two optional listeners
 * receive clicks, and the material-card listener also switches which card rows are shown.
 * Dependencies come from Koin.
 */
package com.talsazo.hrd.ui.main.content.minor.playlist.fragment.progresscurriculum.viewholder

import dictionary.Dictionary
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.config.ConfigStore
import com.talsazo.core.utils.extension.setImageTintListExt
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.hrd.R
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.base.BaseContentCardDetail
import com.talsazo.hrd.data.model.response.base.ContentTypeLite
import com.talsazo.hrd.data.model.response.success.category.Category
import com.talsazo.hrd.data.model.response.success.learningplaylist.PlaylistContentSetting
import com.talsazo.hrd.databinding.VhCardNewListFullProgressBinding
import com.talsazo.hrd.extension.setBackgroundTintListExt
import com.talsazo.hrd.extension.setImageCenterCrop
import com.talsazo.hrd.extension.setImageDrawableExt
import com.talsazo.hrd.extension.setImageFitCenter
import com.talsazo.hrd.util.ContentUtils
import com.talsazo.hrd.util.DateTimeUtils
import com.talsazo.hrd.util.LabelUtils
import com.talsazo.hrd.util.ListenerUtils
import com.talsazo.hrd.util.ProgressUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlin.math.roundToInt
import org.json.JSONObject
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * View holder for the progress card layout; both listeners are optional, and a null listener
 * simply gets no callback.
 */
class PlaylistContentProgressViewHolder(
    private val binding: VhCardNewListFullProgressBinding,
    private val multiContentListener: ListenerUtils.MultiContentListener? = null,
    private val materialCardItemClickListener: ListenerUtils.LearningPathCardView? = null,
) : RecyclerView.ViewHolder(binding.root), KoinComponent {

    /**
     * Translates keys such as content type codes, status labels and "no_expiry" into display text;
     * injected lazily by Koin on first use.
     */
    private val dict: Dictionary by inject()
    /**
     * Source of content-type and event colours, and passed on to the progress and time formatting
     * helpers.
     */
    private val dataManager: DataManager by inject()
    /**
     * Only supplies the primary colour used to tint the date badge.
     */
    private val pref: ConfigStore by inject()

    /**
     * Content from playlistContentSetting wins over the plain content argument. A non-null
     * textNoPermission is treated as a dictionary key and switches the card into a locked,
     * non-clickable state.
     */
    fun bind(
        playlistContentSetting: PlaylistContentSetting? = null,
        content: BaseContentCardDetail? = null,
        textNoPermission: String? = null
    ) {
        // When both sources are null, the card is hidden and no views are filled.
        val data = playlistContentSetting?.content ?: content
        if (data != null) {
            // Set back to visible explicitly because a recycled holder may have hidden it on an
            // earlier null bind.
            binding.layoutCard.visibility = View.VISIBLE
            setView(data)
            // This runs after setView, so the click listener set here replaces the one setView
            // installed.
            if(textNoPermission != null){
                binding.tvNoPermission.text = dict.getDict(textNoPermission)
                binding.layoutNoPermission.visibility = View.VISIBLE
                // The locked card has its click handler removed while its content is still drawn
                // under the overlay.
                binding.root.setOnClickListener(null)
            } else {
                binding.layoutNoPermission.visibility = View.GONE
                binding.root.setOnClickListener {
                    val contentId = data.id
                    val contentType = data.contentType
                    multiContentListener?.let {
                        // The type falls back from the content's own type to its event program's
                        // type, ending at id 0 and code "". For example, an event with no
                        // contentType but an event program of type 7 "x" reports
                        // ContentTypeLite(7, "x").
                        val contentTypeId = contentType?.id ?: data.eventProgram?.contentType?.id ?: 0
                        val contentTypeCode = contentType?.code ?: data.eventProgram?.contentType?.code ?: ""
                        multiContentListener.onMultiTypeItemClicked(contentId, ContentTypeLite(contentTypeId, contentTypeCode))
                    }
                    // Unlike the payload above, this code has no event-program fallback, so it
                    // becomes "" when contentType is null.
                    materialCardItemClickListener?.onMaterialCardItemClicked(contentId, contentType?.code.orEmpty())
                }
            }
        } else {
            /* Hide layout if data is null */
            binding.layoutCard.visibility = View.GONE
        }
    }

    /**
     * Writes every visible field of the card from one content item. The final when on the type
     * code can overwrite the type row, date badge, title and progress text already set above.
     */
    private fun setView(contentDetail: BaseContentCardDetail) {
        /* Set image */
        binding.imgItem.setImageCenterCrop(contentDetail.image)

        /* Set text title */
        binding.tvName.text = contentDetail.name

        /* Set icon & text type content */
        val contentCode = contentDetail.contentType?.code
            ?: contentDetail.eventProgram?.contentType?.code
            ?: ""
        // The type code above tries contentType first, then eventProgram's type, then "". The icon
        // also depends on the raw type and learningPathType, so two learning paths with the same
        // code can get different icons.
        val contentIcon = ContentUtils.getContentIcon(
            contentCode,
            contentDetail.type,
            contentDetail.learningPathType
        )
        // The same colour tints both the type icon and the type label. The event-program branch
        // below replaces both with the event colour.
        val contentColor = ContentUtils.getContentColor(dataManager, contentCode)
        binding.layoutType.apply {
            icTypeLayoutType.setImageFitCenter(contentIcon)
            icTypeLayoutType.setImageTintListExt(contentColor)
            tvTypeLayoutType.setTextColorExt(contentColor)
            tvTypeLayoutType.text = dict.getDict(contentCode)
        }

        /* Set text Category */
        if (contentDetail.category != null) {
            (contentDetail.category as? String).let {
                // Category arrives either as a plain String or as a structured object. The String
                // case is formatted directly.
                if (it != null) {
                    binding.layoutType.tvCategoryLayoutType.text = LabelUtils().formatCategoryName(it)
                } else {
                    // A non-String category is serialized with Gson, wrapped in JSONObject and
                    // parsed back into Category so that its name can be read. JSONObject throws if
                    // the serialized value is not a JSON object.
                    val categoryType = object : TypeToken<Category?>() {}.type
                    val category: Category = Gson().fromJson(
                        JSONObject(Gson().toJson(contentDetail.category)).toString(),
                        categoryType
                    )
                    binding.layoutType.tvCategoryLayoutType.text = LabelUtils().formatCategoryName(category.name)
                }
            }
        } else {
            binding.layoutType.tvCategoryLayoutType.text = ""
        }

        /* Set Progress */
        val progressStatus =
            contentDetail.transaction?.progress?.status ?: contentDetail.transaction?.status
            ?: contentDetail.progress?.status ?: 0
        // Status comes from transaction.progress, then transaction, then progress, ending at 0.
        // Percent skips transaction's own level and ends at 0f.
        val progressPercent =
            contentDetail.transaction?.progress?.percent ?: contentDetail.progress?.percent
            ?: 0f
        // The status label is a dictionary key taken from the same three sources in the same
        // order. An empty key is used when none is present.
        val progressTextResId = (contentDetail.transaction?.progress?.status_label ?: contentDetail.transaction?.status_label ?: contentDetail.progress?.status_label).orEmpty()
        // The percent is rounded before display. For example, 66.5f becomes 67 because roundToInt
        // rounds ties upward.
        ProgressUtils.setProgressBar(
            statusId = progressStatus,
            percent = progressPercent.roundToInt(),
            status = dict.getDict(progressTextResId),
            mDataManager = dataManager,
            progressBar = binding.layoutProgress.progressBarLayoutProgress,
            tvProgress = binding.layoutProgress.tvProgressLayoutProgress,
            tvPercent = binding.layoutProgress.tvPercentLayoutProgress
        )

        /* Set Date */
        if (contentDetail.datetimeStart.isNullOrEmpty()) {
            // The date badge is hidden for null or empty start times. The event-program branch
            // below can show it again using the event's start.
            binding.layoutDate.root.visibility = View.GONE
        } else {
            // The parsed start time feeds both the day text and the month text of the badge.
            val startDateSession = DateTimeUtils.isoDateTimeFormat(contentDetail.datetimeStart)
            binding.layoutDate.apply {
                root.visibility = View.VISIBLE
                tvDateLayoutDate.text = DateTimeUtils.convertDateFormatToDay(startDateSession)
                tvMonthLayoutDate.text = DateTimeUtils.convertDateFormatToMonth(startDateSession)
                root.setBackgroundTintListExt(pref.globalColorPrimary)
            }
        }

        /* Set duration/period/date */
        binding.layoutTime.icInfoLayoutInfo.visibility = View.VISIBLE
        // Chooses the info-line icon and text by type code. Codes not listed here keep the icon
        // made visible above and change nothing else.
        when (contentCode) {
            /* CONTENT - EXAM */
            "exam.exam" -> {
                binding.layoutTime.apply {
                    icInfoLayoutInfo.setImageDrawableExt(R.drawable.ic_date_gray)
                    // Exams show a date range only when both ends exist. If either end is missing,
                    // the line shows "no_expiry".
                    if (contentDetail.datetimeStart == null || contentDetail.datetimeEnd == null) {
                        tvInfoLayoutInfo.text = dict.getDict("no_expiry")
                    } else {
                        val startDate = DateTimeUtils.isoDateTimeFormat(contentDetail.datetimeStart)
                        val endDate = DateTimeUtils.isoDateTimeFormat(contentDetail.datetimeEnd)
                        tvInfoLayoutInfo.text = DateTimeUtils.setDateCard(startDate, endDate)
                    }
                }
            }

            /* CONTENT - COURSE */
            "course.course" -> {
                binding.layoutTime.apply {
                    icInfoLayoutInfo.setImageDrawableExt(R.drawable.ic_time_gray)
                    if (contentDetail.duration == null || contentDetail.duration == 0) {
                        tvInfoLayoutInfo.text = dict.getDict("no_expiry")
                    }
                    else if (contentDetail.duration is Number) {
                        // A numeric duration is truncated to Int before formatTimeHM. A String
                        // duration goes through the time-string formatter instead.
                        tvInfoLayoutInfo.text = LabelUtils().formatTimeHM((contentDetail.duration as Number).toInt(), dataManager)
                    } else if (contentDetail.duration is String) {
                        tvInfoLayoutInfo.text =
                            DateTimeUtils.setTimeStringFormat(contentDetail.duration as String)
                    }
                }
            }

            /* CONTENT - SURVEY */
            "survey.survey" -> {
                binding.layoutTime.apply {
                    icInfoLayoutInfo.setImageDrawableExt(R.drawable.ic_date_gray)
                    // Surveys take their range from contentPeriodDoing rather than from the
                    // content's own start and end.
                    if (contentDetail.contentPeriodDoing?.datetime_end == null || contentDetail.contentPeriodDoing?.datetime_start == null) {
                        tvInfoLayoutInfo.text = dict.getDict("no_expiry")
                    } else {
                        val startDate = DateTimeUtils.isoDateTimeFormat(contentDetail.contentPeriodDoing?.datetime_start)
                        val endDate = DateTimeUtils.isoDateTimeFormat(contentDetail.contentPeriodDoing?.datetime_end)
                        tvInfoLayoutInfo.text = DateTimeUtils.setDateCard(startDate, endDate)
                    }
                }
            }

            /* CONTENT - ACTIVITY */
            "activity.activity" -> {
                binding.layoutTime.apply {
                    icInfoLayoutInfo.setImageDrawableExt(R.drawable.ic_date_gray)
                    // durationExpire is compared as a number, and zero or a negative value shows
                    // "no_expiry".
                    if (contentDetail.durationExpire > 0) {
                        tvInfoLayoutInfo.text = LabelUtils().formatTimeHM(contentDetail.durationExpire, dataManager)
                    } else {
                        tvInfoLayoutInfo.text = dict.getDict("no_expiry")
                    }
                }
            }

            /* CONTENT - LEARNING PATH */
            "learning_path.learningpath" -> {
                // learningPathType 1 is displayed like an exam, with a date range. Any other value
                // is displayed like a course, with a duration.
                if (contentDetail.learningPathType == 1) {
                    binding.layoutTime.apply {
                        icInfoLayoutInfo.setImageDrawableExt(R.drawable.ic_date_gray)
                        if (contentDetail.datetimeStart == null || contentDetail.datetimeEnd == null) {
                            tvInfoLayoutInfo.text = dict.getDict("no_expiry")
                        } else {
                            val startDate = DateTimeUtils.isoDateTimeFormat(contentDetail.datetimeStart)
                            val endDate = DateTimeUtils.isoDateTimeFormat(contentDetail.datetimeEnd)
                            tvInfoLayoutInfo.text = DateTimeUtils.setDateCard(startDate, endDate)
                        }
                    }
                } else {
                    binding.layoutTime.apply {
                        icInfoLayoutInfo.setImageDrawableExt(R.drawable.ic_time_gray)
                        if (contentDetail.duration == null || contentDetail.duration == 0) {
                            tvInfoLayoutInfo.text = dict.getDict("no_expiry")
                        }
                        else if (contentDetail.duration is Number) {
                            tvInfoLayoutInfo.text = LabelUtils().formatTimeHM((contentDetail.duration as Number).toInt(), dataManager)
                        } else if (contentDetail.duration is String) {
                            tvInfoLayoutInfo.text =
                                DateTimeUtils.setTimeStringFormat(contentDetail.duration as String)
                        }
                    }
                }
            }

            /* SPECIAL CASE : EVENT PROGRAM */
            "event_program.eventprogram" -> {
                // A missing or zero content_id means no class has been chosen yet. The bar and
                // percent are hidden, and the status text from setProgressBar is replaced with
                // "select_class".
                if (contentDetail.progress?.content_id == null || contentDetail.progress?.content_id == 0) {
                    binding.layoutProgress.progressBarLayoutProgress.visibility = View.GONE
                    binding.layoutProgress.tvPercentLayoutProgress.visibility = View.GONE
                    binding.layoutProgress.tvProgressLayoutProgress.text = dict.getDict("select_class")
                } else {
                    binding.layoutProgress.progressBarLayoutProgress.visibility = View.VISIBLE
                    binding.layoutProgress.tvPercentLayoutProgress.visibility = View.VISIBLE
                    // The chosen class is the first eventList entry whose id equals
                    // progress.content_id. When no entry matches, allPeriod is null.
                    val allPeriod = contentDetail.eventList?.firstOrNull { eventPeriod -> eventPeriod.id == contentDetail.progress?.content_id }
                    /* set event type */
                    binding.layoutType.apply {
                        icTypeLayoutType.setImageFitCenter(R.drawable.ic_calendar_gray)
                        icTypeLayoutType.setImageTintListExt(dataManager.getContentEventColor())
                        tvTypeLayoutType.setTextColorExt(dataManager.getContentEventColor())
                        tvTypeLayoutType.text = dict.getDict("event.event")
                    }
                    /* set event start date */
                    val startEventSession = DateTimeUtils.isoDateTimeFormat(allPeriod?.datetime_start)
                    // This badge uses the chosen class's start and is shown even when
                    // datetimeStart hid it earlier.
                    binding.layoutDate.apply {
                        root.visibility = View.VISIBLE
                        tvDateLayoutDate.text = DateTimeUtils.convertDateFormatToDay(startEventSession)
                        tvMonthLayoutDate.text = DateTimeUtils.convertDateFormatToMonth(startEventSession)
                        root.setBackgroundTintListExt(pref.globalColorPrimary)
                    }
                    /* set event name */
                    binding.layoutTime.apply {
                        tvInfoLayoutInfo.text = allPeriod?.name
                        // The info line holds the class name here, so the icon is hidden.
                        icInfoLayoutInfo.visibility = View.GONE
                    }

                }
            }

            /* SPECIAL CASE : EVENT */
            "event.event", "event.session" -> {
                // For events and sessions, the title shows the parent program's name and the info
                // line shows the event's own name.
                binding.apply {
                    tvName.text = contentDetail.eventProgram?.name
                    layoutTime.tvInfoLayoutInfo.text = contentDetail.name
                    layoutTime.icInfoLayoutInfo.visibility = View.GONE
                }
            }
        }

        /* Set time layout visibility */
        materialCardItemClickListener?.let {
            // Row visibility is changed only when a material-card listener exists. Without that
            // listener, the time row keeps whatever visibility it already had.
            when (contentCode) {
                /* SPECIAL CASE : EVENT */
                "event.event", "event.session" -> binding.layoutTime.root.visibility = View.VISIBLE

                /* SPECIAL CASE : EVENT PROGRAM */
                "event_program.eventprogram" -> {
                    // The event-program time row is shown whenever a progress object exists, even
                    // if no class is selected. In that case it still holds the earlier info text.
                    if (contentDetail.progress == null) {
                        binding.layoutTime.root.visibility = View.GONE
                    } else {
                        binding.layoutTime.root.visibility = View.VISIBLE
                    }
                }
                else -> {
                    /* Hide time layout for other types */
                    binding.layoutTime.root.visibility = View.GONE
                }
            }
        }

        /* Set Listener */
        binding.root.setOnClickListener {
            // This listener uses the resolved contentCode, so an event program's type code is sent
            // when contentType is null. bind always replaces this listener afterwards.
            val contentTypeId = contentDetail.contentType?.id ?: contentDetail.eventProgram?.contentType?.id ?: 0
            multiContentListener?.let {
                multiContentListener.onMultiTypeItemClicked(contentDetail.id, ContentTypeLite(contentTypeId, contentCode))
            }
        }
    }

    companion object {
        /**
         * Standard factory for creating the holder from an adapter's onCreateViewHolder.
         */
        fun from(
            parent: ViewGroup,
            multiContentListener: ListenerUtils.MultiContentListener? = null,
            materialCardItemClickListener: ListenerUtils.LearningPathCardView? = null,
        ): PlaylistContentProgressViewHolder {
            val layoutInflater = LayoutInflater.from(parent.context)
            // attachToRoot is false because RecyclerView attaches the item view itself, while the
            // parent still supplies the layout params.
            val binding = VhCardNewListFullProgressBinding.inflate(layoutInflater, parent, false)
            return PlaylistContentProgressViewHolder(binding, multiContentListener, materialCardItemClickListener)
        }
    }
}
