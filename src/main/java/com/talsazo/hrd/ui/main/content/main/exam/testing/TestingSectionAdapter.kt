/*
 * Lists an exam's sections in a RecyclerView, labels each row with a dictionary word and its
 * 1-based number, and marks the current section with a bar in the configured primary color.
 * setAdapter must run before the adapter is attached, with an Activity context and the list,
 * because the list is lateinit and getItemCount reads it. setClickListener must run before any row
 * is tapped. setCurrentSection takes a 1-based section number and rebinds all rows so the marker
 * moves.
 */
package com.talsazo.hrd.ui.main.content.main.exam.testing

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.core.utils.extension.setBackgroundColorExt
import com.talsazo.hrd.data.model.response.success.exam.Exam
import com.talsazo.hrd.data.model.ui.play.ChallengeDetailSummaryModel
import com.talsazo.hrd.databinding.VhTestingSectionItemBinding
import com.talsazo.hrd.extension.invisible
import com.talsazo.hrd.extension.visible
import dictionary.Dictionary
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import app.config.ConfigStore
import java.util.ArrayList

class TestingSectionAdapter() :
    RecyclerView.Adapter<TestingSectionAdapter.TestingSectionItemViewHolder>() {

    // --------------------------------------------
    // variables
    // --------------------------------------------

    inner class TestingSectionItemViewHolder(val binding: VhTestingSectionItemBinding) :
        RecyclerView.ViewHolder(binding.root), KoinComponent {

        private val pref: ConfigStore by inject()
        private val dict: Dictionary by inject()

        /* ------------------------------ */
        // bind view
        /* ------------------------------ */

        fun bind(mSection: Exam.Section, position: Int) {
            binding.run {
                // position is the 1-based number from onBindViewHolder, so the first row reads the
                // dictionary word for section followed by " 1 : ".
                val tSectionNo = String.format("%s %d : ", dict.getDict("section"), position)
                tvSectionNo.text =tSectionNo
                tvSectionName.text = mSection.name

                viewSectionSelected.apply {
                    setBackgroundColorExt(pref.globalColorPrimary)
                    // currentSection counts from 1 while adapterPosition counts from 0: with
                    // currentSection 3 only the row at position 2 shows the bar, and with 0 no row
                    // does.
                    if (adapterPosition == currentSection - 1) visible() else invisible()
                }

                root.setOnClickListener {
                    // Sends the 0-based adapterPosition at tap time, not the 1-based number shown
                    // in the row.
                    clickListener.onSectionItemClicked(mSection.id, adapterPosition)
                }
            }
        }
    }

    private lateinit var mSectionList: ArrayList<Exam.Section>
    private var context: Context? = null
    private var activity: Activity? = null
    private var currentSection: Int = 0


    private var challengeDetailDTO: ChallengeDetailSummaryModel? =null


    private lateinit var clickListener: ClickListener

    fun setAdapter(
        context: Context,
        mSectionList: ArrayList<Exam.Section>,
        challengeDetailDTO: ChallengeDetailSummaryModel?
    ) {
        this.context = context
        // The cast throws ClassCastException unless context is an Activity.
        this.activity = context as Activity
        this.mSectionList = mSectionList
        this.challengeDetailDTO= challengeDetailDTO
    }

    fun setClickListener(clickListener: ClickListener) {
        this.clickListener = clickListener
    }

    /* ------------------------------ */
    // view holder functions
    /* ------------------------------ */

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TestingSectionItemViewHolder {
        val binding = VhTestingSectionItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return TestingSectionItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: TestingSectionItemViewHolder, position: Int) {
        holder.bind(mSectionList[position], position + 1)
    }

    override fun getItemCount(): Int = mSectionList.size

    // --------------------------------------------
    // functions
    // --------------------------------------------

    fun setCurrentSection(currentSection: Int) {
        this.currentSection = currentSection
        // Rebinds every row because both the old and the new current row must change their bar.
        notifyDataSetChanged()
    }

    /* ------------------------------ */
    // interfaces
    /* ------------------------------ */

    interface ClickListener {
        /**
         * currentSection here receives the 0-based row position from the view holder.
         */
        fun onSectionItemClicked(sectionId: Int, currentSection: Int)
    }
}
