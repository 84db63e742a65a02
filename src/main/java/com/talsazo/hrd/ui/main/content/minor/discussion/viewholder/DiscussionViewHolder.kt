/*
 * Fills a course discussion summary into a RecyclerView row and opens the discussion screen when
 * the row is tapped. The companion's from inflates the footer layout, and init then either
 * collapses the row or fills the label, tinted icon and count and attaches the click listener.
 * Dictionary text and the primary colour come from Koin-injected stores.
 */
package com.talsazo.hrd.ui.main.content.minor.discussion.viewholder

import dictionary.Dictionary
import android.app.Activity
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.config.ConfigStore
import com.talsazo.hrd.R
import com.talsazo.hrd.data.model.response.success.course.Course
import com.talsazo.hrd.databinding.VhEnrollFooterBinding
import com.talsazo.hrd.helper.MessageFormatHelper
import com.talsazo.hrd.ui.main.content.minor.discussion.DiscussionActivity
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class DiscussionViewHolder(private val binding: VhEnrollFooterBinding, private val mCourse: Course?): RecyclerView.ViewHolder(binding.root), KoinComponent {
    private val dict: Dictionary by inject()
    private val pref: ConfigStore by inject()

    /**
     * The row's context must be an Activity, or this cast throws while the holder is built.
     */
    val activity = itemView.context as Activity

    companion object {
        fun from(parent: ViewGroup, mCourse: Course?): DiscussionViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val binding = VhEnrollFooterBinding.inflate(inflater, parent, false)
            return DiscussionViewHolder(binding, mCourse)
        }
    }

    init{
        // A null course leaves the row unbound, with no click listener.
        mCourse?.let {
            // Collapse the row when discussions are turned off for the course
            if(it.is_discussion == false){
                itemView.rootView.layoutParams.height = 0
            }else{
                setView()
                setListener()
            }
        }
    }

    fun setListener() {
        itemView.setOnClickListener {
            // A missing course id is passed as 0.
            DiscussionActivity.startActivity(activity, mCourse?.id ?: 0)
        }
    }

    fun setView() {
        with(binding){
            tvName.text = dict.getDict("discussion")

            imgFooter.setImageResource(R.drawable.icon_comment_v_3)
            imgFooter.setColorFilter(Color.parseColor(pref.getGlobalColorPrimary()))

            // The count defaults to 0 when the course or its count is null.
            tvDesc.text = String.format("%s %s", dict.getDict("total"), MessageFormatHelper.messageChoice(dict.getDict("discussion_unit"), mCourse?.count_discussions ?: 0))
        }
    }
}
