/*
 * Shows the header card for a not-yet-enrolled activity and handles its enroll and add-to-playlist
 * buttons. Construction reads the item view's context, then runs setView and then setListener.
 * setView fills text, colours and visibilities from the Activity model, the ConfigStore and the
 * Dictionary. setListener then sizes the playlist button based on whether setView hid the enroll
 * button. Clicks are passed to the listener interfaces given to the constructor.
 */
package com.talsazo.hrd.ui.main.content.main.activity.unenroll.viewholder

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.config.ConfigStore
import app.config.SemanticColor
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.hrd.R
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.activity.Activity
import com.talsazo.hrd.data.model.response.success.provider.ContentProvider
import com.talsazo.hrd.databinding.VhCourseUnEnrollHeaderBinding
import com.talsazo.hrd.extension.setBackgroundColorGradientDrawableExt
import com.talsazo.hrd.extension.setBackgroundTintListExt
import com.talsazo.hrd.extension.setColorStrokeGradientDrawableExt
import com.talsazo.hrd.extension.setImageFitCenter
import app.content.ColorShade
import com.talsazo.hrd.util.ColorsUtils
import com.talsazo.hrd.util.DateTimeUtils
import com.talsazo.hrd.util.EnrollUtils
import com.talsazo.hrd.util.LearningPlaylistUtils
import com.talsazo.hrd.util.ListenerUtils
import com.talsazo.hrd.util.TagUtils
import java.util.Locale
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import dictionary.Dictionary

/**
 * Binds one Activity once, at construction; there is no rebind method, so each holder stays tied
 * to the model it was built with.
 */
