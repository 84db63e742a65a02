/*
 * Downloads one attachment by holding the identifiers for a single pending file and starting the
 * presenter request that matches the type given to onCreate. onCreate must run first, because it
 * stores the activity, fragment and lifecycle, registers this object as a lifecycle observer, and
 * creates and attaches the presenter. setFile then records the ids and, when the network check
 * passes, either asks for storage permission with request code 9 or starts the download at once.
 * If permission is requested, the host must forward the result to onRequestPermissionsResult,
 * which retries using the values setFile stored.
 */
package com.talsazo.hrd.ui.main.content.minor.attachment

import android.annotation.SuppressLint
import android.app.Activity
import android.content.pm.PackageManager
import android.os.Build
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import app.content.PermissionHelper
import com.talsazo.hrd.base.BaseFileListener
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.util.NetWorkUtils

class DownloadFileListener(mDataManagers: DataManager) : BaseFileListener(mDataManagers) {

    /**
     * Set only in onCreate; the default 0 matches none of the companion constants, so
     * callFileDownload starts nothing before onCreate.
     */
    private var type: Int = 0
    private var uploadId = 0
    private var publicLearningId = 0
    private var urlFile = ""
    private var fileName = ""
    private var downloadId = 0
    private var contentId = 0
    /**
     * Reading this before onCreate, for example through onDestroy, throws
     * UninitializedPropertyAccessException.
     */
    lateinit var presenter: DownloadFilePresenter

    @SuppressLint("NewApi")
    fun setFile(uploadId: Int = 0, fileName: String, publicLearningId: Int = 0, urlFile: String = "", downloadId: Int = 0, contentId: Int = 0) {
        this.uploadId = uploadId
        this.fileName = fileName
        this.publicLearningId = publicLearningId
        this.urlFile = urlFile
        this.downloadId = downloadId
        this.contentId = contentId
        if (NetWorkUtils.isNetworkAvailable(activity, true, mDataManager)) {
            if (!PermissionHelper.isHaveExternalStoragePermission(activity)) {
                // From API 33 (TIRAMISU) on, the download starts without a storage permission
                // request.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                    // Requesting through the fragment sends the result to the fragment's own
                    // callback, which has to pass it on to onRequestPermissionsResult here.
                    if (fragment != null) {
                        fragment?.requestPermissions(PermissionHelper.storagePermissions(), 9)
                    } else {
                        activity?.requestPermissions(PermissionHelper.storagePermissions(), 9)
                    }
                } else {
                    this.callFileDownload()
                }
            } else {
                this.callFileDownload()
            }
        }
    }

    /**
     * Only the public-learning branch checks its id: with publicLearningId 0 it silently does
     * nothing, while the other branches send whatever ids were stored.
     */
    private fun callFileDownload() {
        when (this.type) {
            TYPE_PUBLIC_LEARNING -> {
                if (publicLearningId != 0) {
                    presenter.callPublicLearningDownloadFile(this.publicLearningId, this.uploadId, this.fileName)
                }
            }
            TYPE_DOWNLOAD_FILE -> {
                presenter.callDownloadFile(this.urlFile, this.fileName)
            }
            TYPE_DOWNLOAD_REQUEST_FORM_TYPE_UPLOAD -> {
                presenter.callRequestFormDownload(this.downloadId, this.fileName)
            }
            TYPE_DOWNLOAD_CONTENT_REQUEST_REPORT -> {
                presenter.callContentRequestReport(this.contentId, this.fileName)
            }
            TYPE_DOWNLOAD_CONTENT_MEMO_REPORT -> {
                presenter.callContentMemoReport(this.contentId, this.fileName)
            }
        }
    }

    /**
     * Runs through the observer registered in onCreate and stops the presenter from reporting to
     * this listener after the screen is destroyed.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        this.presenter.detachView()
    }

    /**
     * Only the first result is checked, so an empty array from a cancelled dialog or a denial
     * leaves the download unstarted.
     */
    fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        when (requestCode) {
            9 -> {
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    this.callFileDownload()
                }
            }
        }
    }

    /**
     * A null fragment makes setFile request permission through the activity instead.
     */
    fun onCreate(activity: Activity, lifecycle: Lifecycle, fragment: Fragment? = null, fragmentManager: FragmentManager, type: Int) {
        this.activity = activity
        this.context = this.activity
        this.lifecycle = lifecycle
        this.fragment = fragment
        this.lifecycle.addObserver(this)
        this.type = type
        this.presenter = DownloadFilePresenter()
        this.presenter.attachView(this, context = this.context, fragmentManager = fragmentManager)
        this.presenter.setDataManager(mDataManager)
    }

    /**
     * Type codes passed to onCreate to choose the branch in callFileDownload.
     */
    companion object {
        const val TYPE_PUBLIC_LEARNING = 1
        const val TYPE_DOWNLOAD_FILE = 2
        const val TYPE_DOWNLOAD_REQUEST_FORM_TYPE_UPLOAD = 3
        const val TYPE_DOWNLOAD_CONTENT_REQUEST_REPORT = 4
        const val TYPE_DOWNLOAD_CONTENT_MEMO_REPORT = 5
    }
}
