/*
 * Builds the detail-screen row for a live item the user has not enrolled in, showing content type,
 * category, provider, instructors, tags and competencies. The factory in the companion inflates
 * the binding, and the init block calls setView at once, so the Live passed in is bound when the
 * holder is created. Labels come from the injected dictionary. Taps on category, provider or
 * instructors open their detail activities, while tag and competency taps go to the listeners the
 * caller supplies.
 */
package com.talsazo.hrd.ui.main.content.main.live.detail.viewholder

import dictionary.Dictionary
import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.config.ConfigStore
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.live.Live
import com.talsazo.hrd.databinding.VhDetailContentProviderDetailBinding
import com.talsazo.hrd.databinding.VhItemInstructorsBinding
import com.talsazo.hrd.extension.setImageCircle
import com.talsazo.hrd.extension.setImageFitCenter
import com.talsazo.hrd.ui.main.category.detail.NewCategoryDetailActivity
import com.talsazo.hrd.ui.main.content.CompetencyListener
import com.talsazo.hrd.ui.main.contentprovider.detail.ContentProviderDetailActivity
import com.talsazo.hrd.ui.main.instructor.detail.InstructorDetailActivity
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.model.NewCompetency
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.ui.dialog.CompetencyContentHelper
import com.talsazo.hrd.util.TagUtils
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class ContentProviderUnEnrollViewHolder(
    private val binding: VhDetailContentProviderDetailBinding,
    private val mLive: Live,
    private val competencyList: ArrayList<NewCompetency>?,
    private val tagContentClickListener: TagUtils.TagContentClick,
    private val competencyListener: CompetencyListener
) :
    RecyclerView.ViewHolder(binding.root), KoinComponent {

    /**
     * Resolved from Koin on first access; pref and dict are handed to the competency helper as
     * well as used for labels here.
     */
    private val pref: ConfigStore by inject()
    private val dict: Dictionary by inject()
    private val dataManager: DataManager by inject()

    init {
        setView()
    }

    fun setView() {
        // The content type code is forced non-null with !!, so a Live with no content_type or no
        // code throws a NullPointerException while the holder is being built.
        binding.tvContentType.text = String.format(
            "%s: %s",
            dict.getDict("content_type"),
            dict.getDict(mLive.content_type?.code!!)
        )

        // A null or empty category name hides the whole category row; otherwise a tap opens the
        // category screen, sending id 0 when the category id is null.
        if (mLive.category?.name.isNullOrEmpty()) {
            binding.layoutCategory.visibility = View.GONE
        } else {
            binding.tvCategory.text = String.format("%s:", dict.getDict("category"))
            binding.tvCategoryName.text = mLive.category?.name
            binding.tvCategoryName.setOnClickListener {
                NewCategoryDetailActivity.startActivity(
                    itemView.context as Activity,
                    mLive.category?.id ?: 0
                )
            }
        }

        binding.tvContentProvider.text = dict.getDict("content_provider")
        binding.imgProvider.setImageFitCenter(mLive.provider?.image)
        binding.tvContentProviderName.text = mLive.provider?.name
        // The provider id is a string here; a null id becomes "0", and toInt throws
        // NumberFormatException for any id that is not numeric.
        binding.layoutContentProvider.setOnClickListener {
            ContentProviderDetailActivity.startActivity(
                binding.root.context as Activity,
                (mLive.provider?.id ?: "0").toInt()
            )
        }

        // With three instructors the header reads the dictionary label followed by "(3)"; a null
        // list makes the count null, but that case hides the header below.
        val instructorCount = mLive.instructor_list?.size
        binding.tvInstructors.text = String.format(
            "%s (%d)",
            dict.getDict("instructor"),
            instructorCount
        )

        // forEach returns Unit for a non-null list, so the run block only runs when
        // instructor_list is null; an empty list keeps the section visible with "(0)" and no
        // entries.
        mLive.instructor_list?.forEach {
            val vhInstructors = VhItemInstructorsBinding.inflate(LayoutInflater.from(itemView.context))
            vhInstructors.imgInstructor.setImageCircle(it.image)
            vhInstructors.tvInstructor.text = it.name

            // The click parameter is named _ so that it still refers to the instructor whose id is
            // opened.
            vhInstructors.root.setOnClickListener { _ ->
                InstructorDetailActivity.startActivity(binding.root.context as Activity, it.id)
            }

            binding.layoutInstructors.addView(vhInstructors.root)
        } ?: run {
            binding.viewLine2.visibility = View.GONE
            binding.tvInstructors.visibility = View.GONE
            binding.layoutInstructors.visibility = View.GONE
        }

        if (!mLive.tag_list.isNullOrEmpty()) {
            binding.tvTag.text = String.format("%s%s", dict.getDict("tag"), ":")
            binding.layoutTag.visibility = View.VISIBLE
            // Old tag views are cleared first so calling the public setView again does not
            // duplicate the tags.
            binding.layoutItemTag.removeAllViews()
            TagUtils(itemView.context).createContentTag(
                binding.layoutItemTag,
                mLive.tag_list,
                tagContentClickListener
            )
        } else {
            binding.layoutTag.visibility = View.GONE
        }

        CompetencyContentHelper.setView(
            itemView.context,
            pref,
            dict,
            competencyList,
            binding.layoutCompetency,
            false
        ) {
            // The competency the helper reports as clicked is passed straight to the caller's
            // listener.
            competencyListener.onClickCompetency(it)
        }
    }

    companion object {
        fun from(
            parent: ViewGroup,
            mLive: Live,
            competencyList: ArrayList<NewCompetency>?,
            tagContentClickListener: TagUtils.TagContentClick,
            competencyListener: CompetencyListener
        ): ContentProviderUnEnrollViewHolder {
            val layoutInflater = LayoutInflater.from(parent.context)
            // attachToParent is false because the RecyclerView attaches the row itself.
            val binding = VhDetailContentProviderDetailBinding.inflate(layoutInflater, parent, false)
            return ContentProviderUnEnrollViewHolder(
                binding = binding,
                mLive = mLive,
                competencyList = competencyList,
                tagContentClickListener = tagContentClickListener,
                competencyListener = competencyListener
            )
        }
    }
}
