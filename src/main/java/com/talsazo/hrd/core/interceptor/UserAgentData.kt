/*
 * Holds the five header values that UserAgentInterceptor sends, all as plain strings.
 */
package com.talsazo.hrd.core.interceptor

data class UserAgentData(val device:String, val userAgent:String, val screen:String, val width:String, val height:String)
