/*
 * Loads the detail of one material slot, downloads the file at its URL and saves it under the
 * public Downloads folder, while a dialog in the view shows progress. Each call* method fetches a
 * slot detail and routes codes in the ServiceResult.error range to the view. On success it stores
 * the Content in mContent and chains the storage download. The response then goes to savetoDisk,
 * which runs saveToDiskRx on the io scheduler and reports the saved File only when
 * downloadCompleted was set. setDataManager and attachView must run before any call* method,
 * because the fields they fill are lateinit.
 */
package com.talsazo.hrd.ui.main.content.minor.material.activity.type.file

import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import com.talsazo.core.utils.extension.getMimeTypeFormName
import com.talsazo.core.utils.extension.getRealPathFromURI
import com.talsazo.hrd.custom.dialog.custom.DialogDownloadingCustom
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.material.Content
import com.talsazo.hrd.data.remote.ServiceResult
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import okhttp3.ResponseBody
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import retrofit2.Response
import storage.StorageApi

/**
 * Acts as the download dialog's click listener, so a cancel tap can stop the save that is running.
 */
class MaterialFilePresenter : KoinComponent, DialogDownloadingCustom.ClickListener {
    private lateinit var mDataManager: DataManager
    private lateinit var mvpView: MaterialFileView
    private val storageRepository by inject<StorageApi>()
    private lateinit var mContent: Content
    private val mCompositeDisposable = CompositeDisposable()
    private lateinit var file: File
    private var fileInputStream: InputStream? = null
    private var fileOutputStream: FileOutputStream? = null
    /**
     * Only saveToDiskRx sets this to true, on an io thread; savetoDisk reads it and resets it to
     * false on the main thread after the File is emitted.
     */
    private var downloadCompleted: Boolean = false
    private lateinit var context: Context
    private var dialog: DialogDownloadingCustom? = null
    /**
     * Holds only the most recent save subscription, so cancelling stops the current save without
     * disposing the other requests in the composite.
     */
    private var saveDisposable: Disposable? = null

