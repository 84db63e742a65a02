/*
 * Holds one history entry: the response's fields plus a position.
 */
package com.talsazo.hrd.ui.main.menu.mylibrary.competency.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Position is the only var and starts null; the mapper never sets it.
 */
@Parcelize
data class HistoryCompetencyList(
    var position: Int? = null,
    val id: Int,
    val content: CompetencyContent,
    val competencyDetailList: ArrayList<NewCompetencyList>? = ArrayList(),
    val datetimeComplete: String
) : Parcelable
