/*
 * Hosts a registration form whose fields come from the server. loadData asks the presenter for the
 * form definition, setRegisterDetail receives it and hands it to RegisterAdapter, and the
 * adapter's view holders report each edit back through the listener interfaces into formAnswer.
 * Pressing the register button runs onCheckOptionalField, which checks formAnswer against each
 * field's rules and then either redraws the list with the failing keys or sends formAnswer to
 * presenter.callRegister. When a privacy notice or terms are published, each gets a checkbox that
 * stays locked until its dialog has been opened and closed, and the button only works once every
 * shown checkbox is checked.
 */
package com.talsazo.hrd.ui.login.old.register

import dictionary.Dictionary
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Html
import android.util.Patterns
import android.view.MenuItem
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.talsazo.core.model.response.CountExperience
import com.talsazo.core.model.response.Profile
import com.talsazo.core.utils.extension.setBackgroundColorExt
import com.talsazo.core.utils.extension.setButtonTintListExt
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.core.view.TextViewCustom
import com.talsazo.hrd.R
import com.talsazo.hrd.base.mvp.BaseActivity
import com.talsazo.hrd.custom.dialog.custom.DialogNewAlertCustom2
import com.talsazo.hrd.custom.dialog.custom.DialogProgressCustom
import com.talsazo.hrd.custom.view.dynamic.enroll.acceptbox.AcceptBoxViewHolder
import com.talsazo.hrd.custom.view.dynamic.enroll.datefield.DateFieldViewHolder
import com.talsazo.hrd.custom.view.dynamic.enroll.datetimefield.DateTimeFieldViewHolder
import com.talsazo.hrd.custom.view.dynamic.enroll.dropdown.DropDown2FieldViewHolder
import com.talsazo.hrd.custom.view.dynamic.enroll.dropdown.DropDownFieldViewHolder
import com.talsazo.hrd.custom.view.dynamic.enroll.numberfield.NumberFieldViewHolder
import com.talsazo.hrd.custom.view.dynamic.enroll.radio.RadioButtonViewHolder
import com.talsazo.hrd.custom.view.dynamic.enroll.textarea.TextAreaViewHolder
import com.talsazo.hrd.custom.view.dynamic.enroll.textfield.NewTextFieldViewHolder
import com.talsazo.hrd.custom.view.dynamic.enroll.timefield.TimeFieldViewHolder
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.register.Register
import com.talsazo.hrd.data.remote.ServiceResult
import com.talsazo.hrd.databinding.ActivityNewRegisterBinding
import com.talsazo.hrd.extension.makeLinks
import com.talsazo.hrd.extension.setBackgroundTintListExt
import com.talsazo.hrd.extension.setImageCenterCropLoginBackground
import com.talsazo.hrd.ui.login.old.NewLoginActivity
import com.talsazo.hrd.ui.main.MainActivity
import com.talsazo.hrd.ui.main.content.minor.pdpa.model.response.PDPAResponse
import com.talsazo.hrd.ui.main.content.minor.pdpa.model.response.RegisterTermPublishResponse
import com.talsazo.hrd.ui.main.content.minor.pdpa.ui.PDPADialog
import com.talsazo.hrd.util.NetWorkUtils
import com.talsazo.hrd.util.ValidUtils
import javax.inject.Inject
import logging2.Logger
import org.koin.android.ext.android.inject

/**
 * Implements one change listener per dynamic field type, so every field view holder in the list
 * reports into the same answer map through this activity.
 */
