/*
 * Chooses the singular or plural form of a message written as two forms joined by " | ", based on
 * a count. Depending on the function, the count is shown before the form and the form's first
 * letter is capitalized. All four functions follow the same rule: a null count is treated as 0,
 * and a count of 0 or above 1 picks the second form, while exactly 1 or any negative count picks
 * the first. A message that does not split into exactly two parts falls back to its first part,
 * and the upper-case variants leave that fallback uncapitalized.
 */
package com.talsazo.hrd.helper

object MessageFormatHelper {
    fun messageChoice(message: String, number: Int?): String {
        val localNumber = number ?: 0
        // For example, "item | items" gives "3 items" for 3, "1 item" for 1, "0 items" for null,
        // and "1 item" for -2.
        val listMessage = message.split(" | ").toMutableList()

        if (listMessage.size == 2) {
            if (localNumber > 1 || localNumber == 0) {
                return String.format("%d %s", localNumber, listMessage[1])
            } else {
                return String.format("%d %s", localNumber, listMessage[0])
            }
        }
        return String.format("%d %s", localNumber, listMessage[0])
    }

    fun messageChoiceNoShowNumber(message: String, number: Int?): String {
        val localNumber = number ?: 0
        val listMessage = message.split(" | ").toMutableList()

        if (listMessage.size == 2) {
            if (localNumber > 1 || localNumber == 0) {
                return String.format("%s", listMessage[1])
            } else {
                return String.format("%s", listMessage[0])
            }
        }
        return String.format("%s", listMessage[0])
    }

    fun messageChoiceNoShowNumberUpperCase(message: String, number: Int?): String {
        val localNumber = number ?: 0
        val listMessage = message.split(" | ").toMutableList()

        if (listMessage.size == 2) {
            if (localNumber > 1 || localNumber == 0) {
                // replaceFirstChar leaves an empty form unchanged, and uppercase() returns a
                // String, so for some letters the first character can grow to more than one
                // character.
                val upperCaseFirstLetter = listMessage[1].let { source ->
                    source.replaceFirstChar { it.uppercase() }
                }
                return String.format("%s", upperCaseFirstLetter)
            } else {
                val upperCaseFirstLetter = listMessage[0].let { source ->
                    source.replaceFirstChar { it.uppercase() }
                }
                return String.format("%s", upperCaseFirstLetter)
            }
        }
        return String.format("%s", listMessage[0])
    }

    fun messageChoiceWithUpperCase(message: String, number: Int?): String {
        val localNumber = number ?: 0
        val listMessage = message.split(" | ").toMutableList()

        if (listMessage.size == 2) {
            if (localNumber > 1 || localNumber == 0) {
                val upperCaseFirstLetter = listMessage[1].let { source ->
                    source.replaceFirstChar { it.uppercase() }
                }
                return String.format("%d %s", localNumber, upperCaseFirstLetter)
            } else {
                val upperCaseFirstLetter = listMessage[0].let { source ->
                    source.replaceFirstChar { it.uppercase() }
                }
                return String.format("%d %s", localNumber, upperCaseFirstLetter)
            }
        }
        return String.format("%d %s", localNumber, listMessage[0])
    }
}
