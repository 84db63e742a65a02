/*
 * Provides a screen that creates a new team or edits an existing one, using a name and a
 * description. The starting values and the create-or-edit mode come from the host activity's
 * intent extras. On confirm, the screen builds a TeamRequest and sends it to TeamViewModel. When
 * the view model emits a result, the screen opens the team detail (create mode only) and then
 * closes the host activity. Text watchers rebuild the footer on every keystroke, and a back-press
 * callback compares the current input with the original values before letting the user leave.
 */
package com.talsazo.commo.ui.create.team

import app.config.ConfigStore
import dictionary.Dictionary
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import com.talsazo.commo.R
import com.talsazo.commo.databinding.FragmentTeamBinding
import com.talsazo.commo.ui.create.team.viewmodel.TeamViewModel
import com.talsazo.commo.ui.team.TeamDetailActivity
import com.talsazo.core.base.BaseBindingFragment
import com.talsazo.core.base.BaseViewModel2
import com.talsazo.core.dialog.ConfirmDialog
import com.talsazo.core.model.request.TeamRequest
import com.talsazo.core.model.ui.CreateTeamModel
import com.talsazo.core.utils.extension.observe
import com.talsazo.core.utils.extension.setBackgroundTintListExt
import com.talsazo.core.utils.extension.setDecimalFormat
import com.talsazo.core.utils.extension.setImageTintListExt
import com.talsazo.core.utils.extension.setOnDelayClickable
import com.talsazo.core.utils.extension.setTextColorExt
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class TeamFragment : BaseBindingFragment<FragmentTeamBinding>() {
    private val teamViewModel by viewModel<TeamViewModel>()
    private val pref by inject<ConfigStore>()
    /**
     * idTeam, positionName and desc keep the values the screen was opened with. idTeam is the
     * target of the update request, and the other two are the baseline that the back handler
     * compares against.
     */
    private var idTeam = ""
    private var positionName = ""
    private var desc = ""
    private val dict by inject<Dictionary>()
    /**
     * Chooses update over insert, the toolbar title, whether the detail screen opens after saving,
     * and which back-press rule applies.
     */
    private var isUpdate = false
    private var isBack = false

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentTeamBinding {
        return FragmentTeamBinding.inflate(inflater, container, false)
    }

    override fun getViewModels(): List<BaseViewModel2> {
        return arrayListOf(teamViewModel)
    }

    /**
     * setupText must run before initBar, because the title reads isUpdate, which setupText sets.
     * setupFooter runs once here because the watchers only fire on later edits.
     */
    override fun initView() {
        super.initView()
        isBack = true
        setupText()
        initBar()
        setupInputText()
        setupFooter()
        setupOnBackPressed()
    }

    private fun setupText() = with(binding) {
        // A missing extra becomes an empty string, so create mode starts with empty fields and the
        // confirm button disabled.
        idTeam = requireActivity().intent.getStringExtra("ID").orEmpty()
        positionName = requireActivity().intent.getStringExtra("NAME").orEmpty()
        desc = requireActivity().intent.getStringExtra("DESC").orEmpty()
        // The fields are prefilled before setupInputText attaches its watchers, so this prefill
        // does not trigger them. The counters are set directly just below instead.
        layoutEdtPosition.editText?.setText(positionName)
        layoutEdtDescription.editText?.setText(desc)

        isUpdate = requireActivity().intent.getBooleanExtra("IS_UPDATE", false)

        // Each counter is a dictionary template formatted with the prefilled length. For example,
        // a name of 3 characters fills the template with the formatted value of 3.
        tvCountPosition.text = dict.getDict("directory_team_create_name_limit").format(positionName.length.setDecimalFormat())
        tvCountDescription.text = dict.getDict("directory_team_create_desc_limit").format(desc.length.setDecimalFormat())

        tvName.text = dict.getDict("directory_team_create_name_field")
        tvDescription.text = dict.getDict("directory_team_create_desc_field")
        edtPosition.hint = dict.getDict("directory_team_create_name_hint")
        edtDescription.hint = dict.getDict("directory_team_create_desc_hint")
    }

    override fun observer() {
        super.observer()
        observe(teamViewModel.teams, ::handleInsertTeams)
    }

    /**
     * A null emission is ignored. A non-null one in create mode opens the detail screen with the
     * returned id, and in both modes it finishes the host activity.
     */
    private fun handleInsertTeams(data: CreateTeamModel?) {
        data?.also {
            if (!isUpdate) {
                TeamDetailActivity.startActivity(requireActivity(), data.id)
            }
            requireActivity().finish()
        }
    }


    private fun initBar() = with(binding.layoutBar){
        ivBack.visibility = View.VISIBLE
        ivBack.setImageResource(R.drawable.ic_chevron_left)
        ivBack.setImageTintListExt(pref.getHeaderTextColor)
        ivBack.setOnDelayClickable { requireActivity().onBackPressed() }
        tvTitle.text = dict.getDict(if (isUpdate) "directory_team_edit_title" else "directory_team_create_title")
        tvTitle.setTextColorExt(pref.getHeaderTextColor)
        setToolBar(layoutToolbar)
    }

    /**
     * The dialog is built lazily on the first warning and reused after that. Confirming it
     * finishes the activity without sending anything to the view model.
     */
    private val warningDialog by lazy {
        ConfirmDialog(
            titleText = dict.getDict("chat_warning"),
            detail = dict.getDict("directory_team_dialog_cancel_title"),
            cancelText = dict.getDict("chat_cancel"),
            confirmText = dict.getDict("chat_confirm"),
            onConfirmClick = { requireActivity().finish() }
        )
    }

    /**
     * This runs again on every text change in either field, and only the name field decides
     * whether confirm is enabled. An empty description still allows saving.
     */
    private fun setupFooter() = with(binding) {
        btnConfirm.text = dict.getDict("chat_confirm")
        val edtPosition = layoutEdtPosition.editText?.text
        if (edtPosition.isNullOrEmpty()) {
            btnConfirm.isEnabled = false
            btnConfirm.setBackgroundTintListExt(R.color.global_color_neutral_grey_200)
            btnConfirm.setTextColorExt(R.color.global_color_neutral_grey_600)
            // The empty handler replaces the click handler set while the button was enabled, so a
            // disabled button sends nothing.
            btnConfirm.setOnDelayClickable { }
        } else {
            with(btnConfirm) {
                isEnabled = true
                setBackgroundTintListExt(pref.globalColorPrimary)
                setTextColorExt(R.color.white)
                setOnDelayClickable {
                    // An update request carries idTeam and no account id. An insert request has no
                    // id and attaches pref.userId instead. Both read the current text of both
                    // fields at click time.
                    if (isUpdate) {
                        teamViewModel.input.updateTeam(
                            TeamRequest(
                                id = idTeam,
                                data = TeamRequest.Detail(
                                    name = binding.edtPosition.text.toString(),
                                    desc = binding.edtDescription.text.toString()
                                )
                            )
                        )
                    } else {
                        teamViewModel.input.insertTeam(
                            TeamRequest(
                                data = TeamRequest.Detail(
                                    name = binding.edtPosition.text.toString(),
                                    desc = binding.edtDescription.text.toString(),
                                    accountId = pref.userId
                                )
                            )
                        )
                    }
                }
            }
        }

        btnCancel.text = dict.getDict("cancel")
        btnCancel.setOnDelayClickable {
            requireActivity().onBackPressed()
        }
        btnCancel
    }

    private fun setupInputText(): TextWatcher? = with(binding) {
        layoutEdtPosition.editText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                setupFooter()
                // The count is the length of the current text, or 0 when it is null. For example,
                // typing 5 characters shows the formatted 5 followed by the /200 suffix.
                tvCountPosition.text = "${(s?.length ?: 0).setDecimalFormat()}/200 Characters Limit"
            }

            override fun afterTextChanged(s: Editable?) {}

        })
        layoutEdtDescription.editText?.let { editText ->
            val watcher = object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    setupFooter()
                    // This uses the same length rule as the name counter, with the description's
                    // /2,000 suffix.
                    tvCountDescription.text = "${(s?.length ?: 0).setDecimalFormat()}/2,000 Characters Limit"
                }

                override fun afterTextChanged(s: Editable?) {}

            }
            editText.addTextChangedListener(watcher)
            watcher
        }
    }

    /**
     * The callback is registered with the activity as its lifecycle owner. Both the toolbar back
     * icon and the cancel button route through onBackPressed, so they reach this callback too.
     */
    private fun setupOnBackPressed() = with(binding) {
        requireActivity().onBackPressedDispatcher.addCallback(
            requireActivity(),
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // Ask for confirmation before leaving with unsaved input
                    if (isUpdate) {
                        // In update mode, the warning appears only when at least one field has
                        // text and either field differs from its original. For example, changing
                        // the original "Ops" to "Ops2" shows the dialog. Clearing both fields
                        // skips this block and leaves normally.
                        if (!layoutEdtDescription.editText?.text.isNullOrEmpty() || !layoutEdtPosition.editText?.text.isNullOrEmpty()) {
                            val pos = layoutEdtPosition.editText?.text ?: ""
                            val des = layoutEdtDescription.editText?.text ?: ""

                            if (pos.toString() != positionName || des.toString() != desc) {
                                warningDialog.show(parentFragmentManager, "WarningTeamDialog")
                            } else {
                                // The callback disables itself before dispatching back again, so
                                // the dispatcher skips it and the default back action runs instead
                                // of looping back into this handler.
                                isEnabled = false
                                activity?.onBackPressed()
                            }
                            return
                        }
                    } else {
                        // In create mode, any text in either field counts as unsaved input and
                        // shows the warning.
                        if (!layoutEdtPosition.editText?.text.isNullOrEmpty() ||
                            !layoutEdtDescription.editText?.text.isNullOrEmpty()
                        ) {
                            warningDialog.show(parentFragmentManager, "WarningTeamDialog")
                            return
                        }
                    }
                    // This is reached only when there is no input to lose, and it leaves using the
                    // same disable-then-redispatch step as above.
                    isEnabled = false
                    activity?.onBackPressed()
                }
            }
        )
    }
}
