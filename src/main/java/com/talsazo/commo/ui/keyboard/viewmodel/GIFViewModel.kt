package com.talsazo.commo.ui.keyboard.viewmodel

import androidx.lifecycle.LiveData
import com.talsazo.core.base.BaseViewModel2

abstract class GIFViewModel : BaseViewModel2() {

    abstract val input: Input

    /**
     * Star-projected, so observers receive values typed only as Any? and must cast them.
     */
    abstract val gif: LiveData<*>
    abstract val gifRecent: LiveData<*>
    abstract val gifCategory: LiveData<*>


    interface Input {
        fun fetchGIFSetting()
        fun fetchGIF(keyword: String? = null)
        fun fetchGIFCategory()
        fun fetchGIFRecent()
        fun updateGIFSetting()
        fun checkGIFRecent()
    }
}
