package com.talsazo.hrd.extension

import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.net.Uri
import android.provider.Settings
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.google.android.material.snackbar.Snackbar
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener

/**
 * Int is taken as a color resource id and String is parsed as a color string such as "#RRGGBB".
 * Any other type, or a failed lookup or parse, returns defaultColor.
 */
fun Activity.color(color: Any?, defaultColor: Int = Color.YELLOW): Int {
    return try {
        if (color is Int) {
            ContextCompat.getColor(this, color)
        } else if (color is String) {
            Color.parseColor(color)
        } else {
            defaultColor
        }
    } catch (e: Exception) {
        defaultColor
    }
}

/**
 * Uses the same rules as color, wrapped as a single-state ColorStateList.
 */
fun Activity.colorStateList(color: Any?, defaultColor: Int = Color.YELLOW): ColorStateList {
    return try {
        if (color is Int) {
            ColorStateList.valueOf(ContextCompat.getColor(this, color))
        } else if (color is String) {
            ColorStateList.valueOf(Color.parseColor(color))
        } else {
            ColorStateList.valueOf(defaultColor)
        }
    } catch (e: Exception) {
        ColorStateList.valueOf(defaultColor)
    }
}

/**
 * Fragment forms of color and colorStateList, resolved through the host activity.
 */
fun Fragment.color(color: Any?, defaultColor: Int = Color.YELLOW): Int = requireActivity().color(color, defaultColor)

fun Fragment.colorStateList(color: Any?, defaultColor: Int = Color.YELLOW): ColorStateList =
    requireActivity().colorStateList(color, defaultColor)

fun Activity.toast(message: String?) {
    // A null message shows an empty long toast.
    Toast.makeText(this, message ?: "", Toast.LENGTH_LONG).show()
}

private fun Activity.openSetting() {
    // Opens the system app-details screen for this package, where the user can grant permissions
    // by hand.
    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
    val uri = Uri.fromParts("package", packageName, null)
    intent.data = uri
    startActivity(intent)
}

private fun Activity.requestPermissions(permissions: List<String>, allow: () -> Unit, deny: () -> Unit) {
    Dexter.withActivity(this)
        .withPermissions(permissions)
        .withListener(object : MultiplePermissionsListener {
            override fun onPermissionRationaleShouldBeShown(permissions: List<PermissionRequest?>?, token: PermissionToken?) {
                // Continues straight to the system dialog without showing a rationale.
                token?.continuePermissionRequest()
            }

            override fun onPermissionsChecked(report: MultiplePermissionsReport) {
                // allow runs only when every permission is granted. deny runs only when one is
                // permanently denied. An ordinary denial runs neither.
                if (report.areAllPermissionsGranted()) {
                    allow.invoke()
                } else if (report.isAnyPermissionPermanentlyDenied) {
                    deny.invoke()
                }
            }
        })
        .check()
}

private fun Activity.showSnackBar(message: String, time: Int = Snackbar.LENGTH_LONG, label: String? = null, action: (() -> Unit)? = null) {
    // Anchors to the activity's root content view.
    val snack = Snackbar.make(findViewById(android.R.id.content), message, time)
    // The action button is added only when a label is given.
    label?.let { snack.setAction(it) { action?.invoke() } }
    snack.show()
}
