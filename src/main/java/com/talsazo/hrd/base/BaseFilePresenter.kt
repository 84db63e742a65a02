/*
 * Copies an HTTP response body into the public Downloads folder, showing percent progress in a
 * download dialog whose cancel button can stop the copy. attachView must run, and dialog must be
 * assigned, before saveToDiskRx runs, because those lateinit properties are read inside it.
 * savetoDisk runs saveToDiskRx on the io scheduler and handles its result on the main thread,
 * keeping the subscription in the composite that detachView clears. The isCancel and
 * downloadCompleted flags are shared by the copy loop, the cancel callback and the success
 * handler. writeResponseBodyToDisk is a separate blocking copy with no progress that reports
 * success as a Boolean.
 */
package com.talsazo.hrd.base

import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore

import androidx.fragment.app.FragmentManager

import com.talsazo.core.utils.extension.getMimeTypeFormName
import com.talsazo.core.utils.extension.getRealPathFromURI
import com.talsazo.hrd.custom.dialog.custom.DialogDownloadingCustom
import com.talsazo.hrd.data.DataManager

import io.reactivex.Single
import io.reactivex.SingleEmitter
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

import retrofit2.Response

open class BaseFilePresenter: DialogDownloadingCustom.ClickListener{
    protected lateinit var context: Context
    protected lateinit var mvpView: BaseFileView
    protected lateinit var file: File
    lateinit var fragmentManager: FragmentManager
    protected lateinit var dialog: DialogDownloadingCustom
    /**
     * clear() disposes the tracked subscriptions but leaves the container usable, so the presenter
     * can be attached and used again after detachView.
     */
    protected val mCompositeDisposable = CompositeDisposable()
    protected lateinit var mDataManager: DataManager
    /**
     * Set true only by saveToDiskRx when the copy finishes, and reset by the success handler in
     * savetoDisk once the file has been reported.
     */
    protected var downloadCompleted: Boolean =false

    var isCancel = false
    var fileOutputStream : FileOutputStream? = null
    var fileInputStream : InputStream? = null

    fun addDisposable(disposable: Disposable){
        mCompositeDisposable.add(disposable)
    }

    fun attachView(
        mvpView: BaseFileView,
        context: Context,
        fragmentManager: FragmentManager
    ){
        this.mvpView = mvpView
        this.context = context
        this.fragmentManager = fragmentManager
    }

    fun detachView(){
        if (!mCompositeDisposable.isDisposed) {
            mCompositeDisposable.clear()
        }
    }

    /**
     * Setting isCancel ends the copy loop before its next chunk, and clearing downloadCompleted
     * keeps the success handler from reporting the file.
     */
    override fun onDialogCancelDownloadButtonClicked() {
        isCancel = true
        downloadCompleted = false
        fileOutputStream?.flush()
        fileOutputStream?.close()
    }

