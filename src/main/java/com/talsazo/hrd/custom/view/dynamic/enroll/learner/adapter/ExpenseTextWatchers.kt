/*
 * Text watchers that copy the number typed into an expense field into one of three learner fields
 * and then notify the adapter's listener. The base class does the parsing and the notifying, and
 * each subclass picks the field.
 */
package com.talsazo.hrd.custom.view.dynamic.enroll.learner.adapter

import android.text.Editable
import android.text.TextWatcher
import com.talsazo.hrd.data.model.response.success.publicrequest.Learner

/**
 * Writes what is typed into one expense field of a learner, 0 for an empty field, and tells the
 * adapter's listener that the learner changed.
 */
abstract class ExpenseTextWatcher(
    protected val mLearner: Learner,
    private val adapter: LearnerFieldAdapter
) : TextWatcher {

    /**
     * Writes the parsed amount into the one learner field that the subclass handles.
     */
    abstract fun setExpense(value: Int)

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        // Text that is not a whole number, such as "12a", or that is too large for Int, also
        // becomes 0.
        setExpense(s?.toString()?.toIntOrNull() ?: 0)
        // Runs after the learner has been updated, so the listener sees the new value.
        adapter.learnerItemFieldChange.onLearnerItemFieldChanged(mLearner)
    }
}

class RoomExpenseTextWatcher(mLearner: Learner, adapter: LearnerFieldAdapter) : ExpenseTextWatcher(mLearner, adapter) {
    override fun setExpense(value: Int) {
        mLearner.room_expense = value
    }
}

class PocketExpenseTextWatcher(mLearner: Learner, adapter: LearnerFieldAdapter) : ExpenseTextWatcher(mLearner, adapter) {
    override fun setExpense(value: Int) {
        mLearner.pocket_expense = value
    }
}

class ClothesExpenseTextWatcher(mLearner: Learner, adapter: LearnerFieldAdapter) : ExpenseTextWatcher(mLearner, adapter) {
    override fun setExpense(value: Int) {
        mLearner.clothes_expense = value
    }
}
