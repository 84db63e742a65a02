/*
 * Runs the network steps for creating user-made audio and video material: fetching a record,
 * uploading a file chunk by chunk, polling until processing reports done, and setting its cover
 * image. Every request goes through DataManager on the io scheduler, and results are handled on
 * the Android main thread. Each subscription, including poll timers, is registered with
 * addDisposable, so disposing the base contract stops loops still in progress. The chunk loops
 * call themselves with index + 1 after each success. After the last chunk they hand off to status
 * polling, which ends in setUploadSuccess on the view. Every view call uses mvpView?., so results
 * that arrive after the view is detached do nothing.
 */
package com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.ugc

import com.talsazo.hrd.base.mvp.BaseContract
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.request.UploadUgcImageAudioSelectRequest
import com.talsazo.hrd.data.model.request.UploadUgcImageSelectRequest
import com.talsazo.hrd.data.model.request.UploadUgcImageUploadRequest
import com.talsazo.hrd.data.model.response.success.flashcard.UgcMainResponse
import com.talsazo.hrd.data.remote.ServiceResult
import com.talsazo.storage.domain.UploadFileRouterUseCase
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.util.concurrent.TimeUnit
import kotlin.math.ceil
import logging2.Logger
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * DataManager comes in through the constructor, while the upload use case is resolved through
 * Koin's inject delegate, which looks it up lazily on first access.
 */
class UGCMaterialCreatePresenter(val mDataManager: DataManager): BaseContract<UGCMaterialCreateView>(),KoinComponent {
    private val uploadFileUseCase: UploadFileRouterUseCase by inject()

    override fun attachView(mvpView: UGCMaterialCreateView) {
        super.attachView(mvpView)
    }

    fun setToolBar() {
        mvpView?.setToolBar()
    }

    fun setViewColor() {
        mvpView?.setViewColor(mDataManager)
    }

    /**
     * Turns a plain value into a form part with the multipart/form-data media type; both chunk
     * loops wrap every resumable field value this way.
     */
    fun createRequestBody(s: String): RequestBody {
        return s.toRequestBody("multipart/form-data".toMediaTypeOrNull())
    }

