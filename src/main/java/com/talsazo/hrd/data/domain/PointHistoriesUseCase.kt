/*
 * Fetches point history by passing page, page size, date period, start date and end date from the
 * request, in that order, to callPointHistories, and returns that observable unchanged with no
 * scheduler set here.
 */
package com.talsazo.hrd.data.domain

import com.talsazo.hrd.core.RxUseCase
import com.talsazo.hrd.data.model.response.success.pointGamification.PointHistories
import com.talsazo.hrd.data.model.response.success.pointGamification.PointHistoriesRequest
import com.talsazo.hrd.data.repository.EngagementRepository
import io.reactivex.Observable

class PointHistoriesUseCase (private val repository: EngagementRepository): RxUseCase<PointHistoriesRequest,PointHistories>() {
    override  fun createObservable(request: PointHistoriesRequest):Observable<PointHistories> {
        return repository.callPointHistories(request.page,
            request.pageSize,
            request.datePeriod,
            request.dateStart,
            request.dateEnd,
            )

    }

}
