package com.talsazo.hrd.core

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * The app-wide stream of network failures that screens observe while they are alive.
 */
object NetworkErrorSubject {
    private val subject = PublishSubject.create<Throwable>()

    fun observe(): Observable<Throwable> = subject.hide()
}
