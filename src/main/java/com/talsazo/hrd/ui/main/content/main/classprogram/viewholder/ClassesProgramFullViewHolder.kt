/*
 * Builds and fills one full-width card for a class program in a RecyclerView. The companion
 * factory inflates the card layout into a holder that keeps one click listener for its whole
 * lifetime. The adapter then calls bind for each Classes item. Bind writes the image, the name, a
 * colored upcoming label, the start date and a content count, and it sends card taps to that
 * listener. Label texts come from the injected dictionary.
 */
package com.talsazo.hrd.ui.main.content.main.classprogram.viewholder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.config.ConfigStore
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.classes.Classes
import com.talsazo.hrd.databinding.ViewCardClassProgramFullBinding
import com.talsazo.hrd.extension.setImageCenterCrop
import com.talsazo.hrd.helper.MessageFormatHelper
import com.talsazo.hrd.util.DateTimeUtils
import dictionary.Dictionary
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Class ini menghandle View Cell Classes Program Full.
 */
class ClassesProgramFullViewHolder(
    val context: Context,
    val binding: ViewCardClassProgramFullBinding,
    val mDataManager: DataManager,
    val clickListener: ClickListener
) : RecyclerView.ViewHolder(binding.root), KoinComponent {

    companion object {
        fun from(
            parent: ViewGroup,
            mDataManager: DataManager,
            classesProgramClickListener:ClickListener
        ): ClassesProgramFullViewHolder {
            // The holder keeps the parent's context, which is the same one used to inflate the
            // layout.
            val context = parent.context
            // Inflating with attachToParent false lets RecyclerView add the view itself, while the
            // parent still supplies the view's layout params.
            val binding: ViewCardClassProgramFullBinding =
                ViewCardClassProgramFullBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            return ClassesProgramFullViewHolder(context,binding, mDataManager, classesProgramClickListener)
        }
    }

    private val pref: ConfigStore by inject()
    private val dict: Dictionary by inject()

    fun bind(
        mClasses: Classes
    ) {

        binding.apply {

            // ===============
            // IMAGE
            // ===============

            imgItem.setImageCenterCrop(mClasses.image)

            // ===============
            // TEXT
            // ===============

            tvName.text = mClasses.name ?: ""

            // Location is hidden on every bind, so a recycled card never shows it.
            layoutLocation.visibility = View.GONE

            tvStatus.text = "%s : ".format(dict.getDict("upcoming"))
            tvStatus.setTextColorExt(mDataManager.getLabelUpcomingColor())
            // The ISO start datetime is parsed first and then converted to the display date
            // format.
            tvDateStart.text = DateTimeUtils.convertDateFormatToDate(DateTimeUtils.isoDateTimeFormat(mClasses.datetime_start))

            // A null count_content is shown as a count of 0 instead of failing.
            tvContentType.text = MessageFormatHelper.messageChoice(
                dict.getDict("classes"),
                mClasses.count_content ?: 0
            )

            // ===============
            // ONCLICK
            // ===============
            root.setOnClickListener {
                // The click handler is set again on each bind, so a recycled holder reports the
                // item it now shows and not an earlier one.
                clickListener.onClassesProgramItemClicked(mClasses)
            }
        }
    }

    interface ClickListener {
        fun onClassesProgramItemClicked(mClasses: Classes)
    }
}
