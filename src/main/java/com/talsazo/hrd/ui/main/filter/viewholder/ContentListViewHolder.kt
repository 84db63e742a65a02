/*
 * Shows one selectable filter option in a RecyclerView list: a checkbox, a label with an optional
 * count, an icon and, when the option has a learning_content_list, a nested list of child
 * checkboxes. bind stores the option, the shared filter map and the type codes, then calls
 * setView, which restores checked states from the filter map and sets up listeners. Checkbox
 * changes call setListener or the child listeners, which report a filter key, a value and the
 * checked state to the ClickListener. The parent and child checkboxes keep each other in step
 * through the local listCheck list and the isChildUncheckCheck flag.
 */
package com.talsazo.hrd.ui.main.filter.viewholder

import dictionary.Dictionary
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.config.ConfigStore
import com.talsazo.core.model.BaseContentType
import com.talsazo.core.utils.extension.setButtonTintListExt
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.hrd.R
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.databinding.VhRadioContentBinding
import com.talsazo.hrd.databinding.VhRadioContentChildBinding
import com.talsazo.hrd.extension.setImageDrawableExt
import com.talsazo.hrd.ui.main.filter.NewFilterActivity
import app.content.ColorShade
import com.talsazo.hrd.util.ColorsUtils
import com.talsazo.hrd.util.ContentUtils
import com.talsazo.hrd.util.MaterialUtils
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * ViewHolder for one filter option; it also implements KoinComponent so its dependencies can be
 * injected by property instead of through the constructor.
 */
