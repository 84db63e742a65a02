package com.talsazo.hrd.ui.main.content.main.learningrequest.form

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import com.talsazo.core.base.BaseActivity
import com.talsazo.core.base.BaseViewModel2
import com.talsazo.core.model.BasePagination
import com.talsazo.hrd.data.model.response.success.learningrequest.LearningRequestRelatedResponse
import com.talsazo.hrd.databinding.ActivityLearningRequestFormBinding
import com.talsazo.hrd.extension.observe
import com.talsazo.hrd.ui.main.content.main.externaltraining.detail.ExternalTrainingDetailActivity
import com.talsazo.hrd.ui.main.content.main.learningrequest.related_external_training_dialog.RelatedExternalTrainingCustom
import dictionary.Dictionary
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.config.ConfigStore

/**
 * Form screen that can also show a paged dialog of related external trainings, loaded through the
 * view model.
 */
class LearningRequestFormActivity : BaseActivity<
        ActivityLearningRequestFormBinding>() {
    private val dict: Dictionary by inject()
    private val pref: ConfigStore by inject()

    private var baseResponseList: BasePagination<LearningRequestRelatedResponse>? = null
    private val relatedList = arrayListOf<LearningRequestRelatedResponse>()

    private var dialogRelatedExternalTraining: RelatedExternalTrainingCustom? = null
    /**
     * Last page requested; 1 means the next response replaces the list and opens the dialog,
     * higher values append to it.
     */
    private var page_next = 1

    private val requestFormId by lazy {
        intent?.getIntExtra(
            REQUEST_FORM_ID, -1
        ) ?: -1
    }
    private val requestFormTypeId by lazy {
        intent?.getIntExtra(
            REQUEST_FORM_TYPE_ID, -1
        ) ?: -1
    }
    private val requestFormTypeSectionId by lazy {
        intent?.getIntExtra(REQUEST_FORM_TYPE_SECTION_ID, -1) ?: -1
    }
    /**
     * Nullable when the intent is null, hence the == true check in initView.
     */
    private val isRelated by lazy {
        intent?.getBooleanExtra(
            REQUEST_FORM_IS_RELATED, false
        )
    }



    /**
     * The ids go to the view model at creation, so the intent is first read when viewModel is
     * first used.
     */
    private val viewModel: LearningRequestFormViewModel by viewModel() { parametersOf(requestFormId,
        requestFormTypeId,
        requestFormTypeSectionId) }
    override fun getViewModels(): List<BaseViewModel2> = listOf(viewModel)

    override fun getViewBinding() = ActivityLearningRequestFormBinding.inflate(layoutInflater)

    override fun extractExtras(arguments: Bundle) {
        viewModel.isEditRequestForm.value = intent?.getBooleanExtra(REQUEST_FORM_IS_EDIT, false) ?: false
    }

    override fun initView() {
        super.initView()

        binding.actionBarView.bind(
            this,
            dict = dict.getDict("request_form"),
            pref = pref,
        )

        // The first page is requested before the dialog is assigned; openRelatedExternalTraining
        // uses safe calls, so an earlier response would only fill relatedList.
        if (isRelated == true) {
            viewModel.callRelatedList(requestFormTypeId, page_next)
            dialogRelatedExternalTraining = RelatedExternalTrainingCustom(this, dict, { page ->
                page_next = page
                viewModel.callRelatedList(requestFormTypeId, page_next)
            }, {

                // Opens the picked training's detail, then closes the dialog.
                ExternalTrainingDetailActivity.startActivity(this, it)
                dialogRelatedExternalTraining?.dialog?.dismiss()
            })
        }
    }

    override fun observer() {
        super.observer()

        observe(viewModel.relatedList, ::openRelatedExternalTraining)
    }

    fun setActionBarTitle(text: String){
        binding.actionBarView.bind(this, dict = text, pref = pref)
    }

    private fun openRelatedExternalTraining(response: BasePagination<LearningRequestRelatedResponse>) {
        baseResponseList = response
        if (page_next == 1) {
            relatedList.clear()
        }
        // Null results add nothing; page 1 with 10 items then page 2 with 10 items gives 20.
        relatedList.addAll(baseResponseList?.results ?: arrayListOf())
        if (page_next == 1) {
            dialogRelatedExternalTraining?.setAdapter(relatedList, baseResponseList)
            dialogRelatedExternalTraining?.setRecyclerView()
            dialogRelatedExternalTraining?.showDialog()
        } else {
            dialogRelatedExternalTraining?.onLoadMoreSuccess(relatedList, baseResponseList)
        }
    }

    companion object {
        private const val REQUEST_FORM_ID = "REQUEST_FORM_ID"
        private const val REQUEST_FORM_IS_EDIT = "REQUEST_FORM_IS_EDIT"
        private const val REQUEST_FORM_IS_RELATED = "REQUEST_FORM_IS_RELATED"
        private const val REQUEST_FORM_TYPE_ID = "REQUEST_FORM_TYPE_ID"
        private const val REQUEST_FORM_TYPE_SECTION_ID = "REQUEST_FORM_TYPE_SECTION_ID"

        /**
         * Null ids are still put as extras; getIntExtra then reads them back as the -1 default.
         */
        fun startActivity(activity: Activity,
                          activityResultLauncher: ActivityResultLauncher<Intent>,
                          requestFormId: Int? = null,
                          requestFormTypeId: Int? = null,
                          requestFormTypeSectionId: Int? = null,
                          isRelated: Boolean? = false,
                          isEdit:Boolean = false){
            activityResultLauncher.launch(Intent(activity, LearningRequestFormActivity::class.java)
                .putExtra(REQUEST_FORM_ID, requestFormId)
                .putExtra(REQUEST_FORM_TYPE_ID, requestFormTypeId)
                .putExtra(REQUEST_FORM_TYPE_SECTION_ID, requestFormTypeSectionId)
                .putExtra(REQUEST_FORM_IS_RELATED, isRelated)
                .putExtra(REQUEST_FORM_IS_EDIT, isEdit))
        }
    }
}
