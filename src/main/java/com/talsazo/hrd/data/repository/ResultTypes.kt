package com.talsazo.hrd.data.repository

import com.talsazo.data.common.Resource

/** The names the repositories give [Resource], the value a repository's Flow carries. */
typealias ApiResult<T> = Resource<T>
typealias DataState<T> = Resource<T>
typealias NetworkResponse<T> = Resource<T>
typealias ResultingState<T> = Resource<T>
