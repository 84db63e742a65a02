/*
 * Hosts one screen that either collects competency filters, adds a new competency target, or edits
 * an existing target level. The mode comes from the title extra: "filter", "select_new_target",
 * "edit_target" or any other key. Callers build the launch intent with startActivityIntent.
 * initView reads the extras and binds every selector row, and observer then asks the view model to
 * load only the lists named in the FilterType extras. Each row opens a list picker through
 * startForResult, and the title the picker sends back decides which request or filter field
 * changes. The screen finishes with RESULT_OK and the filter selection, or with result code 999
 * after a successful add or update.
 */
package com.talsazo.hrd.ui.main.menu.mylibrary.competency.ui.selectbox

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Intent
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import app.config.ConfigStore
import dictionary.Dictionary
import com.talsazo.core.base.BaseActivity
import com.talsazo.core.base.BaseViewModel
import com.talsazo.core.model.app.ItemListDetail
import com.talsazo.core.utils.content.ContentTypeHelper
import com.talsazo.core.utils.extension.createToolbarRoundedActionButton
import com.talsazo.core.utils.extension.setOnClickWithDebounce
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.core.view.TextViewCustom
import com.talsazo.hrd.R
import com.talsazo.hrd.databinding.ActivitySelectTypeFilterBinding
import com.talsazo.hrd.extension.observe
import com.talsazo.hrd.extension.setBackgroundTintListExt
import com.talsazo.hrd.extension.setColorStrokeGradientDrawableExt
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.model.AddNewCompetencyDetailRequest
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.model.AddNewCompetencyRequest
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.model.CompetencyFilterSelected
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.model.EditCompetencyTargetLevelRequest
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.model.UserCompetencyDetail
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.ui.selectbox.viewmodel.SelectFilterTypeViewModel
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.ui.selectfilterlist.SelectSearchFilterCheckBoxListActivity
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.ui.selectfilterlist.SelectSearchFilterListActivity
import com.talsazo.hrd.util.FilterType
import java.text.SimpleDateFormat
import java.util.Calendar
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * One activity serves three flows keyed on title. In "edit_target" the competency is fixed and
 * only its target level changes. In "select_new_target" a competency and a level must both be
 * chosen before Done works. Every other title behaves as a filter form whose Done button returns
 * the selection to the caller.
 */
class SelectBoxActivity : BaseActivity<ActivitySelectTypeFilterBinding>() {

    override fun getViewBinding(): ActivitySelectTypeFilterBinding = ActivitySelectTypeFilterBinding.inflate(layoutInflater)

    private val pref: ConfigStore by inject()
    private val dictionary: Dictionary by inject()

    private val viewModel by viewModel<SelectFilterTypeViewModel>()
    /**
     * Read by onCreateOptionsMenu, so it only has an effect if it is set from the extras before
     * the options menu is created.
     */
    private var isShowReset = false
    /**
     * Filled once from the EXTRAS_TYPE_LIST extra. Each entry makes observer reveal a row and
     * start its list request, so a FilterType left out here keeps that row hidden.
     */
    private val filterTypeList = arrayListOf<FilterType>()
    /**
     * Serves both as the mode key compared against "edit_target", "select_new_target" and
     * "filter", and as the dictionary key for the toolbar title in the other cases.
     */
    private var title: String = ""
    private var confirmText: String = ""
    /**
     * Working filter state that the pickers and date dialogs mutate in place. It is returned whole
     * in filter mode, and the reset action replaces it with a fresh empty instance.
     */
    private var filterCompetencySelected = CompetencyFilterSelected(ItemListDetail())
    /**
     * Present only when the caller passes a competency to edit. It supplies the locked competency
     * label, the current target level and the competency id used to load proficiency levels.
     */
    private var competencyDetail: UserCompetencyDetail? = null
    /**
     * Built in getIntentExtras only when competencyDetail exists. The "edit_target" picker result
     * overwrites its targetLevelRequest, and Done in edit mode sends it to the view model.
     */
    private var competencyDetailLevelRequest: EditCompetencyTargetLevelRequest? = null
    /**
     * Holds the new-target choice, where 0 in competencyId or targetProficiencyLevel means nothing
     * has been chosen yet. Both must be non-zero for setNewTargetConfirmButtonEnable to enable
     * Done.
     */
    private var addNewCompetencyDetailRequest = AddNewCompetencyDetailRequest(0, 0)
    /**
     * Owner of the competencies being loaded, added or edited. It is passed to callCompetencyList
     * and placed into both request objects.
     */
    private var userId: Int = 0

