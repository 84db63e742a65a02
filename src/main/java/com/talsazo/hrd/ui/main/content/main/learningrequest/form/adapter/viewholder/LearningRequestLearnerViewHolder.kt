/*
 * Shows the learner question of a learning request form: the chosen learner profiles, an add
 * button that works only below maxSelect, and per-learner fee fields. The outer holder keeps the
 * answer in currentItem.answer, normalizes it into OmProfile objects, copies each with a count and
 * a position, and submits those copies to a nested list adapter. Each row keeps its own OmProfile
 * copy and replaces it as the user types. On Done or focus loss it writes the three expense values
 * back into the outer answer through updateAnswer. Adding goes through the form listener, and so
 * does deleting, which also gets a callback that filters the answer by id and redraws.
 */
package com.talsazo.hrd.ui.main.content.main.learningrequest.form.adapter.viewholder

import app.config.ConfigStore
import app.config.SemanticColor
import dictionary.Dictionary
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.commo.model.ui.OmProfile
import com.talsazo.core.base.BaseListAdapter
import com.talsazo.core.utils.extension.setOnClickWithDebounce
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.hrd.R
import com.talsazo.hrd.data.model.ui.learningrequest.LearningRequestQuestionModel
import com.talsazo.hrd.databinding.VhLearningRequestLearnerBinding
import com.talsazo.hrd.databinding.VhLearningRequestLearnerItemBinding
import com.talsazo.hrd.extension.setBackgroundTintListExt
import com.talsazo.hrd.extension.setColorStrokeGradientDrawableExt
import com.talsazo.hrd.extension.setImageProfile
import com.talsazo.hrd.extension.setTextWatcherOnTextChanged
import com.talsazo.hrd.extension.visible
import com.talsazo.hrd.ui.main.content.main.learningrequest.form.LearningRequestFormListener
import com.talsazo.hrd.ui.main.content.main.learningrequest.form.adapter.LearningRequestFormAdapter
import app.content.ColorShade
import com.talsazo.hrd.util.ColorsUtils
import com.google.gson.Gson
import java.text.NumberFormat
import java.util.Locale
import logging2.Logger

/**
 * Built through from(). The dictionary, listener and config are passed down to the nested adapter
 * and its rows, which are inner classes and so read isEditable, mDefaultCurrency and updateAnswer
 * of their enclosing instances.
 */
