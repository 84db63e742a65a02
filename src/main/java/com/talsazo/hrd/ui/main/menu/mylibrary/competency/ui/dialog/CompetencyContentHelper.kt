/*
 * Fills a reusable competency block with tappable tag chips built from a list of competencies.
 * setView hides the whole block for a null or empty list. Otherwise it clears the old chips, then
 * either tints the icon or shows a count header, and inflates one chip per competency until
 * MAX_INDEX is passed. Past that point it shows a see-more link that opens SelectTagActivity with
 * the whole list, and stops. Chip taps go back to the caller through onClickListener.
 */
package com.talsazo.hrd.ui.main.menu.mylibrary.competency.ui.dialog

import android.app.Activity
import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import app.config.ConfigStore
import dictionary.Dictionary
import com.talsazo.core.utils.extension.setImageTintListExt
import com.talsazo.core.utils.extension.setOnClickWithDebounce
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.hrd.R
import com.talsazo.hrd.databinding.ItemCompetencyBinding
import com.talsazo.hrd.databinding.ViewTagForSelectBinding
import com.talsazo.hrd.extension.setBackgroundTintListExt
import com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.selecttag.SelectTagActivity
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.model.NewCompetency

object CompetencyContentHelper {

    // Tags up to this index are shown inline; the rest are reached through "see more".
    val MAX_INDEX = 3

    fun setView(
        context: Context,
        pref: ConfigStore,
        dict: Dictionary,
        list: ArrayList<NewCompetency>?,
        layoutCompetency: ItemCompetencyBinding,
        showIcon: Boolean = true,
        onClickListener: (NewCompetency) -> Unit
    ) {
        if (list == null || list.isEmpty()) {
            layoutCompetency.root.visibility = View.GONE
        } else {
            layoutCompetency.root.visibility = View.VISIBLE
            // Clearing the chips and hiding see-more first lets the same binding be filled again
            // without stacking old chips or keeping a stale link.
            layoutCompetency.flexboxLayoutCompetency.removeAllViews()
            layoutCompetency.tvCompetencySeemore.visibility = View.GONE

            if (showIcon) {
                layoutCompetency.iconCompetency.visibility = View.VISIBLE
                layoutCompetency.iconCompetency.setImageTintListExt(pref.getGlobalColorPrimary())
            } else {
                layoutCompetency.iconCompetency.visibility = View.GONE

                // The line and count header are only made visible in this branch; with showIcon
                // true they keep whatever visibility the layout gives them.
                layoutCompetency.viewLineCompetency.visibility = View.VISIBLE
                layoutCompetency.tvCompetency.visibility = View.VISIBLE
                // For a list of three items this shows the dictionary's competency text followed
                // by "(3)".
                layoutCompetency.tvCompetency.text =
                    String.format("%s (%s)", dict.getDict("competency"), list.size.toString())
            }

            for ((index, competency) in list.withIndex()) {
                if (index <= MAX_INDEX) {
                    val view = ViewTagForSelectBinding.inflate(LayoutInflater.from(context))
                    // A null name shows as a dash.
                    view.tvTagName.text = competency.detail.name ?: "-"
                    view.tvTagName.setTextColorExt(R.color.black)
                    view.tvTagName.setBackgroundTintListExt(R.color.colorGray85)
                    view.tvTagName.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        context.resources.getDimension(R.dimen.txt_size_detail)
                    )
                    // The tapped chip's own competency is captured per iteration and handed to the
                    // caller.
                    view.root.setOnClickWithDebounce {
                        onClickListener.invoke(competency)
                    }
                    layoutCompetency.flexboxLayoutCompetency.addView(view.root)
                } else {
                    // This is reached only when the list has more than MAX_INDEX + 1 items; the
                    // link gets the full list, not just the hidden part, and break skips inflating
                    // the rest.
                    layoutCompetency.tvCompetencySeemore.text = dict.getDict("see_more")
                    layoutCompetency.tvCompetencySeemore.visibility = View.VISIBLE
                    layoutCompetency.tvCompetencySeemore.setOnClickWithDebounce {
                        SelectTagActivity.startShowCompetency(context as Activity, competencyList = list)
                    }

                    break
                }
            }
        }
    }

}