    companion object {
        private const val EXTRAS_TITLE = "EXTRAS_TITLE"
        private const val EXTRAS_CONFIRM_TEXT = "EXTRAS_CONFIRM_TEXT"
        private const val EXTRAS_TYPE_LIST = "EXTRAS_TYPE_LIST"
        private const val EXTRAS_FILTER_SELECTED = "EXTRAS_FILTER_SELECTED"
        private const val EXTRAS_COMPETENCY_EDIT = "EXTRAS_COMPETENCY_EDIT"
        private const val EXTRAS_IS_SHOW_RESET = "EXTRAS_IS_SHOW_RESET"
        private const val EXTRAS_USER_ID = "EXTRAS_USER_ID"
        /**
         * Packs every argument into extras under the private keys that getIntentExtras reads back.
         * Keeping the keys private means callers must launch through this function. The two
         * nullable parcelables may be absent, and the receiver substitutes an empty filter or
         * skips edit mode.
         */
        fun startActivityIntent(
            activity: Activity,
            title: String,
            confirmText: String,
            isShowReset: Boolean,
            userId: Int,
            filterTypeList: ArrayList<FilterType>,
            filterCompetencySelected: CompetencyFilterSelected? = null,
            competencyEdit: UserCompetencyDetail? = null
        ) =
            Intent(activity, SelectBoxActivity::class.java).apply {
                putExtra(EXTRAS_TITLE, title)
                putExtra(EXTRAS_CONFIRM_TEXT, confirmText)
                putExtra(EXTRAS_IS_SHOW_RESET, isShowReset)
                putExtra(EXTRAS_TYPE_LIST, filterTypeList)
                putExtra(EXTRAS_FILTER_SELECTED, filterCompetencySelected)
                putExtra(EXTRAS_COMPETENCY_EDIT, competencyEdit)
                putExtra(EXTRAS_USER_ID, userId)
            }
    }

    /**
     * Always returns true, so the menu is shown, but the reset item is only inflated when the
     * caller asked for it. Its first item's title is replaced by a rounded label drawn in the
     * configured primary colour.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        if (isShowReset) {
            menuInflater.inflate(R.menu.menu_reset, menu)
            menu?.getItem(0)?.title = createToolbarRoundedActionButton(
                pref.globalColorPrimary,
                dictionary.getDict("reset")
            )
        }
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        val binding = this.binding
        when (item.itemId) {
            R.id.actionBtnReset -> {

                // Replacing the object rather than clearing fields also drops the dates and any
                // competencyGroupIdList collected so far.
                filterCompetencySelected = CompetencyFilterSelected(ItemListDetail())

                binding.layoutSelectCompetencyGroup.tvSelectFilter.text =
                    dictionary.getDict("select_all")
                binding.layoutSelectCompetencyType.tvSelectFilter.text =
                    dictionary.getDict("select_all")
                // Only the visible date text is cleared here; the date values themselves went away
                // with the replaced filter object above.
                binding.tvStartDate.text = null
                binding.tvEndDate.text = null
                binding.layoutContentTypeList.tvSelectFilter.text =
                    dictionary.getDict("select_all")
                binding.layoutProficiencyLevel.tvSelectFilter.text =
                    dictionary.getDict("select_all")
            }
        }
        // The reset branch falls through to the base handling as well, so other items such as
        // navigation keep their default behaviour.
        return super.onOptionsItemSelected(item)

    }

    /**
     * Copies every launch extra into fields and must run before bindUI and observer read them.
     * Missing strings become "", a missing filter becomes an empty CompetencyFilterSelected, and a
     * missing type list adds nothing.
     */
    private fun getIntentExtras() {
        intent.extras?.apply {
            title = getString(EXTRAS_TITLE) ?: ""
            // The default only applies when the key is absent. startActivityIntent always writes
            // it, so the stored user id is used only for intents built some other way.
            userId = getInt(EXTRAS_USER_ID, pref.userId)
            confirmText = getString(EXTRAS_CONFIRM_TEXT) ?: ""
            isShowReset = getBoolean(EXTRAS_IS_SHOW_RESET)

            filterCompetencySelected = getParcelable(EXTRAS_FILTER_SELECTED)
                ?: CompetencyFilterSelected(ItemListDetail())

            // addAll appends to the existing list, so running this twice would duplicate every
            // FilterType and trigger its load twice.
            filterTypeList.addAll(
                (getSerializable(EXTRAS_TYPE_LIST) as? ArrayList<FilterType>)
                    ?: arrayListOf<FilterType>()
            )
            competencyDetail = getParcelable(EXTRAS_COMPETENCY_EDIT)
            competencyDetail?.let {
                // Seeds the edit request with the current target level and competency. If the user
                // presses Done without picking a level, the unchanged level is sent, and any
                // missing id falls back to 0.
                competencyDetailLevelRequest = EditCompetencyTargetLevelRequest(
                    userId,
                    competencyDetail?.id ?: 0,
                    targetLevelRequest = EditCompetencyTargetLevelRequest.TargetLevel(
                        competencyDetail?.targetProficiencyLevel?.level ?: 0,
                        competencyDetail?.competency?.id ?: 0
                    )
                )

            }
        }
    }


