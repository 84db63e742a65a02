/*
 * Adapter for an AdapterView that lists quiz answers with their result share. Each row shows the
 * answer text, a percent label and a progress bar. A correct answer shows the check icon and the
 * success bar; any other answer shows the fail bar. Rows reuse convertView through view binding
 * instead of inflating again.
 */
package com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.viewholder

import kotlin.math.ceil
import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import com.talsazo.hrd.data.model.response.success.flashcard.UgcMainResponse
import com.talsazo.hrd.databinding.VhQuizChoiceBinding
import com.talsazo.hrd.extension.gone
import com.talsazo.hrd.extension.visible

class QuizDetailAdapter(
    val context: Context,
    val mAnswerList: ArrayList<UgcMainResponse.QuizAnswer>
) : BaseAdapter() {

    override fun getCount(): Int {
        return mAnswerList.size
    }

    /**
     * Reading from an ArrayList throws IndexOutOfBoundsException when the position is out of
     * range.
     */
    override fun getItem(position: Int): UgcMainResponse.QuizAnswer? {
        return mAnswerList[position]
    }

    /**
     * The id is the position, so ids change whenever the list order changes.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    @SuppressLint("ViewHolder")
    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val binding: VhQuizChoiceBinding
        // Inflates a new row only when there is no view to reuse; attachToRoot is false because
        // the AdapterView adds the row itself.
        if (convertView == null) {
            binding = VhQuizChoiceBinding.inflate(LayoutInflater.from(parent?.context), parent, false)
        } else {
            binding = VhQuizChoiceBinding.bind(convertView)
        }

        if (mAnswerList[position]?.is_answer == true) {
            binding.btnCheck.visibility = View.VISIBLE
        } else {
            binding.btnCheck.visibility = View.GONE
        }

        binding.tvQuizTitle.text = mAnswerList[position]?.value ?: ""
        // A percent of 42.5 shows "42.5%", and a null percent shows "0%".
        binding.tvPercent.text = String.format("%s%%", mAnswerList[position]?.percent ?: 0)
        // ceil rounds up, so 42.1 gives a progress of 43. Both bars get the same value, but only
        // one is shown.
        binding.progressBarSuccess.progress = ceil(mAnswerList[position]?.percent ?: 0F).toInt()
        binding.progressBarFail.progress = ceil(mAnswerList[position]?.percent ?: 0F).toInt()
        // Exactly one bar is visible on each row, which also resets a reused row that showed the
        // other bar before.
        if(mAnswerList[position]?.is_answer == true) {
            binding.progressBarSuccess.visible()
            binding.progressBarFail.gone()
        } else {
            binding.progressBarSuccess.gone()
            binding.progressBarFail.visible()
        }

        return binding.root
    }


}
