package com.talsazo.hrd.di

import javax.inject.Scope

/**
 * Scope of the ConfigPersistentComponent: a presenter so scoped lives as long as its component,
 * which BaseActivity and BaseFragment keep across configuration changes.
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class ConfigPersistent
