/*
 * Shows the available languages, lets the user pick one and sends the choice to the server through
 * the presenter. onCreate injects the adapter and presenter, attaches this screen as the
 * presenter's view, then bindUI drives the presenter, which calls back into setViewColor, setDict
 * and setToolBar. setViewColor is the only place that stores the DataManager, so it has to run
 * before anything else reads it. A tap in the list reaches onLanguageSelected, Apply sends the
 * request, and a success response comes back as onApplyLanguage, which saves the locale and
 * finishes with RESULT_OK for the screen that opened this one through startActivity.
 */
package com.talsazo.hrd.ui.main.menu.more.viewholder.menu.language

import logging2.Logger
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.talsazo.core.utils.extension.setBackgroundColorExt
import com.talsazo.hrd.base.mvp.BaseActivity
import com.talsazo.hrd.custom.dialog.custom.DialogProgressCustom
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.request.UpdateProfileLanguageRequest
import com.talsazo.hrd.data.remote.ServiceResult
import com.talsazo.hrd.databinding.ActivityLanguageBinding
import com.talsazo.hrd.extension.setBackgroundTintListExt
import javax.inject.Inject

class LanguageActivity : BaseActivity<ActivityLanguageBinding>(), LanguageView,
    LanguageAdapter.ClickListener {

    @Inject
    lateinit var adapter: LanguageAdapter

    @Inject
    lateinit var presenter: LanguagePresetner

    /**
     * Assigned only in setViewColor, so reading it before presenter.setViewColor has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mDataManager: DataManager

    private var mDialogProgressCustom: DialogProgressCustom? = null

    /**
     * Stays empty until a row is tapped, so Apply without a tap keeps the current language.
     */
    var localeName = ""

    override fun getViewBinding(): ActivityLanguageBinding {
        return ActivityLanguageBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to come before attachView and bindUI because the adapter and presenter are
        // lateinit.
        activityComponent().inject(this)
        presenter.attachView(this)
        getIntentExtras()
        bindUI()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with attachView in onCreate.
        presenter.detachView()
    }

    fun getIntentExtras() {
        intent.extras
    }

    override fun bindUI() {
        mDialogProgressCustom = DialogProgressCustom(this)

        // setViewColor must stay first: it hands over the DataManager that setDict, setToolBar and
        // setAdapter all read.
        presenter.setViewColor()
        presenter.setDict()
        presenter.setToolBar()
        setAdapter()
        setRecyclerView()

        binding.btnApply.setOnClickListener {
            // Finishing without setResult leaves the caller with RESULT_CANCELED.
            if (localeName.isEmpty()) {
                finish()
                return@setOnClickListener
            }
            // The screen stays open here; it closes only when a success response reaches
            // onApplyLanguage, and error responses leave it open.
            presenter.updateProfileLanguage(
                UpdateProfileLanguageRequest(
                    localeName
                )
            )
        }
    }

    fun setAdapter() {
        adapter.apply {
            // Loads the language list and the stored current language from the DataManager.
            setAdapter(this@LanguageActivity,mDataManager)
            setClickListener(this@LanguageActivity)
        }
    }

    fun setRecyclerView() {
        binding.rvLanguage.apply {
            layoutManager = LinearLayoutManager(this@LanguageActivity)
            addItemDecoration(DividerItemDecoration(this@LanguageActivity, DividerItemDecoration.VERTICAL))
        }.adapter = adapter
    }

    override fun loadData() {}

    override fun setDict() {
        binding.btnApply.text = mDataManager.getDict("apply")
    }

    override fun setToolBar() {
        setToolBarHome(
            binding.includeToolBar.toolBar,
            binding.includeToolBar.tvTitle,
            mDataManager.getDict("change_language"),
            mDataManager
        )
    }

    /**
     * Receives the presenter's own DataManager, then uses it to colour the toolbar and the Apply
     * button.
     */
    override fun setViewColor(mDataManager: DataManager) {
        this.mDataManager = mDataManager
        binding.apply {
            includeToolBar.toolBar.apply {
                setBackgroundColorExt(mDataManager.getHeaderBackgroundColor())
            }
            btnApply.setBackgroundTintListExt(mDataManager.getPrimaryColor())
        }
    }

    override fun showLoading() {
        mDialogProgressCustom?.showDialog()
    }

    override fun hideLoading() {
        mDialogProgressCustom?.dismissDialog()
    }

    override fun showError(error: Throwable) {
        Logger.e(error.message.toString())
        // Logs the message, then passes the throwable to ServiceResult to report it.
        ServiceResult.onThrowableException(this, error)
    }

    override fun onLanguageSelected(localeName: String) {
        this.localeName = localeName
    }

    override fun onApplyLanguage() {
        // Runs after the presenter has already saved the server's currentLanguage, so the locale
        // tapped here is the value that ends up stored.
        mDataManager.saveCurrentProfileLanguage(localeName)
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun showRequestNotSuccess(responseCode: Int) {
        // Reached only for codes in the ServiceResult error range.
        ServiceResult.onAlertError(this, responseCode, mDataManager)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        fun startActivity(activity: Activity) {
            // Uses request code 0. The caller sees RESULT_OK only after a successful update.
            activity.startActivityForResult(Intent(activity,
                LanguageActivity::class.java),0)
        }
    }

}