class ActivityUnEnrollHeaderViewHolder constructor(
    private val binding: VhCourseUnEnrollHeaderBinding,
    val mActivity: Activity,
    val enrollClickListener: ListenerUtils.Enroll,
    val isStandAlone: Boolean,
    val tagContentClick: TagUtils.TagContentClick,
    val addToPlaylistListener: LearningPlaylistUtils.AddContentToPlaylist
) : RecyclerView.ViewHolder(binding.root), KoinComponent {

    /**
     * Taken from itemView.context, which must be an android.app.Activity; the cast in init throws
     * otherwise.
     */
    val activity: android.app.Activity
    /**
     * Each injected dependency is resolved through Koin on first access, not when the holder is
     * created.
     */
    private val pref: ConfigStore by inject()
    private val dict: Dictionary by inject()
    private val dataManager: DataManager by inject()

    init {
        this.activity = itemView.context as android.app.Activity
        setView()
        // Must run after setView: setListener reads btnEnroll's visibility, which setView decides
        // from enroll_condition.case.
        setListener()
    }

    fun setListener() {
        binding.btnEnroll.setOnClickListener {
            enrollClickListener.onEnrollButtonClicked()
        }

        // The playlist button is kept only for stand-alone screens with playlists enabled;
        // otherwise it is hidden and gets no click listener.
        if (isStandAlone && dataManager.learningPlaylistIsEnable) {
            // With enroll hidden the button carries the full label and fills the row. With enroll
            // shown it shrinks to "+" at the dp_100 width.
            binding.btnAddToPlaylist.text = if (binding.btnEnroll.visibility == GONE) "+ ${dict.getDict("add_to_playlist")}" else "+"
            binding.btnAddToPlaylist.layoutParams.width = if (binding.btnEnroll.visibility == GONE) ViewGroup.LayoutParams.MATCH_PARENT else itemView.context.resources.getDimensionPixelSize(
                R.dimen.dp_100)
            // The width is set on the existing layoutParams object, so a layout pass is requested
            // for it to take effect.
            binding.btnAddToPlaylist.requestLayout()

            binding.btnAddToPlaylist.setOnClickListener {
                binding.btnAddToPlaylist.visibility = VISIBLE
                // A missing content type is sent as id 0.
                addToPlaylistListener.onAddToPlaylistClicked(mActivity.content_type?.id ?: 0, mActivity.id)
            }
        } else {
            binding.btnAddToPlaylist.visibility = GONE
        }
    }

    @SuppressLint("StringFormatInvalid")
    fun setView() {
        binding.imgCover.setImageFitCenter(mActivity.image)
        binding.tvName.text = mActivity.name

        // The provider line appears only when providers are enabled and the name is non-null. In
        // every other case tvProvider's visibility is left as the layout defines it.
        if (pref.isProviderIsEnabled) {
            mActivity.provider?.let { provider: ContentProvider ->
                provider.name?.let {
                    binding.tvProvider.text = String.format(
                        "%s: %s",
                        dict.getDict("content_provider"),
                        it)
                    binding.tvProvider.visibility = VISIBLE
                }
            }
        }
        mActivity.category?.let { category ->
            category.name?.let {
                binding.tvCategory.text = String.format(
                    "%s: %s",
                    dict.getDict("category"),
                    it)
                binding.tvCategory.visibility = VISIBLE
            }
        }
        // For code "A12" this reads "<id label> : A12". The chip is hidden below when the code is
        // null or empty.
        binding.tvId.text = String.format(
            "%s : %s",
            dict.getDict("id"),
            mActivity.code
        )
        binding.tvId.setTextColor(Color.parseColor(pref.getContentColorActivity))
        binding.tvId.setColorStrokeGradientDrawableExt(2, pref.getContentColorActivity)
        if (mActivity.code.isNullOrEmpty()) binding.tvId.visibility = GONE

        val tvMandatory = binding.tvMandatory
        tvMandatory.visibility =
            if (mActivity.is_mandatory == true) View.VISIBLE else View.GONE
        tvMandatory.text = dict.getDict("mandatory")
        tvMandatory.setBackgroundTintListExt(
            ColorsUtils.getColorConfigHexString(
                pref.getSemanticColor(SemanticColor.BLUE),
                ColorShade.SHADE_50
            )
        )
        tvMandatory.setTextColorExt(
            ColorsUtils.getColorConfigHexString(
                pref.getSemanticColor(SemanticColor.BLUE),
                ColorShade.SHADE_500
            )
        )
        binding.layoutReview.visibility = GONE
        binding.viewImageStack.layoutImageStack.visibility = GONE
        // The enroll condition code is used as a dictionary key, and the result is re-cased, e.g.
        // "OPEN ENROLL" becomes "Open enroll".
        binding.tvEnroll.text = dict.getDict(mActivity.enroll_condition?.code!!)
            .lowercase(Locale.ROOT)
            .replaceFirstChar { it.uppercase(Locale.ROOT) }
        // Case 0 hides the enroll button; any other value, including a missing condition, shows
        // it.
        binding.btnEnroll.visibility =
            if (mActivity.enroll_condition?.case == 0) GONE else VISIBLE
        binding.btnEnroll.setBackgroundColorGradientDrawableExt(mActivity.enroll_condition?.color.orEmpty())
        // The button is disabled unless is_clickable is explicitly true.
        binding.btnEnroll.isEnabled = mActivity.enroll_condition?.is_clickable ?: false

        if (mActivity.enroll_condition?.is_dependency!!) {
            binding.iconLock.visibility = VISIBLE
        } else {
            binding.iconLock.visibility = GONE
        }

        // Receives the capacity, the transaction count and the views for the enrolled count and
        // the unlimited label.
        EnrollUtils.setCapacity(
            capacity = mActivity.capacity,
            count_transaction = mActivity.count_transaction,
            mDataManager = dataManager,
            tvEnrolled = binding.tvEnrolled,
            layoutUnlimited = binding.layoutUnlimited,
            tvUnlimited = binding.tvUnlimited
        )

        val isEnrollment = EnrollUtils.isSetOpenEnrollmentText(
            mActivity.content_period_enroll, mActivity.enroll_condition
        )
        // The schedule line is shown only when the helper approves. Both period dates must then be
        // non-null for setDateCard.
        if (isEnrollment) {
            binding.tvEnrollSchedule.text =
                String.format(
                    "%s: %s",
                    dict.getDict("open_to_enroll"),
                    DateTimeUtils.setDateCard(
                        mActivity.content_period_enroll?.datetime_start!!,
                        mActivity.content_period_enroll?.datetime_end!!
                    )
                )
            binding.tvEnrollSchedule.visibility = VISIBLE
        }

        if (!mActivity.tag_list.isNullOrEmpty()) {
            binding.tvTag2.text = String.format("%s: ", dict.getDict("tag"))
            binding.layoutTag2.visibility = VISIBLE
            // Previous tag views are cleared before createContentTag adds one per tag, so tags do
            // not pile up.
            binding.layoutItemTag2.removeAllViews()
            val tagUtils = TagUtils(itemView.context)
            tagUtils.createContentTag(
                binding.layoutItemTag2,
                mActivity.tag_list,
                tagContentClick
            )
        }

        // The elvis binds before the comparison: 3 waiting shows the line, while null becomes 0
        // and hides it.
        binding.tvWaitingCount.visibility =
            if (mActivity.enroll_condition?.count_waiting_approve_transaction ?: 0 > 0) {
                VISIBLE
            } else GONE
        // The text is always set, ending in the count or 0, even when the line is hidden.
        binding.tvWaitingCount.text = "${dict.getDict("waiting_for_approval")} ${mActivity.enroll_condition?.count_waiting_approve_transaction ?: 0}"
    }

    companion object {
        /**
         * The binding is inflated with the parent's layout params but not attached (false),
         * because RecyclerView attaches item views itself.
         */
        @SuppressLint("UseRequireInsteadOfGet")
        fun from(
            parent: ViewGroup,
            mActivity: Activity,
            enrollClickListener: ListenerUtils.Enroll,
            isStandAlone: Boolean,
            tagContentClick: TagUtils.TagContentClick,
            addToPlaylistListener: LearningPlaylistUtils.AddContentToPlaylist
        ): ActivityUnEnrollHeaderViewHolder {
            val layoutInflater = LayoutInflater.from(parent.context)
            val binding = VhCourseUnEnrollHeaderBinding.inflate(
                layoutInflater,
                parent,
                false
            )

            return ActivityUnEnrollHeaderViewHolder(
                binding,
                mActivity,
                enrollClickListener,
                isStandAlone,
                tagContentClick,
                addToPlaylistListener
            )
        }
    }

}
