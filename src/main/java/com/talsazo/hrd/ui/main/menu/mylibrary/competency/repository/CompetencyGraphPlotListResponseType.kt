/*
 * Captures CompetencyGraphPlotListResponse as a runtime Type for mapping the comparison-graph
 * payload.
 */
package com.talsazo.hrd.ui.main.menu.mylibrary.competency.repository

import com.talsazo.hrd.ui.main.menu.mylibrary.competency.model.CompetencyGraphPlotListResponse
import com.google.gson.reflect.TypeToken

class CompetencyGraphPlotListResponseType : TypeToken<CompetencyGraphPlotListResponse>()
