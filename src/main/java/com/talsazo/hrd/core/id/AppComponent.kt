package com.talsazo.hrd.core.id

import com.talsazo.hrd.BaseApplication
import com.talsazo.hrd.core.network.NetworkModule
import com.talsazo.hrd.util.preference.SharePreferenceModule
import dagger.Component
import dagger.android.AndroidInjector
import dagger.android.support.AndroidSupportInjectionModule
import javax.inject.Singleton

/**
 * The Dagger-Android graph that BaseApplication.applicationInjector returns: the e-certificate and
 * UGC material screens that ContributorModule lists, over the network stack of NetworkModule.
 */
@Singleton
@Component(
    modules = [
        AndroidSupportInjectionModule::class,
        AppModule::class,
        SharePreferenceModule::class,
        NetworkModule::class,
        ContributorModule::class
    ]
)
interface AppComponent : AndroidInjector<BaseApplication> {

    @Component.Factory
    interface Factory : AndroidInjector.Factory<BaseApplication>
}
