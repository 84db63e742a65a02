package com.talsazo.commo.ui.reaction.dialog

import android.graphics.Color
import androidx.core.content.ContextCompat
import com.google.android.material.tabs.TabLayout
import com.talsazo.commo.R
import com.talsazo.commo.model.request.FeelingListRequest

/**
 * Selecting (or reselecting) a tab loads the first page of reactors for its emoji; tab 0 is "all"
 * and sends no emoji filter.
 */
internal class ReactionTabSelectedListener(
    private val dialog: ReactionDetailDialog
) : TabLayout.OnTabSelectedListener {

    override fun onTabSelected(tab: TabLayout.Tab) = with(dialog) {
        selected = tempList.getOrNull(tab.position)
        // The reader's own reaction heads the list on "all" and on its emoji's tab.
        updateSelfReaction()
        setTabTextColor(tab, Color.parseColor(pref.globalColorPrimary))
        reactionViewModel.input.fetchReactionList(
            FeelingListRequest(
                message?.payload?.id,
                emoji = if (tab.position > 0) selected?.emoji else null
            )
        )
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
        dialog.setTabTextColor(
            tab,
            ContextCompat.getColor(dialog.requireContext(), R.color.global_color_neutral_grey_600)
        )
    }

    override fun onTabReselected(tab: TabLayout.Tab) = onTabSelected(tab)
}
