/*
 * Keeps ArrayList<ItemListDetail> visible at runtime for mapping the user-competency list.
 */
package com.talsazo.hrd.ui.main.menu.mylibrary.competency.repository

import com.talsazo.core.model.app.ItemListDetail
import com.google.gson.reflect.TypeToken

class AllUserCompetencyListType : TypeToken<ArrayList<ItemListDetail>>()
