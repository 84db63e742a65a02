/*
 * Renders a clickable footer row that summarizes a class's learning materials and opens the
 * material list when tapped. All of the work happens during construction. The init block either
 * fills and wires the row or collapses it. setView fills the title, item-count text, tinted icon
 * and to-do badge, and setListener forwards the constructor's class, flag and ids to
 * MaterialActivity. Texts come from the injected Dictionary and the tint from the injected
 * ConfigStore.
 */
package com.talsazo.hrd.ui.main.content.main.classes.detail.enroll.viewholder.footer

import dictionary.Dictionary
import android.app.Activity
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.config.ConfigStore
import com.talsazo.hrd.R
import com.talsazo.hrd.data.model.response.success.classes.Classes
import com.talsazo.hrd.databinding.VhEnrollFooterBinding
import com.talsazo.hrd.helper.MessageFormatHelper
import com.talsazo.hrd.ui.main.content.minor.material.activity.list.MaterialActivity
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class ClassesMaterialViewHolder(
    private val binding: VhEnrollFooterBinding,
    val mClasses: Classes,
    val isFromSchedule: Boolean,
    val learningPathId: Int,
    val learningPathSectionId: Int
) : RecyclerView.ViewHolder(binding.root), KoinComponent {

    /**
     * The cast throws ClassCastException if the holder is inflated from a context that is not an
     * Activity; the click handler hands this activity to MaterialActivity.
     */
    val activity = itemView.context as Activity

    private val dict: Dictionary by inject()
    private val pref: ConfigStore by inject()

    /**
     * This runs after the properties declared above it are initialized, and setView needs dict and
     * pref at that point; moving init above those declarations would leave the Koin delegates
     * unset when it runs.
     */
    init {
        checkViewVisible()
    }

    fun checkViewVisible() {
        //hide if material 0
        if(mClasses.count_material == null || mClasses.count_material != 0){
            setView()
            setListener()
        }
        else {
            // The item stays in the list but takes no height, and since setListener is skipped the
            // collapsed row has no click handler.
            binding.root.layoutParams.height = 0
        }
    }

    fun setBadge(number: Int){
        // Positive counts show the number, e.g. 3 shows "3"; zero or negative hides the badge with
        // GONE so it takes no layout space.
        if(number > 0){
            binding.layoutBadge.visibility = View.VISIBLE
            binding.tvBadge.text = number.toString()
        } else {
            binding.layoutBadge.visibility = View.GONE
        }
    }

    fun setListener(){
        itemView.setOnClickListener {
            MaterialActivity.startActivity(activity, mClasses, isFromSchedule, learningPathId, learningPathSectionId)
        }
    }

    fun setView(){
        binding.tvName.text = dict.getDict("curriculum")
        binding.tvDesc.text = String.format(
            "%s",
            MessageFormatHelper.messageChoice(
                dict.getDict("items"),
                mClasses.count_material
            )
        )
        binding.imgFooter.setImageResource(R.drawable.ic_black_course)
        // Color.parseColor throws IllegalArgumentException if globalColorPrimary is not a parsable
        // color string.
        binding.imgFooter.setColorFilter(Color.parseColor(pref.globalColorPrimary))

        // A missing transaction or progress gives 0, which hides the badge.
        val count_material_todo = mClasses.transaction?.progress?.count_material_todo ?: 0
        setBadge(count_material_todo)
    }

    companion object {
        fun from(
            parent: ViewGroup,
            mClasses: Classes,
            isFromSchedule: Boolean,
            learningPathId: Int,
            learningPathSectionId: Int
        ): ClassesMaterialViewHolder {
            val layoutInflater = LayoutInflater.from(parent.context)
            // attachToRoot is false because RecyclerView attaches the item view itself.
            val binding = VhEnrollFooterBinding.inflate(layoutInflater, parent, false)
            return ClassesMaterialViewHolder(
                binding,
                mClasses,
                isFromSchedule,
                learningPathId,
                learningPathSectionId
            )
        }
    }
}
