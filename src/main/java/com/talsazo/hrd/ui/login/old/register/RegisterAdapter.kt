/*
 * Shows a registration form as a RecyclerView list, one row per BaseQuestion from
 * Register.field_list, with each question's numeric type code used as the view type that picks a
 * field-specific ViewHolder. setAdapter supplies the questions, answer map, text-field message and
 * error list, and setClickListener supplies one listener per field kind; both must run before the
 * list is laid out because the fields they fill are lateinit. Every holder gets the same answer
 * map at creation and the current error list at bind, and update swaps the error list and rebinds
 * all rows.
 */
package com.talsazo.hrd.ui.login.old.register

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.talsazo.hrd.custom.view.dynamic.enroll.acceptbox.AcceptBoxViewHolder
import com.talsazo.hrd.custom.view.dynamic.enroll.acceptbox.AcceptBoxViewHolder.AcceptBoxListener
import com.talsazo.hrd.custom.view.dynamic.enroll.datefield.DateFieldViewHolder
import com.talsazo.hrd.custom.view.dynamic.enroll.datefield.DateFieldViewHolder.DateFieldChangeListener
import com.talsazo.hrd.custom.view.dynamic.enroll.datetimefield.DateTimeFieldViewHolder
import com.talsazo.hrd.custom.view.dynamic.enroll.datetimefield.DateTimeFieldViewHolder.DateTimeFieldChangeListener
import com.talsazo.hrd.custom.view.dynamic.enroll.dropdown.DropDown2FieldViewHolder
import com.talsazo.hrd.custom.view.dynamic.enroll.dropdown.DropDown2FieldViewHolder.DropDown2FieldChangeListener
import com.talsazo.hrd.custom.view.dynamic.enroll.dropdown.DropDownFieldViewHolder
import com.talsazo.hrd.custom.view.dynamic.enroll.dropdown.DropDownFieldViewHolder.DropDownFieldChangeListener
import com.talsazo.hrd.custom.view.dynamic.enroll.numberfield.NumberFieldViewHolder
import com.talsazo.hrd.custom.view.dynamic.enroll.numberfield.NumberFieldViewHolder.NumberFieldChangeListener
import com.talsazo.hrd.custom.view.dynamic.enroll.radio.RadioButtonViewHolder
import com.talsazo.hrd.custom.view.dynamic.enroll.radio.RadioButtonViewHolder.RadioClickListener
import com.talsazo.hrd.custom.view.dynamic.enroll.textarea.TextAreaViewHolder
import com.talsazo.hrd.custom.view.dynamic.enroll.textarea.TextAreaViewHolder.TextAreaChangeListener
import com.talsazo.hrd.custom.view.dynamic.enroll.textfield.NewTextFieldViewHolder
import com.talsazo.hrd.custom.view.dynamic.enroll.textfield.NewTextFieldViewHolder.TextFieldChangeListener
import com.talsazo.hrd.custom.view.dynamic.enroll.timefield.TimeFieldViewHolder
import com.talsazo.hrd.custom.view.dynamic.enroll.timefield.TimeFieldViewHolder.TimeFieldChangeListener
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.base.BaseQuestion
import com.talsazo.hrd.data.model.response.success.register.Register
import com.talsazo.hrd.databinding.VhNewQuestionTypeDropDown2FieldBinding
import com.talsazo.hrd.databinding.VhNewQuestionTypeDropDownFieldBinding
import com.talsazo.hrd.databinding.VhNewQuestionTypeNumberFieldBinding
import com.talsazo.hrd.databinding.VhNewQuestionTypeRadioBinding
import com.talsazo.hrd.databinding.VhNewQuestionTypeTextFieldBinding
import com.talsazo.hrd.databinding.VhQuestionTypeAcceptBoxBinding
import com.talsazo.hrd.databinding.VhQuestionTypeDateTimeFieldBinding
import com.talsazo.hrd.databinding.VhQuestionTypeNewDateFieldBinding
import com.talsazo.hrd.databinding.VhQuestionTypeTextAreaBinding
import com.talsazo.hrd.databinding.VhQuestionTypeTimeFieldBinding

/**
 * Holds no data until setAdapter runs, and no callback checks for that, so attaching this to a
 * RecyclerView first throws UninitializedPropertyAccessException.
 */
