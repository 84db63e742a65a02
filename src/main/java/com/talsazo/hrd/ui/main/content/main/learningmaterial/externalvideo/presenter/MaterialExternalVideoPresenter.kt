/*
 * Drives the external video screen with three use cases: one turns a typed link into a video id,
 * one uploads the material's video, and one fetches an existing material's video info. Each runs
 * on the io scheduler, delivers its result on the Android main thread and adds its subscription to
 * the shared composite disposable. Screen state lives in MaterialExternalVideoViewModel: the last
 * accepted link, its id, a validity flag and the latest UgcMainResponse, which later decides the
 * cover image id sent on upload. requestExternalVideo feeds formatYoutube, which re-runs the link
 * check, so fetched info ends in the same view updates as a typed link.
 */
package com.talsazo.hrd.ui.main.content.main.learningmaterial.externalvideo.presenter

import com.talsazo.hrd.core.RxPresenter
import com.talsazo.hrd.core.UseCase
import com.talsazo.hrd.data.model.response.success.flashcard.UgcMainResponse
import com.talsazo.hrd.ui.main.content.main.learningmaterial.externalvideo.MaterialExternalVideoModule
import com.talsazo.hrd.ui.main.content.main.learningmaterial.externalvideo.domain.MaterialExternalUploadRequest
import com.talsazo.hrd.ui.main.content.main.learningmaterial.externalvideo.domain.usecase.GetYoutubeIdFromURLUseCase
import com.talsazo.hrd.ui.main.content.main.learningmaterial.externalvideo.domain.usecase.MaterialExternalVideoUploadUseCase
import com.talsazo.hrd.ui.main.content.main.learningmaterial.externalvideo.domain.usecase.RequestMaterialExternalVideoUseCase
import com.talsazo.hrd.util.VideoLinkType
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

