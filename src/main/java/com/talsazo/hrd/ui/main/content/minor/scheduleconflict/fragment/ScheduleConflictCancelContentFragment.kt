/*
 * Shows the conflicting contents in a list, builds one checkbox per displayed cancel reason, and
 * sends a cancel request to the host activity once at least one reason is checked. onAttach takes
 * both listeners from the host and onCreate injects dependencies. onViewCreated then sets
 * mDataManager and reads the response from the arguments before bindUI builds the view; bindUI
 * needs both, so that order matters. The checked reason ids live in checkBoxAnswer, which every
 * checkbox listener updates and which decides whether the bottom button is enabled and what it
 * sends.
 */
package com.talsazo.hrd.ui.main.content.minor.scheduleconflict.fragment

import android.content.Context
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.recyclerview.widget.LinearLayoutManager
import com.talsazo.core.utils.extension.setButtonTintListExt
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.hrd.R
import com.talsazo.hrd.base.mvp.BaseFragment
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.schduleconflict.CancelContent
import com.talsazo.hrd.data.model.response.success.schduleconflict.ContentConflictLogRequest
import com.talsazo.hrd.data.model.response.success.schduleconflict.ContentConflictResponse
import com.talsazo.hrd.databinding.ViewSchduleConflictCancelContentBinding
import com.talsazo.hrd.extension.setBackgroundTintListExt
import com.talsazo.hrd.helper.MessageFormatHelper
import com.talsazo.hrd.ui.main.content.minor.scheduleconflict.ScheduleConflictContentAdapter
import com.talsazo.hrd.util.FontUtils
import com.talsazo.hrd.util.ListenerUtils
import java.util.Locale

