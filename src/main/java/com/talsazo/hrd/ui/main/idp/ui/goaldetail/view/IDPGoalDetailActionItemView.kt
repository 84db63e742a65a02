/*
 * Holds and fills one action row. bind sets the row number, the period range, the content type and
 * code, the progress status, the name and description, the competency chips, the content card and
 * the view button. Colours come from the config's primary and secondary colours at fixed shades
 * through ColorsUtils. Because holders are reused, bind sets each text and visibility on every
 * call and clears the chips before adding new ones. Tapping the view button passes this action's
 * content, which may be null, to onViewContentClick.
 */
package com.talsazo.hrd.ui.main.idp.ui.goaldetail.view

import dictionary.Dictionary
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.config.ConfigStore
import com.talsazo.core.utils.content.ContentTypeHelper
import com.talsazo.core.utils.extension.setOnClickWithDebounce
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.core.utils.extension.toDate
import com.talsazo.hrd.R
import com.talsazo.hrd.databinding.VhIdpGoalDetailActionBinding
import com.talsazo.hrd.extension.setBackgroundTintListExt
import com.talsazo.hrd.extension.setImageCenterCrop
import com.talsazo.hrd.ui.main.idp.IDPProgressColorUtils
import com.talsazo.hrd.ui.main.idp.model.IDPActionDetail
import com.talsazo.hrd.ui.main.idp.model.IDPActionDetailContent
import app.content.ColorShade
import com.talsazo.hrd.util.ColorsUtils
import com.talsazo.hrd.util.DateTimeUtils
import com.google.android.material.chip.Chip

class IDPGoalDetailActionItemView(
    private val binding: VhIdpGoalDetailActionBinding,
    private val pref: ConfigStore,
    private val dict: Dictionary,
    private val onViewContentClick : (content : IDPActionDetailContent?) -> Unit
) : RecyclerView.ViewHolder(binding.root) {



    /**
     * position is already the 1-based display number worked out by the adapter.
     */
    fun bind(action: IDPActionDetail,isPlanApprove:Boolean,position:Int) {
        binding.tvActionNumber.setBackgroundTintListExt(color =  ColorsUtils.getColorConfigHexString(pref.globalColorPrimary,ColorShade.SHADE_500))
        // For position 3 this shows the dictionary text for "action_plan" followed by " 3".
        binding.tvActionNumber.text = "${dict.getDict("action_plan")} $position"
        binding.tvPeriod.text = dict.getDict("period")+": "
        val startDate = action.periodStart?.toDate(true)
        val endDate = action.periodEnd?.toDate(true)
        // Shows "-" unless both dates are non-null, so a range with a missing start or end shows
        // nothing partial.
        binding.tvPeriodValue.text = if(startDate == null || endDate == null ) "-" else DateTimeUtils.setDateStartToDateEnd(
            dateStart = startDate
            ,dateEnd = endDate
            ,lang =  pref.profileLanguage
        )
        // A missing content or contentType sends "" to the helper, and the name it returns is then
        // used as a dictionary key.
        val contentType = ContentTypeHelper.getContentNameFormContentTypeExternalCode(action.content?.contentType ?: "")
        // A missing content code is shown as "-".
        binding.tvContentId.text = "${dict.getDict(contentType)} • ${dict.getDict("id")} ${action.content?.code ?: "-"}"

        // isPlanApprove is passed as isStartWorkflow; statusId is null when the action has no
        // progress status.
        IDPProgressColorUtils.setStatusProgressDisplayLayout(
            dict = dict,
            pref = pref,
            view = binding.layoutProgressStatus.root,
            progressStatus = action.progressStatus?.statusId,
            isStartWorkflow = isPlanApprove,
            titleStatus = IDPProgressColorUtils.IDPStatus.ACTION
        )
        binding.tvActionName.text = action.name
        binding.tvActionDesc.text = action.desc
        // The description is hidden when it is null, empty or only whitespace.
        binding.tvActionDesc.visibility = if(action.desc.isNullOrBlank()) View.GONE else  View.VISIBLE

        // The holder is reused, so chips from an earlier bind are cleared first
        binding.chipGroup.removeAllViews()
        // A null competency list adds no chips.
        action.competencyList?.forEachIndexed{ index, competencyDetail ->
            val chip = Chip(binding.chipGroup.context)
            chip.text = competencyDetail.name
            // Chip ids are the list indexes 0, 1, 2 and so on, which are unique only within this
            // group.
            chip.id = index
            chip.buttonDrawable = null
            chip.setTextAppearanceResource(R.style.TextAppearance_App_Chip)
            // The chip keeps its drawn size instead of growing to the minimum touch target.
            chip.setEnsureMinTouchTargetSize(false)
            chip.setTextColorExt(pref.globalColorSecondary)
            // getDimension returns pixels as a float, which is truncated to Int: spacing_32 on the
            // sides and spacing_24 on the top and bottom.
            chip.setPadding(
                chip.resources.getDimension(R.dimen.spacing_32).toInt(),
                chip.resources.getDimension(R.dimen.spacing_24).toInt(),
                chip.resources.getDimension(R.dimen.spacing_32).toInt(),
                chip.resources.getDimension(R.dimen.spacing_24).toInt()
            )
            val color = ColorStateList.valueOf(ColorsUtils.getColorConfigIntColor(pref.globalColorSecondary,ColorShade.SHADE_50))
            chip.chipBackgroundColor = color
            // Tapping a chip does not toggle a checked state.
            chip.isCheckable = false
            binding.chipGroup.addView(chip)
        }
        // The group is hidden when the list is null or empty.
        binding.chipGroup.visibility = if(action.competencyList.isNullOrEmpty()) View.GONE else View.VISIBLE

        binding.imageContent.setImageCenterCrop(action.content?.imageUrl)
        binding.tvContentDesc.text = action.content?.name
        // The class line is hidden when eventProgram or its name is null or empty.
        binding.tvNameClass.visibility = if(action.content?.eventProgram?.name.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.tvNameClass.text = action.content?.eventProgram?.name


        binding.btnViewContent.setBackgroundTintListExt(color =  ColorsUtils.getColorConfigHexString(pref.globalColorPrimary, ColorShade.SHADE_500))
        binding.btnViewContent.text = dict.getDict("view")
        // The click lambda captures the action from this bind, so a tap reports the content that
        // is currently shown.
        binding.btnViewContent.setOnClickWithDebounce {
            onViewContentClick(action.content)
        }
    }




    companion object {
        /**
         * The action adapter's setView calls this to create each row holder.
         */
        fun from(
            parent: ViewGroup,
            pref: ConfigStore,
            dict: Dictionary,
            onViewContentClick : (content : IDPActionDetailContent?) -> Unit,
        ): IDPGoalDetailActionItemView {

            // Passing false does not attach the root, because RecyclerView adds the holder's view
            // itself.
            val binding = VhIdpGoalDetailActionBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return IDPGoalDetailActionItemView(
                binding = binding,
                pref = pref,
                dict = dict,
                onViewContentClick = onViewContentClick
            )
        }
    }
}