    private fun bindUI() {
        val binding = this.binding

        // For "edit_target" the title is composed from the "edit_xx" pattern and the "target"
        // word. Every other title value is used directly as a dictionary key.
        val titleName = when (title) {
            "edit_target" -> {
                String.format(
                    dictionary.getDict("edit_xx"),
                    dictionary.getDict("target")
                )
            }
            else -> dictionary.getDict(title)
        }
        setToolBar(
            binding.includeToolBar.toolBar,
            titleName,
            customTextView = binding.includeToolBar.tvTitle
        )

        binding.layoutCompetency.apply {
            tvName.text = dictionary.getDict("competency")

            // In edit mode the competency row is shown greyed out and given no click listener, so
            // the competency cannot be changed, only its target level.
            if (title == "edit_target") {
                root.visibility = View.VISIBLE
                tvSelectFilter.setColorStrokeGradientDrawableExt(
                    3,
                    R.color.colorBgBorder,
                    R.color.colorBackgroundPrimaryDisable
                )
                tvSelectFilter.setTextColorExt(R.color.textColorDisable)
                // The competency name itself is looked up in the dictionary. When no competency
                // was passed, the label becomes the localized "select competency" prompt.
                tvSelectFilter.text =
                    dictionary.getDict(
                        competencyDetail?.competency?.name
                            ?: String.format(
                                dictionary.getDict("select_xx"),
                                dictionary.getDict("competency").lowercase()
                            )
                    )
            } else {
                tvSelectFilter.setColorStrokeGradientDrawableExt(
                    3,
                    R.color.colorBgBorder,
                    R.color.colorWhite
                )

                tvSelectFilter.text =
                    String.format(
                        dictionary.getDict("select_xx"),
                        dictionary.getDict("competency").lowercase()
                    )
                // The picker key "competency" comes back in the result's title extra and routes to
                // the "competency" branch of startForResult. The list passed is whatever the view
                // model holds at click time, or empty if not loaded yet.
                tvSelectFilter.setOnClickWithDebounce {

                    startForResult.launch(
                        SelectSearchFilterListActivity.startActivityIntent(
                            this@SelectBoxActivity,
                            "competency",
                            viewModel.competencyList.value ?: arrayListOf()
                        )
                    )
                }
            }
        }

        binding.layoutContentTypeList.apply {
            tvName.text = dictionary.getDict("content_type")
            // A null contentType means "everything", so "select_all" is fed through the
            // content-type name lookup before translation, the same way the picker result is
            // handled.
            tvSelectFilter.text =
                dictionary.getDict(
                    ContentTypeHelper.getContentNameFormContentTypeExternalCode(
                        filterCompetencySelected.contentType ?: "select_all"
                    )
                )
            tvSelectFilter.setColorStrokeGradientDrawableExt(
                3,
                R.color.colorBgBorder,
                R.color.colorWhite
            )

            tvSelectFilter.setOnClickWithDebounce {
                startForResult.launch(
                    SelectSearchFilterListActivity.startActivityIntent(
                        this@SelectBoxActivity,
                        "content_type",
                        viewModel.contentTypeList.value ?: arrayListOf()
                    )
                )
            }
        }

        binding.layoutProficiencyLevel.apply {
            tvName.text = dictionary.getDict("proficiency_level")
            // Shows the chosen level's name through the dictionary, or "select_all" when the
            // filter has no proficiency level yet.
            tvSelectFilter.text = filterCompetencySelected.proficiencyLevel?.name?.let {
                dictionary.getDict(it)
            } ?: dictionary.getDict("select_all")
            tvSelectFilter.setTextColorExt(R.color.textColor)
            tvSelectFilter.setColorStrokeGradientDrawableExt(
                3,
                R.color.colorBgBorder,
                R.color.colorWhite
            )
            tvSelectFilter.setOnClickWithDebounce {
                startForResult.launch(
                    SelectSearchFilterListActivity.startActivityIntent(
                        this@SelectBoxActivity,
                        "proficiency_level",
                        viewModel.competencyProficiencyLeveList.value ?: arrayListOf()
                    )
                )
            }
        }

        binding.layoutTargetProficiencyLevel.apply {
            tvName.text = dictionary.getDict("target_proficiency_level")

            // When editing, the target row opens the picker under the "edit_target" key, so its
            // result updates competencyDetailLevelRequest rather than
            // addNewCompetencyDetailRequest.
            if (title == "edit_target") {
                root.visibility = View.VISIBLE
                // Starts from the competency's current target level name; an empty key is passed
                // to the dictionary when the detail has none.
                tvSelectFilter.text = dictionary.getDict(
                    competencyDetail?.targetProficiencyLevel?.name ?: ""
                )
                tvSelectFilter.setTextColorExt(R.color.textColor)
                tvSelectFilter.setColorStrokeGradientDrawableExt(
                    3,
                    R.color.colorBgBorder,
                    R.color.colorWhite
                )
                tvSelectFilter.setOnClickWithDebounce {
                    startForResult.launch(
                        SelectSearchFilterListActivity.startActivityIntent(
                            this@SelectBoxActivity,
                            "edit_target",
                            viewModel.competencyProficiencyLeveList.value ?: arrayListOf()
                        )
                    )
                }

            } else {
                tvSelectFilter.text =
                    String.format(
                        dictionary.getDict("select_xx"),
                        dictionary.getDict("target_proficiency_level").lowercase()
                    )

                // At this point addNewCompetencyDetailRequest.competencyId is still 0, so the
                // target row is drawn disabled until a competency is picked.
                setLayoutTargetProficiencyLevelClickable()
            }
        }

        binding.layoutSelectCompetencyGroup.apply {
            tvName.text = dictionary.getDict("competency_group")
            tvSelectFilter.text =
                dictionary.getDict(
                    filterCompetencySelected.competencyGroup?.name ?: "select_all"
                )
            tvSelectFilter.setColorStrokeGradientDrawableExt(
                3,
                R.color.colorBgBorder,
                R.color.colorWhite
            )

            // The competency group uses the checkbox picker and receives the current group. The
            // picker can therefore reopen with the previous choice, and its result also carries an
            // id list.
            tvSelectFilter.setOnClickWithDebounce {
                startForResult.launch(
                    SelectSearchFilterCheckBoxListActivity.startActivityIntent(
                        this@SelectBoxActivity,
                        "competency_group",
                        viewModel.competencyGroupFilterList.value ?: arrayListOf(),
                        filterCompetencySelected.competencyGroup
                    )
                )
            }
        }

        binding.layoutSelectCompetencyType.apply {
            tvName.text = dictionary.getDict("competency_type")
            tvSelectFilter.text =
                dictionary.getDict(
                    filterCompetencySelected.competencyType?.name ?: "select_all"
                )

            tvSelectFilter.setColorStrokeGradientDrawableExt(
                3,
                R.color.colorBgBorder,
                R.color.colorWhite
            )

            tvSelectFilter.setOnClickWithDebounce {
                startForResult.launch(
                    SelectSearchFilterListActivity.startActivityIntent(
                        this@SelectBoxActivity,
                        "competency_type",
                        viewModel.competencyTypeFilterList.value ?: arrayListOf()
                    )
                )
            }
        }
        // confirmText is a dictionary key supplied by the caller, not literal button text.
        binding.btnDone.text = dictionary.getDict(confirmText)
        // In "select_new_target" the Done button starts disabled, because both request fields are
        // 0, and is re-evaluated whenever a competency or level changes. The other two modes
        // enable it immediately.
        if (title == "select_new_target") {
            setNewTargetConfirmButtonEnable()
        } else if (title == "edit_target") {
            binding.btnDone.setTextColorExt(R.color.colorWhite)
            binding.btnDone.setBackgroundTintListExt(pref.globalColorPrimary)
            binding.btnDone.setOnClickWithDebounce {
                dialogProgress.showDialog()
                // The update is only sent when getIntentExtras built a request from a passed
                // competency. The progress dialog is dismissed in handleUpdateSuccess.
                competencyDetailLevelRequest?.let {
                    viewModel.input.updateUserCompetencyTargetLevel(
                        it
                    )
                }
            }
        } else {
            binding.btnDone.setTextColorExt(R.color.colorWhite)
            binding.btnDone.setBackgroundTintListExt(pref.globalColorPrimary)
            // Filter mode returns the title alongside the selection, so a caller sharing one
            // result handler can tell which screen answered.
            binding.btnDone.setOnClickWithDebounce {
                val intent = Intent()

                intent.putExtra("title", title)
                intent.putExtra("filterCompetencySelected", filterCompetencySelected)

                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        }
    }

    override fun getViewModels(): List<BaseViewModel> = listOf(
            viewModel
        )

    /**
     * Extras are read first because bindUI branches on title and displays values from
     * filterCompetencySelected and competencyDetail.
     */
    override fun initView() {
        super.initView()
        getIntentExtras()
        bindUI()

    }

    /**
     * Registers the view model observers, then starts loads for each requested FilterType. It
     * reads filterTypeList, userId and competencyDetail, which only getIntentExtras sets, so it
     * expects initView to have run already.
     */
    override fun observer() {
        val binding = this.binding

        super.observer()

        viewModel.apply {
            observe(competencyGroupFilterList, ::handleCompetencyGroupFilterList)
            observe(competencyTypeFilterList, ::handleCompetencyTypeFilterList)
            observe(competencyList, ::handleCompetencyList)
            observe(competencyProficiencyLeveList, ::handleProficiencyTargetLeveList)
            observe(newCompetencyDetail, ::handleNewCompetencyDetail)
            observe(updateSuccess, ::handleUpdateSuccess)
            observe(contentTypeList, ::handleFilterContentTypeList)
        }

        // Each row stays hidden unless its FilterType is listed. The row shows a loading state
        // until the matching handle function calls showContent on its empty view.
        filterTypeList.forEach {
            when (it) {
                FilterType.COMPETENCY_GROUP -> {
                    binding.layoutSelectCompetencyGroup.root.visibility = View.VISIBLE
                    binding.layoutSelectCompetencyGroup.emptyView.showLoading()
                    viewModel.input.callCompetencyGroupList()
                }
                FilterType.COMPETENCY_TYPE -> {
                    binding.layoutSelectCompetencyType.root.visibility = View.VISIBLE
                    binding.layoutSelectCompetencyType.emptyView.showLoading()
                    viewModel.input.callCompetencyTypeList()
                }

                // Loading competencies also reveals the target level row, since a new target needs
                // both. handleCompetencyList clears both loading states.
                FilterType.COMPETENCY -> {
                    binding.layoutCompetency.root.visibility = View.VISIBLE
                    binding.layoutCompetency.emptyView.showLoading()

                    binding.layoutTargetProficiencyLevel.root.visibility = View.VISIBLE
                    binding.layoutTargetProficiencyLevel.emptyView.showLoading()
                    viewModel.input.callCompetencyList(userId)
                }

                FilterType.PROFICIENCY_LEVEL -> {
                    binding.layoutProficiencyLevel.root.visibility = View.VISIBLE
                    binding.layoutProficiencyLevel.emptyView.showLoading()

                    // Uses the passed competency's id when editing. Otherwise the request goes out
                    // with 0.
                    viewModel.input.callCompetencyProficiencyLevelList(
                        competencyDetail?.competency?.id ?: 0
                    )
                }

                // Loads levels for the locked competency without revealing or putting into a
                // loading state any row, because bindUI already shows the target row in edit mode.
                FilterType.EDIT_TARGET -> {
                    viewModel.input.callCompetencyProficiencyLevelList(
                        competencyDetail?.competency?.id ?: 0
                    )
                }

                // Dates need no network data, so the period section is set up straight away.
                FilterType.START_DATE_END_DATE -> {
                    setStartDateEndDateCalendar()
                }

                FilterType.CONTENT_TYPE -> {
                    binding.layoutContentTypeList.root.visibility = View.VISIBLE
                    binding.layoutContentTypeList.emptyView.showLoading()
                    viewModel.input.callContentType()
                }
            }
        }

    }

    /**
     * Ignores its argument and instead inserts a "select_all" entry at index 0 of the list held by
     * the view model. The content type picker opened later lists it first, and choosing it maps
     * back to a null contentType.
     */
    private fun handleFilterContentTypeList(
        baseContentTypeList: ArrayList<ItemListDetail>
    ) {
        val binding = this.binding
        viewModel.contentTypeList.value?.add(0, ItemListDetail(null, "select_all"))
        binding.layoutContentTypeList.emptyView.showContent()
    }

    /**
     * Same pattern as the content type handler: prepends a "select_all" entry to the view model's
     * group list in place and ends the row's loading state.
     */
    private fun handleCompetencyGroupFilterList(
        competencyGroupFilterList: ArrayList<ItemListDetail>
    ) {
        val binding = this.binding
        viewModel.competencyGroupFilterList.value?.add(0, ItemListDetail(null, "select_all"))
        binding.layoutSelectCompetencyGroup.emptyView.showContent()
    }


    /**
     * Prepends "select_all" to the view model's competency type list in place and ends the row's
     * loading state.
     */
    private fun handleCompetencyTypeFilterList(
        competencyTypeFilterList: ArrayList<ItemListDetail>
    ) {
        val binding = this.binding
        viewModel.competencyTypeFilterList.value?.add(0, ItemListDetail(null, "select_all"))
        binding.layoutSelectCompetencyType.emptyView.showContent()
    }

    /**
     * Competencies get no "select_all" entry, since a new target needs a real one. A fresh list
     * resets any chosen level to 0 and re-evaluates Done and the target row against the current
     * competencyId.
     */
    private fun handleCompetencyList(
        competencyList: ArrayList<ItemListDetail>
    ): TextViewCustom {

        val binding = this.binding
        binding.layoutCompetency.emptyView.showContent()
        binding.layoutTargetProficiencyLevel.emptyView.showContent()

        addNewCompetencyDetailRequest.targetProficiencyLevel = 0
        setNewTargetConfirmButtonEnable()
        return setLayoutTargetProficiencyLevelClickable()
    }

    /**
     * Proficiency levels arrive for all three modes, and what is done with them depends on title.
     */
    private fun handleProficiencyTargetLeveList(
        competencyProficiencyLeveList: ArrayList<ItemListDetail>
    ) {

        val binding = this.binding

        if (title == "edit_target") {
            // The target level picker is already set up in bindUI while editing
        } else if (title == "filter") {
            // Only the filter form offers "select_all" for proficiency level. The other modes keep
            // the list as loaded, so a real level must be chosen.
            viewModel.competencyProficiencyLeveList.value?.add(
                0,
                ItemListDetail(null, "select_all")
            )
            binding.layoutProficiencyLevel.emptyView.showContent()
        } else {
            // For a new target the level list has just been reloaded for the chosen competency, so
            // Done and the target row are refreshed against the reset level.
            setNewTargetConfirmButtonEnable()
            setLayoutTargetProficiencyLevelClickable()
        }
    }

    /**
     * Enables the target level row only once a competency id is set. Otherwise it greys the row
     * out and removes its listener, so an earlier listener cannot keep opening the picker. It
     * returns the row's text view.
     */
    private fun setLayoutTargetProficiencyLevelClickable(): TextViewCustom {

        val binding = this.binding

        return binding.layoutTargetProficiencyLevel.tvSelectFilter.apply {
            if (addNewCompetencyDetailRequest.competencyId != 0) {
                setTextColorExt(R.color.textColor)
                setColorStrokeGradientDrawableExt(
                    3,
                    R.color.colorBgBorder,
                    R.color.colorWhite
                )
                setOnClickWithDebounce {
                    // The result comes back under "target_proficiency_level" and fills
                    // addNewCompetencyDetailRequest.targetProficiencyLevel.
                    startForResult.launch(
                        SelectSearchFilterListActivity.startActivityIntent(
                            this@SelectBoxActivity,
                            "target_proficiency_level",
                            viewModel.competencyProficiencyLeveList.value ?: arrayListOf()
                        )
                    )
                }
            } else {
                setTextColorExt(R.color.textColorDisable)
                setColorStrokeGradientDrawableExt(
                    3,
                    R.color.colorBgBorder,
                    R.color.colorBackgroundPrimaryDisable
                )
                setOnClickListener(null)
            }
        }
    }

    /**
     * Registered as a property initializer so the launcher exists before the activity starts, as
     * the Activity Result API requires. Every picker shares this one launcher and tells its result
     * apart by the "title" extra it returns.
     */
    private val startForResult =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            if (it.resultCode == Activity.RESULT_OK) {

                // The picked item arrives as "filterDetailSelect". It may be null, and each branch
                // below then falls back to 0, "select_all" or a prompt label.
                val selectedDataResult = it.data?.getParcelableExtra<ItemListDetail>(
                    "filterDetailSelect"
                )
                val selectedTitle: String? = it.data?.getStringExtra(
                    "title"
                )

                // Results without a title, or with a title not listed here, change nothing.
                selectedTitle?.let { selectTitle ->
                    when (selectTitle) {
                        "target_proficiency_level" -> {

                            // A missing level becomes 0, which keeps the new-target Done button
                            // disabled.
                            addNewCompetencyDetailRequest.targetProficiencyLevel =
                                selectedDataResult?.level ?: 0

                            binding.layoutTargetProficiencyLevel.tvSelectFilter.text =
                                dictionary.getDict(
                                    selectedDataResult?.name ?: String.format(
                                        dictionary.getDict("select_xx"),
                                        dictionary.getDict("target_proficiency_level").lowercase()
                                    )
                                )

                            // Edit mode never routes here, because its picker uses the
                            // "edit_target" key; the check keeps Done's edit listener from being
                            // replaced by the add listener.
                            if (title != "edit_target") {
                                setNewTargetConfirmButtonEnable()
                            }
                        }
                        "proficiency_level" -> {

                            // A null result clears the proficiency level filter, and the label
                            // falls back to "select_all".
                            filterCompetencySelected.proficiencyLevel = selectedDataResult
                            binding.layoutProficiencyLevel.tvSelectFilter.text =
                                dictionary.getDict(
                                    selectedDataResult?.name ?: "select_all"
                                )
                        }
                        "competency" -> {
                            addNewCompetencyDetailRequest.competencyId =
                                selectedDataResult?.id ?: 0
                            // Changing competency invalidates any chosen level, because levels are
                            // loaded per competency.
                            addNewCompetencyDetailRequest.targetProficiencyLevel = 0

                            // When the result carries no id, competencyId is now 0 but the labels
                            // are left unchanged. The target row and Done then only update on the
                            // next list callback.
                            if (addNewCompetencyDetailRequest.competencyId != 0) {

                                binding.layoutCompetency.tvSelectFilter.text =
                                    dictionary.getDict(
                                        selectedDataResult?.name
                                            ?: String.format(
                                                dictionary.getDict("select_xx"),
                                                dictionary.getDict("competency")
                                                    .lowercase()
                                            )
                                    )

                                binding.layoutTargetProficiencyLevel.tvSelectFilter.text =
                                    dictionary.getDict(
                                        String.format(
                                            dictionary.getDict("select_xx"),
                                            dictionary.getDict("target_proficiency_level")
                                                .lowercase()
                                        )
                                    )

                                // The old competency's levels are dropped before the reload, so
                                // the target picker cannot offer them while the request is in
                                // flight. handleProficiencyTargetLeveList then re-enables the row.
                                viewModel.competencyProficiencyLeveList.value?.clear()
                                viewModel.input.callCompetencyProficiencyLevelList(
                                    addNewCompetencyDetailRequest.competencyId
                                )
                            }
                        }
                        "competency_group" -> {

                            // Besides the single group, the checkbox picker returns
                            // "selectedFilterIdList".
                            filterCompetencySelected.competencyGroup = selectedDataResult

                            val selectedFilterIdList = it.data?.getIntegerArrayListExtra(
                                "selectedFilterIdList"
                            )
                            // Example: a result with ids [3, 7] replaces competencyGroupIdList. An
                            // empty or missing list clears the existing one in place and leaves it
                            // null if it was null.
                            if (selectedFilterIdList?.isEmpty() == false) {
                                filterCompetencySelected.competencyGroupIdList =
                                    selectedFilterIdList
                            } else {
                                filterCompetencySelected.competencyGroupIdList?.clear()
                            }

                            binding.layoutSelectCompetencyGroup.tvSelectFilter.text =
                                dictionary.getDict(
                                    selectedDataResult?.name ?: "select_all"
                                )
                        }
                        "competency_type" -> {

                            filterCompetencySelected.competencyType = selectedDataResult

                            binding.layoutSelectCompetencyType.tvSelectFilter.text =
                                dictionary.getDict(
                                    selectedDataResult?.name ?: "select_all"
                                )
                        }

                        "content_type" -> {

                            // Choosing "select_all" stores null, which bindUI and reset read as no
                            // content type filter. Any other name is stored as the content type
                            // code.
                            filterCompetencySelected.contentType =
                                selectedDataResult?.name?.takeIf {
                                    it != "select_all"
                                }

                            binding.layoutContentTypeList.tvSelectFilter.text =
                                dictionary.getDict(
                                    ContentTypeHelper.getContentNameFormContentTypeExternalCode(
                                        selectedDataResult?.name ?: "select_all"
                                    )
                                )
                        }
                        "edit_target" -> {

                            // Unlike the other branches, the level name is shown without a
                            // dictionary lookup.
                            binding.layoutTargetProficiencyLevel.tvSelectFilter.text =
                                selectedDataResult?.name

                            // Rebuilds only the target part of the edit request. The chosen level,
                            // or 0 when missing, is paired with the locked competency's id, while
                            // userId and the detail id stay as seeded.
                            competencyDetailLevelRequest?.targetLevelRequest =
                                EditCompetencyTargetLevelRequest.TargetLevel(
                                    selectedDataResult?.level ?: 0,
                                    competencyDetail?.competency?.id ?: 0
                                )
                        }
                    }
                }
            }
        }