class ScheduleConflictCancelContentFragment : BaseFragment<ViewSchduleConflictCancelContentBinding>() {
    companion object {
        private const val EXTRAS_CONFLICT_CONTENT = "EXTRAS_CONFLICT_CONTENT"

        /**
         * getArgs reads the response back under the same key.
         */
        fun newInstance(contentConflictResponse: ContentConflictResponse): ScheduleConflictCancelContentFragment {
            val fragment = ScheduleConflictCancelContentFragment()
            val bundle = Bundle()
            bundle.putParcelable(EXTRAS_CONFLICT_CONTENT, contentConflictResponse)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Receives the final cancel request and is set in onAttach.
     */
    private lateinit var onClassesCancel: ListenerUtils.CancelContentWithReason
    /**
     * Reason ids are added on check and removed on uncheck, in check order. For example, checking
     * 3 and then 5 gives [3, 5], and unchecking 3 leaves [5].
     */
    var checkBoxAnswer = ArrayList<Int>()
    private lateinit var contentConflictResponse: ContentConflictResponse
    private lateinit var mDataManager: DataManager
    private lateinit var multiContentListener: ListenerUtils.MultiContentListener

    /**
     * Must be initialised before bindUI calls setAdapter; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adapter : ScheduleConflictContentAdapter


    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ViewSchduleConflictCancelContentBinding {
        return ViewSchduleConflictCancelContentBinding.inflate(inflater, container, false)
    }

    /**
     * Fills the adapter with the response's results. It runs only after getArgs and after
     * mDataManager is set, because it reads both.
     */
    fun setAdapter() {
        adapter.setAdapter(
            context2,
            mDataManager,
            contentConflictResponse.results,
            false,
            multiContentListener
        )
    }

    override fun bindUI() {
        // Joins the translated "total" word with the content-unit text that messageChoice picks
        // for the total count, lowercased in the default locale.
        binding.tvTotal.text = String.format(
            "%s %s",
            mDataManager.getDict("total"),
            MessageFormatHelper.messageChoice(
                mDataManager.getDict("content_unit"),
                contentConflictResponse.total
            ).lowercase(
                Locale.getDefault()
            )
        )

        binding.tvRemarkQuestion.text = mDataManager.getDict("question_cancel_content")

        binding.iconOptional.visibility = View.VISIBLE
        binding.tvSubHeader.text =
            String.format("(%s)", mDataManager.getDict("you_can_select_more_than_1"))
        binding.tvTitleRemark.text = mDataManager.getDict("remark")
        binding.btnBottomCancel.text = mDataManager.getDict("cancel")
        binding.btnBottomCancel.setOnClickListener {
            context2.onBackPressed()
        }
        binding.btnBottom.text = mDataManager.getDict("enroll")
        binding.btnBottom.setTextColorExt(R.color.body_title)
        // The button starts with the disabled tint and no click listener, so it does nothing until
        // a checkbox listener enables it.
        binding.btnBottom.setBackgroundResource(R.drawable.button_corner)
        binding.btnBottom.setBackgroundTintListExt(mDataManager.getButtonDisableColor())

        // Checkboxes are built first so that auto-checking the first displayed reason can enable
        // the bottom button.
        setCheckBoxList()
        setAdapter()
        setRecyclerView()
    }

    override fun loadData() {

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Both casts throw ClassCastException if the host context does not implement both
        // interfaces.
        multiContentListener = context as ListenerUtils.MultiContentListener
        onClassesCancel = context as ListenerUtils.CancelContentWithReason
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        fragmentComponent().inject(this)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            context2.onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mDataManager = dataManagerUtils.dataManager
        // Runs before bindUI because bindUI reads contentConflictResponse.
        getArgs()
        bindUI()
    }

    fun getArgs() {
        arguments?.let {
            // The !! throws if the key holds no value. If arguments is null, the property stays
            // unset and bindUI throws instead.
            contentConflictResponse = it.getParcelable(EXTRAS_CONFLICT_CONTENT)!!
        }
    }

    /**
     * Returns null when cancelReasonList is null, and in that case no checkboxes are built.
     */
    fun setCheckBoxList(): Unit? {
        var isFirst = false
        return contentConflictResponse.cancelReasonList?.forEach { reason ->
            if (reason.is_display) {
                val checkBox = CheckBox(context)
                checkBox.setButtonTintListExt(mDataManager.getPrimaryColor())
                checkBox.text = mDataManager.getDict(reason.name)
                checkBox.id = reason.id
                checkBox.tag = reason.id
                checkBox.typeface = FontUtils.setTypeface(requireContext())
                checkBox.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    requireContext().resources.getDimension(R.dimen.text_normal)
                )


                // The listener is attached before the checkbox is pre-checked below, so that first
                // check already fires it.
                checkBox.setOnCheckedChangeListener { buttonView, isChecked ->
                    when {
                        isChecked -> {
                            checkBoxAnswer.add(reason.id)
                        }
                        else -> {
                            checkBoxAnswer.remove(reason.id)
                        }
                    }

                    when {
                        // Unchecking the last reason restores the disabled tint and removes the
                        // click listener.
                        checkBoxAnswer.isEmpty() -> {
                            binding.btnBottom.setBackgroundTintListExt(mDataManager.getButtonDisableColor())
                            binding.btnBottom.setOnClickListener(null)
                        }
                        else -> {
                            binding.btnBottom.setBackgroundTintListExt(mDataManager.getPrimaryColor())
                            // The listener is rebuilt on every change. It adds one CancelContent
                            // for each result, with a null code becoming "" and a null transaction
                            // id becoming 0.
                            binding.btnBottom.setOnClickListener(View.OnClickListener {
                                val listCancel = ArrayList<CancelContent>()
                                contentConflictResponse.results.forEach {
                                    listCancel.add(
                                        CancelContent(
                                            it.id,
                                            it.content_type.code ?: "",
                                            it.transaction_id ?: 0
                                        )
                                    )
                                }
                                // Passes the current checkBoxAnswer list itself and the remark
                                // text as it is when the button is clicked.
                                onClassesCancel.onCancelClicked(
                                    ContentConflictLogRequest(listCancel,
                                        checkBoxAnswer,
                                        binding.edtCancelRemark.text.toString())
                                )
                            })

                        }
                    }
                }

                // Only the first displayed reason is pre-checked, so checkBoxAnswer starts with
                // its id and the button starts enabled.
                if (!isFirst){
                    isFirst = true
                    checkBox.isChecked = true
                }

                binding.checkBoxGroup.addView(checkBox)
            }
        }
    }

    fun setRecyclerView() {
        // Lays the conflicting contents out as a vertical list using the adapter filled in
        // setAdapter.
        binding.rvItem.layoutManager = LinearLayoutManager(context2)
        binding.rvItem.adapter = adapter
    }

}
