/*
 * Shows one row per learner with a profile image, name, email, an optional code and three expense
 * inputs (room, pocket, clothes). setAdapter must run before the list is shown and
 * setClickListener before the first bind, because getItemCount and bind read lateinit fields that
 * only those calls set. Each bind reports the learner to the field-change listener and shows
 * expense sections according to DataManager flags. It then swaps in fresh text watchers built from
 * the learner and this adapter, and locks inputs per field from the learner's edit flags, or all
 * at once when the row may not be edited.
 */
package com.talsazo.hrd.custom.view.dynamic.enroll.learner.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.hrd.R
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.publicrequest.Learner
import com.talsazo.hrd.databinding.VhQuestionTypeLearnerFieldItemBinding
import com.talsazo.hrd.extension.gone
import com.talsazo.hrd.extension.setImageProfile
import com.talsazo.hrd.extension.visible
import dictionary.Dictionary
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class LearnerFieldAdapter : RecyclerView.Adapter<LearnerFieldAdapter.LearnerFieldItemViewHolder>() {
    /**
     * Holds the caller's list by reference; setDataFormAnswer swaps in a new one.
     */
    private lateinit var mLearnerList: ArrayList<Learner>
    private lateinit var mDefaultCurrency: String
    private lateinit var context: Context
    private lateinit var activity: Activity
    private lateinit var mDataManager: DataManager
    private lateinit var clickListener: ClickListener

    /**
     * Both flags default to true until setAdapter overwrites them.
     */
    private var isEditable = true
    private var isEditor = true

    /**
     * Throws UninitializedPropertyAccessException if setAdapter has not been called yet.
     */
    override fun getItemCount() = mLearnerList.size

    override fun onBindViewHolder(holder: LearnerFieldItemViewHolder, position: Int) {
        val mLearner = mLearnerList[position]
        holder.bind(mLearner, mDefaultCurrency)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LearnerFieldItemViewHolder {
        val binding = VhQuestionTypeLearnerFieldItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return LearnerFieldItemViewHolder(binding)
    }

    /**
     * The context must be an Activity, or the cast below throws ClassCastException.
     */
    fun setAdapter(context: Context, mDataManager: DataManager, mLearnerList: ArrayList<Learner>, isEditable: Boolean, isEditor: Boolean, mDefaultCurrency: String) {
        this.context = context
        this.activity = context as Activity
        this.mDataManager = mDataManager
        this.mLearnerList = mLearnerList
        this.isEditable = isEditable
        this.isEditor = isEditor
        this.mDefaultCurrency = mDefaultCurrency
    }

    /**
     * Must be called before any row binds, since bind calls learnerItemFieldChange directly and
     * the button handlers use clickListener.
     */
    fun setClickListener(clickListener: ClickListener, learnerItemFieldChange: LearnerItemFieldChangeListener) {
        this.clickListener = clickListener
        this.learnerItemFieldChange = learnerItemFieldChange
    }

    /**
     * Replaces the whole list and redraws every row, with no per-item diff.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setDataFormAnswer(mLearnerList: ArrayList<Learner>) {
        this.mLearnerList = mLearnerList
        notifyDataSetChanged()
    }

    /**
     * Declared inner so bind can read the adapter's flags, DataManager and listeners.
     * KoinComponent lets the dictionary be injected per holder.
     */
    inner class LearnerFieldItemViewHolder(val binding: VhQuestionTypeLearnerFieldItemBinding) : RecyclerView.ViewHolder(binding.root),
        KoinComponent {
        private val dict: Dictionary by inject()
        /**
         * The last attached watchers are kept so that a recycled holder can detach the previous
         * learner's watchers before reuse.
         */
        private var roomWatcher: TextWatcher? = null
        private var pocketWatcher: TextWatcher? = null
        private var clothesWatcher: TextWatcher? = null

        fun bind(mLearner: Learner, mDefaultCurrency: String) {
            binding.imgProfile.setImageProfile(mLearner.image)
            binding.tvRoomTitle.text = dict.getDict("room_expense")
            binding.tvPocketTitle.text = dict.getDict("pocket_expense")
            binding.tvClothesTitle.text = dict.getDict("clothes_expense")
            binding.tvCurrencyRoom.text = mDefaultCurrency
            binding.tvCurrencyClothes.text = mDefaultCurrency
            binding.tvCurrencyPocket.text = mDefaultCurrency

            binding.tvRoomTitlePerday.text = String.format("(%s)", dict.getDict("per_day"))
            binding.tvPocketTitlePerday.text = String.format("(%s)", dict.getDict("per_day"))

            binding.tvName.text = String.format("%s %s", mLearner.first_name, mLearner.last_name)
            binding.tvEmail.text = mLearner.email ?: ""
            // A null code hides the ID line; otherwise it shows as "<id label> : <code>".
            if (mLearner.code == null) {
                binding.tvId.gone()
            } else {
                binding.tvId.visible()
                binding.tvId.text = String.format("%s : %s", dict.getDict("id"), mLearner.code)
            }

            // Fires on every bind, so scrolling a row back into view reports the same learner
            // again.
            learnerItemFieldChange.onLearnerItemFieldChanged(mLearner)
            // Sections are only made visible here and are never hidden, so their starting
            // visibility comes from the layout.
            if (mDataManager.requestFormLearnerAccommodationFeeIsEnable) {
                binding.viewLine.visible()
                binding.layoutMoreInput.visible()
                binding.layoutAccomodation.visible()
            }
            if (mDataManager.requestFormLearnerAllowanceFeeEnable) {
                binding.viewLine.visible()
                binding.layoutMoreInput.visible()
                binding.layoutAllowance.visible()
            }
            if (mDataManager.requestFormLearnerApparelFeeEnable) {
                binding.viewLine.visible()
                binding.layoutMoreInput.visible()
                binding.layoutApparel.visible()
            }

            // Watchers are detached before the fields are cleared, so the clearing below cannot
            // reach the previous learner's watchers.
            roomWatcher?.let { binding.edtRoom.removeTextChangedListener(it) }
            pocketWatcher?.let { binding.edtPocket.removeTextChangedListener(it) }
            clothesWatcher?.let { binding.edtClothes.removeTextChangedListener(it) }
            // Clearing keeps a recycled row from showing the previous learner's amounts when this
            // learner's amounts are null.
            binding.edtRoom.setText("")
            binding.edtPocket.setText("")
            binding.edtClothes.setText("")
            // The new watchers are attached before the stored amounts are filled in, so the
            // setText calls below also pass through them.
            roomWatcher = RoomExpenseTextWatcher(mLearner, this@LearnerFieldAdapter).also { binding.edtRoom.addTextChangedListener(it) }
            pocketWatcher = PocketExpenseTextWatcher(mLearner, this@LearnerFieldAdapter).also { binding.edtPocket.addTextChangedListener(it) }
            clothesWatcher = ClothesExpenseTextWatcher(mLearner, this@LearnerFieldAdapter).also { binding.edtClothes.addTextChangedListener(it) }

            // A null amount leaves the field empty; otherwise the value is shown after toInt().
            mLearner.room_expense?.toInt()?.run {
                binding.edtRoom.setText(this.toString())
            }
            mLearner.clothes_expense?.toInt()?.run {
                binding.edtClothes.setText(this.toString())
            }
            mLearner.pocket_expense?.toInt()?.run {
                binding.edtPocket.setText(this.toString())
            }

            // A null edit flag counts as not editable.
            setViewDisabledItem(TYPE_ROOM, mLearner.is_edit_room_expense ?: false)
            setViewDisabledItem(TYPE_POCKET, mLearner.is_edit_pocket_expense ?: false)
            setViewDisabledItem(TYPE_CLOTHES, mLearner.is_edit_clothes_expense ?: false)

            // This reduces to !isEditor || !isEditable. It runs after the per-field step, so it
            // overrides any field enabled there and also hides the delete button.
            if ((!isEditor)||(isEditor&&(!isEditable))){
                setViewDisabled()
            }

            binding.btnDelete.setOnClickListener {
                clickListener.onDeleteItemClicked(mLearner)
            }

            binding.btnDescription.setOnClickListener {
                clickListener.onOpenLearnerDialog(mLearner)
            }

        }

        /**
         * Disables the fields but never re-enables them; the per-field step on the next bind is
         * what turns them back on.
         */
        private fun setViewDisabled() {
            binding.btnDelete.gone()
            binding.edtRoom.isEnabled = false
            binding.edtClothes.isEnabled = false
            binding.edtPocket.isEnabled = false
        }

        /**
         * The text stays black in both branches; only the enabled state and the rounded background
         * differ. A type other than the three constants changes nothing.
         */
        private fun setViewDisabledItem(type: Int, isCanEdit: Boolean) {
            if (type == TYPE_ROOM) {
                if (isCanEdit) {
                    binding.edtRoom.isEnabled = true
                    binding.edtRoom.setTextColorExt(R.color.black)
                    binding.layoutRoom.background = context.getDrawable(R.drawable.shape_white_rounded)
                } else {
                    binding.edtRoom.isEnabled = false
                    binding.edtRoom.setTextColorExt(R.color.black)
                    binding.layoutRoom.background = null
                }
            } else if (type == TYPE_POCKET) {
                if (isCanEdit) {
                    binding.edtPocket.isEnabled = true
                    binding.edtPocket.setTextColorExt(R.color.black)
                    binding.layoutPocket.background = context.getDrawable(R.drawable.shape_white_rounded)
                } else {
                    binding.edtPocket.isEnabled = false
                    binding.edtPocket.setTextColorExt(R.color.black)
                    binding.layoutPocket.background = null
                }
            } else if (type == TYPE_CLOTHES) {
                if (isCanEdit) {
                    binding.edtClothes.isEnabled = true
                    binding.edtClothes.setTextColorExt(R.color.black)
                    binding.layoutClothes.background = context.getDrawable(R.drawable.shape_white_rounded)
                } else {
                    binding.edtClothes.isEnabled = false
                    binding.edtClothes.setTextColorExt(R.color.black)
                    binding.layoutClothes.background = null
                }
            }
        }


    }


    /**
     * Called from each bind with the learner being shown.
     */
    interface LearnerItemFieldChangeListener {
        fun onLearnerItemFieldChanged(mLearner: Learner)
    }

    /**
     * Row actions: delete the learner or open its detail dialog.
     */
    interface ClickListener {
        fun onDeleteItemClicked(mLearner: Learner)
        fun onOpenLearnerDialog(mLearner: Learner)
    }

    /**
     * Set only through setClickListener.
     */
    internal lateinit var learnerItemFieldChange: LearnerItemFieldChangeListener

    companion object {
        /**
         * Selects which expense field setViewDisabledItem changes.
         */
        const val TYPE_ROOM : Int = 0
        const val TYPE_POCKET : Int = 1
        const val TYPE_CLOTHES : Int = 2
    }
}
