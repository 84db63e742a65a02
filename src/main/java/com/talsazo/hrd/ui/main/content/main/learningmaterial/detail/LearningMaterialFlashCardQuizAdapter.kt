/*
 * Feeds quiz rows to a RecyclerView through QuizViewHolder, deriving both the row count and the
 * layout variant from one size value. setAdapter must run before the list binds, because the data
 * manager and click listener are late-initialized and every bind passes them, the size and the
 * shared answer map to the holder.
 */
package com.talsazo.hrd.ui.main.content.main.learningmaterial.detail

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.viewholder.QuizViewHolder
import logging2.Logger

class LearningMaterialFlashCardQuizAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private lateinit var mDataManager : DataManager
    lateinit var context: Context
    lateinit var activity: Activity
    private lateinit var quizClickListener: QuizViewHolder.quizClickListener
    var size = 3
    private var formAnswer : HashMap<Int, String> = HashMap()


    /**
     * Every position gets the same type: a size of 5 or more yields VH_ADD, anything lower yields
     * VH_ITEM.
     */
    override fun getItemViewType(position: Int): Int {
        return if (size >= 5){
            VH_ADD
        }else{
            VH_ITEM
        }
    }

    /**
     * Caps rows at 5, so size 7 shows 5 rows that are all typed VH_ADD, while size 3 shows 3
     * VH_ITEM rows.
     */
    override fun getItemCount(): Int {
        return if (size > 5){
            5
        } else{
            size
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        if (holder is QuizViewHolder) {
            holder.bind(i,mDataManager,size,formAnswer,quizClickListener)
        }
    }

    /**
     * VH_ITEM builds a holder with the flag false, and any other type, which here means VH_ADD,
     * builds one with true.
     */
    override fun onCreateViewHolder(parent: ViewGroup, i: Int): RecyclerView.ViewHolder {
        return if (i == VH_ITEM) {
            QuizViewHolder.from(parent,false)
        }
        else{
            QuizViewHolder.from(parent,true)
        }
    }

    fun setAdapter(context : Context,mDataManager : DataManager, numberOfQuiz : Int ,
                   formAnswer : HashMap<Int,String>,quizClickListener: QuizViewHolder.quizClickListener) {
        this.context = context
        // Throws ClassCastException if the context is not an Activity.
        activity = this.context as Activity
        this.mDataManager = mDataManager
        this.size = numberOfQuiz
        this.formAnswer = formAnswer
        this.quizClickListener = quizClickListener
        Logger.instance.d("QuizSize"+numberOfQuiz)
    }

    /**
     * Unlike setAdapter, this leaves size and the answer map as they already are, so the default
     * of 3 rows holds unless an earlier call changed it.
     */
    fun setUserAdapter(context : Context,mDataManager : DataManager, quizClickListener: QuizViewHolder.quizClickListener) {
        this.context = context
        activity = this.context as Activity
        this.mDataManager = mDataManager
        this.size = size
        this.formAnswer = formAnswer
        this.quizClickListener = quizClickListener
    }



    companion object{
        val VH_TOTAL = 0
        val VH_ITEM = 1
        val VH_PROG = 2
        val VH_ADD = 3
    }



}
