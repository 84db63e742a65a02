/*
 * Shows an e-certificate for a class, course, onboard or learning path. A companion launcher packs
 * the source into intent extras, getIntentExtras unpacks them into fields, and loadData asks the
 * injected presenter for the matching certificate. The presenter answers through the
 * EcertificateView methods here, and setEcertificate builds the list from the certificate and its
 * bitmap. mDataManager is assigned only in setViewColor, so that step must run before setToolBar
 * and loadData read the lateinit field. Replies from a child started with request code 999 are
 * passed back to this screen's caller.
 */
package com.talsazo.hrd.ui.main.content.main.classes.detail.enroll.ecertificate

import app.content.PermissionHelper
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.view.MenuItem

import androidx.recyclerview.widget.LinearLayoutManager

import com.talsazo.core.utils.extension.setBackgroundColorExt
import com.talsazo.hrd.R
import com.talsazo.hrd.base.mvp.BaseActivity
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.classes.Classes
import com.talsazo.hrd.data.model.response.success.course.Course
import com.talsazo.hrd.data.model.response.success.ecertificate.Ecertificate
import com.talsazo.hrd.data.model.response.success.learningpath.LearningPath
import com.talsazo.hrd.data.model.response.success.onboard.Onboard
import com.talsazo.hrd.data.remote.ServiceResult
import com.talsazo.hrd.databinding.ViewRecyclerviewToolbarBottomClickBinding
import com.talsazo.hrd.extension.setBackgroundTintListExt
import com.talsazo.hrd.ui.main.content.main.classes.detail.enroll.ecertificate.viewholder.image.EcertificateImageViewHolder
import com.talsazo.hrd.util.ImageUtils
import com.talsazo.hrd.util.NetWorkUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import javax.inject.Inject
import logging2.Logger

