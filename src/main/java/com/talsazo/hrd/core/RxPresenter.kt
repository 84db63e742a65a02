/*
 * Lifecycle-bound presenter base in which the ON_DESTROY event disposes the given
 * CompositeDisposable and cancels the presenter's IO coroutine scope.
 */
package com.talsazo.hrd.core

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel

open class RxPresenter(
    val compositeDisposable: CompositeDisposable,
) : LifecycleObserver {

    val scope: CoroutineScope = CoroutineScope(Dispatchers.IO)

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    open fun onDestroy() {
        // After dispose, anything added later is disposed at once, so the presenter cannot be
        // reused.
        compositeDisposable.dispose()
        scope.cancel()
    }
}