    fun setDataManager(mDataManager: DataManager){
        this.mDataManager = mDataManager
    }
    fun attachView(mvpView: MaterialFileView, context: Context) {
        this.mvpView = mvpView
        this.context = context
    }
    fun addDisposable(dis: Disposable) {
        mCompositeDisposable.add(dis)
    }
    fun detachView() {
        if (! mCompositeDisposable.isDisposed) {
            // clear() disposes the current subscriptions but leaves the container usable, so later
            // call* methods can still add to it.
            mCompositeDisposable.clear()
        }
    }
    fun callFileCourse(courseId: Int, slotId: Int) {
        val helpRequest = mDataManager.callCourseSlotDetail(courseId, slotId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .flatMap {
                // Codes inside the ServiceResult.error range are reported to the view and end the
                // request without reading the body.
                if (it.code() in ServiceResult.error.first..ServiceResult.error.last) {
                    mvpView.showRequestNotSuccess(it.code())
                    // A Single that never emits fires neither the success nor the error callback
                    // below, so the chain stays idle until detachView clears it.
                    return@flatMap Single.never()
                }
                // A null body throws here inside flatMap, and that exception arrives in the error
                // callback as showError.
                mContent = it.body()!!
                return@flatMap storageRepository.callDownloadFile(mContent.url!!).subscribeOn(Schedulers.io())
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe( { response ->
                mvpView.setDialogDownload()
                downloadCompleted = false
                // Starts a second subscription for writing the file, so the network chain above
                // finishes as soon as this callback returns.
                savetoDisk(response!!, mContent.name!!)
            }, { e ->
                mvpView.showError(e)
            })
        addDisposable(helpRequest)
    }

    fun callFileLearningPathCourse(
        learningPathId: Int,
        learningPathSectionId: Int,
        courseId: Int,
        slotId: Int
    ) {
        val helpRequest = mDataManager.callLearningPathSectionCourseSlotDetail(learningPathId, learningPathSectionId, courseId, slotId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .flatMap {
                if (it.code() in ServiceResult.error.first..ServiceResult.error.last) {
                    mvpView.showRequestNotSuccess(it.code())
                    return@flatMap Single.never()
                }
                mContent = it.body()!!
                return@flatMap storageRepository.callDownloadFile(mContent.url!!).subscribeOn(Schedulers.io())
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe( { response ->
                mvpView.setDialogDownload()
                downloadCompleted = false
                savetoDisk(response!!, mContent.name!!)
            }, { e ->
                mvpView.showError(e)
            })
        addDisposable(helpRequest)
    }

    fun callFileOnboardCourse(onboardId: Int, onboardSectionId: Int, courseId: Int, slotId: Int) {
        val helpRequest = mDataManager.callOnboardSectionCourseSlotDetail(onboardId, onboardSectionId, courseId, slotId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .flatMap {
                if (it.code() in ServiceResult.error.first..ServiceResult.error.last) {
                    mvpView.showRequestNotSuccess(it.code())
                    return@flatMap Single.never()
                }
                mContent = it.body()!!
                return@flatMap storageRepository.callDownloadFile(mContent.url!!).subscribeOn(Schedulers.io())
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe( { response ->
                mvpView.setDialogDownload()
                downloadCompleted = false
                savetoDisk(response!!, mContent.name!!)
            }, { e ->
                mvpView.showError(e)
            })
        addDisposable(helpRequest)
    }

    fun callFileClasses(classesId: Int, slotId: Int, isFromSchedule: Boolean, learningPathId: Int, learningPathSectionId: Int) {
        // The schedule-specific endpoint is used only when both learning-path ids are non-zero;
        // for example, isFromSchedule true with learningPathId 0 falls back to
        // callClassesSlotDetail.
        val helpRequest = (if (isFromSchedule && learningPathId != 0 && learningPathSectionId != 0) {
            mDataManager.callLearningPathScheduleSectionClassesSlotDetail(
                learningPathId,
                learningPathSectionId,
                classesId,
                slotId
            )
        } else {
            mDataManager.callClassesSlotDetail(classesId, slotId)
        })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .flatMap {
                if (it.code() in ServiceResult.error.first..ServiceResult.error.last) {
                    mvpView.showRequestNotSuccess(it.code())
                    return@flatMap Single.never()
                }
                mContent = it.body()!!
                return@flatMap storageRepository.callDownloadFile(mContent.url!!).subscribeOn(Schedulers.io())
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe( { response ->
                mvpView.setDialogDownload()
                downloadCompleted = false
                savetoDisk(response!!, mContent.name!!)
            }, { e ->
                mvpView.showError(e)
            })
        addDisposable(helpRequest)
    }

    fun getFileInputStream(): InputStream? {
        return fileInputStream
    }

    /**
     * Returns only what setFileOutputStream stored; saveToDiskRx writes through its own local
     * stream of the same name and never assigns this field.
     */
    fun getFileOutputStream(): FileOutputStream? {
        return fileOutputStream
    }

    fun setFileInputStream(fileInputStream: InputStream?) {
        this.fileInputStream = fileInputStream
    }

    fun setFileOutputStream(fileOutputStream: FileOutputStream?) {
        this.fileOutputStream = fileOutputStream
    }

    /**
     * Emits a File for the saved location, or an error when the body is null, the target cannot be
     * created or an IOException occurs while writing.
     */
    fun saveToDiskRx(response: Response<ResponseBody>, fileName: String): Single<File> {
        return Single.create { emitter ->
            try {
                val body = response.body()
                if (body == null) {
                    emitter.onError(NullPointerException("Response body is null"))
                    return@create
                }
                var uri: Uri?

                // API 29+ stores through MediaStore, older versions point straight at the public Downloads folder
                uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    val contentValues = ContentValues().apply {
                        put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
                        put(MediaStore.MediaColumns.MIME_TYPE, fileName.getMimeTypeFormName())
                        put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS)
                    }
                    // insert can return null, and that case ends in the "Failed to create file"
                    // error further down.
                    context.contentResolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, contentValues)
                } else {
                    val downloadsFolder = Environment.getExternalStoragePublicDirectory(
                        Environment.DIRECTORY_DOWNLOADS
                    )
                    val file = File(downloadsFolder, fileName)
                    // Resolving both paths rejects names that leave the Downloads folder; for
                    // example "../x.pdf" resolves outside it and throws before any bytes are
                    // written.
                    if (!file.canonicalPath.startsWith(downloadsFolder.canonicalPath + File.separator)) {
                        throw IOException("Invalid file name")
                    }
                    Uri.fromFile(file)
                }

                uri?.let { fileUri ->
                    val fileOutputStream: OutputStream? = context.contentResolver.openOutputStream(fileUri)
                    fileOutputStream.use { outputStream ->
                        val data = ByteArray(8192)
                        var count: Int
                        var progress = 0
                        var downloadedBytes: Long = 0
                        var iterator = 1
                        val startTime = System.currentTimeMillis()
                        val totalBytes = body.contentLength()

                        body.byteStream().use { inputStream ->
                            while ((inputStream.read(data).also { count = it }) != -1) {
                                // A dispose from the cancel button is noticed here at the next
                                // chunk, and the use blocks then close both streams.
                                if (emitter.isDisposed) break
                                outputStream?.write(data, 0, count)
                                downloadedBytes += count
                                // For example, 4096 bytes read of 8192 gives 409600 / 8192 = 50;
                                // when the length is unknown (-1 or 0) the value stays 0.
                                progress = if (totalBytes > 0) ((downloadedBytes * 100) / totalBytes).toInt() else 0
                                val currentTime = System.currentTimeMillis()
                                val timeTaken = currentTime - startTime
                                // progress is a var captured by reference, so this val keeps the
                                // value of this chunk for the posted lambda.
                                val current = progress
                                // Each time the elapsed time passes another whole second (1000,
                                // 2000, ... ms), one more update is posted and the threshold moves
                                // up by a second.
                                if (timeTaken > 1000 * iterator) {
                                    AndroidSchedulers.mainThread().scheduleDirect { mvpView.setProgress(current) }
                                    iterator++
                                }
                                // An update is also posted after every chunk, independent of the
                                // one-second check.
                                AndroidSchedulers.mainThread().scheduleDirect { mvpView.setProgress(current) }
                                downloadCompleted = false
                            }
                        }

                        // Completion is flagged when the integer percentage reaches exactly 100,
                        // or when a body of unknown length has been read to its end; savetoDisk
                        // tells the view about the finished file only when this flag is set.
                        if (progress == 100 || (totalBytes <= 0 && !emitter.isDisposed)) {
                            // This also runs for a body of unknown length, so the dialog shows 100
                            // even though the loop reported 0 throughout.
                            AndroidSchedulers.mainThread().scheduleDirect { mvpView.setProgress(100) }
                            downloadCompleted = true
                        }
                        // A File is built from the path the extension resolves for the uri; it is
                        // emitted even when the loop was cancelled early.
                        val realPath = fileUri.getRealPathFromURI(context)
                        val file = File(realPath)
                        emitter.onSuccess(file)
                    }
                } ?: run {
                    // Reached only when MediaStore insert returned no uri.
                    emitter.onError(IOException("Failed to create file"))
                }
            } catch (e: IOException) {
                e.printStackTrace()
                // Only IOException is caught here.
                emitter.onError(e)
            }
        }
    }

    /**
     * Bridges the raw response to the view: dismisses the dialog on success and hides loading and
     * shows the error on failure.
     */
    private fun savetoDisk(response: Response<ResponseBody>, filename: String) {
        val disposable = saveToDiskRx(response, filename)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe( { file ->
                this.file = file
                mvpView.dismissDialog()
                // A cancelled or incomplete save still dismisses the dialog but skips the
                // completion callback, and the flag is reset so a later download starts clean.
                if (this.downloadCompleted) {
                    this.downloadCompleted = false
                    mvpView.setDownloadedFileCompleted(this.file)
                }
            }, { e ->
                mvpView.hideLoading()
                mvpView.showError(e)
            })
        // The same disposable is kept both here and in the composite, so either a cancel or
        // detachView can stop it.
        saveDisposable = disposable
        addDisposable(disposable)
    }

    /**
     * Clears the flag first so a File emitted during disposal is not reported as complete.
     * Disposing stops the copy loop at its next chunk. The stream flushed and closed here is the
     * one passed to setFileOutputStream, if any.
     */
    override fun onDialogCancelDownloadButtonClicked() {
        this.downloadCompleted = false
        saveDisposable?.dispose()
        fileOutputStream?.flush()
        fileOutputStream?.close()
    }
}
