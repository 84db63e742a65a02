/*
 * Handles the callbacks of a file download: it opens the downloaded file in another app, or
 * reports errors and failed responses with toasts and ServiceResult. context and activity are
 * lateinit and must be assigned before any callback runs. The loading callbacks do nothing here.
 */
package com.talsazo.hrd.base

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver

import com.talsazo.hrd.R
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.remote.ServiceResult
import com.talsazo.hrd.util.FileUtils

import logging2.Logger

import java.io.File

open class BaseFileListener(val mDataManager: DataManager) : LifecycleObserver, BaseFileView {
    lateinit var context: Context
    lateinit var activity: Activity
    lateinit var lifecycle: Lifecycle
    var fragment: Fragment? = null

    override fun showLoading() {
    }

    override fun hideLoading() {
    }


    /**
     * Builds a view intent from the file's URI and the MIME type resolved from it, and grants read
     * access to the receiving app. The intent is started only if some activity can handle it;
     * otherwise an unsupported-format toast is shown.
     */
    override fun setDownloadedFileCompleted(file: File) {
        Toast.makeText(activity, activity.getString(R.string.file_open_downloaded), Toast.LENGTH_SHORT).show()


        val targetIntent = Intent(Intent.ACTION_VIEW)
        val fileUri = FileUtils.getUriFromFile(activity, file)
        val mime = FileUtils.getMimeType(context, fileUri)
        targetIntent.setDataAndType(fileUri, mime)
        targetIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

        if (targetIntent.resolveActivity(activity.packageManager) != null) {
          activity.startActivity(targetIntent)
        } else {
            Toast.makeText(activity, activity.getString(R.string.file_not_support_format_file), Toast.LENGTH_SHORT).show()
        }
    }


    /**
     * Any error is logged, shown as an unsupported-format toast, and then passed to ServiceResult.
     */
    override fun showError(error: Throwable) {
        Logger.e(error.message.toString())
        Toast.makeText(activity, activity.getString(R.string.file_not_support_format_file), Toast.LENGTH_SHORT).show()
        ServiceResult.onThrowableException(activity, error)
    }

    override fun showRequestNotSuccess(responseCode: Int) {
        ServiceResult.onAlertError(activity, responseCode, mDataManager)
    }
}
