/*
 * Declares the contract for the create screen's view model: two read-only LiveData streams of
 * one-shot Events, each pairing the creation code with the server response, and an Input interface
 * through which the view starts each kind of creation request.
 */
package com.talsazo.hrd.ui.main.menu.create5

import androidx.lifecycle.LiveData
import com.talsazo.core.base.BaseViewModel2
import com.talsazo.hrd.data.model.response.success.flashcard.UgcMainResponse
import com.talsazo.hrd.ui.main.content.main.learningmaterial.domain.MaterialCreateResponse
import com.talsazo.hrd.util.livedataevent.Event

abstract class CreateViewModel : BaseViewModel2() {

    abstract val ugcMainResponse: LiveData<Event<Pair<String,UgcMainResponse>>>
    abstract val materialCreateResponse: LiveData<Event<Pair<String,MaterialCreateResponse>>>

    abstract val input: Input

    interface Input {
        val flashCard: UgcMainResponse
        fun callArticle()
        fun callAudioCardId()
        fun callCreate(code: String)
        fun callCreateCardId()
        fun callCreateUgcDocument()
        fun callExternalVideo()
        fun callVideoCardId()
    }
}
