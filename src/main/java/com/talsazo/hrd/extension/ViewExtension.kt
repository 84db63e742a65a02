package com.talsazo.hrd.extension

import android.app.Activity
import android.graphics.Color
import android.os.Handler
import android.view.View
import android.view.WindowManager
import android.view.animation.AnimationUtils

import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

import com.talsazo.hrd.R
import com.talsazo.hrd.util.livedataevent.Event
import com.talsazo.hrd.util.livedataevent.EventObserver

import kotlin.reflect.KFunction1

/**
 * Function to set visibility to Gone. Shorter than typing
 * this.visibility = View.GONE
 */
inline fun View.toGone() {
    this.visibility = View.GONE
}

/**
 * Function to set visibility to Visible. Shorter than typing
 * this.visibility = View.VISIBLE
 */
inline fun View.toVisible() {
    this.visibility = View.VISIBLE
}


/**
 * Function to set visibility to Invisible. Shorter than typing
 * this.visibility = View.INVISIBLE
 */
inline fun View.toInvisible() {
    this.visibility = View.INVISIBLE
}

/**
 * Observe LiveData events through an EventObserver.
 */
fun <T, L : LiveData<Event<T>>> LifecycleOwner.observeEvent(liveData: L, body: KFunction1<T, Unit>) =
    liveData.observe(this, EventObserver(body))

/**
 * Observe LiveData changes.
 */
inline fun <T, L : LiveData<T>> LifecycleOwner.observe(liveData: L, noinline body: (T) -> Unit) =
    liveData.observe(this, Observer(body))

/**
 * The color argument is a colour resource id, not an ARGB value.
 */
fun Activity.setStatusBarColor(color: Int) {
    window.apply {
        // statusBarColor only takes effect while the window draws its own system bar backgrounds.
        addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        statusBarColor = ContextCompat.getColor(this@setStatusBarColor, color)
    }
}

fun Activity.setStatusBarTransparent() {
    window.apply {
        // FLAG_TRANSLUCENT_STATUS would override statusBarColor, so it is cleared first.
        clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        // LAYOUT_FULLSCREEN lets content draw behind the status bar. LIGHT_STATUS_BAR switches to
        // dark icons so they stay readable on light content.
        decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        statusBarColor = Color.TRANSPARENT
    }
}

/**
 * Extension function to handle fade in and fade animation view
 */
fun View?.fadeIn() {
    // A null receiver does nothing.
    this?.let {
        val fadeInAnimation = AnimationUtils.loadAnimation(it.context, R.anim.fade_in)
        it.startAnimation(fadeInAnimation)
        // Visibility is set as soon as the animation starts, not when it ends.
        it.visibility = View.VISIBLE
    }
}

fun View?.fadeOut() {
    this?.let {
        val fadeOutAnimation = AnimationUtils.loadAnimation(it.context, R.anim.fade_out)
        it.startAnimation(fadeOutAnimation)
        // Visibility is set as soon as the animation starts, not when it ends.
        it.visibility = View.GONE
    }
}

/**
 * Because the lambda comes first and has a default, callers must pass delayMillis by name or pass
 * both arguments.
 */
fun View?.hideDelay(onRunnable: () -> Unit = {}, delayMillis: Long) {
    this?.let {
        // Handler() binds to the calling thread's Looper, so this must be called from a Looper
        // thread such as the main thread. The view stays referenced until the delay elapses.
        Handler().postDelayed(
            {
                // The callback runs before the view is hidden.
                onRunnable()
                it.visibility = View.GONE
            },
            delayMillis
        )
    }
}
