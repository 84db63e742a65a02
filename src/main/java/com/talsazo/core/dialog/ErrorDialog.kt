/*
 * Shows a full-screen error dialog that the user cannot cancel, with its image, title, description
 * and button label chosen by an error code and its texts taken from Dictionary. The single
 * button's action also depends on the code: going home, logging out and restarting from a
 * flavor-specific screen, reloading the current activity, or leaving it. showDialog sets the view,
 * then the listener, adds an animation and shows the dialog, so one instance can be reused for
 * another code.
 */
package com.talsazo.core.dialog

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import app.config.PrefStore
import app.di.BottomSheetTheme
import app.di.ContentIcons
import animation.AnimationHelper
import com.talsazo.core.databinding.DialogErrorBinding
import dictionary.Dictionary
import facade.AppFacade

class ErrorDialog(
    private val activity: Activity,
    private val flavor: String,
    private val pref: PrefStore,
    private val dictionary: Dictionary,
    private val facade: AppFacade,
) {

    /**
     * The dialog and binding are created once per instance, and each showDialog call rewrites
     * their contents instead of building a new dialog.
     */
    val dialog = Dialog(activity, BottomSheetTheme.dialogTheme)
    val binding = DialogErrorBinding.inflate(LayoutInflater.from(activity), null, false)

    init {
        setDialog()
    }

    fun setDialog() {
        dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
        dialog.window!!.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window!!.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        dialog.setContentView(binding.root)
        dialog.setCancelable(false)
    }

    /**
     * Codes 404, 403, 500, 400 and 504 match HTTP statuses, while 999 and 998 select the network
     * and maintenance screens; any other code leaves the views as the layout or an earlier call
     * left them.
     */
    fun setView(code: Int) {
        with(binding) {
            when (code) {
                404 -> {
                    d.setImageResource(ContentIcons.error404)
                    j.text = dictionary.getDict("error_404_title")
                    g.text = dictionary.getDict("error_404_desc")
                    i.text = dictionary.getDict("go_to_homepage")
                }

                403 -> {
                    d.setImageResource(ContentIcons.errorNoPermission)
                    j.text = dictionary.getDict("error_no_permission")
                    g.text = dictionary.getDict("error_400_desc")
                    i.text = dictionary.getDict("ok")
                }


                500 -> {
                    d.setImageResource(ContentIcons.error500)
                    j.text = dictionary.getDict("error_500_title")
                    g.text = dictionary.getDict("error_500_desc")
                    i.text = dictionary.getDict("ok")
                }

                400 -> {
                    d.setImageResource(ContentIcons.error400)
                    j.text = dictionary.getDict("error_400_title")
                    g.text = dictionary.getDict("error_400_desc")
                    i.text = dictionary.getDict("ok")
                }

                504 -> {
                    d.setImageResource(ContentIcons.error504)
                    j.text = dictionary.getDict("error_504_title")
                    g.text = dictionary.getDict("error_504_desc")
                    i.text = dictionary.getDict("ok")
                }

                999 -> {
                    d.setImageResource(ContentIcons.errorNetwork)
                    j.text = dictionary.getDict("error_network_title")
                    g.text = dictionary.getDict("error_network_desc")
                    i.text = dictionary.getDict("try_again")
                }

                998 -> {
                    d.setImageResource(ContentIcons.serverMaintenance)
                    j.text = dictionary.getDict("error_server_maintenance_title")
                    g.text = dictionary.getDict("error_server_maintenance_desc")
                    i.text = dictionary.getDict("close_application")
                }
            }
        }
    }

    /**
     * Each call replaces the button's single click listener, so the action matches the latest code
     * passed.
     */
    fun setListener(code: Int, isInitial: Boolean = false) {
        binding.c.setOnClickListener { v: View? ->
            when(code) {
                404 -> {
                    dialog.dismiss()
                    facade.openMainActivity(activity)
                    activity.overridePendingTransition(0, 0)
                }

                // This logs the user out: the login flag is written as false and all preferences
                // are removed. The two listed flavors also drop the cluster URL before opening the
                // cloud screen, and every other flavor restarts from the splash screen.
                403 -> {
                    dialog.dismiss()
                    pref.putBoolean("access_login",false)
                    pref.deleteAll()
                    when (flavor) {
                        "talsazoLitePackageFlavor" -> {
                            pref.delete("PREF_KEY_CLUSTER_URL")
                            facade.openCloudMyActivity(activity)
                        }
                        "conicleLitePackage5Flavor" -> {
                            pref.delete("PREF_KEY_CLUSTER_URL")
                            facade.openCloudMyActivity(activity)
                        }
                        else -> {
                            facade.openSplashScreenActivity(activity)
                        }
                    }
                }

                // Reloads by finishing the activity and relaunching it with its own intent, with
                // transition animations suppressed.
                999 -> {
                    dialog.dismiss()
                    activity.finish()
                    activity.startActivity(activity.intent)
                    activity.overridePendingTransition(0, 0)
                }

                else -> {
                    // This branch covers 400, 500, 504, 998 and any unknown code. With isInitial
                    // true only the dialog closes; otherwise a task-root activity gets a back
                    // press and any other activity finishes.
                    dialog.dismiss()
                    if (isInitial == false) {
                        if (activity.isTaskRoot)
                            activity.onBackPressed()
                        else
                            activity.finish()
                    }
                }
            }
        }
    }

    /**
     * Texts and the listener are set before show, and isInitial is passed through to the fallback
     * branch of the listener.
     */
    fun showDialog(code: Int, isInitial: Boolean = false) {
        setView(code)
        setListener(code, isInitial)
        AnimationHelper.addAnimTo(dialog)
        dialog.show()
    }
}
