/*
 * Base class for screens built on view binding. It inflates the binding in onCreateView and keeps
 * a Dagger ConfigPersistentComponent in a static array keyed by a per-fragment id. That id is
 * saved in the instance state, so a screen recreated after a configuration change gets its old
 * component back. In onCreate it builds a FragmentComponent from that component and then
 * subscribes to every view model's error stream through observer(). It also has helpers that style
 * the toolbar and fill the bottom enroll or check-in bar for activities, classes, courses and
 * learning paths.
 */
package com.talsazo.hrd.base.mvp

import analytics.AnalyticsTracker
import app.config.ConfigStore
import app.content.ErrorHandler
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.collection.LongSparseArray
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.talsazo.core.base.BaseViewModel2
import com.talsazo.core.utils.extension.CustomColorToolbarConfigs
import com.talsazo.core.utils.extension.NameToolbarConfigs
import com.talsazo.core.utils.extension.ToolbarConfigs
import com.talsazo.core.utils.extension.observe
import com.talsazo.core.utils.extension.setupToolBarColorView
import com.talsazo.core.utils.network.NoConnectivityException
import com.talsazo.core.view.TextViewCustom
import com.talsazo.hrd.BaseApplication
import com.talsazo.hrd.base.BaseOnBackPressed
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.classes.Classes
import com.talsazo.hrd.data.model.response.success.course.Course
import com.talsazo.hrd.data.model.response.success.learningpath.LearningPath
import com.talsazo.hrd.di.component.ConfigPersistentComponent
import com.talsazo.hrd.di.component.DaggerConfigPersistentComponent
import com.talsazo.hrd.di.component.FragmentComponent
import com.talsazo.hrd.di.module.FragmentModule
import com.talsazo.hrd.extension.setBackgroundTintListExt
import com.talsazo.hrd.ui.main.content.main.activity.checklist.viewholder.CheckListViewHolder
import com.talsazo.hrd.ui.main.content.minor.material.activity.type.file.MeterialFileClicked
import com.talsazo.hrd.ui.main.qrcode5.QrCodeActivity
import com.talsazo.hrd.util.DateTimeUtils
import com.talsazo.hrd.util.EnrollUtils
import com.talsazo.hrd.util.MaterialUtils
import com.talsazo.hrd.util.NullUtils
import dictionary.Dictionary
import org.koin.android.ext.android.inject
import retrofit2.HttpException
import timber.log.Timber
import java.util.Locale
import java.util.concurrent.atomic.AtomicLong

/**
 * Subclasses supply the binding through getViewBinding and the screen logic through bindUI and
 * loadData. They should call fragmentComponent() only after onCreate has run.
 */
abstract class BaseFragment<T : ViewBinding> : InjectDaggerFragment(), BaseOnBackPressed {

    companion object {
        private const val KEY_FRAGMENT_ID = "KEY_FRAGMENT_ID"
        /**
         * Shared by every instance and outlives a single fragment object. An entry is removed only
         * in onDestroy when the activity is not changing configurations, so it survives rotation.
         */
        private val sComponentsArray = LongSparseArray<ConfigPersistentComponent>()
        /**
         * Source of fresh fragment ids. onCreate raises it past any restored id, so a new fragment
         * does not take an id that a restored one still uses.
         */
        private val NEXT_ID = AtomicLong(0)
    }

    val binding: T
        get() = _binding

    @JvmName("bindingOf")
    fun getBinding(): T = binding

    /**
     * Set only in onCreateView. Reading binding before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var _binding: T
    private var cachedView: View? = null
    /**
     * Key into sComponentsArray. It is written to the saved state in onSaveInstanceState and read
     * back in onCreate.
     */
    private var fragmentId: Long = 0
    /**
     * Stays null unless the host passed to onAttach implements FragmentNavigation.
     */
    protected var fragmentNavigation: FragmentNavigation? = null
    private var fragmentComponent: FragmentComponent? = null
    protected var isCallApiSuccess = false

