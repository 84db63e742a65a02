package com.talsazo.hrd.di

import javax.inject.Qualifier

/**
 * Marks the application Context.
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class ApplicationContext
