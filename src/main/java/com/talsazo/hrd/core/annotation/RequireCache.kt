/*
 * Runtime-retained marker for functions, carrying a duration in minutes that defaults to ten and
 * can be read through reflection.
 */
package com.talsazo.hrd.core.annotation

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.Retention
import kotlin.annotation.Target

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class RequireCache(val durationInMinute: Int = 10)
