package com.talsazo.hrd.ui.main.content.minor.likertsurvey

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import app.config.ConfigStore
import com.talsazo.hrd.databinding.FragmentLikertSurveyBinding
import com.talsazo.hrd.ui.main.content.minor.likertsurvey.adapter.LikertSurveyAdapter
import com.talsazo.hrd.ui.main.content.minor.likertsurvey.adapter.LikertSurveyItem
import com.talsazo.hrd.ui.main.content.minor.likertsurvey.adapter.LikertSurveyListener
import com.talsazo.hrd.ui.main.content.minor.likertsurvey.model.LikertSurveyQuestion
import com.talsazo.hrd.ui.main.content.minor.likertsurvey.model.LikertSurveySection
import com.talsazo.hrd.ui.main.content.minor.likertsurvey.viewmodel.LikertSurveyViewModel
import dictionary.Dictionary
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * One page of the Likert survey: a section's title and its questions, or the results when the
 * survey is shown as a result. The survey lives in the activity's view model, shared by every
 * page on the back stack; a picked value goes back to it for this page's section.
 */
class LikertSurveyFragment : Fragment(), LikertSurveyListener {

    private val viewModel by sharedViewModel<LikertSurveyViewModel>()
    private val dict by inject<Dictionary>()
    private val pref by inject<ConfigStore>()
    private val args: LikertSurveyFragmentArgs by navArgs()
    private val adapter by lazy { LikertSurveyAdapter(dict, this, pref) }

    private var _binding: FragmentLikertSurveyBinding? = null
    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentLikertSurveyBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        viewModel.likertSurvey.observe(viewLifecycleOwner) { adapter.submitList(itemsOfPage(it.orEmpty())) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * A survey being taken holds sections: this page shows its own section and that section's
     * questions. A result holds no sections and is shown whole.
     */
    private fun itemsOfPage(items: List<LikertSurveyItem>): List<LikertSurveyItem> {
        val sections = items.filterIsInstance<LikertSurveySection>()
        if (sections.isEmpty()) return items
        val section = sections.getOrNull(args.section) ?: return emptyList()
        return listOf(section) + section.question
    }

    override fun onQuestionUpdated(question: LikertSurveyQuestion) {
        viewModel.updateQuestion(question, args.section)
    }
}
