package com.talsazo.hrd.custom.dialog.custom

import android.text.InputFilter
import android.text.Spanned
import app.config.ConfigStore
import dictionary.Dictionary
import com.talsazo.core.base.BaseBindingDialogFragment
import com.talsazo.hrd.databinding.DialogDiscussionWeblinkCustomBinding
import com.talsazo.hrd.extension.setBackgroundTintListExt
import org.koin.android.ext.android.inject

class DialogDiscussionWeblinkCustom(
    val clickListener: ClickListener
) : BaseBindingDialogFragment<DialogDiscussionWeblinkCustomBinding>() {

    val dict by inject<Dictionary>()
    val pref by inject<ConfigStore>()
    override fun getViewBinding() = DialogDiscussionWeblinkCustomBinding.inflate(layoutInflater)
    override fun initView() {
        super.initView()
        isCancelable = false
        setView()
        setListener()
    }

    fun setListener() {
        with(binding) {
            tvCancel.setOnClickListener {
                dismiss()
            }
            btnExit.setOnClickListener {
                dismiss()
            }
        }
    }

    fun setView() {
        with(binding){
            tvAlert.text = dict.getDict("Insert Link")
            tvSubmit.text = dict.getDict("confirm")
            tvCancel.text = dict.getDict("cancel")
            tvUrl.text = "URL"
            tvSubmit.setBackgroundTintListExt(pref.globalColorPrimary)
            // Rejects whitespace typed into the URL field
            edtUrl.filters = arrayOf(object : InputFilter {
                override fun filter(
                    source: CharSequence?,
                    start: Int,
                    end: Int,
                    dest: Spanned?,
                    dstart: Int,
                    dend: Int
                ): CharSequence? {
                    // A null return keeps the typed text unchanged.
                    if (source == null) return null
                    for (i in start until end) {
                        // Returning an empty string drops the whole inserted chunk, so pasting "a
                        // b" inserts nothing, not "ab".
                        if (Character.isWhitespace(source[i])) return ""
                    }
                    return null
                }
            })

            tvSubmit.setOnClickListener {
                // Blank input after trimming returns without dismissing, so the dialog stays open.
                if (edtUrl.text.toString().trim() == "") return@setOnClickListener
                var url = edtUrl.text.toString().trim()
                if (!url.startsWith("http://") && !url.startsWith("https://"))
                    url  = "http://" + url

                // The same string is passed as both the URL and its display text.
                clickListener.onSubmitDialogWeblinkClicked(url, url)
                dismiss()
            }
        }
    }

    interface ClickListener {
        fun onSubmitDialogWeblinkClicked(url: String, textDisplay: String)
    }

}
