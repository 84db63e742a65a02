package com.talsazo.hrd.di.component

import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.di.module.ApplicationModule
import dagger.Component
import javax.inject.Singleton

/**
 * The application-wide graph of the MVP screens: one DataManager over the Services and the
 * preferences that ApplicationModule provides.
 */
@Singleton
@Component(modules = [ApplicationModule::class])
interface ApplicationComponent {
    fun dataManager(): DataManager
}
