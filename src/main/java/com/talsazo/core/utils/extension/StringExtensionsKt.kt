/*
 * String helpers for display text: capitalising, avatar initials, pulling mentions and links out
 * of text, MIME lookup, ordinals, number and currency formatting and phone spacing. Most work on
 * the receiver alone. The deeplink check reads ContentConfig, and the MIME helpers read
 * ContentType.
 */
package com.talsazo.core.utils.extension

import android.annotation.SuppressLint
import android.net.Uri
import android.webkit.MimeTypeMap
import com.talsazo.core.model.ContentType
import app.content.ContentConfig
import java.text.DecimalFormat
import java.util.Locale

/**
 * Splitting on single spaces turns runs of spaces into empty words, which capitalizeWord returns
 * as "", so the spacing survives the rejoin.
 */
fun String.capitalizeAfterSpace(): String = split(" ").joinToString(separator = " ") { it.capitalizeWord() }

private fun String.capitalizeWord() = if (isNotEmpty())
    first().uppercaseChar() + substring(1)
else ""

fun String.checkAlphabet(): String {
    val firstChar = firstOrNull()?.toString()?.uppercase() ?: ""

    // Returns the first Latin letter, digit or Thai character, upper-cased, recursing past
    // anything else. For example, "@bob" gives "B", and a string with no such character gives "".
    if (firstChar.matches("^[A-Za-z0-9ก-ฺฮ๐-๙]+$".toRegex())) return firstChar

    return if (length > 1) substring(1).checkAlphabet()
    else ""
}

fun String.checkDeeplink(): Boolean {
    val uri = Uri.parse(this)

    return uri.pathSegments.getOrNull(0) in ContentConfig.SUPPORT_DEEPLINK_PREFIX_LIST
}

/**
 * Initials from at most the first two words: "john smith lee" gives "JS".
 */
fun String.generateProfileImage() = split(" ").take(2).joinToString(separator = "") { it.checkAlphabet() }

// Tag User
fun String.getMention(): List<String> = "(<:+((-)?[0-9])+:>)".toRegex(RegexOption.IGNORE_CASE)
        .findAll(this)
        .map { it.groupValues[0] }.toList()


// MimeType
fun String.getMimeType(): String? {
    val extension = MimeTypeMap.getFileExtensionFromUrl(this)
    
    // Falls back to ContentType when the platform map has no entry.
    return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
            ?: ContentType.getByValue(extension)?.value
}

fun String.getMimeTypeFormName(): String? {
    val extension = split(".").last()
    return ContentType.getByValue(extension)?.value
}

// Url
fun String.getUriFromUrl(): Uri =
        when {
            startsWith("http://") || startsWith("https://") -> this
            else -> "http://$this"
        }.let(Uri::parse)


fun String.getUrl(): List<String> = "(((http(s)?:\\/\\/)?(www\\.)?)([\\w\u0E01-\u0E59@:%._+~#=-](?!www\\.))+(\\.[a-z]{2,6})([\\w\u0E01-\u0E59@?^=%&|\\/~+#-]*))".toRegex(RegexOption.IGNORE_CASE)
        .findAll(this)
        .map { it.groupValues[0] }.toList()

fun String.isNumber() = "^[0-9]+$".toRegex().containsMatchIn(this)

private fun String.appendOrdinalSuffix(value: Int): String = value.toString() + when (takeLast(1)) {
    "1" -> "st"
    "2" -> "nd"
    "3" -> "rd"
    else -> "th"
}

/**
 * Endings 11, 12 and 13 take "th": "112" gives "112th", while "22" gives "22nd". toInt throws
 * NumberFormatException on non-numeric input.
 */
fun String.toOrdinal(): String {
    val value = toInt()
    return when {
        length < 2 -> appendOrdinalSuffix(value)
        else -> when (substring(length - 2, length)) {
            "11", "12", "13" -> value.toString() + "th"
            else -> appendOrdinalSuffix(value)
        }
    }
}

/**
 * Grouping follows the default locale, so 1234567 gives "1,234,567" where the separator is a
 * comma.
 */
fun setDecimalFormat(score: Int, pattern: String = "#,###,###"): String {
    return DecimalFormat(pattern).format(score)
}

/** The same, in the form the counters call it on the number. */
@JvmName("setDecimalFormatOf")
fun Int.setDecimalFormat(pattern: String = "#,###,###"): String = setDecimalFormat(this, pattern)

/**
 * Null or unknown codes fall back to the baht sign.
 */
@SuppressLint("DefaultLocale")
fun toCurrencySymbol(currency: String?): String = when (currency?.uppercase(Locale.ROOT)) {
    "HKD" -> "HK$"
    "SGD" -> "S$"
    "MYR" -> "RM"
    "IDR" -> "Rp"
    "USD" -> "$"
    "EUR" -> "€"
    "VND" -> "₫"
    "PHP" -> "₱"
    else -> "฿"
}

/** The same, in the form the price rows call it on the code. */
@JvmName("toCurrencySymbolOf")
fun String?.toCurrencySymbol(): String = toCurrencySymbol(this)

fun String.uppercaseFirst(): String =
    if (length > 0) this.replaceFirstChar { it.titlecase() }
    else this

fun String.showFormatPhone(): String {
    var plusChar: Char? = null
    for (char in this) {
        if (char == '+') {
            plusChar = '+'
            break
        }
    }

    val phone = if (plusChar == null) {
        "+${this}"
    } else {
        this
    }

    // A "+" is added when none appears anywhere, then spaces go at 3, 6 and 10. For example,
    // "66812345678" becomes "+66 81 234 5678". An empty receiver becomes "+", which is too short
    // for spacing, so it yields "-".
    return if (phone.length >= 10) StringBuilder(phone).insert(3, " ").insert(6, " ").insert(
        10,
        " "
    ).toString()
    else if (length == 0) {
        "-"
    } else {
        phone
    }
}

/** The group a name is listed under in an A-Z list: its first letter, upper case ("" when blank). */
fun String.headerOf(): String = trim().take(1).uppercase()
