/*
 * Starts the preview screen with a list of media entries and a start page. It packs them into one
 * PreviewModel sent as an intent extra under VALUE.
 */
package com.talsazo.commo.ui.preview

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.talsazo.commo.databinding.ActivityPreviewBinding
import com.talsazo.commo.model.ui.PreviewModel
import com.talsazo.core.base.BaseActivity2
import com.talsazo.core.base.BaseViewModel2
import com.talsazo.socket.model.message.MessageType

class PreviewActivity : BaseActivity2() {

    override fun getViewBinding(): ActivityPreviewBinding = ActivityPreviewBinding.inflate(layoutInflater)

    override fun getViewModels(): List<BaseViewModel2> = emptyList()

    companion object {
        // Intent extra key. PreviewFragment reads the PreviewModel back under this same key.
        const val VALUE = "VALUE"

        fun startActivity(
            activity: Activity,
            data: List<Triple<Int?, String?, Triple<Uri?, String?, String?>>>,
            position: Int = 0
        ) {
            val intent = Intent(activity, PreviewActivity::class.java)
            // The inner triple's third, second and first values are passed first, then the outer
            // second. When the outer first is null, it falls back to MessageType.Image.value.
            val content = data.map {
                PreviewModel.Content(
                    it.third.third,
                    it.third.second,
                    it.third.first,
                    it.second,
                    it.first ?: MessageType.Image.value
                )
            }
            val value = PreviewModel(position, content)
            intent.putExtra(VALUE, value)
            activity.startActivity(intent)
        }
    }

}
