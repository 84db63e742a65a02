package com.talsazo.hrd.data.repository

import io.reactivex.Observable
import io.reactivex.Single

/** Runs block for a mapped answer; an exception it throws ends the Single as an error instead. */
inline fun <T> runOnSingle(block: () -> Single<T>): Single<T> =
    try {
        block()
    } catch (e: Exception) {
        Single.error(e)
    }

/** As runOnSingle, for an Observable. */
inline fun <T> runOnObservable(block: () -> Observable<T>): Observable<T> =
    try {
        block()
    } catch (e: Exception) {
        Observable.error(e)
    }
