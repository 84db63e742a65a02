/*
 * Base for Observable use cases in which both execute forms subscribe on the IO scheduler and
 * deliver on the Android main thread. The Subscriber form subscribes immediately and stores the
 * Disposable in a private composite. The other form returns the Observable for the caller to
 * subscribe to.
 */
package com.talsazo.hrd.core

import subscriber.Subscriber
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

abstract class UseCase<REQUEST, RESPONSE : Any> : Interactor<REQUEST, RESPONSE> {

    private val compositeDisposable = CompositeDisposable()

    protected abstract fun createObservable(request: REQUEST): Observable<RESPONSE>

    override fun execute(request: REQUEST, subscriber: Subscriber) {
        createObservable(request)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe()
            .addTo(compositeDisposable)
    }

    override fun execute(request: REQUEST): Observable<RESPONSE> {
        return createObservable(request)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
    }
}
