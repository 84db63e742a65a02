/*
 * Fills a detail panel for a live item with its content type, category, provider, instructors,
 * tags and competencies, taking every value from the Live object and every label from
 * DataManager.getDict. The fields are set by newInstance, and onViewCreated reads them through
 * bindUI, so the fragment must be created with newInstance. The category, provider and instructor
 * rows each open their own detail activity when tapped. Tapping a competency opens
 * DialogCompetency inside this fragment.
 */
package com.talsazo.hrd.ui.main.content.main.live.detail.viewholder

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.config.ConfigStore
import dictionary.Dictionary
import com.talsazo.core.base.BaseBindingDialogFragment
import com.talsazo.hrd.base.mvp.BaseFragment
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.live.Live
import com.talsazo.hrd.databinding.DialogCompetencyBinding
import com.talsazo.hrd.databinding.VhDetailContentProviderDetailBinding
import com.talsazo.hrd.databinding.VhItemInstructorsBinding
import com.talsazo.hrd.extension.setImageCircle
import com.talsazo.hrd.extension.setImageFitCenter
import com.talsazo.hrd.ui.main.category.detail.NewCategoryDetailActivity
import com.talsazo.hrd.ui.main.contentprovider.detail.ContentProviderDetailActivity
import com.talsazo.hrd.ui.main.instructor.detail.InstructorDetailActivity
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.model.NewCompetency
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.ui.dialog.CompetencyContentHelper
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.ui.dialog.DialogCompetency
import com.talsazo.hrd.util.TagUtils
import org.koin.android.ext.android.inject

class LiveInformationFragment : BaseFragment<VhDetailContentProviderDetailBinding>() {

    private lateinit var mDataManager: DataManager
    private lateinit var mLive: Live
    private lateinit var tagContentClickListener: TagUtils.TagContentClick
    /**
     * Nullable and passed unchanged to CompetencyContentHelper.setView, which builds the
     * competency section from it.
     */
    private var competencyList: java.util.ArrayList<NewCompetency>? = null

    private val pref: ConfigStore by inject()
    private val dict: Dictionary by inject()

    override fun getViewBinding(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?,
    ): VhDetailContentProviderDetailBinding {
        return VhDetailContentProviderDetailBinding.inflate(inflater, container, false)
    }

    override fun bindUI() {
        binding.apply {
            // Produces "label: value", where the value is the dictionary text for the content type
            // code. The !! throws a NullPointerException if content_type or its code is null, so
            // the Live object must carry both.
            tvContentType.text = String.format(
                    "%s: %s",
                    mDataManager.getDict("content_type"),
                    mDataManager.getDict(mLive.content_type?.code!!),
            )

            //category
            if (mLive.category?.name.isNullOrEmpty().not()) {
                // This branch runs only when the category name is neither null nor empty.
                // Otherwise the whole category row is hidden.
                tvCategory.text = String.format("%s:", mDataManager.getDict("category"))
                tvCategoryName.apply {
                    text = mLive.category?.name
                    setOnClickListener {
                        // Passes 0 as the id when the category or its id is null.
                        NewCategoryDetailActivity.startActivity(
                                context as Activity,
                                mLive.category?.id ?: 0)
                    }
                }
            } else {
                layoutCategory.visibility = View.GONE
            }

            tvContentProvider.text = mDataManager.getDict("content_provider")

            imgProvider.setImageFitCenter(mLive.provider?.image)
            tvContentProviderName.text = mLive.provider?.name
            layoutContentProvider.setOnClickListener {
                // The provider id is parsed from text and falls back to "0" when it is missing. A
                // non-numeric id makes toInt() throw a NumberFormatException.
                ContentProviderDetailActivity.startActivity(
                        context as Activity,
                        (mLive.provider?.id ?: "0").toInt()
                )
            }

            // This is null only when instructor_list itself is null. An empty list gives 0, so the
            // header reads, for example, "Instructor (0)" and the section stays visible; three
            // instructors give "Instructor (3)".
            val countInstructor = mLive.instructor_list?.size

            tvInstructors.text =
                    String.format("%s (%d)", mDataManager.getDict("instructor"), countInstructor)

            // A null list hides the divider, the header and the instructor container together.
            if (countInstructor != null) {
                mLive.instructor_list?.forEach { instructors ->
                    val vhItemInstructorsBinding =
                            VhItemInstructorsBinding.inflate(LayoutInflater.from(context))
                    vhItemInstructorsBinding.imgInstructor.setImageCircle(instructors.image)
                    vhItemInstructorsBinding.tvInstructor.text = instructors.name
                    vhItemInstructorsBinding.root.setOnClickListener {
                        InstructorDetailActivity.startActivity(
                                context as Activity,
                                instructors.id
                        )
                    }
                    layoutInstructors.addView(vhItemInstructorsBinding.root)
                }
            } else {
                viewLine2.visibility = View.GONE
                tvInstructors.visibility = View.GONE
                layoutInstructors.visibility = View.GONE
            }

            if (mLive.tag_list.isNullOrEmpty().not()) {
                tvTag.text = String.format("%s%s", mDataManager.getDict("tag"), ":")
                layoutTag.visibility = View.VISIBLE
                // Removes any earlier tag views first, so that binding again does not stack
                // duplicate tags.
                layoutItemTag.removeAllViews()
                TagUtils(requireContext()).createContentTag(
                        layoutItemTag,
                        mLive.tag_list,
                        tagContentClickListener,
                )
            } else {
                layoutTag.visibility = View.GONE
            }

            // The trailing lambda receives the competency the user picked and shows its detail
            // dialog.
            CompetencyContentHelper.setView(
                    requireContext(),
                    pref,
                    dict,
                    competencyList,
                    layoutCompetency,
                    false
            ) { competency ->
                val dialog: BaseBindingDialogFragment<DialogCompetencyBinding> =
                        DialogCompetency(pref,
                                dict,
                                competency)
                // Using childFragmentManager ties the dialog to this fragment's lifecycle, and the
                // class name serves as its tag.
                dialog.show(childFragmentManager, DialogCompetency::class.java.name)
            }
        }
    }

    /**
     * Left empty because all data arrives through newInstance and no loading is needed.
     */
    override fun loadData() {

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after super.onViewCreated so that the binding is already inflated when bindUI reads
        // it.
        bindUI()
        loadData()
    }

    companion object {
        fun newInstance(
                mLive: Live,
                mDataManager: DataManager,
                tagContentClickListener: TagUtils.TagContentClick,
                competencyList: ArrayList<NewCompetency>?,
        ): LiveInformationFragment {
            // Assigns the values straight onto the new instance. mLive, mDataManager and
            // tagContentClickListener are lateinit, so they must be set here before bindUI reads
            // them.
            val fragment = LiveInformationFragment()
            fragment.mLive = mLive
            fragment.mDataManager = mDataManager
            fragment.tagContentClickListener = tagContentClickListener
            fragment.competencyList = competencyList
            return fragment
        }
    }
}