class LearningRequestLearnerViewHolder(
    private val binding: VhLearningRequestLearnerBinding,
    private val dict: Dictionary,
    private val listener: LearningRequestFormListener,
    private val pref: ConfigStore
) : LearningRequestFormAdapter.ViewHolder(binding) {

    /**
     * Copied from currentItem.isEditable in updateViews. Rows read it when they bind, to decide
     * whether the delete icon shows and whether fee fields are enabled, clickable and focusable.
     */
    private var isEditable: Boolean = false

    /**
     * Removes every answer entry whose id equals the given id, stores the shorter list and
     * redraws. For answer ids [4, 7, 9] and id 7 the answer becomes [4, 9], and the count shown in
     * the first row drops to 2. Each row hands this lambda, together with its profile, to
     * listener.onDeleteLearnerClicked.
     */
    private val deleteLearnerAction = { id: Int ->
        val previous = getAnswer().filter { it.id != id }
        currentItem.answer = previous
        updateViews()
    }

    /**
     * deleteLearnerAction is declared above, so it is already initialized when the init block
     * first reads this lazy value.
     */
    private val adapter: Adapter by lazy {
        Adapter(deleteLearnerAction, dict, listener, pref)
    }

    init {
        binding.recyclerView.adapter = this@LearningRequestLearnerViewHolder.adapter
        binding.tvAddLearner.text = dict.getDict("add_learner")
        // Passes the ids of the learners already chosen, with null ids dropped, and the current
        // maxSelect to the listener.
        binding.clAddLearner.setOnClickWithDebounce {
            val maxSelect = currentItem.maxSelect

            listener.onAddLearnerClicked(
                getAnswer().mapNotNull { it.id },
                maxSelect
            )
        }
    }

    // Normalizes the stored answer into a list of OmProfile, converting other entries through Gson.
    private fun getAnswer() : List<OmProfile> {
        // An answer that is null or not a list gives an empty list, and that empty list is written
        // back over it.
        val raw = currentItem.answer as? List<*>
        val list = raw?.mapNotNull { item ->
            item as? OmProfile ?: try {
                // Items that are not OmProfile yet, for example maps, go through a Gson tree and
                // back as OmProfile. asJsonObject throws for items that are not JSON objects, such
                // as strings or numbers; those are logged and dropped.
                Gson().fromJson(Gson().toJsonTree(item).asJsonObject, OmProfile::class.java)
            } catch (e: Throwable) {
                Logger.e(e)
                null
            }
        } ?: emptyList()
        // Writing the converted list back means later calls find OmProfile instances directly and
        // skip the Gson round trip.
        currentItem.answer = list
        return list
    }

    /**
     * Each profile is copied and changed before submission: every row gets the total count, and its
     * index tells it whether it is the first row.
     */
    private fun setLearnerItems() {
        with(getAnswer()) {
            val countLearner = this.size
            val items = this.mapIndexed { index, item ->
                item.copy().apply {
                    this.countLearner = countLearner
                    // True in view-result mode. Otherwise it is the inverse of isEditable: an
                    // editable form gives false and a read-only form gives true.
                    isAcceptedPrivacy = if (currentItem.isViewResult) true else {
                        if (currentItem.isEditable) false else true
                    }
                    learningPathView = index
                }
            }
            // The copies become the stored answer, so their count and index fields stay with it
            // until the next redraw.
            currentItem.answer = items
            adapter.submitList(items)
        }
    }

    private fun updateViews() {
        // Runs first, so the answer is normalized and the rows are resubmitted before the add
        // button is sized against it.
        setLearnerItems()
        isEditable = currentItem.isEditable == true

        // With 2 learners and maxSelect 3 the button is enabled. With 3 learners it is disabled.
        binding.clAddLearner.isEnabled = getAnswer().size < currentItem.maxSelect

        binding.clAddLearner.run {
            // Hidden in view-result mode. Otherwise shown only when the question is editable.
            isVisible = if (currentItem.isViewResult == true) false else currentItem.isEditable == true

            val isEnabled = getAnswer().size < currentItem.maxSelect

            // The outline uses width 3, and both of its colour arguments switch on the same
            // enabled test as above.
            setColorStrokeGradientDrawableExt(
                width = 3,
                if (isEnabled) {
                    2131099894
                } else {
                    2131099892
                },
                if (isEnabled) {
                    R.color.view_divider
                } else {
                    2131099892
                }
            )
        }
    }

    /**
     * setAdapter runs before updateViews because mDefaultCurrency is lateinit, and rows read it
     * when they bind. Reading it earlier would throw UninitializedPropertyAccessException.
     */
    override fun bind(item: LearningRequestQuestionModel) {
        super.bind(item)
        adapter.setAdapter(item.defaultCurrency)
        updateViews()
    }

    /**
     * Replaces only the room, pocket and clothes expenses of the entry with the same id, and keeps
     * its other fields. With no matching id the list is stored unchanged. It does not resubmit the
     * list, so rows keep their current views.
     */
    fun updateAnswer(item: OmProfile) {
        val current = getAnswer()
        val updated = current.map {
            if (it.id == item.id) {
                it.copy(
                    roomExpense = item.roomExpense,
                    pocketExpense = item.pocketExpense,
                    clothesExpense = item.clothesExpense
                )
            } else {
                it
            }
        }
        currentItem.answer = updated
    }

    /**
     * List adapter for learner rows. It is an inner class, so its rows can call updateAnswer and
     * read isEditable of the outer holder.
     */
    inner class Adapter(
        private val action: (Int) -> Unit,
        private val dict: Dictionary,
        private val listener: LearningRequestFormListener,
        private val pref: ConfigStore
    ) : BaseListAdapter<OmProfile>(OmProfileDiffCallBack()) {
        override fun setView(parent: ViewGroup, viewType: Int): ViewHolder = ViewHolder(
            action = action,
            binding = VhLearningRequestLearnerItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ),
            dict = dict,
            listener = listener,
            pref = pref
        )

        /**
         * Rows are bound only when the item at the position is non-null and the holder is this
         * adapter's row type.
         */
        override fun bindView(holder: RecyclerView.ViewHolder, position: Int) {
            getItem(position)?.let {
                (holder as? ViewHolder)?.bind(it)
            }
        }

        /**
         * Currency label shown next to every fee field. It must be set through setAdapter before
         * any row binds.
         */
        private lateinit var mDefaultCurrency: String
        fun setAdapter(mDefaultCurrency: String) {
            this.mDefaultCurrency = mDefaultCurrency
        }

        /**
         * One learner row. It shows the profile and edits up to three fee fields, depending on
         * which fee types the config enables.
         */
        inner class ViewHolder(
            private val action: (Int) -> Unit,
            private val binding: VhLearningRequestLearnerItemBinding,
            private val dict: Dictionary,
            private val listener: LearningRequestFormListener,
            private val pref: ConfigStore
        ) : RecyclerView.ViewHolder(binding.root) {

            /**
             * Set on bind, then replaced by a copy on every text change in a fee field. The outer
             * answer receives these values only on Done or focus loss.
             */
            var currentItem = OmProfile()

            /**
             * The US locale is used, and there are always exactly two decimals, for example
             * 1234.5 becomes "1,234.50".
             */
            private val numberFormat = NumberFormat.getNumberInstance(Locale.US).apply {
                minimumFractionDigits = 2
                maximumFractionDigits = 2
            }

            init {
                // Hands the row's profile and the delete callback to the listener. The callback
                // removes by id when it is called.
                binding.ivDeleteLearner.setOnClickWithDebounce {
                    listener.onDeleteLearnerClicked(currentItem, action)
                }
                binding.layoutItemMain.setColorStrokeGradientDrawableExt(
                    width = 3,
                    R.color.view_divider,
                    R.color.view_divider,
                )

                // The code badge uses the ORANGE semantic colour: shade 50 for its background tint
                // and shade 500 for its text.
                binding.tvCode.setBackgroundTintListExt(
                    ColorsUtils.getColorConfigHexString(
                        pref.getSemanticColor(SemanticColor.ORANGE),
                        ColorShade.SHADE_50
                    )
                )

                binding.tvCode.setTextColorExt(
                    ColorsUtils.getColorConfigHexString(
                        pref.getSemanticColor(SemanticColor.ORANGE),
                        ColorShade.SHADE_500
                    )
                )
            }

            /**
             * Strips grouping commas before parsing. "1,234.50" gives 1234.5, while blank or
             * unparsable text such as "abc" gives 0.0.
             */
            private fun String.removeComma(): Double {
                val currentText = takeIf { it.isNotBlank() } ?: return 0.0
                return currentText.replace(",", "").toDoubleOrNull() ?: 0.0
            }

            fun bind(profile: OmProfile) {
                currentItem = profile

                // The delete icon shows only when all three edit flags are true and the outer
                // question is editable.
                val visibility = profile.isEditRoomExpense == true
                        && profile.isEditPocketExpense == true
                        && profile.isEditClothesExpense == true
                        && this@LearningRequestLearnerViewHolder.isEditable

                binding.ivDeleteLearner.isVisible = visibility

                binding.imgProfile.setImageProfile(currentItem.image)

                binding.ivInfoLearner.setOnClickWithDebounce {
                    listener.onInfoLearnerClicked(currentItem)
                }

                // A null or blank code shows "-".
                binding.tvCode.text = currentItem.code?.takeIf { it.isNotBlank() } ?: "-"

                binding.tvEmail.isVisible = !currentItem.email.isNullOrBlank()
                binding.tvEmail.text = currentItem.email

                // Only the row whose position index is 0 shows the header, for example
                // "<learner_list> (3 <learner>)" built from the dictionary.
                binding.tvLearnerCount.isVisible = currentItem.learningPathView == 0
                binding.tvLearnerCount.text =
                    "${dict.getDict("learner_list")} (${currentItem.countLearner} ${
                        dict.getDict(
                            "learner"
                        )
                    })"

                val firstName = currentItem.firstName
                val middleName = currentItem.middleName
                val lastName = currentItem.lastName

                binding.tvName.isVisible = !firstName.isNullOrBlank() || !middleName.isNullOrBlank() || !lastName.isNullOrBlank()
                // Names "A", null, "C" give "A C", and "A", "B", "C" give "A B C". When all three
                // are blank the view is hidden anyway.
                binding.tvName.text = "${firstName.orEmpty()}${
                    if (middleName.orEmpty().isBlank()) {
                        ""
                    } else {
                        " $middleName"
                    }
                } ${lastName.orEmpty()}"

                // Added only to the room expense label. The allowance and apparel labels use their
                // dictionary text alone.
                val title = " (${dict.getDict("per_day")})"

                binding.layoutFee.run {
                    // The fee block shows if at least one of the three fee types is enabled in the
                    // config.
                    isVisible = pref.getRequestFormLearnerAccommodationFeeIsEnable || pref.getRequestFormLearnerAllowanceFeeEnable || pref.getRequestFormLearnerApparelFeeEnable
                }

                if (pref.getRequestFormLearnerAccommodationFeeIsEnable) {
                    binding.layoutAccomodation.root.apply {
                        visible()
                        binding.layoutAccomodation.apply {
                            if (this@LearningRequestLearnerViewHolder.isEditable) {
                                // The field outline width 2 depends on the outer editable flag:
                                // one colour argument when editable, two when read-only.
                                textView.setColorStrokeGradientDrawableExt(
                                    width = 2,
                                    R.color.orange_light_pressed
                                )
                            } else {
                                textView.setColorStrokeGradientDrawableExt(
                                    width = 2,
                                    2131099891,
                                    2131099891
                                )
                            }
                            tvFee.text = "${dict.getDict("room_expense")}${title}"
                            etFee.apply {
                                isEnabled = this@LearningRequestLearnerViewHolder.isEditable
                                isClickable = this@LearningRequestLearnerViewHolder.isEditable
                                isFocusable = this@LearningRequestLearnerViewHolder.isEditable

                                setText("${numberFormat.format(currentItem.roomExpense)}")
                                // Each keystroke parses the text with removeComma and stores a new
                                // copy of the row's profile. It does not touch the outer answer.
                                setTextWatcherOnTextChanged { s, _, _, _ ->
                                    currentItem = currentItem.copy(
                                        roomExpense = s?.toString()?.removeComma()
                                    )
                                }
                            }
                            // On Done the text is reformatted to two decimals with grouping, for
                            // example "1234.5" becomes "1,234.50", and the row's values are pushed
                            // into the outer answer.
                            binding.layoutAccomodation.etFee.setOnEditorActionListener { _, actionId, _ ->
                                if (actionId == EditorInfo.IME_ACTION_DONE) {
                                    binding.layoutAccomodation.etFee.setText(
                                        numberFormat.format(
                                            binding.layoutAccomodation.etFee.text.toString()
                                                .removeComma()
                                        )
                                    )
                                    updateAnswer(item = currentItem)
                                }
                                // Returning false leaves the event unconsumed, so the default
                                // handling of the Done action still runs.
                                false
                            }
                            // Focus loss does the same reformat and push. The cursor is then moved
                            // to the end, because setText would otherwise leave it at the start.
                            binding.layoutAccomodation.etFee.setOnFocusChangeListener { _, hasFocus ->
                                if (!hasFocus) {
                                    binding.layoutAccomodation.etFee.setText(
                                        numberFormat.format(
                                            binding.layoutAccomodation.etFee.text.toString()
                                                .removeComma()
                                        )
                                    )
                                    binding.layoutAccomodation.etFee.setSelection(
                                        binding.layoutAccomodation.etFee.length()
                                    )
                                    updateAnswer(item = currentItem)
                                }

                            }

                            tvCurrency.text = this@Adapter.mDefaultCurrency

                            // The profile's own edit flag overrides the enabled and focusable
                            // state set above from the outer flag. A non-editable fee also has its
                            // text reset from the profile value.
                            if (profile.isEditRoomExpense == true) {
                                etFee.apply {
                                    isEnabled = true
                                    isFocusable = true
                                }
                                textView.background = root.context.resources.getDrawable(R.drawable.bg_white)
                            } else {
                                etFee.apply {
                                    isEnabled = false
                                    isFocusable = false
                                }
                                etFee.setText("${numberFormat.format(profile.roomExpense)}")
                                textView.background = null
                            }
                        }
                    }
                }

                // Allowance section, with the same watcher, Done and focus-loss flow as the room
                // expense, but bound to pocketExpense and without the outline setup.
                if (pref.getRequestFormLearnerAllowanceFeeEnable) {
                    binding.layoutAllowance.root.apply {
                        visible()
                        binding.layoutAllowance.apply {
                            tvFee.text = dict.getDict("pocket_expense")
                            etFee.apply {
                                isEnabled = this@LearningRequestLearnerViewHolder.isEditable
                                isClickable = this@LearningRequestLearnerViewHolder.isEditable
                                isFocusable = this@LearningRequestLearnerViewHolder.isEditable
                                setText("${numberFormat.format(currentItem.pocketExpense)}")
                                setTextWatcherOnTextChanged { text, _, _, _ ->
                                    currentItem = currentItem.copy(
                                        pocketExpense = text?.toString()?.removeComma()
                                    )
                                }
                            }
                            binding.layoutAllowance.etFee.setOnEditorActionListener { _, actionId, _ ->
                                if (actionId == EditorInfo.IME_ACTION_DONE) {
                                    binding.layoutAllowance.etFee.setText(
                                        numberFormat.format(
                                            binding.layoutAllowance.etFee.text.toString()
                                                .removeComma()
                                        )
                                    )
                                    updateAnswer(item = currentItem)
                                }
                                false
                            }
                            binding.layoutAllowance.etFee.setOnFocusChangeListener { _, hasFocus ->
                                if (!hasFocus) {
                                    binding.layoutAllowance.etFee.setText(
                                        numberFormat.format(
                                            binding.layoutAllowance.etFee.text.toString()
                                                .removeComma()
                                        )
                                    )
                                    updateAnswer(item = currentItem)
                                    binding.layoutAllowance.etFee.setSelection(
                                        binding.layoutAllowance.etFee.length()
                                    )
                                }
                            }
                        }
                        binding.layoutAllowance.tvCurrency.text = this@Adapter.mDefaultCurrency

                        // Same override as the room expense, driven by isEditPocketExpense.
                        if (profile.isEditPocketExpense == true) {
                            binding.layoutAllowance.etFee.apply {
                                isEnabled = true
                                isFocusable = true
                            }
                            binding.layoutAllowance.textView.background =
                                context.resources.getDrawable(R.drawable.bg_white)
                        } else {
                            binding.layoutAllowance.etFee.apply {
                                isEnabled = false
                                isFocusable = false
                            }
                            binding.layoutAllowance.etFee.setText("${numberFormat.format(profile.pocketExpense)}")
                            binding.layoutAllowance.textView.background = null
                        }
                    }
                }

                // Apparel section, with the same flow as the allowance, bound to clothesExpense.
                if (pref.getRequestFormLearnerApparelFeeEnable) {
                    binding.layoutApparel.root.apply {
                        visible()
                        binding.layoutApparel.apply {
                            tvFee.text = dict.getDict("clothes_expense")
                            etFee.apply {
                                isEnabled = this@LearningRequestLearnerViewHolder.isEditable
                                isClickable = this@LearningRequestLearnerViewHolder.isEditable
                                isFocusable = this@LearningRequestLearnerViewHolder.isEditable
                                setText("${numberFormat.format(currentItem.clothesExpense)}")
                                setTextWatcherOnTextChanged { text, _, _, _ ->
                                    currentItem = currentItem.copy(
                                        clothesExpense = text?.toString()?.removeComma()
                                    )

                                }
                            }
                            binding.layoutApparel.etFee.setOnEditorActionListener { _, actionId, _ ->
                                if (actionId == EditorInfo.IME_ACTION_DONE) {
                                    binding.layoutApparel.etFee.setText(
                                        numberFormat.format(
                                            binding.layoutApparel.etFee.text.toString()
                                                .removeComma()
                                        )
                                    )
                                    updateAnswer(item = currentItem)
                                }
                                false
                            }
                            binding.layoutApparel.etFee.setOnFocusChangeListener { _, hasFocus ->
                                if (!hasFocus) {
                                    binding.layoutApparel.etFee.setText(
                                        numberFormat.format(
                                            binding.layoutApparel.etFee.text.toString()
                                                .removeComma()
                                        )
                                    )
                                    updateAnswer(item = currentItem)
                                    binding.layoutApparel.etFee.setSelection(
                                        binding.layoutApparel.etFee.length()
                                    )
                                }
                            }
                        }
                        binding.layoutApparel.tvCurrency.text = this@Adapter.mDefaultCurrency

                        // Same override, driven by isEditClothesExpense.
                        if (profile.isEditClothesExpense == true) {
                            binding.layoutApparel.etFee.apply {
                                isEnabled = true
                                isFocusable = true
                            }
                            binding.layoutApparel.textView.background =
                                context.resources.getDrawable(R.drawable.bg_white)
                        } else {
                            binding.layoutApparel.etFee.apply {
                                isEnabled = false
                                isFocusable = false
                            }
                            binding.layoutApparel.etFee.setText("${numberFormat.format(profile.clothesExpense)}")
                            binding.layoutApparel.textView.background = null
                        }
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Inflates the row layout with attachToParent false, since RecyclerView attaches item
         * views itself.
         */
        fun from(
            dict: Dictionary,
            listener: LearningRequestFormListener,
            parent: ViewGroup,
            pref: ConfigStore
        ): LearningRequestLearnerViewHolder {
            return LearningRequestLearnerViewHolder(
                binding = VhLearningRequestLearnerBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ),
                dict = dict,
                listener = listener,
                pref = pref
            )
        }
    }
}
