/*
 * Fills one learning material's detail row in a RecyclerView with its content type, category,
 * tags, provider, instructors, creator and competencies, and wires taps to the matching detail
 * screens. All binding happens once, from the init block, using the material and lists handed to
 * from(). Labels are looked up by key in the injected dictionary. Tag and competency rows are
 * built by TagUtils and CompetencyContentHelper. Every click handler casts the row's context to
 * Activity, so the list must be inflated from an Activity context.
 */
package com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.viewholder

import dictionary.Dictionary
import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.config.ConfigStore
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.learningmaterial.LearningMaterial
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
import java.util.ArrayList

class ContentProviderViewHolder(
    private val binding: VhDetailContentProviderDetailBinding,
    private val mLearningMaterial: LearningMaterial,
    private val tagClickListener: TagUtils.TagClickListener,
    private val competencyList: ArrayList<NewCompetency>?,
    private val competencyListener: CompetencyListener
) : RecyclerView.ViewHolder(binding.root), KoinComponent {

    /**
     * Koin's inject() delegates resolve lazily, on first access, which for all three fields
     * happens inside setView during construction.
     */
    private val prefs: ConfigStore by inject()

    private val dict: Dictionary by inject()

    private val dataManager: DataManager by inject()

    init {
        // Runs at construction, so a holder shows its data as soon as from() returns, with no
        // separate bind call.
        setView()
    }

    fun setView() {
        // Only a "video.video" material with type 2 gets the external video label. Every other
        // case uses the content type code itself as the dictionary key.
        if (mLearningMaterial.content_type?.code == "video.video" && mLearningMaterial.type == 2) {
            binding.tvContentType.text =
                String.format(
                    "%s: %s",
                    dict.getDict("material_type"),
                    dict.getDict("external_video"),
                )
        } else {
            // The !! makes a missing content_type or code throw here, so both must be present on
            // any material that is not an external video.
            binding.tvContentType.text =
                String.format(
                    "%s: %s",
                    dict.getDict("material_type"),
                    dict.getDict(mLearningMaterial.content_type?.code!!),
                )
        }

        /* category */
        if (mLearningMaterial.category != null) {
            binding.tvCategory.text = String.format("%s:", dict.getDict("category"))
            binding.tvCategoryName.text = mLearningMaterial.category.name
            binding.tvCategoryName.setOnClickListener {
                // The category id is taken at click time from the same material, so the category
                // detail screen opens for the shown category.
                NewCategoryDetailActivity.startActivity(itemView.context as Activity, mLearningMaterial.category.id)
            }
        } else {
            binding.tvCategory.text = String.format("%s:", dict.getDict("category"))
            binding.tvCategoryName.text = "-"
        }

        /* tag */
        binding.tvTag.text = String.format("%s:", dict.getDict("tag"))
        // A null or empty tag_list skips the tag views and only appends "-" to the label. It
        // leaves layoutTag's visibility as the layout sets it.
        if (mLearningMaterial.tag_list?.isNotEmpty() == true) {
            binding.layoutTag.visibility = View.VISIBLE

            // Clears the container first so it holds only the tags built for this material.
            binding.layoutItemTag.removeAllViews()
            TagUtils(itemView.context).createLearningMaterialTag(
                binding.layoutItemTag,
                mLearningMaterial.tag_list,
                dataManager,
                tagClickListener,
            )
        } else {
            binding.tvTag.text = String.format("%s: -", dict.getDict("tag"))
        }

        /* content provider */
        binding.tvContentProvider.text = dict.getDict("content_provider")
        // The placeholder shows only when both image and name are blank. A null provider makes
        // both null, which counts as blank, so it also gets "-" with the image hidden.
        if (mLearningMaterial.provider?.image.isNullOrBlank() && mLearningMaterial.provider?.name.isNullOrBlank()) {
            binding.imgProvider.visibility = View.GONE
            binding.tvContentProviderName.text = "-"
        } else {
            binding.imgProvider.setImageFitCenter(mLearningMaterial.provider?.image ?: "")
            binding.tvContentProviderName.text = mLearningMaterial.provider?.name
        }
        binding.layoutContentProvider.setOnClickListener {
            // A missing provider id becomes "0" and opens the screen with 0. A non-numeric id
            // makes toInt throw NumberFormatException on tap.
            ContentProviderDetailActivity.startActivity(itemView.context as Activity, (mLearningMaterial.provider?.id ?: "0").toInt())
        }

        /* instructor list */
        if (!mLearningMaterial.instructor_list.isNullOrEmpty()) {
            val total = mLearningMaterial.instructor_list.size
            // With three instructors this reads as the localized label followed by "(3)".
            binding.tvInstructors.text = String.format("%s (%d)", dict.getDict("instructor"), total)
            for (item in mLearningMaterial.instructor_list) {
                // Each instructor row is inflated without a parent and then appended to
                // layoutInstructors, one per list entry in list order.
                val instructorBinding = VhItemInstructorsBinding.inflate(LayoutInflater.from(itemView.context))
                instructorBinding.imgInstructor.setImageCircle(item.image)
                instructorBinding.tvInstructor.text = item.name

                instructorBinding.root.setOnClickListener {
                    InstructorDetailActivity.startActivity(itemView.context as Activity, item.id)
                }

                binding.layoutInstructors.addView(instructorBinding.root)
            }
        } else {
            binding.tvInstructors.text = String.format("%s (%d)", dict.getDict("instructor"), 0)
            binding.tvNoInstructor.visibility = View.VISIBLE
        }

        /* creator */
        if (mLearningMaterial.created_from == 1) {
            binding.viewLine4.visibility = View.VISIBLE
            binding.tvCreator.visibility = View.VISIBLE
            binding.layoutCreator.visibility = View.VISIBLE
            binding.tvCreator.text = dict.getDict("creator")
            binding.imgCreator.setImageCircle(mLearningMaterial.created_by?.image ?: "")
            binding.tvCreatorName.text = mLearningMaterial.created_by?.name
        } else {
            binding.tvCreator.visibility = View.GONE
            binding.layoutCreator.visibility = View.GONE
            binding.viewLine4.visibility = View.GONE
        }

        // The competency list may be null and is passed through unchanged. Each tapped competency
        // is forwarded to competencyListener.
        CompetencyContentHelper.setView(
            itemView.context,
            prefs,
            dict,
            competencyList,
            binding.layoutCompetency,
            false,
        ) { competency ->
            competencyListener.onClickCompetency(competency)
        }
    }

    companion object {
        fun from(
            parent: ViewGroup,
            mLearningMaterial: LearningMaterial,
            tagClickListener: TagUtils.TagClickListener,
            competencyList: ArrayList<NewCompetency>?,
            competencyListener: CompetencyListener,
        ): ContentProviderViewHolder {
            // attachToRoot is false because RecyclerView adds the row view to the list itself.
            return ContentProviderViewHolder(
                VhDetailContentProviderDetailBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false,
                ),
                mLearningMaterial,
                tagClickListener,
                competencyList,
                competencyListener,
            )
        }
    }
}