    /**
     * Fails with NullPointerException when the body is null, and with IOException when no
     * destination URI is created or reading or writing fails.
     */
    fun saveToDiskRx(response: Response<ResponseBody>, fileName: String): Single<File> {
        return Single.create { emitter: SingleEmitter<File> ->
            try {
                // Resets the flag so a cancel from an earlier download does not stop this one at
                // once.
                isCancel = false
                val body = response.body()
                if (body == null) {
                    emitter.onError(NullPointerException("Response body is null"))
                    return@create
                }
                var uri: Uri? = null
                // From Android 10 (API 29) on, a Downloads row is inserted through MediaStore with
                // name, MIME type and relative path; older versions use a plain file URI in the
                // public Downloads directory.
                if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.Q) {
                    val contentValues = ContentValues().apply {
                        put(MediaStore.Downloads.DISPLAY_NAME, fileName)
                        put(MediaStore.Downloads.MIME_TYPE, fileName.getMimeTypeFormName())
                        put(MediaStore.Downloads.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS)
                    }
                    uri = context.contentResolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, contentValues)
                }else {
                    val path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                    uri = Uri.fromFile(File(path, fileName))
                }

                if (uri == null) {
                    emitter.onError(IOException("Failed to create file"))
                    return@create
                }

                var fileOutputStream = context.contentResolver.openOutputStream(uri)
                fileOutputStream.use {
                    val fileReader = ByteArray(8192)

                    var lastTime: Long = System.currentTimeMillis()
                    var progress = 0
                    var pos: Long = 1
                    // OkHttp returns -1 when the length is unknown, which is why progress falls
                    // back to 0 below.
                    var fileSize = body.contentLength()
                    var countReadByte: Long = 0

                    val inputStream = body.byteStream()
                    inputStream.use {
                        var read = inputStream.read(fileReader)

                        // Cancellation is checked only between chunks, so at most one more 8 KB
                        // chunk is written after the cancel button is pressed.
                        while (read != -1 && !isCancel) {
                            fileOutputStream?.write(fileReader, 0, read)
                            countReadByte += (read)
                            // The division is done on Long values, so 100 * bytes does not
                            // overflow for large files; for example 1,000,000 of 2,000,000 bytes
                            // gives 50. Integer division rounds down, so 100 is reached only when
                            // every byte has been read.
                            progress = if (fileSize > 0) ((100 * (countReadByte)) / fileSize).toInt() else 0

                            val curTime = System.currentTimeMillis()
                            // pos counts whole seconds: at 1.2 s with pos 1 the dialog is updated
                            // and pos becomes 2, so the next update here waits until 2 s have
                            // passed.
                            if (curTime - lastTime > pos * 1000) {
                                dialog.setProgress(progress)
                                pos++
                            }

                            dialog.setProgress(progress)
                            downloadCompleted = false

                            read = inputStream.read(fileReader)
                        }
                    }
                    // Completion is flagged when the computed percentage is exactly 100, or when
                    // the length is unknown and the copy ran to the end.
                    // Otherwise savetoDisk dismisses the dialog without reporting the file.
                    if (progress == 100 || (fileSize <= 0 && !isCancel)) {
                        dialog.setProgress(100)
                        downloadCompleted = true
                    }

                    var filePath = uri.getRealPathFromURI(context)
                    val file = File(filePath)
                    // Success is also emitted after a cancel, carrying the partly written file.
                    emitter.onSuccess(file)
                }
            }catch (e : IOException){
                e.printStackTrace()
                emitter.onError(e)
            }
        }
    }

    protected fun savetoDisk(response: Response<ResponseBody>, fileName: String) {
        val single = saveToDiskRx(response, fileName)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

        // The dialog is dismissed on every success, but the file is passed to the view only when
        // the copy was flagged as complete.
        val disposable = single.subscribe({
            dialog.dismiss()
            if (downloadCompleted) {
                downloadCompleted = false
                mvpView?.setDownloadedFileCompleted(it)
            }

        }, {
            mvpView?.hideLoading()
            mvpView?.showError(it)
        })

        addDisposable(disposable)
    }
    fun setDataManager(mDataManager: DataManager){
        this.mDataManager = mDataManager
    }

    /**
     * Runs on the calling thread and writes straight to the public Downloads path through File, in
     * 4 KB chunks, with no progress or cancel. Any IOException while opening or copying gives
     * false.
     */
    fun writeResponseBodyToDisk(body: ResponseBody, fileName: String): Boolean {
        try {
            val downloadFile = File(
                Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_DOWNLOADS
                ).absoluteFile, fileName
            )

            var inputStream: InputStream? = null
            var outputStream: OutputStream? = null
            try {
                val fileSize = body.contentLength()

                inputStream = body.byteStream()
                outputStream = FileOutputStream(downloadFile)

                val data = ByteArray(4096)
                while (true) {
                    val read = inputStream.read(data)
                    if (read == -1) break
                    outputStream.write(data, 0, read)
                }
                outputStream.flush()

                return true
            } catch (e: IOException) {
                return false
            } finally {
                // The finally block closes both streams on success and on failure alike, including
                // when the method returns true.
                inputStream?.close()
                outputStream?.close()
            }
        } catch (e: IOException) {
            return false
        }

    }
}
