/*
 * Shows a list of survey slots passed in as a JSON string and opens a detail screen for a tapped
 * slot. newInstance packs the learning id, the type name and the JSON into arguments.
 * extractExtras hands them to the view model, whose parsed list arrives through surveySlot and is
 * submitted to the adapter. When the detail screen returns RESULT_OK with survey_success set to
 * true, the host activity is asked to reload through the OnReloadChangedEvent captured in
 * onAttach.
 */
package com.talsazo.hrd.ui.main.content.minor.survey.newlist

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import com.talsazo.core.base.BaseBindingFragment
import com.talsazo.core.base.BaseViewModel2
import com.talsazo.hrd.data.model.response.success.survey.SurveySlot
import com.talsazo.hrd.databinding.FragmentSurveyListBinding
import com.talsazo.hrd.extension.observe
import com.talsazo.hrd.ui.main.content.main.learningrequest.learningresult.LearningResultDetailActivity
import com.talsazo.hrd.ui.main.content.main.learningrequest.learningresult.OnReloadChangedEvent
import com.talsazo.hrd.ui.main.content.minor.survey.detail.SurveyDetailActivity
import com.talsazo.hrd.ui.main.content.minor.survey.newlist.adapter.SurveyItemListAdapter
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import dictionary.Dictionary

class SurveyListFragment : BaseBindingFragment<FragmentSurveyListBinding>() {
    companion object {
        const val SURVEY_TYPE_EXTRA = "survey.type.extra"
        const val SURVEY_DATA_EXTRA = "survey.data.extra"
        const val PUBLIC_LEARNING_EXTRA = "public.learning.extra"
        fun newInstance(
            publicLearningId: Int, surveyType: SurveyData, surveyData: String
        ): SurveyListFragment {
            val fragment = SurveyListFragment()
            val bundle = Bundle()
            bundle.putInt(PUBLIC_LEARNING_EXTRA, publicLearningId)
            // The type travels as its enum name, the string the view model matches on, e.g.
            // SURVEY_SLOT.
            bundle.putString(SURVEY_TYPE_EXTRA, surveyType.name)
            bundle.putString(SURVEY_DATA_EXTRA, surveyData)
            fragment.arguments = bundle
            return fragment
        }
    }

    internal val viewModel: SurveyListViewModelImpl by viewModel()

    override fun extractExtras(arguments: Bundle) {
        // Missing arguments fall back to 0 and empty strings; an empty type matches no case in the
        // view model, so no list is posted.
        val publicLearningId = arguments.getInt(PUBLIC_LEARNING_EXTRA, 0)
        val type = arguments.getString(SURVEY_TYPE_EXTRA, "")
        val data = arguments.getString(SURVEY_DATA_EXTRA, "")
        viewModel.input.setSurveyType(publicLearningId, type, data)
    }

    override fun getViewModels(): List<BaseViewModel2> {
        return listOf(viewModel)
    }

    private val dict: Dictionary by inject()

    private val surveyListAdapter: SurveyItemListAdapter by lazy {
        // Only item clicks are handled; icon clicks keep the empty default. The detail screen is
        // started through surveyLauncher so its result comes back here.
        SurveyItemListAdapter(object : SurveyListEvent() {
            override fun onSurveyItemClicked(data: SurveySlot) {
                SurveyDetailActivity.startActivity(
                    requireActivity(),
                    data.content.id,
                    viewModel.publicLearningId,
                    "public_learning.publicrequest",
                    launcher = surveyLauncher
                )
            }
        })
    }

    override fun initView() {
        super.initView()
        // The count is read once from the current value, falling back to 0 when no list has been
        // set yet.
        binding.tvTotal.text = "${
            String.format(
                dict.getDict("total_xx"),
                viewModel.surveySlot.value?.size ?: 0
            )
        } ${dict.getDict("menu_surveys")}"
        binding.rvSurvey.adapter = surveyListAdapter
    }

    override fun observer() {
        super.observer()
        observe(viewModel.surveySlot, ::handleSurvey)
    }

    private fun handleSurvey(data: List<SurveySlot>) {
        surveyListAdapter.submitList(data)
    }

    /**
     * Registered as a property initializer, so it exists before the fragment starts, as
     * registerForActivityResult requires.
     */
    internal val surveyLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val data: Intent? = result.data
                // A null intent or a missing flag counts as false, so no reload happens.
                if (data?.getBooleanExtra("survey_success", false) == true) {
                    eventChanged.reloadData()
                }
            }
        }

    private lateinit var eventChanged: OnReloadChangedEvent

    override fun getViewBinding(
        inflater: LayoutInflater, container: ViewGroup?, savedInstance: Bundle?
    ): FragmentSurveyListBinding {
        return FragmentSurveyListBinding.inflate(inflater, container, false)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The reload callback is set only when the host is a LearningResultDetailActivity.
        when (context) {
            is LearningResultDetailActivity -> {
                eventChanged = context
            }
        }
    }

}
