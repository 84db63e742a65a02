/*
 * Captures ProficiencyTypeFilterList as a runtime Type for mapping a user's proficiency-type
 * filters.
 */
package com.talsazo.hrd.ui.main.menu.mylibrary.competency.repository

import com.talsazo.hrd.ui.main.menu.mylibrary.competency.model.ProficiencyTypeFilterList
import com.google.gson.reflect.TypeToken

class ProficiencyTypeFilterListType : TypeToken<ProficiencyTypeFilterList>()
