/*
 * Implements the create view model by routing a creation code to one of several repository calls
 * and publishing each result as an Event tagged with that code. callCreate stores the code before
 * dispatching, so later posts carry it. Flash card, audio and video results go to ugcMainResponse,
 * while document, external video and article results go to materialCreateResponse. Flash card
 * creation is a two-step chain: the card is created and kept in flashCardMain, then a first entry
 * is added to it, and only that second response is posted. The view model also serves as its own
 * Input.
 */
package com.talsazo.hrd.ui.main.menu.create5

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.config.ConfigStore
import com.talsazo.hrd.data.model.response.success.flashcard.UgcMainResponse
import com.talsazo.hrd.data.repository.UGCRepository
import com.talsazo.hrd.ui.main.content.main.learningmaterial.domain.MaterialCreateResponse
import com.talsazo.hrd.util.livedataevent.Event
import org.koin.java.KoinJavaComponent.inject

class CreateViewModelImpl(
    val ugcRepository: UGCRepository,
) : CreateViewModel(), CreateViewModel.Input {

    private val pref: ConfigStore by inject(ConfigStore::class.java)

    /**
     * Last code passed to callCreate and attached to every posted event; a call method invoked
     * without callCreate first uses whatever value is stored here.
     */
    private var code: String = ""
    /**
     * Request body shared by the flash card, audio and video calls; the user id is read from
     * ConfigStore once, when the view model is constructed.
     */
    private val flashCardResponseBody = UgcMainResponse.FlashResponseBody(
        text = "Untitled",
        upload = null,
        userId = pref.userId,
        type = ""
    )
    /**
     * Set only when callCreateCardId succeeds, so reading flashCard before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var flashCardMain: UgcMainResponse
    private val _ugcMainResult = MutableLiveData<Event<Pair<String, UgcMainResponse>>>()
    override val ugcMainResponse: LiveData<Event<Pair<String, UgcMainResponse>>>
        get() = _ugcMainResult

    private val _materialCreateResponse = MutableLiveData<Event<Pair<String, MaterialCreateResponse>>>()
    override val materialCreateResponse: LiveData<Event<Pair<String, MaterialCreateResponse>>>
        get() = _materialCreateResponse

    override val input: Input
        get() = this

    /**
     * The first matching substring wins, so a code such as "video_document" goes to
     * callVideoCardId; a code that matches no branch is stored but starts no request.
     */
    override fun callCreate(code: String) {
        this.code = code
        // "external_video" has to be checked before "video", which it also contains
        if (code.contains("external_video")){
            callExternalVideo()
        } else if (code.contains("video")){
            callVideoCardId()
        } else if (code.contains("audio")){
            callAudioCardId()
        } else if (code.contains("document")){
            callCreateUgcDocument()
        } else if (code.contains("article")){
            callArticle()
        } else if (code.contains("flash_card")){
            callCreateCardId()
        }

    }

    /**
     * Adds an empty first entry (blank background, no components, sort 0) to the given flash card,
     * then posts this response rather than the parent card; a null card id is sent as 0.
     */
    fun callCreateCardCardId(ugcMainResponse: UgcMainResponse){

        val componentLayeredBackground = UgcMainResponse.BackgroundColor("","")
        val backgroundColor = UgcMainResponse.FlashCardData(components = ArrayList(), props = componentLayeredBackground)
        val flashCardIdBody = UgcMainResponse.FlashResponseCardIdBody(
            content = null,
            flashCardData = backgroundColor,
            sort = 0
        )

        onSubscribeResponse(ugcRepository.callCreateCardCardId(
            csrftoken = pref.getCSRFToken,
            flashcardId = ugcMainResponse.id ?: 0,
            flashCardResponseBody = flashCardIdBody
        )){ response ->
            _ugcMainResult.postValue(Event(Pair(code, response)))
        }

    }

    override fun callCreateCardId() {

        onSubscribeResponse(ugcRepository.callCreateCardId(
            csrftoken = pref.getCSRFToken,
            flashCardResponseBody = flashCardResponseBody
        )){ ugcMainResponse ->
            flashCardMain = ugcMainResponse
            // The second request starts only after the first succeeds, because it needs the new
            // card's id.
            callCreateCardCardId(ugcMainResponse)
        }

    }

    /**
     * Document, external video and article creation differ only in the repository call; all three
     * post to materialCreateResponse.
     */
    override fun callCreateUgcDocument() {

        onSubscribeResponse(ugcRepository.callCreateUgcDocument(
            csrftoken = pref.getCSRFToken
        )){ materialCreateResponse ->
            _materialCreateResponse.postValue(Event(Pair(code, materialCreateResponse)))
        }

    }

    override fun callExternalVideo() {

        onSubscribeResponse(ugcRepository.callCreateExternalVideo(
            csrftoken = pref.getCSRFToken
        )){ materialCreateResponse ->
            _materialCreateResponse.postValue(Event(Pair(code, materialCreateResponse)))
        }

    }

    override fun callArticle() {

        onSubscribeResponse(ugcRepository.callArticle(
            csrftoken = pref.getCSRFToken
        )){ materialCreateResponse ->
            _materialCreateResponse.postValue(Event(Pair(code, materialCreateResponse)))
        }

    }

    /**
     * Audio and video creation reuse the shared flash card body and post straight to
     * ugcMainResponse, with no second step.
     */
    override fun callAudioCardId() {

        onSubscribeResponse(ugcRepository.callCreateAudioCardId(
            csrftoken = pref.getCSRFToken,
            flashCardResponseBody = flashCardResponseBody
        )){ ugcMainResponse ->
            _ugcMainResult.postValue(Event(Pair(code, ugcMainResponse)))
        }

    }

    override fun callVideoCardId() {
        onSubscribeResponse(ugcRepository.callVideoCardId(
            csrftoken = pref.getCSRFToken,
            flashCardResponseBody = flashCardResponseBody
        )){ ugcMainResponse ->
            _ugcMainResult.postValue(Event(Pair(code, ugcMainResponse)))
        }

    }

    override val flashCard: UgcMainResponse
        get() = flashCardMain

}
