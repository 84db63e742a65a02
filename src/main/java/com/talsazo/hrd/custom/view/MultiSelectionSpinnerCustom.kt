/*
 * A text view that acts as a multi-select spinner, keeping one flag per adapter item in mSelected
 * and showing the chosen labels joined by commas. setAdapter must run first, because it sets the
 * adapter, listener, data manager and both flag arrays that every other method reads. A tap opens
 * a dialog of checkbox rows that change mSelected as they are clicked. OK rebuilds the text and
 * passes the array to the listener. Cancel, or dismissing the dialog, copies the mOldSelection
 * snapshot back into mSelected.
 */
package com.talsazo.hrd.custom.view

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.res.ColorStateList
import android.database.DataSetObserver
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.CheckBox
import android.widget.ListView
import android.widget.SpinnerAdapter
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

import com.talsazo.core.utils.extension.setOnClickWithDebounce
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.hrd.R
import com.talsazo.hrd.data.DataManager
import app.content.ColorShade
import com.talsazo.hrd.util.ColorsUtils

class MultiSelectionSpinnerCustom : AppCompatTextView, DialogInterface.OnMultiChoiceClickListener {

    private var mAdapter: SpinnerAdapter? = null
    private lateinit var mListener: MultiSpinnerListener
    /**
     * Snapshot of mSelected taken each time the dialog opens, used to undo edits on cancel; always
     * the same length as mSelected.
     */
    private lateinit var mOldSelection: BooleanArray
    /**
     * Null until setAdapter runs, so getSelected and the dialog throw if they are used before
     * that.
     */
    private var mSelected: BooleanArray? = null
    private var mDefaultText: String? = null
    private var mAllText: String? = null
    /**
     * Value given to every flag whenever the arrays are rebuilt, both in setAdapter and when the
     * adapter reports a data change.
     */
    private var mAllSelected: Boolean = false
    var count = 0
    private lateinit var mDataManager: DataManager

