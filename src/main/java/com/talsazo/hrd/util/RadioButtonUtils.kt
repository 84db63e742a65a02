package com.talsazo.hrd.util

import android.view.ViewGroup
import android.widget.RadioButton

class RadioButtonUtils {

    /**
     * Makes radio buttons nested anywhere under parent mutually exclusive. A RadioGroup alone
     * handles only its direct children.
     */
    fun setRadioExclusiveClick(parent: ViewGroup) {
        val radioButtons = getRadioButtons(parent)

        for (radioButton in radioButtons) {
            radioButton.setOnClickListener { view ->
                val clickedButton = view as RadioButton
                clickedButton.isChecked = true

                // Find other radio buttons and ensure only the clicked one is checked
                for (otherRadioButton in radioButtons) {
                    // Exclusivity is decided by tag. Buttons with equal non-null tags stay checked
                    // together; untagged buttons are exclusive with every other button.
                    if (otherRadioButton !== clickedButton &&
                        (clickedButton.tag == null || otherRadioButton.tag != clickedButton.tag)) {
                        otherRadioButton.isChecked = false
                    }
                }
            }
        }
    }

    fun getRadioButtons(parent: ViewGroup): List<RadioButton> {
        val radioButtons = mutableListOf<RadioButton>()
        // Collects buttons depth-first in layout order, descending into every nested ViewGroup.
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (child is RadioButton) {
                radioButtons.add(child)
            } else if (child is ViewGroup) {
                radioButtons.addAll(getRadioButtons(child))
            }
        }
        return radioButtons
    }

}
