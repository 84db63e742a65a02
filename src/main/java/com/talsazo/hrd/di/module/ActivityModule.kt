/*
 * Supplies Dagger with the activity it was built with, both as the @ActivityContext-qualified
 * Context and as a plain Activity.
 */
package com.talsazo.hrd.di.module

import android.app.Activity
import android.content.Context
import com.talsazo.hrd.di.ActivityContext
import dagger.Module
import dagger.Provides

@Module
class ActivityModule(private val activity: Activity) {
    @ActivityContext
    @Provides
    internal fun provideContext(): Context = activity

    @Provides
    internal fun provideActivity(): Activity = activity
}
