/*
 * Maps non-contiguous status codes to named states; getByValue returns null for unmatched codes
 * such as 3.
 */
package com.talsazo.socket.model.message

enum class MessageStatus(val value: Int) {
  Pending(1),
  Failed(2),
  Unsent(9),
  Success(10),
  ;

  companion object {

    fun getByValue(value: Int): MessageStatus? {
      return entries.firstOrNull { it.value == value }
    }
  }
}
