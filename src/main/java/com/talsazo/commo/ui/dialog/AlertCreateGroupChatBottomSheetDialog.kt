/*
 * Shows a bottom sheet that greets the user after a group chat is set up, with the group's name,
 * its picture or a lettered placeholder, up to six member avatars, and localized title,
 * description and button text. Callers build it through createDialog, which copies values off a
 * GroupModel into private fields of a new instance. initView reads those fields when the base
 * class calls it, so they must be set before the sheet is shown. However the sheet closes, the
 * onDismiss override runs the base handling and then the caller's optional callback.
 */
package com.talsazo.commo.ui.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.config.ConfigStore
import com.talsazo.commo.R
import com.talsazo.commo.databinding.DialogAlertCreateGroupChatBinding
import com.talsazo.commo.model.ui.GroupModel
import com.talsazo.core.base.BaseBottomSheetDialog
import com.talsazo.core.utils.extension.generateProfileImage
import com.talsazo.core.utils.extension.setBackgroundColorExt
import com.talsazo.core.utils.extension.setBackgroundTintListExt
import com.talsazo.core.utils.extension.setImageWithUrl
import com.talsazo.core.utils.extension.setTextColorExt
import dictionary.Dictionary
import org.koin.android.ext.android.inject

class AlertCreateGroupChatBottomSheetDialog :
    BaseBottomSheetDialog<DialogAlertCreateGroupChatBinding>() {

    /**
     * Gives the localized strings for the title, description and button, looked up by key in
     * initView.
     */
    private val dict: Dictionary by inject()
    /**
     * Supplies the global primary colour that tints the OK button.
     */
    private val pref: ConfigStore by inject()

    companion object {
        // A null groupModel leaves every field null, so the sheet shows no name, a placeholder
        // with no text, and all six avatar slots hidden.
        fun createDialog(
            groupModel: GroupModel?,
            onDismiss: (() -> Unit)?,
        ): AlertCreateGroupChatBottomSheetDialog {
            return AlertCreateGroupChatBottomSheetDialog().apply {
                name = groupModel?.name
                image = groupModel?.imageUrl
                key = groupModel?.imageKey
                // Keeps member order; each pair holds the image URL first and the key second, both
                // passed on to setImageWithUrl, and initView only uses the first six.
                memberProfile = groupModel?.member?.map { Pair(it.image, it.key) }
                // Inside apply the bare name would mean the parameter, so the receiver is
                // qualified to store the callback in the property.
                this@apply.onDismiss = onDismiss
            }
        }

    }

    /**
     * These fields hold the state that createDialog sets and initView reads.
     */
    private var name: String? = null
    private var image: String? = null
    private var key: String? = null
    private var memberProfile: List<Pair<String?, String?>>? = null
    private var onDismiss: (() -> Unit)? = null


    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): DialogAlertCreateGroupChatBinding =
        DialogAlertCreateGroupChatBinding.inflate(inflater, container, false)


    /**
     * The upload button is hidden because this sheet only displays the group picture.
     */
    override fun initView() {
        binding.viewImageProfile.btnUploadImage.visibility = View.GONE
        name?.let {
            binding.tvName.text = it
        }

        // With an image URL, the picture loads with its key and thumb_user as both placeholder and
        // error image, and the letter text is hidden.
        image?.let { uri ->
            binding.viewImageProfile.imgGroupProfile.setImageWithUrl(
                uri,
                key,
                R.drawable.thumb_user,
                R.drawable.thumb_user
            )
            binding.viewImageProfile.tvProfileText.visibility = View.GONE
        } ?: run {
            // Without a URL, the image is cleared and replaced by text from generateProfileImage
            // on a fixed background; a null name leaves that text null.
            binding.viewImageProfile.tvProfileText.visibility = View.VISIBLE
            binding.viewImageProfile.tvProfileText.text = name?.generateProfileImage()
            binding.viewImageProfile.imgGroupProfile.setImageDrawable(null)
            binding.viewImageProfile.imgGroupProfile.setBackgroundColorExt("#686DFB")
            binding.viewImageProfile.tvProfileText.setTextColorExt(R.color.white)
        }

        // Each of the six slots follows one pattern: entry i of memberProfile fills
        // imgProfile(i+1), and a missing entry or a null list hides it, so with three members
        // slots 1 to 3 show and 4 to 6 are hidden.
        memberProfile?.getOrNull(0)?.let { profile ->
            binding.viewImageProfile.imgProfile1?.let { view ->
                view.visibility = View.VISIBLE
                view.setImageWithUrl(
                    profile.first,
                    profile.second,
                    R.drawable.thumb_user,
                    R.drawable.thumb_user
                )
            } ?: run {
                binding.viewImageProfile.imgProfile1.visibility = View.GONE
            }
        } ?: run {
            binding.viewImageProfile.imgProfile1.visibility = View.GONE
        }
        memberProfile?.getOrNull(1)?.let { profile ->
            binding.viewImageProfile.imgProfile2?.let { view ->
                view.visibility = View.VISIBLE
                view.setImageWithUrl(
                    profile.first,
                    profile.second,
                    R.drawable.thumb_user,
                    R.drawable.thumb_user
                )
            } ?: run {
                binding.viewImageProfile.imgProfile2.visibility = View.GONE
            }   } ?: run {
            binding.viewImageProfile.imgProfile2.visibility = View.GONE
        }
        memberProfile?.getOrNull(2)?.let { profile ->
            binding.viewImageProfile.imgProfile3?.let { view ->
                view.visibility = View.VISIBLE
                view.setImageWithUrl(
                    profile.first,
                    profile.second,
                    R.drawable.thumb_user,
                    R.drawable.thumb_user
                )
            } ?: run {
                binding.viewImageProfile.imgProfile3.visibility = View.GONE
            }
        } ?: run {
            binding.viewImageProfile.imgProfile3.visibility = View.GONE
        }
        memberProfile?.getOrNull(3)?.let { profile ->
            binding.viewImageProfile.imgProfile4?.let { view ->
                view.visibility = View.VISIBLE
                view.setImageWithUrl(
                    profile.first,
                    profile.second,
                    R.drawable.thumb_user,
                    R.drawable.thumb_user
                )
            } ?: run {
                binding.viewImageProfile.imgProfile4.visibility = View.GONE
            }
        } ?: run {
            binding.viewImageProfile.imgProfile4.visibility = View.GONE
        }
        memberProfile?.getOrNull(4)?.let { profile ->
            binding.viewImageProfile.imgProfile5?.let { view ->
                view.visibility = View.VISIBLE
                view.setImageWithUrl(
                    profile.first,
                    profile.second,
                    R.drawable.thumb_user,
                    R.drawable.thumb_user
                )
            } ?: run {
                binding.viewImageProfile.imgProfile5.visibility = View.GONE
            }
        } ?: run {
            binding.viewImageProfile.imgProfile5.visibility = View.GONE
        }
        memberProfile?.getOrNull(5)?.let { profile ->
            binding.viewImageProfile.imgProfile6?.let { view ->
                view.visibility = View.VISIBLE
                view.setImageWithUrl(
                    profile.first,
                    profile.second,
                    R.drawable.thumb_user,
                    R.drawable.thumb_user
                )
            } ?: run {
                binding.viewImageProfile.imgProfile6.visibility = View.GONE
            }
        } ?: run {
            binding.viewImageProfile.imgProfile6.visibility = View.GONE
        }

        // All three texts come from the dictionary by key, so wording changes belong in the
        // dictionary, not here.
        binding.tvTitle.text = dict.getDict("chat_room_group_welcome_title")
        binding.tvDesc.text = dict.getDict("chat_room_group_welcome_desc")
        binding.btnOk.text = dict.getDict("chat_got_it")
        binding.btnOk.setBackgroundTintListExt(pref.getGlobalColorPrimary())

        // The button only dismisses; the caller's callback is reached through the onDismiss
        // override, not here.
        binding.btnOk.setOnClickListener{
            dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set after super.onCreate so the base sheet sizes itself to its content.
        heightState = BaseBottomSheetDialog.HeightState.WARP_CONTENT
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs after the base dismissal handling; a null callback does nothing.
        onDismiss?.invoke()
    }

}