class ContentListViewHolder(private val binding: VhRadioContentBinding, private val clickListener: ContentListViewHolder.ClickListener) : RecyclerView.ViewHolder(binding.root),
    KoinComponent {

    /**
     * Lazily injected by Koin; supplies the primary and disabled colours used for tinting.
     */
    private val pref by  inject<ConfigStore>()
    private val dict by  inject<Dictionary>()
    private val dataManager by inject<DataManager>()

    /**
     * The option being shown; it stays null until bind runs.
     */
    private var mFilterContentType: BaseContentType? = null
    /**
     * Selected filter values keyed by filter category; setView casts these values to ArrayList, or
     * to String for is_coniclex.
     */
    private var filterData = HashMap<String, Any?>()

    /**
     * Mirrors the parent checkbox and is the isAdd flag that setListener sends.
     */
    private var isCheck: Boolean = false
    private var type: Int = 0
    private var activityType: Int = 0
    /**
     * Set when a child is unchecked, so the parent's listener unchecks the parent without
     * unchecking the other children; the parent listener clears it again.
     */
    private var isChildUncheckCheck: Boolean = false

    companion object {
        /**
         * Inflates with the parent for layout params but does not attach, leaving attachment to
         * RecyclerView.
         */
        fun from(parent: ViewGroup, clickListener: ContentListViewHolder.ClickListener): ContentListViewHolder {
            val layoutInflater = LayoutInflater.from(parent.context)
            val binding = VhRadioContentBinding.inflate(layoutInflater, parent, false)
            return ContentListViewHolder(
                binding,
                clickListener
            )
        }
    }


    /**
     * Must run before setListener, because setListener reads the stored option and, for types 0
     * and 1, dereferences it with !!.
     */
    fun bind(mFilterContentType: BaseContentType?, filterData: HashMap<String, Any?>, type: Int, activityType: Int) {
        this.mFilterContentType = mFilterContentType
        this.filterData = filterData
        this.type = type
        this.activityType = activityType

        setView()
    }

    /**
     * Reports the parent checkbox's current state under a key chosen by type: 0/1 content-type, 2
     * learning_type, 3 category-content-type, 4 is_coniclex; other types report nothing.
     */
    fun setListener() {
        // The two approval-style screens identify options by id; other screens use external_code,
        // or code when external_code is empty, e.g. external_code "" and code "abc" gives "abc".
        val code = if (activityType == NewFilterActivity.TYPE_WAITING_FOR_APPROVAL || activityType == NewFilterActivity.TYPE_REQUEST_MATERIAL){
            (mFilterContentType?.id ?: "").toString()
        } else {
            val code = if ((mFilterContentType?.external_code ?: "").isEmpty()) (mFilterContentType?.code
                ?: "") else (mFilterContentType?.external_code ?: "")
            code
        }

        when (type) {
            0, 1 -> {
                // A video option also reports its numeric type under "type" before the
                // content-type call.
                if (mFilterContentType!!.code == "video.video") {
                    clickListener.onContentVideoTypeClick(
                        "type",
                        mFilterContentType?.type ?: 1,
                        isCheck
                    )
                }
                clickListener.onContentClick("content-type", code, isCheck)
            }
            2 -> {
                val code = mFilterContentType?.name ?: ""
                clickListener.onContentClick("learning_type", code, isCheck)
            }
            3 -> {
                // Here a null external_code yields "" rather than falling back to code; only an
                // empty one falls back.
                val code = mFilterContentType?.external_code?.let {
                    if (it.isEmpty()) mFilterContentType?.code else it
                } ?: ""
                clickListener.onContentClick("category-content-type", code, isCheck)
            }
            4 -> {
                val code = mFilterContentType?.name ?: ""
                clickListener.onContentClick("is_coniclex", code, isCheck)
            }
            else -> {}
        }
    }

    fun setView() {
        // Collects the child checkboxes built below; the parent and child listeners capture this
        // list, so it is rebuilt on every setView.
        val listCheck: ArrayList<CheckBox> = arrayListOf()
        val checkBox = binding.checkBox
        // Removes the old listener before resetting the state so that restoring a recycled view
        // does not report spurious changes.
        checkBox.setOnCheckedChangeListener(null)
        checkBox.isChecked = false
        isCheck = false

        //check is Checked from global filter
        val code = if (activityType == NewFilterActivity.TYPE_WAITING_FOR_APPROVAL || activityType == NewFilterActivity.TYPE_REQUEST_MATERIAL){
            mFilterContentType?.id.toString()
        } else {
            if ((mFilterContentType?.external_code ?: "").isEmpty()) (mFilterContentType?.code
                ?: "") else (mFilterContentType?.external_code ?: "")
        }

        // Types 0, 1 and 4 all look up the content-type key here; type 4 is handled separately
        // below.
        val filterCategory = when (type) {
            2 -> "learning_type"
            3 -> "category-content-type"
            else -> "content-type"
        }
        val nameContent = when (type) {
            2 -> {
                mFilterContentType?.name ?: ""
            }
            else -> {
                code
            }
        }

        // A match needs the key to be filterCategory and its list to contain nameContent, which is
        // the name for type 2 and the code otherwise.
        filterData.asSequence()
            .filter { it.key == filterCategory && (it.value as ArrayList<Any>).contains(nameContent) }.forEach {
                // A type 1 video option also needs its numeric type, default 0, in
                // filterData["type"], so two video options with the same code are told apart.
                if (type == 1 && mFilterContentType?.code == "video.video") {
                    if (filterData["type"]?.let {
                            (it as ArrayList<Any>).contains(
                                mFilterContentType?.type ?: 0
                            )
                        } == true) {
                        checkBox.isChecked = true
                        isCheck = true
                    }
                } else if (type == 0) {
                    if (filterData["content-type"]?.let { (it as ArrayList<Any>).contains(code) } == true) {
                        checkBox.isChecked = true
                        isCheck = true
                    }
                } else {
                    checkBox.isChecked = true
                    isCheck = true
                }
            }

        //internal / external source filter
        if (type == 4) {
            if (filterData["is_coniclex"] != null) {
                // is_coniclex holds the string "true" or "false", and only the option named
                // accordingly is checked.
                val externalSourceFlag = filterData["is_coniclex"] as String
                if (externalSourceFlag == "false" && mFilterContentType?.name == "internal") {
                    checkBox.isChecked = true
                    isCheck = true
                    checkBox.setButtonTintListExt(
                        ColorsUtils.getColorConfigHexString(
                            pref.globalColorPrimary,
                            ColorShade.SHADE_500
                        )
                    )
                } else if (externalSourceFlag == "true" && mFilterContentType?.name == "external") {
                    checkBox.isChecked = true
                    isCheck = true
                    checkBox.setButtonTintListExt(
                        ColorsUtils.getColorConfigHexString(
                            pref.globalColorPrimary,
                            ColorShade.SHADE_500
                        )
                    )
                }
            }
        }

        //set name content
        val textName = when (type) {
            // For types 0 and 1 the label comes from the dictionary; learning-path codes share the
            // "pathway" key, and for video the name is preferred over the code.
            0, 1 -> {
                val code = mFilterContentType?.code
                if (mFilterContentType?.code == "video.video") {
                    dict.getDict(mFilterContentType?.name ?: mFilterContentType?.code ?: "")
                } else if (code == "internal.learning_path.*" || code == "learning_path.learningpath" || code == "external.learning_path.*") {
                    dict.getDict("pathway")
                } else {
                    dict.getDict(code ?: "")
                }
            }

            else -> {
                mFilterContentType?.code ?: ""
            }
        }

        //online and schedule use their own labels
        var labelKey = textName
        // The result is used as a second dictionary key below, except that the names online and
        // schedule use fixed keys instead.
        if (mFilterContentType?.name == "online") {
            labelKey = "duration_pathway"
        } else if (mFilterContentType?.name == "schedule") {
            labelKey = "schedule_pathway"
        }

        // A null count shows only the label; otherwise a count of 3 gives "Label (3)".
        if (mFilterContentType?.count == null) {
            binding.tvName.text = String.format("%s", dict.getDict(labelKey))
        } else {
            //learning content codes use the menu label
            val nameDict = if (labelKey == "learning_content.learningcontent" || labelKey == "internal.learningcontent") dict.getDict("menu_learning_content") else dict.getDict(labelKey)
            binding.tvName.text = String.format(
                "%s (%s)",
                nameDict,
                mFilterContentType?.count ?: 0
            )
        }

        //set icon image
        when (type) {
            // Types 0 and 1 use the material icon, which also depends on the numeric type; type 4
            // hides the icon.
            0, 1 -> binding.imgContent.setImageDrawableExt(
                MaterialUtils.getMaterialImageIcon(
                    mFilterContentType?.code ?: "",
                    mFilterContentType?.type ?: 1
                )
            )
            4 -> binding.imgContent.visibility = View.GONE
            else -> binding.imgContent.setImageDrawableExt(
                ContentUtils.getContentIcon(
                    mFilterContentType?.code ?: ""
                )
            )
        }

        // A count of 0 greys out the row and leaves the checkbox unclickable with no listener, so
        // the option cannot be changed.
        if (mFilterContentType?.count == 0) {
            binding.tvName.setTextColorExt(pref.getButtonDisableColor)
            binding.imgContent.setColorFilter(Color.parseColor(pref.getButtonDisableColor))
            checkBox.setButtonTintListExt(2131099896)
            checkBox.isClickable = false
        } else {
            checkBox.isClickable = true
            checkBox.buttonTintList = generateColorStateList()
            // Attached only after the checked state has been restored above.
            checkBox.setOnCheckedChangeListener { _, isChecked ->
                if (!isChildUncheckCheck) {
                    // Normally a parent toggle is copied to every child, and each child's listener
                    // then reports its own id; after a child uncheck only a new check is copied.
                    listCheck.forEach { it.isChecked = isChecked }
                } else {
                    if (isChecked) {
                        listCheck.forEach { it.isChecked = true }
                    }
                }
                isChildUncheckCheck = false
                isCheck = isChecked
                setListener()
            }

            // A tap anywhere on the row toggles the checkbox, which runs the listener above.
            itemView.setOnClickListener { checkBox.isChecked = !checkBox.isChecked }

            //show child items when the content type has a learning content list
            if (!mFilterContentType?.learning_content_list.isNullOrEmpty()) {
                binding.layoutChildInfinity.visibility = View.VISIBLE
                // Clears children left from a previous binding of this recycled holder.
                binding.layoutChildInfinity.removeAllViews()
                val data  = mFilterContentType?.learning_content_list!!
                for (item in data) {
                    val child = VhRadioContentChildBinding.inflate(LayoutInflater.from(itemView.context))

                    //check the child checkbox when its id is saved under content-type
                    filterData.asSequence()
                        .filter { it.key == "content-type" && (it.value as ArrayList<Any>).contains(item.id) }
                        .forEach {
                            if (type == 1 && item.code == "video.video") {
                                if (filterData["type"]?.let { (it as ArrayList<*>).contains(item.type ?: 0) } == true) {
                                    // Set before the child's listener is attached, so a restored
                                    // state is not reported back.
                                    child.checkBoxChild.isChecked = true
                                }
                            } else {
                                child.checkBoxChild.isChecked = true
                            }
                        }

                    child.imgContentChild.setImageDrawableExt( MaterialUtils.getMaterialImageIcon(
                        item.code ?: "",
                        item.type ?: 1
                    ))
                    child.tvNameChild.text = String.format(
                        "%s ",
                        dict.getDict(ContentUtils.getContentTypeName(dataManager, item.code ?: "")),
                    )
                    child.checkBoxChild.isClickable = true
                    child.checkBoxChild.buttonTintList = generateColorStateList()
                    child.checkBoxChild.setOnCheckedChangeListener { _, isChecked ->
                        if (item.code == "video.video") {
                            clickListener.onContentVideoTypeClick(
                                "type",
                                item.type ?: 1,
                                isChecked
                            )
                        }
                        // Each child reports its id under content-type, and video children also
                        // report their numeric type.
                        clickListener.onContentClick("content-type", item.id, isChecked)

                        if (isChecked) {
                            //parent is checked only when all children are checked
                            checkBox.isChecked = listCheck.all { it.isChecked }
                        } else {
                            isChildUncheckCheck = true
                            checkBox.isChecked = false
                        }
                    }

                    child.root.setOnClickListener {
                        child.checkBoxChild.isChecked = !child.checkBoxChild.isChecked
                    }

                    // Added in display order; the parent listener and the all() check above go
                    // through this list.
                    listCheck.add(child.checkBoxChild)
                    binding.layoutChildInfinity.addView(child.root)
                }
            } else {
                binding.layoutChildInfinity.visibility = View.GONE
            }
        }
    }

    /**
     * Checked uses the configured primary colour and unchecked uses colorGrey; the negative
     * attribute means "not checked".
     */
    private fun generateColorStateList(): ColorStateList {
        return ColorStateList(
            arrayOf(
                intArrayOf(android.R.attr.state_checked),
                intArrayOf(-android.R.attr.state_checked)
            ), intArrayOf(
                Color.parseColor(pref.globalColorPrimary),
                ContextCompat.getColor(itemView.context, R.color.colorGrey)
            )
        )
    }

    /**
     * key is the filter category, value is the code, id, name or numeric type, and isAdd is
     * whether it is now selected.
     */
    interface ClickListener {
        fun onContentClick(key: String, value: Any, isAdd: Boolean)
        fun onContentVideoTypeClick(key: String, value: Any, isAdd: Boolean)
    }
}
