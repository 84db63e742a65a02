/*
 * Lets the user narrow IDP log entries by a date range and by three cascading chip groups
 * (structure, change, information), then returns the choice as an IDPFilterRequest. The type extra
 * sets the mode: 0 loads the change-log option sets, and any other value loads the progress-log
 * sets. All six adapters are stacked in one RecyclerView through a ConcatAdapter. Picks live in
 * three lists that cascade downward: toggling a structure chip clears the change and information
 * picks, and toggling a change chip clears the information picks, after which checkKeyDisable
 * recomputes the disabled chips below. An incoming request is restored after the chips are loaded,
 * and Apply returns RESULT_OK with the request, or result code 99 when nothing was chosen.
 */
package com.talsazo.hrd.ui.main.idp.ui.filter

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Intent
import android.widget.EditText
import androidx.recyclerview.widget.ConcatAdapter
import app.config.ConfigStore
import dictionary.Dictionary
import com.talsazo.core.base.BaseActivity
import com.talsazo.core.base.BaseViewModel2
import com.talsazo.core.utils.extension.setOnDelayClickable
import com.talsazo.core.view.TextViewCustom
import com.talsazo.hrd.data.model.request.idp.IDPFilterRequest
import com.talsazo.hrd.databinding.ActivityFilterIdpBinding
import com.talsazo.hrd.extension.setBackgroundTintListExt
import com.talsazo.hrd.ui.main.idp.model.FilterStatusDetail
import com.talsazo.hrd.ui.main.idp.ui.filter.adapter.ChipListAdapter
import com.talsazo.hrd.ui.main.idp.ui.filter.adapter.ChipTitleAdapter
import com.talsazo.hrd.util.DateTimeUtils
import org.koin.android.ext.android.inject
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class IDPFilterActivity : BaseActivity<ActivityFilterIdpBinding>() {

    /**
     * The three section constants are the keys checkKeyDisable switches on; STRUCTURE and CHANGE
     * work from the picks made in those sections.
     */
    companion object {
        private const val EXTRA_TYPE = "EXTRA_TYPE"
        private const val CHANGE = 1
        private const val INFORMATION = 2
        private const val STRUCTURE = 0
        /**
         * The request goes under IDP_FILTER, the same key the request property reads back and
         * Apply writes its result under.
         */
        fun startActivityIntent(activity: Activity, type: Int, request: IDPFilterRequest?): Intent {
            return Intent(activity, IDPFilterActivity::class.java).apply {
                putExtra(EXTRA_TYPE, type)
                putExtra("IDP_FILTER", request)
            }
        }
    }

    /**
     * Years added to the picker's shown year: 543 for a Thai profile, otherwise 0; it is
     * recomputed on every datePicker call.
     */
    private var yearToAdd = 0
    private val dict by inject<Dictionary>()
    override fun getViewBinding(): ActivityFilterIdpBinding {
        return ActivityFilterIdpBinding.inflate(layoutInflater)
    }

    /**
     * Option sets filled by setupChangeLogsData or setupProgressLogsData; they must be set before
     * setupData or checkKeyDisable reads them, or the lateinit access throws.
     */
    private lateinit var change: List<FilterStatusDetail>
    /**
     * Every information key of the current mode; checkKeyDisable subtracts the applicable keys
     * from it, and uses it as the fallback when a structure has no list for a change.
     */
    private lateinit var allInformation: List<String>
    private lateinit var information: List<FilterStatusDetail>
    private lateinit var structure: List<FilterStatusDetail>

    /**
     * Current picks per section; they persist across chip toggles and are what checkDataRequest
     * packs into the result.
     */
    private val selectedStructure: ArrayList<FilterStatusDetail> = arrayListOf()
    private var selectedChange: ArrayList<FilterStatusDetail> = arrayListOf()
    private val selectedInformation: ArrayList<FilterStatusDetail> = arrayListOf()

    private val titleStructure: ChipTitleAdapter by lazy { ChipTitleAdapter() }
    /**
     * Any structure toggle clears the change and information picks, since the keys they allow
     * depend on the structures chosen. The stored entry is looked up by value so removal hits the
     * instance actually held in the list, which may come from the incoming request rather than
     * from the chip. Only the change section then gets a disable list, from
     * checkKeyDisable(STRUCTURE); its first argument follows whether any structure is still
     * picked.
     */
    private val listStructure: ChipListAdapter by lazy {
        ChipListAdapter(
            selectedItem = { item ->
                selectedChange.clear()
                selectedInformation.clear()
                val structureDetail = selectedStructure.find { it.value == item.value } ?: item
                if (item.isChecked) selectedStructure.add(structureDetail)
                else selectedStructure.remove(structureDetail)

                listStructure.setUpDateFilter(true, false)
                listChange.setUpDateFilter(!selectedStructure.isEmpty(), true, checkKeyDisable(STRUCTURE))
                listInformation.setUpDateFilter(false, true)
            }
        )
    }

    private val titleChange: ChipTitleAdapter by lazy { ChipTitleAdapter() }
    /**
     * A change toggle clears only the information picks; the information section is then refreshed
     * with checkKeyDisable(CHANGE), which depends on both structure and change picks, and its
     * first argument follows whether any change is picked.
     */
    private val listChange: ChipListAdapter by lazy {
        ChipListAdapter(
            isFilter,
            selectedItem = { item ->
                selectedInformation.clear()
                val changeDetail = selectedChange.find { it.value == item.value } ?: item
                if (item.isChecked) selectedChange.add(changeDetail)
                else selectedChange.remove(changeDetail)
                listStructure.setUpDateFilter(true, false, checkKeyDisable(INFORMATION))
                listChange.setUpDateFilter(true, false, checkKeyDisable(STRUCTURE))
                listInformation.setUpDateFilter(
                    !selectedChange.isEmpty(),
                    true,
                    checkKeyDisable(CHANGE)
                )
            }
        )
    }

    private val titleInformation: ChipTitleAdapter by lazy { ChipTitleAdapter() }
    /**
     * Information is the last section, so a toggle here clears nothing and only refreshes the
     * structure and information sections with their current disable lists.
     */
    private val listInformation: ChipListAdapter by lazy {
        ChipListAdapter(
            isFilter,
            selectedItem = { item ->
                val informationDetail = selectedInformation.find { it.value == item.value } ?: item
                if (item.isChecked) selectedInformation.add(informationDetail)
                else selectedInformation.remove(informationDetail)
                listStructure.setUpDateFilter(true, false, checkKeyDisable(INFORMATION))
                listInformation.setUpDateFilter(true, false, checkKeyDisable(CHANGE))
            }
        )
    }

    /**
     * This order is the on-screen order: each title adapter sits directly above its chip list.
     */
    private val concatAdapter: ConcatAdapter by lazy {
        ConcatAdapter(
            titleStructure,
            listStructure,
            titleChange,
            listChange,
            titleInformation,
            listInformation
        )
    }

    /**
     * Returns null only when both date fields are empty and no chip is picked, which Apply turns
     * into result code 99. Otherwise the date texts are sent as typed, and each empty pick list is
     * sent as null rather than as an empty list.
     */
    private fun checkDataRequest(): IDPFilterRequest? {
        if (binding.layoutEdtDateStart.editText?.text.isNullOrEmpty() && binding.layoutEdtDateEnd.editText?.text.isNullOrEmpty() && selectedStructure.isEmpty() && selectedChange.isEmpty() && selectedInformation.isEmpty()) {
            return null
        }

        return IDPFilterRequest(
            dateStart = binding.layoutEdtDateStart.editText?.text.toString(),
            dateEnd = binding.layoutEdtDateEnd.editText?.text.toString(),
            structure = selectedStructure.takeIf { it.isNotEmpty() },
            change = selectedChange.takeIf { it.isNotEmpty() },
            information = selectedInformation.takeIf { it.isNotEmpty() }
        )
    }

    /**
     * Returns the keys of the section below that should be disabled for the current picks.
     * STRUCTURE disables delete when the only structure picked has value 1, and INFORMATION always
     * returns an empty list.
     */
    private fun checkKeyDisable(type: Int): MutableList<String> {
        val listKey = mutableListOf<String>()
        when (type) {
            STRUCTURE -> {
                if (selectedStructure.size == 1 && selectedStructure.first().value == 1) listKey.add(
                    "delete"
                ) else listKey.clear()
            }

            // The keys each picked change allows are gathered over the picked structures and then
            // subtracted from allInformation. When all three structures are picked, the change's
            // own allSelect list is used instead. A structure with no list for that change adds
            // allInformation, so nothing gets disabled. Progress-mode example: structure action
            // with update gathers user_progress_status, which leaves review_result disabled.
            CHANGE -> {
                val listKeyDisable = mutableListOf<String>()
                val isAllStructure = selectedStructure.size == 3
                selectedChange.forEach { structure ->
                    when (structure.value) {
                        "create" -> {
                            // change is indexed by position, so change[0] to change[2] must stay
                            // in create, update, delete order as built in setupChangeLogsData.
                            if (isAllStructure) change[0].allSelect?.let { listKeyDisable.addAll(it) } else {
                                selectedStructure.forEach { detail ->
                                    listKeyDisable.addAll(detail.create ?: allInformation)
                                }
                            }
                        }

                        "update" -> {
                            if (isAllStructure) change[1].allSelect?.let { listKeyDisable.addAll(it) } else {
                                selectedStructure.forEach { detail ->
                                    listKeyDisable.addAll(detail.update ?: allInformation)
                                }
                            }
                        }

                        "delete" -> {
                            if (isAllStructure) change[2].allSelect?.let { listKeyDisable.addAll(it) } else {
                                selectedStructure.forEach { detail ->
                                    listKeyDisable.addAll(detail.delete ?: allInformation)
                                }
                            }
                        }

                        "snapshot at end date" -> {
                            if (isAllStructure) change[1].allSelect?.let { listKeyDisable.addAll(it) } else {
                                selectedStructure.forEach { detail ->
                                    listKeyDisable.addAll(
                                        detail.snapshotAtEndDate ?: allInformation
                                    )
                                }
                            }
                        }
                    }
                }
                // If nothing was gathered, for example when no change is picked, the list stays
                // empty and no information chip is disabled. Change-log example: idp_plan with
                // update gathers name, desc, assessment_period and planning_status, so the other
                // six keys are disabled.
                if (listKeyDisable.isNotEmpty()) listKey.addAll(
                    allInformation.subtract(listKeyDisable.distinct().toSet())
                )
                return listKey
            }

            INFORMATION -> {
                listKey.clear()
            }
        }
        return listKey
    }

    private val pref by inject<ConfigStore>()
    /**
     * Opens a date dialog prefilled from date, which is expected as yyyy-MM-dd or empty for today,
     * and hands the formatted pick to onSelectedDate.
     */
    private fun datePicker(date: String, onSelectedDate: (String) -> Unit) {
        // Thai profiles show years in the Buddhist era
        yearToAdd = if (pref.getProfileLanguage().contentEquals("th")) 543 else 0

        val c = Calendar.getInstance()

        if (date.isNotEmpty()) {
            // Locale.US keeps the digit parsing independent of the device locale.
            val formatter = SimpleDateFormat("yyyy-MM-dd", Locale.US)
            formatter.parse(date)?.let {
                c.time = it
            }
        }

        val year: Int = c.get(Calendar.YEAR)
        val month: Int = c.get(Calendar.MONTH)
        val day: Int = c.get(Calendar.DAY_OF_MONTH)

        val min = Calendar.getInstance()
        min.add(Calendar.YEAR, yearToAdd - 1)

        val max = Calendar.getInstance()
        max.add(Calendar.YEAR, yearToAdd + 1)

        val datePickerDialog = DatePickerDialog(
            this, DatePickerDialog.THEME_HOLO_LIGHT,
            { _, selectedDate, selectedMonth, selectedYear ->
                val formattedDate = DateTimeUtils.buildDateFormat(selectedYear, selectedMonth, selectedDate)
                onSelectedDate(formattedDate)
            }, year, month + 1, day
        )

        // updateDate replaces the date given to the constructor, so the shown year is shifted by
        // yearToAdd; for example, 2024 appears as 2567 for a Thai profile.
        datePickerDialog.updateDate(year + yearToAdd, month, day)
        datePickerDialog.show()
    }

    private fun initButton(): TextViewCustom {
        binding.tvFilter.text = dict.getDict("filter")
        binding.btnClose.setOnClickListener {
            finish()
        }

        binding.btnReset.text = dict.getDict("reset")
        // Reset clears all picks and both dates and returns every section to its nothing-chosen
        // state. Change and information get false as their first argument, as checkValue gives
        // them when the section above is empty.
        binding.btnReset.setOnDelayClickable {
            selectedInformation.clear()
            selectedChange.clear()
            selectedStructure.clear()
            binding.layoutEdtDateStart.editText?.setText("")
            binding.layoutEdtDateEnd.editText?.setText("")
            listStructure.setUpDateFilter(true, true)
            listChange.setUpDateFilter(false, true)
            listInformation.setUpDateFilter(false, true)
        }

        return binding.btnApply.apply {
            text = dict.getDict("apply")
            setBackgroundTintListExt(pref.getGlobalColorPrimary())
            // Apply always finishes; the caller receives RESULT_OK with IDP_FILTER when a filter
            // exists, otherwise result code 99 with no data.
            setOnDelayClickable {
                val intent = Intent()
                val request = checkDataRequest()
                if (request != null) {
                    intent.putExtra("IDP_FILTER", request)
                    setResult(RESULT_OK, intent)
                } else {
                    setResult(99)
                }
                finish()
            }
        }
    }

    /**
     * Both date fields open the picker with their current text as the start value and write the
     * chosen date back into themselves.
     */
    private fun initDate(): EditText? {
        binding.tvTitle.text = dict.getDict("period")

        binding.layoutEdtDateStart.editText?.apply {
            setOnDelayClickable {
                datePicker(text.toString()) {
                    setText(it)
                }
            }
        }

        return binding.layoutEdtDateEnd.editText?.apply {
            setOnDelayClickable {
                datePicker(text.toString()) {
                    setText(it)
                }
            }
        }
    }

    /**
     * Change-log option sets. Structure values are the ints 1 to 3, and each structure lists, per
     * change, the information keys it allows; idp_plan allows nothing on delete.
     */
    private fun setupChangeLogsData() {
        structure = listOf(
            FilterStatusDetail(
                1, "idp_plan",
                create = listOf("name", "desc", "assessment_period"),
                update = listOf("name", "desc", "assessment_period", "planning_status"),
                delete = emptyList()
            ),
            FilterStatusDetail(
                2,
                "idp_goal",
                create = listOf("name", "desc", "purpose_status", "period", "competency"),
                update = listOf("name", "desc", "purpose_status", "period"),
                delete = listOf("competency", "development_goal")
            ),
            FilterStatusDetail(
                3,
                "action",
                create = listOf("name", "desc", "period", "content"),
                update = listOf("period", "name", "desc", "content"),
                delete = listOf("content", "development_action")
            )
        )

        // allSelect holds the keys used when all three structures are picked; the order must match
        // the change[0..2] indexes in checkKeyDisable.
        change = listOf(
            FilterStatusDetail(
                "create",
                "create",
                allSelect = listOf(
                    "name",
                    "desc",
                    "purpose_status",
                    "period",
                    "competency",
                    "content",
                    "assessment_period"
                )
            ),
            FilterStatusDetail(
                "update",
                "update",
                allSelect = listOf(
                    "name",
                    "desc",
                    "purpose_status",
                    "period",
                    "assessment_period",
                    "planning_status",
                    "content"
                )
            ),
            FilterStatusDetail(
                "delete",
                "delete",
                allSelect = listOf("content", "competency", "development_goal", "development_action")
            )
        )

        information = listOf(
            FilterStatusDetail(
                "name",
                "name"
            ),
            FilterStatusDetail(
                "desc",
                "description"
            ),
            FilterStatusDetail(
                "purpose_status",
                "idp_purpose"
            ),
            FilterStatusDetail(
                "period",
                "period"
            ),
            FilterStatusDetail(
                "competency",
                "competency"
            ),
            FilterStatusDetail(
                "content",
                "content"
            ),
            FilterStatusDetail(
                "assessment_period",
                "assessment_period"
            ),
            FilterStatusDetail(
                "planning_status",
                "idp_plan_status"
            ),
            FilterStatusDetail(
                "development_goal",
                "idp_history_log_delete_goal"
            ),
            FilterStatusDetail(
                "development_action",
                "idp_history_log_delete_action"
            )
        )

        // Same keys, in the same order, as the values in information; checkKeyDisable treats this
        // list as the full set.
        allInformation = listOf(
            "name",
            "desc",
            "purpose_status",
            "period",
            "competency",
            "content",
            "assessment_period",
            "planning_status",
            "development_goal",
            "development_action"
        )
    }

    /**
     * Progress-log option sets. Only action carries lists, for update and snapshot at end date, so
     * picking idp_plan or idp_goal (short of all three) makes checkKeyDisable fall back to
     * allInformation and disable nothing.
     */
    private fun setupProgressLogsData() {
        structure = listOf(
            FilterStatusDetail(
                1, "idp_plan"
            ),
            FilterStatusDetail(
                2, "idp_goal"
            ),
            FilterStatusDetail(
                3, "action",
                update = listOf("user_progress_status"),
                snapshotAtEndDate = listOf("user_progress_status")
            ),
        )

        change = listOf(
            FilterStatusDetail(
                "update",
                "update"
            ),
            FilterStatusDetail(
                "snapshot at end date",
                "idp_snapshot_progress_log"
            )
        )

        information = listOf(
            FilterStatusDetail(
                "review_result",
                "idp_result"
            ),
            FilterStatusDetail(
                "user_progress_status",
                "idp_status"
            )
        )

        allInformation = listOf(
            "review_result",
            "user_progress_status"
        )
    }

    /**
     * Must run after the option sets are built; it gives each title adapter its dictionary label
     * and each chip adapter the current mode's options.
     */
    private fun setupData() {
        binding.rvFilter.apply {
            adapter = concatAdapter
        }

        binding.layoutEdtDateStart.editText?.hint = dict.getDict("start_date")
        binding.layoutEdtDateEnd.editText?.hint = dict.getDict("end_date")

        titleStructure.submitList(arrayListOf(dict.getDict("structure")))
        listStructure.addAll(structure)
        titleChange.submitList(arrayListOf(dict.getDict("change")))
        listChange.addAll(change)
        titleInformation.submitList(arrayListOf(dict.getDict("information")))
        listInformation.addAll(information)
    }

    /**
     * Missing extras give 0, which selects change-log mode in initView.
     */
    private val type by lazy { intent.extras?.getInt(EXTRA_TYPE) ?: 0 }
    private var isFilter = false

    private val request by lazy {
        intent.extras?.getParcelable<IDPFilterRequest>("IDP_FILTER")
    }

    /**
     * Restores an incoming request: picks are copied in, then sections are refreshed top to bottom
     * because each disable list depends on the picks above it. The structure section gets
     * checkKeyDisable(INFORMATION), which is always empty.
     */
    private fun checkValue() {
        request?.structure?.let { selectedStructure.addAll(it) }
        request?.change?.let { selectedChange.addAll(it) }
        request?.information?.let { selectedInformation.addAll(it) }

        listStructure.setUpDateFilter(
            listKeyDisable = checkKeyDisable(INFORMATION),
            listSelected = selectedStructure
        )
        listChange.setUpDateFilter(
            !selectedStructure.isEmpty(),
            listKeyDisable = checkKeyDisable(STRUCTURE),
            listSelected = selectedChange
        )
        listInformation.setUpDateFilter(
            !selectedChange.isEmpty(),
            listKeyDisable = checkKeyDisable(CHANGE),
            listSelected = selectedInformation
        )

        // Dates are set last; with no request, both fields get empty text.
        binding.layoutEdtDateEnd.editText?.setText(request?.dateEnd)
        binding.layoutEdtDateStart.editText?.setText(request?.dateStart)
    }

    override fun getViewModels(): List<BaseViewModel2> {
        return listOf()
    }

    /**
     * Order matters: the option sets must exist before setupData loads the adapters, and
     * checkValue must run after the chips are loaded so restored picks can be applied to them.
     */
    override fun initView() {
        super.initView()
        if (type == 0) setupChangeLogsData() else setupProgressLogsData()
        initButton()
        initDate()
        setupData()
        checkValue()
    }
}
