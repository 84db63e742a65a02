/*
 * Feeds a RecyclerView with one row per form question and picks each row's view holder from the
 * question's numeric type. It runs in one of two modes, fixed by setAdapter. When a SurveySection
 * is given, the types come from its question_list, and every holder binds against the whole
 * section plus its position. Otherwise position 0 is a description row, and every other position
 * binds the matching BaseQuestion from the plain list. setAdapter and setClickListener must both
 * run before the RecyclerView creates holders, because each new holder is handed the answer map,
 * the DataManager and the listeners they store, and all holders write into that one formAnswer
 * map. setDataConstCenter pushes a new CostCenter into the type-40 row that getItemViewType
 * located.
 */
package com.talsazo.hrd.ui.main.content.minor.question

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.talsazo.core.view.EditTextCustom
import com.talsazo.hrd.custom.view.dynamic.enroll.adapter.CostCenterNumberViewHolder
import com.talsazo.hrd.custom.view.dynamic.enroll.checkbox.CheckBoxViewHolder
import com.talsazo.hrd.custom.view.dynamic.enroll.datefield.DateFieldViewHolder
import com.talsazo.hrd.custom.view.dynamic.enroll.datetimefield.DateTimeFieldViewHolder
import com.talsazo.hrd.custom.view.dynamic.enroll.desc.DescriptionViewHolder
import com.talsazo.hrd.custom.view.dynamic.enroll.dropdown.DropDownFieldViewHolder
import com.talsazo.hrd.custom.view.dynamic.enroll.information.InformationViewHolder
import com.talsazo.hrd.custom.view.dynamic.enroll.numberfield.NumberFieldViewHolder
import com.talsazo.hrd.custom.view.dynamic.enroll.radio.RadioButtonViewHolder
import com.talsazo.hrd.custom.view.dynamic.enroll.rating.RatingViewHolder
import com.talsazo.hrd.custom.view.dynamic.enroll.scale.ScaleViewHolder
import com.talsazo.hrd.custom.view.dynamic.enroll.textarea.TextAreaViewHolder
import com.talsazo.hrd.custom.view.dynamic.enroll.textfield.NewTextFieldViewHolder
import com.talsazo.hrd.custom.view.dynamic.enroll.textfield.TextFieldViewHolder
import com.talsazo.hrd.custom.view.dynamic.enroll.timefield.TimeFieldViewHolder
import com.talsazo.hrd.custom.view.dynamic.enroll.uploadfile.UploadFileViewHolder
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.base.BaseQuestion
import com.talsazo.hrd.data.model.response.filter.CostCenter
import com.talsazo.hrd.data.model.response.success.survey.SurveySection
import com.talsazo.hrd.databinding.VhNewQuestionTypeDropDownFieldBinding
import com.talsazo.hrd.databinding.VhNewQuestionTypeNumberFieldBinding
import com.talsazo.hrd.databinding.VhNewQuestionTypeRadioBinding
import com.talsazo.hrd.databinding.VhNewQuestionTypeTextFieldBinding
import com.talsazo.hrd.databinding.VhQuestionDescBinding
import com.talsazo.hrd.databinding.VhQuestionTypeCheckBoxBinding
import com.talsazo.hrd.databinding.VhQuestionTypeDateTimeFieldBinding
import com.talsazo.hrd.databinding.VhQuestionTypeInformationBinding
import com.talsazo.hrd.databinding.VhQuestionTypeNewDateFieldBinding
import com.talsazo.hrd.databinding.VhQuestionTypeRatingBinding
import com.talsazo.hrd.databinding.VhQuestionTypeScaleBinding
import com.talsazo.hrd.databinding.VhQuestionTypeTextAreaBinding
import com.talsazo.hrd.databinding.VhQuestionTypeTextFieldBinding
import com.talsazo.hrd.databinding.VhQuestionTypeTimeFieldBinding
import com.talsazo.hrd.databinding.VhQuestionTypeUploadFileBinding

class QuestionAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Row count reported by getItemCount. It stays 0 until setAdapter runs, so the list shows
     * nothing before then. setAdapter sets it from the survey section's question_list size, or 1
     * when that list is null, or else from the plain question list's size.
     */
    var SIZE = 0

    companion object {
        /**
         * 99 lies outside the question types 0 to 11 and 40 that onCreateViewHolder handles, so the
         * description row cannot clash with a question row.
         */
        const val VH_DESCRIPTION = 99
        /**
         * Value of DataManager.configLoginLayout that selects the older text-field layout for type
         * 5 questions; any other value selects NewTextFieldViewHolder.
         */
        private const val ZERO = "0"
    }

    /**
     * Read only when a type-5 holder is created: once to choose the layout and, for the newer
     * layout, passed into the holder as well.
     */
    private lateinit var mDataManager: DataManager
    /**
     * Question list used when no survey section is set; in survey mode setAdapter overwrites it
     * with the section's question_list.
     */
    private var mQuestionList: List<BaseQuestion>? = null
    /**
     * Being non-null switches getItemViewType and onBindViewHolder into survey mode.
     */
    private var mSurveySection: SurveySection? = null
    lateinit var context: Context
    /**
     * Same object as context; setAdapter casts it, so the adapter only accepts a context that is
     * an Activity, otherwise it throws ClassCastException.
     */
    lateinit var activity: Activity
    private lateinit var scaleClickListener: ScaleViewHolder.ScaleClickListener
    private lateinit var radioClickListener: RadioButtonViewHolder.RadioClickListener
    private lateinit var checkChangListener: CheckBoxViewHolder.CheckChangeListener
    private lateinit var textAreaChangeListener: TextAreaViewHolder.TextAreaChangeListener
    private lateinit var textFieldChangeListener: TextFieldViewHolder.TextFieldChangeListener
    private lateinit var numberFieldChangeListener: NumberFieldViewHolder.NumberFieldChangeListener
    private lateinit var ratingClickListener: RatingViewHolder.RatingClickListener
    private lateinit var dropDownFieldChangeListener: DropDownFieldViewHolder.DropDownFieldChangeListener
    private lateinit var dateTimeFieldChangeListener: DateTimeFieldViewHolder.DateTimeFieldChangeListener
    private lateinit var dateFieldChangeListener: DateFieldViewHolder.DateFieldChangeListener
    private lateinit var timeFieldChangeListener: TimeFieldViewHolder.TimeFieldChangeListener
    private lateinit var uploadFileListener: UploadFileViewHolder.UploadFileListener
    /**
     * One answer map shared by every question holder; each holder receives this map itself rather
     * than its own map.
     */
    private lateinit var formAnswer: HashMap<String, String>
    private lateinit var textFieldChangeListener2: NewTextFieldViewHolder.TextFieldChangeListener
    /**
     * Read only when a description holder is constructed, so a later change reaches only holders
     * created after it.
     */
    private var mFormDescription: String = ""
    /**
     * Passed to the type-40 holder on each list-mode bind and replaced through setDataConstCenter.
     */
    private var costCenter: CostCenter? = null
    /**
     * Position of the type-40 row, -1 until getItemViewType meets one. It is set only in list mode
     * and keeps the last type-40 position queried. setAdapter does not reset it when new data is
     * loaded.
     */
    private var indexVhCenter = -1
    /**
     * Handed to CostCenterNumberViewHolder.from when the type-40 holder is created; the adapter
     * never calls it itself.
     */
    private var onItemSelected: ((Pair<EditTextCustom, String>) -> Unit)? = null


    /**
     * In survey mode the type is the type of the question at this position, or 0 when
     * question_list or that type is null. In list mode position 0 is always the description row,
     * whatever mQuestionList holds, and later positions use mQuestionList[position].type, again
     * falling back to 0. Example: list mode with types [5, 40, 2] yields 99, 40, 2 for positions 0
     * to 2 and leaves indexVhCenter at 1.
     */
    override fun getItemViewType(position: Int): Int {
        return mSurveySection?.let {
            // A null question_list still gives one row, because setAdapter then sets SIZE to 1, so
            // survey mode shows a single information row at position 0.
            return@let if (it.question_list == null) 0 else mSurveySection?.question_list?.get(
                position
            )?.type ?: 0
        } ?: run {
            // mQuestionList is non-null here, since setAdapter with no section has already
            // dereferenced it with !!.
            if (position == 0) {
                VH_DESCRIPTION
            } else {
                // Remember where the cost center question (type 40) sits so it can be refreshed later
                if (mQuestionList!![position].type == 40) {
                    indexVhCenter = position
                }
                // A null type falls back to 0, which creates an InformationViewHolder.
                mQuestionList!![position].type ?: 0
            }
        }
    }

    override fun getItemCount(): Int {
        return SIZE
    }

    /**
     * Survey-mode holders get the whole section plus the adapter position and look up their own
     * question. List-mode holders get the single BaseQuestion at this position, most of them with
     * a constant 0 as the second argument. A holder matched by no branch is left as created:
     * DescriptionViewHolder takes its text in its constructor, InformationViewHolder is bound only
     * in survey mode, and CostCenterNumberViewHolder is bound only in list mode.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        if (mSurveySection != null) {
            mSurveySection?.also {
                when (holder) {
                    is InformationViewHolder -> holder.bind(it, position)
                    is ScaleViewHolder -> holder.bind(it, position)
                    is RadioButtonViewHolder -> holder.bind(it, position)
                    is CheckBoxViewHolder -> holder.bind(it, position)
                    is TextAreaViewHolder -> holder.bind(it, position)
                    is TextFieldViewHolder -> holder.bind(it, position)
                    is NewTextFieldViewHolder -> holder.bind(
                        it,
                        position
                    )
                    is NumberFieldViewHolder -> holder.bind(it, position)
                    is RatingViewHolder -> holder.bind(it, position)
                    is DropDownFieldViewHolder -> holder.bind(it, position)
                    is DateTimeFieldViewHolder -> holder.bind(it, position)
                    is DateFieldViewHolder -> holder.bind(it, position)
                    is TimeFieldViewHolder -> holder.bind(it, position)
                    is UploadFileViewHolder -> holder.bind(it, position)
                }
            }
        } else {
            // Indexes mQuestionList with the same position getItemViewType used, so the holder
            // class created for that type and the question it binds stay matched.
            mQuestionList?.also {
                when (holder) {
                    is ScaleViewHolder -> holder.bind(it[position])
                    is RadioButtonViewHolder -> holder.bind(
                        it[position],
                        0
                    )
                    is CheckBoxViewHolder -> holder.bind(it[position], 0)
                    is TextAreaViewHolder -> holder.bind(it[position], 0)
                    is TextFieldViewHolder -> holder.bind(it[position], 0)
                    is NewTextFieldViewHolder -> holder.bind(it[position], 0)
                    is NumberFieldViewHolder -> holder.bind(
                        it[position],
                        0
                    )
                    is RatingViewHolder -> holder.bind(it[position])
                    is DropDownFieldViewHolder -> holder.bind(it[position], 0)
                    is DateTimeFieldViewHolder -> holder.bind(it[position], 0)
                    is DateFieldViewHolder -> holder.bind(it[position], 0)
                    is TimeFieldViewHolder -> holder.bind(it[position], 0)
                    is UploadFileViewHolder -> holder.bind(it[position], 0)
                    is CostCenterNumberViewHolder -> holder.bind(it[position], costCenter)
                }
            }
        }
    }

    /**
     * setAdapter and setClickListener must both have run first. formAnswer, mDataManager and the
     * listeners are lateinit and throw if read before they are assigned. Every holder receives the
     * same formAnswer map. Any type not listed, including 12 and above other than 40, falls through to an
     * upload-file row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // Type 0 is built without the answer map or any listener.
            0 -> InformationViewHolder(
                VhQuestionTypeInformationBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent, false
                )
            )
            1 -> ScaleViewHolder(
                VhQuestionTypeScaleBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ), formAnswer, scaleClickListener
            )
            2 -> RadioButtonViewHolder(
                VhNewQuestionTypeRadioBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ), formAnswer, radioClickListener
            )
            3 -> CheckBoxViewHolder(
                VhQuestionTypeCheckBoxBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ), formAnswer, checkChangListener
            )
            4 -> TextAreaViewHolder(
                VhQuestionTypeTextAreaBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ), formAnswer, textAreaChangeListener
            )
            5 -> {
                // Type 5 chooses its holder from the stored login layout setting. Exactly "0"
                // gives TextFieldViewHolder with textFieldChangeListener. Any other value gives
                // NewTextFieldViewHolder, which also receives the DataManager and uses
                // textFieldChangeListener2.
                when (mDataManager.configLoginLayout) {
                    ZERO -> {
                        TextFieldViewHolder(
                            VhQuestionTypeTextFieldBinding.inflate(
                                LayoutInflater.from(
                                    parent.context
                                ), parent, false
                            ), formAnswer, textFieldChangeListener
                        )
                    }
                    else -> {
                        NewTextFieldViewHolder(
                            VhNewQuestionTypeTextFieldBinding.inflate(
                                LayoutInflater.from(
                                    parent.context
                                ), parent, false
                            ), mDataManager, formAnswer, textFieldChangeListener2, "", false
                        )
                    }
                }
            }
            // The cast changes only the static type, so this holder gets the same map instance as
            // every other holder, and its writes land in the shared answers.
            6 -> NumberFieldViewHolder(
                VhNewQuestionTypeNumberFieldBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent, false
                ), formAnswer as HashMap<String, String?>, numberFieldChangeListener
            )
            7 -> RatingViewHolder(
                VhQuestionTypeRatingBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ), formAnswer, ratingClickListener
            )
            8 -> DropDownFieldViewHolder(
                VhNewQuestionTypeDropDownFieldBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ), formAnswer, dropDownFieldChangeListener
            )
            9 -> DateTimeFieldViewHolder(
                VhQuestionTypeDateTimeFieldBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ), formAnswer, dateTimeFieldChangeListener
            )
            10 -> DateFieldViewHolder(
                VhQuestionTypeNewDateFieldBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ), formAnswer, dateFieldChangeListener
            )
            11 -> TimeFieldViewHolder(
                VhQuestionTypeTimeFieldBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ), formAnswer, timeFieldChangeListener
            )
            // The cost-center holder is built through its own factory and gets only the selection
            // callback; its CostCenter arrives later, in onBindViewHolder.
            40 -> CostCenterNumberViewHolder.from(parent, onItemSelected)
            // The description text is fixed at construction, so changing mFormDescription
            // afterwards does not refresh a row that already exists.
            VH_DESCRIPTION -> DescriptionViewHolder(
                VhQuestionDescBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent, false
                ), mFormDescription
            )
            else -> UploadFileViewHolder(
                VhQuestionTypeUploadFileBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ), formAnswer, uploadFileListener
            )
        }
    }

    /**
     * Stores the data and picks the mode. It does not notify the RecyclerView, so a caller
     * replacing data on an attached adapter has to trigger the refresh. A survey section, when
     * given, takes priority over mQuestionList.
     */
    fun setAdapter(
        context: Context,
        mDataManager: DataManager,
        mQuestionList: List<BaseQuestion>?,
        formAnswer: HashMap<String, String>,
        mSurveySection: SurveySection?,
        mFormDescription: String = "",
        costCenter: CostCenter?,
        onItemSelected: ((Pair<EditTextCustom, String>) -> Unit)? = null
    ) {
        this.context = context
        this.activity = context as Activity
        this.mDataManager = mDataManager
        this.mQuestionList = mQuestionList
        this.formAnswer = formAnswer
        this.mSurveySection = mSurveySection
        this.mFormDescription = mFormDescription
        this.costCenter = costCenter
        this.onItemSelected = onItemSelected

        // The list argument is discarded in favour of the section's question_list. Example: a
        // section with 4 questions gives SIZE 4, and a section whose question_list is null gives
        // SIZE 1.
        this.mSurveySection?.also {
            this.mQuestionList = it.question_list
            this.SIZE = mSurveySection?.question_list?.size ?: 1
        } ?: run {
            // With neither a section nor a list given, the !! throws NullPointerException.
            this.SIZE = mQuestionList!!.size
        }
    }

    /**
     * Stores the thirteen listeners that onCreateViewHolder hands to new holders. Each field is
     * lateinit and is read only when a holder of its type is created. All are set together here,
     * so one call before the first onCreateViewHolder covers every type.
     */
    fun setClickListener(
        scaleClickListener: ScaleViewHolder.ScaleClickListener,
        radioClickListener: RadioButtonViewHolder.RadioClickListener,
        checkChangListener: CheckBoxViewHolder.CheckChangeListener,
        textAreaChangeListener: TextAreaViewHolder.TextAreaChangeListener,
        textFieldChangeListener: TextFieldViewHolder.TextFieldChangeListener,
        textFieldChangeListener2: NewTextFieldViewHolder.TextFieldChangeListener,
        numberFieldChangeListener: NumberFieldViewHolder.NumberFieldChangeListener,
        ratingClickListener: RatingViewHolder.RatingClickListener,
        dropDownFieldChangeListener: DropDownFieldViewHolder.DropDownFieldChangeListener,
        dateTimeFieldChangeListener: DateTimeFieldViewHolder.DateTimeFieldChangeListener,
        dateFieldChangeListener: DateFieldViewHolder.DateFieldChangeListener,
        timeFieldChangeListener: TimeFieldViewHolder.TimeFieldChangeListener,
        uploadFileListener: UploadFileViewHolder.UploadFileListener
    ) {
        this.scaleClickListener = scaleClickListener
        this.radioClickListener = radioClickListener
        this.checkChangListener = checkChangListener
        this.textAreaChangeListener = textAreaChangeListener
        this.textFieldChangeListener = textFieldChangeListener
        this.textFieldChangeListener2 = textFieldChangeListener2
        this.numberFieldChangeListener = numberFieldChangeListener
        this.ratingClickListener = ratingClickListener
        this.dropDownFieldChangeListener = dropDownFieldChangeListener
        this.dateTimeFieldChangeListener = dateTimeFieldChangeListener
        this.dateFieldChangeListener = dateFieldChangeListener
        this.timeFieldChangeListener = timeFieldChangeListener
        this.uploadFileListener = uploadFileListener
    }

    /**
     * Replaces the cost center and asks the RecyclerView to rebind only the type-40 row, which
     * then receives the new value in onBindViewHolder. It relies on an earlier getItemViewType
     * call having recorded that row. While no type-40 row has been seen, the position passed is
     * -1.
     */
    fun setDataConstCenter(data:CostCenter) {
        costCenter = data
        notifyItemChanged(indexVhCenter)
    }
}
