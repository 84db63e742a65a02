/*
 * Builds and immediately shows themed platform alert dialogs on the given activity. One is a
 * dismissible message whose OK button can optionally finish the activity. The other is a
 * non-cancelable no-network prompt whose buttons both end the activity.
 */
package com.talsazo.hrd.custom.dialog.alert

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.provider.Settings
import com.talsazo.hrd.R

class DialogAlertCustom constructor(val activity: Activity) {

    fun alertMessage(title: String?, error: String, finish: Boolean) {
        AlertDialog.Builder(activity, R.style.MyAlertDialogTheme)
            .setCancelable(true)
            .setTitle(title)
            .setMessage(error)
            .setPositiveButton(this.activity.getString(R.string.ok), { dialog, which ->
                if (finish)
                    // Only runs when the OK button is pressed, so dismissing by tapping outside or
                    // pressing back leaves the activity open even when finish is true.
                    activity.finish()
            })
            .create()
            .show()
    }

    fun alertNetWorkNotAvailable() {
        AlertDialog.Builder(activity, R.style.MyAlertDialogTheme)
            .setCancelable(false)
            .setMessage(activity.getString(R.string.no_network))
            .setPositiveButton(activity.getString(R.string.settings), { dialog, which ->
                activity.startActivity(Intent(Settings.ACTION_SETTINGS))
                // Finishing right after launching system settings means the user does not come
                // back to this screen from settings.
                activity.finish()
            })
            .setNegativeButton(activity.getString(R.string.cancel), { dialog, which ->
                activity.finish()
            })
            .create()
            .show()
    }

}
