/*
 * Binds one fill-in-the-answer exam question in a RecyclerView. bind stores the question, lets
 * ExamUtils draw the question text and material, builds one row per choice description, attaches a
 * fresh text watcher, then restores the saved answer. That order matters: setListener clears the
 * field before the watcher is attached, and setAnswer fills it afterwards. Answers flow out
 * through updateAnswerListener keyed by the question id string. formAnswer holds answers already
 * given and takes precedence over the question's own stored answer.
 */
package com.talsazo.hrd.custom.view.dynamic.exam.testing.fillinanswer

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.core.view.TextViewCustom
import com.talsazo.hrd.R
import com.talsazo.hrd.base.BaseQuestionListener
import com.talsazo.hrd.base.BaseUpdateAnswerListener
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.exam.Section
import com.talsazo.hrd.databinding.VhExamTestingFillInAnswerBinding
import com.talsazo.hrd.extension.setImageFitCenter
import com.talsazo.hrd.ui.main.photodisplay.PhotoDisplayActivity
import com.talsazo.hrd.util.ExamUtils
import com.talsazo.hrd.util.InputMethodUtils
import com.talsazo.hrd.util.MarginUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.json.JSONArray

class FillInAnswerViewHolder(
    val context: Context,
    val binding: VhExamTestingFillInAnswerBinding,
    val mDataManager: DataManager,
    val formAnswer: HashMap<String,Any>,
    val updateAnswerListener: BaseUpdateAnswerListener,
    val questionListener: BaseQuestionListener
) : RecyclerView.ViewHolder(binding.root){
    lateinit var mQuestion: Section.Question
    /**
     * Kept so a rebind can detach the previous watcher; without it, a recycled holder would gain
     * another watcher on each bind, and each keystroke would report once per watcher.
     */
    private var answerWatcher: TextWatcher? = null
    /**
     * The cast runs at construction, so a non-Activity context throws ClassCastException there.
     */
    private var activity: Activity = context as Activity

    companion object{
        fun from(
            parent: ViewGroup,
            mDataManager: DataManager,
            formAnswer: HashMap<String, Any>,
            updateAnswerListener: BaseUpdateAnswerListener,
            questionListener: BaseQuestionListener,
        ): FillInAnswerViewHolder {
            return FillInAnswerViewHolder(
                parent.context,
                VhExamTestingFillInAnswerBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ),
                mDataManager,
                formAnswer,
                updateAnswerListener,
                questionListener
            )
        }
    }

    private fun setChoiceDescription(){
        // A null choice_list yields no rows. Otherwise it is serialized with Gson, passed through
        // JSONArray, which throws unless the result is a JSON array, and parsed back as a list of
        // Choice.
        val arrayList: List<Section.Question.Choice> = if (mQuestion.choice_list == null) {
            emptyList()
        } else {
            val arrayListType = object : TypeToken<ArrayList<Section.Question.Choice>>() {}.type
            val json = mQuestion.choice_list ?: "[]"
            Gson().fromJson<ArrayList<Section.Question.Choice>>(
                JSONArray(Gson().toJson(json)).toString(),
                arrayListType
            )
        }
        // Clears rows left from the question this holder showed before it was recycled.
        binding.layoutQuestionList.removeAllViews()
        for(data in arrayList){
            val inflate = LayoutInflater.from(context)
            val layout = inflate.inflate(R.layout.vh_exam_testing_description, null)

            val desc = data.desc
            // Falls back from the choice's own type to the material's content type code, then to
            // "text".
            val type = data.type ?: data.material?.content_type?.code ?: "text"

            val tvDesc = layout.findViewById<TextViewCustom>(R.id.tv_desc_exam)
            val ivDesc = layout.findViewById<ImageView>(R.id.iv_desc_exam)

            val icImage = layout.findViewById<ImageView>(R.id.ic_image)
            // Color.parseColor throws IllegalArgumentException if the primary color string cannot
            // be parsed.
            icImage.setColorFilter(
                Color.parseColor(mDataManager.getPrimaryColor()),
                PorterDuff.Mode.SRC_IN
            )
            val tvDescImage = layout.findViewById<TextViewCustom>(R.id.tv_desc_image)
            tvDescImage.setTextColorExt(mDataManager.getPrimaryColor())
            tvDescImage.text = data.material?.name
            // An empty description leaves the text view at the visibility set in the row layout.
            if(desc.isNotEmpty()){
                tvDesc.visibility = View.VISIBLE
                tvDesc.text = desc
            }

            // Only "material.image" shows the image. Any other type, including the "text"
            // fallback, shows none.
            if(type == "material.image"){
                ivDesc.visibility = View.VISIBLE
                val url = data.material?.url
                ivDesc.setImageFitCenter(url)

                ivDesc.setOnClickListener {
                    // url is read when the row is built, so a choice without material or URL
                    // throws on tap rather than on bind.
                    PhotoDisplayActivity.startActivity(activity, url!!)
                }
                // When text and image are both shown, the image is fixed to _170sdp by _80sdp,
                // with margins 0, 8, 0, 0 passed to MarginUtils.
                if(desc.isNotEmpty()){
                    val paramsDescImage = LinearLayout.LayoutParams(
                        context.resources.getDimension(R.dimen._170sdp).toInt(),
                        context.resources.getDimension(R.dimen._80sdp).toInt()
                    )
                    MarginUtils.setViewMargins(
                        context,
                        paramsDescImage,
                        0,
                        8,
                        0,
                        0,
                        ivDesc,
                    )
                }
            }

            // Each row spans the full width, and the trailing 16 in the margins spaces it from the
            // next row.
            val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            MarginUtils.setViewMargins(
                context,
                params,
                0,
                0,
                0,
                16,
                layout
            )
            binding.layoutQuestionList.addView(layout)
        }
    }

    fun bind(mQuestion: Section.Question) {
        this.mQuestion = mQuestion
        // ExamUtils draws the question first, then the description rows, the watcher and the
        // answer follow, in the order the overview requires.
        ExamUtils(context, mDataManager).setExamQuestion(binding.tvQuestion, binding.layoutQuestionMaterial, binding.layoutRegraded, mQuestion, questionListener)
        setChoiceDescription()
        setListener()
        setAnswer()
    }

    /**
     * Because the watcher is already attached, each setText here also runs afterTextChanged, which
     * sets is_change and reports the text.
     */
    fun setAnswer(){
        binding.edtAnswer.hint = String.format("%s...", mDataManager.getDict("your_answer"))
        binding.tvAnswerTitle.text = mDataManager.getDict("answer")
        // The stored answer is used only while is_change is false. A non-empty value is shown and
        // reported.
        if(!mQuestion.is_change){
            mQuestion.answer?.toString()?.let{
                if(it.isNotEmpty() ){
                    binding.edtAnswer.setText(it)
                    updateAnswerListener.onUpdateAnswer(mQuestion.id.toString(),  it)
                }
            }
        }

        // A formAnswer entry for this id overrides the stored answer. For example, a stored "12"
        // and an entry "15" leave "15" in the field. Map keys are unique, so at most one entry
        // matches.
        formAnswer.filterKeys {
            it == mQuestion.id.toString()
        }.map {
            binding.edtAnswer.setText(it.value.toString())
        }
    }

    fun setListener(){
        answerWatcher?.let { binding.edtAnswer.removeTextChangedListener(it) }
        // Cleared while no watcher is attached, so the reset is not reported as an empty answer.
        binding.edtAnswer.setText("")
        binding.edtAnswer.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int){
                // do nothing
            }

            override fun onTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int){
                // do nothing
            }

            override fun afterTextChanged(editable: Editable) {
                // Any edit marks the question changed, so a later bind skips the stored answer.
                mQuestion.is_change = true
                // Both branches report the current text; an emptied field reports "".
                if(editable.toString().isEmpty()){
                    updateAnswerListener.onUpdateAnswer(mQuestion.id.toString(),  "")
                }else{
                    updateAnswerListener.onUpdateAnswer(mQuestion.id.toString(),  editable.toString())
                }
            }
        }.also { answerWatcher = it })

        // Tapping anywhere in the answer area focuses the field and opens the soft keyboard.
        binding.layoutAnswer.setOnClickListener {
            binding.edtAnswer.requestFocus()
            InputMethodUtils.showSoftKeyboard(context)
        }
    }
}
