/*
 * Binds one Transaction whose content holds a class into a progress card for a RecyclerView. bind
 * first maps the untyped content onto Classes, then fills the image, the method label, the
 * instructor image stack, the dates, the names and the progress section from that object and from
 * the injected DataManager and Dictionary. A click hands the mapped Classes to the caller's
 * ClickListener. Instances come from the companion factory, which inflates the card layout.
 */
package com.talsazo.hrd.ui.main.content.main.classes.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.classes.Classes
import com.talsazo.hrd.data.model.response.success.transaction.Transaction
import com.talsazo.hrd.databinding.ViewCardClassProgressFullBinding
import com.talsazo.hrd.extension.setBackgroundColorGradientDrawableExt
import com.talsazo.hrd.extension.setImageCenterCrop
import com.talsazo.hrd.helper.ImageStack
import com.talsazo.hrd.util.DateTimeUtils
import com.talsazo.hrd.util.ProgressUtils
import com.talsazo.hrd.util.TransactionUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.json.JSONException
import org.json.JSONObject
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import dictionary.Dictionary
import kotlin.math.roundToInt

class ClassesProgressViewHolder(private val binding: ViewCardClassProgressFullBinding) : RecyclerView.ViewHolder(binding.root), KoinComponent {

    private val dict: Dictionary by inject()
    private val dataManager: DataManager by inject()

    /**
     * Throws NullPointerException when content is null, and JSONException when the serialized
     * content is not a JSON object.
     */
    @Throws(JSONException::class)
    fun bind(mTransaction: Transaction, clickListener: ClickListener) {

        // Round-trips the untyped content through JSON to map it onto Classes
        val classes: Classes = Gson().fromJson(
            JSONObject(Gson().toJson(mTransaction.content!!)).toString(),
            object : TypeToken<Classes>() {}.type
        )

        val date = DateTimeUtils.isoDateTimeFormat(classes.datetime_start)
        DateTimeUtils.isoDateTimeFormat(classes.datetime_end)

        binding.apply {

            imgItem.setImageCenterCrop(classes.image)


            // The label text and its gradient color come from TransactionUtils. They are set only
            // when method_label exists, and the badge is hidden otherwise.
            mTransaction.method_label?.let { methodLabel ->
                TransactionUtils().getTransactionLabel(itemView.context, dataManager, methodLabel).apply {

                    tvType.text = label
                    tvType.setBackgroundColorGradientDrawableExt(color)

                }
            }

            if (mTransaction.method_label == null) {
                tvType.visibility = View.GONE
            } else {
                tvType.visibility = View.VISIBLE
            }

            // The instructor stack is filled only when a list exists. Without one, or when
            // DataManager turns instructors off, the whole stack layout is hidden instead.
            if(classes.instructor_list != null){
                ImageStack.setImageStack(itemView.context, viewImageStack.layoutImageStack,
                    viewImageStack.imgStack1, viewImageStack.imgStack2, viewImageStack.imgStack3,
                    viewImageStack.imgStack4, viewImageStack.layoutImageStack4,viewImageStack.tvAmount,
                    classes.instructor_list!!)
            }

            viewImageStack.tvInstructorAmount.visibility = View.GONE
            if(classes.instructor_list == null || !dataManager.instructorIsEnabled){
                viewImageStack.layoutImageStack.visibility = View.GONE
            }

            DateTimeUtils.setDateStartEnd(classes.datetime_start, date, tvDateStart)

            // The event program's name is used first, then the class name, then an empty string.
            tvName.text = classes.event_program?.name ?: classes.name ?: ""

            tvClass.text = String.format("%s : %s", dict.getDict("event"), classes.name ?: "")

            // A null progress makes the section INVISIBLE rather than GONE, so the card keeps its
            // height.
            mTransaction.progress?.let { progress ->

                layoutProgress.visibility = View.VISIBLE

                // The percent is rounded to the nearest whole number, so 66.6 shows as 67. The
                // status falls back to 0 and the status label is looked up through the dictionary.
                val percent = mTransaction.progress?.percent ?: 0F
                ProgressUtils.setProgressBar(
                    progressBar,
                    dataManager, tvProgress, tvPercent,
                    progress.status ?: 0, percent.roundToInt(),
                    dict.getDict(progress.status_label?:"")
                )

            } ?: run {

                layoutProgress.visibility = View.INVISIBLE

            }
        }

        // The listener receives the Classes mapped above, not the Transaction.
        itemView.setOnClickListener {
            clickListener.onClassesItemClicked(classes)
        }
    }

    interface ClickListener {
        fun onClassesItemClicked(mClasses: Classes)
    }

    companion object {
        fun from(parent: ViewGroup): ClassesProgressViewHolder{
            val layoutInflater = LayoutInflater.from(parent.context)
            // attachToRoot is false because RecyclerView attaches item views itself.
            val binding = ViewCardClassProgressFullBinding.inflate(layoutInflater, parent, false)

            return ClassesProgressViewHolder(binding)
        }
    }
}
