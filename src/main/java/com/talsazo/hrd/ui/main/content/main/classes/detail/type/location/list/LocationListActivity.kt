/*
 * Shows the full room list of a class on its own screen, started for result from
 * LocationViewHolder and relaying result codes back to that caller. onCreate injects the presenter
 * and adapter, attaches the presenter, reads the extras, then binds the toolbar, the bottom layout
 * and the list. mDataManager is assigned only in setViewColor, and bindUI asks the presenter for
 * that first, so the toolbar, bottom layout and adapter setup must come after it. A nested 101
 * result finishes at once, while a 102 result is kept and returned when the user goes back.
 */
package com.talsazo.hrd.ui.main.content.main.classes.detail.type.location.list

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.recyclerview.widget.LinearLayoutManager
import com.talsazo.core.utils.extension.setBackgroundColorExt
import com.talsazo.hrd.base.mvp.BaseActivity
import com.talsazo.hrd.custom.dialog.custom.DialogConfirmCustom
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.classes.Classes
import com.talsazo.hrd.data.remote.ServiceResult
import com.talsazo.hrd.databinding.ViewRecyclerviewToolbarBottomClickBinding
import javax.inject.Inject
import logging2.Logger

class LocationListActivity : BaseActivity<ViewRecyclerviewToolbarBottomClickBinding>(),
    LocationListView, DialogConfirmCustom.ClickListener {

    @Inject
    lateinit var presenter: LocationListPresenter

    @Inject
    lateinit var adapter: LocationListAdapter

    /**
     * Set only from the intent extras; if they are missing, bindUI throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mClasses: Classes
    private var isFromSchedule = false
    private var learningPathId = 0
    private var learningPathSectionId = 0
    private lateinit var mDataManager: DataManager
    /**
     * Stays null until a 102 result arrives, so a plain back press returns RESULT_OK with no data.
     */
    private var mResultData: Intent? = null

    override fun getViewBinding(): ViewRecyclerviewToolbarBottomClickBinding {
        return ViewRecyclerviewToolbarBottomClickBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        activityComponent().inject(this)
        presenter.attachView(this)

        getIntentExtras()
        bindUI()
        loadData()
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
    }

    override fun bindUI() {
        presenter.setViewColor()
        presenter.setToolBar()

        // Only a status of exactly 0 picks the check-in layout. A null transaction, a null status
        // or any other value, such as 1, picks the enroll layout.
        if (mClasses.transaction != null &&
            mClasses.transaction?.status != null &&
            mClasses.transaction?.status!! == 0)
        {
            presenter.setCheckInBottomLayout()
        } else
        {
            presenter.setEnrollBottomLayout()
        }

        setAdapter()
        setRecyclerView()
    }

    fun getIntentExtras() {
        intent?.extras?.let {
            // The !! throws if the caller did not put EXTRAS_CLASSES; the other extras fall back
            // to false and 0.
            mClasses = it.getParcelable(EXTRAS_CLASSES)!!
            isFromSchedule = it.getBoolean(EXTRAS_IS_FROM_SCHEDULE)
            learningPathId = it.getInt(EXTRAS_LEARNINGPATH_ID)
            learningPathSectionId = it.getInt(EXTRAS_LEARNINGPATH_SECTION_ID)
        }
    }

    fun setAdapter() {
        // mClasses.room_list!! throws if the list is null.
        adapter.setAdapter(this, mDataManager, mClasses.room_list!!)
        adapter.setSize(999)
    }

    fun setRecyclerView() {
        binding.rvItem.apply {
            layoutManager = LinearLayoutManager(this@LocationListActivity)
            adapter = this@LocationListActivity.adapter
        }
    }

    override fun setToolBar() {
        setToolBarResetScrollFlag(binding.toolBar, binding.tvTitle, "", mDataManager)
    }

    override fun setViewColor(mDataManager: DataManager) {
        this.mDataManager = mDataManager
        binding.toolBar.setBackgroundColorExt(mDataManager.getHeaderBackgroundColor())
    }


    override fun loadData() {

    }

    override fun setEnrollBottomLayout() {
        binding.viewBottomClick.apply {
            setClassesEnrollBottomLayout(layoutBottom, tvNameBottom, btnBottom, mClasses, mDataManager, this@LocationListActivity)
        }
    }

    override fun setCheckInBottomLayout() {
        binding.viewBottomClick.apply {
            setClassesCheckInBottomLayout(layoutBottom, tvNameBottom, btnBottom, mClasses, mDataManager, isFromSchedule,
                    learningPathId, learningPathSectionId
            )
        }
    }

    override fun onDialogCancelButtonClicked() {

    }

    /**
     * Only type 1 is handled. It returns RESULT_OK with requestCode 101 and closes, and any other
     * type is ignored.
     */
    override fun onDialogOkButtonClicked(type: Int) {
        when (type) {
            1 -> {
                val intent = Intent().apply {
                    putExtra("requestCode", 101)
                }
                setResult(Activity.RESULT_OK, intent) // requestCode 101
                finish()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only request code 999 is handled; other codes are ignored.
        when (requestCode) {
            999 -> {
                if (resultCode == Activity.RESULT_OK) {
                    val intent = Intent()
                    // A missing extra gives the default 999 and null data gives null, so neither
                    // matches 101 or 102 and the screen stays open.
                    val requestCodeValue = data?.getIntExtra("requestCode", 999)
                    when (requestCodeValue) {
                        101 -> {
                            intent.putExtra("requestCode", 101)
                            setResult(Activity.RESULT_OK, intent) // requestCode 101
                            finish()
                        }
                        102 -> {
                            intent.putExtra("requestCode", 102)
                            setResult(Activity.RESULT_OK, intent) // requestCode 102
                            // The result is kept so that onBackPressed sets it again rather than
                            // replacing it with null data.
                            mResultData = intent
                        }
                    }
                }
            }
        }
    }

    override fun onBackPressed() {
        // Back always reports RESULT_OK. It keeps the 102 data if that result was set earlier.
        setResult(Activity.RESULT_OK, mResultData)
        super.onBackPressed()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // After the back handling, the call still falls through to super and returns its
                // value.
                onBackPressed()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun showLoading() {

    }

    override fun hideLoading() {

    }

    override fun showError(error: Throwable) {
        // A null message is logged as the text "null", because toString is called on the nullable
        // value.
        Logger.e(error.message.toString())
        ServiceResult.onThrowableException(this, error)
    }

    override fun showRequestNotSuccess(responseCode: Int) {
        ServiceResult.onAlertError(this, responseCode, mDataManager)
    }

    companion object {
        const val EXTRAS_CLASSES = "EXTRAS_CLASSES"
        const val EXTRAS_IS_FROM_SCHEDULE = "EXTRAS_IS_FROM_SCHEDULE"
        const val EXTRAS_LEARNINGPATH_ID = "EXTRAS_LEARNINGPATH_ID"
        const val EXTRAS_LEARNINGPATH_SECTION_ID = "EXTRAS_LEARNINGPATH_SECTION_ID"

        fun startActivity(activity: Activity,
                          mClasses: Classes,
                          isFromSchedule: Boolean,
                          learningPathId: Int,
                          learningPathSectionId: Int
        ) {
            Intent(activity, LocationListActivity::class.java).apply {
                putExtra(EXTRAS_CLASSES, mClasses)
                putExtra(EXTRAS_IS_FROM_SCHEDULE, isFromSchedule)
                putExtra(EXTRAS_LEARNINGPATH_ID, learningPathId)
                putExtra(EXTRAS_LEARNINGPATH_SECTION_ID, learningPathSectionId)
                // Inside apply, this is the Intent. The result returns to the calling activity's
                // onActivityResult under request code 999.
                activity.startActivityForResult(this, 999)
            }
        }
    }
}
