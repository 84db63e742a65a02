package com.talsazo.data.common

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * One service call and the mapping of its answer: execute() gives a cold Flow that, when
 * collected, calls the service on the IO dispatcher and emits the mapped result once. A failed
 * call ends the flow with its exception.
 */
abstract class ApiCallTask<ServiceResponse, Entity> {

    abstract suspend fun callService(): ServiceResponse

    abstract fun mapResponse(from: ServiceResponse): Entity

    fun execute(): Flow<Entity> = flow { emit(mapResponse(callService())) }.flowOn(Dispatchers.IO)
}