class MaterialExternalVideoPresenter(
    private val view: MaterialExternalVideoView.View,
    private val viewModel: MaterialExternalVideoViewModel,
    private val getYoutubeIdFromURLUseCase: UseCase<GetYoutubeIdFromURLUseCase.Request, Pair<String, VideoLinkType>>,
    @MaterialExternalVideoModule.MaterialRequestUploadUseCaseQualifier
    private val externalVideoUploadUseCase: UseCase<MaterialExternalVideoUploadUseCase.Request, UgcMainResponse>,
    @MaterialExternalVideoModule.MaterialRequestExternalVideoUseCaseQualifier
    private val requestExternalVideoUseCase: UseCase<RequestMaterialExternalVideoUseCase.Request, UgcMainResponse>,
    compositeDisposable: CompositeDisposable
) : RxPresenter(compositeDisposable),
    MaterialExternalVideoView.UserActiveListener {
    /**
     * Parses the link. Success either asks to confirm replacing a different link that was already
     * accepted, or accepts the new one. Failure marks the link invalid and shows the error state.
     */
    private fun checkValidateExternalVideoLink(videoFullLink: String) {
        getYoutubeIdFromURLUseCase.execute(request = GetYoutubeIdFromURLUseCase.Request(videoFullLink))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = { response ->
                if (viewModel.videoFullLink != videoFullLink && viewModel.videoFullLink.isNotEmpty() && viewModel.isValidLinkExternalVideo) {
                    // This branch runs only when a different, non-empty link was already accepted.
                    // The stored link and id stay unchanged, and the dialog gets the new id as its
                    // first argument and the raw link as its second.
                    viewModel.isValidLinkExternalVideo = true
                    view.showDialogConfirmReUpload(response.first, videoFullLink)
                } else {
                    // The link and id are saved before the view calls below, so the stored state
                    // already matches the video being loaded.
                    viewModel.isValidLinkExternalVideo = true
                    viewModel.videoFullLink = videoFullLink
                    viewModel.youtubeId = response.first
                    view.setupToolbar()
                    view.setViewExternalLinkEditText()
                    view.loadExternalVideo(response.first)
                }
            }, onError = {
                viewModel.isValidLinkExternalVideo = false
                view.setViewErrorExternalLinkEditText(videoFullLink)
            }).addTo(compositeDisposable)
    }

    /**
     * An empty id is ignored. For example, a response with no youtubeId and a null uuid leaves the
     * screen as it is.
     */
    private fun formatYoutube(youtubeId: String) {
        if (youtubeId.isNotEmpty()) {
            viewModel.youtubeId = youtubeId
            view.preFillYoutubeLink()
            // Passes the stored link. Unless that link changes before the result arrives, the
            // check takes the accept branch, not the reupload dialog.
            checkValidateExternalVideoLink(viewModel.videoFullLink)
        }
    }

    /**
     * Keeps the image id only when there is no YouTube id: (12, null) gives 12, and (12, "x")
     * gives null.
     */
    private fun checkImageId(imageID: Int?, youtubeId: String?): Int? {
        return if (youtubeId == null) imageID else null
    }

    // Id of the first image that has an id, if it is the cover; 0 otherwise
    private fun isResetImageCover(): Int {
        // If the first item with an id has id 7 and isCover true, the result is 7. If isCover is
        // false or null, it is 0. A null response or image list also gives 0.
        return viewModel.ugcMainResponse?.imageList?.find { item -> item.id != null }
            ?.let { item -> if (item.isCover == true) item.id else 0 } ?: 0
    }

    override fun validateExternalVideoLink(videoLink: String) {
        // An empty link clears the link, the id and the validity flag and resets the video area
        // without calling the use case.
        if (videoLink.isEmpty()) {
            viewModel.isValidLinkExternalVideo = false
            viewModel.videoFullLink = videoLink
            viewModel.youtubeId = videoLink
            view.hideCheckImage()
            view.clearVideo()
            view.setViewExternalLinkEditText()
        } else {
            checkValidateExternalVideoLink(videoLink)
        }
    }

    /**
     * Does nothing for an empty link.
     */
    override fun saveLinkExternalVideo(
        videoLink: String,
        isNavigate: Boolean,
        isBack: Boolean,
        duration: String?,
        imageID: Int?,
        youtubeID: String?
    ) {
        if (videoLink.isNotEmpty()) {
            // Called before the request is built. When youtubeID is non-null, the view gets null
            // instead of the cover id.
            view.mappingRequestUpload(checkImageId(isResetImageCover(), youtubeId = youtubeID))
            // With a duration, a fresh request copies only the uuid from the shared request.
            // Without one, the shared request object is sent as it is.
            val externalVideoUploadRequest =
                if (duration != null) MaterialExternalVideoUploadUseCase.Request(
                    viewModel.materialCreateResponse.id, MaterialExternalUploadRequest(
                        duration = duration,
                        imageVideoId = checkImageId(imageID, youtubeId = youtubeID),
                        uuid = viewModel.materialExternalUploadRequest.uuid,
                        youtubeId = youtubeID
                    )
                ) else MaterialExternalVideoUploadUseCase.Request(
                    viewModel.materialCreateResponse.id,
                    viewModel.materialExternalUploadRequest
                )
            // A failure is shown and the screen stays. If both flags are true, navigation runs before
            // the back action.
            externalVideoUploadUseCase.execute(request = externalVideoUploadRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribeBy(onNext = { response ->
                    viewModel.ugcMainResponse = response
                    viewModel.isValidLinkExternalVideo = true
                    if (isNavigate) {
                        view.navigateToApprovePage()
                    }
                    if (isBack) {
                        view.onBackFromSave()
                    }
                }, onError = { view.showError(it) }).addTo(compositeDisposable)
        }

    }

    override fun requestExternalVideo() {
        // Cleared before the id check, so it stays false even when the id is null or the request
        // fails.
        viewModel.isShouldGetExternalVideoInfo = false
        // A null material id skips the request entirely.
        viewModel.materialCreateResponse.id?.toInt()?.let {
            // The response's youtubeId is preferred and uuid is the fallback. If both are missing,
            // an empty string reaches formatYoutube and nothing more happens.
            requestExternalVideoUseCase.execute(request = RequestMaterialExternalVideoUseCase.Request(it))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onNext = { response ->
                    viewModel.ugcMainResponse = response
                    formatYoutube(
                        if (!response.youtubeId.isNullOrEmpty()) response.youtubeId!! else response.uuid.orEmpty()
                    )
                    view.setupToolbar()

                }, onError = {
                    view.showError(it)
                }).addTo(compositeDisposable)
        }


    }
}
