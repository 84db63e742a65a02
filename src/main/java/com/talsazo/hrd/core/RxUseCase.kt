/*
 * Base for Observable use cases. The one-argument execute returns the subclass's Observable,
 * subscribed on IO and observed on the main thread. The Subscriber form subscribes at once with no
 * scheduler change and keeps the Disposable in a private composite.
 */
package com.talsazo.hrd.core

import subscriber.Subscriber
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

abstract class RxUseCase<REQUEST, RESPONSE : Any> : Interactor<REQUEST, RESPONSE> {

    private val compositeDisposable = CompositeDisposable()

    protected abstract fun createObservable(request: REQUEST): Observable<RESPONSE>

    override fun execute(request: REQUEST, subscriber: Subscriber) {
        createObservable(request)
                .subscribe()
                .addTo(compositeDisposable)
    }

    override fun execute(request: REQUEST): Observable<RESPONSE> {
        return createObservable(request)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
    }
}
