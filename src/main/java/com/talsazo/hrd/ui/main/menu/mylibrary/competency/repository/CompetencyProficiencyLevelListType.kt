/*
 * Runtime Type for ArrayList<ItemListDetail>, used to map a competency's proficiency levels.
 */
package com.talsazo.hrd.ui.main.menu.mylibrary.competency.repository

import com.talsazo.core.model.app.ItemListDetail
import com.google.gson.reflect.TypeToken

class CompetencyProficiencyLevelListType : TypeToken<ArrayList<ItemListDetail>>()
