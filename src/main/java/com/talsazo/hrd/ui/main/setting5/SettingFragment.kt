/*
 * Shows the settings screen as one RecyclerView whose ConcatAdapter chains title, menu and spacer
 * adapters, rebuilding their lists on every onResume from ConfigStore values and Dictionary
 * translations. Taps on rows either navigate or go through the shared SettingViewModel's input.
 * Results come back through the ViewModel's LiveData in observer(). A logout event clears the HTTP
 * cache, deletes the Firebase messaging token, wipes the stored login tokens, runs checkLogin and
 * finishes the activity. A change to content visibility is saved through DataManager and redraws
 * the switch row.
 */
package com.talsazo.hrd.ui.main.setting5

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ConcatAdapter
import app.config.ConfigStore
import com.talsazo.core.base.BaseBindingFragment
import com.talsazo.core.base.BaseViewModel2
import com.talsazo.core.utils.extension.observe
import com.talsazo.hrd.R
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.databinding.FragmentSettingBinding
import com.talsazo.hrd.ui.adapter.SpaceAdapter
import com.talsazo.hrd.ui.main.setting5.adapter.Setting5Model
import com.talsazo.hrd.ui.main.setting5.adapter.SettingMenuAdapter
import com.talsazo.hrd.ui.main.setting5.adapter.SettingTitleAdapter
import com.talsazo.hrd.util.checkLogin
import com.google.firebase.messaging.FirebaseMessaging
import java.io.File
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import dictionary.Dictionary

class SettingFragment : BaseBindingFragment<FragmentSettingBinding>() {

    companion object {
        const val HTTP_CACHE = "http-cache"
    }

    private val settingViewModel by sharedViewModel<SettingViewModel>()
    private val pref by inject<ConfigStore>()
    private val dict by inject<Dictionary>()
    private val mDataManager by inject<DataManager>()

    /**
     * Adapter order fixes the on-screen order: general title, language row, content switch,
     * spacer, account title, account row, logout row.
     */
    private val adapter by lazy {
        ConcatAdapter(
            generalTitleAdapter, languageMenuAdapter,
            contentMenuAdapter, SpaceAdapter(R.dimen.size_spacing),
            accountTitleAdapter, accountMenuAdapter,
            logoutMenuAdapter
        )
    }
    private val generalTitleAdapter by lazy { SettingTitleAdapter() }
    private val accountTitleAdapter by lazy { SettingTitleAdapter() }
    private val languageMenuAdapter by lazy {
        SettingMenuAdapter { menu ->
            navigateWithAction(R.id.action_settingFragment_to_languageFragment)
        }
    }

    private val contentMenuAdapter by lazy {
        // A null switch state is sent as false, so the ViewModel always receives a concrete
        // Boolean.
        SettingMenuAdapter { menu ->
            settingViewModel.input.setContentVisible(menu.isSwitchCheck ?: false)
        }
    }

    private val accountMenuAdapter by lazy {
        SettingMenuAdapter { menu ->
            when (menu.title) {
                // The row is matched by its translated title, so this only navigates if the
                // dictionary returns the same text that setupMenu used when it built the item.
                dict.getDict("submenu_account_setting") -> {
                    navigateWithAction(R.id.action_settingFragment_to_accountFragment)
                }
                else -> {
                    // nothing
                }
            }
        }
    }

    private val logoutMenuAdapter by lazy {
        // The clicked item is ignored, so any row in this adapter starts logout.
        SettingMenuAdapter {
            settingViewModel.input.logoutAuth()
        }
    }


    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = FragmentSettingBinding.inflate(inflater, container, false)

    /**
     * Returns no view models to the base class; settingViewModel is observed directly in
     * observer() instead.
     */
    override fun getViewModels(): List<BaseViewModel2> = emptyList()

    /**
     * Walks the tree and deletes every regular file in it; directories are only walked. A null
     * listFiles() result is treated as empty.
     */
    private fun deleteFile(dir: File) {
        if (dir.exists()) {

            if (dir.isDirectory) {
                val filenames = dir.listFiles() ?: emptyArray()

                for (i in filenames.indices) {
                    if (filenames[i].isDirectory) {
                        deleteFile(filenames[i])
                    } else {
                        filenames[i].delete()
                    }
                }
            } else {
                dir.delete()
            }
        }
    }

    private fun litePackageClearSession(callback: () -> Unit) {
        callback()
        requireActivity().run {
            setResult(Activity.RESULT_OK, Intent().putExtra("RESULT_CONFIG", SettingActivity.RESULT_LOGOUT))
            finish()
        }
    }

