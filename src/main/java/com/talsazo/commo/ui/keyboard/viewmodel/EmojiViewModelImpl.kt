/*
 * Loads recent emoji or recent feeling strings from the repository inside viewModelScope, and
 * posts each successful result to one shared LiveData.
 */
package com.talsazo.commo.ui.keyboard.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.talsazo.commo.repository.CommoRepository
import kotlinx.coroutines.launch

class EmojiViewModelImpl constructor(
    private val commoRepository: CommoRepository
) : EmojiViewModel(), EmojiViewModel.Input {

    private val _emoji: MutableLiveData<List<String>> = MutableLiveData()
    override val emoji: LiveData<List<String>> = _emoji

    // ---------------------------- Input ----------------------------
    override val input: Input = this


    override fun fetchEmojiRecent() {
        viewModelScope.launch {
            commoRepository.fetchEmojiRecent().onSuccess {
                // postValue hands the list to the main thread, so several quick results may be
                // merged into only the latest one.
                _emoji.postValue(it)
            }
        }
    }

    override fun fetchFeelingRecent() {
        viewModelScope.launch {
            // This shares _emoji with fetchEmojiRecent, so observers see whichever result posts
            // last, and a failed result posts nothing and keeps the prior list.
            commoRepository.fetchFeelingRecent().onSuccess {
                _emoji.postValue(it)
            }
        }
    }
}