    /**
     * Done is enabled only when both a competency and a target level are non-zero. Example:
     * competencyId 12 with level 0 stays disabled, and picking level 2 enables it. A press shows
     * the progress dialog and sends the add request for userId.
     */
    private fun setNewTargetConfirmButtonEnable() {

        val binding = this.binding
        if (addNewCompetencyDetailRequest.competencyId != 0 &&
            addNewCompetencyDetailRequest.targetProficiencyLevel != 0
        ) {
            binding.btnDone.setTextColorExt(R.color.colorWhite)
            binding.btnDone.setBackgroundTintListExt(pref.globalColorPrimary)
            binding.btnDone.setOnClickWithDebounce {

                dialogProgress.showDialog()
                viewModel.input.callAddNewCompetencyUser(
                    AddNewCompetencyRequest(
                        userId,
                        addNewCompetencyDetailRequest
                    )
                )
            }
        } else {
            binding.btnDone.setTextColorExt(R.color.textColorDisable)
            binding.btnDone.setBackgroundTintListExt(R.color.colorBackgroundPrimaryDisable)
            // Clearing the listener matters because an earlier enabled state may have installed
            // one.
            binding.btnDone.setOnClickListener(null)
        }
    }

    /**
     * Runs when the view model reports the new competency. It closes the progress dialog shown by
     * Done and finishes with result code 999, which is neither RESULT_OK nor RESULT_CANCELED.
     */
    private fun handleNewCompetencyDetail(userCompetencyDetail: UserCompetencyDetail) {
        dialogProgress.dismissDialog()
        setResult(999)
        finish()
    }

