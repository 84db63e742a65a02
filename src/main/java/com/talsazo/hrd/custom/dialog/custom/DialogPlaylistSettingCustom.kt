/*
 * A dialog fragment that lets the user choose two playlist options, follow and duplicate, and
 * passes the choice to a listener. initView makes the dialog non-cancelable and calls setView,
 * which fills the labels from the dictionary and wires the buttons. setData sets the checkbox
 * states and tints. setData reads the view binding, so it can only be called once the binding is
 * available. Confirm builds a PostPlaylistSetting from the checkbox states at the moment of the
 * click, and Back and Close only dismiss.
 */
package com.talsazo.hrd.custom.dialog.custom

import dictionary.Dictionary
import android.content.res.ColorStateList
import android.graphics.Color
import androidx.core.content.ContextCompat
import app.config.ConfigStore
import com.talsazo.core.base.BaseBindingDialogFragment
import com.talsazo.hrd.R
import com.talsazo.hrd.data.model.response.success.learningplaylist.PostPlaylistSetting
import com.talsazo.hrd.databinding.DialogPlaylistSettingBinding
import com.talsazo.hrd.extension.setBackgroundTintListExt
import org.koin.android.ext.android.inject

class DialogPlaylistSettingCustom(private val listener: PlaylistSettingListener) :
    BaseBindingDialogFragment<DialogPlaylistSettingBinding>() {

    private val pref: ConfigStore by inject()
    private val dict: Dictionary by inject()

    interface PlaylistSettingListener {
        fun onConfirmButtonClicked(postPlaylistSetting: PostPlaylistSetting)
    }

    override fun getViewBinding(): DialogPlaylistSettingBinding {
        return DialogPlaylistSettingBinding.inflate(layoutInflater)
    }

    /**
     * The tint has two states. Checked uses the primary color string from ConfigStore, parsed by
     * Color.parseColor, which throws IllegalArgumentException if the string is not a color it
     * recognizes. Unchecked uses a fixed brown color resource.
     */
    private fun generateColorStateList(): ColorStateList {
        val states = arrayOf(
            intArrayOf(android.R.attr.state_checked),
            intArrayOf(-android.R.attr.state_checked)
        )
        val colors = intArrayOf(
            Color.parseColor(pref.getGlobalColorPrimary()),
            ContextCompat.getColor(binding.root.context, R.color.colorBrown6a5b55)
        )
        return ColorStateList(states, colors)
    }

    private fun setView() {
        binding.apply {
            tvTitleHeader.text = dict.getDict("setting_playlist")
            tvTitle.text = dict.getDict("select_what_viewer_can_do")
            tvTitleFollow.text = dict.getDict("follow")
            tvDescFollow.text = dict.getDict("viewer_follow_desc")
            tvTitleDuplicate.text = dict.getDict("duplicate")
            tvDescDuplicate.text = dict.getDict("viewer_duplicate_desc")
            btnBack.text = dict.getDict("back")
            btnConfirm.text = dict.getDict("confirm")
            btnConfirm.setBackgroundTintListExt(pref.getGlobalColorPrimary())
            // Confirm does not close the dialog, so the caller decides when to close it, for
            // example with dismissDialog.
            btnConfirm.setOnClickListener {
                listener.onConfirmButtonClicked(
                    PostPlaylistSetting(
                        is_followable = binding.checkBoxFollow.isChecked(),
                        is_duplicable = binding.checkBoxDuplicate.isChecked()
                    )
                )
            }
            btnBack.setOnClickListener { this@DialogPlaylistSettingCustom.dismiss() }
            btnClose.setOnClickListener { this@DialogPlaylistSettingCustom.dismiss() }
        }
    }

    /**
     * Calling this before the dialog exists, or after it is already hidden, does nothing.
     */
    fun dismissDialog() {
        if (dialog != null && dialog!!.isShowing) {
            dialog?.dismiss()
        }
    }

    override fun initView() {
        super.initView()
        val window = dialog?.window
        // Because the dialog is non-cancelable, the back key and taps outside it do not close it;
        // only the two buttons or dismissDialog do.
        isCancelable = false
        setView()
    }

    /**
     * Each call builds new tint lists and replaces the row click listeners. Tapping anywhere on a
     * row flips its checkbox, so the value sent on confirm is whatever the rows show at that
     * moment.
     */
    fun setData(isFollowable: Boolean, isDuplicable: Boolean) {
        binding.apply {
            checkBoxFollow.isChecked = isFollowable
            checkBoxFollow.buttonTintList = generateColorStateList()
            checkBoxDuplicate.isChecked = isDuplicable
            checkBoxDuplicate.buttonTintList = generateColorStateList()
            layoutCheckBoxFollow.setOnClickListener {
                checkBoxFollow.isChecked = !checkBoxFollow.isChecked
            }
            layoutCheckBoxDuplicate.setOnClickListener {
                checkBoxDuplicate.isChecked = !checkBoxDuplicate.isChecked
            }
        }
    }
}
