/*
 * Shows the survey list of an external training detail screen and opens the chosen survey. It
 * observes `tabSurvey` on a view model shared with the host activity, hands each list to the
 * adapter and writes a translated count. Taps come back through the listener methods and start one
 * of three survey activities, all with the same result launcher. An OK result reloads the training
 * detail, which in turn refreshes the list.
 */
package com.talsazo.hrd.ui.main.content.main.externaltraining.survey

import android.app.Activity.RESULT_OK
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import com.talsazo.core.base.BaseFragment
import com.talsazo.hrd.databinding.FragmentExternalTrainingSurveyBinding
import com.talsazo.hrd.ui.main.content.main.externaltraining.detail.ExternalTrainingDetailActivity
import com.talsazo.hrd.ui.main.content.main.externaltraining.detail.ExternalTrainingDetailViewModel
import com.talsazo.hrd.ui.main.content.minor.form.survey.SurveyFormActivity
import com.talsazo.hrd.ui.main.content.minor.likertsurvey.LikertSurveyActivity
import com.talsazo.hrd.ui.main.content.minor.survey.detail.SurveyDetailActivity
import dictionary.Dictionary
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import app.config.ConfigStore

class ExternalTrainingSurveyFragment :
    BaseFragment<FragmentExternalTrainingSurveyBinding>(),
    ExternalTrainingSurveyListener {

    private val dict by inject<Dictionary>()

    private val pref by inject<ConfigStore>()

    /**
     * Built on first access in initView, after `dict` and `pref` are injected; this fragment is
     * passed as the adapter's click listener.
     */
    private val adapter by lazy {
        ExternalTrainingSurveyAdapter(
            dict = dict,
            listener = this,
            pref = pref
        )
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentExternalTrainingSurveyBinding =
        FragmentExternalTrainingSurveyBinding.inflate(layoutInflater)

    override fun getViewModels(): List<ExternalTrainingDetailViewModel> =
        listOf(viewModel)


    // Reloads the training detail once a survey has been completed
    private val takeSurveyResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // Any other result, such as a cancelled survey, leaves the list as it is.
        if (it.resultCode == RESULT_OK) {
            // `emit` suspends, so the reload runs in a coroutine tied to the fragment's lifecycle,
            // and the loading indicator is raised before the fetch starts.
            lifecycleScope.launch {
                viewModel.loadingIndicator.emit(true)
                viewModel.getExternalTrainingDetail()
            }
        }
    }

    companion object {

        /**
         * A survey `type` of 2 opens the Likert screen; every other value, null included, opens
         * the form screen.
         */
        const val LIKERT_SCALE = 2

        fun newInstance(): ExternalTrainingSurveyFragment =
            ExternalTrainingSurveyFragment()
    }

    override fun initView() {
        binding.recyclerView.adapter = adapter
        binding.tvTitle.text = dict.getDict("survey")
    }

    override fun observer() {
        viewModel.tabSurvey.observe(viewLifecycleOwner) {
            adapter.submitList(it)
            // For a list of three items this reads total, then 3, then the lowercased survey word;
            // a null list shows 0.
            binding.tvCount.text =
                "${dict.getDict("total")} ${it?.size ?: 0} ${dict.getDict("survey").lowercase()}"
        }
    }

    override fun onSurveyClicked(contentId: Int, surveyId: Int) =
        SurveyDetailActivity.startActivityResult(
            activity = requireActivity(),
            externalId = requireActivity().intent?.getIntExtra(
                ExternalTrainingDetailActivity::class.simpleName, -1
            ) ?: -1,
            surveyId = surveyId,
            contentId = contentId,
            contentType = "external_training.externaltraining",
            launcher = takeSurveyResultLauncher
        )

    override fun onSurveyIConClicked(
        surveyId: Int,
        name: String,
        contentId: Int,
        type: Int?
    ) {
        when (type) {
            LIKERT_SCALE -> LikertSurveyActivity.takeSurvey(
                requireActivity(),
                takeSurveyResultLauncher,
                surveyId,
                name
            )
            else -> SurveyFormActivity.startActivityByExternalTraining(
                requireActivity(),
                contentId,
                viewModel.externalTrainingId,
                takeSurveyResultLauncher,
                surveyId
            )
        }
    }

    /**
     * Scoped to the host activity, so it is the same instance the detail screen uses.
     */
    val viewModel: ExternalTrainingDetailViewModel by sharedViewModel()

}