class EcertificateActivity: BaseActivity<ViewRecyclerviewToolbarBottomClickBinding>(), EcertificateView,
    EcertificateImageViewHolder.ClickListener
{

    companion object
    {
        // Intent keys shared by the launchers below and getIntentExtras; each string value only
        // has to match between those two places.
        const val EXTRAS_IS_FROM_SCHEDULE = "EXTRAS_IS_FROM_SCHEDULE"
        const val EXTRAS_CLASSES = "ARGS_CLASSES"
        const val EXTRAS_LEARNINGPATH = "EXTRAS_LEARNINGPATH"
        const val EXTRAS_COURSE = "EXTRAS_COURSE"
        const val EXTRAS_ONBOARD = "EXTRAS_ONBOARD"
        const val EXTRAS_IS_FROM_ECER_MY_LIBRARY = "EXTRAS_IS_FROM_ECER_MY_LIBRARY"
        const val EXTRAS_CONTENT_ID = "EXTRAS_CONTENT_ID"
        const val EXTRAS_LEARNINGPATH_ID = "EXTRAS_LEARNINGPATH_ID"
        const val EXTRAS_LEARNINGPATH_SECTION_ID = "EXTRAS_LEARNINGPATH_SECTION_ID"
        const val EXTRAS_ONBOARD_ID = "EXTRAS_ONBOARD_ID"
        const val EXTRAS_ONBOARD_SECTION_ID = "EXTRAS_ONBOARD_SECTION_ID"
        const val EXTRAS_CONTENT_TYPE_CODE = "EXTRAS_CONTENT_TYPE_CODE"

        // Classes travels as a Parcelable. It is started for result with 999, the same request
        // code this activity matches when it passes child replies on.
        fun startActivity(activity: Activity, mClasses: Classes, isFromSchedule: Boolean, learningPathId: Int, learningPathSectionId: Int)
        {
            val intentStart = Intent(activity, EcertificateActivity::class.java)
            intentStart.putExtra(EXTRAS_CLASSES, mClasses)
            intentStart.putExtra(EXTRAS_IS_FROM_SCHEDULE, isFromSchedule)
            intentStart.putExtra(EXTRAS_LEARNINGPATH_ID, learningPathId)
            intentStart.putExtra(EXTRAS_LEARNINGPATH_SECTION_ID, learningPathSectionId)
            activity.startActivityForResult(intentStart, 999)
        }

        // The course is sent as a JSON string and parsed back with Gson. Without onboard or
        // learning path ids those extras read back as 0, which makes loadData pick the plain
        // course request.
        fun startActivity(activity: Activity, mCourse: Course)
        {
            val intentStart = Intent(activity, EcertificateActivity::class.java)
            intentStart.putExtra(EXTRAS_COURSE, Gson().toJson(mCourse))
            activity.startActivityForResult(intentStart, 999)
        }

        // loadData prefers the onboard ids whenever onboardId is non-zero. Example: onboardId 3
        // and learningPathId 7 send only callOnboardCourseEcertificate(3, onboardSectionId, course
        // id).
        fun startActivity(activity: Activity, mCourse: Course, onboardId: Int, onboardSectionId: Int, learningPathId: Int, learningPathSectionId: Int)
        {
            val intentStart = Intent(activity, EcertificateActivity::class.java)
            intentStart.putExtra(EXTRAS_COURSE, Gson().toJson(mCourse))
            intentStart.putExtra(EXTRAS_ONBOARD_ID, onboardId)
            intentStart.putExtra(EXTRAS_ONBOARD_SECTION_ID, onboardSectionId)
            intentStart.putExtra(EXTRAS_LEARNINGPATH_ID, learningPathId)
            intentStart.putExtra(EXTRAS_LEARNINGPATH_SECTION_ID, learningPathSectionId)
            activity.startActivityForResult(intentStart, 999)
        }

        fun startActivity(activity: Activity, mOnboard: Onboard)
        {
            val intentStart = Intent(activity, EcertificateActivity::class.java)
            intentStart.putExtra(EXTRAS_ONBOARD, mOnboard)
            activity.startActivityForResult(intentStart, 999)
        }

        // The whole learning path is parcelled, but only its id is used later in loadData.
        fun startActivity(activity: Activity, mLearningPath: LearningPath)
        {
            val intentStart = Intent(activity, EcertificateActivity::class.java)
            intentStart.putExtra(EXTRAS_LEARNINGPATH, mLearningPath)
            activity.startActivityForResult(intentStart, 999)
        }

        // Unlike the other launchers this uses startActivity, so no result returns to the caller.
        // The zero defaults mean no onboard or learning path context.
        fun startActivityFromEcerLibrary(activity: Activity, contentTypeCode: String, contentId: Int, onboardId: Int = 0, onboardSectionId : Int = 0, learningPathId: Int = 0, learningPathSectionId: Int = 0)
        {
            val intentStart = Intent(activity, EcertificateActivity::class.java)
            intentStart.putExtra(EXTRAS_IS_FROM_ECER_MY_LIBRARY, true)
            intentStart.putExtra(EXTRAS_CONTENT_ID, contentId)
            intentStart.putExtra(EXTRAS_CONTENT_TYPE_CODE, contentTypeCode)
            intentStart.putExtra(EXTRAS_ONBOARD_ID, onboardId)
            intentStart.putExtra(EXTRAS_ONBOARD_SECTION_ID, onboardSectionId)
            intentStart.putExtra(EXTRAS_LEARNINGPATH_ID, learningPathId)
            intentStart.putExtra(EXTRAS_LEARNINGPATH_SECTION_ID, learningPathSectionId)
            activity.startActivity(intentStart)
        }
    }

    // Read by setToolBar, loadData, setCheckInBottomLayout, the adapter and the alert path;
    // touching it before setViewColor runs throws, because it is lateinit.
    private lateinit var mDataManager: DataManager
    @Inject
    lateinit var presenter: EcertificatePresenter
    @Inject
    lateinit var adapter: EcertificateAdapter

    // These fields are filled by getIntentExtras from one launcher's extras; an id of 0 means that
    // context is absent.
    private var isFromSchedule = false
    private var mClasses: Classes? = null
    private var learningPathId = 0
    private var learningPathSectionId = 0
    private var mCourse: Course? = null
    private var onboardId = 0
    private var onboardSectionId = 0
    private var mOnboard: Onboard? = null
    private var mLearningPath: LearningPath? = null
    private var contentId = 0
    private var isFromEcerMyLibrary = false
    private var contentTypeCode: String = ""
    // Kept from setEcertificate; imageBitmap is what the share action saves, and it stays null
    // until a certificate arrives.
    private var mEcertificate: Ecertificate? = null
    private var imageBitmap: Bitmap? = null
    // Returned on back press; stays null unless a child replied with code 102.
    private var resultData: Intent? = null

    /** LifeCycle **/

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        // Injection has to come before attachView, because presenter and adapter are lateinit
        // fields filled here.
        activityComponent().inject(this)
        presenter.attachView(this)

        // Extras are read before bindUI, which checks mClasses for the check-in bar, and before
        // loadData, which picks the request from them.
        getIntentExtras()
        bindUI()

        loadData()
    }

    override fun onDestroy()
    {
        super.onDestroy()
        presenter.detachView()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
    {
        super.onActivityResult(requestCode, resultCode, data)

        // Only successful replies to request 999 are handled. A missing requestCode extra defaults
        // to 999 and does nothing. 101 returns OK to this screen's caller and finishes at once.
        // 102 is stored in resultData, so it goes out on back press and the screen stays open.
        if (requestCode == 999 && resultCode == Activity.RESULT_OK)
        {
            val extras = Intent()
            val reqCode = data?.getIntExtra("requestCode", 999)
            if(reqCode == 101)
            {
                extras.putExtra("requestCode", 101)
                setResult(Activity.RESULT_OK, extras)
                finish()
            }
            else if (reqCode == 102)
            {
                extras.putExtra("requestCode", 102)
                resultData = extras
                setResult(Activity.RESULT_OK, extras)
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean
    {
        when (item.itemId)
        {
            android.R.id.home ->
            {
                // Back goes through onBackPressed so that the stored resultData is set as the
                // result.
                onBackPressed()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed()
    {
        // resultData may be null, and then the caller gets RESULT_OK with no extras.
        setResult(Activity.RESULT_OK, resultData)
        super.onBackPressed()
    }

    /** View **/
    override fun getViewBinding() = ViewRecyclerviewToolbarBottomClickBinding.inflate(layoutInflater)

    override fun bindUI()
    {
        // The colour step comes first because setToolBar reads mDataManager, which only
        // setViewColor assigns.
        presenter.setViewColor()
        presenter.setToolBar()
        // The check-in bar needs a class, and setCheckInBottomLayout dereferences mClasses with
        // !!.
        if(mClasses != null)
            presenter.setCheckInBottomLayout()
    }

    override fun setViewColor(mDataManager: DataManager)
    {
        this.mDataManager = mDataManager
        binding.toolBar.setBackgroundColorExt(mDataManager.headerBackgroundColor)
        binding.viewBottomClick.btnBottom.setBackgroundTintListExt( mDataManager.primaryColor)
        binding.rootView.setBackgroundColorExt(R.color.backgroundColor)
    }

    override fun setToolBar()
    {
        setToolBarResetScrollFlag(binding.toolBar, binding.tvTitle, mDataManager.getDict("e_certification"), mDataManager)
    }

    override fun showLoading() = binding.loadingView.showLoading()
    override fun hideLoading() = binding.loadingView.showContent()

    override fun showError(error: Throwable)
    {
        // A null message is logged as the text "null" before the error goes to the shared handler.
        Logger.e(error.message.toString())
        ServiceResult.onThrowableException(this, error)
    }

    override fun showRequestNotSuccess(responseCode: Int) = ServiceResult.onAlertError(this, responseCode, mDataManager)

    /** Intent **/

    fun getIntentExtras()
    {
        // Branches are tried in order and only the first match is taken, so an intent holding both
        // a class and a course fills only the class fields. With no extras every field keeps its
        // default, and loadData sends no request.
        intent.extras?.let { extras ->
            if (extras.getParcelable<Classes>(EXTRAS_CLASSES) != null)
            {
                mClasses = extras.getParcelable(EXTRAS_CLASSES)
                isFromSchedule = extras.getBoolean(EXTRAS_IS_FROM_SCHEDULE)
                learningPathId = extras.getInt(EXTRAS_LEARNINGPATH_ID)
                learningPathSectionId = extras.getInt(EXTRAS_LEARNINGPATH_SECTION_ID)
            }
            else if (extras.getParcelable<Onboard>(EXTRAS_ONBOARD) != null)
                mOnboard = extras.getParcelable(EXTRAS_ONBOARD)
            else if (extras.getParcelable<LearningPath>(EXTRAS_LEARNINGPATH) != null)
                mLearningPath = extras.getParcelable(EXTRAS_LEARNINGPATH)
            else if (extras.getBoolean(EXTRAS_IS_FROM_ECER_MY_LIBRARY))
            {
                isFromEcerMyLibrary = true
                contentId = extras.getInt(EXTRAS_CONTENT_ID)
                contentTypeCode = extras.getString(EXTRAS_CONTENT_TYPE_CODE, "")
                onboardId = extras.getInt(EXTRAS_ONBOARD_ID)
                onboardSectionId = extras.getInt(EXTRAS_ONBOARD_SECTION_ID)
                learningPathId = extras.getInt(EXTRAS_LEARNINGPATH_ID)
                learningPathSectionId = extras.getInt(EXTRAS_LEARNINGPATH_SECTION_ID)
            }
            else if (extras.getString(EXTRAS_COURSE) != null)
            {
                // TypeToken gives Gson the Course type to rebuild from the JSON written by the
                // course launchers.
                val courseType = object : TypeToken<Course>() {}.type
                mCourse = Gson().fromJson(extras.getString(EXTRAS_COURSE), courseType)
                onboardId = extras.getInt(EXTRAS_ONBOARD_ID)
                onboardSectionId = extras.getInt(EXTRAS_ONBOARD_SECTION_ID)
                learningPathId = extras.getInt(EXTRAS_LEARNINGPATH_ID)
                learningPathSectionId = extras.getInt(EXTRAS_LEARNINGPATH_SECTION_ID)
            }
        }
    }

    override fun loadData()
    {
        // Nothing loads when the network check fails, and the list stays unbuilt.
        if(NetWorkUtils.isNetworkAvailable(this, true, mDataManager))
        {
            if(isFromEcerMyLibrary)
            {
                // A type code that matches no branch sends no request.
                when (contentTypeCode)
                {
                    "event.event" -> presenter.callClassesEcertificate(contentId)
                    "onboard.onboard" -> presenter.callOnboardEcertificate(contentId)
                    "course.course" ->
                    {
                        // Example: onboardId 0 and learningPathId 5 fail the first two checks, so
                        // the learning path course request gets 5 and its section id.
                        if(onboardId == 0 && learningPathId == 0)
                            presenter.callCourseEcertificate(contentId)
                        else if(onboardId != 0)
                            presenter.callOnboardCourseEcertificate(onboardId, onboardSectionId, contentId)
                        else
                            presenter.callLearningPathCourseEcertificate(learningPathId, learningPathSectionId, contentId)
                    }
                    "learning_path.learningpath" -> presenter.callLearningPathEcertificate(contentId)
                }
            }
            else
            {
                // These are separate ifs. getIntentExtras sets at most one of mClasses, mCourse,
                // mOnboard and mLearningPath, so at most one request goes out.
                if (mClasses != null)
                    presenter.callClassesEcertificate(mClasses!!.id)
                if (mCourse != null)
                {
                    if(onboardId == 0 && learningPathId == 0)
                        presenter.callCourseEcertificate(mCourse!!.id)
                    else if(onboardId != 0)
                        presenter.callOnboardCourseEcertificate(onboardId, onboardSectionId, mCourse!!.id)
                    else
                        presenter.callLearningPathCourseEcertificate(learningPathId, learningPathSectionId, mCourse!!.id)
                }
                if (mOnboard != null)
                    presenter.callOnboardEcertificate(mOnboard!!.id)
                if (mLearningPath != null)
                    presenter.callLearningPathEcertificate(mLearningPath!!.id)
            }
        }
    }

    override fun setCheckInBottomLayout()
    {
        // This relies on bindUI reaching it only when mClasses is set; otherwise !! throws.
        setClassesCheckInBottomLayout(
                binding.viewBottomClick.layoutBottom,
                binding.viewBottomClick.tvNameBottom,
                binding.viewBottomClick.btnBottom,
                mClasses!!,
                mDataManager, isFromSchedule, learningPathId, learningPathSectionId)
    }

    override fun setEcertificate(mEcertificate: Ecertificate, imageBitmap: Bitmap?)
    {
        // The bitmap is stored so that setShareImageIntent can save the same image later; while it
        // is null, sharing saves nothing.
        this.mEcertificate = mEcertificate
        this.imageBitmap = imageBitmap
        setAdapter(mEcertificate, imageBitmap)
        setRecyclerView()
    }

    fun setAdapter(mEcertificateResponse: Ecertificate, imageBitmap: Bitmap?)
    {
        // The activity registers itself so that share taps from the image view holder reach
        // onShareButtonClicked.
        adapter.setAdapter(this, mDataManager, mEcertificateResponse, imageBitmap)
        adapter.setClickListener(this)
    }

    fun setRecyclerView()
    {
        // Both are assigned on each delivery, so a second setEcertificate call rebinds the list.
        binding.rvItem.layoutManager = LinearLayoutManager(this)
        binding.rvItem.adapter = adapter
    }

    @SuppressLint("NewApi")
    override fun onShareButtonClicked()
    {
        val applyingPermissions = PermissionHelper
        // When the helper reports storage permissions as required, they are requested only below
        // Android 13 (TIRAMISU). On 13 and later sharing goes ahead without a request.
        if(applyingPermissions.isReadExternalStoragePermissionsRequired(this) || applyingPermissions.isWriteExternalStoragePermissionsRequired(this))
        {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU)
                // Request code 5 is the one matched in onRequestPermissionsResult.
                requestPermissions(applyingPermissions.storagePermissions(), 5)
            else
                presenter.setShareImageIntent()
        }
        else
            presenter.setShareImageIntent()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray)
    {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when(requestCode)
        {
            5 ->
            {
                // Only the first grant result is checked, so a denial or an empty result array
                // does nothing.
                when(grantResults.firstOrNull())
                {
                    PackageManager.PERMISSION_GRANTED -> presenter.setShareImageIntent()
                }
            }
        }
    }

    override fun setShareImageIntent()
    {
        // Saves the bitmap kept by setEcertificate through ImageUtils; nothing happens while it is
        // null.
        imageBitmap?.let { ImageUtils.saveMediaToStorage(this, it , "") }
    }
}