    constructor(context: Context) : super(context) {
        initTypFace(null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs, R.attr.editTextStyle) {
        initTypFace(attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int)
            : super(context, attrs, defStyle) {
        initTypFace(attrs)
    }

    /**
     * Uses the bold asset font when the current typeface is bold or the textStyle attribute has
     * the bold bit, for example style 3 (bold|italic) gives 3 and 1 = 1, so bold. A null current
     * typeface always gives the regular font.
     */
    private fun initTypFace(attrs: AttributeSet?) {
        val attrsArray = intArrayOf(android.R.attr.textStyle)
        var style = 0
        if (attrs != null) {
            val ta = context.obtainStyledAttributes(attrs, attrsArray)
            style = ta.getInt(0, 0)
            ta.recycle()
        }

        val maybeRegularFont = context.getString(R.string.app_font_regular)
        var fontName =
            if (typeface != null && ((typeface.style and Typeface.BOLD) == Typeface.BOLD || (style and Typeface.BOLD) == Typeface.BOLD)) context.getString(
                R.string.app_font_bold
            ) else maybeRegularFont
        typeface = Typeface.createFromAsset(context.assets, fontName)
    }

    var allText: String
        get() = mAllText ?: ""
        set(allText) {
            mAllText = allText
        }
    var defaultText: String
        get() = mDefaultText ?: ""
        set(mDefaultText) {
            this.mDefaultText = mDefaultText
        }

    fun getSelected(): BooleanArray {
        return mSelected!!
    }

    /**
     * Ignores an array whose length differs from the current one, for example size 5 against 4. It
     * keeps the caller's array itself, so later changes by the caller show up here.
     */
    fun setSelected(selected: BooleanArray) {
        if (mSelected != null && mSelected!!.size != selected.size) {
            return
        }
        mSelected = selected
        if (mAdapter != null) refreshSpinner()
    }

    val adapter: SpinnerAdapter
        get() = mAdapter!!

    private val onClickListener =
        View.OnClickListener {
            showSelectionDialog(it)
        }

    private fun showSelectionDialog(view: View) {
        val builder: AlertDialog.Builder = AlertDialog.Builder(context, R.style.AlertDialog)
        val count: Int = mAdapter!!.count
        val itemTexts = Array(count) { "" }
        for (i in 0 until count) {
            itemTexts[i] = mAdapter!!.getItem(i).toString()
        }
        // Takes the snapshot before any row can toggle a flag, so cancelling restores the state
        // from when the dialog opened.
        for (i in mSelected!!.indices) {
            mOldSelection[i] = mSelected!![i]
        }

        val layout = LayoutInflater.from(context).inflate(R.layout.dialog_list_price_spinner, null)
        builder.setView(layout)

        val alertDialog = builder.create()
        // Handles back-press or outside-tap dismissal the same way as the Cancel button.
        alertDialog.setOnCancelListener {
            for (i in mSelected!!.indices)
                mSelected!![i] = mOldSelection[i]
        }
        val listView = layout.findViewById<ListView>(R.id.lvPrice)
        listView.dividerHeight = 0
        // Rows are recycled, so each bind sets the label, tint and checked state again from
        // mSelected rather than trusting the reused view.
        listView.adapter = object : ArrayAdapter<String>(context, R.layout.row_multi_select, itemTexts) {
            override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
                val newConvertView: View = convertView ?: LayoutInflater.from(context).inflate(
                    R.layout.row_multi_select,
                    parent,
                    false
                )

                val checkBox = newConvertView.findViewById<CheckBox>(R.id.checkboxItem).apply {
                    text = itemTexts[position]

                    // Checked boxes use shade 500 of the configured primary colour, and unchecked
                    // boxes use the gray resource.
                    val states = arrayOf(
                        intArrayOf(android.R.attr.state_checked),
                        intArrayOf(-android.R.attr.state_checked),
                    )
                    val colors = intArrayOf(
                        Color.parseColor(
                            ColorsUtils.getColorConfigHexString(
                                mDataManager.primaryColor,
                                ColorShade.SHADE_500,
                            )
                        ), ContextCompat.getColor(
                            context,
                            R.color.gray_text_search
                        )
                    )
                    buttonTintList = ColorStateList(states, colors)

                    isChecked = mSelected!![position]

                    // Only flips the flag. The CheckBox toggles its own checked state on click, so
                    // the view and the array change together.
                    setOnClickListener {
                        mSelected!![position] = !mSelected!![position]
                    }
                }
                return newConvertView
            }
        }

        // Set button dialog
        val tvContentDialogOk = layout.findViewById<TextView>(R.id.tvOk).apply {
            setTextColorExt(mDataManager.primaryColor)

            text = mDataManager.getDict("ok")
            // Refreshes the text before notifying, and the listener receives the live mSelected
            // array, not a copy.
            setOnClickListener {
                refreshSpinner()
                mListener.onItemsSelected(mSelected!!)
                alertDialog.dismiss()
            }
        }

        val tvContentDialogCancel = layout.findViewById<TextView>(R.id.tvCancel).apply {
            setTextColorExt(mDataManager.buttonDisableColor)

            text = mDataManager.getDict("cancel")
            setOnClickWithDebounce {
                for (i in mSelected!!.indices)
                    mSelected!![i] = mOldSelection[i]

                alertDialog.dismiss()
            }
        }
        alertDialog.show()
    }

    /**
     * Joins the labels of the selected items with ", " and drops the trailing separator. For
     * example, flags [true, false, true] over A, B, C give "A, B, C, " minus B, which is "A, C, "
     * and then "A, C". No selection gives an empty text.
     */
    private fun refreshSpinner() {
        val spinnerBuffer = StringBuffer()
        // Set as soon as any item is selected, despite its name.
        var someUnselected = false
        val count: Int = mAdapter!!.count
        for (i in 0 until count) {
            if (mSelected!![i]) {
                spinnerBuffer.append(mAdapter!!.getItem(i).toString())
                spinnerBuffer.append(", ")
                someUnselected = true
            }
        }
        var spinnerText: String
        spinnerText = when {
            someUnselected -> {
                spinnerBuffer.toString()
            }

            else -> {
                ""
            }
        }
        // The length check skips stripping when the text is only ", ", which happens when the
        // single selected label is empty.
        if (spinnerText.length > 2) {
            spinnerText = spinnerText.substring(0, spinnerText.length - 2)
        }

        // Set text view
        text = spinnerText
    }

    /**
     * Records the checked state for position which.
     */
    override fun onClick(dialog: DialogInterface, which: Int, isChecked: Boolean) {
        mSelected!![which] = isChecked
    }

    /**
     * On an adapter data change, rebuilds both arrays at the new count and resets every flag to
     * mAllSelected, which discards earlier choices.
     */
    internal var dataSetObserver: DataSetObserver = object : DataSetObserver() {
        override fun onChanged() {
            mOldSelection = BooleanArray(mAdapter!!.count)
            mSelected = BooleanArray(mAdapter!!.count)
            for (i in mSelected!!.indices) {
                mOldSelection[i] = false
                mSelected!![i] = mAllSelected
            }
        }
    }

    fun setAdapter(
        adapter: SpinnerAdapter,
        mDataManager: DataManager,
        allSelected: Boolean,
        listener: MultiSpinnerListener,
    ) {
        val oldAdapter: SpinnerAdapter? = mAdapter
        // Clicks are detached while the adapter and arrays are swapped and reattached at the end.
        setOnClickListener(null)
        mAdapter = adapter
        mListener = listener
        mAllSelected = allSelected
        this.mDataManager = mDataManager
        // Moves the observer from the old adapter to the new one, so changes in the old adapter no
        // longer reset these arrays.
        oldAdapter?.unregisterDataSetObserver(dataSetObserver)
        mAdapter?.registerDataSetObserver(dataSetObserver)
        mOldSelection = BooleanArray(mAdapter!!.count)
        mSelected = BooleanArray(mAdapter!!.count)
        for (i in mSelected!!.indices) {
            mOldSelection[i] = false
            mSelected!![i] = allSelected
        }
        setOnClickListener(onClickListener)
        // Shows mAllText whatever allSelected is; refreshSpinner is not called here.
        text = mAllText
    }

    fun setOnItemsSelectedListener(listener: MultiSpinnerListener) {
        // mListener is lateinit, and this replaces the listener set in setAdapter.
        mListener = listener
    }

    fun interface MultiSpinnerListener {
        fun onItemsSelected(selected: BooleanArray)
    }
}
