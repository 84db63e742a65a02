/*
 * Shows the account settings screen, with a back-button toolbar and a two-row menu for editing the
 * profile or deleting the account. Tapping a row either opens a confirmation dialog or sets an OK
 * result and opens the profile web view. Confirming the dialog asks the shared SettingViewModel to
 * deactivate the account, and its success event triggers logout and a back press.
 */
package com.talsazo.hrd.ui.main.setting5

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ConcatAdapter

import com.talsazo.core.base.BaseBindingFragment
import com.talsazo.core.base.BaseViewModel2
import com.talsazo.core.utils.extension.observe
import com.talsazo.hrd.R
import com.talsazo.hrd.custom.dialog.custom.DialogWarning2ButtonCustom
import com.talsazo.hrd.databinding.FragmentAccountBinding
import com.talsazo.hrd.ui.main.content.minor.myprofile.profilewebview.MyProfileWebViewActivity
import com.talsazo.hrd.ui.main.setting5.adapter.Setting5Model
import com.talsazo.hrd.ui.main.setting5.adapter.SettingMenuAdapter

import dictionary.Dictionary

import java.util.UUID

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class AccountFragment : BaseBindingFragment<FragmentAccountBinding>(), DialogWarning2ButtonCustom.ClickListener {
    /**
     * Activity-scoped through Koin, so this fragment shares the instance that carries the
     * delete-success event and the logout input.
     */
    private val settingViewModel: SettingViewModel by sharedViewModel()
    private val dict: Dictionary by inject()
    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ) = FragmentAccountBinding.inflate(inflater, container, false)

    // Delete-account entry asks for confirmation; any other entry opens the profile web view.
    private val accountMenuAdapter by lazy {
        SettingMenuAdapter {
            when (it.title) {
                // The row is matched by its translated title, so this branch fires only while the
                // menu row and this check read the same dictionary key.
                dict.getDict("menu_delete_account") -> {
                    // This fragment is the dialog's ClickListener, so confirming the dialog calls
                    // onSubmitButtonClicked below.
                    DialogWarning2ButtonCustom(
                        6,
                        this,
                    ).show(childFragmentManager, DialogWarning2ButtonCustom::class.java.name)
                }

                else -> {
                    val intent = Intent()
                    // The result is set before the web view launches, so the host activity reports
                    // RESULT_OK with RESULT_CHANGE_ACCOUNT to its caller when it finishes.
                    intent.putExtra("RESULT_CONFIG", SettingActivity.RESULT_CHANGE_ACCOUNT)
                    this.requireActivity().setResult(Activity.RESULT_OK, intent)
                    MyProfileWebViewActivity.startActivity(requireActivity(), true)
                }
            }
        }
    }

    private val adapter by lazy {
        ConcatAdapter(accountMenuAdapter)
    }

    private fun setupMenu() {
        // Runs on every onResume with fresh random ids, and the titles are read again from the
        // dictionary.
        accountMenuAdapter.submitList(
            listOf(
                Setting5Model.Menu(
                    UUID.randomUUID().toString(),
                    dict.getDict("edit_profile"),
                    null,
                    R.drawable.ic_profile_24px,
                    true,
                ),
                Setting5Model.Menu(
                    UUID.randomUUID().toString(),
                    dict.getDict("menu_delete_account"),
                    null,
                    R.drawable.ic_person_delete_24px,
                    false,
                ),
            ),
        )
    }

    private fun setupRecyclerview() {
        binding.rvSetting.adapter = adapter
    }

    private fun setupTitle() {
        binding.run {
            setToolBarWithBackIcon(
                layoutHeader,
                tvTitle,
                dict.getDict("language"),
                listOf(
                    btnBack,
                ),
            )
            btnBack.setOnClickListener {
                requireActivity().onBackPressed()
            }
            // Replaces the title passed to setToolBarWithBackIcon above, so the toolbar shows the
            // account-setting label.
            tvTitle.setText(dict.getDict("submenu_account_setting"))
        }
    }

    override fun getViewModels(): List<BaseViewModel2> {
        // An empty list is returned, and settingViewModel is observed directly in observer()
        // instead.
        return emptyList()
    }

    // A deactivated account logs out as the log-out row does; Settings, under this screen, signs out on eventLogout.
    override fun observer() {
        super.observer()
        observe(settingViewModel.eventDeleteAccountSuccess) {
            settingViewModel.input.logoutAuth()
            requireActivity().onBackPressed()
        }
    }

    override fun onResume() {
        super.onResume()
        setupTitle()
        setupMenu()
        setupRecyclerview()
        // Only clears the shared flag, because the texts above were already rebuilt on this
        // resume.
        if (settingViewModel.isChangeLanguage) {
            settingViewModel.isChangeLanguage = false
        }
    }

    override fun onSubmitButtonClicked(
        dialog: Dialog,
        type: Int?,
    ) {
        // The outcome arrives later through eventDeleteAccountSuccess, and the dialog closes at
        // once either way.
        settingViewModel.input.deActiveAccount()
        dialog.dismiss()
    }
}
