/*
 * Lists the configured locales as selectable rows and switches the app language through the
 * SettingViewModel it shares with its host activity. Tapping a different language marks that row
 * and asks the view model to update. When eventUpdateLanguage later delivers a new dictionary,
 * handleLanguage saves it to ConfigStore and relaunches the host activity with its own intent. The
 * title, list and RecyclerView are set up again on every onResume, but menuList itself is built
 * only once, when the fragment is constructed.
 */
package com.talsazo.hrd.ui.main.setting5

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ConcatAdapter
import app.config.ConfigStore
import dictionary.Dictionary
import com.talsazo.core.base.BaseBindingFragment
import com.talsazo.core.base.BaseViewModel2
import com.talsazo.core.utils.extension.observe
import com.talsazo.hrd.data.model.response.success.dict.NewDictResponse
import com.talsazo.hrd.databinding.FragmentLanguageBinding
import com.talsazo.hrd.helper.FetchBaseConfigDictHelper
import com.talsazo.hrd.ui.main.setting5.adapter.Setting5Model
import com.talsazo.hrd.ui.main.setting5.adapter.SettingMenuAdapter
import com.google.gson.Gson
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class LanguageFragment : BaseBindingFragment<FragmentLanguageBinding>() {
    /**
     * Scoped to the host activity, so this is the same instance SettingActivity creates and whose
     * isChangeLanguage flag it sets from the intent extra.
     */
    private val settingViewModel: SettingViewModel by sharedViewModel()
    private val pref: ConfigStore by inject()
    private val dict: Dictionary by inject()
    private val fetchBaseConfigDictHelper: FetchBaseConfigDictHelper by inject()

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): FragmentLanguageBinding {
        return FragmentLanguageBinding.inflate(inflater, container, false)
    }

    override fun getViewModels(): List<BaseViewModel2> {
        return emptyList()
    }

    override fun observer() {
        super.observer()
        observe(settingViewModel.eventUpdateLanguage, this::handleLanguage)
    }

    override fun onResume() {
        super.onResume()
        setupTitle()
        setupMenu()
        setupRecyclerview()
        // The flag is nullable, so only an explicit true counts; it is cleared once the list is
        // shown so that later resumes see false.
        if (settingViewModel.isChangeLanguage == true) {
            settingViewModel.isChangeLanguage = false
        }
    }

    /**
     * A null response is ignored; otherwise the language, dictionary and language list are saved
     * before the activity is replaced, so the new instance reads them.
     */
    internal fun handleLanguage(language: NewDictResponse?) {
        if (language != null) {
            pref.profileLanguage = language.currentLanguage
            pref.saveDict(Gson().toJson(language.dict))
            pref.languageList = Gson().toJson(language.languageList)
            val activity = requireActivity()
            // Reuses the current intent with IS_CHANGE_LANGUAGE set to true, so the relaunched
            // SettingActivity copies true into its view model.
            val intent = activity.intent
            intent.putExtra(SettingActivity.IS_CHANGE_LANGUAGE, true)
            activity.startActivity(intent)
            // The finishing instance hands RESULT_CHANGE_LANGUAGE under RESULT_CONFIG back to
            // whichever activity started it for a result.
            val data = Intent()
            data.putExtra(SettingActivity.RESULT_CONFIG, SettingActivity.RESULT_CHANGE_LANGUAGE)
            activity.setResult(Activity.RESULT_OK, data)
            activity.finish()
            // A zero transition makes the swap to the new instance look like an in-place refresh.
            activity.overridePendingTransition(0, 0)
        }
    }

    private val adapter by lazy {
        ConcatAdapter(languageMenuAdapter)
    }

    private val languageMenuAdapter: SettingMenuAdapter by lazy {
        SettingMenuAdapter {
            // Tapping the already active language does nothing. For example, with "en" active,
            // tapping the "th" row sets isSelected true only on the "ไทย" row, redraws each row,
            // and then requests "th". Every item must be a Setting5Model.Menu, because the cast
            // throws otherwise.
            if (it.id != pref.profileLanguage) {
                languageMenuAdapter.currentList.forEachIndexed { index, item ->
                    (item as Setting5Model.Menu).isSelected = it.title == item.title
                    languageMenuAdapter.notifyItemChanged(index)
                }
                settingViewModel.input.updateLanguage(it.id)
            }
        }
    }

    /**
     * Known codes get a fixed native title plus a dictionary subtitle, and any other code gets an
     * empty title and subtitle. The selection comes from profileLanguage at construction time.
     */
    val menuList = pref.configLocale.map {
        when (it) {
            "en" -> Setting5Model.Menu(
                id = it,
                title = "English",
                subTitle = dict.getDict("lang_english"),
                isSelected = pref.profileLanguage == it
            )
            "th" -> Setting5Model.Menu(
                id = it,
                title = "ไทย",
                subTitle = dict.getDict("lang_thai"),
                isSelected = pref.profileLanguage == it
            )
            "vi" -> Setting5Model.Menu(
                id = it,
                title = "Tiếng Việt",
                subTitle = dict.getDict("lang_vietnamese"),
                isSelected = pref.profileLanguage == it
            )
            else -> Setting5Model.Menu(
                id = it,
                title = "",
                subTitle = "",
                isSelected = pref.profileLanguage == it
            )
        }
    }

    private fun setupMenu() {
        // Submits the same list built at construction on every resume, so selection changes made
        // by taps are kept on the Menu objects themselves.
        languageMenuAdapter.submitList(menuList)
    }

    private fun setupRecyclerview() {
        binding.rvSetting.adapter = adapter
    }

    private fun setupTitle() {
        setToolBarWithBackIcon(
            binding.layoutHeader,
            binding.tvTitle,
            dict.getDict("language"),
            listOf(binding.btnBack)
        )
        // Back is delegated to the activity's own back handling.
        binding.btnBack.setOnClickListener {
            requireActivity().onBackPressed()
        }
    }

}
