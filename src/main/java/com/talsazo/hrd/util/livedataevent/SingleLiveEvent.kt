package com.talsazo.hrd.util.livedataevent

import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * A lifecycle-aware observable that sends only new updates after subscription.
 *
 * This LiveData only calls the observable if there's an
 * explicit call to setValue() or call().
 */
class SingleLiveEvent<T> : MutableLiveData<T>() {

    companion object {
        private const val TAG = "NotificationLiveDataEvent"
    }

    /**
     * One flag is shared by all observers, so each value reaches only the first observer that
     * checks it.
     */
    private val pending = AtomicBoolean(false)

    @MainThread
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {

        hasActiveObservers()

        // Forward only values set since the last delivery
        super.observe(owner, Observer<T> { t ->
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(t)
            }
        })
    }

    @MainThread
    override fun setValue(t: T?) {
        // The flag must be set before dispatch so the wrapped observers see the value as pending.
        pending.set(true)
        super.setValue(t)
    }

    /**
     * Sets the value to null, notifying the observer.
     */
    @MainThread
    fun call() {
        // This goes through setValue, so observers get one null delivery.
        value = null
    }
}
