/*
 * A TypeToken subclass that keeps the ArrayList<NewCompetency> generic type for Gson
 * deserialization.
 */
package com.talsazo.hrd.ui.main.content.main.learningpathschedule.enroll.content

import com.talsazo.hrd.ui.main.menu.mylibrary.competency.model.NewCompetency
import com.google.gson.reflect.TypeToken

class NewCompetencyListTypeToken : TypeToken<ArrayList<NewCompetency>>()
