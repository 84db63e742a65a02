/*
 * Opens the forward screen with a list of message payloads, parsed from a JSON array string and
 * stored in the intent as a parcelable array list under MESSAGE_PAYLOAD. The activity itself only
 * inflates its layout binding and supplies no view models.
 */
package com.talsazo.commo.ui.forward

import android.app.Activity
import android.content.Intent
import com.talsazo.commo.databinding.ActivityForwardBinding
import com.talsazo.core.base.BaseActivity2
import com.talsazo.core.base.BaseViewModel2
import com.talsazo.socket.model.message.MessagePayload
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class ForwardActivity : BaseActivity2() {

    companion object {

        const val MESSAGE_PAYLOAD = "MESSAGE_PAYLOAD"

        fun startActivity(activity: Activity, messagePayloads: String?) {
            // Invalid JSON leaves the list empty
            var data: List<MessagePayload>? = null
            try {
                val gson = Gson()
                // Gson returns null for a null input or a literal null, so data stays null just as
                // it does on a parse error.
                data = gson.fromJson(
                    messagePayloads,
                    object : TypeToken<List<MessagePayload>>() {}.type
                )
            } catch (_: Exception) {
            }

            val newIntent = Intent(activity, ForwardActivity::class.java)
            val parcelables = arrayListOf<MessagePayload?>()
            data?.let { parcelables.addAll(data) }
            // An empty list is still put when parsing fails, so the extra is always present.
            newIntent.putParcelableArrayListExtra(MESSAGE_PAYLOAD, parcelables)
            activity.startActivity(newIntent)
        }
    }

    override fun getViewBinding(): ActivityForwardBinding {
        return ActivityForwardBinding.inflate(layoutInflater)
    }

    override fun getViewModels(): List<BaseViewModel2> = emptyList()
}