    /**
     * Java callers see both the getter and the setter as callApiSuccess; the parameter list tells
     * them apart.
     */
    @JvmName("callApiSuccess")
    protected fun isCallApiSuccess(): Boolean = isCallApiSuccess

    @JvmName("callApiSuccess")
    protected fun setCallApiSuccess(success: Boolean) {
        isCallApiSuccess = success
    }

   /**
    * These are resolved through Koin by inject() on first access, not at construction.
    */
   private  val pref: ConfigStore     by inject()
    private  val dict: Dictionary       by inject()
    private val serviceResult: ErrorHandler by inject()
    val analyticsHelper: AnalyticsTracker  by inject()
    abstract fun bindUI()

    /**
     * Returns the component built in onCreate. Before onCreate the field is null and the cast
     * throws.
     */
    fun fragmentComponent(): FragmentComponent {

        return fragmentComponent as FragmentComponent
    }

    /**
     * Renamed on the JVM so it does not clash with Fragment.getContext(). requireActivity throws
     * IllegalStateException when the fragment is not attached.
     */
    val context: Activity
        @JvmName("getContext2")
        get() = requireActivity()

    /** The same activity under the names the screens use. */
    val context2: Activity
        @JvmName("context2") get() = requireActivity()
    val mContext: Activity
        get() = requireActivity()
    @JvmName("context2Of")
    fun getContext2(): Activity = requireActivity()

