/*
 * Shows one public-request form question as a single RecyclerView row, and picks the row's holder
 * class from the question's numeric type. A caller first hands over the question, its context data
 * and the shared answer map through setAdapter, and every per-type listener through
 * setClickListener. Both must run before the RecyclerView creates or binds the row, because the
 * lateinit fields they fill are read at that point. onCreateViewHolder builds the holder for the
 * type with the answer map and the matching listener, and onBindViewHolder then passes the
 * question, request number and editor flag into it. addLearnerList swaps the learner list and
 * triggers a rebind.
 */
@file:Suppress("UNCHECKED_CAST")

package com.talsazo.hrd.ui.main.content.main.publicrequest.form.question

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.talsazo.hrd.custom.view.dynamic.enroll.checkbox.CheckBoxViewHolder
import com.talsazo.hrd.custom.view.dynamic.enroll.datefield.DateFieldViewHolder
import com.talsazo.hrd.custom.view.dynamic.enroll.datetimefield.DateTimeFieldViewHolder
import com.talsazo.hrd.custom.view.dynamic.enroll.dropdown.DropDownFieldViewHolder
import com.talsazo.hrd.custom.view.dynamic.enroll.exchangerate.ExchangeRateFieldViewHolder
import com.talsazo.hrd.custom.view.dynamic.enroll.learner.LearnerFieldViewHolder
import com.talsazo.hrd.custom.view.dynamic.enroll.learner.adapter.LearnerFieldAdapter
import com.talsazo.hrd.custom.view.dynamic.enroll.learningdate.LearningDateFieldViewHolder
import com.talsazo.hrd.custom.view.dynamic.enroll.location.LocationFieldViewHolder
import com.talsazo.hrd.custom.view.dynamic.enroll.numberfield.NumberFieldViewHolder
import com.talsazo.hrd.custom.view.dynamic.enroll.price.PriceFieldViewHolder
import com.talsazo.hrd.custom.view.dynamic.enroll.radio.RadioButtonViewHolder
import com.talsazo.hrd.custom.view.dynamic.enroll.textarea.TextAreaViewHolder
import com.talsazo.hrd.custom.view.dynamic.enroll.textfield.NewTextFieldViewHolder
import com.talsazo.hrd.custom.view.dynamic.enroll.textfield.TextFieldViewHolder
import com.talsazo.hrd.custom.view.dynamic.enroll.timefield.TimeFieldViewHolder
import com.talsazo.hrd.custom.view.dynamic.enroll.uploadfile.UploadFileViewHolder
import com.talsazo.hrd.custom.view.dynamic.enroll.vat.VatViewHolder
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.base.BaseQuestion
import com.talsazo.hrd.data.model.response.success.publicrequest.Learner
import com.talsazo.hrd.data.model.response.success.publicrequest.Location
import com.talsazo.hrd.databinding.VhNewQuestionTypeDropDownFieldBinding
import com.talsazo.hrd.databinding.VhNewQuestionTypeNumberFieldBinding
import com.talsazo.hrd.databinding.VhNewQuestionTypeRadioBinding
import com.talsazo.hrd.databinding.VhNewQuestionTypeTextFieldBinding
import com.talsazo.hrd.databinding.VhQuestionTypeCheckBoxBinding
import com.talsazo.hrd.databinding.VhQuestionTypeDateTimeFieldBinding
import com.talsazo.hrd.databinding.VhQuestionTypeExchangeRateFieldBinding
import com.talsazo.hrd.databinding.VhQuestionTypeLearnerFieldBinding
import com.talsazo.hrd.databinding.VhQuestionTypeLearningDateFieldBinding
import com.talsazo.hrd.databinding.VhQuestionTypeLocationBinding
import com.talsazo.hrd.databinding.VhQuestionTypeNewDateFieldBinding
import com.talsazo.hrd.databinding.VhQuestionTypePriceFieldBinding
import com.talsazo.hrd.databinding.VhQuestionTypeTextAreaBinding
import com.talsazo.hrd.databinding.VhQuestionTypeTextFieldBinding
import com.talsazo.hrd.databinding.VhQuestionTypeTimeFieldBinding
import com.talsazo.hrd.databinding.VhQuestionTypeUploadFileBinding
import com.talsazo.hrd.databinding.VhQuestionTypeVatBinding

import java.util.ArrayList
import java.util.HashMap

