/*
 * Provides Dagger bindings for app-wide objects: the application as Context, the network-error
 * stream, and a fresh disposable container for each presenter.
 */
package com.talsazo.hrd.core.id

import android.content.Context
import com.talsazo.hrd.BaseApplication
import com.talsazo.hrd.core.NetworkErrorSubject
import dagger.Module
import dagger.Provides
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Singleton

@Module
class AppModule {

    /**
     * One Context serves the whole graph, and it is the application itself.
     */
    @Provides
    @Singleton
    fun provideContext(application: BaseApplication): Context = application

    /**
     * This binding is unscoped, yet every caller gets the same stream, because NetworkErrorSubject
     * is a Kotlin object.
     */
    @Provides
    fun provideNetworkErrorSubject(): NetworkErrorSubject = NetworkErrorSubject

    /**
     * Each presenter gets its own CompositeDisposable.
     */
    @Provides
    fun provideRxPresenter(): CompositeDisposable = CompositeDisposable()
}
