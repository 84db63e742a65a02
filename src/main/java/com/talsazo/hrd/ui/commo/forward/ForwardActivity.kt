/*
 * Forward screen: start parses a JSON array of message payloads and passes them as a parcelable
 * list extra under MESSAGE_PAYLOAD, while the screen itself only inflates its layout and registers
 * no view models.
 */
package com.talsazo.hrd.ui.commo.forward

import android.app.Activity
import android.content.Intent
import com.talsazo.core.base.BaseActivity
import com.talsazo.core.base.ViewModelHolder
import com.talsazo.socket.model.message.MessagePayload
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.talsazo.commo.databinding.ActivityForwardBinding
class ForwardActivity : BaseActivity<ActivityForwardBinding>() {

    companion object {
        fun start(activity: Activity, string: String?) {
            // Any parse failure yields null instead of an exception, so a malformed string still
            // opens the screen.
            val messageList = try {
                Gson().fromJson<List<MessagePayload>>(
                    string,
                    object : TypeToken<List<MessagePayload>>() {}.type
                )
            } catch (ex: Exception) {
                null
            }
            activity.startActivity(Intent(activity, ForwardActivity::class.java).apply {
                // The extra is always a list, which is empty when parsing failed or produced null.
                putParcelableArrayListExtra("MESSAGE_PAYLOAD", ArrayList<MessagePayload>().apply {
                    messageList?.let { addAll(it) }
                })
            })
        }
    }

    override fun provideViewModels() = emptyList<ViewModelHolder>()
    override fun inflateBinding() = ActivityForwardBinding.inflate(layoutInflater)

}
