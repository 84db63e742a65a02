/*
 * Renders one location question of a dynamic enrollment form in a RecyclerView row, where the user
 * picks domestic or overseas and then a place from the matching spinner. bind fills the header,
 * restores any saved answer from formAnswer into questionLocation, builds one ArrayAdapter per
 * location list, and then sets the spinners and radios, which fires the radio and spinner
 * listeners. Those listeners and setVisibleView write the current pick into the single shared
 * questionLocation and push it to LocationFieldChangedListener under the question id. For a
 * read-only form, the chooser is hidden and a "type, location" line is shown instead.
 */
package com.talsazo.hrd.custom.view.dynamic.enroll.location

import dictionary.Dictionary
import app.config.ConfigStore
import app.config.SemanticColor
import app.content.ColorShade
import app.content.StatusBarColors
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.annotation.Keep
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.hrd.R
import com.talsazo.hrd.data.model.response.base.BaseQuestion
import com.talsazo.hrd.data.model.response.success.publicrequest.Location
import com.talsazo.hrd.databinding.VhQuestionTypeLocationBinding
import com.talsazo.hrd.util.FontUtils
import com.google.gson.Gson
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * formAnswer is only read here, to find a saved answer. New answers leave only through
 * locationFieldChangedListener. Each location list supplies both the spinner labels and the answer
 * values, matched by index.
 */
