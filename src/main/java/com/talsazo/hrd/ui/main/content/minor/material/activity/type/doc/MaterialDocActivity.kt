/*
 * Shows a PDF whose source depends on an integer type passed in the launching intent: a content
 * request report, a memo report, a direct URL, or the URL of a material content. onCreate injects
 * dependencies, attaches the presenter and reads the extras. bindUI then asks the presenter for
 * colors and the toolbar and runs identification, or skips it, before loadData asks the presenter
 * to fetch the PDF. The stream comes back through setPdfView or setPdfViewContentRequest, which
 * set isShowDownload and rebuild the options menu. The download item hands request types to
 * presenterFile and every other type to FileDownloader, behind a storage permission request.
 */
package com.talsazo.hrd.ui.main.content.minor.material.activity.type.doc

import dictionary.Dictionary
import app.content.PermissionHelper
import androidx.core.net.toUri
import com.talsazo.core.utils.extension.openSetting
import com.talsazo.core.utils.extension.requestPermissions
import com.talsazo.core.utils.extension.setBackgroundColorExt
import com.talsazo.core.utils.extension.showSnackBar
import com.talsazo.hrd.R
import com.talsazo.hrd.base.mvp.BaseActivity
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.classes.Classes
import com.talsazo.hrd.data.model.response.success.course.Course
import com.talsazo.hrd.data.model.response.success.identification.IdentifyStatus
import com.talsazo.hrd.data.model.response.success.material.Content
import com.talsazo.hrd.data.model.response.success.material.Slot
import com.talsazo.hrd.data.remote.ServiceResult
import com.talsazo.hrd.databinding.ActivityMaterialDocBinding
import com.talsazo.hrd.ui.main.MainActivity
import com.talsazo.hrd.ui.main.content.minor.attachment.DownloadFileListener
import com.talsazo.hrd.ui.main.content.minor.identification.IdentificationHelper
import com.talsazo.hrd.util.NetWorkUtils
import com.talsazo.storage.utils.FileDownloader
import logging2.Logger
import org.koin.android.ext.android.inject
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import java.io.InputStream

