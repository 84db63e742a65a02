/*
 * Runtime Type for ArrayList<ItemListDetail>, used to map competency types.
 */
package com.talsazo.hrd.ui.main.menu.mylibrary.competency.repository

import com.talsazo.core.model.app.ItemListDetail
import com.google.gson.reflect.TypeToken

class CompetencyTypeListType : TypeToken<ArrayList<ItemListDetail>>()
