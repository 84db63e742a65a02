/*
 * Declares the contract for adding a competency to a user and for loading the lists that step
 * needs: the user's competencies and one competency's proficiency levels. Each result arrives as a
 * flow of nullable values.
 */
package com.talsazo.hrd.ui.main.menu.mylibrary.competency.repository

import com.talsazo.core.model.app.ItemListDetail
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.model.UserCompetencyDetail
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.model.AddNewCompetencyRequest
import kotlinx.coroutines.flow.Flow

interface AddNewCompetencyRepository {

    suspend fun callAddNewCompetencyUser(
        request: AddNewCompetencyRequest
    ): Flow<UserCompetencyDetail?>

    suspend fun callAllUserCompetencyList(
        userId: Int
    ): Flow<ArrayList<ItemListDetail>?>

    suspend fun callCompetencyProficiencyLevelList(
        competencyId: Int
    ): Flow<ArrayList<ItemListDetail>?>
}
