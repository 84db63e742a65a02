/*
 * Fetches team leaderboard ranks by passing the request's date period, start date, end date and
 * department id, in that order, to callTeamLeaderBoardRankList and returning its observable as is.
 */
package com.talsazo.hrd.data.domain

import com.talsazo.hrd.core.RxUseCase
import com.talsazo.hrd.data.model.request.LeaderBoardRequest
import com.talsazo.hrd.data.model.response.success.pointGamification.LeaderBoardRanks
import com.talsazo.hrd.data.repository.EngagementRepository
import io.reactivex.Observable

class TeamLeaderBoardUseCase (private val repository: EngagementRepository): RxUseCase<LeaderBoardRequest,LeaderBoardRanks>() {

    override  fun createObservable(request: LeaderBoardRequest):Observable<LeaderBoardRanks> {
        return repository.callTeamLeaderBoardRankList(request.datePeriod,request.dateStart,request.dateEnd, request.departmentId )

    }

}
