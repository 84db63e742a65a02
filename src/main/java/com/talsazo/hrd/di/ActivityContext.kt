package com.talsazo.hrd.di

import javax.inject.Qualifier

/**
 * Marks the Context of the activity a component was built for.
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class ActivityContext
