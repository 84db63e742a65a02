/*
 * Shows learner profiles in a paging list with one checkbox per row and remembers which learner
 * ids are checked, so recycled rows show the right state. setView inflates a row binding for each
 * holder, and bindView hands each non-null item to the holder's bind, which fills in the code,
 * name, email and photo and restores the check state from checkedIds. The checkbox listener makes
 * every change: it updates checkedIds, reports to onItemSelected and restyles the row's stroke.
 * Tapping the row toggles the box, so it takes the same path. Ids in selectedLearnerId are checked
 * the first time their row is bound.
 */
package com.talsazo.hrd.ui.main.content.main.learningrequest.form.addlearner

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.config.ConfigStore
import app.config.SemanticColor
import com.talsazo.commo.model.ui.OmProfile
import com.talsazo.core.base.BasePagingAdapter
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.hrd.R
import com.talsazo.hrd.databinding.VhLearningRequestAddLearnerItemBinding
import com.talsazo.hrd.extension.setBackgroundTintListExt
import com.talsazo.hrd.extension.setColorStrokeGradientDrawableExt
import com.talsazo.hrd.extension.setImageProfile
import app.content.ColorShade
import com.talsazo.hrd.util.ColorsUtils

class LearningRequestAddLearnerAdapter(
    private val pref: ConfigStore,
    private val selectedLearnerId:List<Int?>,
    private val onItemSelected: (model: OmProfile, isCheck: Boolean) -> Unit
) : BasePagingAdapter<OmProfile>(DiffCallBack()) {
    /**
     * Ids of the checked learners, kept outside the holders so they survive view recycling; only
     * the checkbox listener in bind adds or removes ids.
     */
    private val checkedIds = mutableSetOf<Int?>()
    class DiffCallBack : DiffUtil.ItemCallback<OmProfile>() {

        // Rows count as the same item when their ids match; areContentsTheSame then uses full
        // equality to decide whether a matching row needs rebinding.
        override fun areItemsTheSame(oldItem: OmProfile, newItem: OmProfile): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: OmProfile, newItem: OmProfile): Boolean {
            return oldItem == newItem
        }
    }
    override fun bindView(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ItemAddLearnerViewHolder -> {
                val getData = getItem(position)
                // A null item is not bound, so the holder keeps whatever it showed before.
                if (getData != null) {
                    holder.bind(getData)
                }
            }
        }
    }
    override fun setView(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        ItemAddLearnerViewHolder(
            VhLearningRequestAddLearnerItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    inner class ItemAddLearnerViewHolder(private val bindingView: VhLearningRequestAddLearnerItemBinding) :
        RecyclerView.ViewHolder(bindingView.root) {

        // Tints the checkbox with the configured primary colour when checked and the red resource
        // when unchecked.
        private fun generateColorStateList(): ColorStateList {
            val states = arrayOf(
                intArrayOf(android.R.attr.state_checked),
                intArrayOf(-android.R.attr.state_checked)
            )
            val colors = intArrayOf(
                Color.parseColor(pref.globalColorPrimary),
                ContextCompat.getColor(bindingView.root.context,
                    R.color.common_925_red)
            )
            return ColorStateList(states, colors)
        }
        fun bind(model : OmProfile){
            // A null or blank code shows "-".
            bindingView.tvCode.text = model.code?.takeIf { it.isNotBlank() }?:"-"
            bindingView.tvCode.setTextColorExt(
                ColorsUtils.getColorConfigHexString(
                    pref.getSemanticColor(
                        SemanticColor.ORANGE
                    ),
                    ColorShade.SHADE_500
                )
            )
            bindingView.tvCode.setBackgroundTintListExt(
                ColorsUtils.getColorConfigHexString(
                pref.getSemanticColor(
                SemanticColor.ORANGE
            ),
                ColorShade.SHADE_50
                )
            )
            // The middle name is added only when it is not blank: first "Ana", middle "Mae", last
            // "Lee" gives "Ana Mae Lee", and an empty middle name gives "Ana Lee".
            val name = model.firstName +
                    (" ${model.middleName}".trimEnd().takeIf { it.isNotBlank() } ?: "") + " " + model.lastName

            bindingView.tvName.visibility = if(name.isNotBlank())View.VISIBLE else View.GONE
            bindingView.tvName.text = name
            bindingView.tvEmail.visibility = if(model.email?.isNotBlank() == true) View.VISIBLE else View.GONE
            bindingView.tvEmail.text = model.email
            bindingView.imgProfile.setImageProfile(model.image)
            // Removing the old listener first stops the restore below from firing a listener that
            // belongs to the learner this recycled view showed before, which would change that
            // learner's id and call onItemSelected.
            bindingView.checkBoxLearner.setOnCheckedChangeListener(null)
            val wasChecked = checkedIds.contains(model.id)
            bindingView.checkBoxLearner.isChecked = wasChecked
            // Starts with the stroke matching this learner's checked state, as the listener sets it.
            if (wasChecked)
                bindingView.layoutItemMain.setColorStrokeGradientDrawableExt(
                    3,
                    R.color.common_003_grey_bg,R.color.common_098_btn_enable_oval)
            else
                bindingView.layoutItemMain.setColorStrokeGradientDrawableExt(
                    3,
                    R.color.common_108_card_strok,R.color.common_108_card_strok)

            // Flipping isChecked here fires the listener below, so row taps and checkbox taps
            // share one code path.
            bindingView.layoutItemMain.setOnClickListener {
                bindingView.checkBoxLearner.isChecked = !bindingView.checkBoxLearner.isChecked
            }
            bindingView.checkBoxLearner.buttonTintList = generateColorStateList()
            // Runs for user taps, row taps and the pre-selection below, so checkedIds and the
            // caller always change together.
            bindingView.checkBoxLearner.setOnCheckedChangeListener { buttonView, isChecked ->
                if (isChecked) checkedIds.add(model.id) else checkedIds.remove(model.id)
                this@LearningRequestAddLearnerAdapter.onItemSelected(model,isChecked)
                if(isChecked)
                    bindingView.layoutItemMain.setColorStrokeGradientDrawableExt(
                        3,
                        R.color.common_003_grey_bg,R.color.common_098_btn_enable_oval)
                else
                    bindingView.layoutItemMain.setColorStrokeGradientDrawableExt(
                        3,
                        R.color.common_108_card_strok,R.color.common_108_card_strok)
            }
            // Pre-selected learners are checked once, then dropped from the list
            if(this@LearningRequestAddLearnerAdapter.selectedLearnerId.contains(model.id)){
                (this@LearningRequestAddLearnerAdapter.selectedLearnerId as MutableCollection<Int?>).remove(model.id)
                // This is set after the listener is attached, so the pre-selection adds the id to
                // checkedIds and calls onItemSelected with true. The id is removed from
                // selectedLearnerId first, so later rebinds take the state from checkedIds and do
                // not report the learner again, even if the user has unchecked it.
                bindingView.checkBoxLearner.isChecked = true
            }
        }
    }
}