    /**
     * Runs when the target level update succeeds and ends the screen the same way as an add, with
     * result code 999.
     */
    private fun handleUpdateSuccess(unit: Unit) {
        dialogProgress.dismissDialog()
        setResult(999)
        finish()
    }

    /**
     * Reveals the custom period fields, restores any dates already in filterCompetencySelected,
     * and wires two date dialogs. Both dialogs write "yyyy-MM-dd" strings into the visible field
     * and into the filter.
     */
    private fun setStartDateEndDateCalendar() {

        val binding = this.binding

        binding.layoutCustomPeriod.visibility = View.VISIBLE

        binding.tvStartDateTitle.text = dictionary.getDict("start_date")
        binding.tvEndDateTitle.text = dictionary.getDict("end_date")

        binding.tvStartDate.hint = dictionary.getDict("start_date")
        binding.tvStartDate.apply {
            setColorStrokeGradientDrawableExt(
                3,
                R.color.colorBgBorder,
                R.color.colorWhite
            )
            if (filterCompetencySelected.dateStart != null) {
                text = filterCompetencySelected.dateStart
            }
        }

        binding.tvEndDate.hint = dictionary.getDict("end_date")
        binding.tvEndDate.apply {
            setColorStrokeGradientDrawableExt(
                3,
                R.color.colorBgBorder,
                R.color.colorWhite
            )
            if (filterCompetencySelected.dateEnd != null) {
                text = filterCompetencySelected.dateEnd
            }
        }


        // Captured once when the section is set up. It provides today's date as each dialog's
        // initial selection and as the start dialog's upper bound.
        val cal = Calendar.getInstance()
        val year = cal.get(Calendar.YEAR)
        val month = cal.get(Calendar.MONTH)
        val day = cal.get(Calendar.DAY_OF_MONTH)

        binding.tvStartDate.setOnClickListener {

            val datePickerDialog = DatePickerDialog(
                this,
                { _, year, month, day_end ->
                    val selectedDay = if (day_end > 9) day_end else "0$day_end"
                    // DatePicker months are 0-based, so one is added and single digits are
                    // zero-padded; days get the same padding. Example: month 8, day 5 of a year
                    // gives "09" and "05", and month 9 gives "10".
                    val selectedMonth =
                        if (month < 9) "0${month + 1}" else (month + 1).toString()
                    val selectedYear = "$year"

                    binding.tvStartDate.setText(
                        selectedYear + "-" + selectedMonth + "-" + selectedDay
                    )

                    filterCompetencySelected.dateStart =
                        selectedYear + "-" + selectedMonth + "-" + selectedDay

                    // Clear the end date when it is now before the chosen start date
                    val sdf = SimpleDateFormat("yyyy-MM-dd")
                    // Example: with an end date of 2024-03-10 and a new start of 2024-03-15, the
                    // parsed start compares greater than the end, so the end field is emptied.
                    if (binding.tvEndDate.text.length > 0) {
                        if (sdf.parse(
                                selectedYear + "-" + selectedMonth + "-" + selectedDay
                            ).compareTo(sdf.parse(binding.tvEndDate.text.toString())) > 0
                        ) {
                            binding.tvEndDate.setText("")
                        }
                    }
                },
                year,
                month,
                day
            )
            // The start date cannot be later than the moment the section was set up.
            datePickerDialog.getDatePicker().setMaxDate(cal.timeInMillis)
            // The earliest selectable start date is one year before the dialog opens.
            val cal_min = Calendar.getInstance()
            cal_min.add(Calendar.YEAR, -1)
            datePickerDialog.getDatePicker().setMinDate(cal_min.timeInMillis)

            datePickerDialog.show()
        }
        // The end dialog's bounds depend on the start field's current text, so they are recomputed
        // on every open.
        binding.tvEndDate.setOnClickListener {
            val datePickerDialog = DatePickerDialog(
                this,
                { _, year, month, day_end ->
                    val selectedDay = if (day_end > 9) day_end else "0$day_end"
                    val selectedMonth = if (month < 9) "0${month + 1}" else (month + 1).toString()
                    val selectedYear = "$year"

                    binding.tvEndDate.setText(
                        selectedYear + "-" + selectedMonth + "-" + selectedDay
                    )
                    // Unlike the start dialog, no comparison is made here; ordering is enforced by
                    // the minimum date set below.
                    filterCompetencySelected.dateEnd =
                        selectedYear + "-" + selectedMonth + "-" + selectedDay
                },
                year,
                month,
                day
            )
            // When a start date is shown, its parsed midnight becomes the earliest allowed end
            // date. With no start date, no lower bound is set.
            if (binding.tvStartDate.text.length > 0) {
                datePickerDialog.getDatePicker().setMinDate(
                    SimpleDateFormat("yyyy-MM-dd").parse(
                        binding.tvStartDate.text.toString()
                    ).getTime()
                )
            }
            // The end date cannot be later than the moment the dialog opens.
            datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis())
            datePickerDialog.show()
        }
    }
}
