package com.talsazo.hrd.ui.main.content.main.activity.checklist

import com.google.gson.Gson
import com.talsazo.core.model.BaseErrorResponse
import okhttp3.ResponseBody

/**
 * A request that did not give what the checklist screen asked for: the HTTP code (or a negative
 * code of the app's own: -11 an empty answer, -12 an answer other than 200) and the server's
 * message when it sent one.
 */
class RetroError(val code: Int, val message: String? = null)

/**
 * The message of an error answer (its detail), or null when the body holds none.
 */
fun ResponseBody?.extractErrorMessage(): String? =
    this?.let { runCatching { Gson().fromJson(it.charStream(), BaseErrorResponse::class.java)?.detail }.getOrNull() }
