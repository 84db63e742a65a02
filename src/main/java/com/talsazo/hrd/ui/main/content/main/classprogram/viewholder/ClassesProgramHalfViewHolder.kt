/*
 * Builds and fills a narrower card for a class program in a RecyclerView, and fixes its width when
 * the holder is created. The companion factory inflates the layout. The init block then sets the
 * card width once, and bind writes the image, name, content count and colored upcoming label.
 * Unlike the full card, this holder does not keep a click listener: one is passed in on each bind
 * call.
 */
package com.talsazo.hrd.ui.main.content.main.classprogram.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.config.ConfigStore
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.classes.Classes
import com.talsazo.hrd.databinding.ViewCardClassProgramHalfBinding
import com.talsazo.hrd.extension.setImageCenterCrop
import com.talsazo.hrd.helper.MessageFormatHelper
import com.talsazo.hrd.helper.Ratio
import dictionary.Dictionary
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Class ini menghandle View Cell Classes Program Half.
 */
class ClassesProgramHalfViewHolder(
    val binding: ViewCardClassProgramHalfBinding, val mDataManager: DataManager,
) : RecyclerView.ViewHolder(binding.root), KoinComponent {

    companion object {
        fun from(parent: ViewGroup, mDataManager: DataManager): ClassesProgramHalfViewHolder {
            val binding: ViewCardClassProgramHalfBinding =
                ViewCardClassProgramHalfBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            return ClassesProgramHalfViewHolder(binding, mDataManager)
        }
    }

    init {
        // The width is set once per holder rather than on each bind, so a recycled card keeps the
        // value that Ratio.getViewHeight(0.7) returned when the holder was created. Layout params
        // already exist at this point because the view was inflated with a parent.
        itemView.rootView.layoutParams.width = Ratio.getViewHeight(0.7)
    }

    private val pref: ConfigStore by inject()
    private val dict: Dictionary by inject()

    fun bind(
        mClasses: Classes, clickListener:ClickListener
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

            // A null count_content is counted as 0.
            tvTotal.text = MessageFormatHelper.messageChoice(
                dict.getDict("classes"),
                mClasses.count_content ?: 0
            )

            // The status shows the dictionary's upcoming label followed by " : ", colored by
            // DataManager.
            tvStatus.text = "%s : ".format(dict.getDict("upcoming"))
            tvStatus.setTextColorExt(mDataManager.getLabelUpcomingColor())
        }

        // ===============
        // ONCLICK
        // ===============

        binding.root.setOnClickListener {
            // The lambda captures the current item and the listener from this bind call, and it
            // replaces the handler set by any earlier bind.
            clickListener.onClassesItemClicked(mClasses)
        }
    }

    interface ClickListener {
        fun onClassesItemClicked(mClasses: Classes)
    }

}