/**
 * The adapter never shows more than one row, so the position argument is never read; what varies
 * is only which question and data it was given.
 */
class PublicRequestFormQuestionAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private lateinit var context: Context
    private lateinit var activity: Activity
    /**
     * Read by the text field branch for configLoginLayout, and passed into the new text field,
     * learner and exchange rate holders.
     */
    private lateinit var mDataManager: DataManager

    /**
     * The single question this adapter renders. Its type selects the view type, and it is the
     * first argument of every bind call.
     */
    private lateinit var mQuestion: BaseQuestion
    /**
     * Defaults of 1 and true hold only until setAdapter overwrites them; both values are forwarded
     * unchanged to every holder's bind.
     */
    private var requestNumber = 1
    private var isEditor = true
    /**
     * Passed at bind time to the price and learner holders only.
     */
    private lateinit var mDefaultCurrency: String

    /**
     * Replaced by setAdapter or addLearnerList. Only the learner holder receives it, and only
     * through bind, so a new list reaches the screen only after a rebind.
     */
    private lateinit var mLearnerList: ArrayList<Learner>

    /**
     * Both lists go into the location holder's constructor. Reassigning these fields later does
     * not reach a holder that already exists, because it kept the earlier references.
     */
    private lateinit var mLocationDomestic: ArrayList<Location>
    private lateinit var mLocationOverseas: ArrayList<Location>

    /**
     * One map object is handed to every holder under an unchecked cast, so anything a holder
     * writes into it is visible to the caller. Because of erasure the casts check nothing at
     * runtime; a value of an unexpected type fails only where it is read as that type.
     */
    private lateinit var formAnswer: HashMap<String, Any?>

    /**
     * Each listener is read only inside the builder for its own view type. A listener that was
     * never set therefore fails with UninitializedPropertyAccessException only when a row of that
     * type is created.
     */
    private lateinit var vatChangedListener: VatViewHolder.VatChangedListener
    private lateinit var radioClickListener: RadioButtonViewHolder.RadioClickListener
    private lateinit var checkChangListener: CheckBoxViewHolder.CheckChangeListener
    private lateinit var textAreaChangeListener: TextAreaViewHolder.TextAreaChangeListener
    private lateinit var textFieldChangeListener: TextFieldViewHolder.TextFieldChangeListener
    private lateinit var newTextFieldChangeListener: NewTextFieldViewHolder.TextFieldChangeListener
    private lateinit var numberFieldChangeListener: NumberFieldViewHolder.NumberFieldChangeListener
    private lateinit var dropDownFieldChangeListener: DropDownFieldViewHolder.DropDownFieldChangeListener
    private lateinit var dateTimeFieldChangeListener: DateTimeFieldViewHolder.DateTimeFieldChangeListener
    private lateinit var dateFieldChangeListener: DateFieldViewHolder.DateFieldChangeListener
    private lateinit var timeFieldChangeListener: TimeFieldViewHolder.TimeFieldChangeListener
    private lateinit var uploadFileListener: UploadFileViewHolder.UploadFileListener
    private lateinit var priceFieldListener: PriceFieldViewHolder.PriceFieldChangeListener
    private lateinit var learnerFieldListener: LearnerFieldViewHolder.LearnerFieldChangeListener
    private lateinit var learnerFieldAdapterListener: LearnerFieldAdapter.ClickListener
    private lateinit var learningDateFieldChangeListener: LearningDateFieldViewHolder.LearningDateFieldChangeListener
    private lateinit var locationFieldChangedListener: LocationFieldViewHolder.LocationFieldChangedListener
    private lateinit var exchangeRateFieldChangeListener: ExchangeRateFieldViewHolder.ExchangeRateFieldChangeListener
    private lateinit var downloadFileListener: UploadFileViewHolder.DownloadFileListener

    companion object {
        private const val ZERO = "0"
    }

    /**
     * Replaces the list reference rather than copying into it, then calls notifyDataSetChanged so
     * the single row is rebound and the learner holder gets the new list through bind. When the
     * adapter is attached, the refresh reads mQuestion.type, so setAdapter must have run first.
     */
    fun addLearnerList(mLearnerList: ArrayList<Learner>) {
        this.mLearnerList = mLearnerList
        notifyDataSetChanged()
    }

    /**
     * Always exactly one row: the question given to setAdapter.
     */
    override fun getItemCount(): Int = 1

    /**
     * A null type maps to 0, which no branch in onCreateViewHolder lists. For example, type 32
     * yields a price holder, while type null or 7 yields an exchange rate holder.
     */
    override fun getItemViewType(position: Int): Int = mQuestion.type ?: 0

    /**
     * Dispatches on the holder's runtime class rather than on the view type. This lets either of
     * the two text field classes bind correctly, whichever one textField chose.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The first eleven holder types share one bind signature, with a literal 1 as the second
        // argument. Price and learner also get the default currency, and only learner gets the
        // learner list. A holder of any class not listed here is left unbound.
        if (holder is RadioButtonViewHolder) holder.bind(mQuestion, 1, requestNumber, isEditor)
        else if (holder is CheckBoxViewHolder) holder.bind(mQuestion, 1, requestNumber, isEditor)
        else if (holder is TextAreaViewHolder) holder.bind(mQuestion, 1, requestNumber, isEditor)
        else if (holder is TextFieldViewHolder) holder.bind(mQuestion, 1, requestNumber, isEditor)
        else if (holder is NewTextFieldViewHolder) holder.bind(mQuestion, 1, requestNumber, isEditor)
        else if (holder is NumberFieldViewHolder) holder.bind(mQuestion, 1, requestNumber, isEditor)
        else if (holder is DropDownFieldViewHolder) holder.bind(mQuestion, 1, requestNumber, isEditor)
        else if (holder is DateTimeFieldViewHolder) holder.bind(mQuestion, 1, requestNumber, isEditor)
        else if (holder is DateFieldViewHolder) holder.bind(mQuestion, 1, requestNumber, isEditor)
        else if (holder is TimeFieldViewHolder) holder.bind(mQuestion, 1, requestNumber, isEditor)
        else if (holder is UploadFileViewHolder) holder.bind(mQuestion, 1, requestNumber, isEditor)
        else if (holder is PriceFieldViewHolder) holder.bind(mQuestion, requestNumber, isEditor, mDefaultCurrency)
        else if (holder is LearnerFieldViewHolder) holder.bind(mQuestion, mLearnerList, requestNumber, isEditor, mDefaultCurrency)
        else if (holder is LearningDateFieldViewHolder) holder.bind(mQuestion, requestNumber, isEditor)
        else if (holder is LocationFieldViewHolder) holder.bind(mQuestion, requestNumber, isEditor)
        else if (holder is VatViewHolder) holder.bind(mQuestion, requestNumber, isEditor)
        else if (holder is ExchangeRateFieldViewHolder) holder.bind(mQuestion, requestNumber, isEditor)
    }

    /**
     * Each local builder inflates its layout against parent with attachToRoot false, because
     * RecyclerView adds the item view itself and would fail if the view already had a parent.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        // Every builder is a local function, so only the one picked below runs, and only its
        // listener and data fields are read.
        fun getHolder(): RecyclerView.ViewHolder {
            // The cast gives formAnswer a String-to-String type but hands over the same object; no
            // copy is made.
            fun radio() = RadioButtonViewHolder(VhNewQuestionTypeRadioBinding.inflate(LayoutInflater.from(parent.context), parent, false), formAnswer as HashMap<String, String>, radioClickListener)

            fun checkBox() = CheckBoxViewHolder(VhQuestionTypeCheckBoxBinding.inflate(LayoutInflater.from(parent.context), parent, false), formAnswer as HashMap<String, String>, checkChangListener)

            fun textArea() = TextAreaViewHolder(VhQuestionTypeTextAreaBinding.inflate(LayoutInflater.from(parent.context), parent, false), formAnswer as HashMap<String, String>, textAreaChangeListener)

            // Which of the two text field holders is used depends on configLoginLayout at creation
            // time. Each one uses its own listener type, so both textFieldChangeListener and
            // newTextFieldChangeListener must be set.
            fun textField(): RecyclerView.ViewHolder {
                // The setting is compared as a string, so any value other than exactly "0" picks
                // the new holder. RecyclerView reuses holders per view type, so a holder already
                // made for type 5 keeps its class if the setting changes later.
                return if (mDataManager.configLoginLayout == "0")
                    TextFieldViewHolder(VhQuestionTypeTextFieldBinding.inflate(LayoutInflater.from(parent.context), parent, false), formAnswer as HashMap<String, String>, textFieldChangeListener)
                else
                    NewTextFieldViewHolder(VhNewQuestionTypeTextFieldBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                            mDataManager, formAnswer as HashMap<String, String>, newTextFieldChangeListener, "", false)

            }

            // Unlike the other text-like holders, this one receives the map typed with nullable
            // String values.
            fun numberField() = NumberFieldViewHolder(VhNewQuestionTypeNumberFieldBinding.inflate(LayoutInflater.from(parent.context), parent, false), formAnswer as HashMap<String, String?>, numberFieldChangeListener)

            fun dropDown() = DropDownFieldViewHolder(VhNewQuestionTypeDropDownFieldBinding.inflate(LayoutInflater.from(parent.context), parent, false), formAnswer as HashMap<String, String>, dropDownFieldChangeListener)

            // Inside a local function, this still refers to the adapter, so this.formAnswer is the
            // same field the other builders use.
            fun dateTimeField() = DateTimeFieldViewHolder(VhQuestionTypeDateTimeFieldBinding.inflate(LayoutInflater.from(parent.context), parent, false), this.formAnswer as HashMap<String, String>, dateTimeFieldChangeListener)

            fun dateField() = DateFieldViewHolder(VhQuestionTypeNewDateFieldBinding.inflate(LayoutInflater.from(parent.context), parent, false), formAnswer as HashMap<String, String>, dateFieldChangeListener)

            fun timeField() = TimeFieldViewHolder(VhQuestionTypeTimeFieldBinding.inflate(LayoutInflater.from(parent.context), parent, false), formAnswer as HashMap<String, String>, timeFieldChangeListener)

            fun uploadFile() = UploadFileViewHolder(VhQuestionTypeUploadFileBinding.inflate(LayoutInflater.from(parent.context), parent, false), formAnswer as HashMap<String, String>, uploadFileListener, downloadFileListener)

            // Price, location and vat get the map with nullable Any values, which matches its
            // declared type, so only these three casts change nothing.
            fun price() = PriceFieldViewHolder(VhQuestionTypePriceFieldBinding.inflate(LayoutInflater.from(parent.context), parent, false), formAnswer as HashMap<String, Any?>, priceFieldListener)

            // Learner and exchange rate holders also get the data manager, and the learner holder
            // additionally takes LearnerFieldAdapter's click listener.
            fun learnerField() = LearnerFieldViewHolder(VhQuestionTypeLearnerFieldBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                    mDataManager, formAnswer as HashMap<String, Any>, learnerFieldListener, learnerFieldAdapterListener)

            fun learningDateField() = LearningDateFieldViewHolder(VhQuestionTypeLearningDateFieldBinding.inflate(LayoutInflater.from(parent.context), parent, false), formAnswer as HashMap<String, Any>, learningDateFieldChangeListener)

            // Takes both location lists at creation, so later replacements of those fields by
            // setAdapter only reach a newly created holder.
            fun location() = LocationFieldViewHolder(VhQuestionTypeLocationBinding.inflate(LayoutInflater.from(parent.context), parent, false), formAnswer as HashMap<String, Any?>, mLocationDomestic, mLocationOverseas, locationFieldChangedListener)

            fun vat() = VatViewHolder(VhQuestionTypeVatBinding.inflate(LayoutInflater.from(parent.context), parent, false), formAnswer as HashMap<String, Any?>, vatChangedListener)
            // Reads mDataManager, so setAdapter must have run even when the question's type is
            // unknown.
            fun exchangeRateField() = ExchangeRateFieldViewHolder(VhQuestionTypeExchangeRateFieldBinding.inflate(LayoutInflater.from(parent.context), parent, false), mDataManager, formAnswer as HashMap<String, Any>, exchangeRateFieldChangeListener)

            // viewType is the question's type; any unlisted type is shown as an exchange rate field
            return when (viewType) {
                // Branches are not in numeric order: 30 is learner, 31 location, 32 price, 33
                // learning date and 34 vat. Types such as 0, 1, 7 and 12 to 19 fall to the else
                // branch.
                2 -> radio()
                3 -> checkBox()
                4 -> textArea()
                5 -> textField()
                6 -> numberField()
                8 -> dropDown()
                9 -> dateTimeField()
                10 -> dateField()
                11 -> timeField()
                20 -> uploadFile()
                32 -> price()
                30 -> learnerField()
                33 -> learningDateField()
                31 -> location()
                34 -> vat()
                else -> exchangeRateField()
            }
        }

        return getHolder()
    }

    /**
     * Only stores what the row needs and does not call notifyDataSetChanged. Calling it again
     * after the row is shown changes nothing on screen until something else triggers a rebind, and
     * values that went into holder constructors keep their old references.
     */
    fun setAdapter(context: Context, mDataManager: DataManager, requestNumber: Int, mQuestion: BaseQuestion, mDefaultCurrency: String, mLearnerList: ArrayList<Learner>, isEditor: Boolean, formAnswer: HashMap<String, Any?>, mLocationDomestic: ArrayList<Location>, mLocationOverseas: ArrayList<Location>) {
        this.context = context
        // Throws ClassCastException when the given context is not an Activity, for example an
        // application context.
        this.activity = context as Activity
        this.mDataManager = mDataManager
        this.requestNumber = requestNumber
        this.mQuestion = mQuestion
        this.mDefaultCurrency = mDefaultCurrency
        this.mLearnerList = mLearnerList
        this.isEditor = isEditor
        // Kept by reference, so every holder created later receives this same map object.
        this.formAnswer = formAnswer
        this.mLocationDomestic = mLocationDomestic
        this.mLocationOverseas = mLocationOverseas
    }

    /**
     * Only stores the listeners. Holders receive them at creation, so calling this after a row
     * exists does not reach that row's holder.
     */
    fun setClickListener(radioClickListener: RadioButtonViewHolder.RadioClickListener,
                         checkChangListener: CheckBoxViewHolder.CheckChangeListener,
                         textAreaChangeListener: TextAreaViewHolder.TextAreaChangeListener,
                         textFieldChangeListener: TextFieldViewHolder.TextFieldChangeListener,
                         newTextFieldChangeListener: NewTextFieldViewHolder.TextFieldChangeListener,
                         numberFieldChangeListener: NumberFieldViewHolder.NumberFieldChangeListener,
                         dropDownFieldChangeListener: DropDownFieldViewHolder.DropDownFieldChangeListener,
                         dateTimeFieldChangeListener: DateTimeFieldViewHolder.DateTimeFieldChangeListener,
                         dateFieldChangeListener: DateFieldViewHolder.DateFieldChangeListener,
                         timeFieldChangeListener: TimeFieldViewHolder.TimeFieldChangeListener,
                         uploadFileListener: UploadFileViewHolder.UploadFileListener,
                         priceFieldListener: PriceFieldViewHolder.PriceFieldChangeListener,
                         learnerFieldListener: LearnerFieldViewHolder.LearnerFieldChangeListener,
                         learnerFieldAdapterListener: LearnerFieldAdapter.ClickListener,
                         learningDateFieldChangeListener: LearningDateFieldViewHolder.LearningDateFieldChangeListener,
                         locationFieldChangedListener: LocationFieldViewHolder.LocationFieldChangedListener,
                         vatChangedListener: VatViewHolder.VatChangedListener,
                         exchangeRateFieldChangeListener: ExchangeRateFieldViewHolder.ExchangeRateFieldChangeListener,
                         downloadFileListener: UploadFileViewHolder.DownloadFileListener) {
        this.radioClickListener = radioClickListener
        this.checkChangListener = checkChangListener
        this.textAreaChangeListener = textAreaChangeListener
        this.textFieldChangeListener = textFieldChangeListener
        this.newTextFieldChangeListener = newTextFieldChangeListener
        this.numberFieldChangeListener = numberFieldChangeListener
        this.dropDownFieldChangeListener = dropDownFieldChangeListener
        this.dateTimeFieldChangeListener = dateTimeFieldChangeListener
        this.dateFieldChangeListener = dateFieldChangeListener
        this.timeFieldChangeListener = timeFieldChangeListener
        this.uploadFileListener = uploadFileListener
        this.priceFieldListener = priceFieldListener
        this.learnerFieldListener = learnerFieldListener
        this.learnerFieldAdapterListener = learnerFieldAdapterListener
        this.learningDateFieldChangeListener = learningDateFieldChangeListener
        this.locationFieldChangedListener = locationFieldChangedListener
        this.vatChangedListener = vatChangedListener
        this.exchangeRateFieldChangeListener = exchangeRateFieldChangeListener
        this.downloadFileListener = downloadFileListener
    }
}
