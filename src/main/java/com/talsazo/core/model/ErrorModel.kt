/*
 * Error record made of an integer code plus an optional message and throwable.
 */
package com.talsazo.core.model

data class ErrorModel(
  val code: Int,
  val message: String? = null,
  val throwable: Throwable? = null,
){
  companion object {
    const val MESSAGE = 0
    const val THROWABLE = 1
    const val DICT_MESSAGE = 2
  }
}
