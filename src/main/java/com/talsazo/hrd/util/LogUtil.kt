/*
 * Offers a fragment-logging call in two forms, an extension on AppCompatActivity and a plain
 * function that delegates to it, plus a private helper that builds one debug line from a tag and
 * the simple class names of a fragment and its activity.
 */
package com.talsazo.hrd.util

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import logging2.Logger

object LogUtil {

    /**
     * On the JVM this member extension takes the activity as its first parameter, giving the same
     * signature as the plain form below, which is why that form needs its own JvmName.
     */
    @Suppress("unused")
    fun AppCompatActivity.logCurrentDisplayingFragment(tag: String = "currentFragment") {
    }

    /** The extension above in the plain form some screens call. */
    @JvmName("logCurrentDisplayingFragmentOf")
    fun logCurrentDisplayingFragment(activity: AppCompatActivity, tag: String = "currentFragment") =
        activity.logCurrentDisplayingFragment(tag)

    private fun logFragmentChange(tag: String, activity: AppCompatActivity, fragmentManager: FragmentManager, fragment: Fragment) {
        Logger.d("$tag: ${fragment.javaClass.simpleName}, Activity: ${activity.javaClass.simpleName}")
    }
}
