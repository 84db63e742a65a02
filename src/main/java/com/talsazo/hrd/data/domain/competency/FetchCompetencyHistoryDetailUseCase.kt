/*
 * Loads one competency history detail in a coroutine: execute reads userId, id and competencyId
 * from the request and suspends on the repository call.
 */
package com.talsazo.hrd.data.domain.competency

import com.talsazo.hrd.core.BaseUseCase
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.model.CompetencyDetailRequest
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.model.NewCompetency
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.repository.UserHistoryCompetencyRepository

class FetchCompetencyHistoryDetailUseCase(private val userHistoryCompetencyRepository: UserHistoryCompetencyRepository):BaseUseCase<CompetencyDetailRequest, NewCompetency>(){
    override suspend fun execute(request: CompetencyDetailRequest): NewCompetency {
       return request.run{
           val result = userHistoryCompetencyRepository.callUserHistoryCompetencyDetail(userId,id,competencyId)
           // A null result is thrown as an Error, not returned, so a catch of Exception alone will
           // not catch it.
           result?:throw Error("userHistory have return null.")
       }
    }

}
