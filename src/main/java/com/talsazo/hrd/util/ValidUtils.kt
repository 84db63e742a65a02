package com.talsazo.hrd.util

import com.talsazo.hrd.data.DataManager

object ValidUtils {

    /**
     * Checks a password, or a username, against the account rules of the server config
     * (length, upper case, lower case, symbol, number, in that order). Each rule in use holds a
     * pattern that the text must contain a match of. Gives (true, "") when every rule in use
     * passes, else (false, the first failing rule's message).
     */
    fun isValidCondition(dataManager: DataManager, text: String, isPassword: Boolean): Pair<Boolean, String> {
        val validate = if (isPassword) {
            dataManager.configAccountConditionPassword
        } else {
            dataManager.configAccountConditionUsername
        }
        val conditions = listOf(
            validate.condition_length,
            validate.condition_upper,
            validate.condition_lower,
            validate.condition_symbol,
            validate.condition_number
        )
        conditions.forEach { condition ->
            if (condition != null && condition.is_use && !Regex(condition.compile).containsMatchIn(text)) {
                return Pair(false, condition.message_error)
            }
        }
        return Pair(true, "")
    }
}
