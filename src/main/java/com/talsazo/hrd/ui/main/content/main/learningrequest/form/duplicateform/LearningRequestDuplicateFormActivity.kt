/*
 * Shows a searchable, paged list of forms the user can pick from to duplicate, and returns the
 * picked form's sections to the caller. Callers start it through the companion's startActivity
 * with an activity-result launcher, which passes ids as intent extras; those are read lazily and
 * handed to the view model. Search text is debounced and sent to the view model, whose paged items
 * are fed to the adapter. A row click asks the view model for that form's data and, on success,
 * finishes with the sections as the result.
 */
package com.talsazo.hrd.ui.main.content.main.learningrequest.form.duplicateform

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.RecyclerView
import app.config.ConfigStore
import com.talsazo.core.base.BaseActivity
import com.talsazo.core.base.BaseViewModel2
import com.talsazo.core.utils.extension.textChanges
import com.talsazo.core.view.ActionBarView
import com.talsazo.hrd.data.model.ui.learningrequest.LearningRequestSectionModel
import com.talsazo.hrd.databinding.ActivityLearningRequestDuplicateFormBinding
import com.talsazo.hrd.extension.color
import com.talsazo.hrd.extension.setProgressColor
import dictionary.Dictionary
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class LearningRequestDuplicateFormActivity : BaseActivity<ActivityLearningRequestDuplicateFormBinding>(), LearningRequestDuplicateFormListener {

    override fun getViewBinding(): ActivityLearningRequestDuplicateFormBinding =
        ActivityLearningRequestDuplicateFormBinding.inflate(layoutInflater)

    private val dict: Dictionary by inject()

    /**
     * A missing extra or a null intent both fall back to -1.
     */
    private val formId by lazy { intent?.getIntExtra(FORM_ID, -1) ?: -1 }
    private val externalTrainingId by lazy { intent?.getIntExtra(EXTERNAL_TRAINING_ID, -1) ?: -1 }
    private val formSectionId by lazy { intent?.getIntExtra(FORM_SECTION_ID, -1) ?: -1 }

    val adapter by lazy { LearningRequestDuplicateFormAdapter(this@LearningRequestDuplicateFormActivity) }

    /**
     * The three ids are passed in this order as view model parameters, so the order must match
     * what the view model expects.
     */
    private val viewModel: LearningRequestDuplicateFormViewModel by viewModel {
        parametersOf(externalTrainingId, formId, formSectionId)
    }

    override fun getViewModels(): List<BaseViewModel2> = listOf(viewModel)

    private val pref: ConfigStore by inject()

    @FlowPreview
    @ExperimentalCoroutinesApi
    override fun initView() {
        super.initView()
        binding.recyclerView.itemAnimator = null
        binding.recyclerView.adapter = adapter

        binding.etSearch.hint = dict.getDict("search")
        binding.progressBar.setProgressColor(this.color(pref.globalColorPrimary))
        // A request is sent only after 500 ms without typing, so typing "abc" quickly gives one
        // request for "abc" rather than three; launchIn ties collection to the activity lifecycle.
        binding.etSearch.textChanges()
            .debounce(500)
            .onEach { viewModel.getDuplicateFormList(it.toString()) }
            .launchIn(lifecycleScope)

        binding.actionBarView.bind(
            activity = this,
            title = "${dict.getDict("duplicate")} " +
                    dict.getDict("form").lowercase(),
            pref = pref
        )

        // Only the refresh state drives the progress overlay, so loading later pages does not show
        // it, and distinctUntilChanged skips repeated equal states.
        lifecycleScope.launch {
            adapter.loadStateFlow
                .map { it.refresh }
                .distinctUntilChanged()
                .collectLatest {
                    binding.clProgressBar.visibility = if (it is LoadState.Loading) View.VISIBLE else View.GONE
                }
        }


        // When rows are inserted at position 0, as happens when a new result set arrives, the list
        // scrolls back to the top so the first match is visible.
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                if (positionStart == 0) binding.recyclerView.scrollToPosition(0)
            }
        })
    }

    override fun observer() {
        viewModel.error.observe(this) { handleError(it) }
        viewModel.items.observe(this) {
            // submitData suspends while that paging data is in use, so each emission is submitted
            // from its own coroutine.
            lifecycleScope.launch { adapter.submitData(it) }
        }
    }

    /**
     * Shows loading, then requests the clicked form's data; the success callback sets the result
     * and closes the screen.
     */
    override fun onDuplicateFormClicked(formId: Int) {
        handleLoading(true)
        viewModel.deleteLearningRequestFormData(
            action = { onDuplicateFormSuccess(it) }, targetFormId = formId
        )
    }

    private fun onDuplicateFormSuccess(items: List<LearningRequestSectionModel>) {
        // The sections are wrapped in an ArrayList so they can go into the intent, and the caller
        // reads them back under the FORM key.
        setResult(Activity.RESULT_OK, Intent().putExtra(FORM, ArrayList(items)))
        finish()
    }

    companion object {
        const val EXTERNAL_TRAINING_ID = "EXTERNAL_TRAINING_ID"
        const val FORM_ID = "FORM_ID"
        const val FORM_SECTION_ID = "FORM_SECTION_ID"
        const val FORM = "FORM"

        /**
         * Starts the screen through the caller's launcher, so the result set in
         * onDuplicateFormSuccess reaches that launcher's callback; externalTrainingId defaults to
         * null.
         */
        fun startActivity(
            activity: Activity, externalTrainingId: Int? = null, formId: Int, formSectionId: Int,
            launcher: ActivityResultLauncher<Intent>,
        ) {
            val intent =
                Intent(activity, LearningRequestDuplicateFormActivity::class.java).apply {
                    putExtra(EXTERNAL_TRAINING_ID, externalTrainingId)
                    putExtra(FORM_ID, formId)
                    putExtra(FORM_SECTION_ID, formSectionId)
                }
            launcher.launch(intent)
        }
    }
}
