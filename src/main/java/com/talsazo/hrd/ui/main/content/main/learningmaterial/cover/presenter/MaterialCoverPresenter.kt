/*
 * Drives a screen where the cover image of a learning material, either a PDF document or an
 * external video, is viewed and changed. The public listener methods subscribe to private
 * observable builders, which call the injected use cases on the IO scheduler and apply results to
 * the shared view model on the main thread. A detail load must come first: it fills
 * viewModel.contentDetail and wraps its image list with an upload entry at index 0 and a
 * default-image entry at the end, and later updates rely on that layout when they insert at index
 * 1. Each update clears the isCover flags, marks one entry, stores its image through setCoverImage
 * and asks the view to redraw. Each subscription toggles the loading view and is added to the
 * presenter's composite disposable.
 */
package com.talsazo.hrd.ui.main.content.main.learningmaterial.cover.presenter

import com.talsazo.hrd.core.RxPresenter
import com.talsazo.hrd.core.UseCase
import com.talsazo.hrd.data.model.response.success.flashcard.UgcMainResponse
import com.talsazo.hrd.ui.main.content.main.learningmaterial.cover.MaterialCoverModule
import com.talsazo.hrd.ui.main.content.main.learningmaterial.document.domain.MaterialDocumentDetailUseCase
import com.talsazo.hrd.ui.main.content.main.learningmaterial.document.domain.MaterialDocumentUpdateCoverUseCase
import com.talsazo.hrd.ui.main.content.main.learningmaterial.document.domain.MaterialDocumentUpdateImageSelectedUseCase
import com.talsazo.hrd.ui.main.content.main.learningmaterial.externalvideo.domain.usecase.MaterialExternalUpdateCoverUseCase
import com.talsazo.hrd.ui.main.content.main.learningmaterial.externalvideo.domain.usecase.MaterialExternalUpdateImageSelectedUseCase
import com.talsazo.hrd.ui.main.content.main.learningmaterial.externalvideo.domain.usecase.RequestMaterialExternalVideoUseCase
import logging2.Logger
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

/**
 * Receives use cases for each content type, to load detail, upload a new cover image or choose an
 * already listed image as cover; the qualifiers pick which binding of the same generic UseCase
 * type is injected.
 */
