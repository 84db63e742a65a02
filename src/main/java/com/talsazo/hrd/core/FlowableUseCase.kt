/*
 * Wraps a subclass's Flowable so its work subscribes on the IO scheduler and its results arrive on
 * the Android main thread.
 */
package com.talsazo.hrd.core

import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

abstract class FlowableUseCase<REQUEST, RESPONSE : Any> {
    protected abstract fun createFlowable(request: REQUEST): Flowable<RESPONSE>

    fun execute(request: REQUEST): Flowable<RESPONSE> {
        return createFlowable(request)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
    }
}
