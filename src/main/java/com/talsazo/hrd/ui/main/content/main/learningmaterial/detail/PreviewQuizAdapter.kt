/*
 * Shows a quiz's answer choices as RecyclerView rows through PreviewQuizViewHolder, at most four
 * of them. setAdapter supplies the choice set, the correct answer, the preview flags and the click
 * listener. It must run before the list counts or binds, because the choice set is
 * late-initialized. notifyChange redraws every row after a preview click, and each bind hands the
 * same flags, answer and shared selection LiveData to its holder.
 */
package com.talsazo.hrd.ui.main.content.main.learningmaterial.detail

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.flashcard.UgcMainResponse
import com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.viewholder.PreviewQuizViewHolder

class PreviewQuizAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private lateinit var mDataManager : DataManager
    private lateinit var mChoice : UgcMainResponse.QuizChoice
    lateinit var context: Context
    lateinit var activity: Activity
    /**
     * One LiveData instance, starting true, is handed to every bound holder, so all rows observe
     * and update the same selection state.
     */
    var isSelectChoice = MutableLiveData(true)
    private lateinit var quizClickListener: PreviewQuizViewHolder.quizClickListener
    var size = 3
    private var formAnswer : HashMap<Int, String> = HashMap()
    var isPreview = false
    var isPreviewClicked = false
    var previewAnswer : UgcMainResponse.QuizAnswer? = null

    /**
     * Always VH_ITEM, so onCreateViewHolder only ever takes its false branch.
     */
    override fun getItemViewType(position: Int): Int {
        return VH_ITEM
    }

    override fun getItemCount(): Int {
        // Rows are capped at 4: six choices show 4, three show 3, an empty list shows 0 and a null
        // list shows 0.
        return if ((mChoice.choice?.size ?: 0) >4){
            4
        } else{
            mChoice.choice?.size ?: 0
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun notifyChange(isPreviewClick: Boolean){
        // notifyDataSetChanged only schedules rebinding for the next layout pass, so setting the
        // flag right after it still reaches every rebound row.
        this.notifyDataSetChanged()
        isPreviewClicked = isPreviewClick
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        if (holder is PreviewQuizViewHolder) {
            // The non-null assertion holds because getItemCount returns 0 when the choice list is
            // null, so no row is bound in that case.
            holder.bind(i,mDataManager, mChoice.choice!![i],mChoice.answer,isPreview,isPreviewClicked,
                 previewAnswer, quizClickListener,isSelectChoice)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): RecyclerView.ViewHolder {
        return if (i == VH_ITEM) {
                PreviewQuizViewHolder.from(parent,false)
            }
            else{
                PreviewQuizViewHolder.from(parent,true)
             }
    }


    fun setAdapter(context : Context,mDataManager : DataManager,
                   mChoice : UgcMainResponse.QuizChoice,
                   isPreview: Boolean
    ,isPreviewClicked : Boolean, previewAnswer: UgcMainResponse.QuizAnswer?,
                   quizClickListener: PreviewQuizViewHolder.quizClickListener) {
        this.context = context
        // Throws ClassCastException if the context is not an Activity.
        activity = this.context as Activity
        this.mDataManager = mDataManager
        this.mChoice = mChoice
        this.isPreview = isPreview
        this.isPreviewClicked = isPreviewClicked
        this.previewAnswer = previewAnswer
        this.quizClickListener = quizClickListener

    }

    companion object{
        val VH_TOTAL = 0
        val VH_ITEM = 1
        val VH_PROG = 2
        val VH_ADD = 3
    }

}