class MaterialCoverPresenter(
    private val view: MaterialCoverView.View,
    private val viewModel: MaterialCoverViewModel,
    @MaterialCoverModule.DocCoverMaterialDocumentDetailUseCaseQualifier private val documentDetail: UseCase<MaterialDocumentDetailUseCase.Request, List<UgcMainResponse>>,
    @MaterialCoverModule.MaterialDocumentUpdateCoverUseCaseQualifier private val documentUpdateCover: UseCase<MaterialDocumentUpdateCoverUseCase.Request, UgcMainResponse>,
    @MaterialCoverModule.MaterialDocumentUpdateImageSelectedUseCaseQualifier private val documentUpdateImageCoverSelected: UseCase<MaterialDocumentUpdateImageSelectedUseCase.Request, UgcMainResponse>,
    @MaterialCoverModule.MaterialExternalUpdateCoverUseCaseQualifier private val externalVideoUpdateCover: UseCase<MaterialExternalUpdateCoverUseCase.Request, UgcMainResponse>,
    @MaterialCoverModule.MaterialExternalUpdateImageSelectedUseCaseQualifier private val externalVideoUpdateImageCoverSelected: UseCase<MaterialExternalUpdateImageSelectedUseCase.Request, UgcMainResponse>,
    private val videoDetail: UseCase<RequestMaterialExternalVideoUseCase.Request, UgcMainResponse>,
    compositeDisposable: CompositeDisposable
) : RxPresenter(compositeDisposable), MaterialCoverView.UserActiveListener {

    /**
     * The loading view shows on subscribe and hides in doFinally, which runs after completion,
     * error or disposal alike.
     */
    override fun getDocumentDetail() {
        observableGetDocumentDetail()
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

                }
            ).addTo(compositeDisposable)
    }

    override fun getExternalDetail() {
        observableGetExternalDetail()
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

                }
            )
            .addTo(compositeDisposable)
    }

    /**
     * Branches on viewModel.contentType; only "material.pdf" and "video.external" start a request,
     * and any other type does nothing and shows no loading view.
     */
    override fun uploadCover() {
        when (viewModel.contentType) {
            "material.pdf" -> {
                observableUpdateDocumentCover()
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

                        }
                    ).addTo(compositeDisposable)
            }
            "video.external" -> {
                observableUpdateExternalCover()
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

                        }
                    ).addTo(compositeDisposable)
            }
        }
    }

    /**
     * Same branching as uploadCover, but sends the id of an image already in the list
     * (viewModel.coverSelected) instead of new image data.
     */
    override fun onCoverSelected() {
        when (viewModel.contentType) {
            "material.pdf" -> {
                observableUpdateDocumentCoverSelected()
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

                        }
                    ).addTo(compositeDisposable)
            }
            "video.external" -> {
                observableUpdateExternalCoverSelected()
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

                        }
                    ).addTo(compositeDisposable)
            }
        }
    }

    /**
     * Trims the image list before a new cover is inserted at index 1, removing the entry at index
     * 1 once the list exceeds the limit for the type: 3 for external videos, 5 for
     * image_video_list of "video.video", 2 otherwise. Example for an external video: [upload, A,
     * B, default] has size 4 > 3, so A is removed, and the following insert gives [upload, new, B,
     * default]. A null list counts as size 0, so nothing is removed.
     */
    override fun addImageCoverToList() {
        when (viewModel.contentType) {
            "video.external" -> {
                if (viewModel.contentDetail?.imageList?.size ?: 0 > 3) {
                    viewModel.contentDetail?.imageList?.removeAt(1)
                }
            }
            "video.video" -> {
                if (viewModel.contentDetail?.image_video_list?.size ?: 0 > 5) {
                    viewModel.contentDetail?.image_video_list?.removeAt(1)
                }
            }
            else -> {
                if (viewModel.contentDetail?.imageList?.size ?: 0 > 2) {
                    viewModel.contentDetail?.imageList?.removeAt(1)
                }
            }
        }

    }

    private fun observableGetDocumentDetail(): Observable<List<UgcMainResponse>> {
        // documentId is sent as text, while the match below compares response ids with the numeric
        // contentId.
        val request = MaterialDocumentDetailUseCase.Request(documentId = viewModel.contentId.toString())
        // The result is observed on the main thread before doOnNext, so the view model and view
        // changes below run on the main thread.
        return documentDetail
            .execute(request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { responses ->
                responses.firstOrNull { it.id == viewModel.contentId }?.let {
                    viewModel.contentDetail = it
                    // Must run after contentDetail is replaced, since it edits the newly loaded
                    // list.
                    addItemDocumentUploadCoverDefault()
                    setCoverImage(viewModel.contentDetail?.image)
                    view.displayMaterialDetail()
                }
            }
            .doOnError {
                Logger.d("")
            }
    }

    /**
     * Uploads viewModel.imageForUpdateCover as a new cover for the document.
     */
    private fun observableUpdateDocumentCover(): Observable<UgcMainResponse> {
        val request = MaterialDocumentUpdateCoverUseCase.Request(
            documentId = viewModel.contentId,
            image = viewModel.imageForUpdateCover
        )
        return documentUpdateCover
            .execute(request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                viewModel.isChangeCover = true
                // map is used here only for its side effect of clearing every isCover flag before
                // the new entry is marked.
                viewModel.contentDetail?.imageList?.map { it.isCover = false }
                // Keeps at most one uploaded image between the upload entry and the default entry:
                // [upload, old, default] has size 3 > 2, so old is removed before the new one is
                // inserted, leaving size 3.
                if (viewModel.contentDetail?.imageList?.size ?: 0 > 2) {
                    viewModel.contentDetail?.imageList?.removeAt(1)
                }
                // Index 1 puts the new cover right after the upload entry at index 0; the response
                // image goes into default and is also stored as the current cover.
                viewModel.contentDetail?.imageList?.add(
                    1,
                    UgcMainResponse.ImageVideoList(
                        id = it.id,
                        default = it.image,
                        isCover = true
                    )
                )
                setCoverImage(it.image)
                view.displayMaterialDetail()
            }
            .doOnError {
                Logger.d("")
            }
    }

    private fun observableUpdateDocumentCoverSelected(): Observable<UgcMainResponse> {
        // With no selection, 0 is sent as imageId, the same id that is given to the appended
        // default-image entry.
        val request = MaterialDocumentUpdateImageSelectedUseCase.Request(
            documentId = viewModel.contentId,
            imageId = viewModel.coverSelected?.id ?: 0
        )
        return documentUpdateImageCoverSelected
            .execute(request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                onUpdateCoverSelectedSuccess()
            }
            .doOnError {
                Logger.d("")
            }
    }

    /**
     * Returns contentDetail.uuid only when the selection has no id (no selection, or an entry with
     * a null id), otherwise null, so the external request carries either imageId or youtubeId but
     * not both, unless contentDetail is null.
     */
    private fun getYoutubeId(): String? {
        if (viewModel.coverSelected?.id == null) {
            viewModel.contentDetail?.let {
                return it.uuid
            }
        }
        return null
    }

    private fun observableGetExternalDetail(): Observable<UgcMainResponse> {
        val request = RequestMaterialExternalVideoUseCase.Request(videoId = viewModel.contentId)
        return videoDetail
            .execute(request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                // Unlike the document branch, the single response becomes contentDetail directly,
                // without matching its id.
                viewModel.contentDetail = it
                addItemDocumentUploadCoverDefault()
                setCoverImage(viewModel.contentDetail?.image)
                view.displayMaterialDetail()
            }
            .doOnError {
                Logger.d("")
            }
    }

    private fun observableUpdateExternalCover(): Observable<UgcMainResponse> {
        val request = MaterialExternalUpdateCoverUseCase.Request(
            videoId = viewModel.contentId,
            image = viewModel.imageForUpdateCover
        )
        return externalVideoUpdateCover
            .execute(request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                viewModel.isChangeCover = true
                viewModel.contentDetail?.imageList?.map { it.isCover = false }
                // On this path contentType is "video.external", so the size limit of 3 applies
                // before the insert at index 1.
                addImageCoverToList()
                viewModel.contentDetail?.imageList?.add(
                    1,
                    UgcMainResponse.ImageVideoList(
                        id = it.id,
                        default = it.image,
                        isCover = true
                    )
                )
                setCoverImage(it.image)
                view.displayMaterialDetail()
            }
            .doOnError {
                Logger.d("")
            }
    }

    private fun observableUpdateExternalCoverSelected(): Observable<UgcMainResponse> {
        val request = MaterialExternalUpdateImageSelectedUseCase.Request(
            videoId = viewModel.contentId,
            imageId = viewModel.coverSelected?.id,
            youtubeId = getYoutubeId()
        )
        return externalVideoUpdateImageCoverSelected
            .execute(request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                onUpdateCoverSelectedSuccess()
            }
            .doOnError {
                Logger.d("")
            }
    }

    /**
     * Shared by both selection paths after a successful request. All flags are cleared, then the
     * entry equal to coverSelected is marked and its image becomes the cover; if no entry is
     * equal, none stays marked and imgCover keeps its previous value, but the view is still
     * redrawn.
     */
    private fun onUpdateCoverSelectedSuccess() {
        viewModel.isChangeCover = true
        viewModel.contentDetail?.imageList?.map { it.isCover = false }
        viewModel.contentDetail?.imageList?.firstOrNull { it == viewModel.coverSelected }
            ?.let {
                it.isCover = true
                setCoverImage(it.image)
            }
        view.displayMaterialDetail()
    }


    // Adds the "upload cover" entry at the front and the default image at the end of the list
    private fun addItemDocumentUploadCoverDefault() {
        // Index 0 keeps the upload entry first, which is why new covers are inserted at index 1
        // and trimming removes index 1.
        viewModel.contentDetail?.imageList?.add(
            0,
            UgcMainResponse.ImageVideoList(
                id = viewModel.coverUploadDefaultId,
                image = viewModel.uploadCoverString,
                default = "",
                isCover = false
            )
        )
        // Size is read after the upload entry was added, so size 1 means the loaded list was
        // empty. The default entry becomes cover in that case or when no loaded entry is flagged
        // isCover; for example [upload] becomes [upload, default (cover)].
        viewModel.contentDetail?.imageList?.add(
            UgcMainResponse.ImageVideoList(
                id = 0,
                default = viewModel.contentDetail?.default_image,
                isCover = viewModel.contentDetail?.imageList?.size == 1
                        || (viewModel.contentDetail?.imageList?.filter { it.isCover == true }?.size ?: 0) == 0
            )
        )
    }

    /**
     * A null image is stored as an empty string, so imgCover never holds null.
     */
    override fun setCoverImage(image: String?) {
        viewModel.imgCover = image ?: ""
    }
}
