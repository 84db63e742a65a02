/*
 * Shows one mentioned account in a dialog that cannot be cancelled: its picture, name and
 * position, plus an optional chat button. The Dictionary and ConfigStore are injected through
 * Koin. initView fills in the body first and then the button row. The chosen account goes back to
 * the caller only through the sendMessage callback.
 */
package com.talsazo.commo.ui.mention

import androidx.core.view.isVisible
import app.config.ConfigStore
import dictionary.Dictionary
import com.talsazo.commo.R
import com.talsazo.commo.databinding.DialogMentionDetailBinding
import com.talsazo.core.base.BaseBindingDialogFragment
import com.talsazo.core.utils.extension.setBackgroundTintListExt
import com.talsazo.core.utils.extension.setImageWithUrl
import com.talsazo.core.utils.extension.setOnDelayClickable
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.socket.model.message.ExternalPayload
import org.koin.android.ext.android.inject

class MentionDetailDialog(
    private val mention: ExternalPayload.Account,
    private val sendMessage: (ExternalPayload.Account) -> Unit
) : BaseBindingDialogFragment<DialogMentionDetailBinding>() {

    private val dict: Dictionary by inject()
    private val pref: ConfigStore by inject()

    override fun getViewBinding(): DialogMentionDetailBinding {
        return DialogMentionDetailBinding.inflate(layoutInflater)
    }

    private fun setupBody() = binding.run {
        // The account's image URL and image are both passed, with thumb_user supplied for both
        // drawable arguments.
        imgProfile.setImageWithUrl(
            mention.imageUrl, mention.image,
            R.drawable.thumb_user, R.drawable.thumb_user
        )
        tvName.text = mention.name
        tvPosition.text = mention.position
        // The dialog cannot be cancelled, so this button and the chat button are the only ways to
        // close it.
        btnClose.apply { setOnClickListener { dismiss() } }
    }

    private fun setupButton() = binding.run {
        // The whole button row is hidden unless the isCommoPackageCreateNewRoom flag is true.
        layoutButton.isVisible = pref.isCommoPackageCreateNewRoom
        btnChat.apply {
            text = dict.getDict("chat_send_message")
            setBackgroundTintListExt(pref.globalColorPrimary)
            setTextColorExt(R.color.white)
            // The callback runs before dismiss, so the caller receives the account while the
            // dialog is still shown.
            setOnDelayClickable { sendMessage(mention); dismiss() }
        }
    }

    override fun initView() {
        super.initView()
        // Back presses and touches outside the dialog do not dismiss it.
        isCancelable = false
        setupBody()
        setupButton()
    }
}
