/*
 * Wraps SwipeRefreshLayout with one color-scheme resource and a touch filter that lets drags which
 * are mostly sideways reach the children instead of starting a pull-to-refresh. ACTION_DOWN stores
 * the start point in mPrevx/mPrevy, and each later ACTION_MOVE is measured against it before the
 * parent's own interception logic decides. startRefresh and stopRefresh only set isRefreshing.
 */
package com.talsazo.hrd.custom.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.talsazo.hrd.R

@SuppressLint("ClickableViewAccessibility")
class SwipeRefreshLayoutCustom : SwipeRefreshLayout {

    private var mPrevx: Float = 0F
    private var mPrevy: Float = 0F
    /**
     * Set only by the AttributeSet constructor; with the single-argument constructor it stays 0,
     * so any move that is more horizontal than vertical is passed on.
     */
    private var mTouchSlop:Int = 0

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        mTouchSlop = ViewConfiguration.get(context).scaledTouchSlop
        init()
    }


    private fun init() {
        setColorSchemeResources(R.color.blue_dd)
    }

    // Horizontal drags beyond the touch slop are left to the children instead of starting a refresh.
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                mPrevx = MotionEvent.obtain(ev).x
                mPrevy = MotionEvent.obtain(ev).y
            }
            MotionEvent.ACTION_MOVE -> {
                val evX = ev.x
                val evY = ev.y
                val xDiff = Math.abs(evX - mPrevx)
                val yDiff = Math.abs(evY - mPrevy)
                // E.g. with a slop of 8 px, a move of dx 20 and dy 5 returns false, so the child
                // keeps the gesture; dx 6 and dy 2 stays under the slop and falls through to the
                // parent.
                if (xDiff > mTouchSlop && xDiff > yDiff) {
                    return false
                }
            }
        }
        return super.onInterceptTouchEvent(ev)
    }

    fun startRefresh() {
        this@SwipeRefreshLayoutCustom.isRefreshing = true
    }

    fun stopRefresh() {
        this@SwipeRefreshLayoutCustom.isRefreshing = false
    }
}