    fun callAudioId(contentId: Int, callSuccess: (UgcMainResponse) -> Unit) {
        // Fetches one audio record and passes its body to callSuccess. A code in neither
        // ServiceResult range only hides loading, and the non-null assertion throws if a success
        // response has no body.
        mvpView?.showLoading()
        checkViewAttached()
        addDisposable(mDataManager.callAudioUGC(contentId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    mvpView?.hideLoading()
                    when(it.code()) {
                        in ServiceResult.success-> callSuccess.invoke(it.body()!!)
                        in ServiceResult.error-> mvpView?.showRequestNotSuccess(it.code())
                    }
                }, {
                    mvpView?.hideLoading()
                    mvpView?.showError(it)
                }))
    }

    /**
     * Same flow as callAudioId, but reads through callVideoUGC, so the caller gets the video
     * record.
     */
    fun callVideoId(contentId: Int, callSuccess: (UgcMainResponse) -> Unit) {
        mvpView?.showLoading()
        checkViewAttached()
        addDisposable(mDataManager.callVideoUGC(contentId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    mvpView?.hideLoading()
                    when(it.code()) {
                        in ServiceResult.success-> callSuccess.invoke(it.body()!!)
                        in ServiceResult.error-> mvpView?.showRequestNotSuccess(it.code())
                    }
                }, {
                    mvpView?.hideLoading()
                    mvpView?.showError(it)
                }))
    }

    /**
     * Polls the audio record until its uploadStatus is 3, then hands the body to setUploadSuccess.
     * Every round shows loading and then hides it when the response arrives.
     */
    fun callAudioIdCheckStatus(audioId: Int) {
        checkViewAttached()
        mvpView?.showLoading()
        addDisposable(mDataManager.callAudioUGC(audioId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    mvpView?.hideLoading()
                    when(it.code()) {
                        in ServiceResult.success-> {
                            // A null status counts as not finished. The retry runs one second
                            // later on the main thread, and its timer is added to the same
                            // disposables, so disposing them stops the polling.
                            if(it.body()!!.uploadStatus == null || it.body()!!.uploadStatus != 3) {
                                addDisposable(Completable.timer(1, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                                        .subscribe { callAudioIdCheckStatus(audioId) })
                            }else {
                                mvpView?.hideLoading()
                                mvpView?.setUploadSuccess(it.body()!!)
                            }
                        }

                        in ServiceResult.error-> {
                            mvpView?.hideLoading()
                            mvpView?.showRequestNotSuccess(it.code())
                        }
                    }

                }, {
                    mvpView?.hideLoading()
                    mvpView?.showError(it)
                }))
    }

    /**
     * Video form of the status poll. Its success branch does not hide loading before retrying, so
     * the indicator stays up across rounds until status 3 or an error ends it.
     */
    fun callVideoIdCheckStatus(videoId: Int) {
        checkViewAttached()
        mvpView?.showLoading()
        addDisposable(mDataManager.callVideoUGC(videoId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    when(it.code()) {
                        in ServiceResult.success-> {
                            if(it.body()!!.uploadStatus == null || it.body()!!.uploadStatus != 3) {
                                addDisposable(Completable.timer(1, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                                        .subscribe { callVideoIdCheckStatus(videoId) })
                            }else {
                                mvpView?.hideLoading()
                                mvpView?.setUploadSuccess(it.body()!!)
                            }
                        }

                        in ServiceResult.error-> {
                            mvpView?.hideLoading()
                            mvpView?.showRequestNotSuccess(it.code())
                        }
                    }

                }, {
                    mvpView?.hideLoading()
                    mvpView?.showError(it)
                }))
    }

    /**
     * Sends chunk `index` of bufferArray. A success response moves on to `index + 1`, and after the
     * last chunk it sets progress to 100 and starts status polling for videoId.
     * `index` must be below `bufferArray.size`, so an empty list throws here.
     */
    fun callUploadVideo4CheckLoop(videoId: Int,
                                  index: Int,
                                  bufferArray: ArrayList<ByteArray>,
                                  file: File) {
        checkViewAttached()
        mvpView?.showLoading()
        val chunkPart: MultipartBody.Part = MultipartBody.Part.createFormData(
                "file",
                file.name,
                bufferArray[index].toRequestBody("*/*".toMediaTypeOrNull())
        )

        // Percent of chunks done once this one lands. With 3 chunks, index 0 gives 33.33 and index
        // 1 gives 66.67, which ceil makes 34 and 67 when shown; the last chunk shows a flat 100
        // instead.
        val progress: Float = (index + 1).toFloat() / bufferArray.size.toFloat() * 100.toFloat()
        var fileUpload: HashMap<String, RequestBody> = HashMap()
        // Chunk numbers sent to the server are 1-based, so index 0 goes out as "1" and the last
        // chunk's number equals resumableTotalChunks.
        fileUpload.put("resumableChunkNumber", createRequestBody((index + 1).toString()))
        fileUpload.put("resumableChunkSize", createRequestBody("1048576"))
        fileUpload.put("resumableCurrentChunkSize", createRequestBody("1048576"))
        fileUpload.put("resumableTotalSize", createRequestBody(file.length().toString()))
        fileUpload.put("resumableType", createRequestBody("vdo/mp4"))
        // Built from file length and base name, so a 5000000-byte clip.mp4 gives "5000000-clip".
        // Every chunk of one file sends the same identifier.
        fileUpload.put("resumableIdentifier", createRequestBody("${file.length()}-${file.nameWithoutExtension}"))
        fileUpload.put("resumableFilename", createRequestBody("${file.name}"))
        fileUpload.put("resumableRelativePath", createRequestBody("${file.name}"))
        fileUpload.put("resumableTotalChunks", createRequestBody(bufferArray.size.toString()))

        // The CSRF token is read again for every chunk rather than once for the whole loop.
        addDisposable(mDataManager.callVideo4Resumable(mDataManager.getCSRFToken(), videoId, chunkPart, fileUpload)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    when(it.code()) {
                        in ServiceResult.success-> {
                            // The next chunk goes out only after this one succeeds, so chunks
                            // arrive in order. Each next call starts from a new response callback,
                            // so the call stack does not build up with the chunk count.
                            if(index + 1 < bufferArray.size) {
                                mvpView?.setProgressBar(ceil(progress).toInt())
                                callUploadVideo4CheckLoop(videoId, (index + 1), bufferArray, file)
                            } else {
                                // Loading is shown again before polling, so the indicator covers
                                // the gap between the final chunk and the status result.
                                mvpView?.setProgressBar(100)
                                mvpView?.showLoading()
                                callVideoIdCheckStatus(videoId)
                            }
                        }
                        in ServiceResult.error-> {
                            Logger.d("/api/---------------Error")
                            mvpView?.hideLoading()
                            mvpView?.showRequestNotSuccess(it.code())
                        }
                    }

                }, {
                    // When a request throws, progress still moves on and the loop carries on with
                    // the next chunk. Only a throw on the last chunk is passed to showError, and
                    // that path never starts status polling.
                    mvpView?.setProgressBar(ceil(progress).toInt())
                    if(index + 1 < bufferArray.size)callUploadVideo4CheckLoop(videoId, (index + 1), bufferArray, file)
                    mvpView?.hideLoading()
                    if(index + 1 >= bufferArray.size) mvpView?.showError(it)
                }))
    }

    /**
     * Audio form of the chunk loop. Unlike the video loop it shows no loading first.
     */
    fun callUploadAudio4CheckLoop(audioId: Int,
                                  index: Int,
                                  bufferArray: ArrayList<ByteArray>,
                                  file: File) {
        checkViewAttached()
        // Chunk part and form fields are built exactly as in the video loop; only resumableType
        // and the DataManager call differ.
        val chunkPart: MultipartBody.Part = MultipartBody.Part.createFormData(
                "file",
                file.name,
                bufferArray[index].toRequestBody("*/*".toMediaTypeOrNull())
        )

        // Same percent formula as the video loop: with 4 chunks, index 2 gives 75.0, which is
        // shown as 75.
        val progress: Float = (index + 1).toFloat() / bufferArray.size.toFloat() * 100.toFloat()
        var fileUpload: HashMap<String, RequestBody> = HashMap()
        fileUpload.put("resumableChunkNumber", createRequestBody((index + 1).toString()))
        fileUpload.put("resumableChunkSize", createRequestBody("1048576"))
        fileUpload.put("resumableCurrentChunkSize", createRequestBody("1048576"))
        fileUpload.put("resumableTotalSize", createRequestBody(file.length().toString()))
        fileUpload.put("resumableType", createRequestBody("audio/mp3"))
        fileUpload.put("resumableIdentifier", createRequestBody("${file.length()}-${file.nameWithoutExtension}"))
        fileUpload.put("resumableFilename", createRequestBody("${file.name}"))
        fileUpload.put("resumableRelativePath", createRequestBody("${file.name}"))
        fileUpload.put("resumableTotalChunks", createRequestBody(bufferArray.size.toString()))

        // Sends the chunk through callAudioResumable for audioId, again with a fresh CSRF token
        // per request.
        addDisposable(mDataManager.callAudioResumable(mDataManager.getCSRFToken(), audioId, chunkPart, fileUpload)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    when(it.code()) {
                        in ServiceResult.success-> {
                            if(index + 1 < bufferArray.size) {
                                mvpView?.setProgressBar(ceil(progress).toInt())
                                callUploadAudio4CheckLoop(audioId, (index + 1), bufferArray, file)
                            } else {
                                // hideLoading runs right after polling starts, so it can clear the
                                // loading that callAudioIdCheckStatus has just shown, before the
                                // first poll response arrives.
                                mvpView?.setProgressBar(100)
                                callAudioIdCheckStatus(audioId)
                                mvpView?.hideLoading()
                            }
                        }
                        in ServiceResult.error-> {
                            mvpView?.hideLoading()
                            mvpView?.showRequestNotSuccess(it.code())
                        }
                    }

                }, {
                    // A throw here also moves on to the next chunk. Unlike the video loop, this
                    // handler never calls showError, even on the last chunk.
                    mvpView?.setProgressBar(ceil(progress).toInt())
                    if(index + 1 < bufferArray.size)callUploadAudio4CheckLoop(audioId, (index + 1), bufferArray, file)
                    mvpView?.hideLoading()
                }))
    }

    /**
     * Sends one prebuilt part with resumable fields supplied by the caller. Only a success code
     * leads anywhere, by starting status polling for audioId. Any other code hides loading and is
     * reported.
     */
    fun callUploadAudio(audioId: Int,
                                  body: MultipartBody.Part,
                                  fileUpload: java.util.HashMap<String, RequestBody>) {
        // The caller builds the part and every resumable field, so this sends exactly what it is
        // given as a single request.
        checkViewAttached()
        mvpView?.showLoading()
        addDisposable(mDataManager.callAudioResumable(mDataManager.getCSRFToken(), audioId, body, fileUpload)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    when(it.code()) {
                        in ServiceResult.success-> {
                            // Loading stays visible here, because status polling takes over the
                            // indicator and hides it once a response arrives.
                            callAudioIdCheckStatus(audioId)
                        }
                        else -> {
                            mvpView?.hideLoading()
                            mvpView?.showRequestNotSuccess(it.code())
                        }
                    }

                }, {
                    mvpView?.hideLoading()
                    mvpView?.showError(it)
                }))
    }

    /**
     * Updates the chosen cover image for a video record. No loading is shown here, yet both
     * callbacks hide it, which clears any indicator the caller showed.
     */
    fun callUpdateImageSelect(
            videoId: Int,
            body: UploadUgcImageSelectRequest,
            callSuccess: (UgcMainResponse) -> Unit) {
        checkViewAttached()
        addDisposable(mDataManager.callUpdateImageSelect(mDataManager.getCSRFToken(), videoId, body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    mvpView?.hideLoading()
                    // Success hands the new record to callSuccess, and an error code goes to
                    // showRequestNotSuccess. A code outside both ranges ends with loading hidden
                    // and nothing else.
                    when(it.code()) {
                        in ServiceResult.success-> {
                            callSuccess.invoke(it.body()!!)
                        }
                        in ServiceResult.error-> {
                            mvpView?.showRequestNotSuccess(it.code())
                        }
                    }
                }, {
                    mvpView?.hideLoading()
                    mvpView?.showError(it)
                }))
    }

    /**
     * Audio form of callUpdateImageSelect. It takes the audio request type and calls
     * callUpdateImageSelectAudio, with the same handling of codes and errors.
     */
    fun callUpdateImageSelectAudio(audioId: Int, body: UploadUgcImageAudioSelectRequest, callSuccess: (UgcMainResponse) -> Unit) {
        checkViewAttached()
        addDisposable(mDataManager.callUpdateImageSelectAudio(mDataManager.getCSRFToken(), audioId, body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    mvpView?.hideLoading()
                    when(it.code()) {
                        in ServiceResult.success-> {
                            callSuccess.invoke(it.body()!!)
                        }
                        in ServiceResult.error-> {
                            mvpView?.showRequestNotSuccess(it.code())
                        }
                    }
                }, {
                    mvpView?.hideLoading()
                    mvpView?.showError(it)
                }))
    }

    /**
     * Sends an uploaded cover image for a video record. Like the select calls, it leaves showing
     * loading to the caller and hides it in both callbacks.
     */
    fun callUpdateImageUpload(
            videoId: Int,
            body: UploadUgcImageUploadRequest,
            callSuccess: (UgcMainResponse) -> Unit) {
        checkViewAttached()
        addDisposable(mDataManager.callUpdateImageUpload(mDataManager.getCSRFToken(), videoId, body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    mvpView?.hideLoading()
                    // As in the other update calls, body!! throws inside the success branch if a
                    // success code comes with an empty body.
                    when(it.code()) {
                        in ServiceResult.success-> {
                            callSuccess.invoke(it.body()!!)
                        }
                        in ServiceResult.error-> {
                            mvpView?.showRequestNotSuccess(it.code())
                        }
                    }
                }, {
                    mvpView?.hideLoading()
                    mvpView?.showError(it)
                }))
    }

    /**
     * Audio form of the image upload. Unlike the three other update calls, it shows loading itself
     * before sending the request.
     */
    fun callUpdateImageUploadAudio(audioId: Int, body: UploadUgcImageUploadRequest, callSuccess: (UgcMainResponse) -> Unit) {
        mvpView?.showLoading()
        checkViewAttached()
        addDisposable(mDataManager.callUpdateImageUploadAudio(mDataManager.getCSRFToken(), audioId, body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    mvpView?.hideLoading()
                    // The result is handled the same way as in callUpdateImageUpload: callSuccess
                    // on success, showRequestNotSuccess on an error code, showError on a thrown
                    // failure.
                    when(it.code()) {
                        in ServiceResult.success-> {
                            callSuccess.invoke(it.body()!!)
                        }
                        in ServiceResult.error-> {
                            mvpView?.showRequestNotSuccess(it.code())
                        }
                    }
                }, {
                    mvpView?.hideLoading()
                    mvpView?.showError(it)
                }))
    }
}
