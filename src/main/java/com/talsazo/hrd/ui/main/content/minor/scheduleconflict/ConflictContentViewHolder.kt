/*
 * Binds one schedule-conflict item into a RecyclerView row: the adapter builds the holder through
 * the companion factory and then calls bind for each item. Colours come from the Koin-resolved
 * config store and labels from the dictionary. isAlertContent chooses between showing only the
 * current status and showing the current status with an arrow to a "cancel" label. A row click
 * passes the item id and content type to the listener.
 */
package com.talsazo.hrd.ui.main.content.minor.scheduleconflict

import app.config.ConfigStore
import app.config.SemanticColor
import dictionary.Dictionary
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.hrd.R
import com.talsazo.hrd.data.model.response.base.ContentTypeLite
import com.talsazo.hrd.data.model.response.success.schduleconflict.ContentConflict
import com.talsazo.hrd.databinding.VhContentScheduleConflictBinding
import com.talsazo.hrd.extension.setColorStrokeGradientDrawableExt
import com.talsazo.hrd.extension.setImageCenterCrop
import app.content.ColorShade
import com.talsazo.hrd.util.ColorsUtils
import com.talsazo.hrd.util.ContentUtils
import com.talsazo.hrd.util.DateTimeUtils
import com.talsazo.hrd.util.ListenerUtils
import org.koin.core.component.KoinComponent

class ConflictContentViewHolder(
    val binding: VhContentScheduleConflictBinding,
    private val isAlertContent: Boolean,
    private val multiContentListener: ListenerUtils.MultiContentListener
): RecyclerView.ViewHolder(binding.root), KoinComponent {

    /**
     * Looked up on first use, then reused on every later bind of this holder.
     */
    private val pref by lazy { getKoin().get<ConfigStore>() }
    private val dict by lazy { getKoin().get<Dictionary>() }

    fun bind(mContentConflict: ContentConflict) {
        binding.apply {
            // Both timestamps are normalized first, so the date and time parts below come from the
            // same format.
            val fullDatetimeStart = DateTimeUtils.isoDateTimeFormat(mContentConflict.datetime_start)
            val fullDatetimeEnd = DateTimeUtils.isoDateTimeFormat(mContentConflict.datetime_end)

            val dateTimeStart = DateTimeUtils.convertDateFormatToDate(fullDatetimeStart)
            val timeStart = DateTimeUtils.convertDateFormatToTime(fullDatetimeStart)

            val dateTimeEnd = DateTimeUtils.convertDateFormatToDate(fullDatetimeEnd)
            val timeEnd = DateTimeUtils.convertDateFormatToTime(fullDatetimeEnd)

            imgItem.setImageCenterCrop(mContentConflict.image)

            tvContentName.text = mContentConflict.name

            // Renders the dictionary label for "id", then " : " and the content code.
            tvId.text = "%s : %s".format(dict.getDict("id"), mContentConflict.code)
            // Public requests use a fixed grey, other content types use their own colour
            val colorHex = when (mContentConflict.content_type.code) {
                "public_learning.publicrequest" -> {
                    ColorsUtils.getColorConfigHexString(
                        pref.getSemanticColor(SemanticColor.GREY), ColorShade.SHADE_900
                    )
                }
                else -> {
                    // A null content-type code is passed on as an empty string.
                    ContentUtils.getContentColor(
                        pref,
                        mContentConflict.content_type.code ?: ""
                    )
                }
            }

            tvId.setTextColorExt(colorHex)
            // The same hex colours the text and the stroke of the badge drawable.
            tvId.setColorStrokeGradientDrawableExt(2, colorHex)

            // The status label is used as a dictionary key, and a null label is looked up as an
            // empty key.
            tvContentCurrentStatus.text = dict.getDict(mContentConflict.status_label ?: "")

            // Text colours are set in every branch because holders are recycled; otherwise a red
            // colour from an earlier item would stay on a reused row.
            if (isAlertContent) {
                icContentStatusArrow.visibility = View.GONE
                tvContentNewStatus.visibility = View.GONE

                // Only "unable_to_cancel" turns red; every other label stays dark grey.
                if(mContentConflict.status_label == "unable_to_cancel"){
                    tvContentCurrentStatus.setTextColorExt(R.color.red_color_2)
                }else{
                    tvContentCurrentStatus.setTextColorExt(R.color.color_dark_grey)
                }
            } else {
                icContentStatusArrow.visibility = View.VISIBLE
                tvContentNewStatus.visibility = View.VISIBLE
                // The new status always shows the lowercased dictionary entry for "cancel".
                tvContentNewStatus.text = dict.getDict("cancel").lowercase()
                tvContentCurrentStatus.setTextColorExt(R.color.color_dark_grey)
            }

            // Public requests show dates only, as one date when start and end dates match, or as
            // "start - end". Other types show date and time, with the end on a new line.
            if(mContentConflict.content_type.code == "public_learning.publicrequest"){
                tvContentDateTime.text = if(dateTimeStart == dateTimeEnd){"%s".format(dateTimeStart)}else {"%s - %s".format(dateTimeStart, dateTimeEnd)}
            }else{
                tvContentDateTime.text =
                    "%s, %s \n- %s, %s".format(dateTimeStart, timeStart, dateTimeEnd, timeEnd)
            }


            // Set again on each bind, so a click reports the item currently bound rather than an
            // earlier one.
            itemView.setOnClickListener {
                multiContentListener.onMultiTypeItemClicked(
                    mContentConflict.id,
                    ContentTypeLite(mContentConflict.content_type.id, mContentConflict.content_type.code ?: "")
                )
            }
        }
    }

    companion object {
        /**
         * Inflates without attaching to the parent, since RecyclerView adds the row view itself.
         */
        fun from(
            parent: ViewGroup,
            isAlertContent: Boolean,
            multiContentListener: ListenerUtils.MultiContentListener
        ) = ConflictContentViewHolder(
            VhContentScheduleConflictBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            ),
            isAlertContent,
            multiContentListener
        )
    }
}
