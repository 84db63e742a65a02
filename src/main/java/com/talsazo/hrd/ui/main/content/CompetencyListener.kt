/*
 * Callback that receives the NewCompetency item the user clicked.
 */
package com.talsazo.hrd.ui.main.content

import com.talsazo.hrd.ui.main.menu.mylibrary.competency.model.NewCompetency

interface CompetencyListener {
    fun onClickCompetency(newCompetency: NewCompetency)
}
