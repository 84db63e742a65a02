/*
 * Returns the repository's callMyPoint observable unchanged; the Unit request carries no data, so
 * every call makes the same request.
 */
package com.talsazo.hrd.data.domain

import com.talsazo.hrd.core.RxUseCase
import com.talsazo.hrd.data.model.response.success.pointGamification.MyPoint
import com.talsazo.hrd.data.repository.EngagementRepository
import io.reactivex.Observable

class MyPointUseCase (private val repository: EngagementRepository):RxUseCase<Unit,MyPoint>() {
    override  fun createObservable(request: Unit):Observable<MyPoint> {
        return repository.callMyPoint()
    }
}
