/*
 * Keeps keyboard sticker lists and sticker collections in LiveData, filled by CommoRepository
 * calls launched in viewModelScope. Construction starts two independent loads; fetchStickerRecent
 * later posts into the same sticker LiveData, so observers see whichever result was posted last.
 * The other fetch methods wrap repository calls in a flow whose success handler posts nothing.
 */
package com.talsazo.commo.ui.keyboard.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.talsazo.commo.model.ui.StickerAnchorModel
import com.talsazo.commo.model.ui.StickerModel
import com.talsazo.commo.repository.CommoRepository
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

class StickerViewModelImpl(private val commoRepository: CommoRepository) : StickerViewModel(), StickerViewModel.Input {

    private val _sticker = MutableLiveData<List<StickerModel>>()
    /**
     * Read-only view of _sticker, written both by the initial load and by fetchStickerRecent.
     */
    override val sticker: LiveData<List<StickerModel>> = _sticker

    private val _sickerCollection = MutableLiveData<List<StickerAnchorModel>>()
    override val sickerCollection: LiveData<List<StickerAnchorModel>> = _sickerCollection


    init {
        // postValue lets results be delivered from any thread, and the two launches have no
        // ordering between them.
        viewModelScope.launch {
            val flow = commoRepository.getSicker()
            flow.onSuccess { result ->
                _sticker.postValue(result)
            }
        }
        viewModelScope.launch {
            val flow = commoRepository.getSickerCollection()
            flow.onSuccess { result ->
                _sickerCollection.postValue(result)
            }
        }
    }

    /**
     * The view model is its own input, since it implements StickerViewModel.Input.
     */
    override val input = this

    override fun fetchSticker(collectionId: Int?, keyword: String?) {
        viewModelScope.launch {
            // The repository call sits inside a cold flow builder, so it runs only when the flow
            // is collected.
            val flow = flow<Unit> {
                commoRepository.fetchSticker(collectionId, keyword)
            }
            flow.onSuccess {}
        }
    }

    override fun fetchStickerCollection() {
        viewModelScope.launch {
            val flow = flow<Unit> {
                commoRepository.fetchStickerCollection()
            }
            flow.onSuccess {}
        }
    }

    override fun fetchStickerRecent() {
        viewModelScope.launch {
            val flow = commoRepository.fetchStickerRecent()
            flow.onSuccess { result ->
                _sticker.postValue(result)
            }
        }
    }

    override fun fetchStickerSetting() {
        viewModelScope.launch {
            val flow = flow<Unit> {
                commoRepository.fetchStickerSetting()
            }
            flow.onSuccess {}
        }
    }

    override fun updateStickerSetting() {
        viewModelScope.launch {
        }
    }

}
