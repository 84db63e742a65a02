/*
 * Lets the user pick one video or audio file, reads it into memory as chunks and hands them to the
 * presenter, starting from chunk 0; the presenter reports progress through setProgressBar. When it
 * reports success through setUploadSuccess, an edited material returns RESULT_OK and a new one
 * opens the approval screen; in both cases this screen closes. type comes from the intent and
 * chooses the file kind, the toolbar title, the upload call and the content code. Any value other
 * than "audio" is handled as video.
 */
package com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.ugc

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import com.talsazo.core.utils.extension.getFile
import com.talsazo.core.utils.extension.openFilePicker
import com.talsazo.core.utils.extension.setBackgroundColorExt
import com.talsazo.hrd.base.BaseExoPlayer
import com.talsazo.hrd.base.mvp.BaseActivity
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.flashcard.UgcMainResponse
import com.talsazo.hrd.data.remote.ServiceResult
import com.talsazo.hrd.databinding.ActivityCreateUgcBinding
import com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.RequestApprovalActivity
import java.io.File
import java.io.FileInputStream
import javax.inject.Inject
import logging2.Logger

/**
 * Uploads the video or audio file of a new material in 1 MB chunks, then opens the screen that
 * sends the material for approval.
 */
class UGCMaterialCreateActivity : BaseActivity<ActivityCreateUgcBinding>(), UGCMaterialCreateView {

    @Inject
    lateinit var presenter: UGCMaterialCreatePresenter

    @Inject
    lateinit var exoPlayer: BaseExoPlayer

    private lateinit var mDataManager: DataManager
    /**
     * The material being uploaded; its id addresses the upload and is taken as 0 when null.
     */
    private lateinit var mMainResponse: UgcMainResponse
    private var isEdit = false
    private var type = TYPE_VIDEO

    /**
     * Registered as a field so it exists before the activity starts, as the Activity Result API
     * requires. A cancelled pick, a missing uri or a null file does nothing.
     */
    private val fileLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            result.data?.data?.getFile(this, true)?.let(::upload)
        }
    }

    override fun getViewBinding(): ActivityCreateUgcBinding = ActivityCreateUgcBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityComponent().inject(this)
        presenter.attachView(this)
        mDataManager = dataManagerUtils.getDataManager()
        intent.extras?.let {
            mMainResponse = it.getParcelable(EXTRAS_UGC_MAIN_RESPONSE) ?: UgcMainResponse()
            isEdit = it.getBoolean(EXTRAS_IS_EDIT)
            type = it.getString(EXTRAS_TYPE) ?: TYPE_VIDEO
        }
        bindUI()
        loadData()
    }

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }

    override fun bindUI() {
        presenter.setViewColor()
        presenter.setToolBar()
        // The progress area stays hidden until a file is chosen.
        binding.layoutProgress.visibility = View.GONE
        binding.btnUpload.setOnClickListener {
            // Only "audio" switches to audio files; anything else asks for video files.
            val mimeType = if (type == TYPE_AUDIO) "audio/*" else "video/*"
            fileLauncher.openFilePicker(mDataManager.getDict("upload"), mimeType, true, listOf(mimeType))
        }
    }

    override fun loadData() {}

    /**
     * The file goes up in 1 MB chunks; the presenter polls until the server has processed it.
     */
    private fun upload(file: File) {
        val chunks = arrayListOf<ByteArray>()
        FileInputStream(file).use { input ->
            while (true) {
                val buffer = ByteArray(CHUNK_SIZE)
                // read can fill less than the buffer even before the end of the file, so the
                // chunk's size is whatever it returned.
                val len = input.read(buffer)
                if (len == -1) break
                // Short reads are trimmed. For example, a 2.5 MB file read in full gives chunks of
                // 1 MB, 1 MB and 0.5 MB.
                chunks.add(if (len == CHUNK_SIZE) buffer else buffer.copyOf(len))
            }
        }
        // An empty file gives no chunks, so nothing is shown or sent.
        if (chunks.isEmpty()) return
        binding.tvVideoTitle.text = file.name
        binding.layoutProgress.visibility = View.VISIBLE
        setProgressBar(0)
        val id = mMainResponse.id ?: 0
        if (type == TYPE_AUDIO) {
            // 0 is the starting chunk index handed to the presenter, which reports progress back
            // through setProgressBar.
            presenter.callUploadAudio4CheckLoop(id, 0, chunks, file)
        } else {
            presenter.callUploadVideo4CheckLoop(id, 0, chunks, file)
        }
    }

    override fun setProgressBar(progress: Int) {
        binding.progressBar.progress = progress
        binding.tvPercent.text = "$progress%"
    }

    /**
     * A material being edited goes back to its caller; a new one goes on to be sent for approval.
     */
    override fun setUploadSuccess(ugcMainResponse: UgcMainResponse) {
        mMainResponse = ugcMainResponse
        if (isEdit) {
            setResult(RESULT_OK)
        } else {
            // The content code follows type: audio.audio for audio and video.video otherwise.
            RequestApprovalActivity.startActivity(this, ugcMainResponse, if (type == TYPE_AUDIO) "audio.audio" else "video.video", false, ugcMainResponse.isAllowDownload)
        }
        finish()
    }

    override fun setToolBar() {
        setToolBarHome(
            binding.includeToolBar.toolBar,
            binding.includeToolBar.tvTitle,
            mDataManager.getDict(if (type == TYPE_AUDIO) "audio" else "video"),
            mDataManager
        )
    }

    override fun setViewColor(mDataManager: DataManager) {
        binding.includeToolBar.toolBar.setBackgroundColorExt(mDataManager.getHeaderBackgroundColor())
    }

    override fun showLoading() {
        binding.loadingView.showLoading()
    }

    override fun hideLoading() {
        binding.loadingView.showContent()
    }

    override fun showError(error: Throwable) {
        Logger.instance.e(error.message.toString())
        ServiceResult.onThrowableException(this, error)
    }

    override fun showRequestNotSuccess(responseCode: Int) {
        ServiceResult.onAlertError(this, responseCode, mDataManager)
    }

    companion object {
        const val EXTRAS_UGC_MAIN_RESPONSE = "EXTRAS_UGC_MAIN_RESPONSE"
        const val EXTRAS_IS_EDIT = "EXTRAS_IS_EDIT"
        const val EXTRAS_TYPE = "EXTRAS_TYPE"
        private const val TYPE_VIDEO = "video"
        private const val TYPE_AUDIO = "audio"
        /**
         * 1,048,576 bytes per chunk.
         */
        private const val CHUNK_SIZE = 1024 * 1024

        /**
         * type is "video" or "audio"; it picks the file kind and the upload calls.
         */
        fun startActivity(context: Context, ugcMainResponse: UgcMainResponse, isEdit: Boolean, type: String) {
            context.startActivity(Intent(context, UGCMaterialCreateActivity::class.java).apply {
                putExtra(EXTRAS_UGC_MAIN_RESPONSE, ugcMainResponse)
                putExtra(EXTRAS_IS_EDIT, isEdit)
                putExtra(EXTRAS_TYPE, type)
            })
        }
    }
}
