package com.talsazo.hrd.ui.main.content.main.learningmaterial.detail

/**
 * A page of the flash-card preview pager is told when it leaves or comes back into view.
 */
interface FragmentLifecycle {
    fun onPauseFragment()
    fun onResumeFragment()
}
