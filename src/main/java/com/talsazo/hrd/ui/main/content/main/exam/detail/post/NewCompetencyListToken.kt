/*
 * Keeps the full ArrayList<NewCompetency> type, which erasure would lose, for Gson.
 */
package com.talsazo.hrd.ui.main.content.main.exam.detail.post

import com.talsazo.hrd.ui.main.menu.mylibrary.competency.model.NewCompetency
import com.google.gson.reflect.TypeToken

class NewCompetencyListToken : TypeToken<ArrayList<NewCompetency>>()
