/*
 * Use case that unpacks a DepartmentRequest into the four arguments of the OM repository's
 * callDepartment and returns its paged Department observable.
 */
package com.talsazo.hrd.data.domain

import com.talsazo.commo.repository.OMRepository
import com.talsazo.core.model.BasePagination
import com.talsazo.core.model.filter.Department
import com.talsazo.hrd.core.RxUseCase
import com.talsazo.hrd.data.model.request.DepartmentRequest

import io.reactivex.Observable

class DepartmentUseCase(
    private val repository: OMRepository
) : RxUseCase<DepartmentRequest, BasePagination<Department>>() {
    override fun createObservable(request: DepartmentRequest): Observable<BasePagination<Department>> {
        // The positional order must match callDepartment's parameters: page, pageSize,
        // subordinate, includeSelf.
        return repository.callDepartment(
            request.page,
            request.pageSize,
            request.subordinate,
            request.includeSelf
        )
    }
}
