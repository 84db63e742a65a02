/*
 * Displays LearningProgram items as cards in a RecyclerView and forwards card taps to an optional
 * ClickListener. setAdapter must run before the adapter is used, because counting, binding and the
 * inner view holders read the lateinit context, DataManager and list it stores. The two inner
 * holders, one per layout, reach the adapter's dictionary, DataManager colours and listener
 * directly. Every position reports VH_NEW, so only NewHomeContentProgramViewHolder is created in
 * practice. After either bind, the adapter sets the item's margins from its position.
 */
package com.talsazo.hrd.ui.main.menu.home.viewholder.contentprogram

import dictionary.Dictionary

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.hrd.R
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.learningprogram.LearningProgram
import com.talsazo.hrd.databinding.VhContentProgramItemBinding
import com.talsazo.hrd.databinding.ViewCardNewLearningProgramBinding
import com.talsazo.hrd.extension.setColorStrokeGradientDrawableExt
import com.talsazo.hrd.extension.setImageCenterCrop
import com.talsazo.hrd.extension.setImageDrawableExt
import com.talsazo.hrd.extension.setImageFitCenter
import com.talsazo.hrd.helper.Ratio
import com.talsazo.hrd.util.MarginUtils

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class HomeContentProgramAdapter() : RecyclerView.Adapter<RecyclerView.ViewHolder>(), KoinComponent {

    lateinit var activity: Activity
    private lateinit var mDataManager: DataManager
    private lateinit var mContentProgramList: List<LearningProgram>
    lateinit var context: Context
    /**
     * Resolved lazily through Koin on first access, so a Dictionary binding must be registered
     * before the first bind reads a label.
     */
    private val dict: Dictionary by inject()

    /**
     * Nullable, so taps made before setClickListener are ignored through the safe calls in the
     * holders.
     */
    private var clickListener: ClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any viewType other than VH_OLD, including VH_NEW, builds the new card.
        return if (viewType == VH_OLD) {
            val itemView = VhContentProgramItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            HomeContentProgramItemViewHolder(itemView)
        } else {
            val itemView = ViewCardNewLearningProgramBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            NewHomeContentProgramViewHolder(itemView)
        }
    }

    // Always uses the new card layout.
    override fun getItemViewType(position: Int): Int {
        return VH_NEW
    }

    override fun getItemCount(): Int {
        // Throws if setAdapter has not run yet, since the list is lateinit.
        return mContentProgramList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is HomeContentProgramItemViewHolder) {
            val mLearningProgram = mContentProgramList[position]
            holder.bind(mLearningProgram)
        } else if (holder is NewHomeContentProgramViewHolder) {
            val mLearningProgram = mContentProgramList[position]
            holder.bind(mLearningProgram)
        }

        // Runs after the bind for both holder kinds, so a recycled holder gets margins recomputed
        // for its new position.
        val lp = holder.itemView.layoutParams as RecyclerView.LayoutParams
        MarginUtils.setViewMarginsRecyclerView(context, lp, holder.itemView, position)
    }

    fun setAdapter(context: Context, mDataManager: DataManager, mContentProgramList: List<LearningProgram>) {
        this.context = context
        // The cast throws ClassCastException when the context is not an Activity.
        this.activity = context as Activity
        this.mDataManager = mDataManager
        this.mContentProgramList = mContentProgramList
    }

    open inner class HomeContentProgramItemViewHolder internal constructor(val binding: VhContentProgramItemBinding) : RecyclerView.ViewHolder(binding.root) {

        init {
            // Width is set once, when the holder is created, from Ratio.getViewHeight(0.75), so
            // every card of this kind gets the same width whatever its content.
            binding.root.layoutParams.width = Ratio.getViewHeight(0.75)
        }

        fun bind(mLearningProgram: LearningProgram) {

            binding.imgProfile.setImageFitCenter(mLearningProgram.image)

            binding.tvName.text = mLearningProgram.name

            // Renders as the dictionary label, " : ", then the code. A null code leaves the label
            // followed by " : " with nothing after it.
            binding.tvId.text = String.format("%s : %s", dict.getDict("learning_program_id"), mLearningProgram.code
                    ?: "")
            binding.tvId.setTextColorExt(mDataManager.contentProgramColor)
            // The id gets a stroke of width 2 in the same contentProgramColor as its text.
            binding.tvId.setColorStrokeGradientDrawableExt(2, mDataManager.contentProgramColor)

            binding.root.setOnClickListener {
                clickListener?.onContentProgramItemClicked(mLearningProgram)
            }
        }
    }

    open inner class NewHomeContentProgramViewHolder internal constructor(val binding: ViewCardNewLearningProgramBinding) : RecyclerView.ViewHolder(binding.root) {

        init {
            binding.root.layoutParams.width = Ratio.getViewHeight(0.75)
        }

        fun bind(mLearningProgram: LearningProgram) {

            binding.imgItem.setImageCenterCrop(mLearningProgram.image)

            binding.imgIconTitle.setImageDrawableExt(R.drawable.ic_verified)
            // Color.parseColor throws IllegalArgumentException if contentSurveyColor is not a
            // parseable colour string. This card takes its icon and title tint from
            // contentSurveyColor, while the old card uses contentProgramColor.
            binding.imgIconTitle.setColorFilter(Color.parseColor(mDataManager.contentSurveyColor))

            binding.tvTitleName.text = dict.getDict("content_program")
            binding.tvTitleName.setTextColorExt(mDataManager.contentSurveyColor)

            binding.tvTitle.text = mLearningProgram.name

            // A new listener is set on each bind, so a tap reports the program bound now, not the
            // one the holder showed before recycling.
            binding.root.setOnClickListener {
                clickListener?.onContentProgramItemClicked(mLearningProgram)
            }
        }
    }

    /**
     * Implemented by the host to receive the LearningProgram of the tapped card from either holder
     * kind.
     */
    interface ClickListener {
        fun onContentProgramItemClicked(mContentProgram: LearningProgram)
    }

    fun setClickListener(clickListener: ClickListener) {
        this.clickListener = clickListener
    }

    companion object {
        /**
         * These values are compared in onCreateViewHolder, where only VH_OLD selects the old
         * layout.
         */
        const val VH_OLD = 0
        const val VH_NEW = 1
    }

}
