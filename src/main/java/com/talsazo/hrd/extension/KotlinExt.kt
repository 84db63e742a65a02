/*
 * Gathers small extension helpers: mapping a flashcard response into the material-creation model,
 * UTF-8 Base64 encoding, running a lambda on a new fragment transaction and committing it, and
 * inflating a layout for a parent without attaching it.
 */
package com.talsazo.hrd.extension

import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.talsazo.hrd.data.model.response.success.flashcard.UgcMainResponse
import com.talsazo.hrd.ui.main.content.main.learningmaterial.domain.MaterialCreateResponse
import java.nio.charset.Charset

/**
 * A null is_display becomes false and a null uuid becomes an empty string; createdBy keeps only
 * the creator's id, and duration is turned into text with toString.
 */
internal fun UgcMainResponse.convertToMaterialCreateResponse(): MaterialCreateResponse =
    MaterialCreateResponse(
        code = code,
        createdBy = created_by?.id,
        createdFrom = created_from,
        datetimeCreate = datetime_create,
        datetimePublish = datetime_publish,
        datetimeUpdate = datetime_update,
        desc = desc,
        duration = duration.toString(),
        id = id,
        image = image,
        isAllowDownload = isAllowDownload,
        isDisplay = is_display ?: false,
        name = name,
        nameContent = name_content,
        uuid = uuid ?: "",
        content = content
    )

fun String.encodeBase64(): String {
    val data = this.toByteArray(charset = Charset.forName("UTF-8"))
    return Base64.encodeToString(data, Base64.DEFAULT)
}

/**
 * The lambda runs on a fresh transaction before commit; the state-loss variant below differs only
 * in calling commitAllowingStateLoss.
 */
inline fun FragmentManager.inTransaction(func: FragmentTransaction.() -> Unit) {
    beginTransaction().apply {
        func()
    }.commit()
}

inline fun FragmentManager.inTransactionAllowingStateLoss(func: FragmentTransaction.() -> Unit) {
    beginTransaction().apply {
        func()
    }.commitAllowingStateLoss()
}

fun ViewGroup.inflate(@LayoutRes layoutRes: Int): View {
    return LayoutInflater.from(context).inflate(layoutRes, this, false)
}