class RegisterActivity : BaseActivity<ActivityNewRegisterBinding>(), RegisterView
    , TextAreaViewHolder.TextAreaChangeListener
    , RadioButtonViewHolder.RadioClickListener
    , AcceptBoxViewHolder.AcceptBoxListener
    , NewTextFieldViewHolder.TextFieldChangeListener
    , NumberFieldViewHolder.NumberFieldChangeListener
    , DropDownFieldViewHolder.DropDownFieldChangeListener
    , DateFieldViewHolder.DateFieldChangeListener
    , TimeFieldViewHolder.TimeFieldChangeListener
    , DateTimeFieldViewHolder.DateTimeFieldChangeListener
    , DropDown2FieldViewHolder.DropDown2FieldChangeListener
    , DialogNewAlertCustom2.ClickListener {

    @Inject
    lateinit var presenter: RegisterPresenter

    // Only used for the texts of the warning shown when the terms are declined.
    private val dict: Dictionary by inject()
    private lateinit var mDataManager: DataManager
    private lateinit var mRegister: Register

    lateinit var adapter: RegisterAdapter
    // Answers keyed by each field's key. The field listeners, the privacy and term checkboxes and
    // setBaseFormAnswer all write here, validation reads it, and the whole map is the registration
    // request body.
    private var formAnswer = hashMapOf<String, Any>()
    // Last failure text from setRegisterFail, passed to the adapter each time it is rebuilt.
    private var message = ""

    private var isFillAllOptional: Boolean = false
    private var isShowErrorField: Boolean = false

    // The PDPA dialog currently open, kept so that opening another one or cancelling the decline
    // warning can dismiss it.
    private var pdpaDialog: PDPADialog? = null
    private lateinit var mDialogProgressCustom: DialogProgressCustom
    // Stays null until setRegisterDetail. While it is null, setBtnRegisterActive treats both
    // agreements as accepted.
    private var registerTermPublishResponse: RegisterTermPublishResponse? = null

    override fun getViewBinding(): ActivityNewRegisterBinding = ActivityNewRegisterBinding.inflate(layoutInflater)

    //For BaseField ViewHolder
    override fun onTextAreaChanged(key: String, value: String?) {
        onUpdateAnswer(key, value)
    }

    //For BaseField ViewHolder
    override fun onRadioClicked(key: String, value: String) {
        onUpdateAnswer(key, value)
    }

    //For BaseField ViewHolder
    override fun onAcceptBoxChanged(key: String, value: Boolean) {
        // Accept boxes are stored as 1 or 0, while the privacy and term checkboxes store the
        // Boolean itself.
        if (value) {
            onUpdateAnswer(key, 1)
        } else {
            onUpdateAnswer(key, 0)
        }
    }

    //For BaseField ViewHolder
    override fun onTextFieldChanged(key: String, value: String?) {
        onUpdateAnswer(key, value)
    }

    //For BaseField ViewHolder
    override fun onNumberFieldChanged(key: String, value: String?) {
        onUpdateAnswer(key, value)
    }

    //For BaseField ViewHolder
    override fun onDropDownFieldChanged(key: String, value: String) {
        onUpdateAnswer(key, value)
    }

    //For BaseField ViewHolder
    override fun onDateFieldChanged(key: String, value: String?) {
        onUpdateAnswer(key, value)
    }

    override fun onTimeFieldChanged(key: String, value: String?) {
        onUpdateAnswer(key, value)
    }

    override fun onDateTimeFieldChanged(key: String, value: String?) {
        onUpdateAnswer(key, value)
    }

    //For BaseField ViewHolder
    override fun onDropDown2FieldChanged(key: String, value: CountExperience) {
        onUpdateAnswer(key, value)
    }

    // Rebuilds the adapter from the current form definition, answers, message and error keys. It
    // needs mRegister, so it only works after setRegisterDetail. An empty errorList draws the form
    // with no field marked.
    fun setAdapter(errorList: ArrayList<String> = arrayListOf()) {
        adapter.setAdapter(this, mDataManager, mRegister, formAnswer as HashMap<String, String>, isFillAllOptional, message, isShowErrorField, errorList)
        adapter.setClickListener(this, this, this, this, this
            , this, this, this, this, this)
    }

    // Called after every setAdapter so the list redraws from the rebuilt adapter.
    fun setRecyclerView() {
        binding.rvItem.layoutManager = LinearLayoutManager(this@RegisterActivity)
        binding.rvItem.isNestedScrollingEnabled = false
        binding.rvItem.adapter = adapter
    }

    // Runs on each press of the register button, after the progress dialog is shown. Every path
    // ends either in setErrorWarning or in callRegister, and each of those hides the dialog on
    // failure.
    private fun onCheckOptionalField() {
        val errorList = arrayListOf<String>()
        val fieldList = mRegister.field_list!!

        if (formAnswer.isNotEmpty()) {
            for (i in fieldList.indices) {
                val key: String = fieldList[i].key.toString()

                // A missing key means the field was never filled or was cleared through
                // onUpdateAnswer with null. That is an error only when the field is not marked
                // optional.
                if (formAnswer[key] == null) {
                    if (fieldList[i].is_optional != true) {
                        errorList.add(key)
                    }
                } else {
                    when (key) {
                        "password" -> {
                            // Only the first element of the returned pair decides validity here.
                            // The true flag is the password variant of the check, and usernames
                            // below pass false.
                            val isValid = ValidUtils.isValidCondition(mDataManager, formAnswer[key].toString(), true)
                            if (!isValid.first) {
                                errorList.add(key)
                            } else {
                                if (fieldList[i].min_length != null) {
                                    // Elvis binds tighter than <, so this reads length <
                                    // (min_length ?: 0). For example, with min_length 8, "abc1234"
                                    // has 7 characters and is flagged.
                                    if (formAnswer[key]?.toString()!!.length < fieldList[i].min_length ?: 0) {
                                        errorList.add(key)
                                    }
                                }
                            }
                        }
                        "confirm_password" -> {
                            // Compares the stored values with equals, so any difference in text,
                            // including case, marks the confirmation as failing.
                            if (formAnswer[key] != formAnswer["password"]) {
                                errorList.add(key)
                            }
                        }
                        "phone" -> {
                            // Flags a number that is too short or that does not start with 0. For
                            // example, with min_length 10, "812345678" fails on both counts, and
                            // "0812345678" passes.
                            if (formAnswer[key]?.toString()!!.length < fieldList[i].min_length ?: 0 ||
                                formAnswer[key]?.toString()!![0].toString() != "0") {
                                errorList.add(key)
                            }
                        }
                        "email" -> {
                            if (!Patterns.EMAIL_ADDRESS.matcher(formAnswer[key].toString()).matches()) {
                                errorList.add(key)
                            } else if (fieldList[i].min_length != null) {
                                if (formAnswer[key]?.toString()!!.length < fieldList[i].min_length ?: 0) {
                                    errorList.add(key)
                                }
                            }
                        }
                        "username" -> {
                            // The username rule depends on username_type. "email" needs an email
                            // address, "username_or_email" accepts an address outright or else
                            // applies the username rule, and any other type applies the username
                            // rule only.
                            if (fieldList[i].username_type == "email") {
                                if (!Patterns.EMAIL_ADDRESS.matcher(formAnswer[key].toString()).matches()) {
                                    errorList.add(key)
                                } else if (fieldList[i].min_length != null) {
                                    if (formAnswer[key]?.toString()!!.length < fieldList[i].min_length ?: 0) {
                                        errorList.add(key)
                                    }
                                }
                            } else if (fieldList[i].username_type == "username_or_email") {
                                if (!Patterns.EMAIL_ADDRESS.matcher(formAnswer[key].toString()).matches()) {
                                    val isValidUsername =
                                        ValidUtils.isValidCondition(mDataManager, formAnswer[key].toString(), false)
                                    if (!isValidUsername.first) {
                                        errorList.add(key)
                                    } else {
                                        if (fieldList[i].min_length != null) {
                                            if (formAnswer[key]?.toString()!!.length < fieldList[i].min_length ?: 0) {
                                                errorList.add(key)
                                            }
                                        }
                                    }
                                }
                            } else {
                                val isValidUsername = ValidUtils.isValidCondition(mDataManager, formAnswer[key].toString(), false)
                                if (!isValidUsername.first) {
                                    errorList.add(key)
                                } else {
                                    if (fieldList[i].min_length != null) {
                                        if (formAnswer[key]?.toString()!!.length < fieldList[i].min_length ?: 0) {
                                            errorList.add(key)
                                        }
                                    }
                                }
                            }
                        }
                        else -> {
                            // Any other key, including the base entries is_remember and language
                            // when they match a field key, is checked only against min_length on
                            // its string form.
                            if (fieldList[i].min_length != null) {
                                if (formAnswer[key]?.toString()!!.length < fieldList[i].min_length ?: 0) {
                                    errorList.add(key)
                                }
                            }
                        }
                    }
                }
            }
        }
        // Errors redraw the form with the failing keys marked and stop there. The request is sent
        // only when no key failed.
        if (errorList.isNotEmpty()) {
            Logger.d("-- errorList = $errorList")
            setErrorWarning(errorList)
        } else {
            //For request register.
            callRegister()
        }
    }

    // Runs once per form load. Seeding each published key with false makes sure the request
    // carries an explicit refusal until the box is checked.
    private fun setCheckBoxPrivacyTerm() {
        if (registerTermPublishResponse?.isPublishPrivacy == true) {
            formAnswer[KEY_IS_ACCEPTED_PRIVACY] = false
            binding.layoutIsAcceptedPrivacy.visibility = View.VISIBLE
            binding.tvIsAcceptedPrivacy.apply {
                setTextColorExt(mDataManager.notificationColor)
                text = Html.fromHtml("<u>" + String.format("${mDataManager.getDict("i_accept")} ${mDataManager.getDict("privacy_notice")}") + "</u>")
                // Opening the notice is the only way to unlock the checkbox below. The dialog's
                // dismissDialog callback in setDialogPDPA makes it clickable.
                setOnClickListener {
                    presenter.callTermsDetail("DIALOG_TYPE_PRIVACY_NOTICE")
                }
            }
            // Starts greyed out and not clickable, so the user cannot accept without first opening
            // the notice.
            binding.checkboxIsAcceptedPrivacy.apply {
                setButtonTintListExt(mDataManager.buttonDisableColor)
                isClickable = false
                // Each change stores the choice in formAnswer and re-evaluates the register
                // button.
                setOnCheckedChangeListener { _, isChecked ->
                    onUpdateAnswer(KEY_IS_ACCEPTED_PRIVACY, isChecked)
                    setBtnRegisterActive()
                }
            }
        }
        if (registerTermPublishResponse?.isPublishTerm == true) {
            formAnswer[KEY_IS_ACCEPTED_TERM] = false
            binding.layoutIsAcceptedTerm.visibility = View.VISIBLE
            binding.tvIsAcceptedTerm.apply {
                setTextColorExt(mDataManager.notificationColor)
                text = Html.fromHtml("<u>" + String.format("${mDataManager.getDict("i_accept")} ${mDataManager.getDict("terms_condition")}") + "</u>")
                setOnClickListener {
                    presenter.callTermsDetail("DIALOG_TYPE_TERMS_CONDITION")
                }
            }
            binding.checkboxIsAcceptedTerm.apply {
                setButtonTintListExt(mDataManager.buttonDisableColor)
                isClickable = false
                setOnCheckedChangeListener { _, isChecked ->
                    onUpdateAnswer(KEY_IS_ACCEPTED_TERM, isChecked)
                    setBtnRegisterActive()
                }
            }
        }
    }

    // Enables the button only when each published agreement has its checkbox checked, and treats
    // an unpublished one as accepted. For example, with only the terms published and unchecked,
    // the button is greyed out and has no click listener.
    private fun setBtnRegisterActive() : TextViewCustom {
        val isAcceptedPrivacy: Boolean = if (registerTermPublishResponse?.isPublishPrivacy == true) {
            binding.checkboxIsAcceptedPrivacy.isChecked
        } else {
            true
        }
        val isAcceptedTerm: Boolean = if (registerTermPublishResponse?.isPublishTerm == true) {
            binding.checkboxIsAcceptedTerm.isChecked
        } else {
            true
        }

        // The click listener is attached or removed here together with the tint, so the button's
        // look and its behaviour always change together.
        return binding.btnRegister.apply {
            if (isAcceptedPrivacy && isAcceptedTerm) {
                setBackgroundTintListExt(mDataManager.primaryColor)
                isClickable = true
                setOnClickListener {
                    showDialogProgress()
                    onCheckOptionalField()
                }
            } else {
                setBackgroundTintListExt(R.color.colorTint50)
                isClickable = false
                setOnClickListener(null)
            }
        }
    }

    // When the network check fails, no request is made and the form stays empty.
    override fun loadData() {
        if (NetWorkUtils.isNetworkAvailable(this@RegisterActivity, true, mDataManager)) {
            presenter.callRegisterDetail()
        }
    }

    // Shows the validation result: the adapter is rebuilt so the listed keys are drawn as errors,
    // and the progress dialog opened by the button is closed.
    fun setErrorWarning(errorList: ArrayList<String>) {
        setAdapter(errorList)
        setRecyclerView()
        hideDialogProgress()
    }

    // The progress dialog is closed here only when offline. Otherwise the presenter's response
    // decides what happens next.
    private fun callRegister() {
        if (NetWorkUtils.isNetworkAvailable(this@RegisterActivity, true, mDataManager)) {
            presenter.callRegister(formAnswer)
        } else {
            hideDialogProgress()
        }
    }

    // Both values must be stored before the calls below, because all of them read mRegister or
    // registerTermPublishResponse.
    override fun setRegisterDetail(mRegister: Register, registerTermPublishResponse: RegisterTermPublishResponse) {
        this.mRegister = mRegister
        this.registerTermPublishResponse = registerTermPublishResponse
        // Runs before the checkboxes are set up. With nothing checked yet, the button is greyed
        // out whenever an agreement is published.
        setBtnRegisterActive()
        setCheckBoxPrivacyTerm()
        setAdapter()
        setRecyclerView()
    }

    // Keeps the answers already entered and redraws the form so the adapter can show the failure
    // message.
    override fun setRegisterFail(message: String) {
        this.message = message
        setAdapter()
        setRecyclerView()
    }

    override fun showLoading() {
        binding.loadingView.showLoading()
    }

    override fun hideLoading() {
        binding.loadingView.showContent()
    }

    // Order matters: setViewColor stores mDataManager, which setDict, setToolBar and
    // setBaseFormAnswer all read.
    override fun bindUI() {
        presenter.setViewColor()
        presenter.setDict()
        presenter.setToolBar()
        presenter.setProgressDialog()
        presenter.setBaseFormAnswer()
    }

    // setBtnRegisterActive runs here before any form data exists, so both agreements count as
    // accepted. setDict then resets the button to its disabled state.
    override fun setViewColor(dataManager: DataManager) {
        this.mDataManager = dataManager
        binding.includeToolBar.toolBar.setBackgroundColorExt(R.color.white)
        setBtnRegisterActive()
    }

    override fun setToolBar() {
        binding.apply {
            setToolBarHome(
                toolBar = includeToolBar.toolBar,
                viewTitle = includeToolBar.tvTitle,
                titleName = "",
                dataManager = mDataManager
            )
        }
    }

    override fun setBackgroundImage() {
        binding.layoutBG.setImageCenterCropLoginBackground(mDataManager.loginBackground)
    }

    // Fills in the texts. The login word in the sign-in line becomes a link that opens the login
    // screen.
    override fun setDict() {
        binding.apply {
            //1.Title
            tvRegisterHeader.apply {
                text = mDataManager.getDict("register")
                setTextColorExt(mDataManager.loginTextColor)
            }
            //2.Message
            tvSignin.apply {
                text = String.format("%s %s", mDataManager.getDict("already_have_account"), mDataManager.getDict("login"))
                setTextColorExt(mDataManager.loginTextColor)
                setLinkTextColor(Color.parseColor(mDataManager.primaryColor))
                makeLinks(
                    Pair(mDataManager.getDict("login"), View.OnClickListener {
                        NewLoginActivity.startActivity(this@RegisterActivity)
                    })
                )
            }
            //3.Button register
            btnRegister.apply {
                text = mDataManager.getDict("register")
                // The button starts disabled. Only setBtnRegisterActive can enable it.
                setBackgroundTintListExt(R.color.colorTint50)
                isClickable = false
                setOnClickListener(null)
            }
        }
    }

    override fun setProgressDialog() {
        mDialogProgressCustom = DialogProgressCustom(this@RegisterActivity)
    }

    override fun showDialogProgress() {
        mDialogProgressCustom.showDialog()
    }

    override fun hideDialogProgress() {
        mDialogProgressCustom.dismissDialog()
    }

    // A null value removes the key, so the required-field check treats a cleared field the same as
    // one never filled.
    fun onUpdateAnswer(key: String, value: Any?) {
        if (value != null) {
            formAnswer[key] = value
        } else {
            formAnswer.remove(key)
        }
        for (key in formAnswer.keys) {
            Logger.e(key)
        }
    }

    // finish() removes this screen so going back from the main screen does not return to
    // registration.
    override fun startMainActivity(mProfile: Profile) {
        MainActivity.startActivity(this@RegisterActivity, true, true)
        finish()
    }

    override fun saveAccessLogin() {
    }

    // These entries go out with every registration request, next to the field answers.
    override fun setBaseFormAnswer() {
        formAnswer["is_remember"] = true
        formAnswer["language"] = mDataManager.currentProfileLanguage
    }

    override fun showError(error: Throwable) {
        Logger.e(error.message.toString())
        ServiceResult.onThrowableException(this, error)
    }

    override fun showRequestNotSuccess(responseCode: Int) {
        ServiceResult.onAlertError(this, responseCode, presenter.mDataManager)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    // Always reports RESULT_OK to the caller, whether or not registration happened.
    override fun onBackPressed() {
        setResult(Activity.RESULT_OK)
        super.onBackPressed()
    }

    // The presenter is only available after injection and attachView, so these calls must stay
    // before bindUI and loadData.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityComponent().inject(this)
        presenter.attachView(this)
        bindUI()
        loadData()
    }

    override fun onDialogAlertNewConfirmButtonClicked(textHeader: String) {
    }

    // Cancelling the decline warning closes the terms dialog too, and the button state is
    // rechecked from the current checkboxes.
    override fun onDialogAlertNewCancelButtonClicked() {
        setBtnRegisterActive()
        pdpaDialog?.dismissDialog()
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
    }

    // Any dialog still open is dismissed first, so only one agreement dialog is shown at a time.
    override fun setDialogPDPA(pdpaResponse: PDPAResponse?, type: String) {
        binding.apply {
            pdpaDialog?.dismissDialog()
            pdpaDialog = null
            pdpaDialog = PDPADialog(
                type = type,
                pdpaResponse = pdpaResponse,
                sendResult = { action, _ ->
                    when(action) {
                        "ACTION_ACCEPT_TERMS_CONDITION" -> {
                            // Checking the box fires its change listener, which stores true in
                            // formAnswer and may enable the register button.
                            checkboxIsAcceptedTerm.isChecked = true
                        }
                        "ACTION_DECLINE_TERMS_CONDITION" -> {
                            // Declining changes nothing in the form. It only shows this warning,
                            // whose cancel path is handled in onDialogAlertNewCancelButtonClicked.
                            DialogNewAlertCustom2(
                                textHeader = dict.getDict("warning"),
                                textDetail = dict.getDict("you_will_not_be_able_to_access_web_and_app"),
                                textConfirm = dict.getDict("confirm"),
                                textCancel = dict.getDict("cancel"),
                                clickListener = this@RegisterActivity,
                                textDescription = null,
                                isShowIcon = false,
                                isShowXBtn = false
                            ).show(supportFragmentManager, DialogNewAlertCustom2::class.java.name)
                        }
                        "ACTION_ACCEPT_PRIVACY_NOTICE" -> {
                            checkboxIsAcceptedPrivacy.isChecked = true
                        }
                    }
                },
                dismissDialog = { dialogType ->
                    when(dialogType) {
                        "DIALOG_TYPE_PRIVACY_NOTICE" -> {
                            // Closing the dialog, by any action, is what unlocks the matching
                            // checkbox for manual changes.
                            checkboxIsAcceptedPrivacy.setButtonTintListExt(mDataManager.primaryColor)
                            checkboxIsAcceptedPrivacy.isClickable = true
                        }
                        "DIALOG_TYPE_TERMS_CONDITION" -> {
                            checkboxIsAcceptedTerm.setButtonTintListExt(mDataManager.primaryColor)
                            checkboxIsAcceptedTerm.isClickable = true
                        }
                    }
                }
            )
            pdpaDialog?.show(
                supportFragmentManager,
                PDPADialog::class.java.name
            )
        }
    }

    // These keys are sent in the request next to the form's own field keys.
    companion object {
        private const val KEY_IS_ACCEPTED_PRIVACY = "is_accepted_privacy"
        private const val KEY_IS_ACCEPTED_TERM = "is_accepted_term"

        /**
         * Inside run the receiver is the activity, so the inner call is Activity.startActivity
         * with the intent, not this function.
         */
        fun startActivity(activity: Activity) = activity.run {
            val intent = Intent(activity, RegisterActivity::class.java)
            startActivity(intent)
        }
    }
}