class MaterialDocActivity : BaseActivity<ActivityMaterialDocBinding>()
        , MaterialDocView, IdentificationHelper.Listener {

    companion object {
        const val EXTRAS_CLASSES = "EXTRAS_CLASS"
        const val EXTRAS_COURSE = "EXTRAS_COURSE"
        const val EXTRAS_SLOT = "EXTRAS_SLOT"
        const val EXTRAS_CONTENT = "EXTRAS_CONTENT"
        const val EXTRAS_TYPE = "EXTRAS_TYPE"
        const val EXTRAS_FILENAME = "EXTRAS_FILENAME"
        const val EXTRAS_HEADER = "EXTRAS_HEADER"
        const val EXTRAS_IS_SHOW_DOWNLOAD = "EXTRAS_IS_SHOW_DOWNLOAD"
        const val EXTRAS_CONTENT_REQUEST_ID = "EXTRAS_CONTENT_REQUEST_ID"
        /**
         * Type values: 4 and 7 load request reports by contentRequestId, 8 loads urlPdf, and 3 and
         * 5 load mContent's url. Any other value, including 0 from a missing extra, makes loadData
         * request nothing.
         */
        internal const val TYPE_TEST = 3
        const val TYPE_PUBLIC_REQUEST = 4
        internal const val TYPE_ACTIVITY = 5
        const val EXTRAS_SECTION_ID = "EXTRAS_SECTION_ID"
        const val EXTRAS_ONBOARD_ID = "EXTRAS_ONBOARD_ID"
        const val EXTRAS_ONBOARD_SECTION_ID = "EXTRAS_ONBOARD_SECTION_ID"
        const val EXTRAS_LEARNINGPATH_ID = "EXTRAS_LEARNINGPATH_ID"
        const val EXTRAS_LEARNINGPATH_SECTION_ID = "EXTRAS_LEARNINGPATH_SECTION_ID"
        internal const val TYPE_PUBLIC_REQUEST_MEMO = 7
        internal const val TYPE_OPEN_PDF = 8

        const val EXTRAS_URL = "EXTRAS_URL"

        /**
         * None of these launchers put class, course or slot extras, so activities started through
         * them always skip identification in setAndStartIdentification.
         */
        fun startActivity(activity: Activity, mContent: Content, type: Int, header: String? = null) {
            val intent = Intent(activity, MaterialDocActivity::class.java)
            intent.putExtra(EXTRAS_CONTENT, mContent)
            intent.putExtra(EXTRAS_TYPE, type)
            intent.putExtra(EXTRAS_HEADER, header)
            activity.startActivity(intent)
        }

        fun startActivity(activity: Activity, contentRequestId: Int, filename : String, type: Int) {
            val intent = Intent(activity, MaterialDocActivity::class.java)
            intent.putExtra(EXTRAS_CONTENT_REQUEST_ID, contentRequestId)
            intent.putExtra(EXTRAS_FILENAME, filename)
            intent.putExtra(EXTRAS_TYPE, type)
            activity.startActivity(intent)
        }

        /**
         * isShowDownload from this launcher only survives for TYPE_OPEN_PDF, because setPdfView
         * overwrites it from the content for other types.
         */
        fun startActivity(activity: Activity, url: String, filename : String,isShowDownload : Boolean, type: Int) {
            val intent = Intent(activity, MaterialDocActivity::class.java)
            intent.putExtra(EXTRAS_URL, url)
            intent.putExtra(EXTRAS_IS_SHOW_DOWNLOAD, isShowDownload)
            intent.putExtra(EXTRAS_FILENAME, filename)
            intent.putExtra(EXTRAS_TYPE, type)
            activity.startActivity(intent)
        }

    }

    /**
     * Filled by activityComponent().inject in onCreate, which must run before attachView or any
     * presenter call.
     */
    lateinit var presenter: MaterialDocPresenter

    /**
     * Set up in onCreate with a type code mapped from this activity's type; the download menu uses
     * it for both request report types.
     */
    lateinit var presenterFile : DownloadFileListener

    /**
     * Passes this activity as the listener, so the helper can end in finishIdentification, which
     * triggers loadData.
     */
    private val identification = IdentificationHelper(this)

    private val dict : Dictionary by inject()

    private var mClasses : Classes? = null

    private var mCourse : Course? = null

    private var mSlot : Slot? = null

    private var mContent: Content? = null

    private var isShowDownload = false

    private var sectionId = 0

    private var onboardId = 0

    private var onboardSectionId = 0

    private var learningPathId = 0

    private var learningPathSectionId = 0

    private var contentRequestId = 0

    /**
     * The default 1 matches no branch, and getIntentExtras replaces it with 0 when the type extra
     * is absent but other extras exist.
     */
    private var type = 1

    /**
     * Only assigned in setViewColor, so that callback has to happen before loadData, setToolBar or
     * the options menu read it, or access throws.
     */
    private lateinit var mDataManager : DataManager

    private var fileName = ""

    private var header = ""

    private var urlPdf = ""

    override fun getViewBinding(): ActivityMaterialDocBinding = ActivityMaterialDocBinding.inflate(layoutInflater)

    /**
     * Requests storage write permission first. On grant, the download runs and any throwable
     * becomes a snackbar plus a log entry. On denial, a snackbar offers a shortcut to the app
     * settings.
     */
    private fun downloadPDF(url: String, fileName : String) {
        requestPermissions(
                     PermissionHelper.instance.storageWritePermissions().toList()
                , {
            try {
                FileDownloader.downloadFile(this, url.toUri(), fileName)
            } catch (e: Throwable) {
                showSnackBar("Download failed.", -1)
                Logger.instance.e(e)
            }
        }, {
            showSnackBar(dict.getDict("android_deny_permission_storage_msg")
                    , actionText = dict.getDict("android_setting_msg")
                    , action = { openSetting() })
        })
    }

    override fun bindUI() {
        presenter.setViewColor()
        presenter.setToolBar()
        setAndStartIdentification()
    }

    override fun finishIdentification() {
        loadData()
    }

    /**
     * Missing ints read as 0, strings become "" and the boolean becomes false. A null extras
     * bundle leaves every field at its initial value.
     */
    fun getIntentExtras(){
        intent.extras?.let {
            mClasses = it.getParcelable(EXTRAS_CLASSES)
            mCourse = it.getParcelable(EXTRAS_COURSE)
            mSlot = it.getParcelable(EXTRAS_SLOT)
            sectionId = it.getInt(EXTRAS_SECTION_ID)
            onboardId = it.getInt(EXTRAS_ONBOARD_ID)
            onboardSectionId = it.getInt(EXTRAS_ONBOARD_SECTION_ID)
            learningPathId = it.getInt(EXTRAS_LEARNINGPATH_ID)
            learningPathSectionId = it.getInt(EXTRAS_LEARNINGPATH_SECTION_ID)
            mContent = it.getParcelable(EXTRAS_CONTENT)
            contentRequestId = it.getInt(EXTRAS_CONTENT_REQUEST_ID)
            fileName = it.getString(EXTRAS_FILENAME).orEmpty()
            type = it.getInt(EXTRAS_TYPE)
            header = it.getString(EXTRAS_HEADER).orEmpty()
            isShowDownload = it.getBoolean(EXTRAS_IS_SHOW_DOWNLOAD)
            urlPdf = it.getString(EXTRAS_URL).orEmpty()
        }
    }

    override fun hideLoading() {
        binding.loadingView.showContent()
    }

    /**
     * Without network, nothing is requested and the loading view keeps showing. A TYPE_TEST or
     * TYPE_ACTIVITY content with a null url also requests nothing.
     */
    override fun loadData() {
        if (NetWorkUtils.isNetworkAvailable(this, true,  mDataManager)) {
            when (type) {
                TYPE_PUBLIC_REQUEST -> presenter.callContentRequestReport(contentRequestId)
                TYPE_PUBLIC_REQUEST_MEMO -> presenter.callContentMemoReport(contentRequestId)
                TYPE_OPEN_PDF -> presenter.callDownloadPdf(urlPdf)
                TYPE_TEST, TYPE_ACTIVITY -> mContent?.url?.let {
                    presenter.callDownloadPdf(it)
                }
            }
        }
    }

    /**
     * Request 999 refreshes identification. The verify-step flag defaults to true when the extra
     * is missing. A finished photo with the flag true hands the new status to the helper. With the
     * flag false, the activity closes and opens MainActivity. Any other result restarts
     * identification.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val onIdenPhotoFinish = data?.getBooleanExtra("onIdenPhotoFinish", false)
        val mIden = data?.getParcelableExtra<IdentifyStatus>("newIdenStatus")
        val  mIsVerifyStepId = data?.getBooleanExtra("EXTRAS_IS_VERIFY_STEP_ID", true)?:true
        when(requestCode) {
            // identification refresh request
            999 -> {
                Logger.instance.d("-------------------------- onActivityResult MaterialDoc REQUEST_REFLESH")
                if (onIdenPhotoFinish == true) {
                    if(mIsVerifyStepId){
                        Logger.instance.d("-------------------------- onActivityResult MaterialDoc REQUEST_REFLESH onIdenPhotoFinish")
                        identification.setValidateComplete(mIden!!)
                    } else {
                        finish()
                        MainActivity.startActivity(this,onIdenPhotoFinish)
                    }
                } else {
                    setAndStartIdentification()
                }
            }
        }
    }

    /**
     * Gives the caller RESULT_OK on every back navigation, including the toolbar home button,
     * which routes here.
     */
    override fun onBackPressed() {
        setResult(RESULT_OK)
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityComponent().inject(this)
        presenter.attachView(this)
        // Extras have to be read before bindUI, because setAndStartIdentification and loadData
        // branch on the fields they fill.
        getIntentExtras()
        bindUI()
        // Maps this activity's types onto presenterFile's codes: 4 stays 4, 7 becomes 5, and
        // everything else becomes 2.
        when (type) {
            TYPE_PUBLIC_REQUEST -> presenterFile.onCreate(this, lifecycle, fragmentManager = supportFragmentManager, type = 4)
            TYPE_PUBLIC_REQUEST_MEMO -> presenterFile.onCreate(this, lifecycle, fragmentManager = supportFragmentManager, type = 5)
            else -> presenterFile.onCreate(this, lifecycle, fragmentManager = supportFragmentManager, type = 2)
        }
    }

    /**
     * Runs again after each invalidateOptionsMenu, so visibility follows the latest
     * isShowDownload. Icons are mutated before tinting so the color filter stays off the shared
     * drawable state; parseColor throws if the header text color string cannot be parsed.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_filename, menu)
        if(!isShowDownload){
            for (i in 0 until menu.size()){
                menu.getItem(i).isVisible = false
            }
        }
        for (i in 0 until menu.size()) {
            val drawable = menu.getItem(i).icon
            if (drawable != null) {
                drawable.mutate()
                drawable.setColorFilter(Color.parseColor(mDataManager.getHeaderTextColor()), PorterDuff.Mode.SRC_ATOP)
            }
        }
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
    }

    /**
     * Example: TYPE_PUBLIC_REQUEST with fileName "Report" saves "Report.pdf". Memo reports always
     * save as "Memo Report.pdf". A content with no name saves as "download.pdf". The super result
     * is returned in every case.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when(item.itemId){
            android.R.id.home ->{
                onBackPressed()
            }
            R.id.action_download ->{
                when (type) {
                    TYPE_PUBLIC_REQUEST -> {
                        val filename = String.format("%s.pdf", fileName)
                        presenterFile.setFile(fileName = filename, contentId = contentRequestId)
                    }
                    TYPE_PUBLIC_REQUEST_MEMO -> {
                        val filename = String.format("%s.pdf", "Memo Report")
                        presenterFile.setFile(fileName = filename, contentId = contentRequestId)
                    }
                    TYPE_OPEN_PDF -> {
                        val filename = String.format("%s.pdf", fileName)
                        downloadPDF(urlPdf, filename)
                    }
                    else -> {
                        mContent?.url?.let {
                            val fileName = String.format("%s.pdf",mContent?.name?:"download")
                            downloadPDF(it, fileName)
                        }
                    }
                }
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Loading is shown first and stays until hideLoading. Identification runs only for a course, a
     * nonzero section and a slot, with no onboard or learning path id and an empty urlPdf. Every
     * other case goes straight to finishIdentification and so to loadData.
     */
    override fun setAndStartIdentification() {
        showLoading()
        if(mCourse != null && sectionId != 0 && mSlot != null
                && onboardId == 0 && learningPathId == 0 && urlPdf == "") {
            val cId = mCourse!!.id
            val sloId = mSlot!!.id
            identification.startIdentification(cId
                    , sectionId, sloId, mDataManager, lifecycle, this
                    , supportFragmentManager)
        } else {
            finishIdentification()
        }
    }

    /**
     * For every type except TYPE_OPEN_PDF, the download item follows the content's
     * is_allow_download, which counts as false when the content or flag is null. Swipe is enabled
     * and the menu is rebuilt to match.
     */
    override fun setPdfView(inputStream: InputStream) {
        if (type != TYPE_OPEN_PDF) {
            isShowDownload = mContent?.is_allow_download ?: false
        }
        binding.pdfView.fromStream(inputStream)
                .enableSwipe(true)
                .load()
        invalidateOptionsMenu()
    }

    /**
     * Request reports always allow download, whatever the intent said.
     */
    override fun setPdfViewContentRequest(inputStream: InputStream) {
        isShowDownload = true
        binding.pdfView.fromStream(inputStream)
                .enableSwipe(true)
                .load()
        invalidateOptionsMenu()
    }

    /**
     * A non-empty header wins. Otherwise the title is the slot name, then the content name, then
     * "".
     */
    override fun setToolBar() {
        binding.layoutToolBar.apply {
            val title = mSlot?.name?:mContent?.name.orEmpty()
            if(header.isEmpty()) {
                setToolBarHome(toolBar, viewTitle = tvTitle, titleName = title, dataManager = mDataManager)
            } else {
                setToolBarHome(toolBar, viewTitle = tvTitle, titleName = header, dataManager = mDataManager)
            }
        }
    }

    /**
     * Keeps the data manager for later toolbar, menu, network and error calls, then colors the
     * toolbar background.
     */
    override fun setViewColor(mDataManager: DataManager) {
        this.mDataManager = mDataManager
        binding.layoutToolBar.toolBar.setBackgroundColorExt(mDataManager.getHeaderBackgroundColor())
    }

    /**
     * Logs the message text, which reads "null" when the throwable has none, before handing the
     * error to ServiceResult.
     */
    override fun showError(error: Throwable) {
        Logger.instance.e(error.message.toString())
        ServiceResult.onThrowableException(this, error)
    }

    override fun showLoading() {
        binding.loadingView.showLoading()
    }

    /**
     * Hands the response code to ServiceResult's alert using the stored data manager, so it also
     * depends on setViewColor having run.
     */
    override fun showRequestNotSuccess(responseCode: Int) {
        ServiceResult.onAlertError(this, responseCode, mDataManager = mDataManager)
    }

}
