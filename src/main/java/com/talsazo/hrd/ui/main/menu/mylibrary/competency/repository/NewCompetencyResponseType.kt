/*
 * Captures NewCompetencyResponse as a runtime Type for mapping content competencies in the RxJava
 * chain.
 */
package com.talsazo.hrd.ui.main.menu.mylibrary.competency.repository

import com.talsazo.hrd.ui.main.menu.mylibrary.competency.model.NewCompetencyResponse
import com.google.gson.reflect.TypeToken

class NewCompetencyResponseType : TypeToken<NewCompetencyResponse>()
