/*
 * Lets the user pick a new current proficiency level for one competency and send it as an update.
 * The launching screen passes a competency and a user id as extras, and the view model is asked
 * for that competency's level list when observers are set up. Once the list arrives, the picker
 * row appears; tapping it opens a search-filter list screen. The returned choice builds the edit
 * request, fills the detail panel and enables the confirm button. Confirming sends the request,
 * and on success the chosen proficiency is handed back to the caller and the screen closes.
 */
package com.talsazo.hrd.ui.main.menu.mylibrary.competency.ui.detail.evaluation.evaluationresultedit

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import app.config.ConfigStore
import com.talsazo.core.base.BaseActivity
import com.talsazo.core.base.BaseViewModel2
import com.talsazo.core.dialog.ConfirmDialog
import com.talsazo.core.model.app.ItemListDetail
import com.talsazo.core.utils.extension.setOnClickWithDebounce
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.hrd.R
import com.talsazo.hrd.databinding.ActivityEvaluationEditResultBinding
import com.talsazo.hrd.extension.observe
import com.talsazo.hrd.extension.setBackgroundTintListExt
import com.talsazo.hrd.extension.setColorStrokeGradientDrawableExt
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.model.EditCompetencyCurrentLevelRequest
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.model.ProficiencyDetail
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.model.UserCompetencyDetail
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.ui.detail.evaluation.evaluationresultedit.viewmodel.EvaluationEditResultViewModel
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.ui.selectfilterlist.SelectSearchFilterListActivity
import dictionary.Dictionary
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class EvaluationEditResultActivity : BaseActivity<ActivityEvaluationEditResultBinding>() {
    private val pref: ConfigStore by inject()

    private val dict: Dictionary by inject()

    private val viewModel: EvaluationEditResultViewModel by viewModel()

    /**
     * Read lazily from the launching intent. It is null when the extra is absent, and then the
     * competency id and the levels sent later fall back to 0.
     */
    private val competencyDetail: UserCompetencyDetail? by lazy {
        intent?.getParcelableExtra<UserCompetencyDetail>(
            EXTRAS_COMPETENCY
        )
    }
    /**
     * Defaults to 0 when the extra is missing.
     */
    private val editUserId: Int by lazy { intent?.getIntExtra(EXTRAS_USER_ID, 0) ?: 0 }
    /**
     * Registered as a field initializer, so registration happens before the activity is started,
     * as the Activity Result API requires.
     */
    private val startForResult: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onFilterResult(result)
        }
    /**
     * Kept so the success handler can return the chosen proficiency to the caller.
     */
    private var newProficiencySelected: ProficiencyDetail? = null
    /**
     * Null until a level is picked. Whether it is set decides both if the confirm button is
     * enabled and if leaving shows a warning.
     */
    private var editRequest: EditCompetencyCurrentLevelRequest? = null

    override fun getViewBinding(): ActivityEvaluationEditResultBinding {
        return ActivityEvaluationEditResultBinding.inflate(layoutInflater)
    }

    override fun getViewModels(): List<BaseViewModel2> {
        return listOf(viewModel)
    }

    /**
     * Cancelled results, or results without a "filterDetailSelect" item, are ignored, so any
     * earlier choice stays in place.
     */
    private fun onFilterResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            result.data?.getParcelableExtra<ItemListDetail>("filterDetailSelect")?.let { filterDetail ->
                newProficiencySelected = ProficiencyDetail(
                    filterDetail.name, filterDetail.level, filterDetail.desc
                )
                binding.layoutSelectCurrentProficiencyType.tvSelectFilter.text = filterDetail.name
                // Combines the user id, the competency id, the existing current and target levels,
                // and the picked level. For example, current 2, target 4 and picked 3 give
                // CurrentLevel(2, 4, 3). Missing values become 0.
                editRequest = EditCompetencyCurrentLevelRequest(
                    editUserId,
                    competencyDetail?.competency?.id ?: 0,
                    EditCompetencyCurrentLevelRequest.CurrentLevel(
                        competencyDetail?.currentProficiencyLevel?.level ?: 0,
                        competencyDetail?.targetProficiencyLevel?.level ?: 0,
                        filterDetail.level ?: 0
                    )
                )
                binding.layoutProficiencyDetail.visibility = View.VISIBLE
                // Prefixes the picked level with the localized "level" word, so a dictionary value
                // of "Level" and a pick of 3 show "Level 3".
                binding.tvLevel.text = "${dict.getDict("level")} ${filterDetail.level}"
                binding.tvNameProficiency.text = filterDetail.name
                binding.tvDetail.text = filterDetail.desc
                setConfirmButtonEnable()
            }
        }
    }

    /**
     * Colors and enables the button only when an edit request exists; otherwise it is greyed out
     * and disabled. It runs at setup and again after each pick.
     */
    private fun setConfirmButtonEnable() {
        with(binding.btnDone) {
            if (editRequest != null) {
                setTextColorExt(R.color.white)
                setBackgroundTintListExt(pref.globalColorPrimary)
                isEnabled = true
            } else {
                setTextColorExt(R.color.disable_font)
                setBackgroundTintListExt(R.color.disable_button)
                isEnabled = false
            }
        }
    }

    override fun initView() {
        with(binding) {
            setToolBar(
                toolBar = toolbar.toolBar,
                title = dict.getDict("evaluation_result"),
                customTextView = toolbar.tvTitle,
            )
            btnDone.text = dict.getDict("confirm")
            // Runs before any pick, so the button starts disabled.
            setConfirmButtonEnable()
            // The button can only be enabled once editRequest is set, so a tap normally sends the
            // built request.
            btnDone.setOnClickWithDebounce {
                dialogProgress.showDialog()
                editRequest?.let {
                    viewModel.input.updateUserCompetencyCurrentLevel(it)
                }
            }
            layoutSelectCurrentProficiencyType.apply {
                tvName.text = dict.getDict("evaluation_result_desc")
                // "select_xx" is a format template filled with the lowercased level label. It
                // serves as the placeholder text until a pick replaces it.
                val hint =
                    dict.getDict("select_xx").format(dict.getDict("proficiency_level").lowercase())
                tvSelectFilter.text = hint
                tvSelectFilter.setColorStrokeGradientDrawableExt(
                    3,
                    R.color.divider,
                    R.color.white,
                )
                // Passes the picker a title and the current level list. An empty list is sent when
                // the view model has not published one yet.
                tvSelectFilter.setOnClickWithDebounce {
                    startForResult.launch(
                        SelectSearchFilterListActivity.startActivityIntent(
                            this@EvaluationEditResultActivity,
                            dict.getDict("sel_xx").format(dict.getDict("proficiency_level")),
                            viewModel.proficiencyLeveList.value as ArrayList<ItemListDetail>? ?: arrayListOf()
                        )
                    )
                }
            }
        }
        super.initView()
    }

    override fun observer() {
        super.observer()
        // Reveals the picker row once the level list has been published. The list itself is read
        // only later, when the picker opens.
        observe(viewModel.proficiencyLeveList) { list ->
            binding.layoutSelectCurrentProficiencyType.root.visibility = View.VISIBLE
        }

        observe(viewModel.updateSuccess) {
            val intent =
                Intent().putExtra("currentProficiencyUpdate", newProficiencySelected)
            // Result code 999 carries the chosen proficiency under "currentProficiencyUpdate" back
            // to the launching screen.
            setResult(999, intent)
            dialogProgress.dismissDialog()
            finish()
        }
        // A failed update is shown by handleError; the progress shown on confirm closes with it.
        observe(viewModel.error) { dialogProgress.dismissDialog() }

        // Requested after the observers above are registered, so the list emission is observed.
        viewModel.input.callCompetencyProficiencyLevelList(competencyDetail?.competency?.id ?: 0)
    }

    /**
     * With a pending choice, leaving needs confirmation in a dialog, and confirming runs the
     * default back handling. Without a choice, the screen closes at once.
     */
    override fun onBackPressed() {
        if (editRequest != null) {
            ConfirmDialog(
                titleText = dict.getDict("warning"),
                detail = dict.getDict("leave_form_warning"),
                confirmText = dict.getDict("confirm"),
                cancelText = dict.getDict("cancel"),
                rightIconVisibility = View.GONE,
                iconTint = pref.globalColorPrimary,
                onConfirmClick = { super.onBackPressed() },
            ).show(supportFragmentManager, "confirmRemoveReviewDialog")
        } else {
            super.onBackPressed()
        }
    }

    companion object {
        private const val EXTRAS_COMPETENCY = "EXTRAS_COMPETENCY"
        private const val EXTRAS_USER_ID = "EXTRAS_USER_ID"
        /**
         * Builds the launch intent. The competency is optional, and userId becomes the user id in
         * the edit request.
         */
        fun startActivityIntent(
            activity: Activity,
            userId: Int,
            competency: UserCompetencyDetail? = null,
        ): Intent {
            return Intent(activity, EvaluationEditResultActivity::class.java).putExtra(
                EXTRAS_COMPETENCY,
                competency
            )
                .putExtra(EXTRAS_USER_ID, userId)
        }
    }
}