class RegisterAdapter :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private lateinit var mDataManager: DataManager
    /**
     * Replaced wholesale by setAdapter; positions in the callbacks index straight into it, so its
     * size must not change without a matching notify call.
     */
    private lateinit var mQuestionList: List<BaseQuestion>
    /**
     * Each listener is set only in setClickListener and read only in onCreateViewHolder when a
     * holder of that kind is built, so a listener swapped later reaches only holders created
     * afterwards.
     */
    private lateinit var dateFieldChangeListener: DateFieldChangeListener
    private lateinit var dateTimeFieldChangeListener: DateTimeFieldChangeListener
    private lateinit var dropDown2FieldChangeListener: DropDown2FieldChangeListener
    private lateinit var acceptBoxListener: AcceptBoxListener
    private lateinit var dropDownFieldChangeListener: DropDownFieldChangeListener
    private lateinit var timeFieldChangeListener: TimeFieldChangeListener
    private lateinit var numberFieldChangeListener: NumberFieldChangeListener
    private lateinit var textFieldChangeListener: TextFieldChangeListener
    private lateinit var textAreaChangeListener: TextAreaChangeListener
    private  lateinit var radioClickListener: RadioClickListener
    /**
     * Starts empty but setAdapter replaces it with the caller's map; that one instance, not a
     * copy, goes to every holder, so all rows share a single answer store.
     */
    private var formAnswer: HashMap<String, String> = HashMap()
    private var isFillAllOptional = false
    lateinit var context: Context
    lateinit var activity: Activity
    /**
     * This and isShowErrorField reach only text-field holders (type 5), and only when such a
     * holder is built; update leaves both unchanged.
     */
    private  var message = ""
    private  var isShowErrorField = false
    /**
     * Read on every bind rather than at holder creation, which is what lets update change it
     * without recreating holders.
     */
    private  var errorList= arrayListOf<String>()


    /**
     * An empty field list gives zero rows, so no holder is created and no listener is read.
     */
    override fun getItemCount(): Int {
        return mQuestionList.size
    }

    /**
     * The !! throws NullPointerException for a question with a null type; any non-null code is
     * accepted and unknown codes fall to the else branch below.
     */
    override fun getItemViewType(position: Int): Int {
        return mQuestionList[position].type!!
    }

    // View types are the question type codes from BaseQuestion.type
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Example: questions typed 5, 10 and 99 give a text field, a date field and, since 99
        // matches no branch, an accept box. Inflation uses the parent's context, not the stored
        // context field.
        return when (viewType) {
            4 -> {
                TextAreaViewHolder(
                    VhQuestionTypeTextAreaBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                    formAnswer,
                    textAreaChangeListener
                )
            }
            2 -> {
                RadioButtonViewHolder(
                    VhNewQuestionTypeRadioBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                    formAnswer,
                    radioClickListener
                )
            }
            13 -> {
                DropDown2FieldViewHolder(
                    VhNewQuestionTypeDropDown2FieldBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                                        formAnswer,
                    dropDown2FieldChangeListener
                )
            }
            5 -> {
                // Only this holder gets the DataManager, and it takes message and isShowErrorField
                // as they stand at construction.
                NewTextFieldViewHolder(
                    VhNewQuestionTypeTextFieldBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                    mDataManager,
                    formAnswer,
                    textFieldChangeListener,
                    message,
                    isShowErrorField
                )
            }
            6 -> {
                // The cast only changes the map's static value type; with erasure there is no
                // runtime check, and the holder gets the same map object as every other row.
                NumberFieldViewHolder(
                    VhNewQuestionTypeNumberFieldBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                                        formAnswer as HashMap<String, String?>,
                    numberFieldChangeListener
                )
            }
            8 -> {
                DropDownFieldViewHolder(
                    VhNewQuestionTypeDropDownFieldBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                                        formAnswer,
                    dropDownFieldChangeListener
                )
            }
            11 -> {
                TimeFieldViewHolder(
                    VhQuestionTypeTimeFieldBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                                        formAnswer,
                    timeFieldChangeListener
                )
            }
            10 -> {
                DateFieldViewHolder(
                    VhQuestionTypeNewDateFieldBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                                        formAnswer,
                    dateFieldChangeListener
                )
            }
            9 -> {
                DateTimeFieldViewHolder(
                    VhQuestionTypeDateTimeFieldBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                                        formAnswer,
                    dateTimeFieldChangeListener
                )
            }

            else -> {
                // Catch-all for every code not listed above, such as 1, 3, 7 or 12, which all
                // become accept boxes.
                AcceptBoxViewHolder(
                    VhQuestionTypeAcceptBoxBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                                        formAnswer,
                    acceptBoxListener
                )
            }
        }
    }

    /**
     * Dispatches on the holder's runtime class, not the view type. Most holders get the question,
     * the fixed argument 2 and the current errorList; the accept box gets true instead, and the
     * date-time and time holders get no error list.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is TextAreaViewHolder -> {
                holder.bind(
                    mQuestionList[position],
                                        2,
                    errorList = errorList
                )
            }
            is RadioButtonViewHolder -> {
                holder.bind(
                    mQuestionList[position],
                                        2,
                    errorList = errorList
                )
            }
            is AcceptBoxViewHolder -> {
                holder.bind(
                    mQuestionList[position],
                    true
                )
            }
            is NewTextFieldViewHolder -> {
                holder.bind(
                    mQuestionList[position],
                                        2,
                    errorList = errorList
                )
            }
            is NumberFieldViewHolder -> {
                holder.bind(
                    mQuestionList[position],
                                        2,
                    errorList = errorList
                )
            }
            is DropDownFieldViewHolder -> {
                holder.bind(
                    mQuestionList[position],
                                        2,
                    errorList = errorList
                )
            }
            is DateTimeFieldViewHolder -> {
                // No errorList is passed here or to the time field, so a new list from update does
                // not reach these two kinds of row.
                holder.bind(
                    mQuestionList[position],
                                        2
                )
            }
            is DateFieldViewHolder -> {
                holder.bind(
                    mQuestionList[position],
                                        2,
                    errorList = errorList
                )
            }
            is TimeFieldViewHolder -> {
                holder.bind(
                    mQuestionList[position],
                                        2
                )
            }
            is DropDown2FieldViewHolder -> {
                holder.bind(
                    mQuestionList[position],
                                        2,
                    errorList = errorList
                )
            }
        }
    }


    /**
     * Stores everything the callbacks read but does not call notifyDataSetChanged, so calling it
     * again on an attached list leaves visible rows as they were until some notify call.
     */
    fun setAdapter(
        context: Context,
        mDataManager: DataManager,
        mRegister: Register,
        formAnswer: HashMap<String, String>,
        isFillAllOptional: Boolean,
        message: String,
        isShowErrorField: Boolean,
        errorList: ArrayList<String>
    ) {
        this.context = context
        // Throws ClassCastException if the context is not an Activity, for example an application
        // context.
        this.activity = this.context as Activity
        this.mDataManager = mDataManager
        // Throws NullPointerException when the register has no field list; an empty list is
        // accepted and yields zero rows.
        this.mQuestionList = mRegister.field_list!!
        // Holders built before this call keep the map they were given, since the map is passed
        // only at construction.
        this.formAnswer = formAnswer
        this.isFillAllOptional = isFillAllOptional
        this.isShowErrorField = isShowErrorField
        this.message = message
        this.errorList = errorList
    }

    /**
     * Must run before the first onCreateViewHolder; only the listener for a row's type is read,
     * but one left unset throws when that row is first created.
     */
    fun setClickListener(
        textAreaChangeListener: TextAreaChangeListener,
        radioClickListener: RadioClickListener,
        acceptBoxListener: AcceptBoxListener,
        textFieldChangeListener: TextFieldChangeListener,
        numberFieldChangeListener: NumberFieldChangeListener,
        dropDownFieldChangeListener: DropDownFieldChangeListener,
        dateFieldChangeListener: DateFieldChangeListener,
        timeFieldChangeListener: TimeFieldChangeListener,
        dateTimeFieldChangeListener: DateTimeFieldChangeListener,
        dropDown2FieldChangeListener: DropDown2FieldChangeListener
    ) {
        this.textAreaChangeListener = textAreaChangeListener
        this.radioClickListener = radioClickListener
        this.acceptBoxListener = acceptBoxListener
        this.textFieldChangeListener = textFieldChangeListener
        this.numberFieldChangeListener = numberFieldChangeListener
        this.dropDownFieldChangeListener = dropDownFieldChangeListener
        this.dateFieldChangeListener = dateFieldChangeListener
        this.timeFieldChangeListener = timeFieldChangeListener
        this.dateTimeFieldChangeListener = dateTimeFieldChangeListener
        this.dropDown2FieldChangeListener = dropDown2FieldChangeListener
    }

    /**
     * Replaces the error list and rebinds every row so holders that take errorList can show the
     * new errors; holders, listeners, answers, message and the error-display flag stay as they
     * were.
     */
    fun update(errorList: ArrayList<String>){
        this.errorList=errorList
        notifyDataSetChanged()
    }
}
