/*
 * Renders one answer option of a quiz form as a recycler row: an editable option text with a check
 * button, or, in the last row, a "+ Add Option" slot. All rows share one `formQuestion` map passed
 * to `bind`, where integer keys are option indexes and key 99 holds the selected answer index as a
 * string. Typing, deleting, adding and selecting write into that map and then hand it to
 * `quizClickListener`, which is left to rebuild the list with the new size.
 */
package com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.viewholder

import android.content.res.ColorStateList
import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.hrd.R
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.databinding.VhQuizFlashcardBinding

/**
 * When `isFull` is true the last row is hidden rather than shown as the add slot.
 */
class QuizViewHolder(
    private val binding:VhQuizFlashcardBinding,
    private val isFull : Boolean
) :RecyclerView.ViewHolder(binding.root){

    var isCheck = ""
    private var textWatcher: TextWatcher? = null
    /**
     * Original drawables and tints are captured at construction so that `bind` can restore them on
     * a recycled row that was previously highlighted as the selected answer.
     */
    private val defaultCheckImage = binding.btnCheck.drawable
    private val defaultCheckBackground = binding.btnCheck.background
    private val defaultQuestionTint = binding.tvQuestion.backgroundTintList
    private val defaultLayoutTint = binding.layoutQuiz.backgroundTintList
    companion object {
        fun from(
            parent: ViewGroup,
            isFull : Boolean
        ): QuizViewHolder {
            val binding =
                VhQuizFlashcardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return QuizViewHolder(binding, isFull)
        }
    }

    /**
     * Binds the row at `position` out of `size` rows, and the last index is reserved for the add
     * slot. Text is set before the new watcher is attached so that programmatic `setText` does not
     * write back into `formQuestion`.
     */
    fun bind(position:Int,mDataManager: DataManager,
             size:Int, formQuestion: HashMap<Int, String>, quizClickListener: quizClickListener) {
        // Detaches the watcher from an earlier bind so a recycled holder does not keep writing
        // edits into the key of its old position.
        textWatcher?.let { binding.tvQuestion.removeTextChangedListener(it) }
        val optionNumber = position+1
        // Only an empty string at key 0 triggers placeholders. For example, position 1 then shows
        // "Option 2".
        if(formQuestion.get(0).toString().isEmpty()){
            binding.tvQuestion.setText("Option $optionNumber")
        }else {
            binding.tvQuestion.setText(formQuestion.get(position).toString())
        }

        if (position == size -1 && isFull){
            binding.layoutQuiz.visibility = View.GONE
        }else{
            binding.layoutQuiz.visibility = View.VISIBLE
            if(position == size -1){
                binding.tvQuestion.visibility =View.GONE
                binding.btnCheck.visibility = View.GONE
                binding.tvAddQuestion.visibility= View.VISIBLE
                binding.layoutQuiz.setBackgroundResource(R.drawable.material_outline)
                binding.tvAddQuestion.text = String.format("%s", "+ Add Option")
            }else{
                binding.tvQuestion.visibility = View.VISIBLE
                binding.btnCheck.visibility = View.VISIBLE
                binding.tvAddQuestion.visibility = View.GONE
                // Sets the text again from the entry whose key equals `position`, if there is one.
                val convertedMap: Map<Int, String> = HashMap<Int, String>()
                formQuestion.entries.filter { it.key == position }.forEach {
                    (convertedMap as HashMap<Int, String>).put(it.key,it.value) }
                convertedMap.forEach{
                    binding.tvQuestion.setText(it.value)
                }
            }

        }

        // key 99 holds the index of the selected answer
        binding.tvQuestion.setOnKeyListener(object : View.OnKeyListener{
            override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
                // Backspace on an empty option removes it, but only for the third option or later
                // (`optionNumber` > 2), so the first two options cannot be deleted this way.
                if(keyCode == KeyEvent.KEYCODE_DEL && event?.action == KeyEvent.ACTION_DOWN){
                    if(binding.tvQuestion.text.isNullOrEmpty()){
                        if(optionNumber >2){
                            // Keeps the selected index pointing at the same option after the
                            // deletion shifts indexes. For example, deleting position 2 moves a
                            // selection of "3" to "2" and a selection of "2" to "1".
                            when(position){
                                2 -> {
                                    if(formQuestion[99].toString() == "2"){
                                        formQuestion.put(99, "1")
                                    }else if(formQuestion[99].toString() == "3"){
                                        formQuestion.put(99, "2")
                                    }
                                }
                                3 -> {
                                    if(formQuestion[99].toString() == "3"){
                                        formQuestion.put(99, "2")
                                    }
                                }
                            }

                            // Deleting the third option moves the fourth option's text down into
                            // key 2 before key 3 is dropped.
                            if(optionNumber == 3){
                                @Suppress("UNCHECKED_CAST")
                                (formQuestion as HashMap<Int, String?>).put(2, formQuestion[3])
                            }
                            formQuestion.remove(3)
                            quizClickListener.onAddQuestion(formQuestion,size-1)
                        }
                    }

                }
                // Returning false leaves the key event unconsumed, so the view's normal delete
                // handling still runs.
                return false
            }
        })

        val watcher = object :TextWatcher{
            override fun afterTextChanged(s: Editable) {

            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Blank input is stored as "" without notifying the listener. Only non-blank text
                // triggers `onTextChange`.
                if(s.isBlank()){
                    formQuestion.put(position, "")
                }else {
                    formQuestion.put(position, s.toString())
                    quizClickListener.onTextChange(formQuestion)
                }

            }

        }
        textWatcher = watcher
        binding.tvQuestion.addTextChangedListener(watcher)

        binding.tvAddQuestion.setOnClickListener(View.OnClickListener {
            // The add slot's index gets a placeholder, and the list is asked to grow to `position`
            // + 2. For example, with `size` 3 and the add slot at index 2, key 2 becomes "Option
            // 3" and `newSize` is 4.
            formQuestion.put(position,"Option $optionNumber")
            quizClickListener.onAddQuestion(formQuestion,position+2)
        })

        // Key 99 is compared as a string with this row's index, and a match highlights the row
        // green.
        if(formQuestion[99].toString() == position.toString()){
            binding.btnCheck.setImageResource(R.drawable.ic_check_white)
            binding.btnCheck.setBackgroundResource(R.drawable.bg_unselect_answer)
            binding.tvQuestion.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#17CC8D")))
            binding.layoutQuiz.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#17CC8D")))

        }else{
            binding.btnCheck.setImageDrawable(defaultCheckImage)
            binding.btnCheck.background = defaultCheckBackground
            binding.tvQuestion.setBackgroundTintList(defaultQuestionTint)
            binding.layoutQuiz.setBackgroundTintList(defaultLayoutTint)
        }

        binding.btnCheck.setOnClickListener(View.OnClickListener {
            // Selecting an option stores its index under key 99, then reports the form, the row
            // count and the chosen index.
            formQuestion.put(99,position.toString())
            quizClickListener.onQuestionSelect(formQuestion,size,position)
        })
    }

    /**
     * Callbacks through which every change to the shared form map is reported to the owner of the
     * list.
     */
    interface quizClickListener{
        fun onAddQuestion(formQuestion: HashMap<Int, String>, newSize:Int)
        fun onTextChange(formQuestion: HashMap<Int, String>)
        fun onQuestionSelect(formQuestion: HashMap<Int, String>, size:Int, answer :Int)
    }

}
