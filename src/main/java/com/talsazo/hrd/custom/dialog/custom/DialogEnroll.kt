/*
 * Asks the user to confirm enrolling in a content item, titled with the name of that item's
 * content type. The warning has two forms: a plain confirm message naming the content, or, when
 * the equivalent data carries a non-null equivalence flag, a dictionary message plus a bordered
 * list of the equivalent contents. initView builds all views before calling the base initView.
 * Cancel only dismisses, while confirm dismisses and then runs the optional callback.
 */
package com.talsazo.hrd.custom.dialog.custom

import dictionary.Dictionary
import app.config.ConfigStore
import android.text.Html
import androidx.core.view.isVisible
import com.talsazo.core.base.BaseBindingDialogFragment
import com.talsazo.core.utils.content.ContentTypeHelper
import com.talsazo.core.utils.extension.setBackgroundTintListExt
import com.talsazo.core.utils.extension.setImageTintListExt
import com.talsazo.core.utils.extension.setOnDelayClickable
import com.talsazo.hrd.R
import com.talsazo.hrd.data.model.response.success.equivalent.EquivalentResponse
import com.talsazo.hrd.databinding.DialogEnrollBinding
import com.talsazo.hrd.databinding.ViewTextNormalBinding
import com.talsazo.hrd.extension.setColorStrokeGradientDrawableExt
import org.koin.android.ext.android.inject

class DialogEnroll (
    private val contentName: String,
    private val contentTypeExternalCode: String,
    private val equivalent: EquivalentResponse? = null,
    private val onEnrollConfirmClicked: (() -> Unit)? = null
) : BaseBindingDialogFragment<DialogEnrollBinding>() {

    private val pref: ConfigStore by inject()
    private val dict: Dictionary by inject()

    override fun getViewBinding() = DialogEnrollBinding.inflate(layoutInflater)

    private fun bindUI() {
        // The "enroll_xx" dictionary text is used as a format template and filled with the display
        // name that the helper looks up from the external code.
        binding.tvTitle.text = String.format(
            dict.getDict("enroll_xx"),
            ContentTypeHelper.getContentNameFormContentTypeExternalCode(dict, contentTypeExternalCode),
        )

        binding.imgWarning.setImageTintListExt(pref.globalColorPrimary)
        binding.btnConfirm.setBackgroundTintListExt(pref.globalColorPrimary)

        binding.btnCancel.text = dict.getDict("cancel")
        binding.btnCancel.setOnDelayClickable { dismiss() }

        binding.btnConfirm.text = dict.getDict("confirm")
        binding.btnConfirm.setOnDelayClickable {
            dismiss()
            onEnrollConfirmClicked?.invoke()
        }
    }

    /**
     * Only runs when the equivalence flag is non-null, so the equivalent data is present whenever
     * it is called.
     */
    private fun setEquivalent () {
        val contentTypeName = ContentTypeHelper
            .getContentNameFormContentTypeExternalCode(dict, contentTypeExternalCode)
            .orEmpty().lowercase()

        // The response's detail string is used as a dictionary key, not shown as is, and its
        // template gets the lowercased type name twice. For example, if the helper returns
        // "Course", both placeholders become "course".
        binding.tvWarning.text = String.format(
            dict.getDict(equivalent?.detail ?: ""),
            contentTypeName,
            contentTypeName
        )

        // Tests only for null, so a false flag still shows the section.
        binding.layoutEquivalent.isVisible = equivalent?.isUserEnrollContentEquivalent != null

        // The row is inflated unattached and then added to the item list, so every call of this
        // method appends another header and set of rows.
        val headerBinding = ViewTextNormalBinding.inflate(layoutInflater, binding.root, false)
        headerBinding.tvName.text = Html.fromHtml("<b>${dict.getDict("content_list")}</b> : ", Html.FROM_HTML_MODE_COMPACT)
        binding.layoutEquivalentItemList.addView(headerBinding.root)

        // Adds one row per result, formatted as "<b>Type</b> : name". A missing content type
        // passes an empty code to the helper, and a missing name shows "-".
        equivalent?.results?.forEach {
            val childBinding = ViewTextNormalBinding.inflate(layoutInflater, binding.root, false)
            val childContentTypeName = ContentTypeHelper.getContentNameFormContentTypeExternalCode(
                dict,
                it.contentType?.externalCode ?: ""
            )
            childBinding.tvName.text = Html.fromHtml("<b>${childContentTypeName}</b> : ${it.name ?: "-"}",Html.FROM_HTML_MODE_COMPACT)
            binding.layoutEquivalentItemList.addView(childBinding.root)
        }

        binding.layoutEquivalent.setColorStrokeGradientDrawableExt(
            2,
            R.color.gray_200,
            R.color.gray_50
        )
    }

    override fun initView() {
        isCancelable = true
        bindUI()
        // A non-null equivalence flag picks the equivalent layout. Otherwise the simple
        // "confirm_enroll_xx" text is filled with the content name.
        if (equivalent?.isUserEnrollContentEquivalent != null) { setEquivalent() } else {
            binding.tvWarning.text = String.format(dict.getDict("confirm_enroll_xx"), contentName)
        }
        super.initView()
    }
}
