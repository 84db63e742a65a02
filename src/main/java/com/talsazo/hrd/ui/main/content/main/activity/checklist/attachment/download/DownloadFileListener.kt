/*
 * Connects a screen's lifecycle and permission results to a DownloadFilePresenter so an attachment
 * can be downloaded. onCreate stores the activity, lifecycle and optional fragment, and creates
 * and attaches the presenter, so it must run before setFile. setFile checks the network and
 * storage permission, then either downloads at once or asks for permission with request code 9.
 * onRequestPermissionsResult resumes the stored download when that request is granted, and the
 * presenter is detached on ON_DESTROY.
 */
package com.talsazo.hrd.ui.main.content.main.activity.checklist.attachment.download

import android.annotation.SuppressLint
import android.app.Activity
import android.content.pm.PackageManager
import android.os.Build
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import com.talsazo.hrd.base.BaseFileListener
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.util.NetWorkUtils
import app.content.PermissionHelper

class DownloadFileListener(mDataManagers: DataManager) : BaseFileListener(mDataManagers) {
    /**
     * uploadId and fileName are kept in fields because the permission callback carries no file
     * details, so callFileDownload reads them from here.
     */
    private var uploadId = 0
    private var fileName = ""
    lateinit var presenter: DownloadFilePresenter

    private fun callFileDownload() {
        presenter.callActivityDownloadFile(uploadId, fileName)
    }

    fun onCreate(
        activity: Activity,
        lifecycle: Lifecycle,
        fragment: Fragment? = null,
        fragmentManager: FragmentManager
    ) {
        this.activity = activity
        context = this.activity
        this.lifecycle = lifecycle
        this.fragment = fragment
        // Registering as an observer is what makes the annotated onDestroy run when the lifecycle
        // ends.
        this.lifecycle.addObserver(this)
        presenter = DownloadFilePresenter()
        presenter.attachView(this, context, fragmentManager)
        // The presenter reads mDataManager when it downloads, so it must be set here before
        // setFile is called.
        presenter.setDataManager(mDataManager)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        presenter.detachView()
    }

    fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String?>,
        grantResults: IntArray
    ) {
        when (requestCode) {
            9 -> {
                // An empty grantResults array (a cancelled request) or a denied first entry starts
                // no download, and only the first result is checked.
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    callFileDownload()
                }
            }
        }
    }

    @SuppressLint("NewApi")
    fun setFile(uploadId: Int, fileName: String) {
        this.uploadId = uploadId
        this.fileName = fileName

        // If the network check fails, nothing happens and the stored id and name just wait for the
        // next setFile call.
        if (NetWorkUtils.isNetworkAvailable(activity, true, mDataManager)) {
            val permissionHelper = PermissionHelper
            if (!permissionHelper.isHaveExternalStoragePermission(activity)) {
                // Below API 33 a missing permission is requested; from API 33 on, the download
                // starts without it.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                    // A fragment's request reports back to that fragment's callback, which must
                    // forward the result to onRequestPermissionsResult here.
                    if (fragment != null) {
                        fragment!!.requestPermissions(permissionHelper.storagePermissions(), 9)
                    } else {
                        activity.requestPermissions(permissionHelper.storagePermissions(), 9)
                    }
                } else {
                    callFileDownload()
                }
            } else {
                callFileDownload()
            }
        }
    }
}
