/*
 * A full-screen error dialog that cannot be cancelled, chosen by an integer code. The codes are
 * HTTP-style 400, 403, 404, 500, 502 and 504, plus the app's own 997, 998 and 999. showDialog sets
 * the image and texts for the code with setView, binds the button action with setListener, adds an
 * animation, and shows the dialog. All texts are dictionary lookups through mDataManager. The
 * button action also depends on the code: 403 clears the session and goes back to the splash
 * screen, 404 opens the main screen, 999 restarts the current activity, and every other code
 * dismisses and may leave the current screen.
 */
package com.talsazo.hrd.custom.dialog.custom

import animation.AnimationHelper
import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.Window
import android.view.WindowManager
import com.talsazo.hrd.BaseApplication
import com.talsazo.hrd.R
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.databinding.DialogRequestNotSuccessBinding
import com.talsazo.hrd.ui.login.splashscreen.SplashScreenActivity
import com.talsazo.hrd.ui.main.MainActivity

class DialogRequestNotSuccessCustom(
    val activity: Activity,
    val mDataManager: DataManager
) {

    val view: DialogRequestNotSuccessBinding =
        DialogRequestNotSuccessBinding.inflate(LayoutInflater.from(activity))

    val dialog: Dialog = Dialog(activity, R.style.AppTheme_Transparent)

    init {
        setDialog()
    }

    /**
     * The window is set to no title, full screen, transparent and full size before the content
     * view is attached, because requestFeature must come before setContentView.
     */
    fun setDialog() {
        dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
        dialog.window!!.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window!!.setLayout(MATCH_PARENT, MATCH_PARENT)
        dialog.setContentView(view.root)
        dialog.setCancelable(false)
    }

    /**
     * The button gets a single click listener that decides by type when clicked. Each call
     * replaces the previous listener, so the dialog always follows the most recent showDialog.
     */
    fun setListener(type: Int, isHomeFragmentError: Boolean = false) {
        view.btnSubmit.setOnClickListener {
            when (type) {
                // The dialog is dismissed first. Then the login flag is cleared, the tokens are
                // cleared, and the application component is set to null, all before the splash
                // screen starts.
                403 -> {
                    dialog.dismiss()
                    mDataManager.saveAccessLogin(false)
                    mDataManager.saveAccessAndRefreshToken(null)
                    (activity.application as BaseApplication).applicationComponent = null
                    SplashScreenActivity.startActivity(activity)
                }
                404 -> {
                    dialog.dismiss()
                    MainActivity.startActivity(activity, true)
                    activity.overridePendingTransition(
                        0, 0
                    )
                }
                // Finishing the activity and starting its own intent relaunches the same screen
                // with no transition. The dialog is not dismissed explicitly here.
                999 -> {
                    activity.finish()
                    activity.startActivity(activity.intent)
                    activity.overridePendingTransition(0, 0)
                }
                else -> {
                    dialog.dismiss()
                    if (!isHomeFragmentError) {
                        if (activity.isTaskRoot) activity.onBackPressed()
                        else activity.finish()
                    }
                }
            }
        }
    }

    /**
     * Codes with no branch leave the image and texts as they were, which is the inflated layout on
     * first use.
     */
    fun setView(type: Int) {
        when (type) {
            400 -> {
                view.apply {
                    imgAlert.setImageResource(R.drawable.ic_error_400)
                    tvTitle.text = mDataManager.getDict("error_400_title")
                    tvDetail.text = mDataManager.getDict("error_400_desc")
                    tvSubmit.text = mDataManager.getDict("ok")
                }
            }
            // The 403 case uses its own title but takes its description from the 400 entry.
            403 -> {
                view.apply {
                    imgAlert.setImageResource(R.drawable.ic_error_403)
                    tvTitle.text = mDataManager.getDict("error_no_permission")
                    tvDetail.text = mDataManager.getDict("error_400_desc")
                    tvSubmit.text = mDataManager.getDict("ok")
                }
            }
            404 -> {
                view.apply {
                    imgAlert.setImageResource(R.drawable.ic_error_404)
                    tvTitle.text = mDataManager.getDict("error_404_title")
                    tvDetail.text = mDataManager.getDict("error_404_desc")
                    tvSubmit.text = mDataManager.getDict("go_to_homepage")
                }
            }
            500 -> {
                view.apply {
                    imgAlert.setImageResource(R.drawable.ic_error_500)
                    tvTitle.text = mDataManager.getDict("error_500_title")
                    tvDetail.text = mDataManager.getDict("error_500_desc")
                    tvSubmit.text = mDataManager.getDict("ok")
                }
                //502 -- Bad Gateway
                //504 -- Gateway Time-out
            }
            // 502 shows the same image and texts as 500.
            502 -> {
                view.apply {
                    imgAlert.setImageResource(R.drawable.ic_error_500)
                    tvTitle.text = mDataManager.getDict("error_500_title")
                    tvDetail.text = mDataManager.getDict("error_500_desc")
                    tvSubmit.text = mDataManager.getDict("ok")
                }
            }
            504 -> {
                view.apply {
                    imgAlert.setImageResource(R.drawable.ic_error_504)
                    tvTitle.text = mDataManager.getDict("error_504_title")
                    tvDetail.text = mDataManager.getDict("error_504_desc")
                    tvSubmit.text = mDataManager.getDict("ok")
                }
            }
            999 -> {
                view.apply {
                    imgAlert.setImageResource(R.drawable.ic_network_error)
                    tvTitle.text = mDataManager.getDict("error_network_title")
                    tvDetail.text = mDataManager.getDict("error_network_desc")
                    tvSubmit.text = mDataManager.getDict("try_again")
                }
            }
            998 -> {
                view.apply {
                    imgAlert.setImageResource(R.drawable.ic_maintenance)
                    tvTitle.text = mDataManager.getDict("error_server_maintenance_title")
                    tvDetail.text = mDataManager.getDict("error_server_maintenance_desc")
                    tvSubmit.text = mDataManager.getDict("close_application")
                }
            }
            997 -> {
                view.apply {
                    imgAlert.setImageResource(R.drawable.ic_unpublish_case_1)
                    tvTitle.text = mDataManager.getDict("error_unpublish_case_1")
                    tvDetail.text = mDataManager.getDict("error_unpublish_case_1_1")
                    tvSubmit.text = mDataManager.getDict("go_to_homepage")
                }
            }
            else -> {
                //DO NOTHING
            }
        }
    }

    /**
     * setView must run before show so the content is correct when the dialog appears. For example,
     * showDialog(404) shows the 404 image and a "go_to_homepage" button, and tapping it dismisses
     * the dialog and opens MainActivity with true and no transition.
     */
    fun showDialog(type: Int, isHomeFragmentError: Boolean = false) {
        setView(type)
        setListener(type, isHomeFragmentError)
        AnimationHelper addAnimTo dialog
        dialog.show()
    }

}
