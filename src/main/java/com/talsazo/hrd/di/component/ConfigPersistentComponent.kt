package com.talsazo.hrd.di.component

import com.talsazo.hrd.di.ConfigPersistent
import com.talsazo.hrd.di.module.ActivityModule
import com.talsazo.hrd.di.module.FragmentModule
import dagger.Component

/**
 * Holds the ConfigPersistent presenters of one screen. BaseActivity and BaseFragment keep it by
 * screen id, so it outlives configuration changes, and build an ActivityComponent or
 * FragmentComponent from it on each creation.
 */
@ConfigPersistent
@Component(dependencies = [ApplicationComponent::class])
interface ConfigPersistentComponent {
    fun activityComponent(activityModule: ActivityModule): ActivityComponent

    fun fragmentComponent(fragmentModule: FragmentModule): FragmentComponent
}