    abstract fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): T

    /**
     * The empty default means observer() registers no error handlers.
     */
    open fun getViewModels(): List<BaseViewModel2>?{
        return listOf()
    }

    abstract fun loadData()

    open fun loadObserveData() {

    }
    /**
     * Called from onCreate. Each view model's error stream is sent to handleError.
     */
    open fun observer() {
        getViewModels()?.forEach {
            observe(it.error, ::handleError)
        }
    }

   /**
    * Only three kinds of error reach the alert. Both HttpException types pass their HTTP status
    * code, for example 404. A NoConnectivityException passes 999. Any other throwable, and null,
    * is ignored.
    */
   fun handleError(error: Throwable?) {
        when (error) {
            is HttpException -> {
                serviceResult.  onAlertError(requireActivity(), error.code())
            }
            is com.jakewharton.retrofit2.adapter.rxjava2.HttpException -> {
                serviceResult.  onAlertError(requireActivity(), error.code())
            }
            is NoConnectivityException -> {
                serviceResult.  onAlertError(requireActivity(), 999)
            }
        }
    }

    /**
     * The colours come from the ConfigStore passed in, with default CustomColorToolbarConfigs.
     */
    protected fun setToolBarHome(
        toolBar: Toolbar, titleView: AppCompatTextView, titleName: String,
        pref: ConfigStore
    ) {
        val activity = context as AppCompatActivity

        activity.setupToolBarColorView(
            toolBarView = toolBar,
            titleView = titleView,
            configStore = pref,
            toolbarConfigs = ToolbarConfigs(
                nameToolbarConfigs = NameToolbarConfigs(
                    titleName = titleName
                ),
                colorConfig = CustomColorToolbarConfigs()
            ),
        )
    }

    /**
     * Unlike the overload above, the background, header and title colours are taken from
     * DataManager.
     */
    fun setToolBarHome(
        toolBar: Toolbar,
        viewTitle: TextViewCustom,
        titleName: String,
        dataManager: DataManager
    ) {
        val activity = context as AppCompatActivity

        activity.setupToolBarColorView(
            toolBarView = toolBar,
            titleView = viewTitle,
            toolbarConfigs = ToolbarConfigs(
                nameToolbarConfigs = NameToolbarConfigs(
                    titleName = titleName
                ),
                colorConfig = CustomColorToolbarConfigs(
                    bgColor = dataManager.headerBackgroundColor,
                    headerColor = dataManager.headerTextColor,
                    titleViewColor = dataManager.headerTitleTextColor
                ),
            ),
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is FragmentNavigation) {
            fragmentNavigation = context
        }
    }

    override fun onBackPressed() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Lets this fragment add items to the options menu.
        setHasOptionsMenu(true)

        // On restore, NEXT_ID becomes the larger of its current value and restoredId + 1. For
        // example, restored id 5 with NEXT_ID at 0 sets NEXT_ID to 6, so the next new fragment
        // gets 6.
        fragmentId = if (savedInstanceState != null) {
            savedInstanceState.getLong(KEY_FRAGMENT_ID)
                .also { restoredId -> NEXT_ID.accumulateAndGet(restoredId + 1) { current, next -> maxOf(current, next) } }
        } else {
            NEXT_ID.getAndIncrement()
        }
        val component: ConfigPersistentComponent
        // A missing entry means a first creation, or a static array that no longer holds it (for
        // example a new process). In that case a new component is built from the application
        // component.
        if (sComponentsArray[fragmentId] == null) {
            Timber.i("Creating new ConfigPersistentComponent id=%d", fragmentId)
            component = DaggerConfigPersistentComponent.builder()
                .applicationComponent(BaseApplication[requireContext()].getComponent())
                .build()
            sComponentsArray.put(fragmentId, component)
        } else {
            Timber.i("Reusing ConfigPersistentComponent id=%d",fragmentId)
            component = sComponentsArray[fragmentId]!!
        }
        // A new FragmentComponent is made on every onCreate, even when the persistent component is
        // reused.
        fragmentComponent = component.fragmentComponent(FragmentModule(this))
        // This runs after the component exists, so observers can rely on injected objects.
        observer()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The subclass inflates here. Its root view becomes the fragment's view.
        _binding = getViewBinding(inflater, container, savedInstanceState)
        return binding.root
    }

    override fun onDestroy() {

        // During a configuration change the entry is kept so the recreated fragment can reuse it.
        // Otherwise it is removed, and a later onCreate with the same id builds a new one.
        if (!context.isChangingConfigurations) {
            Timber.i("Clearing ConfigPersistentComponent id=%d",fragmentId )
            sComponentsArray.remove(fragmentId)
        }

        super.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Read back in onCreate to find the same sComponentsArray entry.
        outState.putLong(KEY_FRAGMENT_ID, fragmentId)
    }

    protected fun setActivityStartLearningBottomLayout(
        tvNameBottom: TextView,
        btnBottom: Button,
        mActivity: com.talsazo.hrd.data.model.response.success.activity.Activity,
        mDataManager: DataManager,
        clickListener: CheckListViewHolder.ClickListener
    ) {
        // The !! throws when enroll_condition is null. After it, smart casting lets the following
        // lines use enroll_condition without checks.
        btnBottom.text = mDataManager.getDict(mActivity.enroll_condition!!.code)
        btnBottom.setBackgroundTintListExt(color = mActivity.enroll_condition.color)
        tvNameBottom.text = mActivity.name

        btnBottom.setOnClickListener {
            // A click does nothing when checklist_id is null.
            mActivity.enroll_condition.checklist_id?.let {
                clickListener.onSeeDetailItemClicked(it)
            }
        }
    }
    protected fun setClassesCheckInBottomLayout(
        layoutBottom: LinearLayout, tvNameBottom: TextView,
        btnBottom: Button,
        mClasses: Classes,
        pref: ConfigStore,
        mDataManager: DataManager,
        isRated: Boolean,
        sessionId: Int,
        sessionIndex: Int

    ) {
        // The label is set only when progress exists; otherwise tvNameBottom keeps its old text.
        // Missing counts become 0, so user_check_in null with count_check_in 5 gives
        // "<you_have_checkedin> 0 <out_of> 5".
        val isProgress = mClasses.transaction?.progress
        if (isProgress != null) {

            val countCheckIn = isProgress.count_check_in ?: 0

            val userCheckIn = isProgress.user_check_in ?: 0
            val nameBottom = String.format(
                "%s %d %s %d",
                mDataManager.getDict("you_have_checkedin"),
                userCheckIn,
                mDataManager.getDict("out_of"),
                countCheckIn
            )
            tvNameBottom.text = nameBottom
        }

        // An enrolled user sees "check_in". What follows decides whether the button is enabled and
        // how it is coloured.
        if (EnrollUtils.isEnrolled(mClasses.transaction)) {
            btnBottom.text = mDataManager.getDict("check_in")

            // For rated sessions, is_allow_check_in alone decides. When it is not true, the button
            // shows the enroll condition text and colour, and it can be clicked only if the
            // condition says it is clickable.
            if (isRated) {
                if (mClasses.is_allow_check_in ?: false) {
                    btnBottom.isEnabled = true
                    btnBottom.setBackgroundTintListExt(mClasses.enroll_condition?.color ?: pref.globalColorPrimary)

                } else {
                    btnBottom.text = mDataManager.getDict(mClasses.enroll_condition?.code ?: "")
                    btnBottom.setBackgroundTintListExt(
                        color = mClasses.enroll_condition?.color ?: mDataManager.buttonDisableColor
                    )
                    btnBottom.isEnabled =
                        mClasses.enroll_condition?.is_clickable ?: false
                }
            } else {
                // For an expired condition, the label is the condition text followed by the
                // transaction end date, both in upper case. The end date check below can still
                // change the colour and enabled state.
                if (mClasses.enroll_condition?.code == "expired_on") {
                    val isoDate = DateTimeUtils.isoDateTimeFormat(mClasses.transaction?.datetime_end)


                    btnBottom.text = String.format(
                        "%s %s",
                        mDataManager.getDict(mClasses.enroll_condition?.code ?: "").uppercase(Locale.getDefault()),
                            DateTimeUtils.convertDateTimeFormatToDateFormat(
                               isoDate
                            ).uppercase(Locale.getDefault())
                    )

                }

                // Once the class end time has passed, the button is disabled and greyed out
                // whatever is_allow_check_in says.
                if (DateTimeUtils.checkNowAfterDateTimeEnd(mClasses.datetime_end)) {
                    btnBottom.isEnabled = false
                    btnBottom.setBackgroundTintListExt(color = mDataManager.buttonDisableColor)

                } else {
                   // A null is_allow_check_in counts as false and goes to the disabled branch.
                   if (mClasses.is_allow_check_in == true){
                       btnBottom.isEnabled = true
                       btnBottom.setBackgroundTintListExt(color = pref.globalColorPrimary)
                   }else{
                       btnBottom.text = mDataManager.getDict(mClasses.enroll_condition?.code ?: "")
                       btnBottom.isEnabled = false
                       btnBottom.setBackgroundTintListExt(
                           color = mDataManager.buttonDisableColor
                       )
                   }
                }
            }
        } else {
            // Users who are not enrolled get the enroll condition text. The colour falls back to
            // the disabled colour, and clickability falls back to false.
            btnBottom.text = mDataManager.getDict(mClasses.enroll_condition?.code ?: "")
            btnBottom.setBackgroundTintListExt(
                color = mClasses.enroll_condition?.color ?: mDataManager.buttonDisableColor
            )
            btnBottom.isEnabled =
                mClasses.enroll_condition?.is_clickable ?: false
        }
        // The listener is set on every path, but a disabled button does not deliver clicks, so the
        // QR screen opens only when one of the branches above enabled it.
        btnBottom.setOnClickListener {
            QrCodeActivity.startActivity(
                this.context,
                0, 2, mClasses.id, isRated, sessionId,
                sessionIndex
            )
        }


    }

    /**
     * When the enroll condition names a section and slot that exist in the course, a click opens
     * that material. If no matching slot is found, the optional click callback runs instead.
     */
    protected fun setCourseStartLearningBottomLayout(
        tvNameBottom: TextView,
        btnBottom: Button,
        mCourse: Course,
        mDataManager: DataManager,
        onboardId: Int,
        onboardSectionId: Int,
        learningPathId: Int,
        learningPathSectionId: Int,
        learningPathType: Int,
        listener: MeterialFileClicked,
        click: (() -> Unit)? = null
    ) {

        // The !! throws when enroll_condition is null, before any view is changed.
        btnBottom.text = mDataManager.getDict(mCourse.enroll_condition!!.code)
        btnBottom.setBackgroundTintListExt(color = mCourse.enroll_condition.color)
        tvNameBottom.text = mCourse.name

        btnBottom.setOnClickListener {


            // The section_id and slot_id of the enroll condition are passed to
            // NullUtils.ifAllNotNull, and the lookup runs only inside that block.
            NullUtils.ifAllNotNull(
                mCourse.enroll_condition.section_id,
                mCourse.enroll_condition.slot_id
            ) { course, id ->
                val section = mCourse.section_list!!.asSequence().firstOrNull { it.id == course }
                val slot = section?.slot_list?.asSequence()?.firstOrNull { it.id == id }
                if (slot != null) {
                    NullUtils.ifAllNotNull(section, slot) { material, slotItem ->
                        MaterialUtils.startCourseMaterial(
                            activity = context,
                            mDataManager = mDataManager,
                            mCourse = mCourse,
                            mMaterial = material,
                            mSlot = slotItem,
                            onboardId = onboardId,
                            onboardSectionId = onboardSectionId,
                            learningPathId = learningPathId,
                            learningPathSectionId = learningPathSectionId,
                            learningPathType = learningPathType,
                            contentType = "course.course",
                            listener = listener,
                        )
                    }
                } else {
                    // Runs when the section or slot is not found. A null callback makes the click
                    // do nothing.
                    click?.invoke()
                }
            }


        }
    }

    /**
     * Fills the bottom bar for a learning path. EnrollUtils decides from the enroll condition
     * whether the whole bar is visible.
     */
    protected fun setLearningPathStartLearningBottomLayout(
        layoutBottom: LinearLayout,
        tvNameBottom: TextView,
        btnBottom: Button,
        mLearningPath: LearningPath,
        mDataManager: DataManager
    ) {
        // Each !! on enroll_condition throws when it is null.
        btnBottom.text = mDataManager.getDict(mLearningPath.enroll_condition!!.code)
        btnBottom.setBackgroundTintListExt(color = mLearningPath.enroll_condition!!.color)
        tvNameBottom.text = mLearningPath.name

        if (EnrollUtils.isShowEnrollBottomLayout(mLearningPath.enroll_condition!!)) {
            layoutBottom.visibility = View.VISIBLE
        } else {
            layoutBottom.visibility = View.GONE
        }

    }

    /**
     * Same colour source as the DataManager overload of setToolBarHome, but the title is not
     * centred.
     */
    protected fun setToolBar(
        toolBar: Toolbar,
        viewTitle: TextViewCustom,
        titleName: String,
        mDataManager: DataManager
    ) {
        val activity = context as AppCompatActivity
        activity.setupToolBarColorView(
            toolBarView = toolBar,
            titleView = viewTitle,
            toolbarConfigs = ToolbarConfigs(
                nameToolbarConfigs = NameToolbarConfigs(
                    titleName = titleName
                ),
                colorConfig = CustomColorToolbarConfigs(
                    bgColor = mDataManager.headerBackgroundColor,
                    headerColor = mDataManager.headerTextColor,
                    titleViewColor = mDataManager.headerTitleTextColor
                )
            ),
            isCentered = false
        )
    }

    protected fun toast(message: String) {
        // Uses the activity, so calling this while detached throws.
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * Hosts implement this to receive pushFragment requests. onAttach stores the host in
     * fragmentNavigation only when it implements this interface.
     */
    interface FragmentNavigation {
        fun pushFragment(fragment: Fragment)


    }

}
