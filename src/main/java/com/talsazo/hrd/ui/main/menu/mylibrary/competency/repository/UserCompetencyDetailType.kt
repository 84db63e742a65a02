/*
 * Captures UserCompetencyDetail as a runtime Type for mapping the added-competency response.
 */
package com.talsazo.hrd.ui.main.menu.mylibrary.competency.repository

import com.talsazo.hrd.ui.main.menu.mylibrary.competency.model.UserCompetencyDetail
import com.google.gson.reflect.TypeToken

class UserCompetencyDetailType : TypeToken<UserCompetencyDetail>()
