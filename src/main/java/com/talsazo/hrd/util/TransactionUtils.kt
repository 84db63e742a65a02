/*
 * Maps a transaction label name to display text from getDict and a color: "enrolled" gets the
 * enrolled color, and any other name, unknown ones included, gets the assigned color.
 */
package com.talsazo.hrd.util

import android.content.Context
import com.talsazo.hrd.data.DataManager

class TransactionUtils {

    data class Label(
        val label: String,
        val color: String
    )

    fun getTransactionLabel(context: Context, mDataManager: DataManager, labelName: String): Label {
        return when (labelName) {
            "enrolled" -> Label(
                mDataManager.getDict(labelName),
                mDataManager.getLabelEnrolledColor()
            )
            else -> {
                return Label(
                    mDataManager.getDict(labelName),
                    mDataManager.getLabelAssignedColor()
                )
            }
        }
    }
}
