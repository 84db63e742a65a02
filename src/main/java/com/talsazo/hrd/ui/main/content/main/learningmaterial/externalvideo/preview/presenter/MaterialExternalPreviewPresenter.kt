/*
 * Gets the video identifier for the preview screen and passes it to the view. The id path runs the
 * use case on the io scheduler and delivers results on the main thread. It shows loading on
 * subscribe and hides it on completion, error or disposal, and the subscription joins the shared
 * disposable. The uuid path forwards the value at once.
 */
package com.talsazo.hrd.ui.main.content.main.learningmaterial.externalvideo.preview.presenter

import com.talsazo.hrd.core.RxPresenter
import com.talsazo.hrd.core.UseCase
import com.talsazo.hrd.data.model.response.success.flashcard.UgcMainResponse
import com.talsazo.hrd.ui.main.content.main.learningmaterial.externalvideo.domain.usecase.RequestMaterialExternalVideoUseCase
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

class MaterialExternalPreviewPresenter(
    private val view: MaterialExternalPreviewView.View,
    private val viewModel: MaterialExternalPreviewViewModel,
    private val requestExternalVideoUseCase: UseCase<RequestMaterialExternalVideoUseCase.Request, UgcMainResponse>,
    compositeDisposable: CompositeDisposable
) : RxPresenter(compositeDisposable), MaterialExternalPreviewView.UserActiveListener {

    override fun requestExternalVideo() {
        // viewModel.id is the value the activity copied from the launch extra, 0 if none was
        // given.
        val request = RequestMaterialExternalVideoUseCase.Request(viewModel.id)
        // Each emitted response cues its uuid as the YouTube id, or an empty string when the uuid
        // is null; an error is only logged.
        requestExternalVideoUseCase
            .execute(request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                view.showLoadingView()
            }
            .doFinally {
                view.hiddenLoadingView()
            }
            .subscribeBy(
                onError = {
                    Timber.d("")
                },
                onNext = {
                    view.loadYoutubeId(it.uuid.orEmpty())
                }
            )
            .addTo(compositeDisposable)
    }

    /**
     * The uuid itself is treated as the YouTube id, with no request and no loading view.
     */
    override fun requestExternalVideo(uuid: String) {
        view.loadYoutubeId(uuid)
    }
}
