/*
 * Exposes the fragment to Dagger, and its host activity as both Activity and @ActivityContext
 * Context; both activity providers throw if the fragment is not attached.
 */
package com.talsazo.hrd.di.module

import android.app.Activity
import android.content.Context
import androidx.fragment.app.Fragment
import com.talsazo.hrd.di.ActivityContext
import dagger.Module
import dagger.Provides

@Module
class FragmentModule(private val fragment: Fragment) {
    @ActivityContext
    @Provides
    internal fun provideContext(): Context = fragment.requireActivity()

    @Provides
    internal fun provideActivity(): Activity = fragment.requireActivity()

    @Provides
    internal fun provideFragment(): Fragment = fragment
}
