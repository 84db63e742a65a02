/*
 * Lets the user pick which kind of learning material to create, shown as a two-column grid. After
 * the pick, it asks the presenter to create a draft of that kind and opens the matching editor.
 * onCreate runs in a fixed order: it injects dependencies, attaches the presenter, reads the
 * from-home flag, runs bindUI and then loadData. mDataManager is assigned only in setViewColor,
 * but loadData, setToolBar and onCreateOptionsMenu all read it, so setViewColor must run first.
 * Most picks close this screen once the editor is started. The PDF pick instead waits for a result
 * under request code 999.
 */
package com.talsazo.hrd.ui.main.content.main.learningmaterial.list

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.talsazo.core.utils.extension.setBackgroundColorExt
import com.talsazo.hrd.R
import com.talsazo.hrd.base.mvp.BaseActivity
import com.talsazo.hrd.custom.dialog.custom.DialogProgressCustom
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.flashcard.UgcMainResponse
import com.talsazo.hrd.databinding.ViewRecyclerviewToolbarBinding
import com.talsazo.hrd.ui.main.content.main.learningmaterial.article.ArticleActivity
import com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.LearningMaterialFlashCardDetailActivity
import com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.ugc.UGCMaterialCreateActivity
import com.talsazo.hrd.ui.main.content.main.learningmaterial.document.presenter.MaterialDocumentUploadActivity
import com.talsazo.hrd.ui.main.content.main.learningmaterial.domain.MaterialCreateResponse
import com.talsazo.hrd.ui.main.content.main.learningmaterial.externalvideo.presenter.MaterialExternalVideoActivity
import com.talsazo.hrd.util.NetWorkUtils

import javax.inject.Inject

/**
 * Acts as the view for ChooseMaterialTypePresenter and as the adapter's click listener, so a tap
 * on a grid cell arrives in onTypeClickListener.
 */
class ChooseMaterialTypeActivity : BaseActivity<ViewRecyclerviewToolbarBinding>(), ChooseMaterialTypeView, CreateMaterialViewHolder.ClickListener {

    companion object {
        const val EXTRAS_IS_FROM_HOME = "EXTRAS_IS_FROM_HOME"

        /**
         * Compared against the type argument for the "video.video" code, next to type 1. Any other
         * type value under that code does nothing.
         */
        private const val IS_EXTERNAL_VIDEO_TYPE = 2

        /**
         * Starts this screen with request code 999, so the caller hears RESULT_OK when this screen
         * finishes with RESULT_OK after a document upload.
         */
        fun startActivity(activity: Activity, isFromHome: Boolean) {
            Intent(activity, ChooseMaterialTypeActivity::class.java).apply {
                putExtra(EXTRAS_IS_FROM_HOME, isFromHome)
            }.also {
                activity.startActivityForResult(it, 999)
            }
        }
    }

    @Inject
    lateinit var presenter: ChooseMaterialTypePresenter
    @Inject
    lateinit var adapter: CreateMaterialAdapter

    private var layoutManager: LinearLayoutManager? = null
    private lateinit var mDataManager: DataManager
    /**
     * Set in the flashcard branch before the nested card call reads its id. Reading it before that
     * branch has run would throw.
     */
    private lateinit var mFlashCardMain: UgcMainResponse
    private lateinit var mMainResponse: UgcMainResponse
    /**
     * Lazy, so the dialog is only built on the first showLoading or hideLoading call.
     */
    private val loadingProgressBar: DialogProgressCustom by lazy { DialogProgressCustom(this) }
    /**
     * Starts empty and is replaced as a whole by loadData's callback. setAdapter passes the list
     * reference held at call time, so it must be called after the list is reassigned.
     */
    private var coverlist: ArrayList<UgcMainResponse.LearningContentCover> = ArrayList()
    private var isFromHome: Boolean = false

    override fun getViewBinding(): ViewRecyclerviewToolbarBinding = ViewRecyclerviewToolbarBinding.inflate(layoutInflater)

    fun setAdapter() {
        adapter.setAdapter(this, this.mDataManager, coverlist, this)
    }

    override fun bindUI() {
        presenter.setViewColor()
        presenter.setToolBar()
    }

    /**
     * Acts only on request 999 with RESULT_OK: it passes RESULT_OK up and closes. Cancelled or
     * other results leave this screen open.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            999 -> {
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        setResult(Activity.RESULT_OK)
                        finish()
                    }
                }
            }
        }
    }

    /**
     * If the extras or the key are missing, isFromHome stays false.
     */
    fun getIntentExtras() {
        intent.extras?.apply {
            isFromHome = getBoolean(EXTRAS_IS_FROM_HOME, false)
        }
    }

    override fun hideLoading() {
        loadingProgressBar.dismissDialog()
    }

