package com.talsazo.hrd.extension

import android.util.Base64
import java.nio.charset.StandardCharsets

/**
 * The input must be valid Base64, otherwise decode throws IllegalArgumentException.
 */
fun String.fromBase64(): String = String(Base64.decode(this, Base64.DEFAULT), StandardCharsets.UTF_8)

fun String.toBase64(): String = String(Base64.decode(this.toByteArray(charset = Charsets.UTF_8), Base64.DEFAULT), StandardCharsets.UTF_8)
