/*
 * Declares two ways to run a use case: with a Subscriber, or by returning an Observable.
 */
package com.talsazo.hrd.core

import subscriber.Subscriber
import io.reactivex.Observable

interface Interactor<REQUEST, RESPONSE : Any> {
    fun execute(request: REQUEST, subscriber: Subscriber)
    fun execute(request: REQUEST): Observable<RESPONSE>
}