    /**
     * setup menu with title and sub title of menu
     */
    private fun setupMenu() {
        val titleAccount = listOf(Setting5Model.Title(dict.getDict("account")))
        accountTitleAdapter.submitList(titleAccount)

        // The language section is submitted only when more than one locale is configured. With a
        // single locale, no title or language row is submitted.
        if (pref.configLocale.count() > 1) {
            val titleGeneral = listOf(Setting5Model.Title(dict.getDict("general")))
            generalTitleAdapter.submitList(titleGeneral)

            // all sub titles
            val language = listOf(
                Setting5Model.Menu(
                    "change_lang",
                    dict.getDict("submenu_language"),
                    icon = R.drawable.ic_language,
                    isShowArrow = true,
                    badge = when (pref.profileLanguage) {
                        "en" -> "English"
                        "th" -> "ไทย"
                        "vi" -> "Tiếng Việt"
                        else -> ""
                    }
                )
            )
            // The badge shows the current profile language in its own name for en, th and vi, and
            // is empty for any other code.
            languageMenuAdapter.submitList(language)
        }

        // Asks the ViewModel for a fresh value, which arrives later through isVisibleAll. Until
        // then the row is drawn from the stored pref.isShowContent.
        if (pref.getFeatureCustomData) {
            settingViewModel.input.getContentVisible()
            updateMenuItem(pref.isShowContent)
        }

        // all sub titles
        val account = listOf(
            Setting5Model.Menu(
                "account_setting",
                dict.getDict("submenu_account_setting"),
                icon = R.drawable.ic_account_setting,
                isShowArrow = true
            )
        )
        val logout = listOf(
            Setting5Model.Menu(
                "menu_logout",
                title = dict.getDict("submenu_logout"),
                icon = R.drawable.ic_log_out,
                isShowArrow = false
            )
        )

        accountMenuAdapter.submitList(account)
        logoutMenuAdapter.submitList(logout)
    }

    private fun setupRecyclerview() {
        // The lazy ConcatAdapter is the same instance each time, so every onResume reattaches it
        // rather than creating a new one.
        binding.recyclerView.adapter = adapter
    }

    private fun setupTitle() {
        binding.actionBarView.bind(
            activity,
            pref = pref,
            title = dict.getDict("settings")
        )
    }

    /**
     * A null argument leaves the switch row as it is. Otherwise the content adapter's list is
     * replaced with one switch row whose checked state is isVisible.
     */
    private fun updateMenuItem(isVisible: Boolean? = null) {
        if (isVisible != null) {
            val listCountryFilter = listOf(
                Setting5Model.Menu(
                "menu_view_all_country",
                title = dict.getDict("view_all_country"),
                subTitle = dict.getDict("display_both"),
                icon = R.drawable.ic_earth,
                isShowArrow = false,
                isSwitchCheck = isVisible,
                )
            )

            contentMenuAdapter.submitList(listCountryFilter)
        }
    }

    override fun observer() {
        super.observer()
        // The HTTP cache is cleared on every emission, but the token and session teardown runs
        // only for a non-null event.
        observe(settingViewModel.eventLogout) { event ->
            val httpCacheFile = File(context?.cacheDir, HTTP_CACHE)
            deleteFile(httpCacheFile)
            event?.let {
                FirebaseMessaging.getInstance().deleteToken()

                // Login state is cleared before checkLogin runs, so it reads the logged-out
                // values.
                pref.isAccessLogin = false
                pref.accessToken = ""
                pref.refreshToken = ""
                requireActivity().checkLogin(app = pref)
                requireActivity().finish()
            }
        }
        // Each non-null value is persisted and then shown, so the stored flag and the switch stay
        // in step.
        observe(settingViewModel.isVisibleAll) {
            it?.let { visible ->
                mDataManager.saveIsContent(visible)
                updateMenuItem(visible)
            }
        }

    }

    /**
     * Title and menus are rebuilt here rather than once, so translations and the language badge
     * refresh when the user returns from the language screen.
     */
    override fun onResume() {
        super.onResume()
        setupTitle()
        setupMenu()
        setupRecyclerview()
        // The flag is read but not reset here, so it stays set on later resumes until the
        // ViewModel clears it.
        if (settingViewModel.isChangeLanguage) {
            navigateWithAction(R.id.action_settingFragment_to_languageFragment)
        }
    }
}