    /**
     * With no network, no request is made and the grid never gets an adapter or layout manager.
     */
    override fun loadData() {
        if (NetWorkUtils.isNetworkAvailable(this, true, mDataManager)) {
            presenter.callLearningContentCover {
                coverlist = it
                setAdapter()
                setRecyclerView()
            }
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityComponent().inject(this)
        presenter.attachView(this)
        getIntentExtras()
        bindUI()
        loadData()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_material_entry, menu)
        // Every item is tinted with the header text colour and then hidden. Color.parseColor
        // throws if headerTextColor is not a parsable colour string.
        val size = menu.size()
        for (idx in 0 until size) {
            val item: MenuItem = menu.getItem(idx)
            val icon: Drawable? = item.icon
            icon?.mutate()
            icon?.setColorFilter(
                    Color.parseColor(mDataManager.headerTextColor),
                    PorterDuff.Mode.SRC_ATOP)
            item.isVisible = false
        }
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * The code string chooses the material kind. Each branch starts a presenter call, and its
     * callback opens the editor. Unknown codes are ignored.
     */
    override fun onTypeClickListener(code: String, type: Int) {
        when(code){
            "audio.audio" -> {
                presenter.callAudioCardId{ response: UgcMainResponse ->
                    mMainResponse = response
                    UGCMaterialCreateActivity.startActivity(this,mMainResponse, false, "audio")
                    finish()
                }
            }
            "flashcard.flashcard" -> {
                presenter.callCreateCardId{
                    mFlashCardMain = it
                    // Two steps: first create the flashcard set, then a card inside it using the
                    // set's id. A null id falls back to 0 both here and when the detail screen is
                    // opened.
                    presenter.callCreateCardCardId((mFlashCardMain.id ?: 0)){
                        val idRef = mFlashCardMain.id ?: 0
                        val cardIdRef = it.id ?: 0
                        LearningMaterialFlashCardDetailActivity.startActivity(this, idRef,cardIdRef,1,0, mFlashCardMain, isFromHome)
                        finish()
                    }
                }
            }
            "video.video" -> {
                when(type){
                    1 -> {
                        presenter.callVideoCardId{ response: UgcMainResponse ->
                            mMainResponse = response
                            UGCMaterialCreateActivity.startActivity(this,mMainResponse, false, "video")
                            finish()
                        }
                    }
                    // An external video is created through its own presenter call and opened in
                    // MaterialExternalVideoActivity instead of the UGC editor.
                    IS_EXTERNAL_VIDEO_TYPE -> {
                        presenter.callExternalVideo {
                            MaterialExternalVideoActivity.startActivity(this,it, false, "video")
                            finish()
                        }
                    }
                }
            }
            "material.pdf" -> {
                // The only branch that does not finish. It starts the upload screen for result
                // 999, so onActivityResult can close this screen on success. A null id opens
                // nothing.
                presenter.callCreateUgcDocument{ response: MaterialCreateResponse ->
                    response.id?.toInt()?.let { id ->
                        startActivityForResult(MaterialDocumentUploadActivity
                                .getIntent(this, id), 999)
                    }
                }
            }
            "material.article" -> {
                presenter.callArticle{
                    // A null id becomes 0 and a null name becomes an empty string.
                    ArticleActivity.startActivity(this, it.id ?: 0 , it.nameContent ?: "")
                    finish()
                }
            }
        }
    }

    fun setRecyclerView() {
        binding.rvItem.apply {
            // GridLayoutManager extends LinearLayoutManager, so the two-column grid fits the
            // field's declared type.
            this@ChooseMaterialTypeActivity.layoutManager = GridLayoutManager(this@ChooseMaterialTypeActivity, 2)
            setLayoutManager(this@ChooseMaterialTypeActivity.layoutManager)
            // Inside apply, adapter refers to the RecyclerView's property. The right side names
            // the activity's injected adapter explicitly.
            adapter = this@ChooseMaterialTypeActivity.adapter
        }
    }

    override fun setToolBar() {
        binding.includeToolBar.run {
            // The toolbar title comes from the "create_material" dictionary entry.
            val dict = mDataManager.getDict("create_material")
            setToolBarHome(toolBar, tvTitle, dict, mDataManager)
        }
    }

    override fun setViewColor(mDataManager: DataManager) {
        // The only assignment of mDataManager. Everything that reads it depends on this call
        // having run.
        this.mDataManager = mDataManager
        binding.includeToolBar.run {
            toolBar.setBackgroundColorExt(mDataManager.headerBackgroundColor)
        }
    }

    /**
     * Errors are dropped here without feedback. showRequestNotSuccess below is empty in the same
     * way.
     */
    override fun showError(error: Throwable) {}

    override fun showLoading() {
        loadingProgressBar.showDialog()
    }

    override fun showRequestNotSuccess(responseCode: Int) {}
}
