/*
 * Gives Gson the full generic type of a NewCompetency list for argument parsing.
 */
package com.talsazo.hrd.ui.main.content.main.classes.detail.unenroll

import com.talsazo.hrd.ui.main.menu.mylibrary.competency.model.NewCompetency
import com.google.gson.reflect.TypeToken

class CompetencyListTypeToken : TypeToken<ArrayList<NewCompetency>>()
