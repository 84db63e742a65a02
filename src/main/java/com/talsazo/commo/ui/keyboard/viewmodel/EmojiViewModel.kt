/*
 * Declares the emoji keyboard contract: callers start loads through input, and results arrive as
 * string lists on emoji.
 */
package com.talsazo.commo.ui.keyboard.viewmodel

import androidx.lifecycle.LiveData
import com.talsazo.core.base.BaseViewModel2

abstract class EmojiViewModel : BaseViewModel2() {

    abstract val input: Input

    abstract val emoji: LiveData<List<String>>

    interface Input {
        fun fetchEmojiRecent()
        fun fetchFeelingRecent()
    }


}
