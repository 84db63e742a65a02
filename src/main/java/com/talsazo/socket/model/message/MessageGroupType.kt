/*
 * Maps message group kinds to integer codes.
 */
package com.talsazo.socket.model.message

enum class MessageGroupType(val value: Int) {
    Person(1),
    Group(2),
    Enrollment(3),
    DataQuery(4),
    Coordinators(5);

    companion object {
        /**
         * Unknown or null values fall back to Person; for example, 9 or null gives Person.
         */
        fun getByValue(value: Int?): MessageGroupType {
            return MessageGroupType.values().find {
                it.value == value
            } ?: Person
        }
    }
}