class LocationFieldViewHolder(
    val binding: VhQuestionTypeLocationBinding,
    val formAnswer: HashMap<String, Any?>,
    val mLocationDomestic: ArrayList<Location>,
    val mLocationOverseas: ArrayList<Location>,
    val locationFieldChangedListener: LocationFieldChangedListener
) : RecyclerView.ViewHolder(binding.root),
    KoinComponent {
    /**
     * Recreated by setAdapter on every bind. setSpinner reads them, so it must run after
     * setAdapter.
     */
    private lateinit var adapterDomestic: ArrayAdapter<String>
    private lateinit var adapterOverseas: ArrayAdapter<String>

    /**
     * Assigned first in bind. Every other method reads its id, so none of them may run before
     * bind.
     */
    lateinit var mQuestionForm: BaseQuestion
    private val pref: ConfigStore by inject()
    private val dict: Dictionary by inject()
    private val itemsDomestic: ArrayList<String> = ArrayList()
    private val itemsOverseas: ArrayList<String> = ArrayList()
    /**
     * One instance serves the whole life of the holder. Each change mutates it and passes the same
     * object, so a listener that keeps the reference sees later edits.
     */
    var questionLocation: QuestionLocation = QuestionLocation()
    val gson : Gson = Gson()

    var isEditor: Boolean = true
    /**
     * Both branches call setListener before any selection is made, so the radio and spinner
     * listeners are in place when setRadioButton, setSpinnerSelected or setPositionFormSelected
     * trigger them. Only the restore branch calls setView, and it does so first, so
     * setPositionFormSelected can read the saved name and type.
     */
    fun bind(mQuestionForm: BaseQuestion, questionNumber: Int, isEditor: Boolean = true) {
        this.mQuestionForm = mQuestionForm
        this.isEditor = isEditor

        // The title text is reset on each bind, so the asterisk appended by setOptional never
        // stacks on a recycled row.
        binding.tvTitle.text = mQuestionForm.name
        binding.tvQuestionNumber.setTextColorExt(pref.globalColorPrimary)
        // Produces the dictionary text for "question", then the number and " : ". For question 3
        // this gives "<text> 3 : ".
        binding.tvQuestionNumber.setText(
            String.format(
                "%s %d : ",
                dict.getDict("question"),
                questionNumber
            )
        )
        binding.tvQuestionNumber.visibility = View.VISIBLE

        setOptional()
        if (isFormisEmpty()) {
            setListener()
            setAdapter()
            setSpinner()
            setSpinnerSelected(TYPE_ALL)
            setRadioButton()
        } else {
            setView()
            setListener()
            setAdapter()
            setSpinner()
            setPositionFormSelected()
        }

        // This is the same as !isEditor || is_editable == false. A null is_editable therefore
        // counts as editable.
        if (!isEditor || (isEditor && mQuestionForm.is_editable == false)) {
            setDisabledForm()
        } else {
            binding.layoutLocation.visibility = View.VISIBLE
            binding.layoutAnswer.visibility = View.GONE
        }

    }
    /**
     * This is true unless an entry has this question's id as its key and a non-null value. For
     * example, {"12": null} with id 12 still counts as empty.
     */
    fun isFormisEmpty() = formAnswer.none {
        it.key == mQuestionForm.id.toString() && it.value != null
    }

    /**
     * Matches by name, not by id. Any type other than TYPE_DOMESTIC, including the default 0, is
     * looked up in the overseas list. With duplicate names the last match wins. With no match,
     * nothing is selected and no radio is clicked.
     */
    private fun setPositionFormSelected() {
        if (questionLocation.location_type == TYPE_DOMESTIC) {
            mLocationDomestic.forEachIndexed { index, item ->
                if (item.name == questionLocation.location_name) {
                    setSpinnerSelected(TYPE_DOMESTIC, index)
                }
            }
        } else {
            mLocationOverseas.forEachIndexed { index, item ->
                if (item.name == questionLocation.location_name) {
                    setSpinnerSelected(TYPE_OVERSEAS, index)
                }
            }
        }
    }
    private fun setRadioButton() {
        binding.radioDomestic.isChecked = true
        binding.radioOverseas.isChecked = false
        setVisibleView()
    }
    /**
     * TYPE_ALL resets both spinners to the first entry without touching the radios. The other
     * types also click the matching radio.
     */
    private fun setSpinnerSelected(type: Int, position: Int = 0) {
        when(type) {
            TYPE_ALL -> {
                binding.spinnerDomestic.setSelection(0)
                binding.spinnerOverseas.setSelection(0)
            }

            TYPE_DOMESTIC -> {
                binding.spinnerDomestic.setSelection(position)
                // Simulates a tap, so the check-change listener runs: it unchecks the other radio
                // and calls setVisibleView, which reports the restored pick.
                binding.radioDomestic.performClick()
            }

            TYPE_OVERSEAS -> {
                binding.spinnerOverseas.setSelection(position)
                binding.radioOverseas.performClick()
            }
        }
    }
    private fun setSpinner() {
        binding.spinnerDomestic.adapter = adapterDomestic
        binding.spinnerOverseas.adapter = adapterOverseas
    }
    fun setAdapter(){
        val context = binding.root.context
        itemsDomestic.apply {
            clear()
            // Every location must have a non-null name. The labels keep the same order as the
            // list, so a spinner position indexes the list directly.
            mLocationDomestic.forEach { add(it.name!!) }
        }
        adapterDomestic = ArrayAdapter(context, R.layout.view_spinner, itemsDomestic)
        itemsOverseas.apply {
            clear()
            mLocationOverseas.forEach { add(it.name!!) }
        }
        adapterOverseas = ArrayAdapter(context, R.layout.view_spinner, itemsOverseas)
    }
    fun setListener() {
        val context = binding.root.context

        binding.radioDomestic.apply {
            typeface = FontUtils.setTypeface(context)
            setTextSize(TypedValue.COMPLEX_UNIT_PX, context.resources.getDimension(R.dimen.spacing_large))
        }
        binding.radioOverseas.apply {
            typeface = FontUtils.setTypeface(context)
            setTextSize(TypedValue.COMPLEX_UNIT_PX, context.resources.getDimension(R.dimen.spacing_large))
        }

        binding.spinnerDomestic.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // The guard stops a selection on the hidden spinner, such as the TYPE_ALL
                    // reset, from overwriting the active answer.
                    if (binding.radioDomestic.isChecked) {
                        val qKey = mQuestionForm.id.toString()
                        questionLocation.location_name = mLocationDomestic[position].name!!
                        questionLocation.location_type = TYPE_DOMESTIC
                        questionLocation.location_continent = null
                        locationFieldChangedListener.onLocationFieldChanged(
                            qKey,
                            questionLocation
                        )
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                }
            }
        binding.spinnerOverseas.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    if (binding.radioOverseas.isChecked) {
                        val qKey = mQuestionForm.id.toString()
                        questionLocation.location_name = mLocationOverseas[position].name!!
                        questionLocation.location_type = TYPE_OVERSEAS
                        // Overseas answers carry their continent, which must be non-null.
                        questionLocation.location_continent = mLocationOverseas[binding.spinnerOverseas.selectedItemPosition].continent!!
                        locationFieldChangedListener.onLocationFieldChanged(qKey, questionLocation)
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {

                }
            }

        // Keeps the two radios exclusive by hand. Tapping overseas checks it, and its listener
        // unchecks domestic. Domestic's listener then sets overseas to true, which is no change
        // and fires no further event, and calls setVisibleView. Overseas' listener then calls
        // setVisibleView again, so the answer is reported twice with the same overseas value.
        binding.radioDomestic.setOnCheckedChangeListener { _, b ->
            binding.radioOverseas.isChecked = !b
            setVisibleView()
        }

        binding.radioOverseas.setOnCheckedChangeListener { _, b ->
            binding.radioDomestic.isChecked = !b
            setVisibleView()
        }
    }
    /**
     * Reports the answer even when no spinner changed, using the visible spinner's current
     * position to index its list. That list must therefore hold an entry at that position.
     */
    private fun setVisibleView() {
        if (binding.radioDomestic.isChecked) {
            binding.layoutSpinnerDomestic.visibility = View.VISIBLE
            binding.layoutSpinnerOverseas.visibility = View.GONE

            val qKey = mQuestionForm.id.toString()
            questionLocation.location_name = mLocationDomestic[binding.spinnerDomestic.selectedItemPosition].name!!
            questionLocation.location_type = TYPE_DOMESTIC
            questionLocation.location_continent = null
            locationFieldChangedListener.onLocationFieldChanged(qKey, questionLocation)

        } else {
            binding.layoutSpinnerDomestic.visibility = View.GONE
            binding.layoutSpinnerOverseas.visibility = View.VISIBLE

            val qKey = mQuestionForm.id.toString()
            questionLocation.location_name = mLocationOverseas[binding.spinnerOverseas.selectedItemPosition].name!!
            questionLocation.location_type = TYPE_OVERSEAS
            questionLocation.location_continent = mLocationOverseas[binding.spinnerOverseas.selectedItemPosition].continent!!
            locationFieldChangedListener.onLocationFieldChanged(qKey, questionLocation)

        }
    }
    /**
     * The asterisk is colored with the configured red at shade 500, parsed from its hex string.
     */
    fun setOptional() {
        if (!mQuestionForm.is_optional) {
            val mandatory = SpannableString("*")
            mandatory.setSpan(
                ForegroundColorSpan(
                    Color.parseColor(
                        StatusBarColors.getColorConfigHexString(
                            pref.getSemanticColor(
                                SemanticColor.RED
                            ),
                            ColorShade.SHADE_500
                        )
                    )
                ),
                0,
                mandatory.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            binding.tvTitle.append(mandatory)
        }
    }
    /**
     * Copies the saved fields into the existing questionLocation instead of replacing it, so the
     * listeners keep sharing one object. The stored value must be a QuestionLocation.
     */
    fun setView() {
        formAnswer.filterValues {
            it != null
        }.filterKeys { it == mQuestionForm.id.toString() }
            .forEach { (_, value) ->
                val questionLocation = value as QuestionLocation
                this.questionLocation.location_name = questionLocation.location_name
                this.questionLocation.location_type = questionLocation.location_type
                this.questionLocation.location_continent = questionLocation.location_continent
            }
    }
    /**
     * Reads the live radio and spinner state, so it must run after bind has made the selections.
     * For example, with domestic checked and position 2 of [A, B, C], it shows "<domestic text>,
     * C".
     */
    private fun setDisabledForm() {
        val type = if (binding.radioDomestic.isChecked) {
            dict.getDict("domestic")
        } else {
            dict.getDict("overseas")
        }

        val location = if (binding.radioDomestic.isChecked) {
            mLocationDomestic[binding.spinnerDomestic.selectedItemPosition].name!!
        } else {
            mLocationOverseas[binding.spinnerOverseas.selectedItemPosition].name!!
        }
        binding.layoutLocation.visibility = View.GONE
        binding.layoutAnswer.visibility = View.VISIBLE
        binding.tvAnswerLocation.text = String.format("%s, %s",type, location)
    }

    interface LocationFieldChangedListener {
        fun onLocationFieldChanged(
            key: String,
            value: QuestionLocation
        )
    }

    @Keep
    data class QuestionLocation(
        var location_name: String = "",
        var location_type: Int = 0,
        var location_continent: String? = null
    )

    companion object {
        const val TYPE_DOMESTIC = 1
        const val TYPE_OVERSEAS = 2
        /**
         * TYPE_ALL only drives the two-spinner reset. A stored location_type is TYPE_DOMESTIC or
         * TYPE_OVERSEAS.
         */
        const val TYPE_ALL = 3
    }

}
